/*
 * Hosts a child fragment chosen by class name. The child is created through the child fragment
 * manager's factory, and page key lookups and tab reselection are passed on to that inner
 * fragment.
 */
package com.torleren.ui.main

import androidx.fragment.app.Fragment
import com.torleren.base.fragment.LazyInitInnerFragment
import com.torleren.util.kotlin.KeyValueProperty
import keyword.KeywordCallback

/**
 * 按类名懒加载内部Fragment的容器
 */
internal class AnyLazyFragment : LazyInitInnerFragment<Fragment>(), MainTabReselectListener, KeywordCallback {

    // 内容FragmentClassName
    var childFragmentClassName by KeyValueProperty<String>("detail")

    override fun createInnerFragment(): Fragment {
        // The class name comes from the property stored under the key "detail". Going through
        // fragmentFactory means a factory set on the child manager is used to build the page.
        return childFragmentManager.fragmentFactory.instantiate(AnyLazyFragment::class.java.classLoader!!, childFragmentClassName)
    }

    /**
     * 获取透传的页面标记
     */
    override val pageKey: String?
        get() = (innerFragment as? KeywordCallback)?.pageKey ?: childFragmentClassName

    /**
     * 将回到顶部点击回调透传给内部Fragment。
     */
    override fun onTabReselected() {
        // 回到顶部。
        (innerFragment as? MainTabReselectListener)?.onTabReselected()
    }

}
