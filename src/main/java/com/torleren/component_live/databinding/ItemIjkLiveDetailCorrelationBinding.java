/*
 * Binds a related-live item layout to typed fields: an OutlineClipImageView cover and two text
 * views under a ConstraintLayout root. Either inflate overload creates the root and passes it to
 * bind. Bind looks up cover, title and living in that order and builds the binding only when all
 * three are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemIjkLiveDetailCorrelationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView living;

  public ItemIjkLiveDetailCorrelationBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView cover, @NonNull TextView title, @NonNull TextView living) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
    this.living = living;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIjkLiveDetailCorrelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIjkLiveDetailCorrelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params at this point; the view is attached afterwards,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ijk_live_detail_correlation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIjkLiveDetailCorrelationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // The lookup is typed by this assignment, so a view with this id that is not an
      // OutlineClipImageView throws ClassCastException rather than the missing-view exception.
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If title and living are both missing, the title id is reported, since the block exits at
      // the first failed lookup.
      id = R.id.v_living;
      TextView living = ViewBindings.findChildViewById(rootView, id);
      if (living == null) {
        break missingId;
      }

      // Casts the root only after all lookups succeed, so a root of the wrong type fails here with
      // ClassCastException.
      return new ItemIjkLiveDetailCorrelationBinding((ConstraintLayout) rootView, cover, title,
          living);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
