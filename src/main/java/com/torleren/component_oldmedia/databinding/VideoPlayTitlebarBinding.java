/*
 * Declares the binding for the video title bar layout: typed references to its back, title,
 * audio/video switch, float, download and share views, plus a bindable VideoPlayState that a
 * subclass must store through setVideoPlayState. The static inflate and bind factories all resolve
 * R.layout.video_play_titlebar through ViewDataBinding, using the default binding component unless
 * one is supplied.
 */
package com.torleren.component_oldmedia.databinding;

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

import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_oldmedia.R;

public abstract class VideoPlayTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconDownload;

  @NonNull
  public final ImageView iconFloat;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView playerBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleAvSwitch;

  /**
   * Read back by getVideoPlayState. It holds whatever the subclass's setter stores.
   */
  @Bindable
  public VideoPlayState videoPlayState;

  /**
   * The order of the view parameters differs from the field order, with titleAvSwitch first.
   * Subclasses must pass the views in exactly this order.
   */
  public VideoPlayTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleAvSwitch, ImageView iconDownload, ImageView iconFloat, ImageView iconShare,
      ImageView playerBack, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconDownload = iconDownload;
    this.iconFloat = iconFloat;
    this.iconShare = iconShare;
    this.playerBack = playerBack;
    this.title = title;
    this.titleAvSwitch = titleAvSwitch;
  }

  public abstract void setVideoPlayState(@Nullable VideoPlayState videoPlayState);

  @Nullable
  public VideoPlayState getVideoPlayState() {
    return videoPlayState;
  }

  /**
   * Inflates without a parent, so the returned root is not attached to any view group.
   */
  @NonNull
  public static VideoPlayTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoPlayTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlayTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoPlayTitlebarBinding>inflateInternal(inflater, R.layout.video_play_titlebar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VideoPlayTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoPlayTitlebarBinding>inflateInternal(inflater, R.layout.video_play_titlebar, null, false, component);
  }

  /**
   * Binds a view that was already inflated from the title bar layout, using the default component.
   */
  public static VideoPlayTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind call is cast to this type.
    return (VideoPlayTitlebarBinding)bind(component, view, R.layout.video_play_titlebar);
  }
}
