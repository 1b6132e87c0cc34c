/*
 * Binds item_v9_all_category_sub_category, whose root is itself the only view. The root is a
 * CommonShapeTextView with no child lookups, so bind just checks and casts the given view.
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

public final class ItemV9AllCategorySubCategoryBinding implements ViewBinding {
  @NonNull
  public final CommonShapeTextView rootView;

  public ItemV9AllCategorySubCategoryBinding(@NonNull CommonShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommonShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemV9AllCategorySubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV9AllCategorySubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_v9_all_category_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV9AllCategorySubCategoryBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming rootView, since there is no
    // child lookup that could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CommonShapeTextView throws ClassCastException here;
    // ItemV9AllCategoryCategoryBinding calls this for each of its four includes.
    return new ItemV9AllCategorySubCategoryBinding((CommonShapeTextView) rootView);
  }
}
