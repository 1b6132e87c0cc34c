/*
 * Holds typed references to the landscape link-mic control bar: five ImageView buttons, a
 * FrameLayout around the brush control and an inner LinearLayout. Callers either inflate the
 * layout through inflate, which hands its root to bind, or call bind on a root they already have.
 * bind resolves the seven views by ID in a fixed order and constructs the binding only when every
 * one is present. The first ID that is not found ends the search with a NullPointerException
 * carrying that ID's resource name.
 */
package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.lib_polyvplayer.R;

public final class FragmentPolyvLinkMicControllerLandscapeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView brushController;

  @NonNull
  public final ImageView cameraController;

  @NonNull
  public final ImageView cameraSwitchController;

  @NonNull
  public final ImageView linkMicCallController;

  @NonNull
  public final ImageView micController;

  /**
   * A container separate from brushController, so the brush area and its icon are two distinct
   * views that can be shown or hidden on their own.
   */
  @NonNull
  public final FrameLayout flBrush;

  /**
   * A nested LinearLayout found by ID, distinct from rootView, which is the outer LinearLayout of
   * the layout.
   */
  @NonNull
  public final LinearLayout linkMicBottomController;

  public FragmentPolyvLinkMicControllerLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView brushController, @NonNull ImageView cameraController,
      @NonNull ImageView cameraSwitchController, @NonNull ImageView linkMicCallController,
      @NonNull ImageView micController, @NonNull FrameLayout flBrush,
      @NonNull LinearLayout linkMicBottomController) {
    this.rootView = rootView;
    this.brushController = brushController;
    this.cameraController = cameraController;
    this.cameraSwitchController = cameraSwitchController;
    this.linkMicCallController = linkMicCallController;
    this.micController = micController;
    this.flBrush = flBrush;
    this.linkMicBottomController = linkMicBottomController;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolyvLinkMicControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolyvLinkMicControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added below so that bind receives
    // the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_polyv_link_mic_controller_landscape, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolyvLinkMicControllerLandscapeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID of the view that could not be
    // found.
    int id;
    // Lookups stop at the first miss; for example, if controller_mic and fl_brush are both absent,
    // only controller_mic is reported because it is checked first.
    missingId: {
      id = R.id.controller_brush;
      ImageView brushController = ViewBindings.findChildViewById(rootView, id);
      if (brushController == null) {
        break missingId;
      }

      id = R.id.controller_camera;
      ImageView cameraController = ViewBindings.findChildViewById(rootView, id);
      if (cameraController == null) {
        break missingId;
      }

      id = R.id.controller_camera_switch;
      ImageView cameraSwitchController = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchController == null) {
        break missingId;
      }

      id = R.id.controller_link_mic_call;
      ImageView linkMicCallController = ViewBindings.findChildViewById(rootView, id);
      if (linkMicCallController == null) {
        break missingId;
      }

      id = R.id.controller_mic;
      ImageView micController = ViewBindings.findChildViewById(rootView, id);
      if (micController == null) {
        break missingId;
      }

      id = R.id.fl_brush;
      FrameLayout flBrush = ViewBindings.findChildViewById(rootView, id);
      if (flBrush == null) {
        break missingId;
      }

      id = R.id.link_mic_bottom_controller;
      LinearLayout linkMicBottomController = ViewBindings.findChildViewById(rootView, id);
      if (linkMicBottomController == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found; another root
      // type raises ClassCastException here.
      return new FragmentPolyvLinkMicControllerLandscapeBinding((LinearLayout) rootView,
          brushController, cameraController, cameraSwitchController, linkMicCallController,
          micController, flBrush, linkMicBottomController);
    }
    // The resource name has the form package:id/entry, which points straight at the layout element
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
