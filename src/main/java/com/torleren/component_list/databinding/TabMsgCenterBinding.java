/*
 * Wraps the tab_msg_center layout, whose single view is its root, a text view from the
 * BGABadgeView library that can show a badge. tabView and getRoot() refer to the same view, so
 * inflate and bind need no id lookup.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.badgeview.BGABadgeAppCompatTextView;

import com.torleren.component_list.R;

public final class TabMsgCenterBinding implements ViewBinding {
  @NonNull
  private final BGABadgeAppCompatTextView root;

  @NonNull
  public final BGABadgeAppCompatTextView tabView;

  private TabMsgCenterBinding(@NonNull BGABadgeAppCompatTextView root,
      @NonNull BGABadgeAppCompatTextView tabView) {
    this.root = root;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public BGABadgeAppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static TabMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind receives the inflated view
    // rather than the parent.
    View root = inflater.inflate(R.layout.tab_msg_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMsgCenterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view passed here must itself be a BGABadgeAppCompatTextView, or the cast throws
    // ClassCastException.
    BGABadgeAppCompatTextView tabView = (BGABadgeAppCompatTextView) rootView;

    return new TabMsgCenterBinding((BGABadgeAppCompatTextView) rootView, tabView);
  }
}
