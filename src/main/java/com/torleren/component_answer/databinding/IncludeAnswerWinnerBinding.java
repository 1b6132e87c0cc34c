/*
 * Declares the data-binding class for the include_answer_winner layout: it exposes a RecyclerView
 * and a TextView and carries one bindable WinnerInfo variable whose setter is abstract. All of the
 * static inflate and bind methods delegate to ViewDataBinding with R.layout.include_answer_winner.
 * The overloads that take no component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.torleren.component_answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torleren.bean.answer.WinnerInfo;
import com.torleren.component_answer.R;

public abstract class IncludeAnswerWinnerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvWrong;

  /**
   * Starts as null; getWinnerInfo returns it as it stands.
   */
  @Bindable
  public WinnerInfo mWinnerInfo;

  public IncludeAnswerWinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvWrong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvWrong = tvWrong;
  }

  public abstract void setWinnerInfo(@Nullable WinnerInfo winnerInfo);

  @Nullable
  public WinnerInfo getWinnerInfo() {
    return mWinnerInfo;
  }

  @NonNull
  public static IncludeAnswerWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching, plus the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeAnswerWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeAnswerWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; the explicit type argument
    // fixes the returned class.
    return ViewDataBinding.<IncludeAnswerWinnerBinding>inflateInternal(inflater, R.layout.include_answer_winner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeAnswerWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeAnswerWinnerBinding>inflateInternal(inflater, R.layout.include_answer_winner, null, false, component);
  }

  public static IncludeAnswerWinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAnswerWinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from include_answer_winner, the same
    // layout id passed here.
    return (IncludeAnswerWinnerBinding)bind(component, view, R.layout.include_answer_winner);
  }
}
