package com.renlavel.gps.tracker.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import b.l.a.c_2;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.CommentDialogBinding;
import com.renlavel.gps.tracker.enquiry.EnquiryCallback;
import com.renlavel.gps.tracker.enquiry.EnquiryPresenter;
import com.renlavel.gps.tracker.enums.EnquiryTypes;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.EnquiryData;

/**
 * Dialog for sending an enquiry; the comment field must be non-empty before anything is passed to
 * the presenter.
 */
public class EnquiryFragment extends c_2 implements EnquiryCallback, View.OnClickListener {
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
        F1();
    }

    @Override
    public void P0(View view, Bundle savedInstanceState) {
        super.P0(view, savedInstanceState);
        ArrayAdapter<EnquiryTypes> adapter = new ArrayAdapter<EnquiryTypes>(E(), android.R.layout.simple_list_item_1, EnquiryTypes.values());
        binding.spinnerEnquiry.setAdapter(adapter);
        binding.btnCancel.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);
    }

    public void submitEnquiry() {
        EnquiryData enquiryData = new EnquiryData();
        // Empty or missing text stops here with a toast, so the presenter never receives a blank
        // comment.
        if (TextUtils.isEmpty(binding.etComment.getText())) {
            Toast.makeText(E(), P().getString(R.string.enquiry_input_comment), Toast.LENGTH_SHORT).show();
            return;
        }
        enquiryData.setComment(binding.etComment.getText().toString());
        // The enquiry type is stored as the selected enum's toString text, not its ordinal.
        enquiryData.setEnquiryType(binding.spinnerEnquiry.getSelectedItem().toString());
        presenter.sendEnquiry(enquiryData);
    }

    @Override
    public void onEnquiryResult(ApiResponseModel data, ApiErrorException e) {
        // Any non-null error is shown as this fixed text, whatever the error was; the dialog
        // closes in both cases.
        String msg = "Unauthorized request";
        if (e == null) {
            msg = P().getString(R.string.enquiry_respose_string);
        }
        Toast.makeText(E(), msg, Toast.LENGTH_LONG).show();
        F1();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                cancel();
                break;
            case R.id.btn_ok:
                submitEnquiry();
        }
    }

    @Override
    public void q0(Bundle savedInstanceState) {
        super.q0(savedInstanceState);
        // The presenter is created in q0, so it exists before P0 wires up the buttons.
        presenter = new EnquiryPresenter(this);
    }

    @Override
    public View u0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.enquiry_view_layout, container, false);
        // The binding is set here and read in P0, so P0 must run after this method.
        binding = CommentDialogBinding.bind(view);
        return binding.getRoot();
    }
}
