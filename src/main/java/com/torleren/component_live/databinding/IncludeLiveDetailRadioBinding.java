/*
 * Wraps the radio layout, whose root is itself a MarqueeTextView, in a binding with no child
 * fields. The inflate overloads produce the root and pass it to bind, which only checks for null
 * and casts. A root of any other type therefore fails with a ClassCastException.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_live.R;
import com.torleren.widget.MarqueeTextView;

public final class IncludeLiveDetailRadioBinding implements ViewBinding {
  @NonNull
  public final MarqueeTextView rootView;

  public IncludeLiveDetailRadioBinding(@NonNull MarqueeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MarqueeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveDetailRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveDetailRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens afterwards and
    // needs that parent to be non-null.
    View root = inflater.inflate(R.layout.include_live_detail_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveDetailRadioBinding bind(@NonNull View rootView) {
    // The parameter is marked non-null, but this check still turns a null root into an exception
    // named after it before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeLiveDetailRadioBinding((MarqueeTextView) rootView);
  }
}
