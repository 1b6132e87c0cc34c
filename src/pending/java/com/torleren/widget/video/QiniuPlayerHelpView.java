/*
 * Plays a VideoPlayInfoResult on the inherited Qiniu player view. It resolves the play URL from
 * the result, seeks first when a positive offset is given, and then starts playback.
 */
package com.torleren.widget.video;

import a.a.i0;

import android.content.Context;
import android.util.AttributeSet;

import com.torleren.bean.result.VideoPlayInfoResult;

import lib.app.media.play.PlayUrlUtils;

/**
 * 七牛视频
 */
public class QiniuPlayerHelpView extends BaseQiniuPlayerHelpView<VideoPlayInfoResult> {
    public static final String TAG = "KW_QiniuPlayerHelpView";

    public QiniuPlayerHelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QiniuPlayerHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void playPlaybackInfoImpl(@i0 VideoPlayInfoResult playbackInfo, int seekDuration) {
        // The state is set before the source is loaded, using the same value SohuPlayerHelpView
        // sets when loading starts.
        setCurrentState(6);
        String url = PlayUrlUtils.getPlayUrl(getContext(), playbackInfo);
        String message = "开始播放：" + url;
        mPlayerView.setVideoPath(url);
        // An offset of zero or less skips the seek; when there is one, the seek is issued before
        // start().
        if (seekDuration > 0) {
            mPlayerView.seekTo(seekDuration);
        }
        mPlayerView.start();
    }
}
