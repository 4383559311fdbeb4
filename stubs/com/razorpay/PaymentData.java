// Stand-in for Razorpay Checkout's PaymentData (billing SDK, not rebuilt): the payment id and
// signature PaymentActivity reads. The stand-in Checkout hands over one with both null (unpaid).
package com.razorpay;

public class PaymentData {
    private final String paymentId, signature;

    public PaymentData(String paymentId, String signature) { this.paymentId = paymentId; this.signature = signature; }

    public String getPaymentId() { return paymentId; }

    public String getSignature() { return signature; }
}
