/*
 * Wraps the item_vip_assets_preferential_tab layout, whose root is a single RadioButton, so bind
 * has no children to find and only checks and casts the root.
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

public final class ItemVipAssetsPreferentialTabBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  public ItemVipAssetsPreferentialTabBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipAssetsPreferentialTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipAssetsPreferentialTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the RadioButton take layout params
    // suited to that parent. addView below then decides whether it is actually added.
    View root = inflater.inflate(R.layout.item_vip_assets_preferential_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipAssetsPreferentialTabBinding bind(@NonNull View rootView) {
    // Fails fast with a named exception rather than building a holder around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemVipAssetsPreferentialTabBinding((RadioButton) rootView);
  }
}
