/*
 * Gives typed access to the eight views of the item_live_topic_video layout under a RelativeLayout
 * root: cover, header image, living badge, living summary, name, sign, summary and title. inflate
 * inflates the layout detached, adds it to the parent on request, and binds it. bind looks the
 * views up one by one and throws on the first that is missing, so a layout change that drops an id
 * fails at bind time.
 */
package com.torleren.component_letmetalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_letmetalk.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * 视频item
 */
public final class ItemLiveTopicVideoBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * The cover here is a plain ImageView; the OutlineClipImageView type belongs to headerImage.
   */
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final OutlineClipImageView headerImage;

  @NonNull
  public final CommonShapeTextView livingText;

  @NonNull
  public final TextView livingSummaryText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  private ItemLiveTopicVideoBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView coverImage, @NonNull OutlineClipImageView headerImage,
      @NonNull CommonShapeTextView livingText, @NonNull TextView livingSummaryText,
      @NonNull TextView nameText, @NonNull TextView signText, @NonNull TextView summaryText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.headerImage = headerImage;
    this.livingText = livingText;
    this.livingSummaryText = livingSummaryText;
    this.nameText = nameText;
    this.signText = signText;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLiveTopicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTopicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does that only when asked. When attachToParent is true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.item_live_topic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTopicVideoBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in a fixed order, and id is reassigned before each one. A break leaves id
    // pointing at the view that could not be found.
    missingId: {
      id = R.id.iv_cover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_headerImg;
      OutlineClipImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.tv_living;
      CommonShapeTextView livingText = rootView.findViewById(id);
      if (livingText == null) {
        break missingId;
      }

      id = R.id.tv_livingSummary;
      TextView livingSummaryText = rootView.findViewById(id);
      if (livingSummaryText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView signText = rootView.findViewById(id);
      if (signText == null) {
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

      // This is reached only when all eight lookups succeed; the root must be a RelativeLayout for
      // the cast to succeed.
      return new ItemLiveTopicVideoBinding((RelativeLayout) rootView, coverImage, headerImage,
          livingText, livingSummaryText, nameText, signText, summaryText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the failing id is added to the NullPointerException message, which
    // helps trace the layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
