package com.torleren.base.fragment

/**
 * Asked only for fragments that are resumed and visible.
 */
interface BackPressConsumer {
    /**
     * 是否拦截返回事件
     *
     * @return true 拦截事件
     * false 不拦截事件
     */
    fun canConsumeBackPress(): Boolean
}
