/*
 * Gift panel dialog for a topic video, supplying the base gift panel's hooks from a
 * LiveTopicFeedVideo passed in the arguments. Gifts are sent to the video's room id, the remaining
 * points are read from and written back to that video, and a successful send is reported to
 * giftCallback when one is set.
 */
package com.torleren.ui.videoPlayer.topicDetail;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torleren.bean.result.NetResult;
import com.torleren.bean.userLive.UserLiveGift;
import com.torleren.bean.userLive.UserLiveGiftResult;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.ui.userLive.chatRoom.BaseUserLiveGiftPanelDialogFragment;

import core.app.net.api.AccountManager;
import core.app.util.callback.GiftCallback;

import j.b.k0;

/**
 * 课程专题视频页面，礼物面板fragment
 */
public class TopicVideoGiftDialogFragment extends BaseUserLiveGiftPanelDialogFragment {

    public static final String TAG = "UserLiveGiftPanelDialogFragment";
    private static final String ARG_LIVE_TOPIC_VIDEO = "liveTopicVideo";
    /**
     * Read from arguments in onCreate, and every hook below uses it, so none of them may run
     * before onCreate.
     */
    public LiveTopicFeedVideo video;
    /**
     * Set by the host; while it is null, successful results are dropped.
     */
    public GiftCallback<UserLiveGift, Integer> giftCallback;


    public static TopicVideoGiftDialogFragment newInstance(LiveTopicFeedVideo liveTopicFeedVideo) {
        TopicVideoGiftDialogFragment fragment = new TopicVideoGiftDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_LIVE_TOPIC_VIDEO, liveTopicFeedVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getRemainPoint() {
        return video.getRemain_point();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 恢复、初始化视频信息
        this.video = getArguments().getParcelable(ARG_LIVE_TOPIC_VIDEO);
    }

    @Override
    public void onGiftResult(boolean success, UserLiveGift gift, int quantity) {
        // Failed sends never reach the callback.
        if (success) {
            // 设置返回礼物、数量
            if (giftCallback != null) {
                giftCallback.onResult(gift, quantity);
            }
        }
    }

    @Override
    public k0<NetResult<UserLiveGiftResult>> sendGift(String giftId, int quantity) {
        // Targets the video's room_id, not its own id.
        return AccountManager.getGiftApi().sendGift(giftId, quantity, video.getRoom_id());
    }

    @Override
    public void updateRemainPoint(String remain) {
        // Stored on video so that a later getRemainPoint returns the new balance.
        video.setRemain_point(remain);
    }
}
