/*
 * Dialog that lets the user pick an interval and confirms it, together with the vehicle's driver
 * list, to a listener. The vehicle number and id arrive through the arguments. onViewCreated wires
 * the buttons and the radio group, then starts fetching the vehicle's drivers behind a progress
 * loader, and onVehicleDriversResult stores the list. The checked radio button sets
 * intervalSeconds, and OK hands that interval and the driver list to the listener before closing.
 */
package com.renlavel.gps.tracker.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.ShareReportBinding;
import com.renlavel.gps.tracker.driver.VehicleDriverCallback;
import com.renlavel.gps.tracker.driver.VehicleDriverRequestController;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.util.ProgressLoader;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShareTimeToLiveDialog extends DialogFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, VehicleDriverCallback {
    /**
     * Interval lengths in seconds: one hour is 3600, twelve hours 43200, one day 86400 and one
     * week 604800.
     */
    private static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);
    private static final long ONE_DAY_SECONDS = TimeUnit.DAYS.toSeconds(1);
    private static final long TWELVE_HR_SECONDS = TimeUnit.HOURS.toSeconds(12);
    private static final long ONE_WEEK_SECONDS = TimeUnit.DAYS.toSeconds(7);
    private OnShareConfirmedListener listener;
    private String vehicleNumber;
    /**
     * Stays 0 until another option is checked, so OK with no choice, or with once, sends 0.
     */
    private long intervalSeconds;
    ShareReportBinding binding;
    private String vehicleId;
    VehicleDriverRequestController driverPresenter;
    ProgressLoader loadingIndicator;
    /**
     * Null until the driver fetch succeeds, so OK tapped before that, or after an error, passes
     * null to the listener.
     */
    List<DriverData> driverList;

    public static ShareTimeToLiveDialog newInstance(String vehicleNumber, String vehicleId) {
        ShareTimeToLiveDialog dialog = new ShareTimeToLiveDialog();
        Bundle bundle = new Bundle();
        bundle.putString("vehicleNumber", vehicleNumber);
        bundle.putString("vehicleId", vehicleId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding.shareCancelButton.setOnClickListener(this);
        binding.shareOkButton.setOnClickListener(this);
        binding.radioGroup.setOnCheckedChangeListener(this);

        loadingIndicator = new ProgressLoader(getActivity(), view);

        driverPresenter = new VehicleDriverRequestController(this);
        // The loader is shown before the request and hidden in onVehicleDriversResult, whether or
        // not the request failed.
        loadingIndicator.showInView();
        driverPresenter.fetchVehicleDrivers(vehicleId);

    }

    /**
     * Set by the host before the dialog is shown. A dialog that the framework recreates has lost
     * it, and onCreate takes it again from the host activity, or closes the dialog.
     */
    public void setListener(OnShareConfirmedListener shareConfirmedListener) {
        listener = shareConfirmedListener;
    }

    public void onRemoveResult(ApiResponseModel apiResponseModel, ApiErrorException apiErrorException) {

    }

    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        long seconds;
        // Reads the group's current selection rather than checkedId; an unknown id returns and
        // keeps the previous interval.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radio_once:
                seconds = 0;
                break;
            case R.id.radio_one_day:
                seconds = ONE_DAY_SECONDS;
                break;
            case R.id.radio_one_hr:
                seconds = ONE_HOUR_SECONDS;
                break;
            case R.id.radio_one_week:
                seconds = ONE_WEEK_SECONDS;
                break;
            case R.id.radio_twelve_hr:
                seconds = TWELVE_HR_SECONDS;
                break;
            default:
                return;
        }
        intervalSeconds = seconds;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_report_cancel:
                dismiss();
                return;
            case R.id.share_report_ok:
                // The listener must be set by now, either through setListener or from the host
                // activity in onCreate.
                listener.onShareConfirmed(intervalSeconds, driverList);
                dismiss();
                return;
            default:
                return;
        }
    }

    public void onVehicleDriversResult(ApiResponseModel apiResponseModel, ApiErrorException apiErrorException) {
        loadingIndicator.hide();
        if (apiErrorException == null) {
            // On success the new list replaces any earlier one; on error the earlier value is left
            // as it was.
            driverList = (List<DriverData>) apiResponseModel.data;
        } else if (getActivity() != null) {
            ((BaseActivity) getActivity()).handleError(apiErrorException);
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments must have been set, as newInstance does, and these keys match the ones it
        // writes.
        vehicleNumber = getArguments().getString("vehicleNumber");
        vehicleId = getArguments().getString("vehicleId");
        if (listener == null && getActivity() instanceof OnShareConfirmedListener) {
            listener = (OnShareConfirmedListener) getActivity();
        } else if (listener == null) {
            // Shown from a list fragment, whose chosen vehicle did not outlive the recreation.
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.dialog_time_to_live_share, viewGroup, false);
        binding = ShareReportBinding.bind(view);
        // The vehicle number from the arguments becomes the title, so onCreate must run first, as
        // the fragment lifecycle ensures.
        binding.shareTitle.setText(vehicleNumber);
        // A transparent window background, so that only the inflated layout is drawn.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    public interface OnShareConfirmedListener {
        void onShareConfirmed(long intervalSeconds, List<DriverData> driverList);
    }
}
