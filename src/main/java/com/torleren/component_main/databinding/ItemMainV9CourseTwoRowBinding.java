/*
 * Keeps ready references to the root and seven child views of the item_main_v9_course_two_row
 * layout, so callers can fill in a card without looking views up again. Either inflate overload
 * builds the view tree and passes it to bind. bind finds each child by id and constructs the
 * instance, and it can also be called alone on a view that was inflated elsewhere. Every field is
 * assigned once in the constructor and never changes afterwards.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainV9CourseTwoRowBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPeopleNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references exactly as given, with no checks; bind is the path that guarantees none
   * of them is null.
   */
  public ItemMainV9CourseTwoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull TextView tvChapter, @NonNull TextView tvName,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPeopleNumber, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvChapter = tvChapter;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPeopleNumber = tvPeopleNumber;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9CourseTwoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's LayoutParams from, so a caller
    // that adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9CourseTwoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams that suit it. Attaching is done
    // separately below, so the binding always wraps the inflated root rather than the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_main_v9_course_two_row, parent, false);
    // If attachToParent is true while parent is null, this line fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9CourseTwoRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // The generic lookup result is assigned to a typed local, so a view with this id but another
      // class throws ClassCastException here instead of giving null.
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_peopleNumber;
      TextView tvPeopleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemMainV9CourseTwoRowBinding((ConstraintLayout) rootView, ivCover, tvChapter,
          tvName, tvOldPrice, tvPeopleNumber, tvPrice, tvTitle);
    }
    // id still holds the last id tried, which is the missing one. For example, if tv_name is
    // absent, iv_cover and tv_chapter pass, id is R.id.tv_name, and the message ends with its full
    // resource name, of the form <package>:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
