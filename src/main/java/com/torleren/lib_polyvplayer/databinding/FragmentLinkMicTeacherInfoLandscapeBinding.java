/*
 * Binds the landscape link-mic teacher layout, whose root is the only view it exposes. The inflate
 * overloads inflate the layout and hand the root to bind, which casts it once and passes that same
 * object as both constructor arguments.
 */
package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.lib_polyvplayer.R;

/**
 * The whole layout is one ImageView, so rootView and ivLinkMic are always the same object.
 */
public final class FragmentLinkMicTeacherInfoLandscapeBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivLinkMic;

  public FragmentLinkMicTeacherInfoLandscapeBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivLinkMic) {
    this.rootView = rootView;
    this.ivLinkMic = ivLinkMic;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkMicTeacherInfoLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkMicTeacherInfoLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView ensures bind gets the ImageView root,
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_link_mic_teacher_info_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkMicTeacherInfoLandscapeBinding bind(@NonNull View rootView) {
    // With no child lookup, nothing else would reject null, because casting null succeeds and
    // would produce a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an ImageView.
    ImageView ivLinkMic = (ImageView) rootView;

    return new FragmentLinkMicTeacherInfoLandscapeBinding(ivLinkMic, ivLinkMic);
  }
}
