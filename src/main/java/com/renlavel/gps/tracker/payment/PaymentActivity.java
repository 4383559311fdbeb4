/*
 * Runs a Razorpay checkout for an order passed in through the intent, then asks the server to
 * verify the result. onCreate decodes the Base64 "paymentDetailData" extra into '&'-separated
 * fields, sets the Checkout key from them and opens checkout. The SDK then calls onPaymentSuccess
 * or onPaymentError. Either of these can build a signature request and hand it to
 * PaymentPresenter. The server's reply comes back in onPaymentConfirmationResponse, which closes
 * the screen only when the returned data reads "true".
 */
package com.renlavel.gps.tracker.payment;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.PaymentLayoutBinding;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.PaymentSignatureRequestModal;
import com.renlavel.gps.tracker.util.DebugLog;

import org.json.JSONObject;

public class PaymentActivity extends BaseActivity implements PaymentResultWithDataListener, PaymentActivityContract$View {
    /**
     * Holds the raw Base64 extra at first; onCreate then overwrites it with the decoded text.
     */
    String paymentDetailData;
    byte[] paymentBytes;
    PaymentLayoutBinding binding;
    /**
     * Indexed as described in onCreate, and set only when the extra is present. openCheckout and
     * submitPaymentResult read fixed indices and assume onCreate has already filled this array.
     */
    String[] paymentFields;
    PaymentPresenter presenter;
    /**
     * Created in onCreate after preload, and given the key from field 4 before openCheckout uses
     * it.
     */
    Checkout checkout;

    /**
     * Gives the server what it needs to check the payment: the order id from field 3, plus the
     * payment id and signature returned by Razorpay.
     */
    private void submitPaymentResult(PaymentData data) {
        PaymentSignatureRequestModal modal = new PaymentSignatureRequestModal();
        modal.setOrderId(paymentFields[3]);
        modal.setRazorpayPaymentId(data.getPaymentId());
        modal.setRazorpaySignature(data.getSignature());

        // Paired with the hideLoading at the start of onPaymentConfirmationResponse.
        progressLoader.showInActivity();
        presenter.submitPayment(modal);

    }

    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.payment_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.myToolbar.setNavigationIcon(R.drawable.back_action);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the options object from the decoded fields and opens the Razorpay screen. Currency is
     * fixed to INR, and Razorpay reads amount in the smallest unit, so a field of 50000 charges
     * 500.00 rupees.
     */
    public void openCheckout() {

        try {
            JSONObject options = new JSONObject();
            options.put("name", paymentFields[1]);
            options.put("description", paymentFields[2]);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            options.put("amount", paymentFields[0]);
            options.put("order_id", paymentFields[3]);

            // The buyer's name is prefilled only when field 5 holds a value.
            if (paymentFields.length > 5 && paymentFields[5] != null)
                options.put("prefill.name", paymentFields[5]);

            checkout.open(PaymentActivity.this, options);

        } catch (Exception e) {
            // Any failure while building the options or opening checkout, such as a JSONException,
            // only shows a toast; the activity stays open with nothing launched.
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaymentLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The key must match the extra name used by whoever starts this activity.
        paymentDetailData = getIntent().getStringExtra("paymentDetailData");
        setupToolbar();

        presenter = new PaymentPresenter(PaymentActivity.this);
        if (paymentDetailData != null) {


            // Decoded text is rebuilt with the platform default charset. For example, a payload of
            // "50000&Plan&Yearly&order_1&key_1&Buyer" splits into six fields.
            paymentBytes = Base64.decode(paymentDetailData, Base64.DEFAULT);
            paymentDetailData = new String(paymentBytes);

            DebugLog.logError("PaymentDetailData--------" + paymentDetailData);
            // fields: amount, name, description, order id, key id, prefill name
            paymentFields = paymentDetailData.split("&");

            // Only logs each field; it does not validate them.
            for (String data : paymentFields) {
                DebugLog.logError("data---------------" + data);

            }
            // The key id must be set on this Checkout before openCheckout calls open.
            Checkout.preload(PaymentActivity.this);
            checkout = new Checkout();
            checkout.setKeyID(paymentFields[4]);
            openCheckout();

        } else {
            // Without the extra, no checkout starts and the screen shows only its toolbar.
            Toast.makeText(this, "payment Detail Data not found", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // The payment id string passed in is ignored, because paymentData carries both the id and
        // the signature.
        submitPaymentResult(paymentData);
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        // Maps SDK error codes to toasts, and any code not listed is ignored without a message.
        switch (i) {

            case 2:
                Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
                break;

            case 0:
                Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_SHORT).show();
                break;

            case 3:
                // Code 3 is the SDK's invalid-options error: nothing was paid, so nothing is sent.
                Toast.makeText(this, "Invalid payment details", Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }


    }

    @Override
    public void onPaymentConfirmationResponse(ApiResponseModel apiResponseModel, ApiErrorException e) {
        progressLoader.hide();
        if (e == null) {

            // The result is compared as text, so only data whose toString is exactly "true" closes
            // the screen. Any other value leaves the activity open with a toast.
            if (apiResponseModel.data.toString().equals("true")) {
                Toast.makeText(this, "done", Toast.LENGTH_SHORT).show();
                finish();
            } else
                Toast.makeText(this, "not done", Toast.LENGTH_SHORT).show();

        } else
            handleError(e);
    }
}
