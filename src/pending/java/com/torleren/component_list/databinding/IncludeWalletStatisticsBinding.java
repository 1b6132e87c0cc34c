/*
 * Declares the abstract data-binding type for a wallet statistics layout. It carries two divider
 * views and a bindable UserWallet variable whose setter a subclass must implement. Every factory
 * method ends in ViewDataBinding.inflateInternal or ViewDataBinding's three-argument bind with the
 * include_wallet_statistics layout id. The default component from DataBindingUtil is used unless
 * one is passed. Each result is cast to this type.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.bean.userLive.UserWallet;
import com.torleren.component_list.R;

public abstract class IncludeWalletStatisticsBinding extends ViewDataBinding {

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @Bindable
  public UserWallet wallet;

  /**
   * Hands the component, root and local field count to ViewDataBinding; the two dividers come from
   * the subclass's mapped views.
   */
  public IncludeWalletStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerOne, View dividerTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
  }

  /**
   * Abstract so that the implementation can store the value and also mark the binding dirty and
   * request a rebind.
   */
  public abstract void setWallet(@Nullable UserWallet wallet);

  @Nullable
  public UserWallet getWallet() {
    return wallet;
  }

  @NonNull
  public static IncludeWalletStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeWalletStatisticsBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateWithGroupAndComponent with the default component; root must be non-null when
    // attachToRoot is true.
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeWalletStatisticsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the root is created detached.
    return (IncludeWalletStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_wallet_statistics, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static IncludeWalletStatisticsBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (IncludeWalletStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_wallet_statistics, root, attachToRoot, bindingComponent);
  }

  public static IncludeWalletStatisticsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeWalletStatisticsBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // With three arguments this resolves to ViewDataBinding's static bind overload rather than to
    // this class's bind(View).
    return (IncludeWalletStatisticsBinding)bind(bindingComponent, view, R.layout.include_wallet_statistics);
  }
}
