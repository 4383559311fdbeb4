/*
 * RecyclerView that shows or hides a separate empty view whenever its adapter reports a full data
 * change. setAdapter moves one observer from the old adapter to the new one, and setEmptyView
 * stores the view and applies its state at once.
 */
package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {
  /**
   * Only onChanged is overridden, so item-range notifications do not update the empty view.
   */
  final AdapterDataObserver adapterObserver =
      new AdapterDataObserver() {
        @Override
        public void onChanged() {
          super.onChanged();
          updateEmptyView();
        }
      };
  View emptyView;

  public EmptyRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Zero items makes the empty view visible, and any item hides it; with no empty view set this
   * does nothing.
   */
  void updateEmptyView() {
    final Adapter adapter = getAdapter();
    if (emptyView != null && adapter != null) {
      emptyView.setVisibility(adapter.getItemCount() > 0 ? GONE : VISIBLE);
    }
  }

  @Override
  public void setAdapter(Adapter adapter) {
    final Adapter oldAdapter = getAdapter();
    // Unregistering stops the old adapter's changes from toggling this view's empty view.
    if (oldAdapter != null) {
      oldAdapter.unregisterAdapterDataObserver(adapterObserver);
    }
    super.setAdapter(adapter);
    if (adapter != null) {
      adapter.registerAdapterDataObserver(adapterObserver);
    }
  }

  public void setEmptyView(View view) {
    emptyView = view;
    updateEmptyView();
  }
}
