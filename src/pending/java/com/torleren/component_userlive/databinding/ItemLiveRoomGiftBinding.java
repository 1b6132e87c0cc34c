/*
 * Declares the gift-row binding, which exposes the gift icon, the sender portrait, the count and
 * message texts and a background view. It also holds three bindable values: a GiftMessageContent,
 * an int count and a GiftPresenter. A subclass implements the three setters and decides which of
 * them update the views. Every static inflate and bind helper ends in the library's
 * inflateInternal or bind with this layout id, and the shorter forms fill in DataBindingUtil's
 * default component.
 */
package com.torleren.component_userlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blue.view.CommonShapeImageView;
import com.torleren.bean.message.GiftMessageContent;
import com.torleren.component_userlive.R;
import com.torleren.widget.OutlineClipImageView;

import app.common.live.room.gift.presenter.GiftPresenter;

public abstract class ItemLiveRoomGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final OutlineClipImageView portraitView;

  @NonNull
  public final TextView numView;

  @NonNull
  public final TextView msgView;

  @NonNull
  public final CommonShapeImageView bgView;

  /**
   * getGiftContent reads this value, and the subclass's setGiftContent assigns it; null is
   * allowed.
   */
  @Bindable
  public GiftMessageContent mGiftContent;

  /**
   * A primitive, so it reads 0 until setCount is called and can never be null.
   */
  @Bindable
  public int mCount;

  /**
   * getPresenter reads this value, and the subclass's setPresenter assigns it; null is allowed.
   */
  @Bindable
  public GiftPresenter mPresenter;

  /**
   * The five views arrive already found and cast by the subclass's constructor.
   */
  public ItemLiveRoomGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView giftIcon, OutlineClipImageView portraitView, TextView numView, TextView msgView,
      CommonShapeImageView bgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftIcon = giftIcon;
    this.portraitView = portraitView;
    this.numView = numView;
    this.msgView = msgView;
    this.bgView = bgView;
  }

  public abstract void setGiftContent(@Nullable GiftMessageContent giftContent);

  @Nullable
  public GiftMessageContent getGiftContent() {
    return mGiftContent;
  }

  /**
   * Takes a primitive int, so any boxed value has to be unboxed before this call.
   */
  public abstract void setCount(int count);

  public int getCount() {
    return mCount;
  }

  public abstract void setPresenter(@Nullable GiftPresenter presenter);

  @Nullable
  public GiftPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemLiveRoomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires that the layout id resolve to a subclass of this class.
    return (ItemLiveRoomGiftBinding)ViewDataBinding.<ItemLiveRoomGiftBinding>inflateInternal(inflater, R.layout.item_live_room_gift, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemLiveRoomGiftBinding)ViewDataBinding.<ItemLiveRoomGiftBinding>inflateInternal(inflater, R.layout.item_live_room_gift, null, false, component);
  }

  public static ItemLiveRoomGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomGiftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view, and the layout id selects the binding class the library creates.
    return (ItemLiveRoomGiftBinding)bind(component, view, R.layout.item_live_room_gift);
  }
}
