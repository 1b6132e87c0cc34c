/*
 * Wraps the item_vip_privilege_tab layout, whose root view is itself a TextView, so one object
 * fills both rootView and label. The inflate overloads build the view and pass it to bind, which
 * does no child lookup and only casts the root; bind therefore fails only on a null root or on a
 * root that is not a TextView.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemVipPrivilegeTabBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView label;

  public ItemVipPrivilegeTabBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPrivilegeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPrivilegeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root, which bind needs. Attaching
    // is then done by hand, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_privilege_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPrivilegeTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // label and rootView point at the same TextView, so text set through either field shows in the
    // one view.
    TextView label = (TextView) rootView;
    return new ItemVipPrivilegeTabBinding((TextView) rootView, label);
  }
}
