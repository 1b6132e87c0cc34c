/*
 * Declares the binding for the include_live_room_info layout: an avatar image, a username text and
 * a lives text, plus two bindable variables, LiveRoomInfo and BaseUser. Each inflate and bind
 * overload without a component forwards to the one that uses DataBindingUtil's default component.
 * A subclass supplies both setters.
 */
package com.torleren.component_userlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.bean.user.BaseUser;
import com.torleren.bean.video.LiveRoomInfo;
import com.torleren.component_userlive.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * 直播页，用户信息部分
 */
public abstract class IncludeLiveRoomInfoBinding extends ViewDataBinding {
    /**
     * Avatar held as OutlineClipImageView. The subclass casts to this exact type, so the layout
     * must use the same class.
     */
    @NonNull
    public final OutlineClipImageView avatarImage;
    @NonNull
    public final TextView tvLives;
    @NonNull
    public final TextView tvUsername;
    /**
     * Public fields behind the getters. Writing them directly bypasses the subclass setters and
     * any rebind they request.
     */
    @Bindable
    public LiveRoomInfo liveRoomInfo;
    @Bindable
    public BaseUser baseUser;

    /**
     * Keeps the three views passed in by the subclass. The subclass decides which array slot each
     * one came from.
     */
    public IncludeLiveRoomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OutlineClipImageView avatarImage, TextView tvLives, TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.tvLives = tvLives;
        this.tvUsername = tvUsername;
    }

    @NonNull
    public static IncludeLiveRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeLiveRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeLiveRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates R.layout.include_live_room_info and returns its binding. The
        // root is added to parent only when attachToParent is true.
        return ViewDataBinding.<IncludeLiveRoomInfoBinding>inflateInternal(inflater,
                R.layout.include_live_room_info, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static IncludeLiveRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToParent false returns a detached root with no parent layout
        // params.
        return ViewDataBinding.<IncludeLiveRoomInfoBinding>inflateInternal(inflater, R.layout.include_live_room_info, null, false, component);
    }

    public static IncludeLiveRoomInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeLiveRoomInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view built from R.layout.include_live_room_info and casts it
        // to this type.
        return (IncludeLiveRoomInfoBinding) bind(component, view, R.layout.include_live_room_info);
    }

    @Nullable
    public LiveRoomInfo getLiveRoomInfo() {
        return liveRoomInfo;
    }

    /**
     * In the shown subclass, this setter only stores the value.
     */
    public abstract void setLiveRoomInfo(@Nullable LiveRoomInfo liveRoomInfo);

    @Nullable
    public BaseUser getBaseUser() {
        return baseUser;
    }

    /**
     * In the shown subclass, this setter triggers a rebind of the avatar and username.
     */
    public abstract void setBaseUser(@Nullable BaseUser baseUser);
}
