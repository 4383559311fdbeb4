/*
 * Shows the settings screen: onCreate loads each control's state from SessionPrefs, and each tap
 * writes the change back to SessionPrefs. Local toggles save at once. The notification switch and
 * the password change go through SettingsPresenter instead, which calls the server and answers
 * through onTrackingEnabled, onTrackingDisabled or onPasswordChanged. A ProgressLoader is shown
 * before those two server calls and hidden in each callback. Choosing a language stores its index,
 * sets the locale and finishes with RESULT_OK, while the default start screen is saved by a radio
 * group listener.
 */
package com.renlavel.gps.tracker.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.permission.AnyAuthority;
import com.renlavel.gps.tracker.permission.PermissionVisibilityHelper;
import com.renlavel.gps.tracker.binding.SettingsBinding;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.enums.SelectDefaultActivity;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.home.LocaleHelper;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.PasswordData;
import com.renlavel.gps.tracker.permission2.PermissionsActivity;
import com.renlavel.gps.tracker.profile.ProfileActivity;
import com.renlavel.gps.tracker.profile.VehicleProfileActivity;
import com.renlavel.gps.tracker.util.DebugLog;
import com.renlavel.gps.tracker.util.ProgressLoader;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.util.UserSession;
import com.renlavel.gps.tracker.view.PasswordChangeDialog;

/**
 * Serves as the presenter's SettingsCallback, as the password dialog's listener, and as the one
 * click handler for every view registered in bindClickListeners.
 */
public class SettingsActivity extends BaseActivity implements SettingsCallback, PasswordChangeDialog.PasswordChangeListener, View.OnClickListener {
    SettingsBinding binding;
    private SettingsPresenter settingsPresenter;
    private ProgressLoader loadingDialog;
    /**
     * The annotation pairs the tv_vehicle_profile view id with the transporter role; onCreate
     * hands this activity and its root view to PermissionVisibilityHelper.
     */
    @AnyAuthority(authorities = Authorities.ROLE_TRANSPORTER, id = R.id.tv_vehicle_profile)
    MenuItem vehicleProfileItem;
    @AnyAuthority(authorities = {Authorities.ROLE_TRANSPORTER, Authorities.ROLE_TEMPUSER}, id = R.id.tv_profile)
    MenuItem userProfileItem;

    /**
     * Maps the stored enum name to its radio button; valueOf throws IllegalArgumentException if
     * the stored string matches no constant. onCreate calls this before attaching the radio group
     * listener, so checking a button here does not save the value again.
     */
    private void restoreDefaultActivity() {
        SelectDefaultActivity selectDefaultActivity = SelectDefaultActivity.valueOf(SessionPrefs.getDefaultActivity());
        switch (selectDefaultActivity) {
            case dashboard:
                binding.defaultActivitySeletionGroup.check(R.id.dashboard_activity);
                break;
            case vehicleList:
                binding.defaultActivitySeletionGroup.check(R.id.vehicle_list_activity);
                break;
            case liveMap:
                binding.defaultActivitySeletionGroup.check(R.id.live_map_activity);
                break;
        }
    }

    /**
     * Each view listed here reaches onClick, which picks the handler by view id; a view added here
     * also needs a case there, or its clicks do nothing.
     */
    private void bindClickListeners() {
        binding.switchNotification.setOnClickListener(this);
        binding.switchLiveMapAnimation.setOnClickListener(this);
        binding.switchLiveMapDrawRoute.setOnClickListener(this);
        binding.switchSort.setOnClickListener(this);
        binding.reportFilterPersistView.setOnClickListener(this);
        binding.downloadXlsxView.setOnClickListener(this);
        binding.voiceNotificationView.setOnClickListener(this);
        binding.vibrateNotificationView.setOnClickListener(this);
        binding.soundNotificationView.setOnClickListener(this);
        binding.lblPassword.setOnClickListener(this);
        binding.tvProfile.setOnClickListener(this);
        binding.tvVehicleProfile.setOnClickListener(this);
        binding.lblPermission.setOnClickListener(this);
    }

