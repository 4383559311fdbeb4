/*
 * Concrete home screen built on HomeDrawerActivity. It fills the content frame with a
 * VehicleListFragment, sets a hamburger toolbar that opens the drawer, and supplies the intents
 * and dialogs that HomeCoreActivity asks for through its factory methods. Menu item fields carry
 * AnyAuthority annotations that pair authorities with a menu id, and populateMenu passes this
 * activity and the menu to PermissionVisibilityHelper. Back first closes an open drawer, and from
 * the home list it leaves the activity instead of popping the stack.
 */
package com.renlavel.gps.tracker.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.announcement.AnnouncementDetailFragment;
import com.renlavel.gps.tracker.announcement.AnnouncementFragment;
import com.renlavel.gps.tracker.driver.DriverListActivity;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.model.AnnouncementAllocationDetailData;
import com.renlavel.gps.tracker.permission.AnyAuthority;
import com.renlavel.gps.tracker.permission.PermissionVisibilityHelper;
import com.renlavel.gps.tracker.subscription.SubscriptionAlertDialog;
import com.renlavel.gps.tracker.vehicleList.DefaultVehicleListActivity;
import com.renlavel.gps.tracker.view.SubscriptionMessageDialog;
import com.renlavel.gps.tracker.vehicleList.VehicleListFragment;

public class HomeActivity extends HomeDrawerActivity {

    /**
     * Each annotated field names one or more authorities and the menu id it belongs to; this class
     * never assigns the fields itself.
     */
    @AnyAuthority(authorities = Authorities.ROLE_CLIENT, id = R.id.action_filter)
    MenuItem menuItemfilter;

    /**
     * Two roles are listed in one annotation here and on the travel summary item.
     */
    @AnyAuthority(
            authorities = {Authorities.ROLE_TRANSPORTER, Authorities.ROLE_TEMPUSER},
            id = R.id.nav_km_summary)
    MenuItem menuItemKmSummaryRT;

    @AnyAuthority(authorities = Authorities.TICKET_RAISE_AUTHORITY, id = R.id.nav_raise_ticket)
    MenuItem raiseTicket;

    @AnyAuthority(
            authorities = {Authorities.ROLE_TRANSPORTER, Authorities.ROLE_TEMPUSER},
            id = R.id.nav_travel_summary)
    MenuItem menuItemTravelSummary;

    /**
     * The vehicle check, license check and fuel price items all share this one authority.
     */
    @AnyAuthority(
            authorities = Authorities.SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY,
            id = R.id.check_vehicle)
    MenuItem checkVehicle;

    @AnyAuthority(
            authorities = Authorities.SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY,
            id = R.id.check_license)
    MenuItem checkLicense;

    @AnyAuthority(
            authorities = Authorities.SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY,
            id = R.id.nav_check_fuel_price)
    MenuItem checkFuelPrice;

    @AnyAuthority(
            authorities = Authorities.ROLE_TRANSPORTER,
            id = R.id.nav_subscription_due_date)
    MenuItem subscriptionDueDate;

    @AnyAuthority(authorities = Authorities.ROLE_TRANSPORTER, id = R.id.nav_driver_list)
    MenuItem driverList;

    @AnyAuthority(authorities = Authorities.ROLE_CLIENT, id = R.id.nav_ans_ticket)
    MenuItem ansTicket;

    /**
     * onBackPressed looks up the tag home_fragment. commitAllowingStateLoss lets the commit go
     * ahead even after state has been saved, where a plain commit would throw.
     */
    @Override
    public void showHomeFragment() {
        vehicleListFragment = new VehicleListFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(R.id.content_frame, vehicleListFragment, "home_fragment");
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * These overrides are the factory hooks that HomeCoreActivity calls, and each one binds an
     * abstract target to a concrete class.
     */
    @Override
    public AnnouncementFragment createAnnouncementDialog(
            AnnouncementAllocationDetailData announcementDetail) {
        return AnnouncementDetailFragment.newInstance(announcementDetail);
    }

    @Override
    public Intent createDriverListIntent() {
        return new Intent(this, DriverListActivity.class);
    }

    @Override
    public Intent createKmSummaryIntent() {
        return new Intent(this, GroupSummaryKMActivity.class);
    }

    @Override
    public Intent createLiveMapIntent() {
        return new Intent(this, LiveMapActivity.class);
    }

    @Override
    public SubscriptionMessageDialog createMaintenanceFragment(String apiResponseModel) {
        return SubscriptionAlertDialog.newInstance(apiResponseModel);
    }

    @Override
    public Intent createVehicleListIntent() {
        return new Intent(this, DefaultVehicleListActivity.class);
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(binding.appBar.myToolbar);
        getSupportActionBar().setTitle(
                getResources()
                        .getString(R.string.dashboard_titile));
        binding.appBar.myToolbar.setNavigationIcon(R.drawable.hamburger);
        binding.appBar.myToolbar.setNavigationOnClickListener(this::openDrawer);
    }

    @Override
    public void populateMenu(Menu menu) {
        // The null second argument is passed on unchanged, and the helper decides which items stay
        // visible.
        PermissionVisibilityHelper.applyPermissions(this, null, menu);
    }

    private void openDrawer(View view) {
        drawerLayout.openDrawer(Gravity.START);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            // Because the home replace was added to the back stack, popping it would leave the
            // content frame empty, so the activity finishes instead while the home list is
            // showing.
            Fragment homeFragment = fragmentManager.findFragmentByTag("home_fragment");
            if (homeFragment != null && homeFragment.isVisible()) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }


    /**
     * Only delegates; the start-up sequence runs in HomeCoreActivity.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
