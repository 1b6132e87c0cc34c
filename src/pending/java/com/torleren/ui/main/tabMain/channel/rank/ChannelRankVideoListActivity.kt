/*
 * Shows channel rankings as tabbed pages. On creation it fetches the channel data in a coroutine
 * tied to this activity, gives the full channel list to the pager adapter, and then selects the
 * first page.
 */
package com.torleren.ui.main.tabMain.channel.rank

import android.os.Bundle
import com.torleren.base.activity.FlycoTabPagerActivity
import com.torleren.extension.coroutine.activityScope
import com.torleren.util.ChannelRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 频道排行榜视频列表页面
 */
class ChannelRankVideoListActivity : FlycoTabPagerActivity<ChannelRanksAdapter>(0) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadChannel()
    }

    override fun createAdapter(): ChannelRanksAdapter = ChannelRanksAdapter(this, supportFragmentManager)

    private fun loadChannel() {
        activityScope(this).launch(Dispatchers.g()) {
            val channelData = withContext(Dispatchers.f()) {
                ChannelRepository.fetchChannel(this@ChannelRankVideoListActivity, true)
            }

            mAdapter.setData(channelData.all)
            // Keeps as many off-screen pages as the adapter now holds, so the ranking pages are
            // not rebuilt when the user switches tabs.
            mContent.offscreenPageLimit = mAdapter.count
            mContent.currentItem = 0
        }
    }
}
