/*
 * Waits for the lazy-init frame before adding an inner fragment, under a fixed tag, into the
 * placeholder. The outer fragment counts as initialized once that inner fragment is added.
 */
package com.torleren.base.fragment

import androidx.fragment.app.Fragment
import com.torleren.lib_base.R

/**
 * 此Fragment控制内部[innerFragment]的创建。
 * 具体的懒加载规则为：[innerFragment]被添加开始算初始化过。
 * */
abstract class LazyInitInnerFragment<F : Fragment> : BaseDoubleCheckLazyInitFragment() {

    /**
     * After recreation, the tag lookup returns the restored instance, so createInnerFragment runs
     * only when none exists. The value is computed once per instance.
     */
    val innerFragment: F by lazy {
        (childFragmentManager.findFragmentByTag(CHILD_FRAGMENT_TAG) as? F) ?: createInnerFragment()
    }

    final override fun performLazyInit() {
        // commitNow runs the add immediately, so isAdded is true afterwards and a repeated
        // callback skips the add. State loss is allowed if the state is already saved.
        if (isLazyInitDone().not()) {
            childFragmentManager
                .beginTransaction()
                .add(
                    R.id.lazyInitPlaceHolder,
                    innerFragment,
                    CHILD_FRAGMENT_TAG
                ).commitNowAllowingStateLoss()
        }
    }

    /**
     * Reading the lazy property here creates innerFragment on the first check.
     */
    override fun isLazyInitDone(): Boolean = innerFragment.isAdded

    abstract fun createInnerFragment(): F

    companion object {
        /**
         * innerFragment的tag
         * */
        const val CHILD_FRAGMENT_TAG = "fragment"
    }
}
