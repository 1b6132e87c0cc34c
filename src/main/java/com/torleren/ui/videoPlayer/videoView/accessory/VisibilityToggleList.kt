/*
 * Groups toggles so they act as one: show and hide go to every item, while collection operations
 * go straight to the backing toggles collection.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

/**
 * 显隐实现集合类。
 */
class VisibilityToggleList(val toggles: MutableCollection<VisibilityToggle> = ArrayList()) :
    VisibilityToggle,
    MutableCollection<VisibilityToggle> by toggles {

    /**
     * 只要存在一个子项也可见即为可见，否则为隐藏状态。
     */
    override val isVisible get() = toggles.any(VisibilityToggle::isVisible)

    override fun show() = toggles.forEach(VisibilityToggle::show)

    override fun hide() = toggles.forEach(VisibilityToggle::hide)
}
