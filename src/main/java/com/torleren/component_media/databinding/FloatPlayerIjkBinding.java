/*
 * Gives typed access to the float player layout: a FrameLayout root holding a state text, an
 * IjkVideoWrapperView and a plain View. inflate builds the layout, and bind resolves the three
 * children in that order. It returns the binding only if all exist, and otherwise throws a
 * NullPointerException that names the first missing id.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;
import com.torleren.widget.video2.IjkVideoWrapperView;

public final class FloatPlayerIjkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final IjkVideoWrapperView videoView;

  /**
   * Typed as a plain View, so any view class with id view_black satisfies the lookup.
   */
  @NonNull
  public final View blackView;

  public FloatPlayerIjkBinding(@NonNull FrameLayout rootView, @NonNull TextView stateText,
      @NonNull IjkVideoWrapperView videoView, @NonNull View blackView) {
    this.rootView = rootView;
    this.stateText = stateText;
    this.videoView = videoView;
    this.blackView = blackView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatPlayerIjkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatPlayerIjkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.float_player_ijk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatPlayerIjkBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id unchanged. For example, a missing video_view leaves id at
    // R.id.video_view, and view_black is never looked up.
    missingId: {
      id = R.id.video_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.video_view;
      IjkVideoWrapperView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_black;
      View blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      return new FloatPlayerIjkBinding((FrameLayout) rootView, stateText, videoView, blackView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
