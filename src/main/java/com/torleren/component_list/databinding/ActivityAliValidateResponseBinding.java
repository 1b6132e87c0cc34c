/*
 * Binds a layout with a single view: a LinearLayout root containing one CommonShapeTextView,
 * liveNow. inflate creates the layout, and bind checks that tv_liveNow exists before wrapping the
 * root.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ActivityAliValidateResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonShapeTextView liveNow;

  private ActivityAliValidateResponseBinding(@NonNull LinearLayout rootView,
      @NonNull CommonShapeTextView liveNow) {
    this.rootView = rootView;
    this.liveNow = liveNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAliValidateResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's own layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAliValidateResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ali_validate_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAliValidateResponseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, id can only be R.id.tv_liveNow when the block is left early.
    missingId: {
      id = R.id.tv_liveNow;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id.
      CommonShapeTextView liveNow = rootView.findViewById(id);
      if (liveNow == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityAliValidateResponseBinding((LinearLayout) rootView, liveNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
