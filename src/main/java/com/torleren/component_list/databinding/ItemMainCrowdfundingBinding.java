/*
 * Wraps a crowdfunding item layout in typed fields. The layout has a cover, three user images, a
 * tag row, a progress bar, and people-count, remaining-time and title text views. The inflate
 * overloads inflate the layout detached, attach it if requested, and delegate to bind. bind looks
 * up the nine children in a fixed order and throws, naming the first id that is absent.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainCrowdfundingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView cover;

  /**
   * The three user image fields are filled from three separate ids. Each one is required, so a
   * layout showing fewer avatars must still contain all three views.
   */
  @NonNull
  public final OutlineClipImageView userOne;

  @NonNull
  public final OutlineClipImageView userThree;

  @NonNull
  public final OutlineClipImageView userTwo;

  @NonNull
  public final LinearLayout tags;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView peopleNumber;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final TextView title;

  private ItemMainCrowdfundingBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView cover, @NonNull OutlineClipImageView userOne,
      @NonNull OutlineClipImageView userThree, @NonNull OutlineClipImageView userTwo,
      @NonNull LinearLayout tags, @NonNull ProgressBar progress, @NonNull TextView peopleNumber,
      @NonNull TextView remainingTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.userOne = userOne;
    this.userThree = userThree;
    this.userTwo = userTwo;
    this.tags = tags;
    this.progress = progress;
    this.peopleNumber = peopleNumber;
    this.remainingTime = remainingTime;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainCrowdfundingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCrowdfundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params. If attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_main_crowdfunding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCrowdfundingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block funnels every failed lookup to one throw, with id still naming the view
    // that was not found.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView cover = (OutlineClipImageView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_userOne;
      OutlineClipImageView userOne = (OutlineClipImageView) rootView.findViewById(id);
      if (userOne == null) {
        break missingId;
      }

      // userThree is looked up before userTwo, matching the constructor's parameter order. A
      // layout missing both therefore reports iv_userThree.
      id = R.id.iv_userThree;
      OutlineClipImageView userThree = (OutlineClipImageView) rootView.findViewById(id);
      if (userThree == null) {
        break missingId;
      }

      // The userTwo field is filled from the id iv_userTow. Renaming either the id or the field
      // requires keeping this lookup in step.
      id = R.id.iv_userTow;
      OutlineClipImageView userTwo = (OutlineClipImageView) rootView.findViewById(id);
      if (userTwo == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout tags = (LinearLayout) rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      // The progress bar is found under pb_plan and must be a ProgressBar, or the cast throws
      // ClassCastException.
      id = R.id.pb_plan;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_peopleNumber;
      TextView peopleNumber = (TextView) rootView.findViewById(id);
      if (peopleNumber == null) {
        break missingId;
      }

      id = R.id.tv_remainingTime;
      TextView remainingTime = (TextView) rootView.findViewById(id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemMainCrowdfundingBinding((ConstraintLayout) rootView, cover, userOne, userThree,
          userTwo, tags, progress, peopleNumber, remainingTime, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
