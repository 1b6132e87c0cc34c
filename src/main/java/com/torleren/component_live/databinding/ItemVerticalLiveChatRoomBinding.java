/*
 * Wraps the chat room item layout, whose root is a single TextView, in a binding with no child
 * lookups. Both inflate overloads end in bind, which rejects a null root and casts it. A root that
 * is not a TextView throws a ClassCastException.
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

public final class ItemVerticalLiveChatRoomBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemVerticalLiveChatRoomBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalLiveChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalLiveChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the parent only provides layout params and must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_vertical_live_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalLiveChatRoomBinding bind(@NonNull View rootView) {
    // Reports a null root by parameter name instead of letting the cast pass null through into the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemVerticalLiveChatRoomBinding((TextView) rootView);
  }
}
