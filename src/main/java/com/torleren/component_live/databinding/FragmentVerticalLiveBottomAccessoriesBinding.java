/*
 * Binds the fragment_vertical_live_bottom_accessories layout to typed fields for its
 * ConstraintLayout root and nine required children. inflate loads the layout, optionally adds it
 * to a parent, and always finishes through bind. bind searches for each child id in turn and, on
 * the first one missing, jumps past the constructor call and throws a NullPointerException built
 * from that id's resource name. Any child whose type differs from its field's type fails with
 * ClassCastException at the assignment instead.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;
import com.torleren.widget.LikeLayout;

public final class FragmentVerticalLiveBottomAccessoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind requires the view under R.id.cl_live to be an ImageView. Another widget type there throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView clLive;

  @NonNull
  public final ImageView clShare;

  @NonNull
  public final FrameLayout flVideoController;

  @NonNull
  public final ImageView ivVipLevel;

  /**
   * This must be a LikeLayout under R.id.ll_like; a plain LinearLayout with that id would fail the
   * cast in bind.
   */
  @NonNull
  public final LikeLayout llLike;

  /**
   * This is a child found under R.id.ll_root and is distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSendComment;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvSendComment;

  public FragmentVerticalLiveBottomAccessoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clLive, @NonNull ImageView clShare,
      @NonNull FrameLayout flVideoController, @NonNull ImageView ivVipLevel,
      @NonNull LikeLayout llLike, @NonNull LinearLayout llRoot, @NonNull LinearLayout llSendComment,
      @NonNull TextView tvLikeNum, @NonNull TextView tvSendComment) {
    this.rootView = rootView;
    this.clLive = clLive;
    this.clShare = clShare;
    this.flVideoController = flVideoController;
    this.ivVipLevel = ivVipLevel;
    this.llLike = llLike;
    this.llRoot = llRoot;
    this.llSendComment = llSendComment;
    this.tvLikeNum = tvLikeNum;
    this.tvSendComment = tvSendComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerticalLiveBottomAccessoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is the same as passing no parent and no attach, so the root gets no layout params from
    // a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerticalLiveBottomAccessoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the binding, not the inflater, controls attachment.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_vertical_live_bottom_accessories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerticalLiveBottomAccessoriesBinding bind(@NonNull View rootView) {
    // This records the last attempted id so the failure message can name it.
    int id;
    missingId: {
      // For example, if cl_live, cl_share and fl_videoController are present but iv_vipLevel is
      // not, control leaves the block with id equal to R.id.iv_vipLevel, and ll_like onward are
      // never looked up.
      id = R.id.cl_live;
      ImageView clLive = ViewBindings.findChildViewById(rootView, id);
      if (clLive == null) {
        break missingId;
      }

      id = R.id.cl_share;
      ImageView clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.fl_videoController;
      FrameLayout flVideoController = ViewBindings.findChildViewById(rootView, id);
      if (flVideoController == null) {
        break missingId;
      }

      id = R.id.iv_vipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LikeLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_sendComment;
      LinearLayout llSendComment = ViewBindings.findChildViewById(rootView, id);
      if (llSendComment == null) {
        break missingId;
      }

      id = R.id.tv_likeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_sendComment;
      TextView tvSendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSendComment == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all nine lookups have succeeded.
      return new FragmentVerticalLiveBottomAccessoriesBinding((ConstraintLayout) rootView, clLive,
          clShare, flVideoController, ivVipLevel, llLike, llRoot, llSendComment, tvLikeNum,
          tvSendComment);
    }
    // The message is built from the resource name of the id held when the block was left, in
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
