/*
 * Singleton factory returning a new LiveDetailTicketFragment on each invoke, passed to addTab.
 */
package com.torleren.ui.liveDetail.prologue

/**
 * 创建[LiveDetailTicketFragment]的方法引用
 */
internal object LiveDetailTicketFragmentFactory : () -> LiveDetailTicketFragment {
    override fun invoke() = LiveDetailTicketFragment()
}
