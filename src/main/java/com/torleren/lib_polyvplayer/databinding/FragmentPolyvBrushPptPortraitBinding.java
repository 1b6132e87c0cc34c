/*
 * Exposes the portrait brush-colour controls of the PPT drawing layout, with the same four
 * controls and the same ID set as the landscape binding. Only the inflated layout resource
 * differs. bind resolves the controls by ID in blue, erase, red, yellow order and throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class FragmentPolyvBrushPptPortraitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PolyvMediaCheckView blueController;

  /**
   * The eraser is a CheckBox, while the other three controls are PolyvMediaCheckView.
   */
  @NonNull
  public final CheckBox eraseController;

  @NonNull
  public final PolyvMediaCheckView redController;

  @NonNull
  public final PolyvMediaCheckView yellowController;

  public FragmentPolyvBrushPptPortraitBinding(@NonNull LinearLayout rootView,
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
  public static FragmentPolyvBrushPptPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolyvBrushPptPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the root returned by the inflater, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.fragment_polyv_brush_ppt_portrait, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolyvBrushPptPortraitBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path; id tells that path which
    // view was missing.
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

      // Reached only when all four lookups returned non-null; the LinearLayout cast fails with
      // ClassCastException if the layout root has another type.
      return new FragmentPolyvBrushPptPortraitBinding((LinearLayout) rootView, blueController,
          eraseController, redController, yellowController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
