/*
 * Declares the data binding type for the horizontal video controller layout, exposing eight of its
 * views as final fields and three bindable variables: paused, controllerState and playState. The
 * setters are abstract and left to a subclass; in the implementation, each setter stores the value
 * in its m field, marks it dirty and schedules a rebind, and the getters here just read those
 * fields back. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.video_play_controller, using DataBindingUtil's default
 * component when none is passed.
 */
package com.torleren.component_oldmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class VideoPlayControllerBinding extends ViewDataBinding {
  @NonNull
  public final CheckableImageButton danmakuButton;

  @NonNull
  public final CheckableImageButton fullscreenButton;

  @NonNull
  public final CheckableImageButton playButton;

  @NonNull
  public final ImageView controlIcon;

  @NonNull
  public final TextView resolutionText;

  @NonNull
  public final AppCompatSeekBar progressBar;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView durationText;

  /**
   * The variable fields are written by the subclass setters before the rebind runs, so a getter
   * returns the new value even while the views still show the old one.
   */
  @Bindable
  public boolean mPaused;

  @Bindable
  public MediaControllerState mControllerState;

  @Bindable
  public VideoPlayState mPlayState;

  /**
   * _localFieldCount is the number of observable registration slots the subclass uses; the
   * implementation passes 4.
   */
  public VideoPlayControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckableImageButton danmakuButton, CheckableImageButton fullscreenButton,
      CheckableImageButton playButton, ImageView controlIcon, TextView resolutionText,
      AppCompatSeekBar progressBar, TextView positionText, TextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.danmakuButton = danmakuButton;
    this.fullscreenButton = fullscreenButton;
    this.playButton = playButton;
    this.controlIcon = controlIcon;
    this.resolutionText = resolutionText;
    this.progressBar = progressBar;
    this.positionText = positionText;
    this.durationText = durationText;
  }

  public abstract void setPaused(boolean paused);

  public boolean getPaused() {
    return mPaused;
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
  public static VideoPlayControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates with no
    // parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoPlayControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPlayControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it through the given
    // component, typed as this class.
    return ViewDataBinding.<VideoPlayControllerBinding>inflateInternal(inflater, R.layout.video_play_controller, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoPlayControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoPlayControllerBinding>inflateInternal(inflater, R.layout.video_play_controller, null, false, component);
  }

  public static VideoPlayControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this layout id; the cast relies on that layout
    // producing a VideoPlayControllerBinding.
    return (VideoPlayControllerBinding)bind(component, view, R.layout.video_play_controller);
  }
}
