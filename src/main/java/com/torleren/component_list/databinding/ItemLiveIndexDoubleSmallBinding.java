/*
 * Wraps one inflated item_live_index_double_small layout, holding its root ConstraintLayout and
 * seven children for cover, live icon, tag layout and text, type tag, time and title. inflate
 * builds the view tree and passes it to bind, which is the only path to an instance. bind finds
 * each child by id in sequence. If any is absent, it throws a NullPointerException naming the
 * first missing id.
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

public final class ItemLiveIndexDoubleSmallBinding implements ViewBinding {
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

  private ItemLiveIndexDoubleSmallBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemLiveIndexDoubleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent LayoutParams and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveIndexDoubleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here. A true attachToParent adds the root through
    // addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_live_index_double_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveIndexDoubleSmallBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its name.
    int id;
    // Every lookup shares this block. One missing view jumps straight past the constructor call,
    // with id still naming the view that failed, say R.id.tv_time if only that one is absent.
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

      // Every child is non-null by this point. The root is cast rather than checked, so a
      // non-ConstraintLayout root throws ClassCastException.
      return new ItemLiveIndexDoubleSmallBinding((ConstraintLayout) rootView, coverImage, liveIcon,
          liveTagLayout, liveTagText, liveTypeTagText, timeText, titleText);
    }
    // Builds the exception text from the resource name of the id that failed, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
