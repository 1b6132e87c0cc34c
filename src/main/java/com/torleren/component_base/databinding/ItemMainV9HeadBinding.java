/*
 * Binds the item_main_v9_head layout, a LinearLayout root that contains one included banner
 * layout. It does not keep the banner view itself. Instead it holds an IncludeCommonBannerBinding
 * built from the included layout's root, so callers reach the banner's inner views through
 * includeBanner.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;

public final class ItemMainV9HeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a nested binding for the view with id include_banner, not the raw view.
   */
  @NonNull
  public final IncludeCommonBannerBinding includeBanner;

  public ItemMainV9HeadBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonBannerBinding includeBanner) {
    this.rootView = rootView;
    this.includeBanner = includeBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9HeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, which needs a non-null parent, is done by
    // addView.
    View root = inflater.inflate(R.layout.item_main_v9_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9HeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.include_banner;
      // The view is found as a plain View because it is only passed on to the nested binding's
      // bind.
      View includeBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeBanner == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included view. This method's missingId
      // path covers only the include_banner lookup.
      IncludeCommonBannerBinding binding_includeBanner = IncludeCommonBannerBinding.bind(includeBanner);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemMainV9HeadBinding((LinearLayout) rootView, binding_includeBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