    private void openPermissions() {
        Intent intent = new Intent(SettingsActivity.this, PermissionsActivity.class);
        startActivity(intent);
    }

    /**
     * Enabling re-reads the three saved sub-option choices. Disabling unchecks and greys them out
     * and writes sound=true, vibrate=true and voice=false to SessionPrefs. So after a disable, a
     * later enable shows sound and vibrate checked and voice unchecked, not the boxes as they
     * were.
     */
    private void setOptionsEnabled(boolean enable) {

        if (enable) {
            binding.voiceNotificationView.setEnabled(true);
            binding.vibrateNotificationView.setEnabled(true);
            binding.soundNotificationView.setEnabled(true);
            binding.voiceNotificationView.setChecked(SessionPrefs.isVoiceNotiEnabled());
            binding.vibrateNotificationView.setChecked(SessionPrefs.isVibrateNotiEnabled());
            binding.soundNotificationView.setChecked(SessionPrefs.isSoundNotiEnabled());
        } else {
            binding.voiceNotificationView.setChecked(false);
            binding.vibrateNotificationView.setChecked(false);
            binding.soundNotificationView.setChecked(false);

            SessionPrefs.setSoundNotiEnabled(true);
            SessionPrefs.setVibrateNotiEnabled(true);
            SessionPrefs.setVoiceNotiEnabled(false);
            binding.voiceNotificationView.setEnabled(false);
            binding.vibrateNotificationView.setEnabled(false);
            binding.soundNotificationView.setEnabled(false);
        }

    }

    /**
     * The navigation icon finishes the activity, acting like the back key.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.settings));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onPasswordChanged(ApiResponseModel apiResponseModel, ApiErrorException exception) {
        loadingDialog.hide();
        if (exception == null) {
            DebugLog.logInfo("Password changed successfully");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    logoutAndRestart();
                }
            }, 2000);
        } else
            handleError(exception);
    }

    @Override
    public void onPasswordSubmitted(PasswordData passwordData) {
        // The loader stays up until onPasswordChanged hides it.
        loadingDialog.showInActivity();
        settingsPresenter.updatePassword(passwordData);
    }

    public void onLiveMapAnimationToggled() {
        SessionPrefs.setLiveMapAnimation(binding.switchLiveMapAnimation.isChecked());
    }

    /**
     * Chooses by the stored flag, not by the switch, which the click has already flipped. The
     * stored flag changes only when the server call succeeds, and a failure sets the switch back
     * to the stored value.
     */
    public void onNotificationToggled() {

        loadingDialog.showInActivity();
        if (SessionPrefs.isNotificationEnabled())
            settingsPresenter.disableNotifications(getAndroidId());
        else
            settingsPresenter.enableNotifications(FirebaseInstanceId.getInstance().getToken(), getAndroidId());

    }

    public void onVibrateToggled() {

        SessionPrefs.setVibrateNotiEnabled(binding.vibrateNotificationView.isChecked());

    }

    public void onVoiceToggled() {

        SessionPrefs.setVoiceNotiEnabled(binding.voiceNotificationView.isChecked());

    }

    public void onSoundToggled() {

        SessionPrefs.setSoundNotiEnabled(binding.soundNotificationView.isChecked());

    }

    public void onXlsxToggled() {
        SessionPrefs.setDownloadExcelXlsx(binding.downloadXlsxView.isChecked() ? Boolean.TRUE : Boolean.FALSE);
    }

    public void onDrawRouteToggled() {

        SessionPrefs.setLiveMapAddLine(binding.switchLiveMapDrawRoute.isChecked());

    }

    /**
     * The listener is set before show so that the dialog's submit reaches onPasswordSubmitted.
     */
    public void showPasswordDialog() {
        FragmentManager fm = getSupportFragmentManager();
        PasswordChangeDialog editNameDialogFragment = PasswordChangeDialog.newInstance();
        editNameDialogFragment.setListener(this);
        editNameDialogFragment.show(fm, "fragment_password");
    }


