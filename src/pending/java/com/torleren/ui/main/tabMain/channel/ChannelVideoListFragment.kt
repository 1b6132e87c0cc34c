/*
 * Provides the concrete channel video fragment and its factory. newInstance stores the channel
 * under the base class's KEY_CHANNEL, so the inherited onCreate can read it back. The inherited
 * adapter, with its click handling, is passed through replaceVideoType and then given a span size
 * lookup built from this fragment and its RecyclerView. After the view exists, grid decoration and
 * padding are applied. As a MainJumpTopListener, it scrolls its list to the top on request.
 */
package com.torleren.ui.main.tabMain.channel

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torleren.adapter.replaceVideoType
import com.torleren.bean.main.TabMainChannel
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.ui.main.MainJumpTopListener
import com.torleren.ui.main.VideoGridDecoration
import com.torleren.ui.main.span.ChannelSpanSizeLookup
import com.torleren.util.recyclerview.ScrollUtil

import o.c.a.f0

class ChannelVideoListFragment : BaseChannelVideoListFragment(), MainJumpTopListener {

    companion object {
        /**
         * Use this rather than the constructor, or the channel falls back to a default
         * TabMainChannel.
         */
        fun newInstance(channel: TabMainChannel): ChannelVideoListFragment = ChannelVideoListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BaseChannelVideoListFragment.KEY_CHANNEL, channel)
            }
        }
    }

    override fun createAdapter(list: MutableList<VideoDetailInfo>): RecyclerView.Adapter<*> {
        // The span lookup is set on the adapter that replaceVideoType returns, not on the base
        // adapter directly.
        return super.createAdapter(list).replaceVideoType().apply {
            setSpanSizeLookup(
                ChannelSpanSizeLookup.create(
                    this@ChannelVideoListFragment,
                    this@ChannelVideoListFragment.recyclerView
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the page title is already set and recyclerView
        // is available.
        VideoGridDecoration.applyDecoration(recyclerView)
        VideoGridDecoration.applyPadding(recyclerView, 0, f0.b(requireActivity(), 15))
    }

    override fun requestJumpTop() {
        // Does nothing while recyclerView is null, for example before the view is created.
        recyclerView?.let { ScrollUtil.scrollToTop(it) }
    }
}
