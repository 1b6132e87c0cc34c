/*
 * Wraps a layout whose root view is itself a TextView, so the binding holds that single view under
 * two fields. bind does no id lookups: it rejects null, casts the view and returns.
 */
package com.torleren.component_dlnamedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_dlnamedia.R;

public final class FragmentAccessoryDlnaPlayEndBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public FragmentAccessoryDlnaPlayEndBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryDlnaPlayEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryDlnaPlayEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. Attaching is done by addView, only when asked, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessory_dlna_play_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryDlnaPlayEndBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the text field, so rootView and text point to this same TextView. A
    // change made through either shows in getRoot.
    TextView text = (TextView) rootView;

    return new FragmentAccessoryDlnaPlayEndBinding(text, text);
  }
}
