/*
 * Wraps the main comment row layout, exposing its root and nine required children as typed final
 * fields. inflate builds the tree and passes the root to bind; bind looks each child up in a fixed
 * order and constructs the binding only after all nine are found, throwing with the first missing
 * id otherwise.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_video.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemVideoCommentBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final OutlineClipImageView headerImg;

  @NonNull
  public final ImageView reply;

  @NonNull
  public final TextView commentEx;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonShapeTextView top;

  @NonNull
  public final TextView vipLevel;

  /**
   * Parameters follow the same order as the arguments in bind; six of them are TextView, so
   * swapping two would still compile but wire the wrong views to fields.
   */
  public ItemVideoCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull OutlineClipImageView headerImg, @NonNull ImageView reply,
      @NonNull TextView commentEx, @NonNull TextView content, @NonNull TextView delete,
      @NonNull TextView time, @NonNull TextView title, @NonNull CommonShapeTextView top,
      @NonNull TextView vipLevel) {
    this.rootView = rootView;
    this.headerImg = headerImg;
    this.reply = reply;
    this.commentEx = commentEx;
    this.content = content;
    this.delete = delete;
    this.time = time;
    this.title = title;
    this.top = top;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root gets
    // no layout params from its layout_ attributes.
    return ItemVideoCommentBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root params suited to parent but keeps inflate
    // returning the row itself; attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemVideoCommentBinding.bind(root);
  }

  @NonNull
  public static ItemVideoCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run from iv_headerImg to tv_vipLevel in this order and stop at the first miss;
      // with both tv_delete and tv_time absent, id stays at tv_delete and only that name is
      // reported.
      id = R.id.iv_headerImg;
      OutlineClipImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.iv_reply;
      ImageView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.tv_commentEx;
      TextView commentEx = ViewBindings.findChildViewById(rootView, id);
      if (commentEx == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_top;
      CommonShapeTextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_vipLevel;
      TextView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; a layout with another root type throws
      // ClassCastException here.
      return new ItemVideoCommentBinding((RelativeLayout) rootView, headerImg, reply, commentEx,
          content, delete, time, title, top, vipLevel);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
