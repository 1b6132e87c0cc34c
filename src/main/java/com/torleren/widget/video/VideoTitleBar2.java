/*
 * Title bar that a player shows and hides with its controls.
 */
package com.torleren.widget.video;

/**
 * 播放器标题栏：随控制器一起显示和隐藏
 */
public interface VideoTitleBar2 {
    void show();

    void hide();

    /**
     * 没有标题栏的播放器使用的空标题栏
     */
    class VideoTitleBarBuilder implements VideoTitleBar2 {
        /**
         * Both methods do nothing, so callers can show or hide without checking for a bar.
         */
        @Override
        public void show() {
        }

        @Override
        public void hide() {
        }
    }
}
