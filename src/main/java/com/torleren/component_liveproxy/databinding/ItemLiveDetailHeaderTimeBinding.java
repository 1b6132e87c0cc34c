/*
 * Binds the item_live_detail_header_time layout: a ConstraintLayout root holding a ScoreView and a
 * TextView, found under it by id. inflate creates the view and calls bind, which looks both
 * children up in order and throws with the resource name of the first one missing. The first child
 * is typed as ScoreView rather than a TextView, so callers use that class's API on tvDays.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;
import com.torleren.view.scoreview.ScoreView;

public final class ItemLiveDetailHeaderTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Comes from the view with id tv_days, which must be a ScoreView or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ScoreView tvDays;

  @NonNull
  public final TextView tvUnit;

  public ItemLiveDetailHeaderTimeBinding(@NonNull ConstraintLayout root, @NonNull ScoreView tvDays,
      @NonNull TextView tvUnit) {
    this.root = root;
    this.tvDays = tvDays;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLiveDetailHeaderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDetailHeaderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_live_detail_header_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDetailHeaderTimeBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // id tracks the lookup in progress; if tv_days is missing the break leaves id as
      // R.id.tv_days and tv_unit is not searched.
      id = R.id.tv_days;
      ScoreView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only with both views found; the root must be a ConstraintLayout or the cast
      // throws.
      return new ItemLiveDetailHeaderTimeBinding((ConstraintLayout) rootView, tvDays, tvUnit);
    }
    // Turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
