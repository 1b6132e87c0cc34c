/*
 * Gesture actions a controller exposes: toggling controls, seeking and resetting.
 */
package com.torleren.widget.video.mediaController;

/**
 * 手势调节面板：单击切换控制器，滑动快进快退
 */
public interface AdjustPanel {

    interface ShowRequestListener {
        void onShowRequested();
    }

    void toggleControls();

    /**
     * GestureTouchListener passes one scroll event's horizontal pixel distance.
     */
    void seekForward(float factor);

    void seekBackward(float factor);

    void reset();

    void onDismiss();
}
