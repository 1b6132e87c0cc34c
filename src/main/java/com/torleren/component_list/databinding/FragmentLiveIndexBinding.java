/*
 * Binds the fragment_live_index layout: a CoordinatorLayout root with an app bar, a collapsing
 * toolbar, a toolbar, a swipe-refresh wrapper, a list and an included timeline header. inflate
 * builds the views and hands them to bind, which resolves every child by id in a fixed order and
 * stops at the first one absent. A constructed instance therefore has every reference set. The
 * included header is wrapped in its own ItemLiveIndexTimelineBinding by passing the include's root
 * view to that class's bind.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_list.R;

public final class FragmentLiveIndexBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbar;

  /**
   * Wraps the included header layout instead of holding a plain view, so the header's children are
   * reached through this nested binding.
   */
  @NonNull
  public final ItemLiveIndexTimelineBinding includedHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLiveIndexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull FixCollapsingToolbarLayout collapsingToolbar,
      @NonNull ItemLiveIndexTimelineBinding includedHeader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.includedHeader = includedHeader;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. With attachToParent true the root is added
    // by hand, and the returned binding still points at the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_live_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveIndexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in this order, and the first missing one stays in id and is named in the
      // thrown exception. A layout lacking both the appbar and the toolbar reports only the
      // appbar.
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.baseList_recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.baseList_swipe;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      FixCollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.include_header;
      View includedHeader = rootView.findViewById(id);
      if (includedHeader == null) {
        break missingId;
      }
      // Hands the include's root view to the header binding's own bind, before the toolbar lookup
      // below runs.
      ItemLiveIndexTimelineBinding binding_includedHeader = ItemLiveIndexTimelineBinding.bind(includedHeader);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The argument order differs from the field order: the constructor takes recyclerView and
      // swipeRefresh before collapsingToolbar.
      return new FragmentLiveIndexBinding((CoordinatorLayout) rootView, appBar, recyclerView,
          swipeRefresh, collapsingToolbar, binding_includedHeader, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
