/*
 * Holds typed references to the views of the course audio player layout, so callers can reach them
 * without repeated id lookups. Either inflate method builds R.layout.activity_course_audio_player
 * and hands its top view to bind. bind looks up eighteen views by id in a fixed order and passes
 * them, with the root, to the constructor. If any lookup finds nothing, bind stops at once and
 * throws a NullPointerException naming that id, so a binding returned by bind never holds a null
 * view. Callers show getRoot and reach each control through the public fields.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.torleren.component_course.R;
import com.torleren.widget.CheckableImageButton;
import com.torleren.widget.OutlineClipImageView;

public final class ActivityCourseAudioPlayerBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts whatever view it is given to ConstraintLayout, so it must
   * be the layout's root, not an inner view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CheckableImageButton likeButton;

  /**
   * Found under id iv_article.
   */
  @NonNull
  public final TextView articleText;

  @NonNull
  public final OutlineClipImageView coverImage;

  /**
   * Found under id iv_menu.
   */
  @NonNull
  public final TextView menuText;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final CheckableImageButton playButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * Found under id iv_timedOff.
   */
  @NonNull
  public final ImageView timedOffButton;

  @NonNull
  public final SeekBar mediaProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CommonShapeTextView demoText;

  @NonNull
  public final TextView durationText;

  /**
   * Found under id tv_gotoBuy.
   */
  @NonNull
  public final CommonShapeTextView buyButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vipHint;

  /**
   * Stores the views as given, without checks. bind is the path that guarantees each argument was
   * found, so a direct caller must supply non-null views itself.
   */
  public ActivityCourseAudioPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CheckableImageButton likeButton,
      @NonNull TextView articleText, @NonNull OutlineClipImageView coverImage,
      @NonNull TextView menuText, @NonNull ImageView nextButton,
      @NonNull CheckableImageButton playButton, @NonNull ImageView previousButton,
      @NonNull ImageView shareButton, @NonNull ImageView timedOffButton,
      @NonNull SeekBar mediaProgress, @NonNull Toolbar toolbar, @NonNull CommonShapeTextView demoText,
      @NonNull TextView durationText, @NonNull CommonShapeTextView buyButton,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull TextView vipHint) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.likeButton = likeButton;
    this.articleText = articleText;
    this.coverImage = coverImage;
    this.menuText = menuText;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.previousButton = previousButton;
    this.shareButton = shareButton;
    this.timedOffButton = timedOffButton;
    this.mediaProgress = mediaProgress;
    this.toolbar = toolbar;
    this.demoText = demoText;
    this.durationText = durationText;
    this.buyButton = buyButton;
    this.subTitle = subTitle;
    this.title = title;
    this.vipHint = vipHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout stored at construction, the view to set as content or add to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityCourseAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied. This suits setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own top view. With true it would return parent instead,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_course_audio_player, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Each lookup assigns id first and leaves the missingId block on null. Control therefore reaches
   * the throw only with id holding the first missing view in this order. If several views are
   * missing, the order decides which one is reported.
   */
  @NonNull
  public static ActivityCourseAudioPlayerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches under rootView and returns null when no view there has the id.
      // Its result is generic, so a view of another type under this id throws ClassCastException
      // at the assignment.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cb_like;
      CheckableImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.iv_article;
      TextView articleText = ViewBindings.findChildViewById(rootView, id);
      if (articleText == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      OutlineClipImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.iv_play;
      CheckableImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.iv_timedOff;
      ImageView timedOffButton = ViewBindings.findChildViewById(rootView, id);
      if (timedOffButton == null) {
        break missingId;
      }

      id = R.id.mediaProgress;
      SeekBar mediaProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediaProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_demo;
      CommonShapeTextView demoText = ViewBindings.findChildViewById(rootView, id);
      if (demoText == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_gotoBuy;
      CommonShapeTextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_vipHint;
      TextView vipHint = ViewBindings.findChildViewById(rootView, id);
      if (vipHint == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityCourseAudioPlayerBinding((ConstraintLayout) rootView, appBar, likeButton,
          articleText, coverImage, menuText, nextButton, playButton, previousButton, shareButton,
          timedOffButton, mediaProgress, toolbar, demoText, durationText, buyButton, subTitle,
          title, vipHint);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, a
    // missing tv_vipHint gives a message ending in id/tv_vipHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
