/*
 * Holds references to the five views of the item_live_topic layout under a ConstraintLayout root,
 * so callers reach the cover, lives badge, summary, title and view count without repeated lookups.
 * inflate creates the layout and passes the root to bind. bind finds each view by id in a fixed
 * order and builds the holder only when all five are present.
 */
package com.torleren.component_letmetalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_letmetalk.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * 直播话题：item_live_topic
 */
public final class ItemLiveTopicBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final OutlineClipImageView coverImage;

  @NonNull
  public final CommonShapeTextView livesText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewCountText;

  private ItemLiveTopicBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull OutlineClipImageView coverImage, @NonNull CommonShapeTextView livesText,
      @NonNull TextView summaryText, @NonNull TextView titleText,
      @NonNull TextView viewCountText) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.livesText = livesText;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.viewCountText = viewCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLiveTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching happens separately through
    // addView. When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_live_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTopicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first view that is not found. id still holds that view's id,
    // so the error names exactly the lookup that failed.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_lives;
      CommonShapeTextView livesText = rootView.findViewById(id);
      if (livesText == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_viewCount;
      TextView viewCountText = rootView.findViewById(id);
      if (viewCountText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemLiveTopicBinding((ConstraintLayout) rootView, coverImage, livesText,
          summaryText, titleText, viewCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the full resource name of the id
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
