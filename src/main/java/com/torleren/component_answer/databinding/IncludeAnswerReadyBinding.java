/*
 * Holds typed references to the views of the include_answer_ready layout: a root ConstraintLayout,
 * two ImageViews, eight TextViews, one CommonShapeTextView and four plain Views. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or call
 * bind on a view tree that is already in place. bind looks each view up by id in a fixed order and
 * builds an instance only when all fifteen are found; otherwise it throws. Every field is final,
 * so a binding always refers to the views found at bind time.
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

import com.blue.view.CommonShapeTextView;
import com.torleren.component_answer.R;

public final class IncludeAnswerReadyBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException before a binding
   * exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNonAnswer;

  @NonNull
  public final ImageView ivNonLogin;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final CommonShapeTextView tvInviteInput;

  @NonNull
  public final TextView tvMyReward;

  @NonNull
  public final TextView tvMyRewardTitle;

  @NonNull
  public final TextView tvNonLogin;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvRankingTitle;

  @NonNull
  public final TextView tvRevive;

  @NonNull
  public final TextView tvReviveHint;

  @NonNull
  public final View vDiv1;

  @NonNull
  public final View vDiv2;

  @NonNull
  public final View vRanking;

  @NonNull
  public final View vReward;

  /**
   * The constructor is private, so instances come only from bind, and only after every view has
   * been found non-null.
   */
  private IncludeAnswerReadyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNonAnswer,
      @NonNull ImageView ivNonLogin, @NonNull TextView tvInvite,
      @NonNull CommonShapeTextView tvInviteInput, @NonNull TextView tvMyReward,
      @NonNull TextView tvMyRewardTitle, @NonNull TextView tvNonLogin, @NonNull TextView tvRanking,
      @NonNull TextView tvRankingTitle, @NonNull TextView tvRevive, @NonNull TextView tvReviveHint,
      @NonNull View vDiv1, @NonNull View vDiv2, @NonNull View vRanking, @NonNull View vReward) {
    this.rootView = rootView;
    this.ivNonAnswer = ivNonAnswer;
    this.ivNonLogin = ivNonLogin;
    this.tvInvite = tvInvite;
    this.tvInviteInput = tvInviteInput;
    this.tvMyReward = tvMyReward;
    this.tvMyRewardTitle = tvMyRewardTitle;
    this.tvNonLogin = tvNonLogin;
    this.tvRanking = tvRanking;
    this.tvRankingTitle = tvRankingTitle;
    this.tvRevive = tvRevive;
    this.tvReviveHint = tvReviveHint;
    this.vDiv1 = vDiv1;
    this.vDiv2 = vDiv2;
    this.vRanking = vRanking;
    this.vReward = vReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAnswerReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container until
    // the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAnswerReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attaching is
    // deferred to addView below. That way the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.include_answer_ready, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAnswerReadyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // so the code after the block can name it. Reaching the return inside means all fifteen
    // lookups succeeded.
    missingId: {
      id = R.id.iv_nonAnswer;
      ImageView ivNonAnswer = rootView.findViewById(id);
      if (ivNonAnswer == null) {
        break missingId;
      }

      id = R.id.iv_nonLogin;
      ImageView ivNonLogin = rootView.findViewById(id);
      if (ivNonLogin == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_inviteInput;
      CommonShapeTextView tvInviteInput = rootView.findViewById(id);
      if (tvInviteInput == null) {
        break missingId;
      }

      id = R.id.tv_myReward;
      TextView tvMyReward = rootView.findViewById(id);
      if (tvMyReward == null) {
        break missingId;
      }

      id = R.id.tv_myRewardTitle;
      TextView tvMyRewardTitle = rootView.findViewById(id);
      if (tvMyRewardTitle == null) {
        break missingId;
      }

      id = R.id.tv_nonLogin;
      TextView tvNonLogin = rootView.findViewById(id);
      if (tvNonLogin == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = rootView.findViewById(id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_rankingTitle;
      TextView tvRankingTitle = rootView.findViewById(id);
      if (tvRankingTitle == null) {
        break missingId;
      }

      id = R.id.tv_revive;
      TextView tvRevive = rootView.findViewById(id);
      if (tvRevive == null) {
        break missingId;
      }

      id = R.id.tv_reviveHint;
      TextView tvReviveHint = rootView.findViewById(id);
      if (tvReviveHint == null) {
        break missingId;
      }

      id = R.id.v_div1;
      View vDiv1 = rootView.findViewById(id);
      if (vDiv1 == null) {
        break missingId;
      }

      id = R.id.v_div2;
      View vDiv2 = rootView.findViewById(id);
      if (vDiv2 == null) {
        break missingId;
      }

      id = R.id.v_ranking;
      View vRanking = rootView.findViewById(id);
      if (vRanking == null) {
        break missingId;
      }

      id = R.id.v_reward;
      View vReward = rootView.findViewById(id);
      if (vReward == null) {
        break missingId;
      }

      return new IncludeAnswerReadyBinding((ConstraintLayout) rootView, ivNonAnswer, ivNonLogin,
          tvInvite, tvInviteInput, tvMyReward, tvMyRewardTitle, tvNonLogin, tvRanking,
          tvRankingTitle, tvRevive, tvReviveHint, vDiv1, vDiv2, vRanking, vReward);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as
    // package:id/name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
