/*
 * Plays a URL string handed in as-is on the inherited Qiniu player view, with no lookup. It seeks
 * first when the offset is positive, then starts playback.
 */
package com.torleren.widget.video;

import a.a.i0;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 七牛视频
 */
public class QiniuStringPlayerHelpView extends BaseQiniuPlayerHelpView<String> {
    public static final String TAG = "KW_QiniuStringPlayView";

    public QiniuStringPlayerHelpView(Context context) {
        super(context);
    }

    public QiniuStringPlayerHelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QiniuStringPlayerHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void playPlaybackInfoImpl(@i0 String playbackInfo, int seekDuration) {
        // Same state value that QiniuPlayerHelpView sets before loading its resolved URL.
        setCurrentState(6);
        String message = "开始播放：" + playbackInfo;
        mPlayerView.setVideoPath(playbackInfo);
        // Zero or negative offsets start without seeking; otherwise the seek comes before start().
        if (seekDuration > 0) {
            mPlayerView.seekTo(seekDuration);
        }
        mPlayerView.start();
    }
}
