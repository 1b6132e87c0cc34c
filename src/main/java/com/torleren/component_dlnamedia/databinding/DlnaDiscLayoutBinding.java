/*
 * Wraps a layout whose root is itself a CommonShapeImageView, so there are no children to look up.
 * bind only rejects a null view and casts it, and getRoot returns that same view.
 */
package com.torleren.component_dlnamedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blue.view.CommonShapeImageView;
import com.torleren.component_dlnamedia.R;

public final class DlnaDiscLayoutBinding implements ViewBinding {
  @NonNull
  public final CommonShapeImageView rootView;

  public DlnaDiscLayoutBinding(@NonNull CommonShapeImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommonShapeImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DlnaDiscLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlnaDiscLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dlna_disc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlnaDiscLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException.
    return new DlnaDiscLayoutBinding((CommonShapeImageView) rootView);
  }
}
