/*
 * Declares the data binding type for the vertical controller layout, a smaller variant with five
 * views and two bindable variables, controllerState and playState. It has no paused variable and
 * no play or danmaku button. Setters are abstract for a subclass to fill in, and getters return
 * the stored m fields. The static factories follow the same chain as the horizontal binding,
 * ending in ViewDataBinding.inflateInternal or bind with R.layout.video_play_controller_vertical,
 * using DataBindingUtil's default component when none is given.
 */
package com.torleren.component_oldmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.bean.viewBean.MediaControllerState;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_oldmedia.R;
import com.torleren.widget.CheckableImageButton;

public abstract class VideoPlayControllerVerticalBinding extends ViewDataBinding {
  @NonNull
  public final TextView resolutionText;

  @NonNull
  public final CheckableImageButton fullscreenButton;

  @NonNull
  public final AppCompatSeekBar progressBar;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView durationText;

  /**
   * Written by the subclass setters; getControllerState and getPlayState return them directly,
   * with null meaning no variable has been set.
   */
  @Bindable
  public MediaControllerState mControllerState;

  @Bindable
  public VideoPlayState mPlayState;

  public VideoPlayControllerVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView resolutionText, CheckableImageButton fullscreenButton,
      AppCompatSeekBar progressBar, TextView positionText, TextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resolutionText = resolutionText;
    this.fullscreenButton = fullscreenButton;
    this.progressBar = progressBar;
    this.positionText = positionText;
    this.durationText = durationText;
  }

  public abstract void setControllerState(@Nullable MediaControllerState controllerState);

  @Nullable
  public MediaControllerState getControllerState() {
    return mControllerState;
  }

  public abstract void setPlayState(@Nullable VideoPlayState playState);

  @Nullable
  public VideoPlayState getPlayState() {
    return mPlayState;
  }

  @NonNull
  public static VideoPlayControllerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with a null parent and no attach, so the caller adds
    // getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoPlayControllerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the two-boolean inflation signature while supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPlayControllerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoPlayControllerVerticalBinding>inflateInternal(inflater, R.layout.video_play_controller_vertical, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoPlayControllerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoPlayControllerVerticalBinding>inflateInternal(inflater, R.layout.video_play_controller_vertical, null, false, component);
  }

  public static VideoPlayControllerVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayControllerVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding for the vertical layout id is this type.
    return (VideoPlayControllerVerticalBinding)bind(component, view, R.layout.video_play_controller_vertical);
  }
}
