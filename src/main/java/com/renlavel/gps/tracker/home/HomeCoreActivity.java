/*
 * Runs the home screen start-up shared by subclasses, which supply the views, the toolbar, the
 * home fragment, and the intents and dialogs through abstract factory methods. onCreate builds the
 * views and presenters, may open a default screen on top, shows the home fragment, fetches
 * announcements and, for the TRANSPORTER role, requests subscription alerts. Presenter results
 * come back through onAnnouncementData and onAlertResult, which either show dialogs or pass errors
 * to handleError. onStart checks a remote flag and, when it is set, offers an immediate in-app
 * update whose outcome returns to onActivityResult.
 */
package com.renlavel.gps.tracker.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import com.renlavel.gps.tracker.announcement.AnnouncementCallback;
import com.renlavel.gps.tracker.announcement.AnnouncementFragment;
import com.renlavel.gps.tracker.announcement.AnnouncementPresenter;
import com.renlavel.gps.tracker.enums.SelectDefaultActivity;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.AnnouncementAllocationDetailData;
import com.renlavel.gps.tracker.model.AnnouncementData;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.subscription.SubscriptionAlertPresenter;
import com.renlavel.gps.tracker.subscription.SubscriptionAlertView;
import com.renlavel.gps.tracker.util.DebugLog;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.view.SubscriptionMessageDialog;

import java.util.ArrayList;
import java.util.Set;

public abstract class HomeCoreActivity extends com.renlavel.gps.tracker.home.BaseActivity
        implements SubscriptionAlertView,
        SubscriptionMessageDialog.SubscriptionAcknowledgeListener,
        AnnouncementCallback {

    /**
     * Set to this activity in onCreate. The update flow casts it back to Activity, and the update
     * toast uses it.
     */
    Context context;
    private SubscriptionAlertPresenter subscriptionPresenter;
    private AnnouncementPresenter announcementPresenter;

    private AppUpdateManager appUpdateManager;

    protected abstract void startSubscriptionCheck();

    public abstract void setupToolbar();

    public abstract void initViews();

    public abstract void showHomeFragment();

    public abstract SubscriptionMessageDialog createMaintenanceFragment(String apiResponseModel);

    public abstract Intent createLiveMapIntent();

    public abstract Intent createDriverListIntent();

    public abstract Intent createVehicleListIntent();

    public abstract Intent createKmSummaryIntent();

    @Override
    public void onAnnouncementData(ApiResponseModel<AnnouncementData> data, ApiErrorException e) {
        if (e == null) {
            Set<String> hiddenAnnouncements = SessionPrefs.getAnnouncementIds();
            for (AnnouncementAllocationDetailData announcement :
                    data.getData().getAnnouncementDetailList()) {

                // A null set of hidden ids shows every announcement. Otherwise only announcements
                // whose ids are not in the set get a dialog, and each dialog is shown under the
                // same tag.
                if (hiddenAnnouncements == null
                        || (hiddenAnnouncements != null
                        && !hiddenAnnouncements.contains(announcement.getId()))) {
                    AnnouncementFragment dialogFragment =
                            createAnnouncementDialog(announcement);
                    dialogFragment.show(getSupportFragmentManager(), "announcement dialog");
                }
            }
        } else {
            handleError(e);
        }
    }

    @Override
    public void onActionResult(ApiResponseModel<String> apiResponseModel, ApiErrorException e) {

    }

    public abstract AnnouncementFragment createAnnouncementDialog(
            AnnouncementAllocationDetailData announcement);

    /**
     * The subscription dialog calls this through the listener set in onAlertResult, so
     * acknowledging an alert hands control to the subclass's check.
     */
    @Override
    public void onSubscriptionAcknowledged() {
        startSubscriptionCheck();
    }

    @Override
    public void onAlertResult(ApiResponseModel response, ApiErrorException e) {
        if (e == null) {
            ArrayList messageData = response.getSubscriptionDataModels();
            // A dialog appears only when the response carries at least one subscription entry. The
            // whole response is passed to the factory as JSON, and a null dialog is skipped.
            if (messageData != null && messageData.size() > 0) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                SubscriptionMessageDialog dialog =
                        createMaintenanceFragment(new Gson().toJson(response, ApiResponseModel.class));
                if (dialog != null) {
                    dialog.setListener(this);
                    dialog.show(fragmentManager, "fragment_maintenance");
                }
            }
        } else {
            handleError(e);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the in-app update request is handled here; any result other than RESULT_OK shows a
        // short toast.
        if (requestCode == IntentExtras.APP_UPDATE_REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                Toast.makeText(context, "not update", Toast.LENGTH_SHORT).show();
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews runs right after super.onCreate, so fragmentManager and progressLoader are
        // already set, and it runs before any fragment or presenter work.
        initViews();

        subscriptionPresenter = new SubscriptionAlertPresenter(this);
        announcementPresenter = new AnnouncementPresenter(this);
        context = HomeCoreActivity.this;
        // The stored name must match a SelectDefaultActivity constant exactly, because valueOf
        // throws otherwise. For vehicleList or liveMap another activity opens on top, but the home
        // fragment below is still shown.
        SelectDefaultActivity defaultActivity = SelectDefaultActivity.valueOf(SessionPrefs.getDefaultActivity());
        Intent intent;
        switch (defaultActivity) {
            case vehicleList:
                intent = createVehicleListIntent();
                startActivity(intent);
                break;
            case liveMap:
                intent = createLiveMapIntent();
                startActivity(intent);
                break;
            default:
                break;
        }
        showHomeFragment();
        announcementPresenter.fetchAnnouncements();

        if (SessionPrefs.getRole().equals("TRANSPORTER")) {
            subscriptionPresenter.requestAlert();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // When the remote flag is false, the method returns before any update manager is created;
        // otherwise a new manager is made on each start.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("trackntalk".toLowerCase() + "_update")) {
            return;
        }
        appUpdateManager = AppUpdateManagerFactory.create(HomeCoreActivity.this);

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(final AppUpdateInfo appUpdateInfo) {
                DebugLog.logInfo("updateCode executing");
                // 2: an update is available, 1: the immediate update flow
                if (appUpdateInfo.updateAvailability() == 2
                        && appUpdateInfo.isUpdateTypeAllowed(1)) {
                    try {
                        // The cast holds because context was set to this activity in onCreate,
                        // which runs before onStart.
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                1,
                                (Activity) context,
                                IntentExtras.APP_UPDATE_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
