/*
 * Declares the binding for the include_record_add_cover layout: an editable name field, a cover
 * image and an add-cover text view, plus one bindable LiveRoomInfo. Each inflate and bind overload
 * without a component forwards to the one that uses DataBindingUtil's default component. A
 * subclass supplies setLiveRoomInfo.
 */
package com.torleren.component_userlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blue.view.CommonShapeTextView;
import com.torleren.bean.video.LiveRoomInfo;
import com.torleren.component_userlive.R;
import com.torleren.widget.OutlineClipImageView;

public abstract class IncludeRecordAddCoverBinding extends ViewDataBinding {
    /**
     * Filled by the subclass from the slot mapped to view id ed_enterName, so the field name and
     * the id differ.
     */
    @NonNull
    public final EditText edName;
    @NonNull
    public final OutlineClipImageView coverImage;
    @NonNull
    public final CommonShapeTextView tvAddCover;
    /**
     * Public field behind getLiveRoomInfo. Writing it directly skips the subclass setter, which
     * marks the cover dirty and requests a rebind.
     */
    @Bindable
    public LiveRoomInfo liveRoomInfo;

    /**
     * Keeps the three views handed in by the subclass, in the order the subclass casts them.
     */
    public IncludeRecordAddCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText edName, OutlineClipImageView coverImage, CommonShapeTextView tvAddCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edName = edName;
        this.coverImage = coverImage;
        this.tvAddCover = tvAddCover;
    }

    @NonNull
    public static IncludeRecordAddCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeRecordAddCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeRecordAddCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates R.layout.include_record_add_cover and returns its binding. The
        // root is attached to parent only when attachToParent is true.
        return ViewDataBinding.<IncludeRecordAddCoverBinding>inflateInternal(inflater,
                R.layout.include_record_add_cover, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static IncludeRecordAddCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToParent false returns a detached root with no parent layout
        // params.
        return ViewDataBinding.<IncludeRecordAddCoverBinding>inflateInternal(inflater, R.layout.include_record_add_cover, null, false, component);
    }

    public static IncludeRecordAddCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeRecordAddCoverBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view built from R.layout.include_record_add_cover and casts
        // it to this type.
        return (IncludeRecordAddCoverBinding) bind(component, view, R.layout.include_record_add_cover);
    }

    @Nullable
    public LiveRoomInfo getLiveRoomInfo() {
        return liveRoomInfo;
    }

    /**
     * In the shown subclass, this setter flags the cover image for a rebind.
     */
    public abstract void setLiveRoomInfo(@Nullable LiveRoomInfo liveRoomInfo);
}
