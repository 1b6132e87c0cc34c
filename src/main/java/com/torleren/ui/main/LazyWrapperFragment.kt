package com.torleren.ui.main

import androidx.fragment.app.Fragment
import com.torleren.base.fragment.LazyInitInnerFragment

/**
 * lazy wrapper fragment. 包装 懒初始化 [Fragment]
 *
 * @param F 被包装的 [Fragment]
 *
 */
abstract class LazyWrapperFragment<F> : LazyInitInnerFragment<F>(), MainJumpTopListener where F : Fragment, F : MainJumpTopListener {

    /**
     * Forwards to the wrapped fragment. The bound on F guarantees it implements
     * MainJumpTopListener.
     */
    final override fun requestJumpTop() {
        innerFragment.requestJumpTop()
    }

}
