/*
 * Gathers the views of fragment_main_v9_collapsed_search_bar, rooted at a CoordinatorLayout, into
 * final fields. inflate builds the layout and passes its root to bind. bind resolves nine required
 * children in a fixed order and throws on the first ID that is absent. One of those children is
 * the root of an included search layout, and it is wrapped in its own nested binding rather than
 * stored as a plain view.
 */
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

public final class FragmentMainV9CollapsedSearchBarBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * baseList_root is found by a child lookup here, so it is a ConstraintLayout nested inside the
   * CoordinatorLayout and not the root itself.
   */
  @NonNull
  public final ConstraintLayout baseRoot;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout stickyFrame;

  /**
   * Not a View but a binding object, built by ItemMainV9SearchBinding.bind over the view found
   * under include_search.
   */
  @NonNull
  public final ItemMainV9SearchBinding searchBinding;

  @NonNull
  public final OutlineClipImageView headerImage;

  @NonNull
  public final ImageView icon;

  public FragmentMainV9CollapsedSearchBarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout baseRoot, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull FixCollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout stickyFrame,
      @NonNull ItemMainV9SearchBinding searchBinding, @NonNull OutlineClipImageView headerImage,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.baseRoot = baseRoot;
    this.swipeRefresh = swipeRefresh;
    this.collapsingToolbar = collapsingToolbar;
    this.stickyFrame = stickyFrame;
    this.searchBinding = searchBinding;
    this.headerImage = headerImage;
    this.icon = icon;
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
    // Inflating against parent without attaching gives root layout params that match parent. The
    // explicit addView then attaches it only when attachToParent is true, and in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_main_v9_collapsed_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainV9CollapsedSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each one writes its ID to id first. A break therefore
    // leaves id on the first missing view, and the views after it are never searched.
    missingId: {
      id = R.id.appBar;
      // The result type is inferred from the variable. A view that has this ID but a different
      // class fails with a ClassCastException on assignment rather than coming back as null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.baseList_recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.baseList_root;
      ConstraintLayout baseRoot = ViewBindings.findChildViewById(rootView, id);
      if (baseRoot == null) {
        break missingId;
      }

      id = R.id.baseList_swipe;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      FixCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fl_sticky;
      FrameLayout stickyFrame = ViewBindings.findChildViewById(rootView, id);
      if (stickyFrame == null) {
        break missingId;
      }

      id = R.id.include_search;
      // Fetched as a plain View. The null check here covers only the include's root; its inner
      // views are left to ItemMainV9SearchBinding.bind on the next line.
      View searchBinding = ViewBindings.findChildViewById(rootView, id);
      if (searchBinding == null) {
        break missingId;
      }
      // Runs before the header image and icon lookups, so anything this call throws surfaces
      // before those two views are checked.
      ItemMainV9SearchBinding binding_includeSearch = ItemMainV9SearchBinding.bind(searchBinding);

      id = R.id.iv_headerImg;
      OutlineClipImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout is the only check of the root's type. A root of another
      // class throws ClassCastException, but only after all nine lookups have succeeded.
      return new FragmentMainV9CollapsedSearchBarBinding((CoordinatorLayout) rootView, appBar,
          recyclerView, baseRoot, swipeRefresh, collapsingToolbar, stickyFrame,
          binding_includeSearch, headerImage, icon);
    }
    // Example: if fl_sticky is absent, appBar through collapsingToolbar have already been found
    // and id holds R.id.fl_sticky. The message then ends with that ID's resource name, such as
    // package:id/fl_sticky.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
