/*
 * Binds an inflated layout's root ConstraintLayout and seven required children to public final
 * fields. The inflate overloads produce the root view and delegate to bind. bind searches for the
 * seven IDs one after another and passes the results to the constructor only when none is null.
 * The first missing ID stops the search and is reported through a NullPointerException, so no
 * partly filled binding is returned.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_live.R;
import com.torleren.widget.CheckableImageButton;

public final class FragmentAccessoryLiveTitleBarLandscapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckableImageButton danmakuCheckBox;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView dlnaButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final CommonShapeTextView liveText;

  @NonNull
  public final CommonShapeTextView livingText;

  @NonNull
  public final CommonShapeTextView payTypeText;

  public FragmentAccessoryLiveTitleBarLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableImageButton danmakuCheckBox, @NonNull ImageView backButton,
      @NonNull ImageView dlnaButton, @NonNull ImageView shareButton,
      @NonNull CommonShapeTextView liveText, @NonNull CommonShapeTextView livingText,
      @NonNull CommonShapeTextView payTypeText) {
    this.rootView = rootView;
    this.danmakuCheckBox = danmakuCheckBox;
    this.backButton = backButton;
    this.dlnaButton = dlnaButton;
    this.shareButton = shareButton;
    this.liveText = liveText;
    this.livingText = livingText;
    this.payTypeText = payTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryLiveTitleBarLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent supplies layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryLiveTitleBarLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets it supply layout parameters while addView does the
    // attaching; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accessory_live_title_bar_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a missing child leaves it attached as the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryLiveTitleBarLandscapeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out skips the return and lands on the throw with id naming the failed lookup; if
    // only cb_danmaku and iv_back are found, id is R.id.iv_dlna and the four later IDs are not
    // searched.
    missingId: {
      id = R.id.cb_danmaku;
      CheckableImageButton danmakuCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (danmakuCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_dlna;
      ImageView dlnaButton = ViewBindings.findChildViewById(rootView, id);
      if (dlnaButton == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tv_live;
      CommonShapeTextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.tv_living;
      CommonShapeTextView livingText = ViewBindings.findChildViewById(rootView, id);
      if (livingText == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      CommonShapeTextView payTypeText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeText == null) {
        break missingId;
      }

      return new FragmentAccessoryLiveTitleBarLandscapeBinding((ConstraintLayout) rootView,
          danmakuCheckBox, backButton, dlnaButton, shareButton, liveText, livingText, payTypeText);
    }
    // getResourceName converts the ID to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
