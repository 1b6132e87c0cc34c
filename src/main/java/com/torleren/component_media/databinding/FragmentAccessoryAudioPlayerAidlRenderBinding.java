/*
 * Binds a layout whose only required child is a cover ImageView under a ConstraintLayout root.
 * inflate creates the layout, and bind looks up iv_cover. It returns the binding, or throws a
 * NullPointerException with that id's resource name when the view is absent.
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

public final class FragmentAccessoryAudioPlayerAidlRenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  public FragmentAccessoryAudioPlayerAidlRenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage) {
    this.rootView = rootView;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryAudioPlayerAidlRenderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryAudioPlayerAidlRenderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView branch below, so passing true for attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessory_audio_player_aidl_render, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryAudioPlayerAidlRenderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean iv_cover is missing, so the message always names
    // it.
    missingId: {
      id = R.id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAccessoryAudioPlayerAidlRenderBinding((ConstraintLayout) rootView,
          coverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
