/*
 * Binds the dialog_live_exchange layout, a LinearLayout root holding a ConstraintLayout, an
 * ImageView, three TextViews and two CommonShapeTextViews, to final fields. Callers either use
 * inflate, which creates the tree and optionally adds it to a parent, or call bind on an existing
 * root. Both paths go through bind's seven ordered lookups, which throw NullPointerException
 * naming the first absent child.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_live.R;

public final class DialogLiveExchangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by the id cl_content like the other fields; bind does not check whether the later
   * children sit inside it.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final CommonShapeTextView tvDetermine;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CommonShapeTextView tvUpgradeVip;

  public DialogLiveExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivHide, @NonNull TextView tvBuy,
      @NonNull CommonShapeTextView tvDetermine, @NonNull TextView tvSummary,
      @NonNull TextView tvTitle, @NonNull CommonShapeTextView tvUpgradeVip) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivHide = ivHide;
    this.tvBuy = tvBuy;
    this.tvDetermine = tvDetermine;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.tvUpgradeVip = tvUpgradeVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_exchange, parent, false);
    // When attachToParent is true, parent must be non-null; addView appends the root as parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup here is required: a null from any of the seven aborts bind, so a partly filled
    // binding is never returned.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      CommonShapeTextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetermine == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgradeVip;
      CommonShapeTextView tvUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVip == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root, matching getRoot's return type; any other root type
      // throws ClassCastException.
      return new DialogLiveExchangeBinding((LinearLayout) rootView, clContent, ivHide, tvBuy,
          tvDetermine, tvSummary, tvTitle, tvUpgradeVip);
    }
    // id still holds the value from the failed step, for example R.id.tv_determine if the first
    // three views were found and tv_determine was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
