/*
 * Wraps the chat room announcement layout, whose root is itself a TextView, in a binding with no
 * child fields. Inflation passes the root straight to bind, which rejects null and casts. A root
 * of another type throws a ClassCastException.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_live.R;

public final class ItemVerticalLiveChatRoomAnnouncementBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemVerticalLiveChatRoomAnnouncementBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalLiveChatRoomAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalLiveChatRoomAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; it is attached below and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vertical_live_chat_room_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalLiveChatRoomAnnouncementBinding bind(@NonNull View rootView) {
    // Although the parameter is marked non-null, a null root is caught here and reported with the
    // parameter's name before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemVerticalLiveChatRoomAnnouncementBinding((TextView) rootView);
  }
}
