package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * Holds the views of fragment_main_v9_collapsed_search_bar, including a nested binding for the
 * included search bar. The root must be a CoordinatorLayout, or the final cast throws.
 */
public final class FragmentMainV9CollapsedSearchBarBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView baseListRecyclerView;

  @NonNull
  public final ConstraintLayout baseListRoot;

  @NonNull
  public final SwipeRefreshLayout baseListSwipe;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout flSticky;

  @NonNull
  public final ItemMainV9SearchBinding includeSearch;

  @NonNull
  public final OutlineClipImageView ivHeaderImg;

  @NonNull
  public final ImageView ivIcon;

  public FragmentMainV9CollapsedSearchBarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView baseListRecyclerView,
      @NonNull ConstraintLayout baseListRoot, @NonNull SwipeRefreshLayout baseListSwipe,
      @NonNull FixCollapsingToolbarLayout collapsingToolbarLayout, @NonNull FrameLayout flSticky,
      @NonNull ItemMainV9SearchBinding includeSearch, @NonNull OutlineClipImageView ivHeaderImg,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.baseListRecyclerView = baseListRecyclerView;
    this.baseListRoot = baseListRoot;
    this.baseListSwipe = baseListSwipe;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.flSticky = flSticky;
    this.includeSearch = includeSearch;
    this.ivHeaderImg = ivHeaderImg;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainV9CollapsedSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainV9CollapsedSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, and bind
    // depends on that. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_main_v9_collapsed_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainV9CollapsedSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view. When the block is left by
    // break, id holds that view's id, so the exception names it. Views found before it are
    // dropped.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.baseList_recyclerView;
      RecyclerView baseListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseListRecyclerView == null) {
        break missingId;
      }

      id = R.id.baseList_root;
      ConstraintLayout baseListRoot = ViewBindings.findChildViewById(rootView, id);
      if (baseListRoot == null) {
        break missingId;
      }

      id = R.id.baseList_swipe;
      SwipeRefreshLayout baseListSwipe = ViewBindings.findChildViewById(rootView, id);
      if (baseListSwipe == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      FixCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.fl_sticky;
      FrameLayout flSticky = ViewBindings.findChildViewById(rootView, id);
      if (flSticky == null) {
        break missingId;
      }

      id = R.id.include_search;
      // Looked up as a plain View because the type of the include's root belongs to the other
      // layout.
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before iv_headerImg and iv_icon are looked
      // up.
      ItemMainV9SearchBinding binding_includeSearch = ItemMainV9SearchBinding.bind(includeSearch);

      id = R.id.iv_headerImg;
      OutlineClipImageView ivHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new FragmentMainV9CollapsedSearchBarBinding((CoordinatorLayout) rootView, appBar,
          baseListRecyclerView, baseListRoot, baseListSwipe, collapsingToolbarLayout, flSticky,
          binding_includeSearch, ivHeaderImg, ivIcon);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
