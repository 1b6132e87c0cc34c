/*
 * Binds the shared course header, a ConstraintLayout with an icon, a header text and a divider.
 * bind resolves the three children by ID and fails on the first missing one with a
 * NullPointerException naming it. inflate builds the layout first and funnels into the same bind.
 * FragmentCourseLessonListBinding calls bind on its include_header view to fill its header field.
 */
package com.torleren.component_course.databinding;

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

import com.torleren.component_course.R;

public final class IncludeCourseHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView articleIcon;

  @NonNull
  public final TextView headerText;

  /**
   * Declared as View, not a subclass, so the layout may use any widget under v_div.
   */
  @NonNull
  public final View divider;

  public IncludeCourseHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView articleIcon, @NonNull TextView headerText, @NonNull View divider) {
    this.rootView = rootView;
    this.articleIcon = articleIcon;
    this.headerText = headerText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; the optional addView below is the only attach
    // step.
    View root = inflater.inflate(R.layout.include_course_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCourseHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_article is checked first, so when every child is missing the error names iv_article.
      id = R.id.iv_article;
      ImageView articleIcon = ViewBindings.findChildViewById(rootView, id);
      if (articleIcon == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.v_div;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new IncludeCourseHeaderBinding((ConstraintLayout) rootView, articleIcon, headerText,
          divider);
    }
    // Reached only through a break, so id holds the last ID assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
