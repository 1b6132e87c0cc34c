/*
 * Declares the data-binding type for the fragment_answer layout. It holds two included bindings,
 * for the question and winner sections, and eleven views as final fields, all set once in the
 * constructor. The views are five ImageViews, a chat ListView, a log ScrollView with its TextView,
 * and three more TextViews. A concrete subclass supplies the binding logic. The static inflateView
 * and bindView entry points pass R.layout.fragment_answer to ViewDataBinding, and the data-binding
 * library returns the binding it maps to that layout. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.torleren.component_answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_answer.R;

public abstract class FragmentAnswerBinding extends ViewDataBinding {
  @NonNull
  public final IncludeAnswerQuestionBinding includeQuestion;

  @NonNull
  public final IncludeAnswerWinnerBinding includeWinner;

  @NonNull
  public final ImageView ivAd0;

  @NonNull
  public final ImageView ivAd1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ListView lvChatRoom;

  @NonNull
  public final ScrollView scLog;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvNewChat;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvRevive;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks;
   * FragmentAnswerBindingImpl passes 2, one for each included binding.
   */
  public FragmentAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeAnswerQuestionBinding includeQuestion, IncludeAnswerWinnerBinding includeWinner,
      ImageView ivAd0, ImageView ivAd1, ImageView ivBack, ImageView ivComment, ImageView ivShare,
      ListView lvChatRoom, ScrollView scLog, TextView tvLog, TextView tvNewChat,
      TextView tvOnlineCount, TextView tvRevive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeQuestion = includeQuestion;
    this.includeWinner = includeWinner;
    this.ivAd0 = ivAd0;
    this.ivAd1 = ivAd1;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivShare = ivShare;
    this.lvChatRoom = lvChatRoom;
    this.scLog = scLog;
    this.tvLog = tvLog;
    this.tvNewChat = tvNewChat;
    this.tvOnlineCount = tvOnlineCount;
    this.tvRevive = tvRevive;
  }

  @NonNull
  public static FragmentAnswerBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates detached with no parent.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAnswerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, optional attachment to root and binding all happen inside inflateInternal for the
    // fragment_answer layout id.
    return ViewDataBinding.<FragmentAnswerBinding>inflateInternal(inflater, R.layout.fragment_answer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached: parent null and attachToRoot false.
    return ViewDataBinding.<FragmentAnswerBinding>inflateInternal(inflater, R.layout.fragment_answer, null, false, component);
  }

  public static FragmentAnswerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_answer, so that bind returns a
    // FragmentAnswerBinding.
    return (FragmentAnswerBinding)bind(component, view, R.layout.fragment_answer);
  }
}
