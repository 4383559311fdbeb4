/*
 * Wraps an already inflated column header whose root must be a FrameLayout, exposing that root as
 * headerLayout beside its required column_header_textView child; bind is the only way to build
 * one.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.trackntalk.gps.R;

public final class FuelReportTableViewColumnHeaderBinding {
  /**
   * Holds the same object as headerLayout; it has no getter, so callers reach the root through
   * headerLayout.
   */
  private final FrameLayout rootView;

  public final FrameLayout headerLayout;

  public final TextView columnHeaderTextView;

  private FuelReportTableViewColumnHeaderBinding(FrameLayout rootView, FrameLayout rootView2,
      TextView columnHeaderTextView) {
    this.rootView = rootView;
    this.headerLayout = rootView2;
    this.columnHeaderTextView = columnHeaderTextView;
  }

  public static FuelReportTableViewColumnHeaderBinding bind(View rootView) {
    FrameLayout rootView2 = (FrameLayout) rootView;

    int id = R.id.column_header_textView;
    TextView columnHeaderTextView = rootView.findViewById(id);
    // A missing child throws here rather than leaving the field null.
    if (columnHeaderTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FuelReportTableViewColumnHeaderBinding(rootView2, rootView2, columnHeaderTextView);
  }
}
