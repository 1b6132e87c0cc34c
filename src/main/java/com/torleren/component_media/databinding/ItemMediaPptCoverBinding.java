/*
 * Binds the item_media_ppt_cover layout. inflate builds the view and optionally adds it to a
 * parent. bind collects the cards image, the cover image, and the summary and title texts into
 * final fields alongside the ConstraintLayout root. ivCover is typed as OutlineClipImageView, so
 * the view under iv_cover must be of that class. Any absent id ends in a NullPointerException
 * naming that id.
 */
package com.torleren.component_media.databinding;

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

import com.torleren.component_media.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMediaPptCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivCards;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  public ItemMediaPptCoverBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCards,
      @NonNull OutlineClipImageView ivCover, @NonNull TextView tvSummary,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.ivCards = ivCards;
    this.ivCover = ivCover;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMediaPptCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaPptCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_media_ppt_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaPptCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.iv_cards;
      ImageView ivCards = ViewBindings.findChildViewById(rootView, id);
      if (ivCards == null) {
        break missingId;
      }

      // Lookups run in the order iv_cards, iv_cover, tv_summary, tv_title. The thrown message
      // always names the earliest missing one in this order, even when several are absent.
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      return new ItemMediaPptCoverBinding((ConstraintLayout) rootView, ivCards, ivCover, tvSummary,
          tvTitle);
    }
    // Runs only after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
