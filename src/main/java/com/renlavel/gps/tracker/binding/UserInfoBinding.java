/*
 * Binds a LinearLayout-rooted view holding a select-all checkbox, its text label and a
 * RecyclerView. bind looks up the three children in order and throws, naming the first missing id,
 * so all three fields are non-null in any returned instance. The root itself is not kept.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;

public final class UserInfoBinding {
    public final CheckBox cbAllSelected;
    public final TextView tvAllSelected;
    public final RecyclerView userInfoRecyclerView;

    private UserInfoBinding(LinearLayout rootView, CheckBox cbAllSelected,
            TextView tvAllSelected, RecyclerView userInfoRecyclerView) {
        this.cbAllSelected = cbAllSelected;
        this.tvAllSelected = tvAllSelected;
        this.userInfoRecyclerView = userInfoRecyclerView;
    }

    /**
     * If cb_all_selected_view is found but tv_all_selected_view is not, id holds the latter and
     * the message names it; the RecyclerView is then never looked up.
     */
    public static UserInfoBinding bind(View view) {
        int id = R.id.cb_all_selected_view;
        CheckBox cbAllSelected = view.findViewById(R.id.cb_all_selected_view);
        if (cbAllSelected != null) {
            id = R.id.tv_all_selected_view;
            TextView tvAllSelected = view.findViewById(R.id.tv_all_selected_view);
            if (tvAllSelected != null) {
                id = R.id.user_info_recyclerView;
                RecyclerView userInfoRecyclerView = view.findViewById(R.id.user_info_recyclerView);
                if (userInfoRecyclerView != null) {
                    return new UserInfoBinding((LinearLayout) view, cbAllSelected, tvAllSelected,
                            userInfoRecyclerView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
