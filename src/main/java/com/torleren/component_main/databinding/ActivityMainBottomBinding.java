/*
 * Collects the views of the activity_main_bottom layout: a CoordinatorLayout top view, a
 * DisPagerView, a ConstraintLayout, a LinearLayout, an ImageSwitcher, a TextView and five
 * includes. Each include is wrapped in its own ItemMainBottomBarBinding, so callers reach an
 * include's inner views through that nested object rather than through this class. inflate builds
 * the tree and calls bind, which finds every id below the top view, binds the includes as it goes
 * and hands everything to the constructor. A missing id aborts with a NullPointerException that
 * names it.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.DisPagerView;

public final class ActivityMainBottomBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout clGoTop;

  @NonNull
  public final ConstraintLayout flBottomBar;

  /**
   * One of five fields of the same ItemMainBottomBarBinding type, each wrapping a different
   * include, so they are told apart only by field name.
   */
  @NonNull
  public final ItemMainBottomBarBinding includeAllCategory;

  @NonNull
  public final ItemMainBottomBarBinding includeLiveIndex;

  @NonNull
  public final ItemMainBottomBarBinding includeRecommend;

  @NonNull
  public final ItemMainBottomBarBinding includeTalkerSchool;

  @NonNull
  public final ItemMainBottomBarBinding includeVip;

  @NonNull
  public final ImageSwitcher isGoTop;

  @NonNull
  public final TextView tvGoTop;

  @NonNull
  public final DisPagerView vpContent;

  /**
   * Stores the five nested bindings exactly as bind built them; this class never rebinds them.
   */
  public ActivityMainBottomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout clGoTop, @NonNull ConstraintLayout flBottomBar,
      @NonNull ItemMainBottomBarBinding includeAllCategory,
      @NonNull ItemMainBottomBarBinding includeLiveIndex,
      @NonNull ItemMainBottomBarBinding includeRecommend,
      @NonNull ItemMainBottomBarBinding includeTalkerSchool,
      @NonNull ItemMainBottomBarBinding includeVip, @NonNull ImageSwitcher isGoTop,
      @NonNull TextView tvGoTop, @NonNull DisPagerView vpContent) {
    this.rootView = rootView;
    this.clGoTop = clGoTop;
    this.flBottomBar = flBottomBar;
    this.includeAllCategory = includeAllCategory;
    this.includeLiveIndex = includeLiveIndex;
    this.includeRecommend = includeRecommend;
    this.includeTalkerSchool = includeTalkerSchool;
    this.includeVip = includeVip;
    this.isGoTop = isGoTop;
    this.tvGoTop = tvGoTop;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's top view, never parent;
    // parent only lends layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBottomBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; a missing one is reported by name below.
    int id;
    // Lookups run top to bottom and stop at the first missing id, so includes after it are never
    // bound: if fl_bottomBar is absent, none of the five includes reach
    // ItemMainBottomBarBinding.bind.
    missingId: {
      id = R.id.cl_goTop;
      LinearLayout clGoTop = ViewBindings.findChildViewById(rootView, id);
      if (clGoTop == null) {
        break missingId;
      }

      id = R.id.fl_bottomBar;
      ConstraintLayout flBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBar == null) {
        break missingId;
      }

      id = R.id.include_allCategory;
      // An include is found as a plain View under its include id, then handed to
      // ItemMainBottomBarBinding.bind; anything that call throws leaves this method directly and
      // skips the missing-id message below.
      View includeAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (includeAllCategory == null) {
        break missingId;
      }
      ItemMainBottomBarBinding binding_includeAllCategory = ItemMainBottomBarBinding.bind(includeAllCategory);

      id = R.id.include_liveIndex;
      View includeLiveIndex = ViewBindings.findChildViewById(rootView, id);
      if (includeLiveIndex == null) {
        break missingId;
      }
      ItemMainBottomBarBinding binding_includeLiveIndex = ItemMainBottomBarBinding.bind(includeLiveIndex);

      id = R.id.include_recommend;
      View includeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (includeRecommend == null) {
        break missingId;
      }
      ItemMainBottomBarBinding binding_includeRecommend = ItemMainBottomBarBinding.bind(includeRecommend);

      id = R.id.include_talkerSchool;
      View includeTalkerSchool = ViewBindings.findChildViewById(rootView, id);
      if (includeTalkerSchool == null) {
        break missingId;
      }
      ItemMainBottomBarBinding binding_includeTalkerSchool = ItemMainBottomBarBinding.bind(includeTalkerSchool);

      id = R.id.include_vip;
      View includeVip = ViewBindings.findChildViewById(rootView, id);
      if (includeVip == null) {
        break missingId;
      }
      ItemMainBottomBarBinding binding_includeVip = ItemMainBottomBarBinding.bind(includeVip);

      id = R.id.is_goTop;
      ImageSwitcher isGoTop = ViewBindings.findChildViewById(rootView, id);
      if (isGoTop == null) {
        break missingId;
      }

      id = R.id.tv_goTop;
      TextView tvGoTop = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTop == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // findChildViewById takes its type from this assignment, so a view of another class under
      // vp_content throws ClassCastException here instead of the missing-id NullPointerException.
      DisPagerView vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The top view is cast only here, after every lookup, so a top view that is not a
      // CoordinatorLayout fails with ClassCastException even when all ids are present.
      return new ActivityMainBottomBinding((CoordinatorLayout) rootView, clGoTop, flBottomBar,
          binding_includeAllCategory, binding_includeLiveIndex, binding_includeRecommend,
          binding_includeTalkerSchool, binding_includeVip, isGoTop, tvGoTop, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
