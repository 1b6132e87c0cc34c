/*
 * Wraps the item_main_v9_last_more layout, whose root is itself a CommonShapeTextView with no
 * child lookups. bind only checks for null and casts the root.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_main.R;

public final class ItemMainV9LastMoreBinding implements ViewBinding {
  @NonNull
  public final CommonShapeTextView rootView;

  /**
   * The binding holds only the root view.
   */
  public ItemMainV9LastMoreBinding(@NonNull CommonShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommonShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9LastMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9LastMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_v9_last_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9LastMoreBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail first, so this explicit check reports a null
    // argument by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a CommonShapeTextView.
    return new ItemMainV9LastMoreBinding((CommonShapeTextView) rootView);
  }
}
