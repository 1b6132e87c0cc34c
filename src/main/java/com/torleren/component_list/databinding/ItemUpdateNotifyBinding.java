/*
 * Wraps the item_update_notify layout, whose root is itself an AppCompatTextView with no children
 * to look up, so binding is only a null check and a cast.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemUpdateNotifyBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public ItemUpdateNotifyBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_update_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateNotifyBinding bind(@NonNull View rootView) {
    // The null check runs despite the NonNull annotation, since the annotation does not stop a
    // null at runtime. Callers get an exception naming rootView instead of a holder whose root is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException here.
    return new ItemUpdateNotifyBinding((AppCompatTextView) rootView);
  }
}
