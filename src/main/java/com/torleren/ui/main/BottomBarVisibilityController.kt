package com.torleren.ui.main

/**
 * 工具接口，用于和Activity中的BottomBar进行交互
 */
internal interface BottomBarVisibilityController {

    /**
     * With no arguments, changeBottomBarVisible uses position 0, offset -1 and no forced
     * visibility.
     */
    companion object {

        const val DEFAULT_POSITION = 0

        const val DEFAULT_OFFSET = -1F
    }

    /**
     * 改变主容器TabBar可见性：
     * @param position 是检测页面position
     * @param offset position 页面所占比
     * @param [forceVisible] 当为false时由position和offset决定
     */
    fun changeBottomBarVisible(
        position: Int = DEFAULT_POSITION,
        offset: Float = DEFAULT_OFFSET,
        forceVisible: Boolean = false
    )

    /**
     * 获取主容器TabBar是否可见
     */
    fun isBottomBarVisible(): Boolean
}
