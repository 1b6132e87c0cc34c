/*
 * Wraps a layout whose root is itself the single ImageView, so there are no child lookups that can
 * fail. bind only rejects a null root, then exposes that one view through two fields.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_video.R;

public final class FragmentAccessoryFloatWindowBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  /**
   * Holds the very same object as rootView; both come from casting the one root view in bind.
   */
  @NonNull
  public final ImageView ivFloatWindow;

  public FragmentAccessoryFloatWindowBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivFloatWindow) {
    this.rootView = rootView;
    this.ivFloatWindow = ivFloatWindow;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_accessory_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryFloatWindowBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup runs that would otherwise fail on a null root;
    // the message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView ivFloatWindow = (ImageView) rootView;

    return new FragmentAccessoryFloatWindowBinding((ImageView) rootView, ivFloatWindow);
  }
}
