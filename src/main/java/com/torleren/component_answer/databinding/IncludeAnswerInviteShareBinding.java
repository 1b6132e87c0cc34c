/*
 * Wraps the include_answer_invite_share layout, exposing its root ConstraintLayout, a
 * LinearLayout, two ImageViews and three TextViews as final fields. Inflating and binding share
 * one path: both inflate overloads hand their root to bind. bind looks up each required view by id
 * and constructs the binding only after all six lookups succeed, otherwise it throws naming the
 * first missing id.
 */
package com.torleren.component_answer.databinding;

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

import com.torleren.component_answer.R;

public final class IncludeAnswerInviteShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout clInvite;

  @NonNull
  public final ImageView ivFingerprint;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSummary;

  /**
   * Private, so every instance has passed bind's null checks on each view.
   */
  private IncludeAnswerInviteShareBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout clInvite, @NonNull ImageView ivFingerprint, @NonNull ImageView ivQrCode,
      @NonNull TextView tvInvite, @NonNull TextView tvName, @NonNull TextView tvSummary) {
    this.root = root;
    this.clInvite = clInvite;
    this.ivFingerprint = ivFingerprint;
    this.ivQrCode = ivQrCode;
    this.tvInvite = tvInvite;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeAnswerInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAnswerInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives this layout's own root. When attachToParent is
    // true the view is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.include_answer_invite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAnswerInviteShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cl_invite;
      // clInvite is cast as a LinearLayout; a view of another type under cl_invite would throw
      // ClassCastException here.
      LinearLayout clInvite = (LinearLayout) rootView.findViewById(id);
      if (clInvite == null) {
        break missingId;
      }

      id = R.id.iv_fingerprint;
      ImageView ivFingerprint = (ImageView) rootView.findViewById(id);
      if (ivFingerprint == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the first is
      // reported.
      id = R.id.iv_qrCode;
      ImageView ivQrCode = (ImageView) rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = (TextView) rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = (TextView) rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout for this cast to succeed.
      return new IncludeAnswerInviteShareBinding((ConstraintLayout) rootView, clInvite, ivFingerprint,
          ivQrCode, tvInvite, tvName, tvSummary);
    }
    // id holds the lookup that failed. If tv_invite is absent, for instance, cl_invite and both
    // images have already been found, and the message names tv_invite's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
