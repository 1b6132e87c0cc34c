/*
 * Gives typed access to the nine child views of the fragment_limit_video_hint layout: a
 * ConstraintLayout, an ImageView, three TextViews, three CommonShapeTextView views and a plain
 * View. Both inflate overloads end in bind. bind resolves the nine children by id in a fixed order
 * and either builds the binding or throws a NullPointerException naming the first id it could not
 * find. Nothing here sets text, listeners or visibility; callers do that through the public
 * fields.
 */
package com.torleren.component_video.databinding;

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
import com.torleren.component_video.R;

public final class FragmentLimitVideoHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound from R.id.cl_buy, a ConstraintLayout nested somewhere under the root and a separate
   * object from root.
   */
  @NonNull
  public final ConstraintLayout buyLayout;

  @NonNull
  public final ImageView backIcon;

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
   * Bound from R.id.v_bg and typed only as View, so callers get no widget-specific methods on it
   * without a cast.
   */
  @NonNull
  public final View background;

  /**
   * Assigns the ten references as passed and performs no lookups or null checks; bind supplies
   * views it has already verified.
   */
  public FragmentLimitVideoHintBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout buyLayout, @NonNull ImageView backIcon, @NonNull TextView hintText,
      @NonNull TextView loginText, @NonNull CommonShapeTextView normalPayButton,
      @NonNull CommonShapeTextView payTypeButton, @NonNull CommonShapeTextView recommendBuyButton,
      @NonNull TextView replayText, @NonNull View background) {
    this.root = root;
    this.buyLayout = buyLayout;
    this.backIcon = backIcon;
    this.hintText = hintText;
    this.loginText = loginText;
    this.normalPayButton = normalPayButton;
    this.payTypeButton = payTypeButton;
    this.recommendBuyButton = recommendBuyButton;
    this.replayText = replayText;
    this.background = background;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLimitVideoHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitVideoHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the next step, and that step
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_limit_video_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitVideoHintBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookup order decides which id is reported. If tv_login and v_bg are both absent, the message
    // names tv_login, because the walk stops there.
    missingId: {
      id = R.id.cl_buy;
      ConstraintLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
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

      id = R.id.v_bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a ConstraintLayout.
      return new FragmentLimitVideoHintBinding((ConstraintLayout) rootView, buyLayout, backIcon,
          hintText, loginText, normalPayButton, payTypeButton, recommendBuyButton, replayText,
          background);
    }
    // Only a break reaches this point; id still holds the failed lookup, and its resource name
    // becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
