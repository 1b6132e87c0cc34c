/*
 * Binds the item_main_tab_main_tiktok_talker layout, which holds an avatar and two text views.
 * ItemMainTabMainTiktokBinding.bind uses it on its include_talker view, and it can also inflate
 * the layout on its own. bind finds the three children in order and throws, naming the first
 * missing id, if any is absent. It returns them with the root in public final fields.
 */
package com.torleren.component_tiktok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_tiktok.R;
import com.torleren.widget.BorderImageView;

public final class ItemMainTabMainTiktokTalkerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BorderImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView summaryText;

  public ItemMainTabMainTiktokTalkerBinding(@NonNull ConstraintLayout root,
      @NonNull BorderImageView avatarImage, @NonNull TextView nameText,
      @NonNull TextView summaryText) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainTabMainTiktokTalkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainTiktokTalkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done explicitly rather than by the inflater; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_main_tab_main_tiktok_talker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainTiktokTalkerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the exception below can name the one that was null.
    int id;
    missingId: {
      id = R.id.iv_header;
      BorderImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_talkerSummary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // When called from the enclosing item binding, rootView is the included view, so the
      // include's root layout must be a ConstraintLayout for this cast to pass.
      return new ItemMainTabMainTiktokTalkerBinding((ConstraintLayout) rootView, avatarImage,
          nameText, summaryText);
    }
    // getResourceName gives the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
