/*
 * Wraps the root of include_live_speech_category, a FlexboxLayout, and binds none of its children.
 * bind therefore makes no ID lookups and cannot fail on a missing view; inflate builds the layout
 * and passes its root straight to bind.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.torleren.component_main.R;

public final class IncludeLiveSpeechCategoryBinding implements ViewBinding {
  @NonNull
  public final FlexboxLayout rootView;

  public IncludeLiveSpeechCategoryBinding(@NonNull FlexboxLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveSpeechCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveSpeechCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the inflated view is attached by the
    // addView call below rather than by the inflater.
    View root = inflater.inflate(R.layout.include_live_speech_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveSpeechCategoryBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView. The @NonNull annotation on
    // the parameter is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check bind makes on the layout. A root of any other class throws
    // ClassCastException here.
    return new IncludeLiveSpeechCategoryBinding((FlexboxLayout) rootView);
  }
}
