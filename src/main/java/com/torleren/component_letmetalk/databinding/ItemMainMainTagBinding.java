/*
 * Abstract base for the data-bound tag item: it holds a label text, a sub text and a bindable
 * click listener. Subclasses implement setClickListener to store the listener and schedule a
 * rebind. The static factories inflate or bind item_main_main_tag through ViewDataBinding and use
 * DataBindingUtil's default component when none is supplied.
 */
package com.torleren.component_letmetalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_letmetalk.R;

public abstract class ItemMainMainTagBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setClickListener and returned as-is by getClickListener.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subText;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  public ItemMainMainTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView subText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.subText = subText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemMainMainTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainMainTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainMainTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_main_main_tag into the optional root and returns the binding
    // registered for that layout, cast to this type.
    return ViewDataBinding.<ItemMainMainTagBinding>inflateInternal(inflater, R.layout.item_main_main_tag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMainMainTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainMainTagBinding>inflateInternal(inflater, R.layout.item_main_main_tag, null, false, component);
  }

  public static ItemMainMainTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainMainTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from item_main_main_tag; the base bind resolves the
    // binding by that layout id.
    return (ItemMainMainTagBinding)bind(component, view, R.layout.item_main_main_tag);
  }
}
