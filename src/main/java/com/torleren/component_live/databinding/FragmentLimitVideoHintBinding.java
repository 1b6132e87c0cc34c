/*
 * Binds the fragment_limit_video_hint layout, exposing a root ConstraintLayout and eight children:
 * an ImageView, four TextViews (three typed as CommonShapeTextView) and a plain View. Every path
 * to an instance goes through bind, which looks each child up by id under the root and throws a
 * NullPointerException naming the first id not found; the inflate overloads only create the tree
 * first. Fields are final and set once in the constructor, so a binding keeps pointing at the tree
 * it was built from.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_live.R;

public final class FragmentLimitVideoHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final CommonShapeTextView normalPayButton;

  @NonNull
  public final CommonShapeTextView payTypeButton;

  @NonNull
  public final CommonShapeTextView recommendBuyButton;

  @NonNull
  public final TextView replayText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View backgroundView;

  public FragmentLimitVideoHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull TextView hintText, @NonNull TextView loginText,
      @NonNull CommonShapeTextView normalPayButton, @NonNull CommonShapeTextView payTypeButton,
      @NonNull CommonShapeTextView recommendBuyButton, @NonNull TextView replayText,
      @NonNull View backgroundView) {
    this.rootView = rootView;
    this.backView = backView;
    this.hintText = hintText;
    this.loginText = loginText;
    this.normalPayButton = normalPayButton;
    this.payTypeButton = payTypeButton;
    this.recommendBuyButton = recommendBuyButton;
    this.replayText = replayText;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitVideoHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitVideoHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below, so bind receives the
    // inflated root and not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_limit_video_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitVideoHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Eight lookups in the order back, hint, login, normalPay, payType, recommendBuy, replay, bg;
    // each sets id before searching, so a break always leaves the id of the view that failed.
    missingId: {
      id = R.id.iv_back;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_normalPay;
      CommonShapeTextView normalPayButton = ViewBindings.findChildViewById(rootView, id);
      if (normalPayButton == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      CommonShapeTextView payTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (payTypeButton == null) {
        break missingId;
      }

      id = R.id.tv_recommendBuy;
      CommonShapeTextView recommendBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (recommendBuyButton == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      // v_bg is looked up last, so a layout missing it together with any earlier view reports only
      // the earlier one.
      id = R.id.v_bg;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a tree whose root is not a
      // ConstraintLayout but that also lacks a child reports the missing view first.
      return new FragmentLimitVideoHintBinding((ConstraintLayout) rootView, backView, hintText,
          loginText, normalPayButton, payTypeButton, recommendBuyButton, replayText,
          backgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
