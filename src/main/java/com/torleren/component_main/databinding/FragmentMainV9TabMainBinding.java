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

/**
 * Holds the views of fragment_main_v9_tab_main: the included search bar, the header images, the
 * tab strip and the pager. It has no list or refresh views.
 */
public final class FragmentMainV9TabMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemMainV9SearchBinding includeSearch;

  @NonNull
  public final OutlineClipImageView ivHeaderImg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ViewPager2SmartTabLayout vTabs;

  @NonNull
  public final ViewPager2 vpContent;

  public FragmentMainV9TabMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMainV9SearchBinding includeSearch, @NonNull OutlineClipImageView ivHeaderImg,
      @NonNull ImageView ivIcon, @NonNull ViewPager2SmartTabLayout vTabs,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.ivHeaderImg = ivHeaderImg;
    this.ivIcon = ivIcon;
    this.vTabs = vTabs;
    this.vpContent = vpContent;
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
    // Passing false is required so that the returned view is this layout's root, which bind casts.
    // Attaching is done afterwards, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_main_v9_tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainV9TabMainBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to that view's id, and the exception
    // below reports it by name.
    missingId: {
      id = R.id.include_search;
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // The included view gets its own binding before the remaining lookups in this layout run.
      ItemMainV9SearchBinding binding_includeSearch = ItemMainV9SearchBinding.bind(includeSearch);

      id = R.id.iv_headerImg;
      OutlineClipImageView ivHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.v_tabs;
      ViewPager2SmartTabLayout vTabs = ViewBindings.findChildViewById(rootView, id);
      if (vTabs == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentMainV9TabMainBinding((ConstraintLayout) rootView, binding_includeSearch,
          ivHeaderImg, ivIcon, vTabs, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
