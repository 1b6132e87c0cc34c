/*
 * Plays a live stream in the floating window and supplies LiveModel, which turns a live detail
 * item into the play info that startPlayback reads. When the item carries no play URL, LiveModel
 * first fetches the detail over the network with a blocking call, then wraps the URL in play info.
 */
package com.torleren.services.video;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.event.VideoPlayUrlInfoRefreshEvent;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.util.LogDispatcher;

import java.io.IOException;

import stream.StreamUrlHelper;

public class IjkLiveFloatVideoLayout extends IjkFloatVideoLayout<LiveDetailInfo, VideoPlayInfoResult> {

    public static final String LOG_TAG = "KW_IjkLiveFloatVideoLay";

    public IjkLiveFloatVideoLayout(Context context) {
        super(context);
    }

    @Override
    public void startPlayback() {
        String streamUrl = playInfo.getDefaultResult();
        LogDispatcher.debug(LOG_TAG, "开始播放：" + streamUrl);
        //设置视频途径
        videoView.setVideoPath(streamUrl);
        // Start comes before the seek, and a seekPosition of 0 or less plays without seeking.
        videoView.start();
        //跳转指定播放位置
        if (seekPosition > 0) videoView.seekTo(seekPosition);
    }

    @Keep
    public static final class LiveModel extends FloatVideoWindowService.AbstractFloatVideoModel<LiveDetailInfo, VideoPlayInfoResult> {

        @Override
        @NonNull
        public VideoPlayInfoResult covertToPlayInfo(Context context, @NonNull LiveDetailInfo playItem) {
            // The detail request runs synchronously through execute(), so this must not be called
            // on the main thread; a null body keeps the original item.
            if (TextUtils.isEmpty(StreamUrlHelper.getPlayUrl(playItem))) {//没url的话请求一次
                try {
                    NetResult<LiveDetailInfo> body = AppServiceLocator.getLiveApi().getLiveDetail(playItem.getId()).execute().body();
                    if (body != null) playItem = body.getContent();
                } catch (IOException e) {
                    e.printStackTrace();
                    // On an I/O failure the item is dropped, and the URL lookup below receives
                    // null.
                    playItem = null;
                }
            }
            String url = StreamUrlHelper.getPlayUrl(playItem);
            // The refresh event is constructed only to obtain its playInfoResult for the URL.
            return new VideoPlayUrlInfoRefreshEvent(true, url, 0).playInfoResult;
        }

        @Override
        public int getWidthPercent() {
            return 4;
        }

        @Override
        public float getVideoRatio(@NonNull LiveDetailInfo playItem) {
            return 1.7777778F;
        }

    }
}
