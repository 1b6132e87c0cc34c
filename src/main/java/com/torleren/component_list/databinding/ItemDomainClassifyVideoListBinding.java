/*
 * Wraps one inflated item_domain_classify_video_list layout and holds direct references to its
 * root ConstraintLayout and six child views, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, and bind is the only place an instance is built. bind looks each
 * child up by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. Every field is final and set once by the private constructor.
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

public final class ItemDomainClassifyVideoListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView coverImage;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView playCountText;

  @NonNull
  public final TextView talkerNameText;

  @NonNull
  public final CommonShapeTextView timesBadge;

  @NonNull
  public final TextView titleText;

  private ItemDomainClassifyVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView coverImage, @NonNull TextView durationText,
      @NonNull TextView playCountText, @NonNull TextView talkerNameText,
      @NonNull CommonShapeTextView timesBadge, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.durationText = durationText;
    this.playCountText = playCountText;
    this.talkerNameText = talkerNameText;
    this.timesBadge = timesBadge;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDomainClassifyVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDomainClassifyVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build the root's
    // LayoutParams. Attaching happens in the next step, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_domain_classify_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDomainClassifyVideoListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its name.
    int id;
    // Any failed lookup breaks out of this block and skips the remaining lookups. For example, if
    // iv_cover is found but tv_duration is not, id still holds R.id.tv_duration when control
    // reaches the throw.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_playCount;
      TextView playCountText = rootView.findViewById(id);
      if (playCountText == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView talkerNameText = rootView.findViewById(id);
      if (talkerNameText == null) {
        break missingId;
      }

      id = R.id.tv_timesBadge;
      CommonShapeTextView timesBadge = rootView.findViewById(id);
      if (timesBadge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ItemDomainClassifyVideoListBinding((ConstraintLayout) rootView, coverImage,
          durationText, playCountText, talkerNameText, timesBadge, titleText);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view
    // instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
