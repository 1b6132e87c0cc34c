/*
 * Wraps the inflated item_main_tab_main_subscribe_more_title layout as a binding that holds only
 * its FrameLayout root. inflate builds the view and then hands it to bind, so both entry points
 * end with the same null check and cast.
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
 * 主界面；订阅标签；更多节目标题
 */
public final class ItemMainTabMainSubscribeMoreTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private ItemMainTabMainSubscribeMoreTitleBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainTabMainSubscribeMoreTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainSubscribeMoreTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_tab_main_subscribe_more_title, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainSubscribeMoreTitleBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new ItemMainTabMainSubscribeMoreTitleBinding((FrameLayout) rootView);
  }
}
