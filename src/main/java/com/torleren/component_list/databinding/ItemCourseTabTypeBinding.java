/*
 * Binds the course tab-type item, whose whole layout is a single RadioButton with no children to
 * look up.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemCourseTabTypeBinding implements ViewBinding {
  @NonNull
  public final RadioButton root;

  public ItemCourseTabTypeBinding(@NonNull RadioButton root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return root;
  }

  @NonNull
  public static ItemCourseTabTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTabTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the RadioButton itself; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_course_tab_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTabTypeBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the cast below are the only validation. A root that is
    // not a RadioButton throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCourseTabTypeBinding((RadioButton) rootView);
  }
}
