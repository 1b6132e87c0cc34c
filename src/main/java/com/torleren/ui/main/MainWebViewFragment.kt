/*
 * A plain web view fragment that loads the url stored by create and passes its config through
 * unchanged.
 */
package com.torleren.ui.main

import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment
import com.torleren.base.fragment.BaseWebViewFragment
import com.torleren.util.kotlin.KeyValueProperty

open class MainWebViewFragment : BaseWebViewFragment(), MainTabReselectListener {

    companion object {
        fun create(url: String) = MainWebViewFragment().also { it.url = url }
    }

    var url: String by KeyValueProperty("url")

    override fun getPageUrl(): String = url

    override fun applyConfig(config: LazyLoadWebViewFragment.LazyLoadWebViewConfig) = config

    /**
     * Does nothing, so refresh requests are ignored here.
     */
    fun onRefreshRequested() {
        // 不能刷新
    }


    override fun onTabReselected() {
        super.onTabReselected()
    }

}
