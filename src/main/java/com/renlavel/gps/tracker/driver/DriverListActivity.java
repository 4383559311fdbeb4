/*
 * Concrete driver list screen built on DriverAssignActivity. It inflates the list layout, titles
 * the toolbar by mode, and shows the inherited adapter in a two-column grid. It then starts the
 * first driver list fetch with the progress loader visible. The add button opens
 * DriverDetailActivity with no driver extra, which makes that screen create a new driver.
 */
package com.renlavel.gps.tracker.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.DriverListBinding;

public class DriverListActivity extends DriverAssignActivity implements View.OnClickListener {

    DriverListBinding binding;

    private void finishActivity(View view) {
        DriverListActivity.this.finish();
    }
    
    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        String title;
        if(assignMode){
            title=getResources().getString(R.string.assign_driver_to) + vehicleNo;
            getSupportActionBar().setTitle(title);
        }else{
            title=getResources().getString(R.string.driver_list);
            getSupportActionBar().setTitle(title);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.myToolbar.setNavigationIcon(R.drawable.back_action);
        binding.myToolbar.setNavigationOnClickListener(this::finishActivity);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.btn_add_new_driver){
            Intent intent = new Intent(this, DriverDetailActivity.class);
            startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because it creates driverListAdapter and driverPresenter
        // and reads assignMode and vehicleNo, all used below.
        super.onCreate(savedInstanceState);
        binding= DriverListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        binding.btnAddNewDriver.setOnClickListener(this);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        binding.driverListRecyclerView.setLayoutManager(gridLayoutManager);
        binding.driverListRecyclerView.setAdapter(driverListAdapter);
        progressLoader.showInActivity();
        // The loader shown above is hidden in onListResult when the result arrives.
        driverPresenter.fetchDriverList();
    }
}
