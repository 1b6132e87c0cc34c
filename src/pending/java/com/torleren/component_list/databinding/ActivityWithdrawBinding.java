/*
 * Declares the withdraw screen's binding type: public references to the amount input and four text
 * views, a bindable wallet variable, and the static entry points that inflate or bind the
 * activity_withdraw layout. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones. Those hand the layout id to ViewDataBinding, and
 * ActivityWithdrawBindingImpl supplies setUserWallet.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.bean.userLive.UserWallet;
import com.torleren.component_list.R;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView bindButton;

  @NonNull
  public final TextView unbindText;

  @NonNull
  public final TextView withdrawButton;

  @NonNull
  public final TextView withdrawAllButton;

  /**
   * Holds the last value given to setUserWallet. getUserWallet returns it as is, which may be
   * null.
   */
  @Bindable
  public UserWallet mUserWallet;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already resolved from the layout.
   */
  public ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountInput, TextView bindButton, TextView unbindText, TextView withdrawButton,
      TextView withdrawAllButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInput = amountInput;
    this.bindButton = bindButton;
    this.unbindText = unbindText;
    this.withdrawButton = withdrawButton;
    this.withdrawAllButton = withdrawAllButton;
  }

  public abstract void setUserWallet(@Nullable UserWallet userWallet);

  @Nullable
  public UserWallet getUserWallet() {
    return mUserWallet;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is added
    // to it. The layout id fixes which layout is inflated.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
  }

  public static ActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_withdraw, whose binding type is this
    // class.
    return (ActivityWithdrawBinding)bind(component, view, R.layout.activity_withdraw);
  }
}
