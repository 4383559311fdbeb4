// Stand-in for Razorpay Checkout (billing SDK, not rebuilt): no payment can be made here. open()
// records the options (getLastOptions() for tests) and ALWAYS ends unpaid: it posts
// onPaymentError(0 = cancelled, ..., PaymentData with no id/signature) on the main Looper to the
// activity if it is a PaymentResultWithDataListener. There is no code path that reports success.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    private static JSONObject lastOptions;
    private String keyId;

    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) { this.keyId = keyId; }

    public void open(Activity activity, JSONObject options) {
        lastOptions = options;
        if (!(activity instanceof PaymentResultWithDataListener)) return;
        final PaymentResultWithDataListener l = (PaymentResultWithDataListener) activity;
        new Handler(Looper.getMainLooper()).post(() ->
                l.onPaymentError(0, "Payment cancelled (offline stand-in, key " + keyId + ")", new PaymentData(null, null)));
    }

    /** Options of the last open() call, or null; for tests. */
    public static JSONObject getLastOptions() { return lastOptions; }

    /** Forgets the last options; for tests. */
    public static void reset() { lastOptions = null; }
}
