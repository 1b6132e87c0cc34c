/*
 * Binds the fragment_vertical_live_hand layout: a ConstraintLayout root and five required
 * children. Both inflate methods load the layout and finish through bind. bind looks the children
 * up one id at a time and, on the first one not found, throws a NullPointerException that carries
 * that id's resource name. The returned object only exposes the views; it holds no other state.
 */
package com.torleren.component_live.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;
import com.torleren.widget.OutlineClipImageView;

public final class FragmentVerticalLiveHandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view under R.id.cl_header must be a LinearLayout here. IncludeIjkLiveDetailBinding expects
   * a ConstraintLayout for the same id, so each layout fixes its own type.
   */
  @NonNull
  public final LinearLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  /**
   * This must be an OutlineClipImageView; a plain ImageView under R.id.iv_cover fails the cast in
   * bind.
   */
  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  public FragmentVerticalLiveHandBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clHeader, @NonNull ImageView ivBack,
      @NonNull OutlineClipImageView ivCover, @NonNull TextView tvTitle,
      @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerticalLiveHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerticalLiveHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, using parent only for layout params; attachment is
    // left to the explicit addView.
    View root = inflater.inflate(R.layout.fragment_vertical_live_hand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerticalLiveHandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if cl_header, iv_back and iv_cover are found but tv_title is not, id is left
      // at R.id.tv_title, tv_viewCount is never searched, and the exception names tv_title.
      id = R.id.cl_header;
      LinearLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_viewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is always reported before a wrong root
      // type.
      return new FragmentVerticalLiveHandBinding((ConstraintLayout) rootView, clHeader, ivBack,
          ivCover, tvTitle, tvViewCount);
    }
    // getResourceName turns the int id into a readable "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
