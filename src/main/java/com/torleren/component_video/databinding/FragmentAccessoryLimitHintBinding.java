/*
 * Binds a FrameLayout root and one TextView child to typed fields. bind looks up only tv_demoHint
 * by ID, and the root is exposed twice, as rootView and as rootLayout, which are the same object.
 * A missing tv_demoHint makes bind throw a NullPointerException carrying that ID's resource name.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_video.R;

public final class FragmentAccessoryLimitHintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvDemoHint;

  /**
   * Same instance as rootView, taken from the same root view in bind.
   */
  @NonNull
  public final FrameLayout rootLayout;

  public FragmentAccessoryLimitHintBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDemoHint, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.tvDemoHint = tvDemoHint;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryLimitHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryLimitHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; with attachToParent true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessory_limit_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryLimitHintBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id set to R.id.tv_demoHint, the only ID looked up, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.tv_demoHint;
      TextView tvDemoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoHint == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, before the constructor is
      // reached.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new FragmentAccessoryLimitHintBinding((FrameLayout) rootView, tvDemoHint, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
