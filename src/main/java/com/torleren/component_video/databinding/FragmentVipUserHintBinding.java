/*
 * Binds the fragment_vip_user_hint layout, whose only view is its CommonShapeTextView root, so
 * bind performs no child lookups and just wraps the given view.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_video.R;

public final class FragmentVipUserHintBinding implements ViewBinding {
  @NonNull
  public final CommonShapeTextView root;

  public FragmentVipUserHintBinding(@NonNull CommonShapeTextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public CommonShapeTextView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVipUserHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipUserHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_vip_user_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipUserHintBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check is what stops a null view from becoming
    // the binding's root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a CommonShapeTextView.
    return new FragmentVipUserHintBinding((CommonShapeTextView) rootView);
  }
}
