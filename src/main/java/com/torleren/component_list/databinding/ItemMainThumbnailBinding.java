/*
 * Binds the item_main_thumbnail layout, a ConstraintLayout holding an outline-clipped cover, a
 * video ImageView, a tags LinearLayout, and duration, play count and title texts. inflate creates
 * the tree, and bind checks the six children in declaration order, returning a binding only when
 * all exist. The fields are final and the constructor is private, so each binding comes from bind
 * and always refers to the views present at that moment.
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

public final class ItemMainThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final ImageView video;

  @NonNull
  public final LinearLayout tags;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView title;

  private ItemMainThumbnailBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView cover, @NonNull ImageView video,
      @NonNull LinearLayout tags, @NonNull TextView duration, @NonNull TextView playCount,
      @NonNull TextView title) {
    this.root = root;
    this.cover = cover;
    this.video = video;
    this.tags = tags;
    this.duration = duration;
    this.playCount = playCount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done afterwards by addView when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_main_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share id, and each sets it before searching, so a break leaves id on the
    // first missing view. For example, if ll_tags is absent, the message names ll_tags and the
    // later duration, play count and title lookups never run.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView cover = rootView.findViewById(id);
      if (cover == null) break missingId;

      id = R.id.iv_video;
      ImageView video = rootView.findViewById(id);
      if (video == null) break missingId;

      id = R.id.ll_tags;
      LinearLayout tags = rootView.findViewById(id);
      if (tags == null) break missingId;

      id = R.id.tv_duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) break missingId;

      id = R.id.tv_playCount;
      TextView playCount = rootView.findViewById(id);
      if (playCount == null) break missingId;

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) break missingId;

      return new ItemMainThumbnailBinding((ConstraintLayout) rootView, cover, video, tags, duration,
          playCount, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
