/*
 * Gives typed access to the eight child views of the item_main_v9_live_timeline layout, which adds
 * a view-count text to the small live item's set. inflate creates the view tree and passes it to
 * bind. bind finds each child by id in a fixed order and builds the binding once all are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

/**
 * View binding of R.layout.item_main_v9_live_timeline.
 */
public final class ItemMainV9LiveTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final LinearLayout llLiveTag;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final ImageView ivLiveTag;

  /**
   * Reached only from bind, which passes each view after its null check.
   */
  private ItemMainV9LiveTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate, @NonNull ImageView ivCover, @NonNull TextView tvViewCount, @NonNull TextView tvTitle, @NonNull TextView tvPayType, @NonNull LinearLayout llLiveTag, @NonNull TextView tvLiveTag, @NonNull ImageView ivLiveTag) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.ivCover = ivCover;
    this.tvViewCount = tvViewCount;
    this.tvTitle = tvTitle;
    this.tvPayType = tvPayType;
    this.llLiveTag = llLiveTag;
    this.tvLiveTag = tvLiveTag;
    this.ivLiveTag = ivLiveTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9LiveTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9LiveTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching happens through
    // addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_v9_live_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9LiveTimelineBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break carries the failing id out of the block; if
    // tvDate and tvTitle are both absent, only tvDate's name appears in the message.
    missingId: {
      id = R.id.tvDate;
      // findChildViewById searches below rootView, so an id carried by rootView itself is not
      // found.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.llLiveTag;
      LinearLayout llLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (llLiveTag == null) {
        break missingId;
      }

      id = R.id.tvLiveTag;
      TextView tvLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTag == null) {
        break missingId;
      }

      id = R.id.ivLiveTag;
      ImageView ivLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTag == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a ConstraintLayout.
      return new ItemMainV9LiveTimelineBinding((ConstraintLayout) rootView, tvDate, ivCover, tvViewCount, tvTitle, tvPayType, llLiveTag, tvLiveTag, ivLiveTag);
    }
    // Only reached by a break; the resource name lets the exception identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
