/*
 * Binds the video detail screen layout: a CoordinatorLayout root with an AppBarLayout, a
 * collapsing toolbar, an included detail header, tabs and a view pager. bind resolves these by ID
 * in order and passes the include_header view to IncludeCourseDetailHeaderBinding.bind, so its
 * nine views become reachable through header. It throws on the first missing ID. Building this
 * binding therefore checks fourteen IDs in all: five here and nine in the header.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_course.R;
import com.torleren.widget.NestedScrollingViewPager;
import com.torleren.widget.TabLayout;

public final class IncludeCourseVideoDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbar;

  /**
   * Nested binding for include_header; header.getRoot() is the included ConstraintLayout.
   */
  @NonNull
  public final IncludeCourseDetailHeaderBinding header;

  /**
   * TabLayout from the project's widget package, as the import shows, not the Material component
   * of the same name.
   */
  @NonNull
  public final TabLayout tabs;

  /**
   * Found by vp_content; typed as the project's NestedScrollingViewPager, so the layout must use
   * that class under this ID.
   */
  @NonNull
  public final NestedScrollingViewPager viewPager;

  public IncludeCourseVideoDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FixCollapsingToolbarLayout collapsingToolbar,
      @NonNull IncludeCourseDetailHeaderBinding header, @NonNull TabLayout tabs,
      @NonNull NestedScrollingViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCourseVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCourseVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if any, only supplies layout params unless
    // attachToParent asks for addView.
    View root = inflater.inflate(R.layout.include_course_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCourseVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ctl_toolbar;
      FixCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.include_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's own lookups run here, between ctl_toolbar and tabs. So a missing header child
      // such as tv_title is reported before a missing tabs or vp_content.
      IncludeCourseDetailHeaderBinding binding_header = IncludeCourseDetailHeaderBinding.bind(header);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NestedScrollingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new IncludeCourseVideoDetailBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, binding_header, tabs, viewPager);
    }
    // Builds the message from the resource name of whichever ID was being checked when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
