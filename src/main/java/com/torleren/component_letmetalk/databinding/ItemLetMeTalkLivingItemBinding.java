/*
 * Declares the living-item binding: a cover image, a title view, and two bindable values, a
 * LiveTopicFeedVideo and a click listener. The header binding drives an instance of it through
 * setVideo. Concrete subclasses implement both setters to store the value and trigger a rebind,
 * while the static helpers inflate or wrap item_let_me_talk_living_item.
 */
package com.torleren.component_letmetalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.component_letmetalk.R;
import com.torleren.widget.OutlineClipImageView;

public abstract class ItemLetMeTalkLivingItemBinding extends ViewDataBinding {

  @NonNull
  public final OutlineClipImageView coverImage;

  @NonNull
  public final TextView titleView;

  /**
   * Returned by getVideo. Written by the subclass's setVideo, which the header calls with null
   * when the live list has no entry at that index.
   */
  @Bindable
  public LiveTopicFeedVideo mVideo;

  /**
   * Returned by getClickListener and assigned through setClickListener.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Takes the views already found by mapBindings and keeps them as final fields.
   */
  public ItemLetMeTalkLivingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OutlineClipImageView coverImage, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleView = titleView;
  }

  /**
   * Called by the header binding with entry 0 or 1 of topic.live.
   */
  public abstract void setVideo(@Nullable LiveTopicFeedVideo item);

  @Nullable
  public LiveTopicFeedVideo getVideo() {
    return mVideo;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemLetMeTalkLivingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLetMeTalkLivingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ItemLetMeTalkLivingItemBinding>inflateInternal(inflater, R.layout.item_let_me_talk_living_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemLetMeTalkLivingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLetMeTalkLivingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns a detached view, since no parent is given.
    return ViewDataBinding.<ItemLetMeTalkLivingItemBinding>inflateInternal(inflater, R.layout.item_let_me_talk_living_item, null, false, bindingComponent);
  }

  public static ItemLetMeTalkLivingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLetMeTalkLivingItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing view that was inflated from item_let_me_talk_living_item.
    return (ItemLetMeTalkLivingItemBinding)bind(bindingComponent, view, R.layout.item_let_me_talk_living_item);
  }
}
