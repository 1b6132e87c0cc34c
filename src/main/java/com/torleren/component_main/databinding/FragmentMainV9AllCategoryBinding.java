/*
 * Collects the views of the fragment_main_v9_all_category layout: a CoordinatorLayout top view
 * plus an AppBarLayout, a collapsing toolbar layout, a Toolbar, a GridLayout, a LinearLayout, two
 * image views, a ConstraintLayout, a SwipeRefreshLayout, a RecyclerView and one include wrapped in
 * ItemMainV9SearchBinding. inflate builds the tree and passes the top view to bind. bind finds
 * eleven ids beneath it in a fixed order, binds the include as it goes and hands the views to the
 * constructor. The first id not found stops the lookups and raises a NullPointerException naming
 * that id.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class FragmentMainV9AllCategoryBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView baseListRecyclerView;

  /**
   * This is a separate ConstraintLayout found by the baseList_root id, not the top view, so
   * rootView and baseListRoot are distinct objects.
   */
  @NonNull
  public final ConstraintLayout baseListRoot;

  @NonNull
  public final SwipeRefreshLayout baseListSwipe;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final GridLayout glCategory;

  /**
   * Nested binding for the include_search view; its inner views are reached through it, not
   * through fields of this class.
   */
  @NonNull
  public final ItemMainV9SearchBinding includeSearch;

  @NonNull
  public final OutlineClipImageView ivHeaderImg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each argument unchecked, so a binding built here directly, not through bind, carries no
   * guarantee that its views belong to one tree.
   */
  public FragmentMainV9AllCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView baseListRecyclerView,
      @NonNull ConstraintLayout baseListRoot, @NonNull SwipeRefreshLayout baseListSwipe,
      @NonNull FixCollapsingToolbarLayout collapsingToolbarLayout, @NonNull GridLayout glCategory,
      @NonNull ItemMainV9SearchBinding includeSearch, @NonNull OutlineClipImageView ivHeaderImg,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llCategory, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.baseListRecyclerView = baseListRecyclerView;
    this.baseListRoot = baseListRoot;
    this.baseListSwipe = baseListSwipe;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.glCategory = glCategory;
    this.includeSearch = includeSearch;
    this.ivHeaderImg = ivHeaderImg;
    this.ivIcon = ivIcon;
    this.llCategory = llCategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainV9AllCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainV9AllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's top view even when parent is
    // given; parent then only lends layout params, and it must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_main_v9_all_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainV9AllCategoryBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; a missing one is reported by name below.
    int id;
    // Order matters only for reporting: with both gl_category and toolbar absent, the lookups stop
    // at gl_category and that is the id named.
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

      id = R.id.gl_category;
      GridLayout glCategory = ViewBindings.findChildViewById(rootView, id);
      if (glCategory == null) {
        break missingId;
      }

      id = R.id.include_search;
      // The include is found as a plain View and only then bound; an exception from
      // ItemMainV9SearchBinding.bind leaves this method directly, without the missing-id message.
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      ItemMainV9SearchBinding binding_includeSearch = ItemMainV9SearchBinding.bind(includeSearch);

      id = R.id.iv_headerImg;
      // The type comes from the assignment, so a view of another class under iv_headerImg throws
      // ClassCastException here instead of being reported as missing.
      OutlineClipImageView ivHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The top view is cast only after all eleven lookups succeed, so a top view that is not a
      // CoordinatorLayout fails here with ClassCastException.
      return new FragmentMainV9AllCategoryBinding((CoordinatorLayout) rootView, appBar,
          baseListRecyclerView, baseListRoot, baseListSwipe, collapsingToolbarLayout, glCategory,
          binding_includeSearch, ivHeaderImg, ivIcon, llCategory, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
