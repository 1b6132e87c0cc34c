/*
 * Binds activity_answer_ready, a screen rooted in a FitWindowConstraintLayout that holds a Lottie
 * animation view, three image views, a LinearLayout, nine TextViews, a plain divider View and an
 * included layout with its own binding. inflate creates the tree and passes its root to bind,
 * which resolves the included layout first and then each direct child in a fixed order, building
 * the binding only when all sixteen lookups succeed. The fields are final and public, so callers
 * read and update these views through the binding instead of searching the tree again.
 */
package com.torleren.component_answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torleren.component_answer.R;
import com.torleren.widget.FitWindowConstraintLayout;
import com.torleren.widget.OutlineClipImageView;

@SuppressWarnings("unused")
public final class ActivityAnswerReadyBinding implements ViewBinding {
    /**
     * Typed as FitWindowConstraintLayout so getRoot can return the concrete root type without a
     * cast at the call site.
     */
    @NonNull
    private final FitWindowConstraintLayout rootView;

    /**
     * Nested binding for the layout included under include_answer; its children are reached
     * through its own fields.
     */
    @NonNull
    public final IncludeAnswerReadyBinding includeAnswer;

    /**
     * Typed as LottieAnimationView, so callers get the Lottie playback methods straight from this
     * field.
     */
    @NonNull
    public final LottieAnimationView ivAnswering;

    @NonNull
    public final ImageView ivClose;

    /**
     * Assigned from the lookup of iv_headerImg in bind; a view of another class under that id
     * fails there with a ClassCastException.
     */
    @NonNull
    public final OutlineClipImageView ivHeaderImg;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final LinearLayout llAnswering;

    @NonNull
    public final TextView tvAlert;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvCountdownTitle;

    @NonNull
    public final TextView tvLoginToAnswer;

    @NonNull
    public final TextView tvReward;

    @NonNull
    public final TextView tvRewardTitle;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvStarted;

    @NonNull
    public final TextView tvStopped;

    /**
     * Exposed only as the base View type, so callers get just generic View methods such as
     * visibility or layout changes.
     */
    @NonNull
    public final View vDiv0;

    /**
     * Private so an instance can only come from bind, which has already checked that every
     * argument was found.
     */
    private ActivityAnswerReadyBinding(@NonNull FitWindowConstraintLayout rootView,
            @NonNull IncludeAnswerReadyBinding includeAnswer,
            @NonNull LottieAnimationView ivAnswering, @NonNull ImageView ivClose,
            @NonNull OutlineClipImageView ivHeaderImg, @NonNull ImageView ivTitle,
            @NonNull LinearLayout llAnswering, @NonNull TextView tvAlert,
            @NonNull TextView tvCountdown, @NonNull TextView tvCountdownTitle,
            @NonNull TextView tvLoginToAnswer, @NonNull TextView tvReward,
            @NonNull TextView tvRewardTitle, @NonNull TextView tvRule, @NonNull TextView tvStarted,
            @NonNull TextView tvStopped, @NonNull View vDiv0) {
        this.rootView = rootView;
        this.includeAnswer = includeAnswer;
        this.ivAnswering = ivAnswering;
        this.ivClose = ivClose;
        this.ivHeaderImg = ivHeaderImg;
        this.ivTitle = ivTitle;
        this.llAnswering = llAnswering;
        this.tvAlert = tvAlert;
        this.tvCountdown = tvCountdown;
        this.tvCountdownTitle = tvCountdownTitle;
        this.tvLoginToAnswer = tvLoginToAnswer;
        this.tvReward = tvReward;
        this.tvRewardTitle = tvRewardTitle;
        this.tvRule = tvRule;
        this.tvStarted = tvStarted;
        this.tvStopped = tvStopped;
        this.vDiv0 = vDiv0;
    }

    @Override
    @NonNull
    public FitWindowConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAnswerReadyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root without container layout params; the caller attaches
        // it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnswerReadyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; attaching is done by hand below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_answer_ready, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnswerReadyBinding bind(@NonNull View rootView) {
        int id;
        // The included layout is resolved first; its nested bind runs before any direct child is
        // checked, so that binding is built even when a later lookup here fails and the whole
        // result is then discarded.
        missingId: {
            id = R.id.include_answer;
            View includeAnswer = rootView.findViewById(id);
            if (includeAnswer == null) {
                break missingId;
            }
            IncludeAnswerReadyBinding binding_includeAnswer = IncludeAnswerReadyBinding.bind(includeAnswer);

            id = R.id.iv_answering;
            LottieAnimationView ivAnswering = rootView.findViewById(id);
            if (ivAnswering == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_headerImg;
            OutlineClipImageView ivHeaderImg = rootView.findViewById(id);
            if (ivHeaderImg == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = rootView.findViewById(id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.ll_answering;
            LinearLayout llAnswering = rootView.findViewById(id);
            if (llAnswering == null) {
                break missingId;
            }

            id = R.id.tv_alert;
            TextView tvAlert = rootView.findViewById(id);
            if (tvAlert == null) {
                break missingId;
            }

            id = R.id.tv_countdown;
            TextView tvCountdown = rootView.findViewById(id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.id.tv_countdownTitle;
            TextView tvCountdownTitle = rootView.findViewById(id);
            if (tvCountdownTitle == null) {
                break missingId;
            }

            id = R.id.tv_loginToAnswer;
            TextView tvLoginToAnswer = rootView.findViewById(id);
            if (tvLoginToAnswer == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            TextView tvReward = rootView.findViewById(id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_rewardTitle;
            TextView tvRewardTitle = rootView.findViewById(id);
            if (tvRewardTitle == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            TextView tvRule = rootView.findViewById(id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.tv_started;
            TextView tvStarted = rootView.findViewById(id);
            if (tvStarted == null) {
                break missingId;
            }

            id = R.id.tv_stopped;
            TextView tvStopped = rootView.findViewById(id);
            if (tvStopped == null) {
                break missingId;
            }

            // This is the last of the sixteen lookups; reaching the return below means every id
            // was found.
            id = R.id.v_div0;
            View vDiv0 = rootView.findViewById(id);
            if (vDiv0 == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FitWindowConstraintLayout; any other
            // root view throws a ClassCastException here.
            return new ActivityAnswerReadyBinding((FitWindowConstraintLayout) rootView,
                    binding_includeAnswer, ivAnswering, ivClose, ivHeaderImg, ivTitle, llAnswering,
                    tvAlert, tvCountdown, tvCountdownTitle, tvLoginToAnswer, tvReward,
                    tvRewardTitle, tvRule, tvStarted, tvStopped, vDiv0);
        }
        // Example: if tv_rule is missing, the break after its lookup leaves id as R.id.tv_rule and
        // the message ends with that id's full resource name, while tv_started, tv_stopped and
        // v_div0 are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
