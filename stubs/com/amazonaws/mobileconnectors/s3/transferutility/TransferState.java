// Stand-in for the AWS Android SDK TransferState (not served): the states the local
// TransferUtility stand-in reports (the vault checks COMPLETED).
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    IN_PROGRESS, COMPLETED, FAILED
}
