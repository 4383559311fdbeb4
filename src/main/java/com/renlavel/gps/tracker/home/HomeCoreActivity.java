package com.renlavel.gps.tracker.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.widget.Toast;

import b.l.a.i_2;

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

    Context context;
    private SubscriptionAlertPresenter subscriptionPresenter;
    private AnnouncementPresenter announcementPresenter;

    private c.d.b.c.a.a.b_2 appUpdateManager;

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
            Set<String> hiddenAnnouncements = SessionPrefs.getReadAnnouncementIds();
            for (AnnouncementAllocationDetailData announcement :
                    data.getData().getAnnouncementDetailList()) {

                if (hiddenAnnouncements == null
                        || (hiddenAnnouncements != null
                        && !hiddenAnnouncements.contains(announcement.getId()))) {
                    AnnouncementFragment dialogFragment =
                            createAnnouncementDialog(announcement);
                    dialogFragment.N1(k1(), "announcement dialog");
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

    @Override
    public void onSubscriptionAcknowledged() {
        startSubscriptionCheck();
    }

    @Override
    public void onAlertResult(ApiResponseModel response, ApiErrorException e) {
        if (e == null) {
            ArrayList messageData = response.getSubscriptionDataModels();
            if (messageData != null && messageData.size() > 0) {
                i_2 fragmentManager = k1();
                SubscriptionMessageDialog dialog =
                        createMaintenanceFragment(new c.d.d.f_2().s(response, ApiResponseModel.class));
                if (dialog != null) {
                    dialog.setListener(this);
                    dialog.N1(fragmentManager, "fragment_maintenance");
                }
            }
        } else {
            handleError(e);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == IntentExtras.APP_UPDATE_REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                Toast.makeText(context, "not update", Toast.LENGTH_SHORT).show();
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();

        subscriptionPresenter = new SubscriptionAlertPresenter(this);
        announcementPresenter = new AnnouncementPresenter(this);
        context = HomeCoreActivity.this;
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

        if (SessionPrefs.getUserRole().equals("TRANSPORTER")) {
            subscriptionPresenter.requestAlert();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (!c.d.c.g.a_2.f().c("trackntalk".toLowerCase() + "_update")) {
            return;
        }
        appUpdateManager = c.d.b.c.a.a.c_2.a(HomeCoreActivity.this);

        appUpdateManager.a().b(new c.d.b.c.a.f.b_2<c.d.b.c.a.a.a_2>() {
            @Override
            public void a(final c.d.b.c.a.a.a_2 appUpdateInfo) {
                DebugLog.log("updateCode executing");
                // 2: an update is available, 1: the immediate update flow
                if (appUpdateInfo.r() == 2
                        && appUpdateInfo.n(1)) {
                    try {
                        appUpdateManager.b(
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
