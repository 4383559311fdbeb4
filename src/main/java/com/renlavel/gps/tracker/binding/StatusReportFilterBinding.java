/*
 * Binds a report filter layout that has a title, from and to date and time fields, a range
 * spinner, OK and cancel images, and a RecyclerView. bind looks up twenty child views in one fixed
 * order and builds the binding only if all are present; otherwise it throws, naming the first
 * missing id. The binding keeps the root, the four date and time text views, the two images, the
 * title, its separator and the RecyclerView. The rest must exist but cannot be reached afterwards.
 * Every field is final and set once in the constructor.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;

public final class StatusReportFilterBinding {
    /**
     * Returned by getRoot; it is the same view that bind received, cast to RelativeLayout.
     */
    private final RelativeLayout root;
    /**
     * The from and to values are split into four text views, a date and a time for each end. The
     * filter_date_from and filter_date_to labels beside them are checked by bind but not kept.
     */
    public final TextView filterDateFromDate;
    public final TextView filterDateFromTime;
    public final TextView filterDateToDate;
    public final TextView filterDateToTime;
    /**
     * Cancel and OK are typed as ImageView, so a view under these ids that does not derive from
     * ImageView fails in bind with ClassCastException.
     */
    public final ImageView filterCancelButton;
    public final ImageView filterOkButton;
    public final TextView filterTitle;
    /**
     * Typed as plain View, so any widget class under this id satisfies bind; only its presence is
     * checked.
     */
    public final View filterTitleSeparator;
    public final RecyclerView statusReportRecyclerView;

    /**
     * Receives the root and all twenty found children in lookup order. The spinner, the range and
     * type views, the middle image and the several layouts are dropped after construction.
     */
    private StatusReportFilterBinding(RelativeLayout root, LinearLayout filterButtonLayout,
            TextView filterDateFrom, TextView filterDateFromDate,
            TextView filterDateFromTime, TextView filterDateTo,
            TextView filterDateToDate, TextView filterDateToTime,
            TextView filterRange, RelativeLayout filterRangeLayout,
            ImageView filterCancelButton, ImageView filterOkButton,
            TextView filterTitle, LinearLayout filterTitleLayout,
            View filterTitleSeparator, TextView filterType, ImageView middle,
            RelativeLayout topLayout, RelativeLayout typeLayout,
            Spinner rangeSpinner, RecyclerView statusReportRecyclerView) {
        this.root = root;
        this.filterDateFromDate = filterDateFromDate;
        this.filterDateFromTime = filterDateFromTime;
        this.filterDateToDate = filterDateToDate;
        this.filterDateToTime = filterDateToTime;
        this.filterCancelButton = filterCancelButton;
        this.filterOkButton = filterOkButton;
        this.filterTitle = filterTitle;
        this.filterTitleSeparator = filterTitleSeparator;
        this.statusReportRecyclerView = statusReportRecyclerView;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * findViewById searches the given view and its whole subtree, so these ids may sit at any
     * depth. If an id occurs more than once, the first match the search reaches is used.
     */
    public static StatusReportFilterBinding bind(View view) {
        // id always holds the resource id of the lookup in progress. When one returns null, the
        // nested ifs fall through to the throw with that id unchanged.
        int id = R.id.filter_button_layout;
        LinearLayout filterButtonLayout = view.findViewById(R.id.filter_button_layout);
        if (filterButtonLayout != null) {
            id = R.id.filter_date_from;
            TextView filterDateFrom = view.findViewById(R.id.filter_date_from);
            if (filterDateFrom != null) {
                id = R.id.filter_date_from_date;
                TextView filterDateFromDate = view.findViewById(R.id.filter_date_from_date);
                if (filterDateFromDate != null) {
                    id = R.id.filter_date_from_time;
                    TextView filterDateFromTime = view.findViewById(R.id.filter_date_from_time);
                    if (filterDateFromTime != null) {
                        id = R.id.filter_date_to;
                        TextView filterDateTo = view.findViewById(R.id.filter_date_to);
                        if (filterDateTo != null) {
                            id = R.id.filter_date_to_date;
                            TextView filterDateToDate = view.findViewById(R.id.filter_date_to_date);
                            if (filterDateToDate != null) {
                                id = R.id.filter_date_to_time;
                                TextView filterDateToTime = view.findViewById(R.id.filter_date_to_time);
                                if (filterDateToTime != null) {
                                    id = R.id.filter_range;
                                    TextView filterRange = view.findViewById(R.id.filter_range);
                                    if (filterRange != null) {
                                        id = R.id.filter_range_layout;
                                        RelativeLayout filterRangeLayout = view.findViewById(R.id.filter_range_layout);
                                        if (filterRangeLayout != null) {
                                            id = R.id.filter_report_cancel;
                                            ImageView filterCancelButton = view.findViewById(R.id.filter_report_cancel);
                                            if (filterCancelButton != null) {
                                                id = R.id.filter_report_ok;
                                                ImageView filterOkButton = view.findViewById(R.id.filter_report_ok);
                                                if (filterOkButton != null) {
                                                    id = R.id.filter_title;
                                                    TextView filterTitle = view.findViewById(R.id.filter_title);
                                                    if (filterTitle != null) {
                                                        id = R.id.filter_title_layout;
                                                        LinearLayout filterTitleLayout = view.findViewById(R.id.filter_title_layout);
                                                        if (filterTitleLayout != null) {
                                                            id = R.id.filter_title_separator;
                                                            View filterTitleSeparator = view.findViewById(R.id.filter_title_separator);
                                                            if (filterTitleSeparator != null) {
                                                                id = R.id.filter_type;
                                                                TextView filterType = view.findViewById(R.id.filter_type);
                                                                if (filterType != null) {
                                                                    // The id named middle is required like every other,
                                                                    // although the binding keeps no field for it.
                                                                    id = R.id.middle;
                                                                    ImageView middle = view.findViewById(R.id.middle);
                                                                    if (middle != null) {
                                                                        id = R.id.rl_top;
                                                                        RelativeLayout topLayout = view.findViewById(R.id.rl_top);
                                                                        if (topLayout != null) {
                                                                            id = R.id.rl_type;
                                                                            RelativeLayout typeLayout = view.findViewById(R.id.rl_type);
                                                                            if (typeLayout != null) {
                                                                                // For example, if every view up to rl_type is
                                                                                // present but spnr_range is missing, id is
                                                                                // R.id.spnr_range when control leaves the nesting,
                                                                                // and the RecyclerView after it is never looked up.
                                                                                id = R.id.spnr_range;
                                                                                Spinner rangeSpinner = view.findViewById(R.id.spnr_range);
                                                                                if (rangeSpinner != null) {
                                                                                    id = R.id.status_report_recyclerView;
                                                                                    RecyclerView statusReportRecyclerView = view.findViewById(R.id.status_report_recyclerView);
                                                                                    if (statusReportRecyclerView != null) {
                                                                                        // The root cast throws ClassCastException if the
                                                                                        // view passed to bind is not a RelativeLayout.
                                                                                        return new StatusReportFilterBinding((RelativeLayout) view,
                                                                                                filterButtonLayout, filterDateFrom,
                                                                                                filterDateFromDate, filterDateFromTime,
                                                                                                filterDateTo, filterDateToDate,
                                                                                                filterDateToTime, filterRange,
                                                                                                filterRangeLayout, filterCancelButton,
                                                                                                filterOkButton, filterTitle,
                                                                                                filterTitleLayout, filterTitleSeparator,
                                                                                                filterType, middle, topLayout,
                                                                                                typeLayout, rangeSpinner,
                                                                                                statusReportRecyclerView);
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
        // Reached only after a null lookup. getResourceName throws Resources.NotFoundException
        // instead of returning if id cannot be resolved, but every id here comes from R.
        String resourceName = view.getResources().getResourceName(id);
        // The message joins the fixed prefix with the full resource name, for example a name
        // ending in id/spnr_range.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
