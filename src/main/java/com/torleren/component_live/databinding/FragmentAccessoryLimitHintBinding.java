/*
 * Binds the fragment_accessory_limit_hint layout, a FrameLayout root with a single hint text view.
 * bind looks up tv_demoHint and throws a NullPointerException naming it if absent. Otherwise it
 * builds the binding with the same root passed twice, so rootView and root are one object.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;

public final class FragmentAccessoryLimitHintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FrameLayout root;

  public FragmentAccessoryLimitHintBinding(@NonNull FrameLayout rootView,
      @NonNull TextView hintText, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryLimitHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryLimitHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; attaching happens afterwards and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessory_limit_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryLimitHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_demoHint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Cast only after the hint was found, so a missing child is reported before a wrong root
      // type.
      FrameLayout root = (FrameLayout) rootView;
      return new FragmentAccessoryLimitHintBinding(root, hintText, root);
    }
    // Only tv_demoHint can reach here, as it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
