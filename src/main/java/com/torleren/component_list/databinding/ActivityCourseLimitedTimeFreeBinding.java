/*
 * Wraps the activity_course_limited_time_free layout, whose root is a SwipeRefreshLayout with a
 * CoordinatorLayout, app bar, collapsing toolbar, included header, list and toolbar among its
 * descendants. inflate builds the tree and passes it to bind, which finds each child by ID, wraps
 * the header view in IncludeCourseLimitedFreeBinding, and throws on the first missing ID. The same
 * root object is exposed both as rootView and as refresher.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_list.R;

public final class ActivityCourseLimitedTimeFreeBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final IncludeCourseLimitedFreeBinding includeHeader;

  /**
   * Same object as rootView; bind passes the one cast root for both constructor arguments, so
   * changes made through either field affect the same view.
   */
  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found under R.id.v_root among the root's descendants, so it is a different view from the one
   * held in rootView.
   */
  @NonNull
  public final CoordinatorLayout vRoot;

  public ActivityCourseLimitedTimeFreeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull FixCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull IncludeCourseLimitedFreeBinding includeHeader,
      @NonNull SwipeRefreshLayout refresher, @NonNull RecyclerView rvContent,
      @NonNull Toolbar toolbar, @NonNull CoordinatorLayout vRoot) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.includeHeader = includeHeader;
    this.refresher = refresher;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseLimitedTimeFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseLimitedTimeFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_limited_time_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseLimitedTimeFreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      FixCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.include_header;
      // The header is located as a plain View and then handed to the nested binding's bind on the
      // next line, which resolves its own children before the lookups below run.
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      IncludeCourseLimitedFreeBinding binding_includeHeader = IncludeCourseLimitedFreeBinding.bind(includeHeader);

      // The root view itself is the refresher.
      SwipeRefreshLayout refresher = (SwipeRefreshLayout) rootView;

      // id is not changed by the refresher cast above, which is not a lookup; if the root were not
      // a SwipeRefreshLayout that cast would throw ClassCastException instead of reaching the
      // missing-ID message.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_root;
      CoordinatorLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      // refresher appears twice because rootView and refresher are the same view; the order of the
      // remaining arguments must match the constructor's parameter list.
      return new ActivityCourseLimitedTimeFreeBinding(refresher, appBar,
          collapsingToolbarLayout, binding_includeHeader, refresher, rvContent, toolbar, vRoot);
    }
    // Converts the ID left by the failed lookup, for example R.id.rv_content, into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
