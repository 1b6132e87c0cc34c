/*
 * Binds one entry of the item_main_v9_live layout: four text views and an icon under a
 * ConstraintLayout root. Each field takes the name of its camelCase ID, so tvSpeech is filled from
 * R.id.tvSpeech. inflate builds the tree and bind finds each child in order, so a binding exists
 * only when all five are present; otherwise a NullPointerException names the first missing ID.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

/**
 * View binding of R.layout.item_main_v9_live.
 */
public final class ItemMainV9LiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSpeech;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Private so that bind, which rejects every null, is the only way to build one.
   */
  private ItemMainV9LiveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSpeech, @NonNull TextView tvTime, @NonNull TextView tvView, @NonNull TextView tvStatus, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.tvSpeech = tvSpeech;
    this.tvTime = tvTime;
    this.tvView = tvView;
    this.tvStatus = tvStatus;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The null parent means the root's layout_ attributes are not turned into layout params; the
   * three-argument form with a parent gives layout params from that parent instead.
   */
  @NonNull
  public static ItemMainV9LiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9LiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned rather than parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_main_v9_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9LiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so a break leaves id holding the earliest missing
    // one in the order tvSpeech, tvTime, tvView, tvStatus, ivIcon.
    missingId: {
      id = R.id.tvSpeech;
      // The generic result is cast on assignment, so a view of the wrong type under this ID throws
      // ClassCastException rather than counting as missing.
      TextView tvSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeech == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemMainV9LiveBinding((ConstraintLayout) rootView, tvSpeech, tvTime, tvView, tvStatus, ivIcon);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
