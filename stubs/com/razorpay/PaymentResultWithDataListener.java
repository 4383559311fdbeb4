// Stand-in for Razorpay Checkout's PaymentResultWithDataListener (billing SDK, not rebuilt):
// implemented by payment/PaymentActivity. The stand-in Checkout only ever calls onPaymentError.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String description, PaymentData paymentData);
}
