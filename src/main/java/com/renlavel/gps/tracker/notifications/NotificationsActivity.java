/*
 * Screen that lists notifications for one vehicle. onCreate reads the vehicle id and number from
 * the launching intent, attaches an adapter that starts empty, shows a progress loader, and asks
 * NotificationsRequester to fetch. The requester calls back onNotificationsResult, which hides the
 * loader and then either passes the error to handleError or refills the adapter. Tapping a row
 * opens that notification's coordinates in a map app. On the first visit only, it also shows an
 * auto-start toast and, on three device brands, opens that brand's auto-start settings screen.
 */
package com.renlavel.gps.tracker.notifications;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.NotificationsBinding;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.util.AnalyticsEvents;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.ProgressLoader;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.NotificationResponse;

import java.util.ArrayList;

public class NotificationsActivity extends BaseActivity implements NotificationCallback {

    private String extraId;
    private String vehicleNoExtra;

    private ProgressLoader progressHelper;
    private NotificationsRequester requester;
    private NotificationsAdapter adapter;

    NotificationsBinding binding;

    /**
     * Only the latitude is checked for null. With lat 12.9, lng 77.6 and address "Main Road", the
     * URI becomes "geo:0,0?q=12.9,77.6(Main+Road)". Spaces in the address turn into '+' so the
     * label stays inside the query.
     */
    private void openLocation(NotificationResponse response) {
        String geoUri;
        if (response.getLat() != null) {

            if (!TextUtils.isEmpty(response.getAddress())) {
                String markerLabel = response.getAddress().replace(' ', '+');
                geoUri = "geo:0,0?q=" + response.getLat() + "," + response.getLng() + "(" + markerLabel + ")";
            } else {
                geoUri = "geo:0,0?q=" + response.getLat() + "," + response.getLng();
            }

            Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
            // Checking for a handler first means a device with no map app gets a toast instead of
            // a failed startActivity.
            if (mapIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(mapIntent);
            } else {
                Toast.makeText(NotificationsActivity.this, getResources().getString(R.string.Google_Maps_not_found), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(NotificationsActivity.this, getResources().getString(R.string.No_location_has_been_specified), Toast.LENGTH_LONG).show();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        getSupportActionBar().setTitle(getString(R.string.notifications_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.myToolbar.setNavigationIcon(R.drawable.back_action);
        // Both the navigation icon and the home menu item leave the screen.
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationsActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = NotificationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        extraId = getIntent().getStringExtra(IntentExtras.VEHICLE_ID);
        vehicleNoExtra = getIntent().getStringExtra(IntentExtras.VEHICLE_NO);

        setupToolbar();

        progressHelper = new ProgressLoader(this);

        requester = new NotificationsRequester(this);
        // The adapter keeps this list and clears and refills it later, so it must be mutable. A
        // non-empty vehicleNoExtra makes every row show that number instead of each notification's
        // own number.
        adapter = new NotificationsAdapter(this, new ArrayList<NotificationResponse>(), vehicleNoExtra);

        // Setting a null divider with zero height removes the separators between rows.
        binding.notificationList.setDivider(null);
        binding.notificationList.setDividerHeight(0);
        binding.notificationList.setAdapter(adapter);

        binding.notificationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NotificationResponse item = (NotificationResponse) adapter.getItem(position);
                openLocation(item);
            }
        });

        // The "NOTIII" preference works as a once-only flag. Its default is anything other than
        // "done", so the prompt below runs only until the flag has been written.
        String defaultStringIfNothingFound = "defaultStringIfNothingFound";
        String autostartstatus = PreferenceManager.getDefaultSharedPreferences(NotificationsActivity.this).getString("NOTIII", defaultStringIfNothingFound);

        if (!autostartstatus.equalsIgnoreCase("done")) {
            // commit() writes the flag before any settings screen is launched, so the prompt does
            // not show again on the next open.
            PreferenceManager.getDefaultSharedPreferences(NotificationsActivity.this).edit().putString("NOTIII", "done").commit();
            Toast.makeText(NotificationsActivity.this, getResources().getString(R.string.Please_allow_for_auto_start_ON), Toast.LENGTH_LONG).show();
            // The brand is matched ignoring case. Any brand other than the three listed gets only
            // the toast.
            String manufacturer = Build.BRAND;
            if (manufacturer.equalsIgnoreCase("xiaomi")) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                startActivity(intent);
            } else if (manufacturer.equalsIgnoreCase("Letv")) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
                startActivity(intent);
            } else if (manufacturer.equalsIgnoreCase("Honor")) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                startActivity(intent);
            }
        }

        // The loader stays up until onNotificationsResult hides it, on both the success path and
        // the error path.
        progressHelper.showInActivity();
        requester.fetchNotifications(extraId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item. Only the home id triggers any action, which is a back
        // press.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onNotificationsResult(ApiResponseModel response, ApiErrorException error) {
        // The loader is hidden and the analytics event is logged before the error check, so both
        // happen whatever the outcome.
        progressHelper.hide();
        AnalyticsEvents.logNotificationPage();
        if (error != null) {
            handleError(error);
        } else {
            ArrayList<NotificationResponse> notifications = response.getNotificationsData();
            // The adapter copies these items into its own list, so the list returned by the
            // response is not kept.
            adapter.setNotifications(notifications);
        }
    }
}
