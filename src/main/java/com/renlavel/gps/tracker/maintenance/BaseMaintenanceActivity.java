/*
 * Lists a vehicle's maintenance alerts and turns user actions into MaintenancePresenter requests,
 * whose results come back through the ApiResultCallback methods. A save reloads the list on
 * success. A swipe removes the row at once and sends the delete only after 4000 ms, unless the
 * snackbar's Undo cancels it first. Subclasses must set the content view, vehicleOuid and
 * vehicleName before calling onCreate here.
 */
package com.renlavel.gps.tracker.maintenance;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.util.DebugLog;
import com.renlavel.gps.tracker.util.ProgressLoader;
import com.renlavel.gps.tracker.view.MaintenanceAlertDialog;
import com.renlavel.gps.tracker.view.MaintenanceAlertFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BaseMaintenanceActivity extends BaseActivity implements MaintenanceAlertAdapter.OnAlertClickListener,
        ApiResultCallback, AlertSwipeCallback.OnSwipeListener, MaintenanceAlertDialog.MaintenanceAlertListener {

    public String vehicleOuid;
    public String vehicleName;

    public RecyclerView recyclerView;
    public MaintenanceAlertAdapter adapter;
    public CoordinatorLayout coordinatorLayout;
    public ArrayList<MaintenanceAlertData> alertList;
    public MaintenancePresenter presenter;
    public ProgressLoader loader;

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof MaintenanceAlertAdapter.AlertViewHolder) {
            // Name, item and position are all read before removeAt, because afterwards that index
            // points at the next row. For example, swiping row 2 of 5 leaves 4 rows, and Undo
            // re-inserts the saved item at 2.
            final String name = alertList.get(viewHolder.getAdapterPosition()).getUiValue();

            // One timer per swipe, so each removed row has its own pending delete that only its
            // own Undo cancels.
            final Timer timer = new Timer();
            final MaintenanceAlertData alertData = alertList.get(viewHolder.getAdapterPosition());
            final int alertPosition = viewHolder.getAdapterPosition();
            adapter.removeAt(viewHolder.getAdapterPosition());

            // showing snack bar with Undo option
            Snackbar snackbar = Snackbar.make(coordinatorLayout, name + " alert deleted !", Snackbar.LENGTH_LONG);
            snackbar.setAction("UNDO", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelling before the 4000 ms delay ends drops the scheduled delete, so only
                    // the local row was removed and reinserting it restores the list.
                    timer.cancel();
                    // undo is selected, restore the deleted item
                    adapter.insertAt(alertData, alertPosition);
                }
            });
            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.show();
            // The delete request runs on the timer's own thread 4000 ms after the swipe; the
            // cancel that follows ends that thread, since the timer has no further tasks.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    DebugLog.logInfo("logggggggggg");
                    presenter.requestDelete(alertData.getServiceEntityId());
                    timer.cancel();
                }
            }, 4000);
        }
    }

    @Override
    public void onMaintenanceAlertSaved(MaintenanceAlertData alertData) {
        loader.showInActivity();
        presenter.requestSave(alertData);
    }

    @Override
    public void onAlertClicked(MaintenanceAlertData alertData) {
        FragmentManager fm = getSupportFragmentManager();
        // The clicked alert goes to the dialog as JSON with true as the last argument; the dialog
        // reports a save back through onMaintenanceAlertSaved.
        MaintenanceAlertFragment newAlertDialogFragment =
                MaintenanceAlertFragment.newInstance(new com.google.gson.Gson().toJson(alertData, MaintenanceAlertData.class),
                        vehicleName, true);
        newAlertDialogFragment.setMaintenanceListener(BaseMaintenanceActivity.this);
        newAlertDialogFragment.show(fm, "fragment_maintenance");
    }

    public void loadAlerts() {
        loader.showInActivity();
        presenter.requestList(vehicleOuid);
    }

    @Override
    public void onListResult(ApiResponseModel responseModel, ApiErrorException exception) {
        loader.hide();
        if (exception == null) {
            List<MaintenanceAlertData> alertList = responseModel.getMaintenanceAlertDataArrayList();
            // A null or empty list leaves the rows already shown in place rather than clearing
            // them.
            if (alertList != null && alertList.size() > 0) {
                adapter.setAlerts(alertList);
            }
        } else {
            handleError(exception);
        }
    }

    @Override
    public void onSaveResult(ApiResponseModel responseModel, ApiErrorException exception) {
        loader.hide();
        if (exception == null) {
            // A successful save reloads the whole list from the server so the saved alert appears;
            // loadAlerts shows the loader again.
            loadAlerts();
        } else {
            handleError(exception);
        }
    }

    @Override
    public void onDeleteResult(ApiResponseModel responseModel, ApiErrorException exception) {
        // Success needs no action because the row was already removed at swipe time. On failure
        // the list is reloaded so the removed row comes back, and then the error is shown.
        if (exception != null) {
            loadAlerts();
            handleError(exception);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loader = new ProgressLoader(this);
        presenter = new MaintenancePresenter(this);

        // findViewById needs the subclass's content view to be set already; otherwise recyclerView
        // is null here.
        recyclerView = findViewById(R.id.maintenance_alert_recycler_view);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));

        alertList = new ArrayList<>();
        // The adapter receives alertList itself, so its removeAt, insertAt and setAlerts change
        // this field's contents.
        adapter = new MaintenanceAlertAdapter(this, alertList, this);
        recyclerView.setAdapter(adapter);

        // adding item touch helper
        // only ItemTouchHelper.LEFT (4) added to detect Right to Left swipe
        // if you want both Right -> Left and Left -> Right
        // add pass ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT as param
        AlertSwipeCallback swipeCallback = new AlertSwipeCallback(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView);
        loadAlerts();
    }
}
