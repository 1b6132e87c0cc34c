/*
 * Gathers the views of fragment_main_v9_tab_main, rooted at a ConstraintLayout, into final fields.
 * These are an included search layout wrapped in its own binding, a header image, an icon, a tab
 * strip and a ViewPager2. inflate builds the layout and passes the root to bind. bind resolves
 * each child by ID in order and throws a NullPointerException naming the first one missing.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ogaclejapan.smarttablayout.ViewPager2SmartTabLayout;
import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class FragmentMainV9TabMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemMainV9SearchBinding searchBinding;

  @NonNull
  public final OutlineClipImageView headerImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ViewPager2SmartTabLayout tabLayout;

  /**
   * bind does not connect tabLayout to contentPager; any linking between the two is left to the
   * code that uses this binding.
   */
  @NonNull
  public final ViewPager2 contentPager;

  public FragmentMainV9TabMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMainV9SearchBinding searchBinding, @NonNull OutlineClipImageView headerImage,
      @NonNull ImageView icon, @NonNull ViewPager2SmartTabLayout tabLayout,
      @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
    this.searchBinding = searchBinding;
    this.headerImage = headerImage;
    this.icon = icon;
    this.tabLayout = tabLayout;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainV9TabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainV9TabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView. The one-argument inflate avoids
    // this by passing null and false.
    View root = inflater.inflate(R.layout.fragment_main_v9_tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainV9TabMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so leaving the block by break keeps the ID that failed,
    // ready for the message below.
    missingId: {
      id = R.id.include_search;
      View searchBinding = ViewBindings.findChildViewById(rootView, id);
      if (searchBinding == null) {
        break missingId;
      }
      // The search layout is bound first. Any failure inside ItemMainV9SearchBinding.bind is
      // therefore raised before the header, icon, tab and pager lookups run.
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

      id = R.id.v_tabs;
      ViewPager2SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // rootView is cast rather than looked up because findChildViewById never matches the root
      // itself. A root of another class throws ClassCastException here.
      return new FragmentMainV9TabMainBinding((ConstraintLayout) rootView, binding_includeSearch,
          headerImage, icon, tabLayout, contentPager);
    }
    // Example: a layout that lacks vp_content passes the first four checks and leaves id at
    // R.id.vp_content. It then throws with a message ending in that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
