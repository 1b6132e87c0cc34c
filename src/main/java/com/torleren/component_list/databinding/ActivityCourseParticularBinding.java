/*
 * Wraps the activity_course_particular layout, whose RelativeLayout root has a content frame, a
 * radio group, a scroll view and a toolbar among its descendants. inflate builds the tree and
 * passes it to bind, which looks up those four IDs in order and creates the instance only if every
 * one resolves.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ActivityCourseParticularBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under R.id.fl_content.
   */
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Found under R.id.rg_tab.
   */
  @NonNull
  public final RadioGroup tabGroup;

  /**
   * Found under R.id.sv_tab.
   */
  @NonNull
  public final ScrollView tabScroll;

  @NonNull
  public final Toolbar toolbar;

  public ActivityCourseParticularBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull RadioGroup tabGroup,
      @NonNull ScrollView tabScroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tabGroup = tabGroup;
    this.tabScroll = tabScroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseParticularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseParticularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only sets layout params; the addView below then attaches the
    // root, and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_particular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseParticularBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the exception names the first absent view in the order
    // fl_content, rg_tab, sv_tab, toolbar.
    missingId: {
      id = R.id.fl_content;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.sv_tab;
      ScrollView tabScroll = ViewBindings.findChildViewById(rootView, id);
      if (tabScroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityCourseParticularBinding((RelativeLayout) rootView, contentLayout,
          tabGroup, tabScroll, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
