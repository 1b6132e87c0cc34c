/*
 * Wraps the root of the item_main_v9_category layout as a LinearLayout with no child views bound,
 * so getRoot is the only handle callers get.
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

public final class ItemMainV9CategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemMainV9CategoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_v9_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9CategoryBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the per-id lookups other bindings do; the cast
    // below then requires the layout's root to be a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMainV9CategoryBinding((LinearLayout) rootView);
  }
}
