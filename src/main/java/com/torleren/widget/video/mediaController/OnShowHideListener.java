/*
 * Callback run when the controller is shown.
 */
package com.torleren.widget.video.mediaController;

/**
 * 控制器显示时回调
 */
public interface OnShowHideListener {
    void onShown();
}
