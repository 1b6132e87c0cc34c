/*
 * Chooses the player fragment for a live detail, and a fallback fragment when playback is blocked.
 * Platform 2 maps to the Polyv player classes and any other value to the Ijk ones. Whether the
 * video can float depends on questionnaires, on payment, and on whether a recording is available.
 * It installs a live play model before startup.
 */
package com.torleren.ui.videoPlayer.liveDetail.installer;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.bean.video.Questionnaire;
import com.torleren.ui.videoPlayer.BaseVideoDetailActivity;
import com.torleren.ui.videoPlayer.installer.ad.AbsAdVideoPresenter;
import com.torleren.ui.videoPlayer.liveDetail.video.IjkLivingAccessoryMediaViewFragment;
import com.torleren.ui.videoPlayer.liveDetail.video.NeedAnswerHintFragment;
import com.torleren.ui.videoPlayer.liveDetail.video.PolyvLiveCouldClassPlayerFragment;
import com.torleren.ui.videoPlayer.liveDetail.video.RecordUnavailableMediaViewFragment;
import com.torleren.ui.videoPlayer.liveDetail.video.UnpaidIjkLivingAccessoryMediaViewFragment;
import com.torleren.ui.videoPlayer.liveDetail.video.UnpaidLiveMediaViewFragment;
import com.torleren.ui.videoPlayer.liveDetail.video.UnpaidPolyvLiveCouldClassPlayerFragment;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;

import java.util.List;

import stream.StreamUrlHelper;

public class LiveDetailMediaInstaller extends AbsAdVideoPresenter<LiveDetailInfo> {

    public LiveDetailMediaInstaller(@NonNull BaseVideoDetailActivity<LiveDetailInfo, ?> activity) {
        super(activity);
    }

    @NonNull
    @Override
    public AbsMediaViewFragment<LiveDetailInfo> createFragment() {
        // Platform value 2 selects the Polyv cloud-class player; every other value gets the Ijk
        // accessory player.
        return requireVideoInfo().getPlatform() == 2 ? new PolyvLiveCouldClassPlayerFragment() : new IjkLivingAccessoryMediaViewFragment();
    }

    @Override
    public void startWhenReady() {
        // The model is set before the base start runs, so startup uses the live play model.
        setModel(new LiveFloatVideoServicePlayModel());
        super.startWhenReady();
    }

    /**
     * 是否可悬浮、播放
     *
     * @return true 可，false 不可
     */
    @Override
    public boolean isFloatAllowed() {
        // A non-empty questionnaire always blocks. A live room then needs only to be free.
        // Otherwise the recording must also be open.
        LiveDetailInfo info = requireVideoInfo();
        List<Questionnaire> questionnaire = requireVideoInfo().getQuestionnaire();
        if (questionnaire != null && !questionnaire.isEmpty()) {
            return false;
        } else if (info.isLiving()) {
            return !info.needPayToPlay();
        } else {
            // Example: action "record" with record 0 means the recording is closed, so floating is
            // refused even when the video is free.
            boolean isNotOpenRecord = "record".equals(info.getAction()) && info.getRecord() == 0;
            return !info.needPayToPlay() && !isNotOpenRecord;
        }
    }

    @NonNull
    @Override
    public AbsMediaViewFragment<LiveDetailInfo> createFallbackFragment() {
        // Payment comes first in both branches. A paid live room gets the unpaid live view, while
        // a paid recording gets the unpaid player for its platform. A free video with a
        // questionnaire shows the answer hint, and a free one without a questionnaire shows the
        // unavailable-recording view.
        LiveDetailInfo info = requireVideoInfo();

        List<Questionnaire> questionnaire = info.getQuestionnaire();
        if (questionnaire != null && !questionnaire.isEmpty()) {
            if (info.needPayToPlay()) {
                if (info.isLiving()) {
                    return new UnpaidLiveMediaViewFragment();
                } else {
                    return info.getPlatform() == 2 ? new UnpaidPolyvLiveCouldClassPlayerFragment() : new UnpaidIjkLivingAccessoryMediaViewFragment();
                }
            } else {
                return NeedAnswerHintFragment.Companion.newInstance(info);
            }

        } else {
            if (info.needPayToPlay()) {
                if (info.isLiving()) {
                    return new UnpaidLiveMediaViewFragment();
                } else {
                    return info.getPlatform() == 2 ? new UnpaidPolyvLiveCouldClassPlayerFragment() : new UnpaidIjkLivingAccessoryMediaViewFragment();
                }
            } else {
                return new RecordUnavailableMediaViewFragment();
            }
        }
    }

    @Override
    public boolean hasPlayableUrl(@NonNull LiveDetailInfo info) {
        // Polyv needs a non-empty channel; other platforms need a non-empty URL from
        // StreamUrlHelper.
        return info.getPlatform() == 2 ? !TextUtils.isEmpty(info.getChannel()) : !TextUtils.isEmpty(StreamUrlHelper.getPlayUrl(info));
    }

    public boolean isCoverHidden(LiveDetailInfo info) {
        // Always false, so the cover is never hidden for a live detail.
        return false;
    }
}
