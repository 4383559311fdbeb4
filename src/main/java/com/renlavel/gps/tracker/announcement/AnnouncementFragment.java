/*
 * Base dialog fragment that owns an AnnouncementPresenter created in onCreate and receives its
 * results through AnnouncementCallback. A successful action result is shown as a short toast of
 * the response data. An error is passed to the hosting activity's handleError.
 */
package com.renlavel.gps.tracker.announcement;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.AnnouncementData;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public class AnnouncementFragment extends DialogFragment implements AnnouncementCallback{

    AnnouncementPresenter presenter;
    /** The dialog is closed before a delete is answered, so the answer is shown with this context. */
    Context appContext;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created in onCreate, so subclasses can use it from onViewCreated
        // onward.
        presenter = new AnnouncementPresenter(this);
        appContext = requireContext().getApplicationContext();
    }


    @Override
    public void onAnnouncementData(ApiResponseModel<AnnouncementData> response, ApiErrorException error) {

    }

    @Override
    public void onActionResult(ApiResponseModel<String> response, ApiErrorException error) {
        // A null error counts as success, and response.getData() becomes the toast text. On
        // failure the host, when still attached, reports the error.
        if (error == null) {
            Toast.makeText(appContext, response.getData(), Toast.LENGTH_SHORT).show();
        } else if (getActivity() != null) {
            ((BaseActivity) getActivity()).handleError(error);

        }

    }
}
