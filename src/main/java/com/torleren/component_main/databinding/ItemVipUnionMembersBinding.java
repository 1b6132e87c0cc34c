/*
 * Wraps a layout whose root is a RecyclerView and exposes that same view both as root and as list.
 * inflate loads R.layout.item_vip_union_members, and bind null-checks and casts the root with no
 * child lookup.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_main.R;

public final class ItemVipUnionMembersBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  /**
   * This is the same object as root, so adapter or layout-manager changes made through either
   * field reach one RecyclerView.
   */
  @NonNull
  public final RecyclerView list;

  public ItemVipUnionMembersBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.root = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static ItemVipUnionMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipUnionMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_vip_union_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipUnionMembersBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is also the list itself.
    RecyclerView view = (RecyclerView) rootView;
    // The cast above throws ClassCastException for a non-RecyclerView root, and the one view is
    // then passed for both arguments.
    return new ItemVipUnionMembersBinding(view, view);
  }
}
