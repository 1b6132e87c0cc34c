/*
 * Binds the vinyl-style audio player layout: a tonearm image, an OutlineClipImageView, a vinyl
 * container image and two texts, all under a ConstraintLayout root. inflate creates the layout,
 * and bind resolves the five children in the order iv_tonearm, iv_vinyl, iv_vinyl_container,
 * tv_AvSwitch, tv_reminder. It builds the binding only when each is found. The first absent id
 * stops the lookups and is named in a NullPointerException.
 */
package com.torleren.component_media.databinding;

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

import com.torleren.component_media.R;
import com.torleren.widget.OutlineClipImageView;

public final class FragmentAccessoryAudioPlayerVinylUiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView tonearmImage;

  /**
   * The view with id iv_vinyl must be an OutlineClipImageView or a subclass; otherwise the generic
   * result of findChildViewById fails its cast at the assignment in bind.
   */
  @NonNull
  public final OutlineClipImageView vinylImage;

  @NonNull
  public final ImageView vinylContainerImage;

  @NonNull
  public final TextView avSwitchText;

  @NonNull
  public final TextView reminderText;

  public FragmentAccessoryAudioPlayerVinylUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tonearmImage, @NonNull OutlineClipImageView vinylImage,
      @NonNull ImageView vinylContainerImage, @NonNull TextView avSwitchText,
      @NonNull TextView reminderText) {
    this.rootView = rootView;
    this.tonearmImage = tonearmImage;
    this.vinylImage = vinylImage;
    this.vinylContainerImage = vinylContainerImage;
    this.avSwitchText = avSwitchText;
    this.reminderText = reminderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryAudioPlayerVinylUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryAudioPlayerVinylUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Adding the root happens in the
    // branch below, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_accessory_audio_player_vinyl_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryAudioPlayerVinylUiBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves the failing view's id. For example,
    // a layout with every view but tv_reminder passes four lookups and reports tv_reminder.
    missingId: {
      id = R.id.iv_tonearm;
      ImageView tonearmImage = ViewBindings.findChildViewById(rootView, id);
      if (tonearmImage == null) {
        break missingId;
      }

      id = R.id.iv_vinyl;
      OutlineClipImageView vinylImage = ViewBindings.findChildViewById(rootView, id);
      if (vinylImage == null) {
        break missingId;
      }

      id = R.id.iv_vinyl_container;
      ImageView vinylContainerImage = ViewBindings.findChildViewById(rootView, id);
      if (vinylContainerImage == null) {
        break missingId;
      }

      id = R.id.tv_AvSwitch;
      TextView avSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (avSwitchText == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException after
      // the five lookups.
      return new FragmentAccessoryAudioPlayerVinylUiBinding((ConstraintLayout) rootView,
          tonearmImage, vinylImage, vinylContainerImage, avSwitchText, reminderText);
    }
    // The message holds the resource name of the missing view, not its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
