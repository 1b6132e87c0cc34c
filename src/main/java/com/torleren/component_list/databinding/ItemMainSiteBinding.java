/*
 * Binds the item_main_site layout: a cover image, a tag container and seven TextViews. Both
 * inflate overloads end in bind, which runs the ID lookups one after another. It then either
 * builds the binding in one step or throws, naming the first missing ID. The instance holds no
 * state beyond these final references and the ConstraintLayout returned by getRoot.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainSiteBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootLayout;

  @NonNull public final OutlineClipImageView coverImage;

  @NonNull public final LinearLayout tagsLayout;

  @NonNull public final TextView locationText;

  @NonNull public final TextView priceText;

  @NonNull public final TextView sceneShowText;

  @NonNull public final TextView startTimeText;

  /**
   * Separate from tagsLayout: this is the single tv_tag TextView, while tagsLayout holds the
   * ll_tags container.
   */
  @NonNull public final TextView tagText;

  @NonNull public final TextView titleText;

  @NonNull public final TextView vipFreePriceText;

  private ItemMainSiteBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull OutlineClipImageView coverImage, @NonNull LinearLayout tagsLayout,
      @NonNull TextView locationText, @NonNull TextView priceText, @NonNull TextView sceneShowText,
      @NonNull TextView startTimeText, @NonNull TextView tagText, @NonNull TextView titleText,
      @NonNull TextView vipFreePriceText) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.tagsLayout = tagsLayout;
    this.locationText = locationText;
    this.priceText = priceText;
    this.sceneShowText = sceneShowText;
    this.startTimeText = startTimeText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.vipFreePriceText = vipFreePriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMainSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_main_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSiteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Nine lookups run in resource-name order, from iv_cover to tv_vipFreePrice. Any null breaks
    // out with id set to that lookup's ID, so a layout lacking only tv_sceneShow reports
    // tv_sceneShow and never searches the views after it.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout tagsLayout = rootView.findViewById(id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_sceneShow;
      TextView sceneShowText = rootView.findViewById(id);
      if (sceneShowText == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView startTimeText = rootView.findViewById(id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_vipFreePrice;
      TextView vipFreePriceText = rootView.findViewById(id);
      if (vipFreePriceText == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order. Casting rootView throws
      // ClassCastException if the top view is not a ConstraintLayout.
      return new ItemMainSiteBinding((ConstraintLayout) rootView, coverImage, tagsLayout,
          locationText, priceText, sceneShowText, startTimeText, tagText, titleText,
          vipFreePriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so its NonNull return holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
