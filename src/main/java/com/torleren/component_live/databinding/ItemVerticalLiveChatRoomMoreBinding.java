/*
 * Wraps the chat room "more" layout, whose root is a ProgressBar, in a binding with no child
 * fields. The inflate overloads pass the root to bind, which rejects null and casts. A root of any
 * other type fails with a ClassCastException.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_live.R;

public final class ItemVerticalLiveChatRoomMoreBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  public ItemVerticalLiveChatRoomMoreBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalLiveChatRoomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalLiveChatRoomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a given parent only supplies layout params, and the
    // manual attach below needs it to be non-null.
    View root = inflater.inflate(R.layout.item_vertical_live_chat_room_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalLiveChatRoomMoreBinding bind(@NonNull View rootView) {
    // The non-null annotation is not enforced at runtime, so this check reports a null root by
    // name before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemVerticalLiveChatRoomMoreBinding((ProgressBar) rootView);
  }
}
