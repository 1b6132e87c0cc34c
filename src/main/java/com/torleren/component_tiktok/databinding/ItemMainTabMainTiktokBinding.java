/*
 * Binds the item_main_tab_main_tiktok layout. inflate creates the view tree, and bind resolves
 * eleven required children under its root. Two of those children are included sub-layouts, which
 * become their own binding objects through ItemMainTabMainTiktokTalkerBinding.bind and
 * ItemMainTabMainTiktokTalkersBinding.bind. The result exposes every direct view and both nested
 * bindings as final fields. Lookups run in a fixed order and stop at the first missing id, which
 * is reported in a NullPointerException, so a layout lacking several views names only the earliest
 * one.
 */
package com.torleren.component_tiktok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_tiktok.R;

public final class ItemMainTabMainTiktokBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox likeCheckBox;

  /**
   * A nested binding for the include_talker sub-tree; its avatar, name and summary views are
   * reached through this object rather than through fields of this class.
   */
  @NonNull
  public final ItemMainTabMainTiktokTalkerBinding talkerInclude;

  /**
   * A nested binding for the include_talkers sub-tree, built the same way as talkerInclude.
   */
  @NonNull
  public final ItemMainTabMainTiktokTalkersBinding talkersInclude;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final CommonShapeTextView fullCourseText;

  @NonNull
  public final CommonShapeTextView fullVideoText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline dividerGuideline;

  public ItemMainTabMainTiktokBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox likeCheckBox, @NonNull ItemMainTabMainTiktokTalkerBinding talkerInclude,
      @NonNull ItemMainTabMainTiktokTalkersBinding talkersInclude,
      @NonNull ImageView coverImage, @NonNull ImageView playImage, @NonNull TextView commentsText,
      @NonNull CommonShapeTextView fullCourseText, @NonNull CommonShapeTextView fullVideoText,
      @NonNull TextView shareText, @NonNull TextView titleText,
      @NonNull Guideline dividerGuideline) {
    this.root = root;
    this.likeCheckBox = likeCheckBox;
    this.talkerInclude = talkerInclude;
    this.talkersInclude = talkersInclude;
    this.coverImage = coverImage;
    this.playImage = playImage;
    this.commentsText = commentsText;
    this.fullCourseText = fullCourseText;
    this.fullVideoText = fullVideoText;
    this.shareText = shareText;
    this.titleText = titleText;
    this.dividerGuideline = dividerGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainTabMainTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here rather than by the inflater, so the bind call below always receives
    // the layout root itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_tab_main_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainTiktokBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cb_like;
      CheckBox likeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (likeCheckBox == null) {
        break missingId;
      }

      id = R.id.include_talker;
      // The include is first found as a plain View under its include id. Only then is it passed to
      // the nested bind, which searches inside it for the sub-layout's own ids. The nested bind
      // casts that view to ConstraintLayout, so the included layout's root must be one.
      View include_talker = ViewBindings.findChildViewById(rootView, id);
      if (include_talker == null) {
        break missingId;
      }
      // If the include exists but lacks one of its own children, the nested bind throws with that
      // inner id, and the later ids of this layout are never checked.
      ItemMainTabMainTiktokTalkerBinding talkerInclude = ItemMainTabMainTiktokTalkerBinding.bind(include_talker);

      id = R.id.include_talkers;
      View include_talkers = ViewBindings.findChildViewById(rootView, id);
      if (include_talkers == null) {
        break missingId;
      }
      ItemMainTabMainTiktokTalkersBinding talkersInclude = ItemMainTabMainTiktokTalkersBinding.bind(include_talkers);

      id = R.id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView commentsText = ViewBindings.findChildViewById(rootView, id);
      if (commentsText == null) {
        break missingId;
      }

      id = R.id.tv_fullCourse;
      CommonShapeTextView fullCourseText = ViewBindings.findChildViewById(rootView, id);
      if (fullCourseText == null) {
        break missingId;
      }

      id = R.id.tv_fullVideo;
      CommonShapeTextView fullVideoText = ViewBindings.findChildViewById(rootView, id);
      if (fullVideoText == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_div;
      // A Guideline is a View, so it is looked up and null-checked like the visible children.
      Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails with
      // ClassCastException instead.
      return new ItemMainTabMainTiktokBinding((ConstraintLayout) rootView, likeCheckBox,
          talkerInclude, talkersInclude, coverImage, playImage, commentsText, fullCourseText,
          fullVideoText, shareText, titleText, dividerGuideline);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
