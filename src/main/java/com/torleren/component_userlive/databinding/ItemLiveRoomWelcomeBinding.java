/*
 * Declares the welcome-row binding, which holds the avatar view, the welcome text view and a
 * bindable WelcomeMessageUser. A subclass implements the setter, and that setter is what pushes
 * the user into the views. Every static inflate and bind helper ends in the library's
 * inflateInternal or bind with this layout id. The shorter forms fill in DataBindingUtil's default
 * component, and the no-parent forms inflate the view unattached.
 */
package com.torleren.component_userlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blue.view.CommonShapeTextView;
import com.torleren.bean.user.WelcomeMessageUser;
import com.torleren.component_userlive.R;
import com.torleren.widget.OutlineClipImageView;

public abstract class ItemLiveRoomWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final OutlineClipImageView avatarView;

  @NonNull
  public final CommonShapeTextView welcomeText;

  /**
   * getWelcomeUser reads this field, and the subclass's setWelcomeUser assigns it while also
   * marking the binding dirty.
   */
  @Bindable
  public WelcomeMessageUser mWelcomeUser;

  /**
   * _localFieldCount is the number of observable fields the binding listens to; the subclass
   * passes 0.
   */
  public ItemLiveRoomWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OutlineClipImageView avatarView, CommonShapeTextView welcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.welcomeText = welcomeText;
  }

  /**
   * A subclass must store the user, flag the change and schedule the view update.
   */
  public abstract void setWelcomeUser(@Nullable WelcomeMessageUser welcomeUser);

  @Nullable
  public WelcomeMessageUser getWelcomeUser() {
    return mWelcomeUser;
  }

  @NonNull
  public static ItemLiveRoomWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated unattached and the default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveRoomWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library's result is cast to this type, so the layout id must resolve to a subclass of
    // this class.
    return (ItemLiveRoomWelcomeBinding)ViewDataBinding.<ItemLiveRoomWelcomeBinding>inflateInternal(inflater, R.layout.item_live_room_welcome, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemLiveRoomWelcomeBinding)ViewDataBinding.<ItemLiveRoomWelcomeBinding>inflateInternal(inflater, R.layout.item_live_room_welcome, null, false, component);
  }

  public static ItemLiveRoomWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomWelcomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the layout id tells the library which binding class
    // to create for it.
    return (ItemLiveRoomWelcomeBinding)bind(component, view, R.layout.item_live_room_welcome);
  }
}
