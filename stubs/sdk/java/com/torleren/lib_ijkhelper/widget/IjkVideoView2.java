// Stand-in for the app's lib_ijkhelper IjkVideoView2 (module not in the first commit): records what it was given and plays
// nothing; a start asked for while the player prepares starts it once prepared.
package com.torleren.lib_ijkhelper.widget;

import android.content.Context;
import android.util.AttributeSet;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkVideoView2 extends IjkVideoView {
    private boolean prepared;
    private boolean startPending;

    { setOnPreparedListener(null); }

    public IjkVideoView2(Context context) { super(context); }

    public IjkVideoView2(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override public void setVideoPath(String path) {
        prepared = false;
        super.setVideoPath(path);
    }

    /** The player's prepared report, then a start asked for while it prepared. */
    @Override public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(mp -> {
            prepared = true;
            if (l != null) l.onPrepared(mp);
            if (startPending) start();
        });
    }

    /** 开始播放；immediately为false时，播放器准备好后才开始 */
    public void startPlay(boolean immediately) {
        startPending = !immediately && !prepared;
        if (!startPending) start();
    }

    @Override public void start() {
        startPending = false;
        super.start();
    }

    @Override public void pause() {
        startPending = false;
        super.pause();
    }

    /** 清除待处理的播放消息 */
    public void clearMessages() {
        startPending = false;
    }
}
