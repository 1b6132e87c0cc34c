/*
 * Wraps one menu entry whose layout root is a single TextView, with no child lookups. inflate
 * loads R.layout.item_v9_course_index_menus_item, and bind only checks and casts the root.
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

public final class ItemV9CourseIndexMenusItemBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  public ItemV9CourseIndexMenusItemBinding(@NonNull TextView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemV9CourseIndexMenusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV9CourseIndexMenusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_v9_course_index_menus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV9CourseIndexMenusItemBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException labelled rootView, even though the
    // parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; the row binding calls this for
    // each of its five includes.
    TextView view = (TextView) rootView;
    return new ItemV9CourseIndexMenusItemBinding(view);
  }
}
