/*
 * Binds an inflated share dialog layout. bind looks up fourteen ids in a fixed order: the title
 * layout and separator, the radio group and its five options, the button row, the cancel and ok
 * images and two text views. It throws a NullPointerException naming the first one missing. Only
 * the separator, the radio group, both buttons and the share_title text are kept. The other views
 * must exist but are dropped, and the root is not stored.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class ShareReportBinding {
    /**
     * View found under filter_title_separator.
     */
    public final View titleSeparator;

    /**
     * RadioGroup found under radio_group. The five RadioButtons looked up in bind are not kept, so
     * a choice is read through this group, for example by its checked id.
     */
    public final RadioGroup radioGroup;

    /**
     * ImageView found under share_report_cancel.
     */
    public final ImageView shareCancelButton;

    /**
     * ImageView found under share_report_ok.
     */
    public final ImageView shareOkButton;

    /**
     * TextView found under share_title; the tv_share_text view is checked in bind but not stored.
     */
    public final TextView shareTitle;

    /**
     * rootView and nine other parameters are ignored. They only had to be non-null for bind to
     * reach this call.
     */
    private ShareReportBinding(
            RelativeLayout rootView,
            LinearLayout filterTitleLayout,
            View titleSeparator,
            RadioGroup radioGroup,
            RadioButton alwaysOption,
            RadioButton oneDayOption,
            RadioButton oneHourOption,
            RadioButton oneWeekOption,
            RadioButton twelveHoursOption,
            RelativeLayout buttonContainer,
            LinearLayout shareOptionsLayout,
            ImageView shareCancelButton,
            ImageView shareOkButton,
            TextView shareTitle,
            TextView titleText
    ) {
        this.titleSeparator = titleSeparator;
        this.radioGroup = radioGroup;
        this.shareCancelButton = shareCancelButton;
        this.shareOkButton = shareOkButton;
        this.shareTitle = shareTitle;
    }


    @NonNull
    public static ShareReportBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the id that failed. Example: if
        // radio_one_week is missing, the first six lookups succeed, id is left at
        // R.id.radio_one_week, and the throw reports it. Later ids are never looked up.
        missingId:
        {
            id = R.id.filter_title_layout;
            LinearLayout filterTitleLayout = rootView.findViewById(id);
            if (filterTitleLayout == null) {
                break missingId;
            }

            id = R.id.filter_title_separator;
            View titleSeparator = rootView.findViewById(id);
            if (titleSeparator == null) {
                break missingId;
            }

            // The RadioGroup is checked before its options, so a missing group is reported ahead
            // of any missing RadioButton.
            id = R.id.radio_group;
            RadioGroup radioGroup = rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.radio_once;
            RadioButton alwaysOption = rootView.findViewById(id);
            if (alwaysOption == null) {
                break missingId;
            }

            id = R.id.radio_one_day;
            RadioButton oneDayOption = rootView.findViewById(id);
            if (oneDayOption == null) {
                break missingId;
            }

            id = R.id.radio_one_hr;
            RadioButton oneHourOption = rootView.findViewById(id);
            if (oneHourOption == null) {
                break missingId;
            }

            id = R.id.radio_one_week;
            RadioButton oneWeekOption = rootView.findViewById(id);
            if (oneWeekOption == null) {
                break missingId;
            }

            id = R.id.radio_twelve_hr;
            RadioButton twelveHoursOption = rootView.findViewById(id);
            if (twelveHoursOption == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout buttonContainer = rootView.findViewById(id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.share_button_layout;
            LinearLayout shareOptionsLayout = rootView.findViewById(id);
            if (shareOptionsLayout == null) {
                break missingId;
            }

            id = R.id.share_report_cancel;
            ImageView shareCancelButton = rootView.findViewById(id);
            if (shareCancelButton == null) {
                break missingId;
            }

            id = R.id.share_report_ok;
            ImageView shareOkButton = rootView.findViewById(id);
            if (shareOkButton == null) {
                break missingId;
            }

            id = R.id.share_title;
            TextView shareTitle = rootView.findViewById(id);
            if (shareTitle == null) {
                break missingId;
            }

            id = R.id.tv_share_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even though
            // the constructor then discards the root.
            return new ShareReportBinding((RelativeLayout) rootView, filterTitleLayout, titleSeparator,
                    radioGroup, alwaysOption, oneDayOption, oneHourOption, oneWeekOption,
                    twelveHoursOption, buttonContainer, shareOptionsLayout, shareCancelButton, shareOkButton, shareTitle,
                    titleText);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
