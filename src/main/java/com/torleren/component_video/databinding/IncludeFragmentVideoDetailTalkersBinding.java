/*
 * Binds the include_fragment_video_detail_talkers layout: six OutlineClipImageView covers, an
 * ImageView and two TextViews under a ConstraintLayout root. bind walks iv_cover0 to iv_cover5,
 * then iv_more, tv_briefSummary and tv_name. It either returns a binding holding all nine or
 * throws a NullPointerException naming the first id that found no view. The covers are separate
 * fields rather than an array, so code that loops over them has to list the six names itself.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_video.R;
import com.torleren.widget.OutlineClipImageView;

public final class IncludeFragmentVideoDetailTalkersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * cover0 through cover5 map to iv_cover0 through iv_cover5 in the same order; the digit in each
   * field name matches the id's suffix.
   */
  @NonNull
  public final OutlineClipImageView cover0;

  @NonNull
  public final OutlineClipImageView cover1;

  @NonNull
  public final OutlineClipImageView cover2;

  @NonNull
  public final OutlineClipImageView cover3;

  @NonNull
  public final OutlineClipImageView cover4;

  @NonNull
  public final OutlineClipImageView cover5;

  /**
   * Bound from R.id.iv_more, looked up right after the six covers.
   */
  @NonNull
  public final ImageView moreIcon;

  /**
   * Uses the same tv_briefSummary id as IncludeFragmentVideoDetailTalkerBinding, and nameText
   * likewise shares tv_name. Each binding searches only under the root it is given.
   */
  @NonNull
  public final TextView briefSummary;

  @NonNull
  public final TextView nameText;

  /**
   * Assigns all ten references as passed and checks none of them; bind is the path that ensures
   * each was found.
   */
  public IncludeFragmentVideoDetailTalkersBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView cover0, @NonNull OutlineClipImageView cover1,
      @NonNull OutlineClipImageView cover2, @NonNull OutlineClipImageView cover3,
      @NonNull OutlineClipImageView cover4, @NonNull OutlineClipImageView cover5,
      @NonNull ImageView moreIcon, @NonNull TextView briefSummary, @NonNull TextView nameText) {
    this.root = root;
    this.cover0 = cover0;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.cover3 = cover3;
    this.cover4 = cover4;
    this.cover5 = cover5;
    this.moreIcon = moreIcon;
    this.briefSummary = briefSummary;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeFragmentVideoDetailTalkersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFragmentVideoDetailTalkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. Otherwise parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.include_fragment_video_detail_talkers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFragmentVideoDetailTalkersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The six cover lookups run first. If iv_cover3 is absent, covers 0 to 2 are found and then
    // discarded, and the message names iv_cover3.
    missingId: {
      id = R.id.iv_cover0;
      OutlineClipImageView cover0 = ViewBindings.findChildViewById(rootView, id);
      if (cover0 == null) {
        break missingId;
      }

      id = R.id.iv_cover1;
      OutlineClipImageView cover1 = ViewBindings.findChildViewById(rootView, id);
      if (cover1 == null) {
        break missingId;
      }

      id = R.id.iv_cover2;
      OutlineClipImageView cover2 = ViewBindings.findChildViewById(rootView, id);
      if (cover2 == null) {
        break missingId;
      }

      id = R.id.iv_cover3;
      OutlineClipImageView cover3 = ViewBindings.findChildViewById(rootView, id);
      if (cover3 == null) {
        break missingId;
      }

      id = R.id.iv_cover4;
      OutlineClipImageView cover4 = ViewBindings.findChildViewById(rootView, id);
      if (cover4 == null) {
        break missingId;
      }

      id = R.id.iv_cover5;
      OutlineClipImageView cover5 = ViewBindings.findChildViewById(rootView, id);
      if (cover5 == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.tv_briefSummary;
      TextView briefSummary = ViewBindings.findChildViewById(rootView, id);
      if (briefSummary == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new IncludeFragmentVideoDetailTalkersBinding((ConstraintLayout) rootView, cover0,
          cover1, cover2, cover3, cover4, cover5, moreIcon, briefSummary, nameText);
    }
    // Only a break reaches here, so id is always the failed lookup, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
