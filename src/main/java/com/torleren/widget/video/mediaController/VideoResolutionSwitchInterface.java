/*
 * Resolution picker popup that can be closed.
 */
package com.torleren.widget.video.mediaController;

/**
 * 清晰度选择弹窗
 */
public interface VideoResolutionSwitchInterface {
    void dismiss();
}
