/*
 * Holds typed references to the six views of the include_answer_share layout under a root
 * ConstraintLayout: a CommonShapeImageView, an OutlineClipImageView, a plain ImageView and three
 * TextViews. Both inflate overloads inflate the layout and pass the root to bind, which can also
 * be called on an existing tree. bind finds each view by id and constructs the binding only if
 * none is missing; otherwise it throws and names the missing id.
 */
package com.torleren.component_answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.blue.view.CommonShapeImageView;
import com.torleren.component_answer.R;
import com.torleren.widget.OutlineClipImageView;

public final class IncludeAnswerShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonShapeImageView clInvite;

  @NonNull
  public final OutlineClipImageView ivHeaderImg;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInviteTitle;

  private IncludeAnswerShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonShapeImageView clInvite, @NonNull OutlineClipImageView ivHeaderImg,
      @NonNull ImageView ivQrCode, @NonNull TextView tvAward, @NonNull TextView tvInvite,
      @NonNull TextView tvInviteTitle) {
    this.rootView = rootView;
    this.clInvite = clInvite;
    this.ivHeaderImg = ivHeaderImg;
    this.ivQrCode = ivQrCode;
    this.tvAward = tvAward;
    this.tvInvite = tvInvite;
    this.tvInviteTitle = tvInviteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAnswerShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAnswerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false gives the root layout params from that parent. The
    // optional addView then attaches it, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.include_answer_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAnswerShareBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // A failed lookup jumps past the constructor call with id still set to the failed id. Only a
    // pass through all six checks reaches the return.
    missingId: {
      id = R.id.cl_invite;
      CommonShapeImageView clInvite = rootView.findViewById(id);
      if (clInvite == null) {
        break missingId;
      }

      id = R.id.iv_headerImg;
      OutlineClipImageView ivHeaderImg = rootView.findViewById(id);
      if (ivHeaderImg == null) {
        break missingId;
      }

      id = R.id.iv_qrCode;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = rootView.findViewById(id);
      if (tvAward == null) {
        break missingId;
      }

      // The same id name appears in the ready layout, but findViewById searches only below the
      // given root, so this lookup finds the view in this layout.
      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_inviteTitle;
      TextView tvInviteTitle = rootView.findViewById(id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root throws a
      // ClassCastException here.
      return new IncludeAnswerShareBinding((ConstraintLayout) rootView, clInvite, ivHeaderImg,
          ivQrCode, tvAward, tvInvite, tvInviteTitle);
    }
    // The message carries the resource name rather than the integer id, which makes a layout
    // mismatch readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
