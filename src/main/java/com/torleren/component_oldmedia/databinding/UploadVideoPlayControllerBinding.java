/*
 * Declares the view fields and the bindable playState for the upload_video_play_controller layout,
 * leaving setPlayState to a subclass. The two non-deprecated inflate overloads and bind(View) pass
 * the default DataBindingComponent to the deprecated variants, which call the ViewDataBinding
 * helpers for that layout and cast the result to this type.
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

import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_oldmedia.R;
import com.torleren.widget.CheckableImageButton;

public abstract class UploadVideoPlayControllerBinding extends ViewDataBinding {
    @NonNull
    public final CheckableImageButton playButton;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView bufferText;

    /**
     * Stored by the subclass's setter; it may be null, and getPlayState returns it unchanged.
     */
    @Bindable
    public VideoPlayState playState;

    /**
     * _localFieldCount tells ViewDataBinding how many observable objects the subclass may
     * register.
     */
    public UploadVideoPlayControllerBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckableImageButton playButton,
            AppCompatSeekBar seekBar, TextView positionText, TextView durationText, TextView bufferText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.positionText = positionText;
        this.durationText = durationText;
        this.bufferText = bufferText;
    }

    public abstract void setPlayState(@Nullable VideoPlayState playState);

    @Nullable
    public VideoPlayState getPlayState() {
        return playState;
    }

    @NonNull
    public static UploadVideoPlayControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UploadVideoPlayControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UploadVideoPlayControllerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UploadVideoPlayControllerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding returned for the view is not of this
        // type.
        return (UploadVideoPlayControllerBinding)bind(component, view, R.layout.upload_video_play_controller);
    }

    @Deprecated
    @NonNull
    public static UploadVideoPlayControllerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root is inflated unattached, so callers must add it to a view
        // hierarchy themselves.
        return (UploadVideoPlayControllerBinding)inflateInternal(inflater, R.layout.upload_video_play_controller, null, false, component);
    }

    @Deprecated
    @NonNull
    public static UploadVideoPlayControllerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root; root still supplies
        // the layout parameters either way.
        return (UploadVideoPlayControllerBinding)inflateInternal(inflater, R.layout.upload_video_play_controller, root, attachToRoot, component);
    }
}
