/*
 * Base screen for lock history. onCreate reads the vehicle ouid from the intent and creates the
 * LockController and progress loader; subclasses send the history request and supply the adapter
 * that onHistoryResult fills.
 */
package com.renlavel.gps.tracker.lock;

import android.os.Bundle;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.LockHistoryDTO;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.ProgressLoader;

import java.util.List;

public abstract class HistoryBaseActivity extends BaseActivity implements LockResultListener {

    public LockController controller;

    public LockHistoryAdapter adapter;

    public String ouid;

    @Override
    public void onHistoryResult(ApiResponseModel<List<LockHistoryDTO>> resp, ApiErrorException error) {
        progressLoader.hide();
        if (error == null) {
            // The subclass must set the adapter before the reply arrives, because the adapter's
            // whole list is replaced with the response data.
            adapter.replaceItems(resp.getData());
        } else {
            handleError(error);
        }
    }

    @Override
    public void onLockResult(ApiResponseModel resp, ApiErrorException error) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getStringExtra(IntentExtras.VEHICLE_NO);
        // ouid is read under the OUID key, which is where LockActivity puts it when it opens the
        // history screen.
        ouid = getIntent().getStringExtra(IntentExtras.OUID);
        controller = new LockController(this);
        progressLoader = new ProgressLoader(this);
    }
}
