/*
 * Holds the views of the item_growth_header layout: a ConstraintLayout root with four TextViews, a
 * LineChart and a Space. The inflate methods create the tree and pass the root to bind. bind finds
 * the six children in a fixed order, throws on the first one missing, and builds the binding. bind
 * only finds the chart and sets no data, axes or styling on it, so those are left to the caller.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.torleren.component_list.R;

public final class ItemGrowthHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvNumberCount;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final LineChart vChart;

  /**
   * Space draws nothing and only takes up room. A layout with a different view class under v_div
   * would make bind throw ClassCastException.
   */
  @NonNull
  public final Space vDiv;

  public ItemGrowthHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContentTitle, @NonNull TextView tvNumberCount,
      @NonNull TextView tvSummary, @NonNull TextView tvTimeCount, @NonNull LineChart vChart,
      @NonNull Space vDiv) {
    this.rootView = rootView;
    this.tvContentTitle = tvContentTitle;
    this.tvNumberCount = tvNumberCount;
    this.tvSummary = tvSummary;
    this.tvTimeCount = tvTimeCount;
    this.vChart = vChart;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrowthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params, so its layout_width and
    // layout_height are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrowthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind receives the ConstraintLayout root. The addView below
    // throws a NullPointerException if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.item_growth_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrowthHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_contentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_numberCount;
      TextView tvNumberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCount == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_timeCount;
      TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.v_chart;
      // The assignment requires the view under v_chart to be a LineChart, or it throws
      // ClassCastException.
      LineChart vChart = ViewBindings.findChildViewById(rootView, id);
      if (vChart == null) {
        break missingId;
      }

      id = R.id.v_div;
      Space vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemGrowthHeaderBinding((ConstraintLayout) rootView, tvContentTitle,
          tvNumberCount, tvSummary, tvTimeCount, vChart, vDiv);
    }
    // For example, if tv_numberCount is absent, tv_contentTitle is found first, then the search
    // stops, and the message names tv_numberCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
