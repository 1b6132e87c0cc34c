/*
 * Binds the item_search_live_speech layout: a ConstraintLayout root with a clipped cover image,
 * two CommonShapeTextView children for sign and times, and status and title text views. inflate
 * builds the tree and calls bind. bind fetches the five children by ID in order and returns a
 * binding only if all are found. Otherwise it throws naming the first missing ID.
 */
package com.torleren.component_list.databinding;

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
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemSearchLiveSpeechBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView cover;

  /**
   * Typed as CommonShapeTextView, like times, so a tv_sign view of another class fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final CommonShapeTextView sign;

  @NonNull
  public final TextView status;

  @NonNull
  public final CommonShapeTextView times;

  @NonNull
  public final TextView title;

  public ItemSearchLiveSpeechBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView cover, @NonNull CommonShapeTextView sign,
      @NonNull TextView status, @NonNull CommonShapeTextView times, @NonNull TextView title) {
    this.root = root;
    this.cover = cover;
    this.sign = sign;
    this.status = status;
    this.times = times;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchLiveSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLiveSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so the caller decides; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_search_live_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLiveSpeechBinding bind(@NonNull View rootView) {
    int id;
    // The order is cover, sign, status, times, title. Only the first missing view is ever
    // reported, even if later ones are also absent.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      CommonShapeTextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_times;
      CommonShapeTextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; another root type throws
      // ClassCastException.
      return new ItemSearchLiveSpeechBinding((ConstraintLayout) rootView, cover, sign, status,
          times, title);
    }
    // For example, a layout with cover and sign but no tv_status breaks at the third lookup, and
    // the message names tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
