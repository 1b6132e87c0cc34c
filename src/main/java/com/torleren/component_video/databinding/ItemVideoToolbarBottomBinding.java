/*
 * Gives typed access to the item_video_toolbar_bottom layout: one CheckBox and four TextViews
 * inside a LinearLayout root. inflate builds the views and passes the root to bind. bind looks up
 * the five children in order and either returns the binding or throws a NullPointerException
 * naming the first id not found.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_video.R;

/**
 * 视频详情底部工具栏（收藏、点评、讨论、离线、分享）的视图绑定
 */
public final class ItemVideoToolbarBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox like;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView chat;

  @NonNull
  public final TextView offline;

  @NonNull
  public final TextView share;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private ItemVideoToolbarBottomBinding(@NonNull LinearLayout rootView, @NonNull CheckBox like,
      @NonNull TextView comment, @NonNull TextView chat, @NonNull TextView offline,
      @NonNull TextView share) {
    this.rootView = rootView;
    this.like = like;
    this.comment = comment;
    this.chat = chat;
    this.offline = offline;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoToolbarBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoToolbarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching happens in addView below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_toolbar_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoToolbarBottomBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path, and id holds the last id
    // tried, which is the missing one.
    missingId: {
      // like is the only CheckBox here; if the view with cb_videoToolbar_like is another type, the
      // assignment throws ClassCastException.
      id = R.id.cb_videoToolbar_like;
      CheckBox like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.tv_videoToolbar_comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.tv_videoToolbar_chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.tv_videoToolbar_offline;
      TextView offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.tv_videoToolbar_share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root, or the cast throws.
      return new ItemVideoToolbarBottomBinding((LinearLayout) rootView, like, comment, chat, offline,
          share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
