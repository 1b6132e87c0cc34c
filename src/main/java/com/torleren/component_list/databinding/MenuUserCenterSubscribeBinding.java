/*
 * Binds the menu_user_center_subscribe layout, whose root is a badge-capable image view with no
 * children referenced, so the binding holds just that root. inflate creates the view and passes it
 * to bind, which checks for null and casts.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.badgeview.BGABadgeAppCompatImageView;

import com.torleren.component_list.R;

public final class MenuUserCenterSubscribeBinding implements ViewBinding {
  @NonNull
  public final BGABadgeAppCompatImageView root;

  public MenuUserCenterSubscribeBinding(@NonNull BGABadgeAppCompatImageView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public BGABadgeAppCompatImageView getRoot() {
    return root;
  }

  @NonNull
  public static MenuUserCenterSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuUserCenterSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only informs layout params; adding to it is done explicitly and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_user_center_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuUserCenterSubscribeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a BGABadgeAppCompatImageView.
    return new MenuUserCenterSubscribeBinding((BGABadgeAppCompatImageView) rootView);
  }
}
