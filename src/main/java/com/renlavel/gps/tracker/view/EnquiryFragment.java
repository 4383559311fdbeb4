/*
 * Dialog that collects a comment and an enquiry type, sends them through EnquiryPresenter and
 * reports the outcome in a toast. The presenter gets this fragment as its callback, the layout is
 * bound in onCreateView, and onViewCreated fills the type spinner and wires the two buttons. OK
 * runs submitEnquiry, and the presenter's later call to onEnquiryResult shows the message and
 * closes the dialog.
 */
package com.renlavel.gps.tracker.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.CommentDialogBinding;
import com.renlavel.gps.tracker.enquiry.EnquiryCallback;
import com.renlavel.gps.tracker.enquiry.EnquiryPresenter;
import com.renlavel.gps.tracker.enums.EnquiryTypes;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.EnquiryData;

public class EnquiryFragment extends DialogFragment implements EnquiryCallback, View.OnClickListener {
    CommentDialogBinding binding;
    EnquiryPresenter presenter;

    public EnquiryFragment() {
        // Required empty public constructor
    }

    public static EnquiryFragment newInstance(String param1) {
        EnquiryFragment fragment = new EnquiryFragment();
        return fragment;
    }

    public void cancel() {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Spinner entries are the EnquiryTypes constants in declaration order, shown through their
        // toString.
        ArrayAdapter<EnquiryTypes> adapter = new ArrayAdapter<EnquiryTypes>(getContext(), android.R.layout.simple_list_item_1, EnquiryTypes.values());
        binding.sprViewEnquiry.setAdapter(adapter);
        binding.btnCancel.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);
    }

    /**
     * An empty comment shows a toast and returns, so nothing is sent and the dialog stays open.
     * The enquiry type sent is the text of the selected spinner entry.
     */
    public void submitEnquiry() {
        EnquiryData enquiryData = new EnquiryData();
        if (TextUtils.isEmpty(binding.etComment.getText())) {
            Toast.makeText(getContext(), getResources().getString(R.string.enquiry_input_comment), Toast.LENGTH_SHORT).show();
            return;
        }
        enquiryData.setComment(binding.etComment.getText().toString());
        enquiryData.setEnquiryType(binding.sprViewEnquiry.getSelectedItem().toString());
        presenter.sendEnquiry(enquiryData);
    }

    @Override
    public void onEnquiryResult(ApiResponseModel data, ApiErrorException e) {
        // Any non-null error shows this fixed text, whatever its cause. The dialog closes in both
        // cases.
        String msg = "Unauthorized request";
        if (e == null) {
            msg = getResources().getString(R.string.enquiry_respose_string);
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the two dialog buttons are routed here. Any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_cancel:
                cancel();
                break;
            case R.id.btn_ok:
                submitEnquiry();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created in onCreate, so it exists before onViewCreated wires up the buttons.
        presenter = new EnquiryPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.enquiry_view_layout, container, false);
        // The binding is set here and read in onViewCreated, so onViewCreated must run after this method.
        binding = CommentDialogBinding.bind(view);
        return binding.getRoot();
    }
}
