/*
 * Wraps the inflated item_main_tab_main_subscribe_more layout, whose root must be a FrameLayout
 * and which exposes no child views. Both inflate overloads end in bind, which only checks the root
 * for null and casts it.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

import java.util.Objects;

/**
 * 主界面；订阅标签；更多节目
 */
public final class ItemMainTabMainSubscribeMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private ItemMainTabMainSubscribeMoreBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainTabMainSubscribeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainSubscribeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater size the root from the parent's
    // layout params without adding it. The actual attach happens in the next step.
    View root = inflater.inflate(R.layout.item_main_tab_main_subscribe_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainSubscribeMoreBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other view type makes this cast throw ClassCastException.
    return new ItemMainTabMainSubscribeMoreBinding((FrameLayout) rootView);
  }
}
