/*
 * Binds the dialog_go_site_present_gift layout, giving callers its title and brief texts and its
 * confirm and close controls. inflate builds the tree and calls bind, which finds the four
 * children in order and builds the binding only if all of them are present. A missing ID ends in a
 * NullPointerException naming it, and the root must be a ConstraintLayout.
 */
package com.torleren.component_liveproxy.databinding;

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
import com.torleren.component_liveproxy.R;

/**
 * View binding of dialog_go_site_present_gift.xml (the generated class is not in the tree; written from its callers).
 */
public final class DialogGoSitePresentGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvBrief;

  /**
   * Typed as TextView, so the view under R.id.btn_confirm must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as ImageView; a close control of another type would fail the cast in bind.
   */
  @NonNull
  public final ImageView btnClose;

  private DialogGoSitePresentGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvBrief, @NonNull TextView btnConfirm, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvBrief = tvBrief;
    this.btnConfirm = btnConfirm;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoSitePresentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoSitePresentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_go_site_present_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoSitePresentGiftBinding bind(@NonNull View rootView) {
    int id;
    // Left on the first failed lookup, skipping the rest, so id then holds the earliest missing ID
    // in the order tv_title, tv_brief, btn_confirm, btn_close.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new DialogGoSitePresentGiftBinding((ConstraintLayout) rootView, tvTitle, tvBrief, btnConfirm, btnClose);
    }
    // getResourceName gives the readable package:type/entry name for the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
