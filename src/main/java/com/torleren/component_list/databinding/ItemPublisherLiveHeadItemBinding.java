/*
 * Gives typed access to a ConstraintLayout item with seven required children: an
 * OutlineClipImageView, an ImageView, a LinearLayout and four text views. inflate builds the views
 * from the layout resource, optionally adds the root to a parent, and delegates to bind. bind
 * looks each child up by id in declaration order. A null result exits the labelled block early,
 * and the id still held becomes a resource name in the NullPointerException. The constructor's
 * parameters are positional, so its argument list must keep the same order as the fields when a
 * view is added.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemPublisherLiveHeadItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView coverImage;

  @NonNull
  public final ImageView liveImage;

  @NonNull
  public final LinearLayout liveTagLayout;

  @NonNull
  public final TextView liveTagText;

  @NonNull
  public final TextView liveTypeTagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public ItemPublisherLiveHeadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView coverImage, @NonNull ImageView liveImage,
      @NonNull LinearLayout liveTagLayout, @NonNull TextView liveTagText,
      @NonNull TextView liveTypeTagText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.liveImage = liveImage;
    this.liveTagLayout = liveTagLayout;
    this.liveTagText = liveTagText;
    this.liveTypeTagText = liveTypeTagText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublisherLiveHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublisherLiveHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.item_publisher_live_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublisherLiveHeadItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView liveImage = ViewBindings.findChildViewById(rootView, id);
      if (liveImage == null) {
        break missingId;
      }

      id = R.id.ll_live_tag;
      LinearLayout liveTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveTagLayout == null) {
        break missingId;
      }

      id = R.id.tv_live_tag;
      TextView liveTagText = ViewBindings.findChildViewById(rootView, id);
      if (liveTagText == null) {
        break missingId;
      }

      id = R.id.tv_liveTypeTag;
      TextView liveTypeTagText = ViewBindings.findChildViewById(rootView, id);
      if (liveTypeTagText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself is never looked up; it is cast directly and throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemPublisherLiveHeadItemBinding((ConstraintLayout) rootView, coverImage,
          liveImage, liveTagLayout, liveTagText, liveTypeTagText, timeText, titleText);
    }
    // Example: if only tv_time is absent, six lookups run, the sixth returns null, and the
    // exception names tv_time; tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
