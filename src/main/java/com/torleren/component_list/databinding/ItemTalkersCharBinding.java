/*
 * Wraps the item_talkers_char layout, whose root is a single TextView with no children to look up.
 * inflate builds it and bind only null-checks and casts the root.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemTalkersCharBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemTalkersCharBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkersCharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkersCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the flag then decides whether to add the view to parent, which must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.item_talkers_char, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkersCharBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null would succeed and leave the binding with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView fails here with a ClassCastException.
    return new ItemTalkersCharBinding((TextView) rootView);
  }
}
