/*
 * Binds the item_talker_a2z_list_indicator layout, whose root is itself a RadioButton with no
 * child views to resolve. bind only wraps that root after a null check.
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

public final class ItemTalkerA2zListIndicatorBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  public ItemTalkerA2zListIndicatorBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkerA2zListIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkerA2zListIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the RadioButton itself; attaching with
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_talker_a2z_list_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkerA2zListIndicatorBinding bind(@NonNull View rootView) {
    // This check turns a null argument into a NullPointerException naming rootView. Without it,
    // the cast below would accept null and return a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTalkerA2zListIndicatorBinding((RadioButton) rootView);
  }
}
