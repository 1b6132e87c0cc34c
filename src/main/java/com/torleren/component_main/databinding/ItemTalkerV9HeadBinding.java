/*
 * Binds the item_talker_v9_head layout, a ConstraintLayout root with a background view, talker
 * name, number and summary text, and an included banner exposed as an IncludeCommonBannerBinding.
 * inflate creates the views and calls bind. bind finds the include first and wraps it in the
 * nested binding. It then resolves the remaining children and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_base.databinding.IncludeCommonBannerBinding;
import com.torleren.component_main.R;

public final class ItemTalkerV9HeadBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  /**
   * Nested binding built in bind from the view under include_banner.
   */
  @NonNull
  public final IncludeCommonBannerBinding banner;

  @NonNull
  public final TextView talkerName;

  @NonNull
  public final CommonShapeTextView talkerNo;

  @NonNull
  public final TextView talkerSummary;

  /**
   * Refers to the view with id v_bg, kept as a plain View.
   */
  @NonNull
  public final View bg;

  public ItemTalkerV9HeadBinding(@NonNull ConstraintLayout root,
      @NonNull IncludeCommonBannerBinding banner, @NonNull TextView talkerName,
      @NonNull CommonShapeTextView talkerNo, @NonNull TextView talkerSummary, @NonNull View bg) {
    this.root = root;
    this.banner = banner;
    this.talkerName = talkerName;
    this.talkerNo = talkerNo;
    this.talkerSummary = talkerSummary;
    this.bg = bg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTalkerV9HeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is
   * {@code null}.
   */
  @NonNull
  public static ItemTalkerV9HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent set layout params without adding the view;
    // addView below attaches only on request.
    View root = inflater.inflate(R.layout.item_talker_v9_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkerV9HeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_banner;
      // The include's root is found like any other child and must be non-null before it is passed
      // to IncludeCommonBannerBinding.bind.
      View include_banner = ViewBindings.findChildViewById(rootView, id);
      if (include_banner == null) {
        break missingId;
      }
      // Because the nested bind runs before the other lookups, it is called even when a later view
      // such as tv_talkerNo turns out to be missing.
      IncludeCommonBannerBinding banner = IncludeCommonBannerBinding.bind(include_banner);

      id = R.id.tv_talkerName;
      TextView talkerName = ViewBindings.findChildViewById(rootView, id);
      if (talkerName == null) {
        break missingId;
      }

      id = R.id.tv_talkerNo;
      CommonShapeTextView talkerNo = ViewBindings.findChildViewById(rootView, id);
      if (talkerNo == null) {
        break missingId;
      }

      id = R.id.tv_talkerSummary;
      TextView talkerSummary = ViewBindings.findChildViewById(rootView, id);
      if (talkerSummary == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      return new ItemTalkerV9HeadBinding((ConstraintLayout) rootView, banner, talkerName, talkerNo,
          talkerSummary, bg);
    }
    // id still holds the failing lookup here, so a missing v_bg gives a message ending in the v_bg
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
