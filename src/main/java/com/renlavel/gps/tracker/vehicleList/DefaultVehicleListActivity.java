/*
 * Hosts a VehicleListFragment in vehicle_content_frame under a toolbar whose back arrow, like the
 * back key, finishes the activity. The search action in the options menu drives the fragment
 * adapter's text filter and its searching flag, and the filter action opens FilterActivity. The
 * adapter is reached through vehicleListFragment, so these menu callbacks assume the fragment has
 * already set its adapter.
 */
package com.renlavel.gps.tracker.vehicleList;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentTransaction;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.VehicleListBinding;
import com.renlavel.gps.tracker.filter.FilterActivity;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.permission.PermissionVisibilityHelper;
import com.renlavel.gps.tracker.util.IntentExtras;

public class DefaultVehicleListActivity extends BaseActivity {

    public AbstractVehicleListFragment vehicleListFragment;
    VehicleListBinding binding;
    EditText searchEditText;

    private void setupSearchView(SearchView searchView) {
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Clearing searching makes the adapter's next setVehicles fall back to the status
                // filter or the full list instead of rerunning the text search.
                vehicleListFragment.adapter.searching = false;
                return false;
            }
        });
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While searching is true, each refresh through setVehicles reapplies the last
                // searchQuery to the new data.
                vehicleListFragment.adapter.searching = true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering runs on submit; typing alone changes nothing, and clearing the query
                // shows every vehicle again.
                vehicleListFragment.adapter.getFilter().filter(query);
                // Returning true marks the submit as handled by this listener, so SearchView takes
                // no default action of its own.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an emptied field refilters; an empty query makes the adapter show all
                // vehicles again.
                if (newText.isEmpty()) {
                    vehicleListFragment.adapter.getFilter().filter(newText);
                }
                // Returning false leaves text changes to SearchView's default handling.
                return false;
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getString(R.string.vehicle_list));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation arrow closes the activity directly rather than going up a level.
                finish();
            }
        });
    }

    public void showVehicleListFragment(String statusFilter) {
        vehicleListFragment = new VehicleListFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.vehicle_content_frame, vehicleListFragment, "list_fragment");
        // The transaction goes on the back stack, but onBackPressed finishes the activity instead
        // of popping it.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back always leaves the activity, so the fragment back stack entry is never popped from
        // here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VehicleListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String statusFilter = getIntent().getStringExtra(IntentExtras.STATUS_FILTER);
        setupToolbar();
        showVehicleListFragment(statusFilter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);

        PermissionVisibilityHelper.applyPermissions(this, null, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        // The search action must be declared with a SearchView action view in the main menu, or
        // this cast fails.
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.home_search_view_hint));

        // Kept so onNewIntent can write a query into the field; it stays null until the options
        // menu has been created.
        searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        setupSearchView(searchView);
        return true;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            // Only the text is placed in the search field; filtering itself still runs from the
            // query listeners.
            searchEditText.setText(query);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection.
        switch (item.getItemId()) {
            case R.id.action_filter:
                Intent filterIntent = new Intent(this, FilterActivity.class);
                // Marks the launch with the extra "activity" set to "dashboard".
                filterIntent.putExtra("activity", "dashboard");
                startActivity(filterIntent);
                break;
        }
        // Every item, the filter action included, still goes on to the superclass.
        return super.onOptionsItemSelected(item);
    }

}
