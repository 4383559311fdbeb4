/*
 * Binds a vehicle list screen whose root is a CoordinatorLayout, with a SwipeRefreshLayout, an
 * EmptyRecyclerView list and a horizontal filter bar of eight categories: all, idle, inactive,
 * nodata, overspeed, running, stop and unr. Each category appears three times in the layout, as an
 * fl container, a lbl label and a tv text view; the binding exposes the fl and tv views but not
 * the lbl ones. bind checks thirty child views in a fixed order and builds the object only after
 * all are found; otherwise it throws, naming the first missing id. getRoot returns the view given
 * to bind.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.view.EmptyRecyclerView;

public final class VehicleListFragmentBinding {
    /**
     * The same object that was passed to bind, cast to CoordinatorLayout; getRoot returns it.
     */
    private final CoordinatorLayout root;
    /**
     * One container per filter category, in the same order as the tv fields below; bind requires
     * all eight.
     */
    public final LinearLayout flAll;
    public final LinearLayout flIdle;
    public final LinearLayout flInactive;
    public final LinearLayout flNodata;
    public final LinearLayout flOverspeed;
    public final LinearLayout flRunning;
    public final LinearLayout flStop;
    public final LinearLayout flUnr;
    /**
     * Declared with the project's EmptyRecyclerView type, so the view under rv_vehicleList must be
     * that class or a subclass, or bind throws ClassCastException.
     */
    public final EmptyRecyclerView vehicleList;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Text views for the eight categories, matching flAll through flUnr one for one. The lbl views
     * with the same suffixes are separate and are not kept.
     */
    public final TextView tvAll;
    public final TextView tvIdle;
    public final TextView tvInactive;
    public final TextView tvNodata;
    public final TextView tvOverspeed;
    public final TextView tvRunning;
    public final TextView tvStop;
    public final TextView tvUnr;

    /**
     * Receives the root and all thirty found children in lookup order. bottomMenu, hsFilter, the
     * eight lbl labels, llFilter and the plain RecyclerView are accepted but not stored, so
     * nothing in this class exposes them.
     */
    private VehicleListFragmentBinding(CoordinatorLayout root, LinearLayout bottomMenu,
            LinearLayout flAll, LinearLayout flIdle, LinearLayout flInactive,
            LinearLayout flNodata, LinearLayout flOverspeed, LinearLayout flRunning,
            LinearLayout flStop, LinearLayout flUnr, HorizontalScrollView hsFilter,
            TextView lblAll, TextView lblIdle, TextView lblInactive,
            TextView lblNodata, TextView lblOverspeed, TextView lblRunning,
            TextView lblStop, TextView lblUnr, LinearLayout llFilter,
            RecyclerView recyclerView, EmptyRecyclerView vehicleList,
            SwipeRefreshLayout swipeRefreshLayout, TextView tvAll, TextView tvIdle,
            TextView tvInactive, TextView tvNodata, TextView tvOverspeed,
            TextView tvRunning, TextView tvStop, TextView tvUnr) {
        this.root = root;
        this.flAll = flAll;
        this.flIdle = flIdle;
        this.flInactive = flInactive;
        this.flNodata = flNodata;
        this.flOverspeed = flOverspeed;
        this.flRunning = flRunning;
        this.flStop = flStop;
        this.flUnr = flUnr;
        this.vehicleList = vehicleList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvAll = tvAll;
        this.tvIdle = tvIdle;
        this.tvInactive = tvInactive;
        this.tvNodata = tvNodata;
        this.tvOverspeed = tvOverspeed;
        this.tvRunning = tvRunning;
        this.tvStop = tvStop;
        this.tvUnr = tvUnr;
    }

    /**
     * Non-null for any instance, since bind reaches the constructor only after every lookup on
     * this view has succeeded and the cast has passed.
     */
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Looks up bottom_menu, the eight fl containers, hs_filter, the eight lbl labels, ll_filter,
     * recyclerView, rv_vehicleList, swipeRefreshLayout and then the eight tv views, in that order.
     * Changing the order changes only which id is reported when several are missing.
     */
    public static VehicleListFragmentBinding bind(View view) {
        // id is reassigned before every lookup, so after the first null result it still holds the
        // id that failed. The nested ifs then all fall through to the throw below without further
        // lookups.
        int id = R.id.bottom_menu;
        LinearLayout bottomMenu = view.findViewById(R.id.bottom_menu);
        if (bottomMenu != null) {
            // Each group of eight is checked in the category order all, idle, inactive, nodata,
            // overspeed, running, stop, unr; the lbl and tv groups below repeat that order.
            id = R.id.fl_all;
            LinearLayout flAll = view.findViewById(R.id.fl_all);
            if (flAll != null) {
                id = R.id.fl_idle;
                LinearLayout flIdle = view.findViewById(R.id.fl_idle);
                if (flIdle != null) {
                    id = R.id.fl_inactive;
                    LinearLayout flInactive = view.findViewById(R.id.fl_inactive);
                    if (flInactive != null) {
                        id = R.id.fl_nodata;
                        LinearLayout flNodata = view.findViewById(R.id.fl_nodata);
                        if (flNodata != null) {
                            id = R.id.fl_overspeed;
                            LinearLayout flOverspeed = view.findViewById(R.id.fl_overspeed);
                            if (flOverspeed != null) {
                                id = R.id.fl_running;
                                LinearLayout flRunning = view.findViewById(R.id.fl_running);
                                if (flRunning != null) {
                                    id = R.id.fl_stop;
                                    LinearLayout flStop = view.findViewById(R.id.fl_stop);
                                    if (flStop != null) {
                                        id = R.id.fl_unr;
                                        LinearLayout flUnr = view.findViewById(R.id.fl_unr);
                                        if (flUnr != null) {
                                            id = R.id.hs_filter;
                                            // The HorizontalScrollView must exist but is not kept;
                                            // a view of an unrelated class under this id throws
                                            // ClassCastException here.
                                            HorizontalScrollView hsFilter = view.findViewById(R.id.hs_filter);
                                            if (hsFilter != null) {
                                                id = R.id.lbl_all;
                                                // The eight lbl labels are required for bind to
                                                // succeed but are never exposed; code that needs
                                                // them has to look them up again from getRoot().
                                                TextView lblAll = view.findViewById(R.id.lbl_all);
                                                if (lblAll != null) {
                                                    id = R.id.lbl_idle;
                                                    TextView lblIdle = view.findViewById(R.id.lbl_idle);
                                                    if (lblIdle != null) {
                                                        id = R.id.lbl_inactive;
                                                        TextView lblInactive = view.findViewById(R.id.lbl_inactive);
                                                        if (lblInactive != null) {
                                                            id = R.id.lbl_nodata;
                                                            TextView lblNodata = view.findViewById(R.id.lbl_nodata);
                                                            if (lblNodata != null) {
                                                                id = R.id.lbl_overspeed;
                                                                TextView lblOverspeed = view.findViewById(R.id.lbl_overspeed);
                                                                if (lblOverspeed != null) {
                                                                    id = R.id.lbl_running;
                                                                    TextView lblRunning = view.findViewById(R.id.lbl_running);
                                                                    if (lblRunning != null) {
                                                                        id = R.id.lbl_stop;
                                                                        TextView lblStop = view.findViewById(R.id.lbl_stop);
                                                                        if (lblStop != null) {
                                                                            id = R.id.lbl_unr;
                                                                            TextView lblUnr = view.findViewById(R.id.lbl_unr);
                                                                            if (lblUnr != null) {
                                                                                id = R.id.ll_filter;
                                                                                LinearLayout llFilter = view.findViewById(R.id.ll_filter);
                                                                                if (llFilter != null) {
                                                                                    // Two list views are required: a plain RecyclerView
                                                                                    // under recyclerView and the EmptyRecyclerView under
                                                                                    // rv_vehicleList. Both must exist, but only the
                                                                                    // second becomes a field.
                                                                                    id = R.id.recyclerView;
                                                                                    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                                                                                    if (recyclerView != null) {
                                                                                        id = R.id.rv_vehicleList;
                                                                                        // Because the local is typed EmptyRecyclerView, a
                                                                                        // plain RecyclerView placed under rv_vehicleList
                                                                                        // fails with ClassCastException, not with the
                                                                                        // missing-view message.
                                                                                        EmptyRecyclerView vehicleList = view.findViewById(R.id.rv_vehicleList);
                                                                                        if (vehicleList != null) {
                                                                                            id = R.id.swipeRefreshLayout;
                                                                                            // This id is spelled swipeRefreshLayout, in mixed
                                                                                            // case unlike the underscore ids around it. Renaming
                                                                                            // it in the layout requires changing this R.id
                                                                                            // reference to match.
                                                                                            SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
                                                                                            if (swipeRefreshLayout != null) {
                                                                                                id = R.id.tv_all;
                                                                                                // Worked case: if all twenty-two views before it are
                                                                                                // present and tv_all is missing, id holds
                                                                                                // R.id.tv_all when control leaves the nesting, and
                                                                                                // tv_idle through tv_unr are never looked up.
                                                                                                TextView tvAll = view.findViewById(R.id.tv_all);
                                                                                                if (tvAll != null) {
                                                                                                    id = R.id.tv_idle;
                                                                                                    TextView tvIdle = view.findViewById(R.id.tv_idle);
                                                                                                    if (tvIdle != null) {
                                                                                                        id = R.id.tv_inactive;
                                                                                                        TextView tvInactive = view.findViewById(R.id.tv_inactive);
                                                                                                        if (tvInactive != null) {
                                                                                                            id = R.id.tv_nodata;
                                                                                                            TextView tvNodata = view.findViewById(R.id.tv_nodata);
                                                                                                            if (tvNodata != null) {
                                                                                                                id = R.id.tv_overspeed;
                                                                                                                TextView tvOverspeed = view.findViewById(R.id.tv_overspeed);
                                                                                                                if (tvOverspeed != null) {
                                                                                                                    id = R.id.tv_running;
                                                                                                                    TextView tvRunning = view.findViewById(R.id.tv_running);
                                                                                                                    if (tvRunning != null) {
                                                                                                                        id = R.id.tv_stop;
                                                                                                                        TextView tvStop = view.findViewById(R.id.tv_stop);
                                                                                                                        if (tvStop != null) {
                                                                                                                            id = R.id.tv_unr;
                                                                                                                            TextView tvUnr = view.findViewById(R.id.tv_unr);
                                                                                                                            if (tvUnr != null) {
                                                                                                                                // The view is cast to CoordinatorLayout only here,
                                                                                                                                // after all thirty children are found; a different
                                                                                                                                // root type throws ClassCastException instead of the
                                                                                                                                // missing-view error.
                                                                                                                                return new VehicleListFragmentBinding((CoordinatorLayout) view, bottomMenu,
                                                                                                                                        flAll, flIdle, flInactive, flNodata, flOverspeed,
                                                                                                                                        flRunning, flStop, flUnr, hsFilter, lblAll, lblIdle,
                                                                                                                                        lblInactive, lblNodata, lblOverspeed, lblRunning,
                                                                                                                                        lblStop, lblUnr, llFilter, recyclerView,
                                                                                                                                        vehicleList, swipeRefreshLayout, tvAll, tvIdle,
                                                                                                                                        tvInactive, tvNodata, tvOverspeed, tvRunning,
                                                                                                                                        tvStop, tvUnr);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing id to its full resource name in package:type/entry form, so the
        // message names the missing view, for example one ending in id/tv_all. getResourceName
        // throws Resources.NotFoundException if the id cannot be resolved, but every id here comes
        // from R.
        String resourceName = view.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException with this message. Nothing is
        // returned in that case, so callers never see a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
