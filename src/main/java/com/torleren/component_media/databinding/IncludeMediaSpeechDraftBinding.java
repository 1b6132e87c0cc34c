/*
 * Binds the speech draft include layout. inflate creates the view from
 * R.layout.include_media_speech_draft and optionally adds it to a parent. bind checks that the
 * hint text view and the two plain views exist before storing them alongside the FrameLayout root.
 * A missing id aborts with a NullPointerException that names it.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_media.R;

public final class IncludeMediaSpeechDraftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CommonShapeTextView tvHint;

  /**
   * vBg and vMask are typed as plain View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vMask;

  public IncludeMediaSpeechDraftBinding(@NonNull FrameLayout root,
      @NonNull CommonShapeTextView tvHint, @NonNull View vBg, @NonNull View vMask) {
    this.root = root;
    this.tvHint = tvHint;
    this.vBg = vBg;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeMediaSpeechDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMediaSpeechDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it is used here only for layout params. The view is added after
    // inflation only if attachToParent is true.
    View root = inflater.inflate(R.layout.include_media_speech_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMediaSpeechDraftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.tv_hint;
      CommonShapeTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The lookups do not check the root's type. A root that is not a FrameLayout throws
      // ClassCastException here even when all three children were found.
      return new IncludeMediaSpeechDraftBinding((FrameLayout) rootView, tvHint, vBg, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
