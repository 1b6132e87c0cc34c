/*
 * Binds item_main_v9_live_calendar_type, a layout whose root is itself a RadioButton with no child
 * views to look up. inflate builds it and bind only checks for null and casts, so the binding is
 * just a typed handle on that RadioButton.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

/**
 * View binding of R.layout.item_main_v9_live_calendar_type.
 */
public final class ItemMainV9LiveCalendarTypeBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Stores only the root because the layout has no other views to bind.
   */
  private ItemMainV9LiveCalendarTypeBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9LiveCalendarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9LiveCalendarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_v9_live_calendar_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9LiveCalendarTypeBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException whose message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the layout root to be a RadioButton; any other view type throws
    // ClassCastException.
    return new ItemMainV9LiveCalendarTypeBinding((RadioButton) rootView);
  }
}
