/*
 * Declares the header binding: three tag sub-bindings, two living-item sub-bindings, a BGABanner,
 * and a bindable RecommendTopicWrapper named topic. The static inflate and bind helpers create it
 * from item_let_me_talk_header, and a concrete subclass supplies setTopic and the binding logic.
 */
package com.torleren.component_letmetalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.torleren.bean.liveTopic.RecommendTopicWrapper;
import com.torleren.component_letmetalk.R;

public abstract class ItemLetMeTalkHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ItemMainMainTagBinding firstTag;

  @NonNull
  public final ItemMainMainTagBinding lastTag;

  @NonNull
  public final ItemMainMainTagBinding secondTag;

  @NonNull
  public final ItemLetMeTalkLivingItemBinding firstLiving;

  @NonNull
  public final ItemLetMeTalkLivingItemBinding secondLiving;

  @NonNull
  public final BGABanner bannerView;

  /**
   * Read by getTopic. Assigned by the subclass's setTopic, which also marks the binding dirty.
   */
  @Bindable
  public RecommendTopicWrapper topic;

  /**
   * Receives the already-mapped child bindings and banner view from the subclass constructor and
   * keeps them as final fields.
   */
  public ItemLetMeTalkHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemMainMainTagBinding firstTag, ItemMainMainTagBinding lastTag,
      ItemMainMainTagBinding secondTag, ItemLetMeTalkLivingItemBinding firstLiving,
      ItemLetMeTalkLivingItemBinding secondLiving, BGABanner bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTag = firstTag;
    this.lastTag = lastTag;
    this.secondTag = secondTag;
    this.firstLiving = firstLiving;
    this.secondLiving = secondLiving;
    this.bannerView = bannerView;
  }

  /**
   * The implementation must store the value in topic and request a rebind, so the two living items
   * receive new videos.
   */
  public abstract void setTopic(@Nullable RecommendTopicWrapper topic);

  @Nullable
  public RecommendTopicWrapper getTopic() {
    return topic;
  }

  @NonNull
  public static ItemLetMeTalkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLetMeTalkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates item_let_me_talk_header through the data binding framework. attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ItemLetMeTalkHeaderBinding>inflateInternal(inflater, R.layout.item_let_me_talk_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemLetMeTalkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLetMeTalkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned view is not attached anywhere.
    return ViewDataBinding.<ItemLetMeTalkHeaderBinding>inflateInternal(inflater, R.layout.item_let_me_talk_header, null, false, bindingComponent);
  }

  public static ItemLetMeTalkHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLetMeTalkHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps an existing view already inflated from item_let_me_talk_header, using the given
    // component.
    return (ItemLetMeTalkHeaderBinding)bind(bindingComponent, view, R.layout.item_let_me_talk_header);
  }
}
