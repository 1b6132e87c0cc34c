/*
 * Binds the item_search_course layout: a ConstraintLayout root with a clipped cover image and
 * chapter, people-number, talker-name and title text views. inflate creates the tree and calls
 * bind. bind finds the five children by ID in a fixed order and builds the binding only if every
 * one exists. Otherwise it throws with the name of the first ID it could not find.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemSearchCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final TextView peopleNumber;

  @NonNull
  public final TextView talkerName;

  @NonNull
  public final TextView title;

  public ItemSearchCourseBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView cover, @NonNull TextView chapter,
      @NonNull TextView peopleNumber, @NonNull TextView talkerName, @NonNull TextView title) {
    this.root = root;
    this.cover = cover;
    this.chapter = chapter;
    this.peopleNumber = peopleNumber;
    this.talkerName = talkerName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params at this point. Attaching happens just
    // below, and only on request.
    View root = inflater.inflate(R.layout.item_search_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCourseBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run cover, chapter, peopleNumber, talkerName, title. A break from any of them
    // skips the return and falls through to the error path with id still set to the failed ID.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.tv_peopleNumber;
      TextView peopleNumber = ViewBindings.findChildViewById(rootView, id);
      if (peopleNumber == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView talkerName = ViewBindings.findChildViewById(rootView, id);
      if (talkerName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so another root type throws
      // ClassCastException.
      return new ItemSearchCourseBinding((ConstraintLayout) rootView, cover, chapter, peopleNumber,
          talkerName, title);
    }
    // For example, a layout lacking only tv_talkerName passes the first three lookups, breaks at
    // the fourth, and reports tv_talkerName by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
