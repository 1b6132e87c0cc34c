/*
 * Binds the five required child views of the activity_search layout to typed fields. inflate
 * creates the tree, optionally adds it to a parent, and passes it to bind. bind checks each id in
 * turn and throws a NullPointerException naming the first one absent; only then does it cast the
 * top view to ConstraintLayout.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeEditText;
import com.torleren.component_list.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound from ed_search. The other fields come from fl_content, iv_clean, rl_searchBar and
   * tv_cancel.
   */
  @NonNull
  public final CommonShapeEditText search;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final TextView cancel;

  public ActivitySearchBinding(@NonNull ConstraintLayout root,
      @NonNull CommonShapeEditText search, @NonNull FrameLayout content, @NonNull ImageView clean,
      @NonNull RelativeLayout searchBar, @NonNull TextView cancel) {
    this.root = root;
    this.search = search;
    this.content = content;
    this.clean = clean;
    this.searchBar = searchBar;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching waits for the flag. With attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break leaves the failing id for the message.
    // With ed_search present and fl_content missing, the reported name is that of R.id.fl_content.
    missingId: {
      id = R.id.ed_search;
      CommonShapeEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.rl_searchBar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // This cast needs the top element to be a ConstraintLayout. Otherwise bind throws a
      // ClassCastException rather than the missing-view message.
      return new ActivitySearchBinding((ConstraintLayout) rootView, search, content, clean,
          searchBar, cancel);
    }
    // getResourceName gives the package:type/name string for the id, so the exception text names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
