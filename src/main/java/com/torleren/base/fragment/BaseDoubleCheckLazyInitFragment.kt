/*
 * Defers a subclass's one-time initialization to the frame after the fragment is resumed and has a
 * view. Subclasses perform the initialization and report whether it is done.
 */
package com.torleren.base.fragment

import android.view.Choreographer

/**
 * 懒加载Fragment（二次检查）
 * */
abstract class BaseDoubleCheckLazyInitFragment : BaseLazyInitFragment() {

    /**
     * The callback runs a frame later, so state may change in between, and performLazyInit must
     * recheck isLazyInitDone itself. Each call made before that frame posts another callback.
     */
    final override fun lazyInit() {
        // 已经可见、已经创建视图且尚未初始化，才执行初始化。
        if (isResumed && view != null && !isLazyInitDone()) {
            // 延迟到下一帧执行
            Choreographer.getInstance().postFrameCallback { performLazyInit() }
        }
    }

    /**
     * 子类实现此方法执行初始化，请确保子类实现的方法中执行初始化前有对[isLazyInitDone]的判断。
     * */
    abstract fun performLazyInit()

    /**
     * 是否[performLazyInit]已经完成初始化
     * */
    abstract fun isLazyInitDone(): Boolean

    /**
     * Runnable wrapper that calls performLazyInit on the fragment it was given.
     */
    class LazyInitRunnable(private val fragment: BaseDoubleCheckLazyInitFragment) :
        Runnable {
        override fun run() {
            fragment.performLazyInit()
        }

    }
}
