/*
 * Defers building a ChannelVideoListFragment: newInstance stores the channel in the arguments, and
 * createFragment reads it back to build the inner fragment from it.
 */
package com.torleren.ui.main.tabMain

import android.os.Bundle
import com.torleren.bean.main.TabMainChannel
import com.torleren.ui.main.LazyWrapperFragment
import com.torleren.ui.main.tabMain.channel.ChannelVideoListFragment

/**
 * only for lazy [ChannelVideoListFragment]
 */
class LazyChannelVideoListFragment : LazyWrapperFragment<ChannelVideoListFragment>() {

    /**
     * Read once, on first access; the !! throws if this fragment was created without newInstance
     * and so has no channel argument.
     */
    val tabMainChannel by lazy {
        arguments?.getParcelable<TabMainChannel>("channel")!!
    }

    companion object {
        fun newInstance(channel: TabMainChannel): LazyChannelVideoListFragment {
            return LazyChannelVideoListFragment().apply {
                arguments = Bundle().apply { putParcelable("channel", channel) }
            }
        }
    }

    override fun createFragment(): ChannelVideoListFragment =
            ChannelVideoListFragment.newInstance(tabMainChannel)
}
