/*
 * Wraps the item_main_v9_category_content_item layout, whose root is a single TextView, so the
 * binding's root is also the only view to fill.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_main.R;

public final class ItemMainV9CategoryContentItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemMainV9CategoryContentItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9CategoryContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9CategoryContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only if requested, which needs parent to
    // be non-null in that case.
    View root = inflater.inflate(R.layout.item_main_v9_category_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9CategoryContentItemBinding bind(@NonNull View rootView) {
    // Only a null root is checked; the cast below fails if the layout root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMainV9CategoryContentItemBinding((TextView) rootView);
  }
}
