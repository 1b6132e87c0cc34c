/*
 * View binding, with no data binding expressions, for activity_short_video_publish. It holds the
 * root LinearLayout and five child views. inflate inflates the layout detached, adds the root to
 * the parent itself when asked, then hands the tree to bind. bind finds each child by id and
 * throws on the first one that is absent. Instances come only from bind, because the constructor
 * is private.
 */
package com.torleren.component_ugc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_ugc.R;

public final class ActivityShortVideoPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final View vChecked;

  private ActivityShortVideoPublishBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edTitle, @NonNull ImageView ivCover, @NonNull ImageView ivIndicator,
      @NonNull LinearLayout llContent, @NonNull View vChecked) {
    this.rootView = rootView;
    this.edTitle = edTitle;
    this.ivCover = ivCover;
    this.ivIndicator = ivIndicator;
    this.llContent = llContent;
    this.vChecked = vChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards gives the same tree. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_short_video_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoPublishBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the view that was
    // not found.
    missingId: {
      id = R.id.ed_title;
      EditText edTitle = rootView.findViewById(id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.v_checked;
      View vChecked = rootView.findViewById(id);
      if (vChecked == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a LinearLayout.
      return new ActivityShortVideoPublishBinding((LinearLayout) rootView, edTitle, ivCover,
          ivIndicator, llContent, vChecked);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // iv_cover produces a message ending in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
