/*
 * Collects the views of the fragment_live_speech_list layout: a ConstraintLayout top view, a
 * SwipeRefreshLayout, two RecyclerViews, two Space views, two ImageViews, a plain View and one
 * include wrapped in IncludeLiveSpeechCategoryBinding. inflate builds the tree and calls bind,
 * which looks up each id in order below the top view. The first missing id stops the lookups with
 * a NullPointerException naming it. rootView and baseListRoot end up as the same object, so
 * changes through either field affect one view.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.torleren.component_main.R;

public final class FragmentLiveSpeechListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView baseListRecyclerView;

  /**
   * Not looked up by id: bind fills it with the top view itself, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout baseListRoot;

  @NonNull
  public final SwipeRefreshLayout baseListSwipe;

  @NonNull
  public final Space guideBottom;

  @NonNull
  public final Space guideTop;

  @NonNull
  public final IncludeLiveSpeechCategoryBinding includeCategory;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final View vIndicatorBg;

  public FragmentLiveSpeechListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView baseListRecyclerView, @NonNull ConstraintLayout baseListRoot,
      @NonNull SwipeRefreshLayout baseListSwipe, @NonNull Space guideBottom,
      @NonNull Space guideTop, @NonNull IncludeLiveSpeechCategoryBinding includeCategory,
      @NonNull ImageView ivBottom, @NonNull ImageView ivTop, @NonNull RecyclerView rvIndicator,
      @NonNull View vIndicatorBg) {
    this.rootView = rootView;
    this.baseListRecyclerView = baseListRecyclerView;
    this.baseListRoot = baseListRoot;
    this.baseListSwipe = baseListSwipe;
    this.guideBottom = guideBottom;
    this.guideTop = guideTop;
    this.includeCategory = includeCategory;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.rvIndicator = rvIndicator;
    this.vIndicatorBg = vIndicatorBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSpeechListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveSpeechListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own top view; parent, if any, only lends
    // layout params, and attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_speech_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSpeechListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; a missing one is reported by name below.
    int id;
    missingId: {
      id = R.id.baseList_recyclerView;
      RecyclerView baseListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseListRecyclerView == null) {
        break missingId;
      }

      // The top view fills baseListRoot without any id lookup; because this cast runs after the
      // first lookup, a non-ConstraintLayout root with baseList_recyclerView present throws
      // ClassCastException here.
      ConstraintLayout baseListRoot = (ConstraintLayout) rootView;

      id = R.id.baseList_swipe;
      SwipeRefreshLayout baseListSwipe = ViewBindings.findChildViewById(rootView, id);
      if (baseListSwipe == null) {
        break missingId;
      }

      id = R.id.guide_bottom;
      Space guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Space guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.include_category;
      // The include is found as a plain View and then bound by
      // IncludeLiveSpeechCategoryBinding.bind; an exception from that call leaves this method
      // directly, bypassing the missing-id message.
      View includeCategory = ViewBindings.findChildViewById(rootView, id);
      if (includeCategory == null) {
        break missingId;
      }
      IncludeLiveSpeechCategoryBinding binding_includeCategory = IncludeLiveSpeechCategoryBinding.bind(includeCategory);

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_indicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.v_indicatorBg;
      View vIndicatorBg = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorBg == null) {
        break missingId;
      }

      // All nine lookups succeeded, and this repeated cast cannot fail because the same view
      // already passed the cast above.
      return new FragmentLiveSpeechListBinding((ConstraintLayout) rootView, baseListRecyclerView,
          baseListRoot, baseListSwipe, guideBottom, guideTop, binding_includeCategory, ivBottom,
          ivTop, rvIndicator, vIndicatorBg);
    }
    // id still holds the lookup that broke out, so with both iv_top and rv_indicator missing, the
    // message names iv_top, the earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
