/*
 * Binds the item_main_v9_search layout, whose root is itself a TextView with no child views to
 * look up. inflate builds the view, and bind only checks it for null and casts it.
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

public final class ItemMainV9SearchBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemMainV9SearchBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_v9_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9SearchBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming the parameter, even though the
    // argument is annotated @NonNull. A root that is not a TextView fails at the cast below
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMainV9SearchBinding((TextView) rootView);
  }
}
