/*
 * Exposes the close icon, cover image and countdown text of the dialog_gift_ad layout as final
 * fields set once at binding time. Either inflate a fresh copy through inflate, which delegates to
 * bind, or call bind on a view already inflated from this layout.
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

public final class DialogGiftAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClosed;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView welcomeCountdown;

  public DialogGiftAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClosed,
      @NonNull ImageView ivCover, @NonNull TextView welcomeCountdown) {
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
  public static DialogGiftAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to apply to; use
    // the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gift_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_closed;
      // ViewBindings.findChildViewById searches the descendants of rootView for the ID and yields
      // null when none matches, which sends control to the throw below.
      ImageView ivClosed = ViewBindings.findChildViewById(rootView, id);
      if (ivClosed == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.welcome_countdown;
      TextView welcomeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCountdown == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new DialogGiftAdBinding((ConstraintLayout) rootView, ivClosed, ivCover,
          welcomeCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
