/*
 * Abstract data binding for include_user_live_list_header, exposing three child views and two
 * bindable variables: a LiveTopicFeedVideo and a click listener. The getters read the m-prefixed
 * fields, while the setters are left abstract for the concrete
 * IncludeUserLiveListHeaderBindingImpl that DataBinderMapperImpl constructs. Each static factory
 * passes the layout id to ViewDataBinding's inflateInternal or bind, which resolve the binding
 * class through the module's mapper.
 */
package com.torleren.component_oldmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.component_oldmedia.R;

public abstract class IncludeUserLiveListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the current bindable value read by getLiveTopicFeedVideo. Only the abstract setter in
   * the concrete subclass assigns it.
   */
  @Bindable
  public LiveTopicFeedVideo mLiveTopicFeedVideo;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * The _localFieldCount argument is forwarded unchanged to ViewDataBinding.
   */
  public IncludeUserLiveListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Implemented by the concrete binding class, which is expected to store the value in
   * mLiveTopicFeedVideo for the getter to see.
   */
  public abstract void setLiveTopicFeedVideo(@Nullable LiveTopicFeedVideo liveTopicFeedVideo);

  @Nullable
  public LiveTopicFeedVideo getLiveTopicFeedVideo() {
    return mLiveTopicFeedVideo;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static IncludeUserLiveListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This convenience overload supplies DataBindingUtil's process-wide default component and
    // delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeUserLiveListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeUserLiveListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated. Use {link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static IncludeUserLiveListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds because DataBinderMapperImpl returns an IncludeUserLiveListHeaderBindingImpl
    // for this layout id, but only when the inflated root carries the expected tag.
    return (IncludeUserLiveListHeaderBinding)inflateInternal(inflater, R.layout.include_user_live_list_header, root, attachToRoot, bindingComponent);
  }

  /**
   * This method is deprecated. Use {link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static IncludeUserLiveListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (IncludeUserLiveListHeaderBinding)inflateInternal(inflater, R.layout.include_user_live_list_header, null, false, bindingComponent);
  }

  /**
   * This method is deprecated. Use {link #bind(View)}.
   */
  @Deprecated
  public static IncludeUserLiveListHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The mapper throws RuntimeException if the view has no tag, and IllegalArgumentException if
    // the tag is not "layout/include_user_live_list_header_0".
    return (IncludeUserLiveListHeaderBinding)bind(bindingComponent, view, R.layout.include_user_live_list_header);
  }
}
