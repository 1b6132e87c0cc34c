/*
 * Declares the binding contract for the vertical comment-title layout. It holds the bound video
 * and click listener in bindable fields and leaves their setters abstract for a concrete subclass.
 * It also offers static inflate and bind entry points. Every inflate overload ends in
 * inflateInternal with the item_topic_video_comment_title_vertical layout, and bind resolves an
 * existing view against the same layout. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.torleren.component_ugcplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.component_ugcplay.R;

public abstract class ItemTopicVideoCommentTitleVerticalBinding extends ViewDataBinding {

  @Bindable
  public LiveTopicFeedVideo mVideo;

  @Bindable
  public View.OnClickListener mClickListener;

  public ItemTopicVideoCommentTitleVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVideo(@Nullable LiveTopicFeedVideo video);

  @Nullable
  public LiveTopicFeedVideo getVideo() {
    // Only the subclass setter writes this field, so this returns whatever setVideo last stored,
    // possibly null.
    return mVideo;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemTopicVideoCommentTitleVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicVideoCommentTitleVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopicVideoCommentTitleVerticalBinding>inflateInternal(inflater, R.layout.item_topic_video_comment_title_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopicVideoCommentTitleVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicVideoCommentTitleVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached.
    return ViewDataBinding.<ItemTopicVideoCommentTitleVerticalBinding>inflateInternal(inflater, R.layout.item_topic_video_comment_title_vertical, null, false, component);
  }

  public static ItemTopicVideoCommentTitleVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicVideoCommentTitleVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since ViewDataBinding.bind returns
    // the binding registered for the layout id given.
    return (ItemTopicVideoCommentTitleVerticalBinding)ViewDataBinding.bind(component, view, R.layout.item_topic_video_comment_title_vertical);
  }
}
