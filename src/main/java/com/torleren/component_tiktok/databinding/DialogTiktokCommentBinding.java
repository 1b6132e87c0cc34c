/*
 * Wraps the views of the dialog_tiktok_comment layout in one object. inflate builds the view tree
 * and passes its root to bind, which looks up six required children by id and hands them, with the
 * root, to the constructor. Callers then reach each view through a public final field or getRoot,
 * so every lookup happens once per binding. If any required child is absent, bind throws instead
 * of returning a partial binding.
 */
package com.torleren.component_tiktok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_tiktok.R;

public final class DialogTiktokCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View space;

  /**
   * Stores the references as given. The null checks happen only in bind, so a caller that uses
   * this constructor directly bypasses them.
   */
  public DialogTiktokCommentBinding(@NonNull ConstraintLayout root, @NonNull EditText editComment,
      @NonNull ImageView closeButton, @NonNull RecyclerView contentList,
      @NonNull TextView stateText, @NonNull TextView titleText, @NonNull View space) {
    this.root = root;
    this.editComment = editComment;
    this.closeButton = closeButton;
    this.contentList = contentList;
    this.stateText = stateText;
    this.titleText = titleText;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTiktokCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The inflated root therefore gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTiktokCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout params, while attachment
    // is done by the explicit addView below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_tiktok_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTiktokCommentBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup returns null and the break leaves the
    // labeled block, id still holds the id that failed. For example, if ed_addComment is found but
    // iv_close is not, the exception names iv_close.
    int id;
    missingId: {
      id = R.id.ed_addComment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new DialogTiktokCommentBinding((ConstraintLayout) rootView, editComment, closeButton,
          contentList, stateText, titleText, space);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
