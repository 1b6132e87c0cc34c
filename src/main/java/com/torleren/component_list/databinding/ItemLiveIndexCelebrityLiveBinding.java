/*
 * Wraps one inflated item_live_index_celebrity_live layout: a root ConstraintLayout with a cover
 * image, a live icon, a tag container with its text, a type tag, a time text and a title. inflate
 * hands the new view tree to bind. bind resolves the seven children by id in order and stops at
 * the first one missing. It then throws a NullPointerException that names that id.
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

public final class ItemLiveIndexCelebrityLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private ItemLiveIndexCelebrityLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView coverImage, @NonNull ImageView liveIcon,
      @NonNull LinearLayout liveTagLayout, @NonNull TextView liveTagText,
      @NonNull TextView liveTypeTagText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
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
  public static ItemLiveIndexCelebrityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and leaves it detached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveIndexCelebrityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so the root is added to parent only through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_live_index_celebrity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveIndexCelebrityLiveBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its name.
    int id;
    // The first failed lookup breaks to the throw and leaves id pointing at it. For example, with
    // iv_live missing, the message names iv_live, and none of the later five lookups run.
    missingId: {
      id = R.id.iv_cover;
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

      // Reached only after all seven lookups succeeded. The root must be a ConstraintLayout for
      // this cast to pass.
      return new ItemLiveIndexCelebrityLiveBinding((ConstraintLayout) rootView, coverImage, liveIcon,
          liveTagLayout, liveTagText, liveTypeTagText, timeText, titleText);
    }
    // getResourceName gives the readable form of the id that was not found, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
