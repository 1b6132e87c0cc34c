/*
 * Ties the views of the item_subscribe_publisher_recommend_videos layout to typed, final fields so
 * callers can reach them without doing their own lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind resolves all six child views and returns a binding only
 * when every one is found; otherwise it throws. The fields are set once in the constructor, so a
 * binding always refers to the view tree it was built from.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemSubscribePublisherRecommendVideosBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSubscribe;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * A Space, which draws nothing, found under R.id.v_guide. bind still requires it like every
   * other child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space vGuide;

  public ItemSubscribePublisherRecommendVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSubscribe, @NonNull OutlineClipImageView ivCover,
      @NonNull RecyclerView rvContent, @NonNull TextView tvSummary, @NonNull TextView tvTitle,
      @NonNull Space vGuide) {
    this.rootView = rootView;
    this.cbSubscribe = cbSubscribe;
    this.ivCover = ivCover;
    this.rvContent = rvContent;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.vGuide = vGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribePublisherRecommendVideosBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribePublisherRecommendVideosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters. Any attaching happens on the next lines, which lets bind always receive the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_subscribe_publisher_recommend_videos, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribePublisherRecommendVideosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Example: if cb_subscribe and iv_cover are found but rv_content is not, id is
      // R.id.rv_content at the break. The remaining lookups are skipped, and the message names
      // rv_content's resource.
      id = R.id.cb_subscribe;
      CheckBox cbSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (cbSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_guide;
      Space vGuide = ViewBindings.findChildViewById(rootView, id);
      if (vGuide == null) {
        break missingId;
      }

      return new ItemSubscribePublisherRecommendVideosBinding((ConstraintLayout) rootView,
          cbSubscribe, ivCover, rvContent, tvSummary, tvTitle, vGuide);
    }
    // Reached only through a break; turns the failing numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
