/*
 * Wraps the activity_photo_view layout: a PhotoView, two image views for save and shadow, and a
 * toolbar under a ConstraintLayout root. Both inflate overloads end in bind, which looks up the
 * four children in order: photo, save, shadow, toolbar. bind builds the holder once all are found
 * and otherwise throws, naming the first missing one. The fields are final, so the holder always
 * refers to the views of the tree it was bound to.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.torleren.component_base.R;

public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the iv_photo id, and the view there must be a PhotoView.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final Toolbar toolbar;

  public ActivityPhotoViewBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView photoView,
      @NonNull ImageView ivSave, @NonNull ImageView ivShadow, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.ivSave = ivSave;
    this.ivShadow = ivShadow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params here without attaching. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Example: with iv_save and toolbar both missing, the search stops at iv_save. Only that name
    // appears in the exception, even though toolbar is absent too.
    missingId: {
      id = R.id.iv_photo;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPhotoViewBinding((ConstraintLayout) rootView, photoView, ivSave, ivShadow,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
