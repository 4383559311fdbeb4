/*
 * Loads the driver list through DriverRequestController and shows it in DriverListAdapter, working
 * in one of two modes read from the intent. In assign mode, selecting a driver sends an assign
 * request with the vehicle number and ouid from the intent, asking for confirmation first when the
 * driver is already assigned. In the other mode, selection opens DriverDetailActivity for that
 * driver. List and assign results come back through onListResult and onAssignResult, which hide
 * the progress loader and then update the adapter, finish, or hand errors to handleError. No
 * layout is inflated here.
 */
package com.renlavel.gps.tracker.driver;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DriverAssignData;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.util.IntentExtras;

import java.util.List;

public class DriverAssignActivity extends BaseActivity implements DriverListCallback,DriverListAdapter.DriverSelectionListener {
    public DriverListAdapter driverListAdapter;
    public String vehicleNo;
    public String ouid;
    /**
     * True when opened to pick a driver for a vehicle; false if the extra is absent.
     */
    public boolean assignMode;
    public DriverRequestController driverPresenter;

    /**
     * Builds the request from the selected driver's id and the vehicle fields read in onCreate.
     * The loader is shown before the call and hidden in onAssignResult.
     */
    private void assignDriver(DriverData driverData){
        DriverAssignData data=new DriverAssignData();
        data.setDriverId(driverData.getId());
        data.setOuid(ouid);
        data.setVehicleNo(vehicleNo);
        progressLoader.showInActivity();
        driverPresenter.assignDriver(data);
    }


    @Override
    public void onSelectDriver(DriverData driverData) {
        if(assignMode){
            // An already assigned driver goes through the confirmation dialog, and only its
            // positive button leads to the same assignDriver call.
            if(driverData.isAssigned()){
                confirmReassign(driverData);
            }else{
                assignDriver(driverData);
            }
        }else{

            Intent intent = new Intent(this, DriverDetailActivity.class);
            intent.putExtra(IntentExtras.DRIVER_DATA,driverData);
            startActivity(intent);
        }

    }

    void confirmReassign(DriverData driverData){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmation");
        builder.setMessage(driverData.getFirstName()+" "+driverData.getLastName()+" is already assigned to "+driverData.getVehicleNo());
        // Not cancelable, so back or an outside touch does not close it; it closes only through
        // one of its two buttons.
        builder.setCancelable(false);
        builder.setNegativeButton(getResources().getString(R.string.block_device_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("YES, ASSIGN HERE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                assignDriver(driverData);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onCallDriver(String phoneNo) {
        setPhoneNumber(phoneNo);
    }


    @Override
    public void onListResult(ApiResponseModel response, ApiErrorException error) {
        progressLoader.hide();
        if(error==null){
            // Unchecked cast: on success, response.data must hold a list of DriverData for this
            // path.
            List<DriverData> drivers= (List<DriverData>) response.data;
            driverListAdapter.setDrivers(drivers);
            Log.d("DriverData",""+drivers.size());
        }else{
            handleError(error);
        }
    }

    @Override
    public void onAssignResult(ApiResponseModel response, ApiErrorException error) {
        progressLoader.hide();
        if(error==null){
            Toast.makeText(this,"Driver Assigned",Toast.LENGTH_SHORT).show();
            finish();
        }else{
            handleError(error);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        driverPresenter=new DriverRequestController(this);
        assignMode =getIntent().getBooleanExtra(IntentExtras.SELECT_MODE,false);
        vehicleNo =getIntent().getStringExtra(IntentExtras.VEHICLE_NO);
        ouid=getIntent().getStringExtra(IntentExtras.VEHICLE_OUID);
        // The adapter takes the mode and ouid when it is built, so those extras are read first.
        driverListAdapter=new DriverListAdapter(this, assignMode,ouid);
        driverListAdapter.setSelectionListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.filter_activity_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView)searchItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search_drivers));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting applies the query through the adapter's Filter, which runs
                // asynchronously.
                driverListAdapter.getFilter().filter(s);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The list is filtered on submit; a cleared query shows the whole list again.
                if (s.isEmpty()) {
                    driverListAdapter.getFilter().filter(s);
                }
                // Returning false leaves the SearchView's default handling of text changes in
                // place.
                return false;
            }
        });
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches when the user returns to this screen, for example after adding or editing in
        // DriverDetailActivity, so the list shows the change. onCreate here does not fetch.
        driverPresenter.fetchDriverList();
    }
}
