/*
 * Adds per-talker "living" state driven by the playback position, plus jump buttons that seek the
 * player to a talker's start and a one-time hint pointing at the first talker item. Talker
 * durations are treated as start offsets in seconds: the position is divided by 1000 and seekTo
 * multiplies by 1000. A property callback on VideoPlayState recomputes the living flags and
 * redraws the list only when a flag flipped. The callback is registered in onViewCreated, or in
 * setPlayState if the view already exists, and is removed in onDestroyView together with the hint
 * animator. Jumps work only after setPlayerControl has supplied a player.
 */
package com.torleren.ui.videoPlayer.liveDetail.talkerDetail;

import a.a.i0;
import a.a.j0;
import a.l.v;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.R;
import com.torleren.app.GotoTalkerDetailProgressDialog;
import com.torleren.bean.user.Talker;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.util.kotlin.ViewKt;

import app.core.databinding.TalkerItemBinding;
import app.core.module.ui.live.talker.TalkerDetailAdapter;
import app.core.util.DensityUtils;
import app.core.util.FlagStore;
import app.core.util.track.EventTracker;
import app.core.widget.ViewPositionUtils;
import app.core.widget.talker.TalkerListHelper;

import java.util.List;

public class TalkerDetailLivingHintFragment extends TalkerDetailFragment {
    /**
     * The FlagStore key that records whether the jump hint was already shown.
     */
    public static final String EVENT_JUMP_TO_TALKER = "norEvent_jumpToTalkerDuration";
    public final v.a_2 mPlayStatePropertyChangedCallback = new v.a_2() {
        @Override
        public void a(v sender, int propertyId) {
            // Only a change to property id 30 triggers a recompute. All other property changes are
            // ignored.
            if (propertyId == 30) {
                checkCurrentChangedTalker();
            }
        }
    };
    /**
     * Stays null until setPlayerControl is called. Until then every jump returns false.
     */
    public MediaController.MediaPlayerControl mPlayerControl;
    private ObjectAnimator mHintAnimator;

    /**
     * Checks each talker together with its successor and collects whether any flag changed. The
     * list views are refreshed only then, not on every position tick.
     */
    private void checkCurrentChangedTalker() {
        boolean isChanged = false;
        final List<Talker> talkers = mVideoDetailInfo.getTalkers();
        if (talkers == null) return;
        // Milliseconds are truncated to whole seconds, so 125400 becomes 125.
        final int currentPosition = mPlayState.getCurrentPosition() / 1000;
        for (int i = 0; i < talkers.size(); i++) {
            final Talker talker = talkers.get(i);
            final Talker nextTalker;
            if (i + 1 < talkers.size()) {
                nextTalker = talkers.get(i + 1);
            } else {
                nextTalker = null;
            }
            // The loop does not stop at the first change, so every talker's flag is brought up to
            // date.
            if (checkTalkerLiving(talker, nextTalker, currentPosition)) {
                isChanged = true;
            }
        }
        if (isChanged) {
            TalkerListHelper.updateTalkers(mDataBinding.talkerContainer, mVideoDetailInfo.getTalkers(), getTalkerDetailAdapter());
        }
    }

    /**
     * A talker is living once its start has passed and the next talker has not started. With
     * starts 60 and 300 at position 200, only the first is living. At 400, only the second is
     * living. The comparisons are strict, so at exactly 60 the first is not yet living. A talker
     * with a non-positive start keeps its flag. A successor with a non-positive start never counts
     * as ahead.
     */
    private boolean checkTalkerLiving(@i0 Talker talker, @j0 Talker nextTalker, int currentPosition) {
        if (talker.getDuration() <= 0) return false;

        final boolean lastLiveStatus = talker.isLiving();

        boolean isNextTalkerAhead = nextTalker != null && nextTalker.getDuration() > 0 && (nextTalker.getDuration() < currentPosition);
        talker.setLiving(talker.getDuration() < currentPosition && !isNextTalkerAhead);

        return lastLiveStatus != talker.isLiving();
    }

    @j0
    private TalkerItemBinding findTalkerLivingAnchor() {
        if (mVideoDetailInfo.getTalkers() == null || mDataBinding == null) return null;
        checkCurrentChangedTalker();

        for (int i = 0; i < mVideoDetailInfo.getTalkers().size(); i++) {
            final Talker talker = mVideoDetailInfo.getTalkers().get(i);
            if (talker.isLiving()) {
                final View childAt = mDataBinding.talkerContainer.getChildAt(i);
                final Object tag = childAt.getTag(R.id.viewTag_dataBinding);
                return tag instanceof TalkerItemBinding ? (TalkerItemBinding) tag : null;
            }
        }

        return null;
    }

    /**
     * Seeks to the start in milliseconds, so 90 becomes 90000. It returns false when there is no
     * player or the start is not positive, so the caller skips the animation.
     */
    private boolean jumpToTalkerDuration(@i0 Talker talker) {
        if (mPlayerControl != null) {
            if (talker.getDuration() > 0) {
                mPlayerControl.seekTo(talker.getDuration() * 1000);
                return true;
            }
        }

        return false;
    }

