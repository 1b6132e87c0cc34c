package com.torleren.v9binding

/* v9 列表间隔 */
internal object ListDimens {
    /** 一列表 间隔 */
    const val listSpacing: Float = 11f
}
