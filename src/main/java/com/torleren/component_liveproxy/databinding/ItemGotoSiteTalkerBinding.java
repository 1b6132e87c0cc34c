/*
 * Binds the item_goto_site_talker layout: a ConstraintLayout root with one ImageView and three
 * TextViews, each found under the root by id. inflate creates the view and calls bind, which
 * resolves the children in a fixed order and throws on the first one missing, naming it by its
 * resource name. Callers get a fully populated binding or an exception, never a binding with null
 * fields.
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

public final class ItemGotoSiteTalkerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTalkerName;

  public ItemGotoSiteTalkerBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivHeader,
      @NonNull TextView tvNew, @NonNull TextView tvSummary, @NonNull TextView tvTalkerName) {
    this.root = root;
    this.ivHeader = ivHeader;
    this.tvNew = tvNew;
    this.tvSummary = tvSummary;
    this.tvTalkerName = tvTalkerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGotoSiteTalkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGotoSiteTalkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_goto_site_talker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGotoSiteTalkerBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break reports the view that failed; if iv_header and
      // tv_new are found but tv_summary is not, id is R.id.tv_summary and tv_talkerName is not
      // searched.
      id = R.id.iv_header;
      // The generic lookup casts to ImageView, so a view with this id of another type throws
      // ClassCastException instead of breaking out.
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView tvTalkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkerName == null) {
        break missingId;
      }

      // Runs only after all four views are found; a root that is not a ConstraintLayout fails the
      // cast.
      return new ItemGotoSiteTalkerBinding((ConstraintLayout) rootView, ivHeader, tvNew, tvSummary,
          tvTalkerName);
    }
    // getResourceName turns the stored id into package:id/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
