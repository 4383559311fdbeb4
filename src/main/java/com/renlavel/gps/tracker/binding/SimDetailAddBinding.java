/*
 * Binds the SIM detail entry layout, exposing its save control, the SIM and vehicle number inputs,
 * the operator spinner, the toolbar and their labels as typed fields. Callers either inflate the
 * layout through inflate, which then calls bind, or pass an already inflated view to bind
 * directly. bind checks eleven child views in a fixed order and throws on the first one missing,
 * so a returned binding has no null fields. getRoot returns the same view that bind received.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.trackntalk.gps.R;

public final class SimDetailAddBinding {
    private final RelativeLayout root;
    public final TextView btnSave;
    public final EditText simNumberEditText;
    public final EditText vehicleNumberEditText;
    public final Toolbar toolbar;
    public final Spinner simOperatorSpinner;
    public final TextView simNumberLabel;
    public final TextView simOperatorLabel;
    public final TextView vehicleNumberLabel;

    /**
     * The driver name and remark inputs and the detail layout are passed in but not stored, so
     * callers cannot reach them through this object.
     */
    private SimDetailAddBinding(RelativeLayout root, TextView btnSave,
            EditText driverNameEditText, EditText remarkEditText,
            EditText simNumberEditText, EditText vehicleNumberEditText,
            LinearLayout simDetailLayout, Toolbar toolbar, Spinner simOperatorSpinner,
            TextView simNumberLabel, TextView simOperatorLabel,
            TextView vehicleNumberLabel) {
        this.root = root;
        this.btnSave = btnSave;
        this.simNumberEditText = simNumberEditText;
        this.vehicleNumberEditText = vehicleNumberEditText;
        this.toolbar = toolbar;
        this.simOperatorSpinner = simOperatorSpinner;
        this.simNumberLabel = simNumberLabel;
        this.simOperatorLabel = simOperatorLabel;
        this.vehicleNumberLabel = vehicleNumberLabel;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so nothing is attached and the root gets no layout params built from a
     * parent.
     */
    public static SimDetailAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimDetailAddBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; attaching is done separately below, so bind always
        // receives the layout's own root rather than the parent. A non-null parent is still used
        // to build the root's layout params. When attachToParent is true, parent must be non-null,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_sim_detail_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id records the view about to be looked up, so on failure the message names it. For example,
     * if et_remark is missing, the save button and driver name were found, and the message names
     * id/et_remark.
     */
    public static SimDetailAddBinding bind(View view) {
        int id = R.id.btn_save;
        TextView btnSave = view.findViewById(R.id.btn_save);
        if (btnSave != null) {
            id = R.id.et_driver_name;
            EditText driverNameEditText = view.findViewById(R.id.et_driver_name);
            if (driverNameEditText != null) {
                id = R.id.et_remark;
                EditText remarkEditText = view.findViewById(R.id.et_remark);
                if (remarkEditText != null) {
                    id = R.id.et_sim_number;
                    EditText simNumberEditText = view.findViewById(R.id.et_sim_number);
                    if (simNumberEditText != null) {
                        id = R.id.et_vehicle_number;
                        EditText vehicleNumberEditText = view.findViewById(R.id.et_vehicle_number);
                        if (vehicleNumberEditText != null) {
                            id = R.id.lnl_sim_detail;
                            LinearLayout simDetailLayout = view.findViewById(R.id.lnl_sim_detail);
                            if (simDetailLayout != null) {
                                id = R.id.my_toolbar;
                                // The local is the AndroidX Toolbar; a platform Toolbar under this
                                // id fails the cast with ClassCastException.
                                Toolbar toolbar = view.findViewById(R.id.my_toolbar);
                                if (toolbar != null) {
                                    id = R.id.spr_sim_operators;
                                    Spinner simOperatorSpinner = view.findViewById(R.id.spr_sim_operators);
                                    if (simOperatorSpinner != null) {
                                        id = R.id.tv_sim_number;
                                        TextView simNumberLabel = view.findViewById(R.id.tv_sim_number);
                                        if (simNumberLabel != null) {
                                            id = R.id.tv_sim_operator;
                                            TextView simOperatorLabel = view.findViewById(R.id.tv_sim_operator);
                                            if (simOperatorLabel != null) {
                                                id = R.id.tv_vehicle_number;
                                                TextView vehicleNumberLabel = view.findViewById(R.id.tv_vehicle_number);
                                                if (vehicleNumberLabel != null) {
                                                    // The root must be a RelativeLayout; any other root
                                                    // type throws ClassCastException even though all
                                                    // children were found.
                                                    return new SimDetailAddBinding((RelativeLayout) view,
                                                            btnSave, driverNameEditText, remarkEditText,
                                                            simNumberEditText, vehicleNumberEditText, simDetailLayout,
                                                            toolbar, simOperatorSpinner, simNumberLabel,
                                                            simOperatorLabel, vehicleNumberLabel);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
