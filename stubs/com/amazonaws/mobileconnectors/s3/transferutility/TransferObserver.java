// Stand-in for the AWS Android SDK TransferObserver (not served): one local transfer. getState()
// is updated by the copy thread at once (so a test can wait for a final state); the listener
// calls arrive later on the main Looper.
package com.amazonaws.mobileconnectors.s3.transferutility;

public class TransferObserver {
    private final int id;
    private volatile TransferState state = TransferState.WAITING;
    private volatile TransferListener listener;

    TransferObserver(int id) { this.id = id; }

    public int getId() { return id; }

    public TransferState getState() { return state; }

    public void setTransferListener(TransferListener listener) { this.listener = listener; }

    void setState(TransferState s) { state = s; }

    TransferListener listener() { return listener; }
}
