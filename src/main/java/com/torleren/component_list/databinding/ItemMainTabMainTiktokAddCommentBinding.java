/*
 * Wraps the add-comment layout, whose root is a single EditText, so the same view is exposed both
 * as the root and as the comment input field. inflate builds it from
 * R.layout.item_main_tab_main_tiktok_add_comment and hands it to bind.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemMainTabMainTiktokAddCommentBinding implements ViewBinding {
  @NonNull
  public final EditText rootView;

  @NonNull
  public final EditText commentInput;

  public ItemMainTabMainTiktokAddCommentBinding(@NonNull EditText rootView,
      @NonNull EditText commentInput) {
    this.rootView = rootView;
    this.commentInput = commentInput;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabMainTiktokAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainTiktokAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_tab_main_tiktok_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainTiktokAddCommentBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so the only early check is on rootView itself; a root
    // that is not an EditText fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the comment input.
    EditText commentInput = (EditText) rootView;
    return new ItemMainTabMainTiktokAddCommentBinding(commentInput, commentInput);
  }
}
