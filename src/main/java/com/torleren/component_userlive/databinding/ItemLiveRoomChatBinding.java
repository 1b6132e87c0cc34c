/*
 * Typed handle for the item_live_room_chat layout, exposing an avatar image, an emoji-capable
 * content text and a name text as fields. It also holds a bindable UserInfo variable set through
 * an abstract setter. All static inflate and bind methods resolve through ViewDataBinding with
 * that layout id, using the default component when none is given.
 */
package com.torleren.component_userlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vanniktech.emoji.EmojiTextView;
import com.torleren.component_userlive.R;
import com.torleren.widget.OutlineClipImageView;

import io.rong.imlib.model.UserInfo;

public abstract class ItemLiveRoomChatBinding extends ViewDataBinding {
  @NonNull
  public final OutlineClipImageView avatarImage;

  @NonNull
  public final EmojiTextView contentText;

  @NonNull
  public final TextView nameText;

  /**
   * Holds the last UserInfo passed to setUserInfo; getUserInfo returns it, or null before one is
   * set.
   */
  @Bindable
  public UserInfo mUserInfo;

  /**
   * The concrete binding supplies the three views and its observation slot count here.
   */
  public ItemLiveRoomChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OutlineClipImageView avatarImage, EmojiTextView contentText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.nameText = nameText;
  }

  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  /**
   * Returns an unattached root with no parent layout params; the three-argument form with a parent
   * ViewGroup gives the root layout params from that parent.
   */
  @NonNull
  public static ItemLiveRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveRoomChatBinding>inflateInternal(inflater, R.layout.item_live_room_chat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLiveRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveRoomChatBinding>inflateInternal(inflater, R.layout.item_live_room_chat, null, false, component);
  }

  /**
   * Wraps an already inflated item view, casting the binding found for that layout to this type.
   */
  public static ItemLiveRoomChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveRoomChatBinding)bind(component, view, R.layout.item_live_room_chat);
  }
}
