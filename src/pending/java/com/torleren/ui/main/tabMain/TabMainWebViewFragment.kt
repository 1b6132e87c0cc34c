/*
 * Web view page for one main-tab channel. onCreate reads the channel from the arguments, and it
 * then supplies both the root URL and the shown-content description; jump-to-top scrolls the web
 * view back to its origin.
 */
package com.torleren.ui.main.tabMain

import android.os.Bundle
import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment
import com.torleren.base.fragment.BaseWebViewFragment
import com.torleren.bean.main.TabMainChannel
import com.torleren.ui.main.MainJumpTopListener
import com.torleren.util.statistics.ShownContentDescriptionProvider

class TabMainWebViewFragment : BaseWebViewFragment(),
    ShownContentDescriptionProvider, MainJumpTopListener {

    companion object {
        const val KEY_CHANNEL = "channel"

        fun newInstance(channel: TabMainChannel): TabMainWebViewFragment {
            return TabMainWebViewFragment().apply {
                arguments = Bundle(1).apply { putParcelable(KEY_CHANNEL, channel) }
            }
        }
    }

    /**
     * Null until onCreate runs, or if the argument is missing, so both getters below fall back to
     * their defaults.
     */
    private var channel: TabMainChannel? = null

    override fun getCurrentShownContentDescription() = channel?.title

    override fun getRootUrl() = channel?.url ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channel = arguments?.getParcelable(KEY_CHANNEL)
    }

    override fun onWebViewClose() {

    }

    override fun requestJumpTop() {
        // Does nothing while mWebView is null.
        mWebView?.scrollTo(0, 0)
    }

    override fun config(builder: LazyLoadWebViewFragment.Config): LazyLoadWebViewFragment.Config {
        return builder.b("setUserVisibleHint")
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
