/*
 * Creates and binds the holder for the vehicle_profile_activity_layout layout. inflate builds the
 * tree and passes its RelativeLayout root to bind, which looks up thirteen required children in a
 * fixed order and throws a NullPointerException naming the first missing one. One child,
 * toolbar_layout, is wrapped in its own ToolbarLayoutBinding in the middle of that sequence, so
 * the nested binding is built before the last lookup runs.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.trackntalk.gps.R;

public final class VehicleProfileBinding {
  private final RelativeLayout rootView;

  /**
   * The update control is a TextView, so the layout must declare a TextView or a subclass of it
   * under btn_update.
   */
  public final TextView btnUpdate;

  public final EditText etDriverNo;

  public final EditText etRemark1;

  public final EditText etRemark2;

  public final EditText etVehicleAliasName;

  public final EditText etVehicleMileage;

  public final EditText etVehicleName;

  public final EditText etVehicleOdometer;

  public final Spinner sprLoadingState;

  public final Spinner sprOverSpeed;

  public final Spinner sprVehicleType;

  /**
   * Holds the nested binding built from the toolbar_layout view, not the view itself.
   */
  public final ToolbarLayoutBinding toolbarLayout;

  public final Spinner vehiclesSpn;

  private VehicleProfileBinding(RelativeLayout rootView, TextView btnUpdate,
      EditText etDriverNo, EditText etRemark1, EditText etRemark2,
      EditText etVehicleAliasName, EditText etVehicleMileage,
      EditText etVehicleName, EditText etVehicleOdometer,
      Spinner sprLoadingState, Spinner sprOverSpeed,
      Spinner sprVehicleType, ToolbarLayoutBinding toolbarLayout,
      Spinner vehiclesSpn) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etDriverNo = etDriverNo;
    this.etRemark1 = etRemark1;
    this.etRemark2 = etRemark2;
    this.etVehicleAliasName = etVehicleAliasName;
    this.etVehicleMileage = etVehicleMileage;
    this.etVehicleName = etVehicleName;
    this.etVehicleOdometer = etVehicleOdometer;
    this.sprLoadingState = sprLoadingState;
    this.sprOverSpeed = sprOverSpeed;
    this.sprVehicleType = sprVehicleType;
    this.toolbarLayout = toolbarLayout;
    this.vehiclesSpn = vehiclesSpn;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static VehicleProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VehicleProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens next by hand, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vehicle_profile_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup throws with the root already attached.
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants and casts to each local's type, so a view
   * of another class under one of these ids throws ClassCastException.
   */
  public static VehicleProfileBinding bind(View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.btn_update;
      TextView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_driver_no;
      EditText etDriverNo = rootView.findViewById(id);
      if (etDriverNo == null) {
        break missingId;
      }

      id = R.id.et_remark1;
      EditText etRemark1 = rootView.findViewById(id);
      if (etRemark1 == null) {
        break missingId;
      }

      id = R.id.et_remark2;
      EditText etRemark2 = rootView.findViewById(id);
      if (etRemark2 == null) {
        break missingId;
      }

      id = R.id.et_vehicle_alias_name;
      EditText etVehicleAliasName = rootView.findViewById(id);
      if (etVehicleAliasName == null) {
        break missingId;
      }

      id = R.id.et_vehicle_mileage;
      EditText etVehicleMileage = rootView.findViewById(id);
      if (etVehicleMileage == null) {
        break missingId;
      }

      id = R.id.et_vehicle_name;
      EditText etVehicleName = rootView.findViewById(id);
      if (etVehicleName == null) {
        break missingId;
      }

      id = R.id.et_vehicle_odometer;
      EditText etVehicleOdometer = rootView.findViewById(id);
      if (etVehicleOdometer == null) {
        break missingId;
      }

      id = R.id.spr_loading_state;
      Spinner sprLoadingState = rootView.findViewById(id);
      if (sprLoadingState == null) {
        break missingId;
      }

      // Resource names are matched exactly, so the layout must keep this capitalised spelling.
      id = R.id.spr_overSpeed;
      Spinner sprOverSpeed = rootView.findViewById(id);
      if (sprOverSpeed == null) {
        break missingId;
      }

      id = R.id.spr_vehicle_type;
      Spinner sprVehicleType = rootView.findViewById(id);
      if (sprVehicleType == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View because only its presence is checked here; the view is then
      // handed to ToolbarLayoutBinding.bind.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs before vehicles_spn is checked, so anything this call throws surfaces before a
      // missing vehicles_spn would be reported.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.vehicles_spn;
      Spinner vehiclesSpn = rootView.findViewById(id);
      if (vehiclesSpn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds.
      return new VehicleProfileBinding((RelativeLayout) rootView, btnUpdate, etDriverNo, etRemark1,
          etRemark2, etVehicleAliasName, etVehicleMileage, etVehicleName, etVehicleOdometer,
          sprLoadingState, sprOverSpeed, sprVehicleType, binding_toolbarLayout, vehiclesSpn);
    }
    // getResourceName turns the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
