/*
 * Wraps a FlexboxLayout root with no named children. bind only null-checks and casts the root, so
 * any child views have to be reached through root. inflate loads R.layout.item_v9_live_index_menus
 * first.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.torleren.component_main.R;

public final class ItemV9LiveIndexMenusBinding implements ViewBinding {
  @NonNull
  public final FlexboxLayout root;

  public ItemV9LiveIndexMenusBinding(@NonNull FlexboxLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemV9LiveIndexMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV9LiveIndexMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view is added by hand when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_v9_live_index_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV9LiveIndexMenusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FlexboxLayout throws ClassCastException here.
    FlexboxLayout view = (FlexboxLayout) rootView;
    return new ItemV9LiveIndexMenusBinding(view);
  }
}
