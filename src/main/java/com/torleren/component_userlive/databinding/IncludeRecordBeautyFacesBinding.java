/*
 * Declares the binding for include_record_beauty_faces. It exposes no view fields, only two
 * bindable variables: a BeautyFacesOption and a RecordState. The static inflate overloads create
 * the layout together with this binding, bind wraps a view that already exists, and a subclass
 * supplies both setters.
 */
package com.torleren.component_userlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.bean.viewBean.BeautyFacesOption;
import com.torleren.bean.viewBean.RecordState;
import com.torleren.component_userlive.R;

public abstract class IncludeRecordBeautyFacesBinding extends ViewDataBinding {
  /**
   * Public fields behind the getters. Writing them directly bypasses the subclass setters.
   */
  @Bindable
  public BeautyFacesOption beautyFacesOption;
  @Bindable
  public RecordState recordState;

  /**
   * Only forwards to the base class, because there are no views to keep.
   */
  public IncludeRecordBeautyFacesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeRecordBeautyFacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeRecordBeautyFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeRecordBeautyFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.include_record_beauty_faces and returns its binding. The
    // root is attached to parent only when attachToParent is true.
    return ViewDataBinding.<IncludeRecordBeautyFacesBinding>inflateInternal(inflater, R.layout.include_record_beauty_faces, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static IncludeRecordBeautyFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root with no parent layout
    // params.
    return ViewDataBinding.<IncludeRecordBeautyFacesBinding>inflateInternal(inflater, R.layout.include_record_beauty_faces, null, false, component);
  }

  public static IncludeRecordBeautyFacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRecordBeautyFacesBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view built from R.layout.include_record_beauty_faces and casts it
    // to this type.
    return (IncludeRecordBeautyFacesBinding)bind(component, view, R.layout.include_record_beauty_faces);
  }

  @Nullable
  public BeautyFacesOption getBeautyFacesOption() {
    return beautyFacesOption;
  }

  /**
   * Left to the subclass, which decides whether setting the option schedules a rebind.
   */
  public abstract void setBeautyFacesOption(@Nullable BeautyFacesOption beautyFacesOption);

  @Nullable
  public RecordState getRecordState() {
    return recordState;
  }

  /**
   * Left to the subclass, which decides whether setting the state schedules a rebind.
   */
  public abstract void setRecordState(@Nullable RecordState recordState);
}