    /**
     * A compound button toggles its checked state before its click listener runs, so each toggle
     * handler reads the new state.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_notification:
                onNotificationToggled();
                break;
            case R.id.switch_sort:
                onSortToggled();
                break;
            case R.id.lbl_permission:
                openPermissions();
                break;
            case R.id.sound_notification_view:
                onSoundToggled();
                break;
            case R.id.vibrate_notification_view:
                onVibrateToggled();
                break;
            case R.id.voice_notification_view:
                onVoiceToggled();
                break;
            case R.id.download_xlsx_view:
                onXlsxToggled();
                break;
            case R.id.switch_live_map_draw_route:
                onDrawRouteToggled();
                break;

            case R.id.switch_live_map_animation:
                onLiveMapAnimationToggled();
                break;
            case R.id.lbl_password:
                showPasswordDialog();
                break;
            case R.id.report_filter_persist_view:
                onFilterPersistToggled();
                break;
            case R.id.tv_profile:
                openProfile();
                break;
            case R.id.tv_vehicle_profile:
                openVehicleProfile();
                break;
        }
    }

    /**
     * Turning persistence off also clears the saved filter selections, so turning it on again
     * starts with none.
     */
    public void onFilterPersistToggled() {

        if (binding.reportFilterPersistView.isChecked())
            SessionPrefs.setReportFilterPersist(true);
        else {
            SessionPrefs.setReportFilterPersist(false);
            SessionPrefs.clearSelectedOuidsForFilter();
        }

    }

    public void openProfile() {
        Intent intent = new Intent(SettingsActivity.this, ProfileActivity.class);
        startActivity(intent);
    }

    public void onSortToggled() {

        SessionPrefs.setSortEnabled(binding.switchSort.isChecked() ? Boolean.TRUE : Boolean.FALSE);
    }

    public void openVehicleProfile() {

        Intent intent = new Intent(SettingsActivity.this, VehicleProfileActivity.class);
        startActivity(intent);
    }

    /**
     * Returns without touching the label when there is no user or getChangePassword is null,
     * leaving the layout's default visibility. Otherwise the label shows only if the authorities
     * contain the change-password string, and INVISIBLE keeps its space in the layout.
     */
    public void updateChangePasswordVisibility() {
        UserSession userSession = new UserSession();
        ApiResponseModel.RenlavelUserDTO user = userSession.getUser();

        if (user == null || user.getChangePassword() == null)
            return;
        if (user.getAuthorities().contains("USER_CHANGE_PASSWORD_AUTHORITY"))
            binding.lblPassword.setVisibility(View.VISIBLE);
        else
            binding.lblPassword.setVisibility(View.INVISIBLE);

    }

    /**
     * On success it saves the flag as false and greys out the sub-options. On failure the switch
     * is set back to the stored flag before the error is handled.
     */
    @Override
    public void onTrackingDisabled(ApiResponseModel apiResponseModel, ApiErrorException exception) {
        loadingDialog.hide();
        if (exception == null) {
            SessionPrefs.setNotificationEnabled(Boolean.FALSE);
            setOptionsEnabled(false);

        } else {
            binding.switchNotification.setChecked(SessionPrefs.isNotificationEnabled());
            handleError(exception);
        }
    }


