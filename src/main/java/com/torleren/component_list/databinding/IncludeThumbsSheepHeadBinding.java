/*
 * Wraps a layout whose LinearLayout root contains one included banner, and exposes that part as a
 * nested IncludeCommonBannerBinding rather than as a raw view. Both inflate overloads pass through
 * bind. bind finds the included view by id and hands it to the nested binding's own bind, so
 * whatever that bind requires of its children is checked here too.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class IncludeThumbsSheepHeadBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final IncludeCommonBannerBinding bannerBinding;

  /**
   * Only bind calls this, after the included view was found and bound.
   */
  private IncludeThumbsSheepHeadBinding(@NonNull LinearLayout rootLayout,
      @NonNull IncludeCommonBannerBinding bannerBinding) {
    this.rootLayout = rootLayout;
    this.bannerBinding = bannerBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludeThumbsSheepHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeThumbsSheepHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.include_thumbs_sheep_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeThumbsSheepHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.include_banner;
      View includeBanner = rootView.findViewById(id);
      if (includeBanner == null) {
        break missingId;
      }
      // Failures inside the banner are raised by the nested bind with that layout's own ids, not
      // reported under include_banner.
      IncludeCommonBannerBinding bannerBinding = IncludeCommonBannerBinding.bind(includeBanner);

      // The cast requires the root to be a LinearLayout, else ClassCastException.
      return new IncludeThumbsSheepHeadBinding((LinearLayout) rootView, bannerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
