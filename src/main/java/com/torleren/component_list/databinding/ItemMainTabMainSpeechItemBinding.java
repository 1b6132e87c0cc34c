/*
 * Binds the item_main_tab_main_speech_item layout, exposing a RoundedImageView cover and the
 * summary, times and title text views. inflate funnels into bind, which checks the four IDs once
 * and either builds the binding or throws, naming the first ID it could not find.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ItemMainTabMainSpeechItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootLayout;

  @NonNull public final RoundedImageView coverImage;

  @NonNull public final TextView summaryText;

  @NonNull public final TextView timesText;

  @NonNull public final TextView titleText;

  private ItemMainTabMainSpeechItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundedImageView coverImage, @NonNull TextView summaryText,
      @NonNull TextView timesText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.summaryText = summaryText;
    this.timesText = timesText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMainTabMainSpeechItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainSpeechItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching waits until after inflation, so
    // the returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_main_tab_main_speech_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainSpeechItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Four lookups run in resource-name order. A layout lacking both tv_summary and tv_times
    // reports tv_summary, since the first null breaks out with id left at that ID.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView timesText = rootView.findViewById(id);
      if (timesText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The unchecked cast makes a root that is not a ConstraintLayout fail with
      // ClassCastException, even after every lookup has succeeded.
      return new ItemMainTabMainSpeechItemBinding((ConstraintLayout) rootView, coverImage,
          summaryText, timesText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example one ending in id/tv_times, and the throw
    // keeps the NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
