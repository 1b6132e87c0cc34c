/*
 * Callback run when the controller is hidden.
 */
package com.torleren.widget.video.mediaController;

/**
 * 控制器隐藏时回调
 */
public interface OnVisibilityChangeListener {
    void onHidden();
}
