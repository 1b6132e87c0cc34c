/*
 * Wraps the include_go_site_detail_head layout, a ConstraintLayout root, and keeps references to
 * its nine required children: a cover image, a tag container, a frame and six text views. inflate
 * builds the view tree and passes its root to bind. bind looks up each child by id in a fixed
 * order and builds the instance only when all nine are present. On the first miss bind throws a
 * NullPointerException carrying that view's resource name, so a returned object never holds a null
 * view. Callers that already have the tree can call bind directly.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;
import com.torleren.widget.OutlineClipImageView;

public final class IncludeGoSiteDetailHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvGoReservation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReservationTitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipFreePrice;

  @NonNull
  public final FrameLayout vHeaderRound;

  /**
   * Assigns each view once; the fields are final, so a binding never points at a different view
   * later.
   */
  public IncludeGoSiteDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull LinearLayout llTags,
      @NonNull TextView tvGoReservation, @NonNull TextView tvPrice,
      @NonNull TextView tvReservationTitle, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull TextView tvVipFreePrice, @NonNull FrameLayout vHeaderRound) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llTags = llTags;
    this.tvGoReservation = tvGoReservation;
    this.tvPrice = tvPrice;
    this.tvReservationTitle = tvReservationTitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvVipFreePrice = tvVipFreePrice;
    this.vHeaderRound = vHeaderRound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGoSiteDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment, so the root gets
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGoSiteDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from the
    // parent while leaving the root detached.
    View root = inflater.inflate(R.layout.include_go_site_detail_head, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGoSiteDetailHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both ll_tags and v_headerRound are missing,
      // the message names ll_tags.
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_go_reservation;
      TextView tvGoReservation = ViewBindings.findChildViewById(rootView, id);
      if (tvGoReservation == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reservation_title;
      TextView tvReservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vipFreePrice;
      TextView tvVipFreePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFreePrice == null) {
        break missingId;
      }

      id = R.id.v_headerRound;
      FrameLayout vHeaderRound = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderRound == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new IncludeGoSiteDetailHeadBinding((ConstraintLayout) rootView, ivCover, llTags,
          tvGoReservation, tvPrice, tvReservationTitle, tvTag, tvTitle, tvVipFreePrice,
          vHeaderRound);
    }
    // Only reached through a break, so id is the first missing one. For example, a missing
    // tv_price gives a name of the form package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
