/*
 * Typed handle for the include_record_start layout, exposing a TextView and four share ImageViews
 * as fields. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or bind
 * with that single layout id, supplying the default DataBindingComponent when none is given.
 */
package com.torleren.component_userlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_userlive.R;

public abstract class IncludeRecordStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shareQq;

  @NonNull
  public final ImageView shareSina;

  @NonNull
  public final ImageView shareWeixin;

  @NonNull
  public final ImageView shareWxCircle;

  @NonNull
  public final TextView startText;

  /**
   * Receives views already looked up by the concrete binding, plus the observation slot count the
   * base class needs.
   */
  public IncludeRecordStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shareQq, ImageView shareSina, ImageView shareWeixin, ImageView shareWxCircle,
      TextView startText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareQq = shareQq;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.shareWxCircle = shareWxCircle;
    this.startText = startText;
  }

  /**
   * Inflates with no parent, so the root comes back unattached and without parent layout params.
   */
  @NonNull
  public static IncludeRecordStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeRecordStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate variants that take a component end in inflateInternal; the component is passed
   * through untyped.
   */
  @Deprecated
  @NonNull
  public static IncludeRecordStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeRecordStartBinding>inflateInternal(inflater, R.layout.include_record_start, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeRecordStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeRecordStartBinding>inflateInternal(inflater, R.layout.include_record_start, null, false, component);
  }

  /**
   * Wraps a view already inflated from include_record_start; the cast assumes the binding found
   * for that layout is of this type.
   */
  public static IncludeRecordStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRecordStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeRecordStartBinding)bind(component, view, R.layout.include_record_start);
  }
}
