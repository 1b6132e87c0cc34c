/*
 * Holds typed references to the cover image and six text views of the item_main_knowledge layout,
 * so callers avoid repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind, which resolves each ID once and either builds the binding or throws with the resource name
 * of the first missing ID. Callers that already hold an inflated view can call bind directly.
 * Every reference is final and set once in the private constructor, so an instance always matches
 * the tree it was bound from.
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

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainKnowledgeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding contract requires.
   */
  @NonNull private final ConstraintLayout rootLayout;

  @NonNull public final OutlineClipImageView coverImage;

  @NonNull public final TextView chapterText;

  @NonNull public final TextView nameText;

  @NonNull public final TextView oldPriceText;

  @NonNull public final TextView peopleNumberText;

  @NonNull public final TextView priceText;

  @NonNull public final TextView titleText;

  private ItemMainKnowledgeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull OutlineClipImageView coverImage, @NonNull TextView chapterText,
      @NonNull TextView nameText, @NonNull TextView oldPriceText,
      @NonNull TextView peopleNumberText, @NonNull TextView priceText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.chapterText = chapterText;
    this.nameText = nameText;
    this.oldPriceText = oldPriceText;
    this.peopleNumberText = peopleNumberText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMainKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params. Attaching is done by hand below, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_main_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainKnowledgeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the ID that failed. Lookups run in resource-name order, so if tv_name and tv_title
    // are both absent, tv_name is reported.
    missingId: {
      id = R.id.iv_cover;
      // findViewById takes its target type from the variable, so a view with this ID but of
      // another type throws ClassCastException here instead of returning null.
      OutlineClipImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView chapterText = rootView.findViewById(id);
      if (chapterText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView oldPriceText = rootView.findViewById(id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.tv_peopleNumber;
      TextView peopleNumberText = rootView.findViewById(id);
      if (peopleNumberText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself is cast, so bind only accepts a tree whose top view is a ConstraintLayout.
      return new ItemMainKnowledgeBinding((ConstraintLayout) rootView, coverImage, chapterText,
          nameText, oldPriceText, peopleNumberText, priceText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
