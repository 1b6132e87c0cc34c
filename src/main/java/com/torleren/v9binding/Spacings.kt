package com.torleren.v9binding

/**
 * 定义宽度复用
 */
object Spacings {
    /**
     * 列表首、尾的间距
     */
    const val SPACING_10_5 = 10.5f
}
