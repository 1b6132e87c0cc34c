/*
 * Binds the dialog_live_speech_summary layout to a close icon and a summary text field. inflate
 * builds the tree and passes its root to bind, which looks up both children and creates the
 * binding only when both exist; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.torleren.component_liveproxy.databinding;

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
import com.torleren.component_liveproxy.R;

/**
 * View binding of dialog_live_speech_summary.xml (the generated class is not in the tree; written from its callers).
 */
public final class DialogLiveSpeechSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.iv_close, so the field name does not match the layout ID.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * Filled from R.id.tv_summary.
   */
  @NonNull
  public final TextView summaryText;

  private DialogLiveSpeechSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveSpeechSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveSpeechSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_live_speech_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveSpeechSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Left by break when either lookup returns null; id then holds the ID that failed.
    missingId: {
      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogLiveSpeechSummaryBinding((ConstraintLayout) rootView, closeButton, summaryText);
    }
    // The exception message carries the package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
