/*
 * Declares the binding for a beauty-faces popup, which holds an included layout's binding, a shape
 * text view, an image view and an overlay view. It also carries two bindable values, a RecordState
 * and a BeautyFacesOption, and a subclass implements their setters to move them into the views.
 * Every static inflate and bind helper ends in the library's inflateInternal or bind with this
 * layout id, and the shorter forms fill in DataBindingUtil's default component.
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
import com.torleren.bean.viewBean.BeautyFacesOption;
import com.torleren.bean.viewBean.RecordState;
import com.torleren.component_userlive.R;

public abstract class PopRecordBeautyFacesBinding extends ViewDataBinding {
  /**
   * The nested binding of the included layout, through which the included views are reached.
   */
  @NonNull
  public final IncludeRecordBeautyFacesBinding includeBinding;

  @NonNull
  public final CommonShapeTextView textView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View overlayView;

  /**
   * getRecordState reads this value, and the subclass's setRecordState assigns it; it may be null.
   */
  @Bindable
  public RecordState mRecordState;

  /**
   * getBeautyOption reads this value, and the subclass's setBeautyOption assigns it; it may be
   * null.
   */
  @Bindable
  public BeautyFacesOption mBeautyOption;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks.
   */
  public PopRecordBeautyFacesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeRecordBeautyFacesBinding includeBinding, CommonShapeTextView textView,
      ImageView imageView, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBinding = includeBinding;
    this.textView = textView;
    this.imageView = imageView;
    this.overlayView = overlayView;
  }

  public abstract void setRecordState(@Nullable RecordState recordState);

  @Nullable
  public RecordState getRecordState() {
    return mRecordState;
  }

  public abstract void setBeautyOption(@Nullable BeautyFacesOption beautyOption);

  @Nullable
  public BeautyFacesOption getBeautyOption() {
    return mBeautyOption;
  }

  @NonNull
  public static PopRecordBeautyFacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopRecordBeautyFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopRecordBeautyFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires that the layout id resolve to a subclass of this class.
    return (PopRecordBeautyFacesBinding)ViewDataBinding.<PopRecordBeautyFacesBinding>inflateInternal(inflater, R.layout.pop_record_beauty_faces, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopRecordBeautyFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return (PopRecordBeautyFacesBinding)ViewDataBinding.<PopRecordBeautyFacesBinding>inflateInternal(inflater, R.layout.pop_record_beauty_faces, null, false, component);
  }

  public static PopRecordBeautyFacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopRecordBeautyFacesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view, and the layout id selects the binding class the library creates.
    return (PopRecordBeautyFacesBinding)bind(component, view, R.layout.pop_record_beauty_faces);
  }
}
