// Stand-in for TableView (>= 0.8.9) AbstractViewHolder (library not served): base of the app's
// cell/header holders, only the (View) constructor is used.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    public AbstractViewHolder(View itemView) { super(itemView); }
}
