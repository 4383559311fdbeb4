// Stand-in for the AWS Android SDK TransferObserver (not served): one local transfer; the listener
// calls arrive on the main Looper.
package com.amazonaws.mobileconnectors.s3.transferutility;

public class TransferObserver {
    private final int id;
    private volatile TransferListener listener;

    TransferObserver(int id) { this.id = id; }

    public int getId() { return id; }

    public void setTransferListener(TransferListener listener) { this.listener = listener; }

    TransferListener listener() { return listener; }
}
