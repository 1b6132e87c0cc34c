/*
 * Holds typed references to sixteen views of the item_main_tab_main_recommend_live_item layout,
 * plus its ConstraintLayout root. Through them an item's cover, share and badge images, alert
 * frame and text views can be updated without searching the tree again. inflate builds the tree
 * and passes it to bind, which finds each ID once in a fixed order and hands all sixteen views to
 * the private constructor in that same order. Any absent ID stops the process with a
 * NullPointerException naming it, so a partial binding is never returned.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.blue.view.CommonShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ItemMainTabMainRecommendLiveItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootLayout;

  @NonNull public final FrameLayout alertLayout;

  /**
   * A RoundedImageView from the makeramen library, unlike the OutlineClipImageView covers in the
   * other item bindings here, so code that sets this cover must target that type.
   */
  @NonNull public final RoundedImageView coverImage;

  @NonNull public final ImageView shareImage;

  /**
   * iv_timesBadge, ll_timesBadge and tv_timesBadge share one base name but are three separate
   * views, held in three fields.
   */
  @NonNull public final ImageView timesBadgeImage;

  @NonNull public final LinearLayout timesBadgeLayout;

  @NonNull public final TextView alertText;

  @NonNull public final TextView alertCountText;

  @NonNull public final TextView alertedText;

  /**
   * A CommonShapeTextView rather than a plain TextView, so tv_enroll must be that class in the
   * layout.
   */
  @NonNull public final CommonShapeTextView enrollText;

  @NonNull public final TextView liveCloseText;

  @NonNull public final TextView livingText;

  @NonNull public final TextView payLiveText;

  @NonNull public final TextView startTimeText;

  @NonNull public final TextView timesBadgeText;

  @NonNull public final TextView titleText;

  @NonNull public final TextView viewCountText;

  /**
   * Private: bind is its only caller and passes the arguments in the same order it searches the
   * IDs.
   */
  private ItemMainTabMainRecommendLiveItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout alertLayout, @NonNull RoundedImageView coverImage,
      @NonNull ImageView shareImage, @NonNull ImageView timesBadgeImage,
      @NonNull LinearLayout timesBadgeLayout, @NonNull TextView alertText,
      @NonNull TextView alertCountText, @NonNull TextView alertedText,
      @NonNull CommonShapeTextView enrollText, @NonNull TextView liveCloseText,
      @NonNull TextView livingText, @NonNull TextView payLiveText, @NonNull TextView startTimeText,
      @NonNull TextView timesBadgeText, @NonNull TextView titleText,
      @NonNull TextView viewCountText) {
    this.rootLayout = rootLayout;
    this.alertLayout = alertLayout;
    this.coverImage = coverImage;
    this.shareImage = shareImage;
    this.timesBadgeImage = timesBadgeImage;
    this.timesBadgeLayout = timesBadgeLayout;
    this.alertText = alertText;
    this.alertCountText = alertCountText;
    this.alertedText = alertedText;
    this.enrollText = enrollText;
    this.liveCloseText = liveCloseText;
    this.livingText = livingText;
    this.payLiveText = payLiveText;
    this.startTimeText = startTimeText;
    this.timesBadgeText = timesBadgeText;
    this.titleText = titleText;
    this.viewCountText = viewCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMainTabMainRecommendLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainRecommendLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the item root. When attachToParent is true, the root
    // is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_main_tab_main_recommend_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainRecommendLiveItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Sixteen lookups run in resource-name order, from fl_alert to tv_viewCount. If both tv_alert
    // and tv_living are missing, only tv_alert is reported, because the break leaves at the first
    // null.
    missingId: {
      id = R.id.fl_alert;
      FrameLayout alertLayout = rootView.findViewById(id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // The RoundedImageView target means an iv_cover of another image class raises
      // ClassCastException here instead of breaking out.
      RoundedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.iv_timesBadge;
      ImageView timesBadgeImage = rootView.findViewById(id);
      if (timesBadgeImage == null) {
        break missingId;
      }

      id = R.id.ll_timesBadge;
      LinearLayout timesBadgeLayout = rootView.findViewById(id);
      if (timesBadgeLayout == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView alertText = rootView.findViewById(id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.tv_alertCount;
      TextView alertCountText = rootView.findViewById(id);
      if (alertCountText == null) {
        break missingId;
      }

      id = R.id.tv_alerted;
      TextView alertedText = rootView.findViewById(id);
      if (alertedText == null) {
        break missingId;
      }

      id = R.id.tv_enroll;
      CommonShapeTextView enrollText = rootView.findViewById(id);
      if (enrollText == null) {
        break missingId;
      }

      id = R.id.tv_liveClose;
      TextView liveCloseText = rootView.findViewById(id);
      if (liveCloseText == null) {
        break missingId;
      }

      id = R.id.tv_living;
      TextView livingText = rootView.findViewById(id);
      if (livingText == null) {
        break missingId;
      }

      id = R.id.tv_payLive;
      TextView payLiveText = rootView.findViewById(id);
      if (payLiveText == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView startTimeText = rootView.findViewById(id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.tv_timesBadge;
      TextView timesBadgeText = rootView.findViewById(id);
      if (timesBadgeText == null) {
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

      // The argument order must mirror the constructor's parameter list. Since most of them are
      // TextViews, a swap would still compile but bind the wrong views.
      return new ItemMainTabMainRecommendLiveItemBinding((ConstraintLayout) rootView, alertLayout,
          coverImage, shareImage, timesBadgeImage, timesBadgeLayout, alertText, alertCountText,
          alertedText, enrollText, liveCloseText, livingText, payLiveText, startTimeText,
          timesBadgeText, titleText, viewCountText);
    }
    // Resolves the failing int ID to its package:type/entry name for the message; an ID unknown to
    // Resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
