/*
 * Declares the data-binding type for the include_answer_question layout. It holds seventeen views
 * as final fields and four @Bindable variables: finished, question, selected and showAnswer. A
 * concrete subclass implements the abstract setters, and the plain getters read back the stored
 * fields. The static inflateView and bindView overloads pass R.layout.include_answer_question to
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 * FragmentAnswerBindingImpl embeds an instance as includeQuestion and forwards invalidation,
 * lifecycle and execution to it.
 */
package com.torleren.component_answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.blue.view.CommonShapeImageView;
import com.torleren.bean.answer.Question;
import com.torleren.bean.answer.ShowAnswer;
import com.torleren.component_answer.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class IncludeAnswerQuestionBinding extends ViewDataBinding {
  @NonNull
  public final CommonShapeImageView image;

  @NonNull
  public final CommonShapeImageView thumbnail;

  @NonNull
  public final RoundCornerProgressBar progressA;

  @NonNull
  public final RoundCornerProgressBar progressB;

  @NonNull
  public final RoundCornerProgressBar progressC;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RadioButton rbA;

  @NonNull
  public final RadioButton rbB;

  @NonNull
  public final RadioButton rbC;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvIncorrect;

  @NonNull
  public final TextView tvUser;

  /**
   * False until setFinished is called; getFinished returns it as stored.
   */
  @Bindable
  public boolean mFinished;

  @Bindable
  public Question mQuestion;

  /**
   * False until setSelected is called; getSelected reads it unchanged.
   */
  @Bindable
  public boolean mSelected;

  @Bindable
  public ShowAnswer mShowAnswer;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable local fields the
   * concrete subclass tracks; the views are assigned once and never change.
   */
  public IncludeAnswerQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonShapeImageView image, CommonShapeImageView thumbnail,
      RoundCornerProgressBar progressA, RoundCornerProgressBar progressB,
      RoundCornerProgressBar progressC, MaterialProgressBar progressBar, RadioButton rbA,
      RadioButton rbB, RadioButton rbC, TextView textView, TextView tvAnswer, TextView tvCorrect,
      TextView tvCount, TextView tvCount2, TextView tvCount3, TextView tvIncorrect, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.thumbnail = thumbnail;
    this.progressA = progressA;
    this.progressB = progressB;
    this.progressC = progressC;
    this.progressBar = progressBar;
    this.rbA = rbA;
    this.rbB = rbB;
    this.rbC = rbC;
    this.textView = textView;
    this.tvAnswer = tvAnswer;
    this.tvCorrect = tvCorrect;
    this.tvCount = tvCount;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvIncorrect = tvIncorrect;
    this.tvUser = tvUser;
  }

  /**
   * Left to the concrete subclass, which is responsible for writing mFinished; this class only
   * supplies the getter.
   */
  public abstract void setFinished(boolean finished);

  public boolean getFinished() {
    return mFinished;
  }

  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  /**
   * Implemented by the subclass; getSelected only reads mSelected.
   */
  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  /**
   * Accepts null, in line with the nullable mShowAnswer field.
   */
  public abstract void setShowAnswer(@Nullable ShowAnswer showAnswer);

  @Nullable
  public ShowAnswer getShowAnswer() {
    return mShowAnswer;
  }

  @NonNull
  public static IncludeAnswerQuestionBinding inflateView(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the view is inflated detached with no parent.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeAnswerQuestionBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's root and attachToRoot choices.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAnswerQuestionBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates include_answer_question, attaches it to root when asked, and
    // returns the binding for that layout.
    return ViewDataBinding.<IncludeAnswerQuestionBinding>inflateInternal(inflater, R.layout.include_answer_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeAnswerQuestionBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: parent null and attachToRoot false.
    return ViewDataBinding.<IncludeAnswerQuestionBinding>inflateInternal(inflater, R.layout.include_answer_question, null, false, component);
  }

  public static IncludeAnswerQuestionBinding bindView(@NonNull View view) {
    // Binds with DataBindingUtil's default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAnswerQuestionBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast requires view to come from include_answer_question, so that bind returns an
    // IncludeAnswerQuestionBinding.
    return (IncludeAnswerQuestionBinding)bind(component, view, R.layout.include_answer_question);
  }
}
