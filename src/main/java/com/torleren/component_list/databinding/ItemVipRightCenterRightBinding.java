/*
 * Wraps the item_vip_right_center_right layout: a LinearLayout root around one cover ImageView.
 * inflate builds the tree, and bind looks up iv_cover beneath the root. If it is found, bind
 * returns a binding; if not, it throws, naming that ID.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemVipRightCenterRightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cover;

  public ItemVipRightCenterRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRightCenterRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightCenterRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the LinearLayout root itself. parent then must be non-null
    // when attachToParent is true, because it is attached by hand.
    View root = inflater.inflate(R.layout.item_vip_right_center_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRightCenterRightBinding bind(@NonNull View rootView) {
    int id;
    // With a single child, the only way out of this block without returning is a missing iv_cover.
    missingId: {
      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      return new ItemVipRightCenterRightBinding((LinearLayout) rootView, cover);
    }
    // id can only be R.id.iv_cover here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
