/*
 * Shows the speech's videos as an autoplay feed, loading them through the LiveSpeechViewModel it
 * shares with its activity. When the speech detail reports an update, autoplay is locked until
 * onIndexChanged scrolls to the video with the given id or finds no match. An index change that
 * arrives before the items or the adapter are ready is kept in pendingScroll and replayed one
 * frame after loading finishes.
 */
package com.torleren.ui.liveDetail.speech.detail

import android.annotation.SuppressLint
import android.view.Choreographer
import io.reactivex.functions.Action
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModelLazy
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.ui.base.tiktok.BaseTikTokVideoFragment
import com.torleren.ui.liveDetail.speech.detail.viewModel.LiveSpeechViewModel
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.kotlin.getDefaultFactoryProducer
import kotlinx.coroutines.launch
import com.sydara.contentlistfragment.library.PageResult
import io.reactivex.functions.Consumer

class LiveSpeechTikTokFragment : BaseTikTokVideoFragment(), SpeechDetailListener {

    // 与所在 Activity 共用同一个 ViewModel
    private val viewModel: LiveSpeechViewModel by run<Lazy<LiveSpeechViewModel>> {
        val factoryProducer = getDefaultFactoryProducer()
        // The key string is never blank, so the keyed branch always runs. It uses the same key and
        // activity store as RoadshowDetailActivity, so both get the one instance stored there,
        // whichever side created it first.
        if ("LiveSpeechViewModel".isBlank()) {
            ViewModelLazy(LiveSpeechViewModel::class, { requireActivity().viewModelStore }, factoryProducer)
        } else {
            KeyedViewModelLazy(
                "LiveSpeechViewModel",
                LiveSpeechViewModel::class,
                { requireActivity().viewModelStore },
                factoryProducer
            )
        }
    }

    @SuppressLint("CheckResult")
    override fun requestPage(
        page: Int,
        success: Consumer<PageResult<List<TikTokVideoInfo>>>,
        failure: Consumer<Throwable>
    ) {
        // The page number plays no part: each call fetches the full list from the view model, and
        // a null result is delivered as an empty list, not as a failure.
        lifecycleScope.launch {
            val videos = viewModel.fetchTikTokVideos() ?: emptyList()
            success.accept(NetResult.create(videos))
        }
    }

    /**
     * Set by onSpeechUpdated and cleared only by onIndexChanged; while it is true, canAutoPlay
     * returns false.
     */
    private var locked: Boolean = false

    /**
     * Holds at most one deferred onIndexChanged call, so a newer id replaces an older one that has
     * not run yet.
     */
    private var pendingScroll: Action? = null

    override fun onLoadFinished() {
        super.onLoadFinished()
        // The replay waits a frame so the loaded items can reach the adapter. If loading ends with
        // no items, it is skipped and the request stays stored for a later load.
        if (items.isNotEmpty() && pendingScroll != null) {
            Choreographer.getInstance().postFrameCallback {
                pendingScroll!!.run()
                pendingScroll = null
            }
        }
    }

    override fun onIndexChanged(id: Int) {
        // A local copy, so the empty check and the search below see the same list.
        val items = items
        if (items.isEmpty()) {
            // Nothing loaded yet, so keep the request and replay it from onLoadFinished.
            pendingScroll = Action {
                onIndexChanged(id)
            }
            return
        }
        val recyclerView = getRecyclerView()
        val adapter = recyclerView.adapter
        // 此时尚未初始化
        if (adapter == null) {
            pendingScroll = Action {
                onIndexChanged(id)
            }
        } else {
            // 匹配下标
            for ((i, item) in items.withIndex()) {
                if (item is TikTokVideoInfo && item.id == id) {
                    recyclerView.scrollToPosition(i)
                    // scrollToPosition takes effect on the next layout, so unlocking and the idle
                    // check wait a frame.
                    Choreographer.getInstance().postFrameCallback {
                        this.locked = false
                        onScrollIdle()
                    }
                    return
                }
            }
            // No item has this id: unlock at once, so autoplay resumes where the list stands.
            locked = false
            onScrollIdle()
        }
    }

    override fun canAutoPlay(): Boolean {
        return super.canAutoPlay() && !locked
    }

    /**
     * Autoplay stays off until the next onIndexChanged has either scrolled to a match or found
     * none.
     */
    override fun onSpeechUpdated() {
        locked = true
    }

}
