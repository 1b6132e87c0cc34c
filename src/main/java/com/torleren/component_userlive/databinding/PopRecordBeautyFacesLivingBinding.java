/*
 * Declares the typed view handle and the two bindable variables for the
 * pop_record_beauty_faces_living layout, leaving both setters to a subclass. The static inflate
 * and bind methods hand that layout id to ViewDataBinding and cast the result to this type. The
 * shorter overloads fill in DataBindingUtil's default component.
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

import com.blue.view.CommonShapeTextView;
import com.torleren.bean.viewBean.BeautyFacesOption;
import com.torleren.bean.viewBean.RecordState;
import com.torleren.component_userlive.R;

public abstract class PopRecordBeautyFacesLivingBinding extends ViewDataBinding {
  /**
   * Set by the subclass setter and returned by getRecordState.
   */
  @Bindable
  public RecordState mRecordState;

  @Bindable
  public BeautyFacesOption mBeautyFacesOption;

  @NonNull
  public final CommonShapeTextView tvRecordBeautyFacesDefault;

  /**
   * _localFieldCount sizes the slots ViewDataBinding keeps for observed objects; the subclass
   * passes the count it dispatches in onFieldChange.
   */
  public PopRecordBeautyFacesLivingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonShapeTextView tvRecordBeautyFacesDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRecordBeautyFacesDefault = tvRecordBeautyFacesDefault;
  }

  public abstract void setRecordState(@Nullable RecordState recordState);

  @Nullable
  public RecordState getRecordState() {
    return mRecordState;
  }

  /**
   * Implementations decide whether setting this registers for changes and requests a rebind.
   */
  public abstract void setBeautyFacesOption(@Nullable BeautyFacesOption beautyFacesOption);

  @Nullable
  public BeautyFacesOption getBeautyFacesOption() {
    return mBeautyFacesOption;
  }

  @NonNull
  public static PopRecordBeautyFacesLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopRecordBeautyFacesLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return (PopRecordBeautyFacesLivingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_record_beauty_faces_living, null, false, bindingComponent);
  }

  @NonNull
  public static PopRecordBeautyFacesLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopRecordBeautyFacesLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds only while this layout id resolves to a subclass of this type.
    return (PopRecordBeautyFacesLivingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_record_beauty_faces_living, root, attachToRoot, bindingComponent);
  }

  public static PopRecordBeautyFacesLivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopRecordBeautyFacesLivingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (PopRecordBeautyFacesLivingBinding)bind(bindingComponent, view, R.layout.pop_record_beauty_faces_living);
  }
}
