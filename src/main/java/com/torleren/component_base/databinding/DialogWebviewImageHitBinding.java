/*
 * Binds the dialog_webview_image_hit layout, an image, four text views and one plain View under a
 * ConstraintLayout root, to final fields. inflate creates the tree and forwards its root to bind.
 * bind resolves the six children in a fixed order and returns an instance only if all exist.
 * Otherwise it throws with the resource name of the first missing one, so code using an instance
 * can read any field without null checks.
 */
package com.torleren.component_base.databinding;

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

import com.torleren.component_base.R;

public final class DialogWebviewImageHitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvPhotoShow;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as View rather than a widget subclass, so any view type with the v_div ID satisfies
   * the lookup.
   */
  @NonNull
  public final View vDiv;

  public DialogWebviewImageHitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvPhotoShow, @NonNull TextView tvSave,
      @NonNull TextView tvShare, @NonNull TextView tvTitle, @NonNull View vDiv) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvPhotoShow = tvPhotoShow;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewImageHitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewImageHitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_webview_image_hit, parent, false);
    // Inflating with attachToRoot false keeps the return value as this layout's root, and parent
    // only supplies layout params. Attaching is done by addView, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewImageHitBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported: if both tv_save and tv_title are missing,
    // tv_save is reported.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_photoShow;
      TextView tvPhotoShow = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoShow == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_div;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      return new DialogWebviewImageHitBinding((ConstraintLayout) rootView, ivCover, tvPhotoShow,
          tvSave, tvShare, tvTitle, vDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
