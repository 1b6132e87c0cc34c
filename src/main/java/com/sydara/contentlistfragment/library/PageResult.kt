/*
 * Carries one page of list data as read-only, covariant content.
 */
package com.sydara.contentlistfragment.library

/**
 * 一页列表数据的结果, 内容为null时按空页处理.
 */
interface PageResult<out T> {
    val content: T?
}
