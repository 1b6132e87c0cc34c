/*
 * Bottom media controller bound to a player, with visibility control and listeners.
 */
package com.torleren.widget.video.mediaController;

import android.view.View;
import android.widget.MediaController;

/**
 * 播放器底部控制器
 */
public interface MediaControllerApi {
    void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayer);

    void setAnchorView(View view);

    /**
     * SeekHelper calls this after a seek-bar drag unless the controller is persistent.
     */
    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    void onSeekComplete();

    void onPause();

    void onDestroy();

    /**
     * GestureTouchListener takes its tap and seek target from here.
     */
    AdjustPanel getAdjustPanelController();

    void setOnShownListener(OnShowHideListener listener);

    void setOnHiddenListener(OnVisibilityChangeListener listener);
}
