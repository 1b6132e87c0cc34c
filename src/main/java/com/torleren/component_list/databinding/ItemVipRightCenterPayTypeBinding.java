/*
 * Wraps the item_vip_right_center_pay_type layout: a ConstraintLayout root with a chosen-state
 * icon, five TextViews for the pay option's name, description, prices and tag, and a background
 * View. The inflate overloads create the tree and hand its root to bind. bind looks up the seven
 * children in a fixed order and fails on the first one absent. Only a fully resolved set of views
 * is ever wrapped in a binding.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemVipRightCenterPayTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView chosenIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tag;

  @NonNull
  public final View vBg;

  public ItemVipRightCenterPayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chosenIcon, @NonNull TextView description, @NonNull TextView name,
      @NonNull TextView oldPrice, @NonNull TextView price, @NonNull TextView tag,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.chosenIcon = chosenIcon;
    this.description = description;
    this.name = name;
    this.oldPrice = oldPrice;
    this.price = price;
    this.tag = tag;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRightCenterPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightCenterPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the call returns the inflated root rather than parent. A non-null
    // parent is still used for layout parameters, and it is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_right_center_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRightCenterPayTypeBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's ID for the error message.
    int id;
    // A null from any lookup breaks here and goes straight to the throw. For example, if iv_chosen
    // and tv_description resolve but tv_name does not, id is R.id.tv_name and the message names
    // tv_name.
    missingId: {
      id = R.id.iv_chosen;
      ImageView chosenIcon = ViewBindings.findChildViewById(rootView, id);
      if (chosenIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // vBg is typed as a plain View, so any view class carrying the v_bg ID satisfies this
      // lookup.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all seven children were found. The root must be a ConstraintLayout, or
      // the cast throws.
      return new ItemVipRightCenterPayTypeBinding((ConstraintLayout) rootView, chosenIcon,
          description, name, oldPrice, price, tag, vBg);
    }
    // The resource name, not the raw integer, goes into the message so the missing ID is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
