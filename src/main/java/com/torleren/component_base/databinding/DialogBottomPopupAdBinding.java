/*
 * Gives typed, final access to the close icon, rounded cover image and countdown text of the
 * dialog_bottom_popup_ad layout. inflate builds the layout and passes its root to bind. bind looks
 * up each child by ID and either returns an instance with every field set or throws.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_base.R;

public final class DialogBottomPopupAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClosed;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView welcomeCountdown;

  public DialogBottomPopupAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClosed, @NonNull RoundedImageView ivCover,
      @NonNull TextView welcomeCountdown) {
    this.rootView = rootView;
    this.ivClosed = ivClosed;
    this.ivCover = ivCover;
    this.welcomeCountdown = welcomeCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPopupAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPopupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent,
    // while parent still supplies layout params. The addView below then attaches it by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_popup_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPopupAdBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // so the error names the first missing child in lookup order.
    missingId: {
      id = R.id.iv_closed;
      ImageView ivClosed = ViewBindings.findChildViewById(rootView, id);
      if (ivClosed == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.welcome_countdown;
      TextView welcomeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCountdown == null) {
        break missingId;
      }

      return new DialogBottomPopupAdBinding((ConstraintLayout) rootView, ivClosed, ivCover,
          welcomeCountdown);
    }
    // getResourceName gives the full package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
