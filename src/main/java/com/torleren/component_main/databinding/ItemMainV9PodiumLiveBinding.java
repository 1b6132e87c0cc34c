/*
 * Binds the item_main_v9_podium_live layout, whose ConstraintLayout root holds a Space and a
 * ViewPager2Banner. Callers go through inflate, which always passes false to the inflater and
 * attaches by hand. bind then finds v_bg and vp_content in that order. The resulting object keeps
 * these two views in final fields for the caller to configure.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.ViewPager2Banner;

public final class ItemMainV9PodiumLiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Space at v_bg. A Space draws nothing, so this view adds only its size and position to the
   * layout.
   */
  @NonNull
  public final Space backgroundSpace;

  /**
   * The banner at vp_content. This binding only finds and stores it and sets no pages or adapter.
   */
  @NonNull
  public final ViewPager2Banner contentBanner;

  public ItemMainV9PodiumLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space backgroundSpace, @NonNull ViewPager2Banner contentBanner) {
    this.rootView = rootView;
    this.backgroundSpace = backgroundSpace;
    this.contentBanner = contentBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9PodiumLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9PodiumLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching is left to the addView below so that the
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_main_v9_podium_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9PodiumLiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends in the exception below.
    int id;
    missingId: {
      // v_bg is searched before vp_content, so a layout missing both reports v_bg.
      id = R.id.v_bg;
      Space backgroundSpace = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSpace == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2Banner contentBanner = ViewBindings.findChildViewById(rootView, id);
      if (contentBanner == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ItemMainV9PodiumLiveBinding((ConstraintLayout) rootView, backgroundSpace,
          contentBanner);
    }
    // Worked case: if v_bg is present and vp_content is not, id is R.id.vp_content here and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
