/*
 * Declares the abstract data binding for the short video preview screen. It exposes the back, edit
 * and save buttons, the publish label and the player view from activity_short_video_preview. The
 * static inflate overloads fall back to the default binding component and delegate to
 * ViewDataBinding.inflateInternal with this layout id. bind wraps a view that is already inflated.
 * The Impl subclass supplies the constructor arguments from its mapped view array.
 */
package com.torleren.component_ugc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_ugc.R;
import com.torleren.widget.video.IjkShortVideoPreviewVideoHelpView;

public abstract class ActivityShortVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvPublish;

  /**
   * The player widget, found by the id vv_shortVideoPreview_player.
   */
  @NonNull
  public final IjkShortVideoPreviewVideoHelpView player;

  /**
   * The Impl passes 0 local fields, because this screen observes nothing.
   */
  public ActivityShortVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivEdit, ImageView ivSave, TextView tvPublish,
      IjkShortVideoPreviewVideoHelpView player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivSave = ivSave;
    this.tvPublish = tvPublish;
    this.player = player;
  }

  @NonNull
  public static ActivityShortVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShortVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShortVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation goes through the data binding path, so the root must carry the
    // layout/activity_short_video_preview_0 tag for the mapper to accept it.
    return ViewDataBinding.<ActivityShortVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_short_video_preview, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityShortVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShortVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_short_video_preview, null, false, component);
  }

  public static ActivityShortVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShortVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws if the view's tag does not match. Otherwise the cast holds.
    return (ActivityShortVideoPreviewBinding)bind(component, view, R.layout.activity_short_video_preview);
  }
}
