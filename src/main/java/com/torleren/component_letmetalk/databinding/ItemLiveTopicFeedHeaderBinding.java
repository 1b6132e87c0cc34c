/*
 * Abstract base for the data-bound feed header: it holds the like and time labels, the tab
 * container and a bindable LiveSubject. Subclasses implement setSubject to store the subject and
 * schedule a rebind. The static factories inflate or bind through ViewDataBinding's layout-id
 * lookup, and they fall back to DataBindingUtil's default component when none is given.
 */
package com.torleren.component_letmetalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.component_letmetalk.R;

public abstract class ItemLiveTopicFeedHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView likeRadio;

  @NonNull
  public final TextView timeRadio;

  /**
   * Written by the subclass's setSubject and returned unchanged by getSubject.
   */
  @Bindable
  public LiveSubject mSubject;

  @NonNull
  public final LinearLayout tabGroup;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  public ItemLiveTopicFeedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView likeRadio, TextView timeRadio, LinearLayout tabGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeRadio = likeRadio;
    this.timeRadio = timeRadio;
    this.tabGroup = tabGroup;
  }

  public abstract void setSubject(@Nullable LiveSubject subject);

  @Nullable
  public LiveSubject getSubject() {
    return mSubject;
  }

  @NonNull
  public static ItemLiveTopicFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads that take no component pass DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveTopicFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveTopicFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_live_topic_feed_header and returns the binding registered for
    // that layout id, typed to this class.
    return ViewDataBinding.<ItemLiveTopicFeedHeaderBinding>inflateInternal(inflater, R.layout.item_live_topic_feed_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLiveTopicFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveTopicFeedHeaderBinding>inflateInternal(inflater, R.layout.item_live_topic_feed_header, null, false, component);
  }

  public static ItemLiveTopicFeedHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveTopicFeedHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from item_live_topic_feed_header; the base bind resolves
    // the binding by that layout id.
    return (ItemLiveTopicFeedHeaderBinding)bind(component, view, R.layout.item_live_topic_feed_header);
  }
}
