/*
 * Builds the media view shown when a video has not been paid for: the base unpaid fragment does
 * the shared setup, and this subclass only supplies the video-detail type, its arguments and the
 * purchase hint text.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.R;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.ui.videoPlayer.videoView.BaseUnpaidMediaViewFragment;

/**
 * 未付费时的媒体视图界面
 */
public class UnpaidVideoMediaViewFragment extends BaseUnpaidMediaViewFragment<VideoDetailInfo> {

    /**
     * Packs the session id and video under "sessionId" and "videoDetail", the same keys the
     * sibling video fragments use.
     */
    public static UnpaidVideoMediaViewFragment newInstance(long sessionId, @NonNull VideoDetailInfo videoDetailInfo) {
        UnpaidVideoMediaViewFragment unpaidVideoMediaViewFragment = new UnpaidVideoMediaViewFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("sessionId", sessionId);
        arguments.putParcelable("videoDetail", videoDetailInfo);
        unpaidVideoMediaViewFragment.setArguments(arguments);
        return unpaidVideoMediaViewFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after the base setup and shows the purchase-required text in the base layout's
        // tv_hint.
        super.onViewCreated(view, savedInstanceState);
        ((TextView)view.findViewById(R.id.tv_hint)).setText(R.string.video_videoViewNeedBuy);
    }

    /**
     * Gives the base class an empty VideoDetailInfo of the concrete type.
     */
    @NonNull
    public VideoDetailInfo createVideoInfo() {
        return new VideoDetailInfo();
    }
}