    /**
     * Uses the same argument keys as the parent, so the parent's onCreate reads them unchanged.
     */
    public static TalkerDetailLivingHintFragment newInstance(long sessionId, LiveDetailInfo videoDetailInfo) {
        final TalkerDetailLivingHintFragment fragment = new TalkerDetailLivingHintFragment();
        final Bundle bundle = new Bundle();
        bundle.putLong(KEY_SESSION_ID, sessionId);
        bundle.putParcelable(KEY_VIDEO, videoDetailInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the infinite pulse. Removing the callback stops position changes from
        // reaching views that are gone.
        super.onDestroyView();
        if (mHintAnimator != null) {
            mHintAnimator.cancel();
            mHintAnimator = null;
        }
        if (mPlayState != null) {
            mPlayState.removeOnPropertyChangedCallback(mPlayStatePropertyChangedCallback);
        }
    }

    @Override
    public void onViewCreated(@i0 View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers the case where the play state was set before the view was created.
        if (mPlayState != null) {
            mPlayState.addOnPropertyChangedCallback(mPlayStatePropertyChangedCallback);
        }
    }

    @Override
    public void setPlayState(@i0 VideoPlayState playState) {
        super.setPlayState(playState);
        // When the view already exists, onViewCreated has already run, so the callback is
        // registered here.
        if (getView() != null) {
            mPlayState.addOnPropertyChangedCallback(mPlayStatePropertyChangedCallback);
        }
    }

    @Override
    public TalkerDetailAdapter createTalkerDetailAdapter() {
        return new TalkerDetailAdapter() {

            @Override
            public void onBindTalker(@i0 TalkerItemBinding itemBinding, @i0 Talker talker) {
                itemBinding.livingAnimation.setSpeed(1.74f);
                // The living animation plays only when the seek actually happened.
                itemBinding.jumpButton.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    if (jumpToTalkerDuration(talker)) {
                        itemBinding.livingAnimation.playAnimation();
                    }
                });
            }


            @Override
            public void onTalkerClick(@i0 Talker talker) {
                EventTracker.logEvent("EnterLiveTalker_formLiveDetail");

                final int height = mBinding.refreshLayout.getMeasuredHeight() + DensityUtils.dpToPx(56.0F);
                GotoTalkerDetailProgressDialog.create(requireContext(), getChildFragmentManager(), talker, height);
            }
        };
    }

    public void setPlayerControl(MediaController.MediaPlayerControl playerControl) {
        this.mPlayerControl = playerControl;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint needs the fragment shown to the user, visible, and not yet flagged. It is
        // marked shown only after a talker item is found, so an empty list leaves it to be tried
        // again later.
        if (isVisibleToUser && isVisible() && FlagStore.shouldShow(requireContext(), EVENT_JUMP_TO_TALKER)) {
            TalkerItemBinding findTalkerBinding = null;
            // Only the first talker item is used. Its binding is read from the view's data-binding
            // tag.
            final View child = mDataBinding.talkerContainer.getChildAt(0);
            if (child != null) {
                final Object tag = child.getTag(R.id.viewTag_dataBinding);
                if (tag != null && tag instanceof TalkerItemBinding) {
                    findTalkerBinding = (TalkerItemBinding) tag;
                }
            }

            if (findTalkerBinding != null) {
                showTalkerLivingPopupWindow(findTalkerBinding);
                FlagStore.markShown(requireContext(), EVENT_JUMP_TO_TALKER);
            }
        }
    }

    private void showTalkerLivingPopupWindow(@i0 TalkerItemBinding binding) {
        // Both positions are measured in contentLayout coordinates so that the translations place
        // the hints over the item.
        final float[] hintPos = ViewPositionUtils.getPositionIn(binding.e(), mBinding.contentLayout);
        final View mClickHint = mBinding.clickHint;
        mClickHint.setTranslationX(hintPos[0]);
        mClickHint.setTranslationY(hintPos[1]);
        mClickHint.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mClickHint, View.VISIBLE);

        final float[] bubblePos = ViewPositionUtils.getPositionIn(binding.jumpButton, mBinding.contentLayout);
        final View mTextClickHint = mBinding.textClickHint;
        mTextClickHint.setTranslationX(bubblePos[0]);
        // Puts the bubble's bottom edge on the jump button's top edge. A button at y 500 with an
        // 80 px bubble gives 420.
        mTextClickHint.setTranslationY(bubblePos[1] - mTextClickHint.getMeasuredHeight());
        mTextClickHint.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTextClickHint, View.VISIBLE);

        ObjectAnimator animator = new ObjectAnimator();
        // No property name is set. The scale is applied by the update listener below.
        animator.setTarget(mTextClickHint);
        // The scale pulses between 1 and 0.8, reversing every 400 ms, with no end until the hint
        // is tapped or the view is destroyed.
        animator.setFloatValues(1, .8f);
        animator.addUpdateListener(animation -> {
            final float lv = (float) animation.getAnimatedValue();
            mTextClickHint.setScaleX(lv);
            mTextClickHint.setScaleY(lv);
        });
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(400);
        animator.start();
        // Kept so that onDestroyView can cancel the infinite animation.
        mHintAnimator = animator;

        // Tapping the hint stops the infinite animator and hides both hint views.
        mClickHint.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            animator.cancel();
            ViewKt.hide(mTextClickHint);
            ViewKt.hide(mClickHint);
        });

    }
}
