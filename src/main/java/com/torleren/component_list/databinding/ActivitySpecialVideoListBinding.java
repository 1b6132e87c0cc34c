/*
 * Binds the activity_special_video_list layout, whose top view is a SwipeRefreshLayout holding an
 * app bar, a collapsing toolbar, a content frame and an included header. bind finds the required
 * views by id in order and hands the include's view to IncludeSpecialVideoListBinding.bind to get
 * a nested binding. It throws a NullPointerException naming the first missing id. refreshLayout is
 * the top view itself rather than a looked-up child.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_list.R;

public final class ActivitySpecialVideoListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout content;

  /**
   * A nested binding for the included header layout, not a plain view; its own fields give access
   * to the header's children.
   */
  @NonNull
  public final IncludeSpecialVideoListBinding header;

  /**
   * Refers to the same object as root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  public ActivitySpecialVideoListBinding(@NonNull SwipeRefreshLayout root,
      @NonNull AppBarLayout appBar, @NonNull FixCollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout content, @NonNull IncludeSpecialVideoListBinding header,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.content = content;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySpecialVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_special_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialVideoListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      FixCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The include's id is looked up as an ordinary view before the nested binding is built from
      // it.
      id = R.id.include_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built before the toolbar lookup, so the nested bind runs even if toolbar later turns out
      // to be missing.
      IncludeSpecialVideoListBinding headerBinding = IncludeSpecialVideoListBinding.bind(header);

      // No id lookup here: the top view is the refresh layout. The cast needs the layout's top
      // element to be a SwipeRefreshLayout and cannot take the missing-view path.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // root and refreshLayout are both given the same view.
      return new ActivitySpecialVideoListBinding((SwipeRefreshLayout) rootView, appBar,
          collapsingToolbar, content, headerBinding, refreshLayout, toolbar);
    }
    // id is whatever the failing lookup last set. For instance, a missing include_header reports
    // that id, since the break comes right after id = R.id.include_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
