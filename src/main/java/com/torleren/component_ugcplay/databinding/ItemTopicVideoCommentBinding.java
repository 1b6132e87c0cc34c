/*
 * Abstract data-binding holder for a topic-video comment row. It exposes the like checkbox,
 * avatar, reply icon, quote, content, self label, creation time, username, VIP level and root
 * container, plus the bindable comment variable. Subclasses implement setComment, and getComment
 * returns whatever mComment holds. The static inflate and bind overloads route to ViewDataBinding
 * with the item_topic_video_comment layout, using the default component when none is supplied.
 */
package com.torleren.component_ugcplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.bean.video.LiveTopicComment;
import com.torleren.component_ugcplay.R;
import com.torleren.widget.OutlineClipImageView;

public abstract class ItemTopicVideoCommentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final OutlineClipImageView avatar;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final TextView quoteText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView selfLabel;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView vipLevel;

  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * In ItemTopicVideoCommentBindingImpl this field is written by setComment, which also marks it
   * dirty. Assigning it directly skips the change notice and the rebind.
   */
  @Bindable
  public LiveTopicComment mComment;

  /**
   * Argument order must match what the concrete subclass passes from its bindings array.
   */
  public ItemTopicVideoCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, OutlineClipImageView avatar, ImageView replyIcon,
      TextView quoteText, TextView contentText, TextView selfLabel, TextView createTimeText,
      TextView usernameText, TextView vipLevel, RelativeLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.avatar = avatar;
    this.replyIcon = replyIcon;
    this.quoteText = quoteText;
    this.contentText = contentText;
    this.selfLabel = selfLabel;
    this.createTimeText = createTimeText;
    this.usernameText = usernameText;
    this.vipLevel = vipLevel;
    this.rootContainer = rootContainer;
  }

  /**
   * In ItemTopicVideoCommentBindingImpl this stores the comment, sets its dirty bit and requests a
   * rebind; null is accepted.
   */
  public abstract void setComment(@Nullable LiveTopicComment comment);

  @Nullable
  public LiveTopicComment getComment() {
    return mComment;
  }

  @NonNull
  public static ItemTopicVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopicVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopicVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated row is also added to root.
    return ViewDataBinding.<ItemTopicVideoCommentBinding>inflateInternal(inflater, R.layout.item_topic_video_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTopicVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached row; the caller adds it to a parent.
    return ViewDataBinding.<ItemTopicVideoCommentBinding>inflateInternal(inflater, R.layout.item_topic_video_comment, null, false, component);
  }

  public static ItemTopicVideoCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicVideoCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the framework returning this layout's binding for the view.
    return (ItemTopicVideoCommentBinding)bind(component, view, R.layout.item_topic_video_comment);
  }
}
