/*
 * Shows a single announcement in a dialog and picks text, image or payment content from the
 * record's message type. The record travels in the fragment arguments and is read back in
 * onViewCreated. It decides which views become visible and what the close and payment buttons do.
 * Closing a payment-success notice asks the inherited presenter to delete the announcement, and
 * the don't-show-again checkbox edits the set of hidden announcement ids kept in SessionPrefs.
 */
package com.renlavel.gps.tracker.announcement;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.squareup.picasso.Picasso;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.AnnouncementDialogBinding;
import com.renlavel.gps.tracker.model.AnnouncementAllocationDetailData;
import com.renlavel.gps.tracker.profile.ProfileActivity;
import com.renlavel.gps.tracker.payment.PaymentActivity;
import com.renlavel.gps.tracker.util.EncodedParams;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.util.HashSet;
import java.util.Set;

public class AnnouncementDetailFragment extends AnnouncementFragment {

    AnnouncementDialogBinding binding;
    AnnouncementAllocationDetailData detailData;

    /**
     * The record is stored as a Parcelable argument under announceData, so the framework can
     * restore it when the fragment is recreated. onViewCreated reads it back by the same key.
     */
    public static AnnouncementDetailFragment newInstance(AnnouncementAllocationDetailData data) {
        AnnouncementDetailFragment fragment = new AnnouncementDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("announceData", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.annoucement_layout, container, true);
        binding = AnnouncementDialogBinding.bind(view);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog() returns null unless the fragment is shown as a dialog, so it must be shown
        // that way or this line throws.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        detailData = getArguments().getParcelable("announceData");
        // The checkbox is hidden unless the record allows the user to opt out.
        if (!detailData.isDontShowAgainOption()) {
            binding.dontShowAgain.setVisibility(View.GONE);
        }
        // For a profile announcement the close button also serves as a view-profile button, and
        // its click handler opens ProfileActivity.
        if (detailData.isMyProfileView()) {
            binding.closeButton.setText(getResources().getString(R.string.view_profile));
        }
        binding.announcementTitle.setText(detailData.getMessageTitle());
        // Each case makes visible only the views its type needs. RAZORPAY_MODE is the one case
        // that shows the payment button in place of the close button.
        switch (detailData.getMessageType()) {
            case TEXT:
                binding.closeButton.setVisibility(View.VISIBLE);
                binding.messageText.setVisibility(View.VISIBLE);
                // The body is parsed as HTML, so any markup in it is rendered and not shown as
                // literal text.
                binding.messageText.setText(Html.fromHtml(detailData.getMessageBody()));
                break;
            case IMAGE:
                binding.closeButton.setVisibility(View.VISIBLE);
                binding.announcementImage.setVisibility(View.VISIBLE);
                // Picasso loads the image off the main thread and sets it into the ImageView once
                // it is ready.
                Picasso.get()
                        .load(detailData.getMessageImage())
                        .into(binding.announcementImage);
                break;
            case RAZORPAY_MODE:
                binding.paymentButton.setVisibility(View.VISIBLE);
                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageText.setText("Your Payment is Due. Click on Pay now to Complete your Dues.");
                break;
            case OTHER_MODE:
                binding.closeButton.setVisibility(View.VISIBLE);
                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageText.setText("Your payment is due. Please complete your dues.");
                break;
            case PAYMENT_SUCCESS:
                binding.closeButton.setVisibility(View.VISIBLE);
                binding.messageText.setVisibility(View.VISIBLE);
                // The message body is parsed with EncodedParams, and only its first part is
                // appended to the text.
                binding.messageText.setText("We have received your payment of " + new EncodedParams(detailData.getMessageBody()).getFirstPart());
                break;

        }
        binding.paymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens checkout with the announcement's Base64 payment data, then closes the dialog.
                Intent paymentIntent = new Intent(getActivity(), PaymentActivity.class);
                paymentIntent.putExtra("paymentDetailData", detailData.getMessageBody());
                startActivity(paymentIntent);
                dismiss();
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailData.isMyProfileView()) {
                    Intent intent = new Intent(getActivity(), ProfileActivity.class);
                    startActivity(intent);
                }

                // Only a payment-success notice is deleted on close, through the presenter
                // inherited from AnnouncementFragment. The dialog is dismissed in every case.
                switch (detailData.getMessageType()) {
                    case PAYMENT_SUCCESS:
                        presenter.deleteAnnouncement(detailData.getId());
                        break;
                }
                dismiss();
            }
        });

        binding.dontShowAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stored set may be null on first use, in which case a new empty set is
                // started. A copy is edited, since SharedPreferences does not save changes made to
                // the set it returned.
                Set<String> ids = SessionPrefs.getAnnouncementIds();
                if (ids == null) {
                    ids = new HashSet<>();
                } else {
                    ids = new HashSet<>(ids);
                }

                // Checking the box adds this id and unchecking it removes the id; either way the
                // set is written back through saveAnnouncementIds.
                if (binding.dontShowAgain.isChecked()) {
                    ids.add(detailData.getId());
                    SessionPrefs.saveAnnouncementIds(ids);
                } else {
                    ids.remove(detailData.getId());
                    SessionPrefs.saveAnnouncementIds(ids);
                }
            }
        });
    }

}
