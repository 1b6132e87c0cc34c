/*
 * Binds the activity_select_red_envelope layout, whose ConstraintLayout root holds a content
 * container, a toolbar and two text views. The inflate methods feed their inflated root to bind.
 * bind resolves the four ids in order and either returns a fully populated binding or throws for
 * the first id it cannot find.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ActivitySelectRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Looked up under R.id.fl_content; this id is shared with activity_talker_list, and each binding
   * resolves it inside its own tree only.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final TextView priceText;

  private ActivitySelectRedEnvelopeBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout contentContainer, @NonNull Toolbar toolbar, @NonNull TextView applyText,
      @NonNull TextView priceText) {
    this.root = root;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
    this.applyText = applyText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySelectRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the value bound is the layout root and not the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_select_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRedEnvelopeBinding bind(@NonNull View rootView) {
    int id;
    // If tv_apply and tv_price were both absent, the break happens at tv_apply, so the exception
    // names tv_apply and tv_price is never searched.
    missingId: {
      id = R.id.fl_content;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView applyText = rootView.findViewById(id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // Succeeds only when the top view of the tree is a ConstraintLayout.
      return new ActivitySelectRedEnvelopeBinding((ConstraintLayout) rootView, contentContainer,
          toolbar, applyText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
