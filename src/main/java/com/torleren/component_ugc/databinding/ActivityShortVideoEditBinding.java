/*
 * Declares the abstract data binding for the short video edit screen. It holds the views from
 * activity_short_video_edit, with the included toolbar held as its own binding, and it offers
 * static factories. Each inflate overload fills in the default binding component when none is
 * given and ends in ViewDataBinding.inflateInternal with this layout id. bind wraps an already
 * inflated view through the registered mapper, which checks the root tag and builds
 * ActivityShortVideoEditBindingImpl.
 */
package com.torleren.component_ugc.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_ugc.R;

public abstract class ActivityShortVideoEditBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included short_video_toolbar layout, not a plain view.
   */
  @NonNull
  public final ShortVideoToolbarBinding toolbar;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivMix;

  @NonNull
  public final GLSurfaceView preview;

  @NonNull
  public final View vBottomMask;

  /**
   * _localFieldCount sets how many observed fields the subclass tracks. The Impl passes 1, for the
   * toolbar.
   */
  public ActivityShortVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShortVideoToolbarBinding toolbar, ImageView ivFilter, ImageView ivMix,
      GLSurfaceView preview, View vBottomMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.ivFilter = ivFilter;
    this.ivMix = ivMix;
    this.preview = preview;
    this.vBottomMask = vBottomMask;
  }

  @NonNull
  public static ActivityShortVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShortVideoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShortVideoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityShortVideoEditBinding>inflateInternal(inflater, R.layout.activity_short_video_edit, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityShortVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false produces a detached tree, which the caller must add
    // to a parent itself.
    return ViewDataBinding.<ActivityShortVideoEditBinding>inflateInternal(inflater, R.layout.activity_short_video_edit, null, false, component);
  }

  public static ActivityShortVideoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShortVideoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of activity_short_video_edit and carries that
    // layout's tag. Otherwise the mapper throws.
    return (ActivityShortVideoEditBinding)bind(component, view, R.layout.activity_short_video_edit);
  }
}
