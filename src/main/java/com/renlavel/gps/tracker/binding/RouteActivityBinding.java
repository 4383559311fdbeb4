/*
 * Binds the route screen, whose root is a DrawerLayout, to typed view references, including three
 * nested bindings for included sub-layouts. inflate builds route_activity and hands its root to
 * bind. bind checks the required ids in a fixed order, binding each included sub-layout through
 * its own class as soon as that container is found. It throws, naming the first missing id, if any
 * lookup fails. The one root view serves both as the private root returned by getRoot and as the
 * public drawerLayout field.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;

public final class RouteActivityBinding {
  @NonNull
  private final DrawerLayout root;

  /**
   * Holds the result of RoutePaceControlBinding.bind on the view found at btm_view; the bar's
   * icons and seek bar are reached through its fields.
   */
  @NonNull
  public final RoutePaceControlBinding btmView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView btnRedirectView;

  @NonNull
  public final ImageView btnTripSummary;

  @NonNull
  public final TextView btnView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etOverspeedRange;

  @NonNull
  public final EditText etStoppageRange;

  @NonNull
  public final ImageView ivFilterStoppageOverspeed;

  @NonNull
  public final ImageView ivSatellite;

  /**
   * Holds the result of TripStatsBinding.bind on the view found at ll_top.
   */
  @NonNull
  public final TripStatsBinding llTop;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout rlForLabelsAndEdts;

  @NonNull
  public final RelativeLayout rlForStoppageOverspeed;


  /**
   * Holds the result of StoppageItemBinding.bind on the view found at stoppage_bottom_sheet.
   */
  @NonNull
  public final StoppageItemBinding stoppageBottomSheet;


  @NonNull
    public final RecyclerView tripSummaryRecyclerView;


  /**
   * Parameters follow bind's lookup order. The three lnl containers, tripSummaryLayout,
   * tripSummaryToolbar and the two range labels must exist for bind to succeed, but no field here
   * refers to them.
   */
  private RouteActivityBinding(@NonNull DrawerLayout root, @NonNull RoutePaceControlBinding btmView,
      @NonNull TextView btnClose, @NonNull ImageView btnRedirectView, @NonNull ImageView btnTripSummary,
      @NonNull TextView btnView, @NonNull DrawerLayout drawerLayout, @NonNull EditText etOverspeedRange,
      @NonNull EditText etStoppageRange, @NonNull ImageView ivFilterStoppageOverspeed,
      @NonNull ImageView ivSatellite, @NonNull TripStatsBinding llTop, @NonNull LinearLayout lnlForEtViews,
      @NonNull LinearLayout lnlForImagesViews, @NonNull LinearLayout lnlForLables,
      @NonNull Toolbar myToolbar, @NonNull RelativeLayout rlForLabelsAndEdts,
      @NonNull RelativeLayout rlForStoppageOverspeed, @NonNull StoppageItemBinding stoppageBottomSheet,
      @NonNull RelativeLayout tripSummaryLayout, @NonNull RecyclerView tripSummaryRecyclerView,
      @NonNull TextView tripSummaryToolbar, @NonNull TextView tvOverspeedRange,
      @NonNull TextView tvStoppageRange) {
    this.root = root;
    this.btmView = btmView;
    this.btnClose = btnClose;
    this.btnRedirectView = btnRedirectView;
    this.btnTripSummary = btnTripSummary;
    this.btnView = btnView;
    this.drawerLayout = drawerLayout;
    this.etOverspeedRange = etOverspeedRange;
    this.etStoppageRange = etStoppageRange;
    this.ivFilterStoppageOverspeed = ivFilterStoppageOverspeed;
    this.ivSatellite = ivSatellite;
    this.llTop = llTop;
    this.myToolbar = myToolbar;
    this.rlForLabelsAndEdts = rlForLabelsAndEdts;
    this.rlForStoppageOverspeed = rlForStoppageOverspeed;
    this.stoppageBottomSheet=stoppageBottomSheet;
    this.tripSummaryRecyclerView = tripSummaryRecyclerView;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static RouteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent's type
    // while leaving attachment to the explicit addView below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.route_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout that lacks a required view is already attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static RouteActivityBinding bind(@NonNull View rootView) {
    // Leaving this block means a required view was not found.
    int id;
    // Each break leaves id set to the id that failed, which the code after this block turns into
    // the exception message.
    missingId: {
      id = R.id.btm_view;
      View btmView = rootView.findViewById(id);
      if (btmView == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup here. So a btm_view sub-layout missing one of
      // its own views throws from RoutePaceControlBinding with that view's id, even if views later
      // in this method are also absent.
      RoutePaceControlBinding btmViewBinding = RoutePaceControlBinding.bind(btmView);

      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_redirect_view;
      ImageView btnRedirectView = rootView.findViewById(id);
      if (btnRedirectView == null) {
        break missingId;
      }

      id = R.id.btn_trip_summary;
      ImageView btnTripSummary = rootView.findViewById(id);
      if (btnTripSummary == null) {
        break missingId;
      }

      id = R.id.btn_view;
      TextView btnView = rootView.findViewById(id);
      if (btnView == null) {
        break missingId;
      }

      // The drawer is the root itself, so no lookup is needed. The cast throws ClassCastException
      // if the root is not a DrawerLayout, but only once the four preceding views have been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_overspeed_range;
      EditText etOverspeedRange = rootView.findViewById(id);
      if (etOverspeedRange == null) {
        break missingId;
      }

      id = R.id.et_stoppage_range;
      EditText etStoppageRange = rootView.findViewById(id);
      if (etStoppageRange == null) {
        break missingId;
      }

      id = R.id.iv_filter_stoppage_overspeed;
      ImageView ivFilterStoppageOverspeed = rootView.findViewById(id);
      if (ivFilterStoppageOverspeed == null) {
        break missingId;
      }

      id = R.id.iv_satellite;
      ImageView ivSatellite = rootView.findViewById(id);
      if (ivSatellite == null) {
        break missingId;
      }

      id = R.id.ll_top;
      View llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }
      // Like btm_view, the ll_top sub-layout is bound here in the middle of the sequence, so its
      // own failures surface before the lookups that follow.
      TripStatsBinding llTopBinding = TripStatsBinding.bind(llTop);

      id = R.id.lnl_for_et_views;
      LinearLayout lnlForEtViews = rootView.findViewById(id);
      if (lnlForEtViews == null) {
        break missingId;
      }

      id = R.id.lnl_for_images_views;
      LinearLayout lnlForImagesViews = rootView.findViewById(id);
      if (lnlForImagesViews == null) {
        break missingId;
      }

      id = R.id.lnl_for_lables;
      LinearLayout lnlForLables = rootView.findViewById(id);
      if (lnlForLables == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.rl_for_lables_and_edts;
      RelativeLayout rlForLabelsAndEdts = rootView.findViewById(id);
      if (rlForLabelsAndEdts == null) {
        break missingId;
      }

      id = R.id.rl_for_stoppage_overspeed;
      RelativeLayout rlForStoppageOverspeed = rootView.findViewById(id);
      if (rlForStoppageOverspeed == null) {
        break missingId;
      }

      id = R.id.stoppage_bottom_sheet;
      View stoppageBottomSheet=rootView.findViewById(id);
      if(stoppageBottomSheet==null){
        break missingId;
      }
      // The bottom sheet sub-layout is bound as soon as its container is found, before the trip
      // summary views are checked.
      StoppageItemBinding stoppageBottomSheetBinding=StoppageItemBinding.bind(stoppageBottomSheet);


      id = R.id.trip_summary_layout;
      RelativeLayout tripSummaryLayout = rootView.findViewById(id);
      if (tripSummaryLayout == null) {
        break missingId;
      }

      id = R.id.trip_summary_recyclerview;
      RecyclerView tripSummaryRecyclerView = rootView.findViewById(id);
      if (tripSummaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.trip_summary_toolbar;
      TextView tripSummaryToolbar = rootView.findViewById(id);
      if (tripSummaryToolbar == null) {
        break missingId;
      }

      id = R.id.tv_overspeed_range;
      TextView tvOverspeedRange = rootView.findViewById(id);
      if (tvOverspeedRange == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_range;
      TextView tvStoppageRange = rootView.findViewById(id);
      if (tvStoppageRange == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object as drawerLayout; getRoot() and the
      // drawerLayout field therefore refer to one view.
      return new RouteActivityBinding((DrawerLayout) rootView, btmViewBinding, btnClose,
          btnRedirectView, btnTripSummary, btnView, drawerLayout, etOverspeedRange,
          etStoppageRange, ivFilterStoppageOverspeed, ivSatellite, llTopBinding, lnlForEtViews,
          lnlForImagesViews, lnlForLables, myToolbar, rlForLabelsAndEdts, rlForStoppageOverspeed,
          stoppageBottomSheetBinding,tripSummaryLayout, tripSummaryRecyclerView, tripSummaryToolbar, tvOverspeedRange,
          tvStoppageRange);
    }
    // Names the failed id by its resource name, so the message points at the exact entry in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
