/*
 * Binds the item_vip_privilege layout, whose root is a ScrollView, to final fields for a cover
 * ImageView and three text views. bind looks the four children up by id in a fixed order and
 * throws with the first missing id's resource name. Otherwise it wraps them together with the cast
 * root. Both inflate overloads feed their result into bind.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemVipPrivilegeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView viewDetailsContentView;

  public ItemVipPrivilegeBinding(@NonNull ScrollView rootView, @NonNull ImageView coverView,
      @NonNull TextView summaryView, @NonNull TextView titleView,
      @NonNull TextView viewDetailsContentView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.summaryView = summaryView;
    this.titleView = titleView;
    this.viewDetailsContentView = viewDetailsContentView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ScrollView rather than the parent, which is
    // what bind casts.
    View root = inflater.inflate(R.layout.item_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPrivilegeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // Typed as ImageView, so any ImageView subclass with this id passes, while other view types
      // fail the cast.
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_viewDetailsContent;
      TextView viewDetailsContentView = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsContentView == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed; the ScrollView cast fails if the layout's root
      // is some other type.
      return new ItemVipPrivilegeBinding((ScrollView) rootView, coverView, summaryView, titleView,
          viewDetailsContentView);
    }
    // If tv_viewDetailsContent is the only view absent, the three views before it are found first,
    // then id names it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
