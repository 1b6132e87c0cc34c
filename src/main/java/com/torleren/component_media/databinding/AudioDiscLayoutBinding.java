/*
 * Gives typed access to the cover image, disc image and circular progress view of the audio disc
 * layout. inflate builds the layout and passes its root to bind, which looks up the three children
 * in order and returns the binding only when every one exists. The first missing one ends the
 * lookups, and its resource name goes into a NullPointerException.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;
import com.torleren.view.CircleProgressView;
import com.torleren.widget.OutlineClipImageView;

public final class AudioDiscLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView coverImage;

  @NonNull
  public final ImageView discImage;

  @NonNull
  public final CircleProgressView progressView;

  public AudioDiscLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView coverImage, @NonNull ImageView discImage,
      @NonNull CircleProgressView progressView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.discImage = discImage;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioDiscLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioDiscLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the add is done by parent.addView below
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.audio_disc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioDiscLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that was not found. With iv_cover present but iv_disc
    // absent, the message names iv_disc and iv_progress is never looked up.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_disc;
      ImageView discImage = ViewBindings.findChildViewById(rootView, id);
      if (discImage == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // three lookups succeeded.
      return new AudioDiscLayoutBinding((ConstraintLayout) rootView, coverImage, discImage,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
