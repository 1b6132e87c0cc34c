/*
 * Declares the public face of the activity_basic_state_record binding: typed references to the
 * layout's views and three included-layout bindings, the bindable recordState, liveRoomInfo and
 * onClickListener variables, and static inflate and bind factories. Setters are abstract and
 * getters read the m-prefixed fields, so the subclass decides whether setting a value marks
 * anything dirty or triggers a rebind.
 */
package com.torleren.component_userlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blue.view.CommonShapeTextView;
import com.torleren.bean.video.LiveRoomInfo;
import com.torleren.bean.viewBean.RecordState;
import com.torleren.component_userlive.R;
import com.torleren.lib_qiniupili.CameraPreviewFrameView;
import com.torleren.widget.FitWindowFrameLayout;

public abstract class ActivityBasicStateRecordBinding extends ViewDataBinding {
  @NonNull
  public final CameraPreviewFrameView cameraPreview;

  @NonNull
  public final FitWindowFrameLayout fitWindowLayout;

  @NonNull
  public final IncludeRecordAddCoverBinding includeRecordAddCover;

  @NonNull
  public final IncludeRecordTopBinding includeRecordTop;

  @NonNull
  public final IncludeRecordStartBinding includeRecordStart;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CommonShapeTextView topicText;

  /**
   * Written only by the subclass setters; the getters return whatever was last set, null until
   * then.
   */
  @Bindable
  public RecordState mRecordState;

  @Bindable
  public LiveRoomInfo mLiveRoomInfo;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Stores the view and include references the subclass resolved from the layout; _localFieldCount
   * tells ViewDataBinding how many observable slots to reserve for change listeners.
   */
  public ActivityBasicStateRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraPreviewFrameView cameraPreview, FitWindowFrameLayout fitWindowLayout,
      IncludeRecordAddCoverBinding includeRecordAddCover, IncludeRecordTopBinding includeRecordTop,
      IncludeRecordStartBinding includeRecordStart, ImageView coverImage,
      CommonShapeTextView topicText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.fitWindowLayout = fitWindowLayout;
    this.includeRecordAddCover = includeRecordAddCover;
    this.includeRecordTop = includeRecordTop;
    this.includeRecordStart = includeRecordStart;
    this.coverImage = coverImage;
    this.topicText = topicText;
  }

  /**
   * Implementations decide whether setting the value registers an observer and schedules a rebind.
   */
  public abstract void setRecordState(@Nullable RecordState recordState);

  @Nullable
  public RecordState getRecordState() {
    return mRecordState;
  }

  public abstract void setLiveRoomInfo(@Nullable LiveRoomInfo liveRoomInfo);

  @Nullable
  public LiveRoomInfo getLiveRoomInfo() {
    return mLiveRoomInfo;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default DataBindingComponent; both non-deprecated inflate overloads delegate to the
   * deprecated overloads that take a component.
   */
  @NonNull
  public static ActivityBasicStateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBasicStateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBasicStateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_basic_state_record and returns the binding
    // created for its root, cast to this type.
    return ViewDataBinding.<ActivityBasicStateRecordBinding>inflateInternal(inflater, R.layout.activity_basic_state_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBasicStateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false returns a view attached to no parent, so no parent layout
    // params are applied to it.
    return ViewDataBinding.<ActivityBasicStateRecordBinding>inflateInternal(inflater, R.layout.activity_basic_state_record, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ActivityBasicStateRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBasicStateRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Goes through the mappers, whose tag check rejects a view whose tag names a different layout.
    return (ActivityBasicStateRecordBinding)bind(component, view, R.layout.activity_basic_state_record);
  }
}
