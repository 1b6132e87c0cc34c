/*
 * Declares the data-binding contract for the item_answer_winner layout: three avatar images and
 * three name texts for first, second and third place, plus bindable fields for a reward string and
 * three AnswerRankUser values. Getters read the fields directly, while the setters are abstract so
 * an implementation can store the value, mark it changed and schedule a rebind. The static inflate
 * and bind methods go through ViewDataBinding with the item_answer_winner layout id, using
 * DataBindingUtil's default component unless one is passed.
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

import com.torleren.bean.answer.AnswerRankUser;
import com.torleren.component_answer.R;
import com.torleren.widget.OutlineClipImageView;

public abstract class ItemAnswerWinnerBinding extends ViewDataBinding {
  @NonNull
  public final OutlineClipImageView firstAvatar;

  @NonNull
  public final OutlineClipImageView secondAvatar;

  @NonNull
  public final OutlineClipImageView thirdAvatar;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView secondName;

  @NonNull
  public final TextView thirdName;

  @Bindable
  public String rewardNum;

  @Bindable
  public AnswerRankUser firstUser;

  @Bindable
  public AnswerRankUser secondUser;

  @Bindable
  public AnswerRankUser thirdUser;

  public ItemAnswerWinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OutlineClipImageView firstAvatar, OutlineClipImageView secondAvatar,
      OutlineClipImageView thirdAvatar, TextView firstName, TextView secondName,
      TextView thirdName) {
    // _localFieldCount is the number of observable slots the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstAvatar = firstAvatar;
    this.secondAvatar = secondAvatar;
    this.thirdAvatar = thirdAvatar;
    this.firstName = firstName;
    this.secondName = secondName;
    this.thirdName = thirdName;
  }

  /**
   * Implementations must store the value in rewardNum, because getRewardNum only returns that
   * field; the same holds for the three user setters below.
   */
  public abstract void setRewardNum(@Nullable String rewardNum);

  @Nullable
  public String getRewardNum() {
    return rewardNum;
  }

  public abstract void setFirstUser(@Nullable AnswerRankUser firstUser);

  @Nullable
  public AnswerRankUser getFirstUser() {
    return firstUser;
  }

  public abstract void setSecondUser(@Nullable AnswerRankUser secondUser);

  @Nullable
  public AnswerRankUser getSecondUser() {
    return secondUser;
  }

  public abstract void setThirdUser(@Nullable AnswerRankUser thirdUser);

  @Nullable
  public AnswerRankUser getThirdUser() {
    return thirdUser;
  }

  @NonNull
  public static ItemAnswerWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument overload does the actual inflation
    // with the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_answer_winner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_answer_winner, null, false, component);
  }

  public static ItemAnswerWinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerWinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created for the view, and the result is cast to
    // this type.
    return (ItemAnswerWinnerBinding)bind(component, view, R.layout.item_answer_winner);
  }
}
