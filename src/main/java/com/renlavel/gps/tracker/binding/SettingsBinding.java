/*
 * Gives settings-screen code typed handles on the activity_settings layout: a toolbar, a language
 * spinner, a radio group for the default activity, label and profile text views, and nine
 * switches. The view tree comes either from an inflate overload, which inflates, optionally
 * attaches and then calls bind, or from a view the caller already has, passed to bind directly.
 * bind looks up twenty-two ids in order and stops at the first missing one; only when all are
 * found does it build the holder. Three radio buttons, two labels and the notification layout are
 * required but not kept as fields.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.trackntalk.gps.R;

/**
 * Instances exist only through bind, so every public field is non-null once a holder is returned.
 */
public final class SettingsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioGroup defaultActivitySeletionGroup;

  @NonNull
  public final Switch downloadXlsxView;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final TextView lblPassword;

  @NonNull
  public final TextView lblPermission;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Switch reportFilterPersistView;

  @NonNull
  public final Switch soundNotificationView;

  @NonNull
  public final Switch switchLiveMapAnimation;

  @NonNull
  public final Switch switchLiveMapDrawRoute;

  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final Switch switchSort;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvVehicleProfile;

  @NonNull
  public final Switch vibrateNotificationView;

  @NonNull
  public final Switch voiceNotificationView;

  /**
   * Arguments are positional and many share a type: there are nine Switch and six TextView
   * parameters. Swapping two of them in bind's call would still compile but would wire the wrong
   * view to a field.
   */
  private SettingsBinding(@NonNull FrameLayout rootView, @NonNull RadioButton dashboardActivity,
      @NonNull RadioGroup defaultActivitySeletionGroup, @NonNull Switch downloadXlsxView,
      @NonNull Spinner languageSpinner, @NonNull TextView lblLanguage,
      @NonNull TextView lblPassword, @NonNull TextView lblPermission, @NonNull TextView lblSort,
      @NonNull RadioButton liveMapActivity, @NonNull Toolbar toolbar,
      @NonNull LinearLayout notificationLayout, @NonNull Switch reportFilterPersistView,
      @NonNull Switch soundNotificationView, @NonNull Switch switchLiveMapAnimation,
      @NonNull Switch switchLiveMapDrawRoute, @NonNull Switch switchNotification,
      @NonNull Switch switchSort, @NonNull TextView tvProfile, @NonNull TextView tvVehicleProfile,
      @NonNull RadioButton vehicleListActivity, @NonNull Switch vibrateNotificationView,
      @NonNull Switch voiceNotificationView) {
    this.rootView = rootView;
    this.defaultActivitySeletionGroup = defaultActivitySeletionGroup;
    this.downloadXlsxView = downloadXlsxView;
    this.languageSpinner = languageSpinner;
    this.lblPassword = lblPassword;
    this.lblPermission = lblPermission;
    this.toolbar = toolbar;
    this.reportFilterPersistView = reportFilterPersistView;
    this.soundNotificationView = soundNotificationView;
    this.switchLiveMapAnimation = switchLiveMapAnimation;
    this.switchLiveMapDrawRoute = switchLiveMapDrawRoute;
    this.switchNotification = switchNotification;
    this.switchSort = switchSort;
    this.tvProfile = tvProfile;
    this.tvVehicleProfile = tvVehicleProfile;
    this.vibrateNotificationView = vibrateNotificationView;
    this.voiceNotificationView = voiceNotificationView;
  }

  /**
   * Returns the same FrameLayout that bind was given or that inflate created.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent while
    // leaving attachment to the addView below. That call runs only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Example: if lbl_sort is missing, the block breaks right after its lookup with id still equal
    // to R.id.lbl_sort. Later ids such as my_toolbar are never searched, and the exception names
    // lbl_sort even if they are missing too.
    missingId: {
      id = R.id.dashboard_activity;
      RadioButton dashboardActivity = rootView.findViewById(id);
      if (dashboardActivity == null) {
        break missingId;
      }

      // Only the group is stored, so code that needs the default-activity choice has to go through
      // it rather than the three radio buttons, which bind verifies but discards.
      id = R.id.default_activity_seletion_group;
      RadioGroup defaultActivitySeletionGroup = rootView.findViewById(id);
      if (defaultActivitySeletionGroup == null) {
        break missingId;
      }

      id = R.id.download_xlsx_view;
      Switch downloadXlsxView = rootView.findViewById(id);
      if (downloadXlsxView == null) {
        break missingId;
      }

      id = R.id.language_spinner;
      Spinner languageSpinner = rootView.findViewById(id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.lbl_language;
      TextView lblLanguage = rootView.findViewById(id);
      if (lblLanguage == null) {
        break missingId;
      }

      id = R.id.lbl_password;
      TextView lblPassword = rootView.findViewById(id);
      if (lblPassword == null) {
        break missingId;
      }

      id = R.id.lbl_permission;
      TextView lblPermission = rootView.findViewById(id);
      if (lblPermission == null) {
        break missingId;
      }

      id = R.id.lbl_sort;
      TextView lblSort = rootView.findViewById(id);
      if (lblSort == null) {
        break missingId;
      }

      id = R.id.live_map_activity;
      RadioButton liveMapActivity = rootView.findViewById(id);
      if (liveMapActivity == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      LinearLayout notificationLayout = rootView.findViewById(id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.report_filter_persist_view;
      Switch reportFilterPersistView = rootView.findViewById(id);
      if (reportFilterPersistView == null) {
        break missingId;
      }

      id = R.id.sound_notification_view;
      Switch soundNotificationView = rootView.findViewById(id);
      if (soundNotificationView == null) {
        break missingId;
      }

      id = R.id.switch_live_map_animation;
      Switch switchLiveMapAnimation = rootView.findViewById(id);
      if (switchLiveMapAnimation == null) {
        break missingId;
      }

      id = R.id.switch_live_map_draw_route;
      Switch switchLiveMapDrawRoute = rootView.findViewById(id);
      if (switchLiveMapDrawRoute == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      Switch switchNotification = rootView.findViewById(id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.switch_sort;
      Switch switchSort = rootView.findViewById(id);
      if (switchSort == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = rootView.findViewById(id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_profile;
      TextView tvVehicleProfile = rootView.findViewById(id);
      if (tvVehicleProfile == null) {
        break missingId;
      }

      id = R.id.vehicle_list_activity;
      RadioButton vehicleListActivity = rootView.findViewById(id);
      if (vehicleListActivity == null) {
        break missingId;
      }

      id = R.id.vibrate_notification_view;
      Switch vibrateNotificationView = rootView.findViewById(id);
      if (vibrateNotificationView == null) {
        break missingId;
      }

      id = R.id.voice_notification_view;
      Switch voiceNotificationView = rootView.findViewById(id);
      if (voiceNotificationView == null) {
        break missingId;
      }

      // These arguments must follow the constructor's parameter order exactly. The cast requires
      // activity_settings' root, or any view passed to bind, to be a FrameLayout.
      return new SettingsBinding((FrameLayout) rootView, dashboardActivity,
          defaultActivitySeletionGroup, downloadXlsxView, languageSpinner, lblLanguage, lblPassword,
          lblPermission, lblSort, liveMapActivity, toolbar, notificationLayout,
          reportFilterPersistView, soundNotificationView, switchLiveMapAnimation,
          switchLiveMapDrawRoute, switchNotification, switchSort, tvProfile, tvVehicleProfile,
          vehicleListActivity, vibrateNotificationView, voiceNotificationView);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
