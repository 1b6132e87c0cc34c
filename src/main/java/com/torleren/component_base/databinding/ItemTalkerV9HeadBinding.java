/*
 * Binds the item_talker_v9_head layout: a ConstraintLayout root with an included banner, three
 * talker text views and a background view. bind first wraps include_banner in an
 * IncludeCommonBannerBinding and then looks up the remaining four children in order. The binding
 * is built only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first id that was not found.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_base.R;

public final class ItemTalkerV9HeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a nested binding over the included banner layout; its inner views are reached through
   * it.
   */
  @NonNull
  public final IncludeCommonBannerBinding includeBanner;

  @NonNull
  public final TextView tvTalkerName;

  @NonNull
  public final CommonShapeTextView tvTalkerNo;

  @NonNull
  public final TextView tvTalkerSummary;

  /**
   * This is held as a plain View, so any view class with id v_bg satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  public ItemTalkerV9HeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCommonBannerBinding includeBanner, @NonNull TextView tvTalkerName,
      @NonNull CommonShapeTextView tvTalkerNo, @NonNull TextView tvTalkerSummary,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.includeBanner = includeBanner;
    this.tvTalkerName = tvTalkerName;
    this.tvTalkerNo = tvTalkerNo;
    this.tvTalkerSummary = tvTalkerSummary;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkerV9HeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkerV9HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. Attaching happens through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_talker_v9_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkerV9HeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the failed view. The order
    // is include_banner, tv_talkerName, tv_talkerNo, tv_talkerSummary, v_bg.
    missingId: {
      id = R.id.include_banner;
      View includeBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeBanner == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it runs even when a later lookup
      // such as v_bg fails. Its own inner lookups are not covered by this method's missingId path.
      IncludeCommonBannerBinding binding_includeBanner = IncludeCommonBannerBinding.bind(includeBanner);

      id = R.id.tv_talkerName;
      TextView tvTalkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkerName == null) {
        break missingId;
      }

      id = R.id.tv_talkerNo;
      // Cast to CommonShapeTextView at assignment; a different view class with id tv_talkerNo
      // throws ClassCastException.
      CommonShapeTextView tvTalkerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkerNo == null) {
        break missingId;
      }

      id = R.id.tv_talkerSummary;
      TextView tvTalkerSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkerSummary == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view is a ConstraintLayout.
      return new ItemTalkerV9HeadBinding((ConstraintLayout) rootView, binding_includeBanner,
          tvTalkerName, tvTalkerNo, tvTalkerSummary, vBg);
    }
    // This is reached only via break, and it reports the id of the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
