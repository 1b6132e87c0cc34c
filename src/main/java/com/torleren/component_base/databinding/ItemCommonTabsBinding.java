/*
 * Wraps the item_common_tabs layout, whose root is itself a BGABadgeAppCompatTextView, so the
 * binding holds only that root and bind does no child lookups.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.badgeview.BGABadgeAppCompatTextView;

import com.torleren.component_base.R;

public final class ItemCommonTabsBinding implements ViewBinding {
  @NonNull
  public final BGABadgeAppCompatTextView rootView;

  public ItemCommonTabsBinding(@NonNull BGABadgeAppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BGABadgeAppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the tab view itself, which bind can cast;
    // attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonTabsBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast below are the only validation; a
    // view of another type fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCommonTabsBinding((BGABadgeAppCompatTextView) rootView);
  }
}
