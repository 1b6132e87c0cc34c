/*
 * Declares the data binding type for the short_video_toolbar layout, which holds its Toolbar.
 * Static factories inflate or bind through ViewDataBinding. The overloads without a component fill
 * in DataBindingUtil's default component and delegate to the deprecated ones that take it
 * explicitly.
 */
package com.torleren.component_ugc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_ugc.R;

public abstract class ShortVideoToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is how many observable fields a subclass can register; the toolbar is passed
   * in already found.
   */
  public ShortVideoToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ShortVideoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShortVideoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShortVideoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding mapped to it,
    // attached to root when attachToRoot is true.
    return ViewDataBinding.<ShortVideoToolbarBinding>inflateInternal(inflater, R.layout.short_video_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShortVideoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShortVideoToolbarBinding>inflateInternal(inflater, R.layout.short_video_toolbar, null, false, component);
  }

  public static ShortVideoToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShortVideoToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against the short_video_toolbar layout id; the cast relies on that
    // layout mapping to this type.
    return (ShortVideoToolbarBinding)bind(component, view, R.layout.short_video_toolbar);
  }
}
