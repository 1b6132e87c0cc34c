/*
 * Typed handle for include_record_top, holding two CheckableImageButtons and two ImageViews as
 * fields plus the RecordState and BeautyFacesOption variables. Setters are abstract so the
 * concrete binding can register observation and mark dirty bits; getters just return the fields.
 * The static inflate and bind methods use this layout id, with the default component when none is
 * passed.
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

import com.torleren.bean.viewBean.BeautyFacesOption;
import com.torleren.bean.viewBean.RecordState;
import com.torleren.component_userlive.R;
import com.torleren.widget.CheckableImageButton;

public abstract class IncludeRecordTopBinding extends ViewDataBinding {
  @NonNull
  public final CheckableImageButton panelToggle;

  @NonNull
  public final CheckableImageButton cameraSwitchButton;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Set by the subclass setter; assigning this field directly skips the observation registration
   * and dirty bits that the setter adds.
   */
  @Bindable
  public RecordState mRecordState;

  @Bindable
  public BeautyFacesOption mBeautyFacesOption;

  /**
   * Views arrive in this order: panelToggle, cameraSwitchButton, leftIcon, rightIcon; the subclass
   * takes them from its slot array.
   */
  public IncludeRecordTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckableImageButton panelToggle, CheckableImageButton cameraSwitchButton, ImageView leftIcon,
      ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panelToggle = panelToggle;
    this.cameraSwitchButton = cameraSwitchButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  public abstract void setRecordState(@Nullable RecordState recordState);

  /**
   * Returns the last value passed to setRecordState, or null before any.
   */
  @Nullable
  public RecordState getRecordState() {
    return mRecordState;
  }

  public abstract void setBeautyFacesOption(@Nullable BeautyFacesOption beautyFacesOption);

  @Nullable
  public BeautyFacesOption getBeautyFacesOption() {
    return mBeautyFacesOption;
  }

  /**
   * Inflates with no parent; the deprecated overloads below take the component as an Object and
   * all reach inflateInternal with include_record_top.
   */
  @NonNull
  public static IncludeRecordTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeRecordTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeRecordTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeRecordTopBinding>inflateInternal(inflater, R.layout.include_record_top, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeRecordTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeRecordTopBinding>inflateInternal(inflater, R.layout.include_record_top, null, false, component);
  }

  /**
   * Binds to a view already inflated from include_record_top, casting the result to this type.
   */
  public static IncludeRecordTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRecordTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeRecordTopBinding)bind(component, view, R.layout.include_record_top);
  }
}
