/*
 * Binds the item_bought_video layout: a root ConstraintLayout holding a cover image, a
 * LinearLayout for tags, and text views for the duration, the live-type tag, a name and a title.
 * inflate always ends in bind. bind resolves each child by id in turn and throws a
 * NullPointerException naming the first one it cannot find. Only when all six lookups succeed does
 * it build the binding around the root cast to ConstraintLayout.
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
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemBoughtVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView coverImage;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView liveTypeTagText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the views without any null check, and the four TextView parameters share one type, so
   * swapped arguments still compile. bind passes them in field order.
   */
  public ItemBoughtVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView coverImage, @NonNull LinearLayout tagsLayout,
      @NonNull TextView durationText, @NonNull TextView liveTypeTagText, @NonNull TextView nameText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.tagsLayout = tagsLayout;
    this.durationText = durationText;
    this.liveTypeTagText = liveTypeTagText;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoughtVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoughtVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind needs. When
    // attachToParent is true, addView attaches it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bought_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoughtVideoBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported.
    int id;
    // Each failed lookup leaves the labeled block early with id set to that view. If ll_tags and
    // tv_name are both missing, the block exits at ll_tags, because it is checked second.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_liveTypeTag;
      TextView liveTypeTagText = ViewBindings.findChildViewById(rootView, id);
      if (liveTypeTagText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemBoughtVideoBinding((ConstraintLayout) rootView, coverImage, tagsLayout,
          durationText, liveTypeTagText, nameText, titleText);
    }
    // Reached only through a break, so id is always the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
