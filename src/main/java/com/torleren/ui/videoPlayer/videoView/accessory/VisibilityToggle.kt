package com.torleren.ui.videoPlayer.videoView.accessory

/**
 * 具备显隐能力。
 */
interface VisibilityToggle {

    /**
     * 属性：是否可见。
     */
    val isVisible: Boolean

    /**
     * 显示。
     */
    fun show(): Unit

    /**
     * 隐藏。
     */
    fun hide(): Unit
}
