/*
 * Wraps the item_main_special layout with typed references to its cover image, its title and a
 * CommonShapeTextView for tv_videoCount. inflate hands off to bind, which looks up the three IDs
 * once and throws, naming the first one that is absent.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainSpecialBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootLayout;

  @NonNull public final OutlineClipImageView coverImage;

  @NonNull public final TextView titleText;

  /**
   * Typed as CommonShapeTextView, so tv_videoCount in the layout must be that class or a subclass,
   * or the lookup throws ClassCastException.
   */
  @NonNull public final CommonShapeTextView videoCountText;

  private ItemMainSpecialBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull OutlineClipImageView coverImage, @NonNull TextView titleText,
      @NonNull CommonShapeTextView videoCountText) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.videoCountText = videoCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMainSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind always receives the inflated item itself and never the
    // parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.item_main_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSpecialBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // With three lookups in order, a layout missing tv_title but having tv_videoCount still stops
    // at tv_title, and tv_videoCount is never searched.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_videoCount;
      CommonShapeTextView videoCountText = rootView.findViewById(id);
      if (videoCountText == null) {
        break missingId;
      }

      return new ItemMainSpecialBinding((ConstraintLayout) rootView, coverImage, titleText,
          videoCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
