/*
 * Wraps the item_talker_category_tab layout, whose root is a single TextView. The binding exposes
 * that view as its root and has no child fields.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemTalkerCategoryTabBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemTalkerCategoryTabBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkerCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkerCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; a true attachToParent then calls addView on it, so
    // it must not be null.
    View root = inflater.inflate(R.layout.item_talker_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkerCategoryTabBinding bind(@NonNull View rootView) {
    // Fails fast on null, because a null reference would pass the cast below unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with a ClassCastException.
    return new ItemTalkerCategoryTabBinding((TextView) rootView);
  }
}
