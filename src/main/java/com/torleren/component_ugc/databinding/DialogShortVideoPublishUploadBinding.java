/*
 * Holds typed references to the upload dialog's cancel button, progress bar and hint text under a
 * ConstraintLayout root. inflate inflates the layout and passes its root to bind. bind looks up
 * the three ids in order and throws a NullPointerException naming the first one not found.
 */
package com.torleren.component_ugc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_ugc.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class DialogShortVideoPublishUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView hintText;

  private DialogShortVideoPublishUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelButton, @NonNull MaterialProgressBar progressBar,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortVideoPublishUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortVideoPublishUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand, so the returned
    // root is the layout's own view.
    View root = inflater.inflate(R.layout.dialog_short_video_publish_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortVideoPublishUploadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    missingId: {
      id = R.id.iv_cancel;
      ImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.pro_progress;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogShortVideoPublishUploadBinding((ConstraintLayout) rootView, cancelButton,
          progressBar, hintText);
    }
    // getResourceName gives a package:type/entry name, so the message identifies the view. For
    // example, if only the hint text is absent, it names the tv_hint id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
