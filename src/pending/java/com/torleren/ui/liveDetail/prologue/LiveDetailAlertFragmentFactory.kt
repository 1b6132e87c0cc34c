/*
 * Singleton factory returning a new LiveDetailAlertFragment on each invoke, passed to addTab.
 */
package com.torleren.ui.liveDetail.prologue

/**
 * 创建[LiveDetailAlertFragment]的方法引用
 */
internal object LiveDetailAlertFragmentFactory : () -> LiveDetailAlertFragment {
    override fun invoke() = LiveDetailAlertFragment()
}
