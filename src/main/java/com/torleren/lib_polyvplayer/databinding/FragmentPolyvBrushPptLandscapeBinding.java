/*
 * Exposes the landscape brush-colour controls of the PPT drawing layout: three colour views and an
 * erase checkbox under a LinearLayout root. inflate creates the layout and delegates to bind,
 * which finds the four controls by ID and returns a binding only when all of them exist. A missing
 * control stops bind with a NullPointerException that names its ID.
 */
package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.lib_polyvplayer.R;
import com.torleren.widget.PolyvMediaCheckView;

public final class FragmentPolyvBrushPptLandscapeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PolyvMediaCheckView blueController;

  /**
   * Unlike the three colour controls, the eraser is a plain CheckBox, so its checked state comes
   * from the platform widget.
   */
  @NonNull
  public final CheckBox eraseController;

  @NonNull
  public final PolyvMediaCheckView redController;

  @NonNull
  public final PolyvMediaCheckView yellowController;

  public FragmentPolyvBrushPptLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull PolyvMediaCheckView blueController, @NonNull CheckBox eraseController,
      @NonNull PolyvMediaCheckView redController, @NonNull PolyvMediaCheckView yellowController) {
    this.rootView = rootView;
    this.blueController = blueController;
    this.eraseController = eraseController;
    this.redController = redController;
    this.yellowController = yellowController;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolyvBrushPptLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolyvBrushPptLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching, then add the root by hand, so bind always gets the layout root
    // even when a parent is supplied.
    View root = inflater.inflate(R.layout.fragment_polyv_brush_ppt_landscape, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolyvBrushPptLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the error code below, with id still set to the
    // ID of the view that was not found.
    missingId: {
      id = R.id.controller_blue;
      PolyvMediaCheckView blueController = ViewBindings.findChildViewById(rootView, id);
      if (blueController == null) {
        break missingId;
      }

      id = R.id.controller_erase;
      CheckBox eraseController = ViewBindings.findChildViewById(rootView, id);
      if (eraseController == null) {
        break missingId;
      }

      id = R.id.controller_red;
      PolyvMediaCheckView redController = ViewBindings.findChildViewById(rootView, id);
      if (redController == null) {
        break missingId;
      }

      id = R.id.controller_yellow;
      PolyvMediaCheckView yellowController = ViewBindings.findChildViewById(rootView, id);
      if (yellowController == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last; a different root type raises ClassCastException
      // instead of the missing-view error.
      return new FragmentPolyvBrushPptLandscapeBinding((LinearLayout) rootView, blueController,
          eraseController, redController, yellowController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
