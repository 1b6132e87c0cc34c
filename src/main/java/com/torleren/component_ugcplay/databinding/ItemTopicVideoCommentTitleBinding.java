/*
 * Abstract data-binding holder for the comment list's title row. Its fields reference the
 * checkbox, avatar, container, title, subtitle, action button and time text, and two bindable
 * variables hold a LiveTopicFeedVideo and a click listener. Subclasses provide both setters, while
 * the getters return the stored fields. The static inflate and bind overloads route to
 * ViewDataBinding with item_topic_video_comment_title, using the default component when none is
 * passed.
 */
package com.torleren.component_ugcplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blue.view.CommonShapeTextView;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.component_ugcplay.R;
import com.torleren.widget.OutlineClipImageView;

public abstract class ItemTopicVideoCommentTitleBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final OutlineClipImageView avatar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CommonShapeTextView actionButton;

  @NonNull
  public final TextView timeText;

  /**
   * getFeed returns this field as is; it stays null until something assigns it.
   */
  @Bindable
  public LiveTopicFeedVideo mFeed;

  /**
   * getClickListener returns this field as is; it may be null.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Argument order must match what the concrete subclass passes from its bindings array.
   */
  public ItemTopicVideoCommentTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, OutlineClipImageView avatar, RelativeLayout container,
      TextView titleText, TextView subtitleText, CommonShapeTextView actionButton,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.avatar = avatar;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.timeText = timeText;
  }

  /**
   * Accepts null.
   */
  public abstract void setFeed(@Nullable LiveTopicFeedVideo feed);

  @Nullable
  public LiveTopicFeedVideo getFeed() {
    return mFeed;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemTopicVideoCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopicVideoCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopicVideoCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated row is also added to root.
    return ViewDataBinding.<ItemTopicVideoCommentTitleBinding>inflateInternal(inflater, R.layout.item_topic_video_comment_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTopicVideoCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached row; the caller adds it to a parent.
    return ViewDataBinding.<ItemTopicVideoCommentTitleBinding>inflateInternal(inflater, R.layout.item_topic_video_comment_title, null, false, component);
  }

  public static ItemTopicVideoCommentTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicVideoCommentTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the framework returning this layout's binding for the view.
    return (ItemTopicVideoCommentTitleBinding)bind(component, view, R.layout.item_topic_video_comment_title);
  }
}
