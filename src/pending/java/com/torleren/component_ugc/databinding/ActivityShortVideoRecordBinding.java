/*
 * Declares the view references and the two bindable variables for the activity_short_video_record
 * layout, plus static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_short_video_record and casts the result to this type. The concrete object
 * returned is therefore a subclass instance. Subclasses fill the final view fields through the
 * constructor and implement setState and setRecordListener. The getters here only read the fields
 * those setters write.
 */
package com.torleren.component_ugc.databinding;

import android.opengl.GLSurfaceView;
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

import com.torleren.bean.viewBean.ShortVideoState;
import com.torleren.component_ugc.R;
import com.torleren.widget.CheckableImageButton;
import com.torleren.widget.FocusIndicator;
import com.torleren.widget.SectionProgressBar;

import app.common.ugc.record.ShortVideoRecordListener;

/**
 * Both ActivityShortVideoRecordBindingImpl and ActivityShortVideoRecordBindingLandImpl extend this
 * type, so callers can hold either one through it.
 */
public abstract class ActivityShortVideoRecordBinding extends ViewDataBinding {
    @NonNull
    public final CheckableImageButton beautyButton;
    @NonNull
    public final ImageView cameraButton;
    @NonNull
    public final ImageView cancelButton;
    @NonNull
    public final SectionProgressBar sectionProgressBar;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final FocusIndicator focusIndicator;
    @NonNull
    public final CheckableImageButton flashButton;
    @NonNull
    public final GLSurfaceView surfaceView;
    @NonNull
    public final ImageView completeButton;
    @NonNull
    public final ImageView pauseButton;
    @NonNull
    public final View placeholderView;
    @NonNull
    public final CheckableImageButton recordButton;
    @NonNull
    public final ImageView recordingIcon;
    @NonNull
    public final ImageView recordingMark;
    /**
     * Current screen state. Subclass setState writes it and their binding pass reads it. It stays
     * null until set, and the views then show default values.
     */
    @Bindable
    public ShortVideoState mState;

    /**
     * Only stored here. getRecordListener returns whatever setRecordListener last wrote, or null
     * before that.
     */
    @Bindable
    public ShortVideoRecordListener mRecordListener;

    /**
     * The parameter order differs from the field order. Subclasses pass views by position, so
     * swapping two arguments of the same type, such as two ImageViews, still compiles but binds
     * the wrong view to a field.
     */
    public ActivityShortVideoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckableImageButton recordButton, FocusIndicator focusIndicator, GLSurfaceView surfaceView,
        CheckableImageButton beautyButton, ImageView cameraButton, ImageView cancelButton,
        ImageView pauseButton, ImageView recordingIcon, CheckableImageButton flashButton,
        ImageView recordingMark, ImageView completeButton, SectionProgressBar sectionProgressBar,
        TextView durationText, View placeholderView) {
        // _localFieldCount reserves observable slots in the base class. Both subclasses pass 1,
        // which is used for the state object.
        super(_bindingComponent, _root, _localFieldCount);
        this.beautyButton = beautyButton;
        this.cameraButton = cameraButton;
        this.cancelButton = cancelButton;
        this.completeButton = completeButton;
        this.durationText = durationText;
        this.focusIndicator = focusIndicator;
        this.flashButton = flashButton;
        this.surfaceView = surfaceView;
        this.pauseButton = pauseButton;
        this.placeholderView = placeholderView;
        this.recordButton = recordButton;
        this.recordingIcon = recordingIcon;
        this.recordingMark = recordingMark;
        this.sectionProgressBar = sectionProgressBar;
    }

    public abstract void setRecordListener(@Nullable ShortVideoRecordListener recordListener);

    public abstract void setState(@Nullable ShortVideoState state);

    @Nullable
    public ShortVideoRecordListener getRecordListener() {
        return mRecordListener;
    }

    @Nullable
    public ShortVideoState getState() {
        return mState;
    }

    @NonNull
    public static ActivityShortVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShortVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShortVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass through unchanged. With attachToRoot true, the inflated views
        // are added to root before the binding is returned.
        return (ActivityShortVideoRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_short_video_record, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityShortVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses a null root and attachToRoot false, so the caller must add getRoot() to a parent
        // itself.
        return (ActivityShortVideoRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_short_video_record, null, false, component);
    }

    /**
     * Expects a view already inflated from activity_short_video_record and uses the default
     * binding component.
     */
    public static ActivityShortVideoRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShortVideoRecordBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityShortVideoRecordBinding) ViewDataBinding.bind(component, view, R.layout.activity_short_video_record);
    }
}
