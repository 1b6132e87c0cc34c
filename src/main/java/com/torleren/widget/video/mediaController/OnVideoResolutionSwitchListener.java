/*
 * Callback receiving the index of the chosen resolution.
 */
package com.torleren.widget.video.mediaController;

/**
 * 清晰度切换回调：用户选了另一档清晰度
 */
public interface OnVideoResolutionSwitchListener {
    void onResolutionSwitch(int index);
}
