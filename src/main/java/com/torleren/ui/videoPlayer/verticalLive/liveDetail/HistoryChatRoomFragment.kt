/*
 * Pages in stored chat history for a broadcast whose action is not "live". The loader is made once
 * in onCreate, and loadHistory either adds loaded comments to the messages list or turns load-more
 * off.
 */
package com.torleren.ui.videoPlayer.verticalLive.liveDetail

import android.os.Bundle
import com.torleren.adapter.zhy.WrapperAdapter
import com.torleren.bean.live.LiveComment

internal class HistoryChatRoomFragment : ChatRoomFragment() {

    /**
     * Stays null for a live broadcast, and loadHistory takes that null to mean there is no
     * history.
     */
    internal var historyLoader: ChatHistoryLoader? = null

    override fun loadHistory(adapter: WrapperAdapter) {
        historyLoader?.loadHistory(object : ChatHistoryCallback {

            override fun onEmpty() {
                adapter.setLoadMoreEnabled(false)
            }

            override fun onLoaded(messages: List<LiveComment>) {
                // Adds into the messages list inherited from ChatRoomFragment.
                this@HistoryChatRoomFragment.messages.addAll(messages)
            }
        }) ?: run { postFromOuter { adapter.setLoadMoreEnabled(false) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val liveInfo = viewModel.liveInfo.value
        // A null liveInfo also passes, since null != "live", so the loader is then built with a
        // null argument.
        if (liveInfo?.action != "live") {
            historyLoader = ChatHistoryLoader(requireContext(), liveInfo)
        }
    }

}
