package com.torleren.widget.video;

import android.view.View;

/**
 * 播放器视图上的触摸控制
 */
public interface PlayerController extends View.OnTouchListener {
    /**
     * 全屏切换等尺寸变化后重新计算手势参数
     */
    void reset();
}
