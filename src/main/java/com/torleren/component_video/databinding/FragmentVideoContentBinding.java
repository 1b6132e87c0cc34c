/*
 * Binds the fragment_video_content layout, which holds a tab strip, a ViewPager2 and an included
 * bottom toolbar. bind first finds the include's root and hands it to
 * ItemVideoToolbarBottomBinding.bind, so callers reach the toolbar's views through the nested
 * bottomToolbar binding. It then finds the tabs and the pager. The first missing id becomes the
 * message of a NullPointerException.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torleren.component_video.R;
import com.torleren.widget.TabLayout;

public final class FragmentVideoContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A nested binding built from the include_bottom view, not a view itself.
   */
  @NonNull
  public final ItemVideoToolbarBottomBinding bottomToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 contentPager;

  public FragmentVideoContentBinding(@NonNull ConstraintLayout root,
      @NonNull ItemVideoToolbarBottomBinding bottomToolbar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 contentPager) {
    this.root = root;
    this.bottomToolbar = bottomToolbar;
    this.tabLayout = tabLayout;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. Otherwise parent only shapes the layout
    // params of the new root.
    View root = inflater.inflate(R.layout.fragment_video_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.include_bottom;
      // An include's id is carried by the included layout's root, which is the view the nested
      // bind expects to receive.
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBottom == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed null.
      ItemVideoToolbarBottomBinding bottomToolbar = ItemVideoToolbarBottomBinding.bind(includeBottom);

      id = R.id.tabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentVideoContentBinding((ConstraintLayout) rootView, bottomToolbar, tabLayout,
          contentPager);
    }
    // id names whichever of include_bottom, tabs or vp_content was looked up last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
