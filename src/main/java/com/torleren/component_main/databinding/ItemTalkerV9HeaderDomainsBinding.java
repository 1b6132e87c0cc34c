/*
 * Wraps the item_talker_v9_header_domains layout, whose only exposed view is its LinearLayout
 * root, and looks up no children by id. inflate creates the hierarchy and passes it to bind, which
 * checks for null and casts.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_main.R;

public final class ItemTalkerV9HeaderDomainsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  public ItemTalkerV9HeaderDomainsBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTalkerV9HeaderDomainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is
   * {@code null}.
   */
  @NonNull
  public static ItemTalkerV9HeaderDomainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_talker_v9_header_domains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkerV9HeaderDomainsBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the cast below are the only ways bind can fail,
    // and this one reports rootView instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ItemTalkerV9HeaderDomainsBinding((LinearLayout) rootView);
  }
}
