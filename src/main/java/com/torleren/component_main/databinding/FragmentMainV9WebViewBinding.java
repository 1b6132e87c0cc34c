/*
 * Collects a top FrameLayout, an outline-clipped header image, an icon and a title view, all under
 * a ConstraintLayout root, into final fields. inflate builds the layout and hands its root to
 * bind. bind looks up each of the four children by ID and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * Holds the views of fragment_main_v9_web_view. titleText is bound as a TextView.
 */
public final class FragmentMainV9WebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final OutlineClipImageView ivHeaderImg;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Looked up under R.id.iv_title. A view with that ID that is not a TextView fails the assignment
   * in bind with a ClassCastException.
   */
  @NonNull
  public final TextView titleText;

  public FragmentMainV9WebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTop, @NonNull OutlineClipImageView ivHeaderImg,
      @NonNull ImageView ivIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.ivHeaderImg = ivHeaderImg;
    this.ivIcon = ivIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainV9WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainV9WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so root gets parent-suited layout
    // params. The addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_v9_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainV9WebViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view whose lookup
    // returned null.
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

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

      id = R.id.iv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only here is the root's type checked, by the cast. All four children must already have
      // been found.
      return new FragmentMainV9WebViewBinding((ConstraintLayout) rootView, flTop, ivHeaderImg,
          ivIcon, titleText);
    }
    // Example: if iv_icon is missing, fl_top and iv_headerImg have been found and id is
    // R.id.iv_icon. The message then reads "Missing required view with ID: " followed by that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
