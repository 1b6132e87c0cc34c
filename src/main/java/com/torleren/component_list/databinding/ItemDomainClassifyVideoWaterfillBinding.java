/*
 * Wraps one inflated item_domain_classify_video_waterfill layout: a root ConstraintLayout and
 * seven children, including a cover, a header image and a card view. inflate creates the view tree
 * and passes it to bind. bind resolves each child by id in declaration order and builds the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id that was not found. Instances hold only these final view
 * references.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.CommonShapeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;
import com.torleren.widget.BorderImageView;

public final class ItemDomainClassifyVideoWaterfillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final BorderImageView headerImage;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView playCountText;

  @NonNull
  public final TextView talkerNameText;

  @NonNull
  public final TextView titleText;

  /**
   * Looked up last, so a layout missing only v_card still runs all six earlier lookups before bind
   * fails.
   */
  @NonNull
  public final CommonShapeView card;

  private ItemDomainClassifyVideoWaterfillBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull BorderImageView headerImage,
      @NonNull TextView durationText, @NonNull TextView playCountText,
      @NonNull TextView talkerNameText, @NonNull TextView titleText,
      @NonNull CommonShapeView card) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.headerImage = headerImage;
    this.durationText = durationText;
    this.playCountText = playCountText;
    this.talkerNameText = talkerNameText;
    this.titleText = titleText;
    this.card = card;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDomainClassifyVideoWaterfillBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDomainClassifyVideoWaterfillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, addView attaches
    // it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_domain_classify_video_waterfill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDomainClassifyVideoWaterfillBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its name.
    int id;
    // The order of these lookups decides which id is reported when several are missing. If both
    // iv_headerImg and tv_title are absent, only iv_headerImg is named, because the first failure
    // ends the search.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_headerImg;
      BorderImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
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

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_card;
      CommonShapeView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root view of any other type fails here with
      // ClassCastException.
      return new ItemDomainClassifyVideoWaterfillBinding((ConstraintLayout) rootView, coverImage,
          headerImage, durationText, playCountText, talkerNameText, titleText, card);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
