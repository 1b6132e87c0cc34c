package com.torleren.ui.videoPlayer.videoView;

import android.widget.MediaController;

/**
 * Player control for content that is not paid for: nothing plays, so every request is refused and
 * the position and duration stay at zero.
 */
public class UnpaidMediaControl implements MediaController.MediaPlayerControl {
    @Override public void start() { }
    @Override public void pause() { }
    @Override public int getDuration() { return 0; }
    @Override public int getCurrentPosition() { return 0; }
    @Override public void seekTo(int pos) { }
    @Override public boolean isPlaying() { return false; }
    @Override public int getBufferPercentage() { return 0; }
    @Override public boolean canPause() { return false; }
    @Override public boolean canSeekBackward() { return false; }
    @Override public boolean canSeekForward() { return false; }
    @Override public int getAudioSessionId() { return 0; }
}
