/*
 * Binds the dialog_check_summary_more layout to typed fields: a ConstraintLayout root, an inner
 * content container, a cancel icon, a buy button and a title text. Both inflate() overloads create
 * the tree and hand its root to bind(). bind() resolves the four children in order and fails fast
 * with the resource name of the first one not found.
 */
package com.torleren.component_video.databinding;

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

import com.blue.view.CommonShapeTextView;
import com.torleren.component_video.R;

@SuppressWarnings("ALL")
public final class DialogCheckSummaryMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final CommonShapeTextView buyButton;

  @NonNull
  public final TextView titleText;

  public DialogCheckSummaryMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView cancelIcon,
      @NonNull CommonShapeTextView buyButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.content = content;
    this.cancelIcon = cancelIcon;
    this.buyButton = buyButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckSummaryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckSummaryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately so the returned
    // binding wraps the inflated root, not the parent, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_check_summary_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckSummaryMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup,
    // skipping the constructor and falling through to the exception.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      CommonShapeTextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast assumes the inflated root is a
      // ConstraintLayout.
      return new DialogCheckSummaryMoreBinding((ConstraintLayout) rootView, content, cancelIcon,
          buyButton, titleText);
    }
    // For example, if tv_buy is missing, id still equals R.id.tv_buy and the message ends with its
    // resource name, id/tv_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
