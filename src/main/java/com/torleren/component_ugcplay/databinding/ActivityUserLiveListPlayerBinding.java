/*
 * Declares the typed view references and the feedVideo variable for the
 * activity_user_live_list_player layout, while ActivityUserLiveListPlayerBindingImpl supplies
 * setFeedVideo and the rebinding logic. Every static inflate and bind helper goes through
 * ViewDataBinding, which asks the registered mappers to choose the implementation class from this
 * layout ID and the root tag, then casts the result back to this type.
 */
package com.torleren.component_ugcplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.component_ugcplay.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * 用户动态列表播放页面
 */
public abstract class ActivityUserLiveListPlayerBinding extends ViewDataBinding {
  /**
   * The included comment layout arrives as an already built binding rather than as a raw View.
   */
  @NonNull
  public final IncludeUserLiveListAddCommentBinding addCommentInclude;
  @NonNull
  public final ImageView ivExit;
  @NonNull
  public final OutlineClipImageView ivLogo;
  @NonNull
  public final SwipeRefreshLayout refresher;
  @NonNull
  public final RelativeLayout rlHeader;
  @NonNull
  public final RecyclerView rvContent;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final CoordinatorLayout userLiveListNestedLayout;
  /**
   * Backing field for getFeedVideo, written by the subclass setter, which also marks the binding
   * dirty; assigning the field directly skips that rebind.
   */
  @Bindable
  public LiveTopicFeedVideo mFeedVideo;
  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass passes
   * 1, for the included comment binding.
   */
  public ActivityUserLiveListPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeUserLiveListAddCommentBinding addCommentInclude,
      ImageView ivExit, OutlineClipImageView ivLogo, SwipeRefreshLayout refresher,
      RelativeLayout rlHeader, RecyclerView rvContent, TextView tvTitle,
      CoordinatorLayout userLiveListNestedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCommentInclude = addCommentInclude;
    this.ivExit = ivExit;
    this.ivLogo = ivLogo;
    this.refresher = refresher;
    this.rlHeader = rlHeader;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
    this.userLiveListNestedLayout = userLiveListNestedLayout;
  }

  public abstract void setFeedVideo(@Nullable LiveTopicFeedVideo feedVideo);

  @Nullable
  public LiveTopicFeedVideo getFeedVideo() {
    return mFeedVideo;
  }

  @NonNull
  public static ActivityUserLiveListPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserLiveListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return (ActivityUserLiveListPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_live_list_player, null, false, component);
  }

  @NonNull
  public static ActivityUserLiveListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserLiveListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUserLiveListPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_live_list_player, root, attachToRoot, component);
  }

  public static ActivityUserLiveListPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserLiveListPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the view resolves to a different binding type; a view
    // whose tag does not match is already rejected by the mapper with IllegalArgumentException.
    return (ActivityUserLiveListPlayerBinding) ViewDataBinding.bind(component, view, R.layout.activity_user_live_list_player);
  }
}
