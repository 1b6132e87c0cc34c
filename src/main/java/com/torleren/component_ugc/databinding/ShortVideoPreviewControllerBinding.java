/*
 * Declares the typed binding for the short video preview controller layout, exposing its hint
 * text, play button, progress seek bar, and current and total time texts. It carries two nullable
 * bindable variables, playState and controllerState. Their setters are abstract, so a concrete
 * subclass decides how each reaches the views, and the getters return whatever was last stored.
 * Instances are created through the inflate overloads, which pass short_video_preview_controller
 * to inflateInternal, or through bind on a view that is already inflated.
 */
package com.torleren.component_ugc.databinding;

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
import com.torleren.component_ugc.R;
import com.torleren.widget.CheckableImageButton;

@SuppressWarnings("all")
public abstract class ShortVideoPreviewControllerBinding extends ViewDataBinding {

    @NonNull
    public final TextView hintText;

    @NonNull
    public final CheckableImageButton playButton;

    @NonNull
    public final AppCompatSeekBar progressSeekBar;

    @NonNull
    public final TextView currentTimeText;

    @NonNull
    public final TextView totalTimeText;

    /**
     * Null until setPlayState stores a value. It is bindable so listeners can observe changes.
     */
    @Bindable
    public VideoPlayState playState;

    /**
     * Independent of playState: either may be set without the other, and both may be null.
     */
    @Bindable
    public MediaControllerState controllerState;

    /**
     * Subclasses supply views already resolved from the layout; this class only stores them.
     */
    public ShortVideoPreviewControllerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView hintText, CheckableImageButton playButton, AppCompatSeekBar progressSeekBar
        , TextView currentTimeText, TextView totalTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintText = hintText;
        this.playButton = playButton;
        this.progressSeekBar = progressSeekBar;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
    }

    public abstract void setPlayState(@Nullable VideoPlayState playState);

    @Nullable
    public VideoPlayState getPlayState() {
        return playState;
    }

    public abstract void setControllerState(@Nullable MediaControllerState controllerState);

    @Nullable
    public MediaControllerState getControllerState() {
        return controllerState;
    }

    @NonNull
    public static ShortVideoPreviewControllerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, as do the other overloads without a component
        // argument.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShortVideoPreviewControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and does not attach, so the root is returned on its own.
        return ViewDataBinding.<ShortVideoPreviewControllerBinding>inflateInternal(inflater, R.layout.short_video_preview_controller, null, false, component);
    }

    @NonNull
    public static ShortVideoPreviewControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShortVideoPreviewControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Forwards parent and attachToParent unchanged. With attachToParent true, the root is
        // added to the parent during inflation.
        return ViewDataBinding.<ShortVideoPreviewControllerBinding>inflateInternal(inflater, R.layout.short_video_preview_controller, parent, attachToParent, component);
    }

    public static ShortVideoPreviewControllerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShortVideoPreviewControllerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding for this layout id on the given view and casts it to this type.
        return (ShortVideoPreviewControllerBinding)bind(component, view, R.layout.short_video_preview_controller);
    }
}
