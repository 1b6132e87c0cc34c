/*
 * Wraps a roadshow menu layout whose root is a LinearLayout, with no named children. inflate loads
 * R.layout.item_v9_roadshow_menu, and bind only null-checks and casts the root.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_main.R;

public final class ItemV9RoadshowMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ItemV9RoadshowMenuBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemV9RoadshowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV9RoadshowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params;
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_v9_roadshow_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV9RoadshowMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    LinearLayout view = (LinearLayout) rootView;
    return new ItemV9RoadshowMenuBinding(view);
  }
}
