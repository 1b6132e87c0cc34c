/*
 * Holds typed references to the views of the course detail screen layout, whose root is a
 * LinearLayout and whose header content comes from two included layouts. inflate builds
 * R.layout.activity_course and passes the top view to bind, which looks up ten views by id. For
 * the two includes, bind finds each included root as a plain View and wraps it with that layout's
 * own binding class, storing the nested binding instead of the view. Any lookup that returns null
 * ends bind with a NullPointerException naming the id.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_course.R;
import com.torleren.widget.NestedScrollingViewPager;
import com.torleren.widget.TabLayout;

public final class ActivityCourseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbar;

  /**
   * Nested binding for the include_header layout. Views inside that include are reached through
   * this object, not as fields here.
   */
  @NonNull
  public final IncludeCourseDetailHeaderBinding headerBinding;

  /**
   * Nested binding for the include_pay layout, reached the same way as headerBinding.
   */
  @NonNull
  public final IncludeCoursePayBinding payBinding;

  @NonNull
  public final ImageView coverImage;

  /**
   * Found under id iv_shadow and typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollingViewPager viewPager;

  /**
   * Assigns the views without checks; only bind ensures that none of them is null.
   */
  public ActivityCourseBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout headerLayout, @NonNull FixCollapsingToolbarLayout collapsingToolbar,
      @NonNull IncludeCourseDetailHeaderBinding headerBinding, @NonNull IncludeCoursePayBinding payBinding,
      @NonNull ImageView coverImage, @NonNull View shadowView, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull NestedScrollingViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.headerBinding = headerBinding;
    this.payBinding = payBinding;
    this.coverImage = coverImage;
    this.shadowView = shadowView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToRoot stays false so that the returned view is
    // the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ctl_toolbar;
      FixCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // An include's id names the included layout's root, so it is looked up here as a View and
      // bound separately.
      id = R.id.include_header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before any later id here is
      // checked, so its own lookups run at this point in the order.
      IncludeCourseDetailHeaderBinding binding_headerBinding = IncludeCourseDetailHeaderBinding.bind(headerBinding);

      id = R.id.include_pay;
      View payBinding = ViewBindings.findChildViewById(rootView, id);
      if (payBinding == null) {
        break missingId;
      }
      IncludeCoursePayBinding binding_payBinding = IncludeCoursePayBinding.bind(payBinding);

      id = R.id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NestedScrollingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; a root of any other type throws ClassCastException.
      return new ActivityCourseBinding((LinearLayout) rootView, appBar, headerLayout,
          collapsingToolbar, binding_headerBinding, binding_payBinding, coverImage, shadowView,
          tabs, toolbar, viewPager);
    }
    // id still holds the id whose lookup failed, including the two include ids, since those also
    // set id before their lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
