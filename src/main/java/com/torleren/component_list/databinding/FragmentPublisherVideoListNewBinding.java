/*
 * Binds the fragment_publisher_video_list_new layout, rooted in a ConstraintLayout, to a select
 * LinearLayout, a TabLayout, two select TextViews and a ViewPager. Either inflate overload ends in
 * bind, which resolves the five children by id and throws a NullPointerException naming the first
 * one missing. Apart from rootView, every field comes from a lookup, so each of the five views
 * must exist below the root. The fields are final and fixed at construction.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torleren.component_list.R;
import com.torleren.widget.TabLayout;

public final class FragmentPublisherVideoListNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView selectBottomText;

  @NonNull
  public final TextView selectTopText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are stored unchecked; the non-null guarantee comes from bind, because the
   * annotations are not enforced at run time.
   */
  public FragmentPublisherVideoListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout selectLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView selectBottomText, @NonNull TextView selectTopText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.selectLayout = selectLayout;
    this.tabLayout = tabLayout;
    this.selectBottomText = selectBottomText;
    this.selectTopText = selectTopText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublisherVideoListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublisherVideoListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; parent only supplies layout
    // params, and attaching needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_publisher_video_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublisherVideoListNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups go in the order ll_select, tabs, tv_selectBottom, tv_selectTop, vp_content; e.g. a
    // layout missing both tabs and vp_content reports tabs, because the block exits at the first
    // null.
    missingId: {
      id = R.id.ll_select;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_selectBottom;
      TextView selectBottomText = ViewBindings.findChildViewById(rootView, id);
      if (selectBottomText == null) {
        break missingId;
      }

      id = R.id.tv_selectTop;
      TextView selectTopText = ViewBindings.findChildViewById(rootView, id);
      if (selectTopText == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentPublisherVideoListNewBinding((ConstraintLayout) rootView, selectLayout,
          tabLayout, selectBottomText, selectTopText, viewPager);
    }
    // getResourceName turns the int id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
