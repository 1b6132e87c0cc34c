/*
 * Gives typed access to the fragment_accessory_vertical_live_notice layout: a root
 * ConstraintLayout, one ImageView and one MarqueeTextView. inflate creates the tree and hands its
 * root to bind, which checks that both children exist before constructing, so the caller gets
 * either a complete binding or a NullPointerException naming the missing id.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;
import com.torleren.widget.MarqueeTextView;

public final class FragmentAccessoryVerticalLiveNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView hideView;

  @NonNull
  public final MarqueeTextView notifyText;

  public FragmentAccessoryVerticalLiveNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hideView, @NonNull MarqueeTextView notifyText) {
    this.rootView = rootView;
    this.hideView = hideView;
    this.notifyText = notifyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryVerticalLiveNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryVerticalLiveNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams; the view is attached below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessory_vertical_live_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryVerticalLiveNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // iv_hide is checked before tv_notify, so when both are missing only iv_hide appears in the
    // error.
    missingId: {
      id = R.id.iv_hide;
      ImageView hideView = ViewBindings.findChildViewById(rootView, id);
      if (hideView == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      MarqueeTextView notifyText = ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported ahead of
      // a wrong root type.
      return new FragmentAccessoryVerticalLiveNoticeBinding((ConstraintLayout) rootView, hideView,
          notifyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