    /**
     * Sets the locale, then returns RESULT_OK with an empty Intent and finishes; this activity
     * does not recreate itself.
     */
    public void restartWithLanguage(String lang) {
        LocaleHelper.setLocale(this, lang);
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Mirrors onTrackingDisabled: success saves true and re-enables the sub-options, and failure
     * restores the switch.
     */
    @Override
    public void onTrackingEnabled(ApiResponseModel apiResponseModel, ApiErrorException exception) {

        loadingDialog.hide();
        if (exception == null) {
            SessionPrefs.setNotificationEnabled(Boolean.TRUE);
            setOptionsEnabled(true);

        } else {
            binding.switchNotification.setChecked(SessionPrefs.isNotificationEnabled());
            handleError(exception);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything below touches a view.
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        updateChangePasswordVisibility();

        // One object acts as both touch and selection listener, so the touch flag it keeps can
        // gate selections.
        LanguageSelectionListener languageSelectionListener = new LanguageSelectionListener();
        binding.languageSpinner.setOnTouchListener(languageSelectionListener);
        binding.languageSpinner.setOnItemSelectedListener(languageSelectionListener);
        binding.languageSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.languages)));
        // The selection made here arrives while userTouched is still false, so it saves nothing
        // and does not finish the activity.
        binding.languageSpinner.setSelection(SessionPrefs.getIndex());

        restoreDefaultActivity();
        // Receives both the activity, whose annotated fields name roles and view ids, and the root
        // view.
        PermissionVisibilityHelper.applyPermissionsToViews(SettingsActivity.this, binding.getRoot());
        binding.reportFilterPersistView.setChecked(SessionPrefs.isReportFilterPersist());
        binding.downloadXlsxView.setChecked(SessionPrefs.isDownloadExcelXlsx());
        binding.switchLiveMapDrawRoute.setChecked(SessionPrefs.isLiveMapAddLine());
        binding.switchLiveMapAnimation.setChecked(SessionPrefs.isLiveMapAnimation());

        // Created before the click listeners, since the notification and password paths call it at
        // once.
        loadingDialog = new ProgressLoader(SettingsActivity.this);
        setupToolbar();
        bindClickListeners();

        settingsPresenter = new SettingsPresenter(SettingsActivity.this);
        // Mirrors the stored notification flag. The false branch also rewrites the three
        // sub-option prefs through setOptionsEnabled.
        if (SessionPrefs.isNotificationEnabled()) {
            binding.switchNotification.setChecked(true);
            setOptionsEnabled(true);
        } else {
            binding.switchNotification.setChecked(false);
            setOptionsEnabled(false);

        }
        if (SessionPrefs.isSortEnabled())
            binding.switchSort.setChecked(true);
        else
            binding.switchSort.setChecked(false);

        binding.defaultActivitySeletionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                SelectDefaultActivity selectDefaultActivity = null;
                // Reads the group's checked id rather than the checkedId argument. An id outside
                // the three cases leaves the value null, and nothing is saved.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.dashboard_activity:
                        selectDefaultActivity = SelectDefaultActivity.dashboard;
                        break;
                    case R.id.vehicle_list_activity:
                        selectDefaultActivity = SelectDefaultActivity.vehicleList;
                        break;
                    case R.id.live_map_activity:
                        selectDefaultActivity = SelectDefaultActivity.liveMap;
                        break;
                }
                if (selectDefaultActivity != null)
                    SessionPrefs.saveDefaultActivity(SelectDefaultActivity.getValue(selectDefaultActivity));

            }
        });
    }

    // Only reacts to selections made after the user touched the spinner
    class LanguageSelectionListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
        /**
         * Set on touch and cleared only in a handled case, so touching and then picking position 0
         * leaves it set for the next selection.
         */
        boolean userTouched = false;

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            if (userTouched)
                switch (position) {
                    case 1:
                        userTouched = false;
                        SessionPrefs.saveIndex(1);
                        restartWithLanguage("en");
                        break;
                    case 2:
                        userTouched = false;
                        SessionPrefs.saveIndex(2);
                        restartWithLanguage("hi");
                        break;
                    case 3:
                        userTouched = false;
                        SessionPrefs.saveIndex(3);
                        restartWithLanguage("ta");
                        break;
                    case 4:
                        userTouched = false;
                        SessionPrefs.saveIndex(4);
                        restartWithLanguage("guj");
                        break;
                }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            userTouched = true;
            return false;
        }
    }
}
