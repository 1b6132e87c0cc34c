/*
 * Holds typed references to the fragment_items_assets_preferential layout: a FrameLayout root with
 * one required text view under the id tv_change. bind casts the root, looks up that single child,
 * and either builds the binding or throws NullPointerException naming the id.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class FragmentItemsAssetsPreferentialBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The same object as rootLayout, because bind assigns both from rootView.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView changeText;

  public FragmentItemsAssetsPreferentialBinding(@NonNull FrameLayout rootLayout,
                                                @NonNull FrameLayout contentLayout, @NonNull TextView changeText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.changeText = changeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentItemsAssetsPreferentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemsAssetsPreferentialBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's FrameLayout. Attaching follows
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_items_assets_preferential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemsAssetsPreferentialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before the lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when tv_change is present.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.tv_change;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      return new FragmentItemsAssetsPreferentialBinding((FrameLayout) rootView, contentLayout,
          changeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
