/*
 * Wraps one inflated item_live_index_celebrity_item_item layout, exposing the root
 * ConstraintLayout under two names and seven child views. inflate builds the view tree and passes
 * it to bind. bind casts the root first, then finds the children by id in order. It throws a
 * NullPointerException naming the first id not found. All references are final and set once by the
 * private constructor.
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

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemLiveIndexCelebrityItemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is not looked up by id. bind fills it with the root itself, so contentLayout and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final OutlineClipImageView coverImage;

  @NonNull
  public final ImageView liveIcon;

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

  private ItemLiveIndexCelebrityItemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull OutlineClipImageView coverImage,
      @NonNull ImageView liveIcon, @NonNull LinearLayout liveTagLayout,
      @NonNull TextView liveTagText, @NonNull TextView liveTypeTagText, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.liveIcon = liveIcon;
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
  public static ItemLiveIndexCelebrityItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveIndexCelebrityItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so parent only supplies LayoutParams. A true
    // attachToParent relies on the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_index_celebrity_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveIndexCelebrityItemItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child view is present.
      ConstraintLayout __this = (ConstraintLayout) rootView;
      id = R.id.iv_cover;
      // Lookups run in this order, so if iv_cover and tv_title are both missing, the exception
      // names iv_cover only.
      OutlineClipImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView liveIcon = rootView.findViewById(id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.ll_live_tag;
      LinearLayout liveTagLayout = rootView.findViewById(id);
      if (liveTagLayout == null) {
        break missingId;
      }

      id = R.id.tv_live_tag;
      TextView liveTagText = rootView.findViewById(id);
      if (liveTagText == null) {
        break missingId;
      }

      id = R.id.tv_liveTypeTag;
      TextView liveTypeTagText = rootView.findViewById(id);
      if (liveTypeTagText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as __this, which is why contentLayout
      // equals the root.
      return new ItemLiveIndexCelebrityItemItemBinding((ConstraintLayout) rootView, __this,
          coverImage, liveIcon, liveTagLayout, liveTagText, liveTypeTagText, timeText, titleText);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
