/*
 * Plain mutable bean holding the checkout's order id, payment id and signature; each field starts
 * null until its setter runs, and the class checks none of them, leaving verification to the
 * server. The no-argument constructor lets a JSON mapper build it.
 */
package com.renlavel.gps.tracker.model;

/**
 * The three values a Razorpay checkout returns, sent to the server for signature verification.
 */
public class PaymentSignatureRequestModal {
    private String orderId;
    private String razorpayPaymentId;
    private String razorpaySignature;

    public PaymentSignatureRequestModal() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRazorpayPaymentId() {
        return razorpayPaymentId;
    }

    public void setRazorpayPaymentId(String razorpayPaymentId) {
        this.razorpayPaymentId = razorpayPaymentId;
    }

    public String getRazorpaySignature() {
        return razorpaySignature;
    }

    public void setRazorpaySignature(String razorpaySignature) {
        this.razorpaySignature = razorpaySignature;
    }
}
