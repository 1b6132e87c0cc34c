/*
 * Shows a paged list of live speech entries and opens the speech detail screen when an entry is
 * clicked. loadPage requests one page from the account service, and collectItems turns its content
 * into a flat list, tagging each item's action. The result is wrapped in NetResult and handed to
 * the base class's success or error callback. The adapter puts a logo header in front of the items
 * and chooses a binder for each item by whether it is an audio speech.
 */
package com.torleren.ui.liveDetail.speech.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.LiveTopicContentListOldApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.AdapterWrappers
import com.torleren.bean.liveTopic.LiveSpeech
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.data.account.AccountManager
import com.torleren.item.LiveDetailItemBinder
import com.torleren.net.RxSchedulers
import com.torleren.ui.list.binder.speech.SpeechItemBinder
import com.torleren.ui.list.model.isAudioSpeech
import com.torleren.ui.recycler.RecyclerViewSetup
import com.torleren.util.DensityUtil
import com.torleren.util.diffCallback.IdDiffCallback
import com.torleren.view.ViewSpacing
import j.b.q0
import j.b.x0.g_2

open class SpeechFragment : LiveTopicContentListOldApiFragment<LiveDetailInfo>() {

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun onCreateAdapter(list: MutableList<LiveDetailInfo>): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        val adapter = MultiTypeAdapter(list)
        // withLinker returns an index into the binders passed to to(): items that are not audio
        // speeches get 1 (LiveDetailItemBinder), and audio speeches get 0 (DetailClickHandler).
        adapter.register(LiveDetailInfo::class)
            .to(DetailClickHandler(), LiveDetailItemBinder(this))
            .withLinker { _, data ->
                if (!data.isAudioSpeech()) 1 else 0
            }
        // The logo header is inserted at position 0 with 24 dp spacing, so data items start at
        // adapter position 1.
        val wrapperAdapter = AdapterWrappers.wrap(adapter)
        val view = layoutInflater.inflate(com.torleren.component_list.R.layout.item_main_tab_main_recommend_logo, mPullListView, false)
        ViewSpacing.set(view, DensityUtil.dp2px(24f))
        wrapperAdapter.addHeaderView(0, view)
        return wrapperAdapter
    }

    override fun onCreateDiffCallback(oldList: MutableList<LiveDetailInfo>, newList: MutableList<LiveDetailInfo>): DiffUtil.Callback =
        IdDiffCallback(oldList, newList)

    @SuppressLint("CheckResult")
    override fun loadPage(refresh: Int?, offset: Int?, page: Int, takeUntil: q0<Boolean>, success: g_2<h.j.b.b.a<List<LiveDetailInfo>>>, error: g_2<Throwable>) {
        // Requests page number `page` from the account service; takeUntil and ON_DESTROY are
        // passed along with the request.
        h.f0.b.f.a.c.a.j(
            AccountManager.getService()
                .getLiveSpeech(page)
                .l(RxSchedulers.ioToMain())
                .f1(takeUntil),
            this,
            Lifecycle.Event.ON_DESTROY
        )
            .s0 {
                // The response content goes through collectItems, so what NetResult carries
                // depends on whether this is the first page.
                NetResult.create(collectItems(it.content)) as NetResult<List<out LiveDetailInfo>>
            }
            .H0(j.b.s0.d.a.c())
            .a1(success, error)
    }

    override fun onConfig(config: LiveTopicContentListOldApiFragment.Config): LiveTopicContentListOldApiFragment.Config {
        // Pull to refresh is disabled, so pages only grow through load-more, with 5 as the
        // load-more item count.
        return config.setBasePaddingEnabled(true).setRefreshEnabled(false).setLoadMoreEnabled(true).setLoadMoreItemCount(5).setLoadMoreViewRes(
            com.torleren.component_list.R.layout.item_loading_more
        )
    }

    /**
     * 第一页收集直播、预告和回放，之后只取回放
     */
    private fun collectItems(content: LiveSpeech?): List<LiveDetailInfo> {
        // On page 1 all three groups are collected, each tagged in place; a null content yields an
        // empty list.
        if (currentPage == 1) {
            return ArrayList<LiveDetailInfo>().apply {
                if (content != null) {
                    // Destructuring is positional, so this relies on LiveSpeech's first three
                    // components being live, timing and record in that order.
                    val (live, timing, record) = content
                    live?.run {
                        forEach {
                            it.action = "live"
                        }
                        // Order is live, then timing, then record: 1 live, 2 timing and 3 record
                        // items give 6 entries in that sequence.
                        this@apply.addAll(this)
                    }
                    timing?.run {
                        forEach {
                            it.action = "timing"
                        }
                        this@apply.addAll(this)
                    }
                    record?.run {
                        forEach {
                            // A playback value of 0 marks a record as "clipped"; any other value,
                            // including negatives, marks it as "record".
                            it.action = if (it.playback == 0) "clipped" else "record"
                        }
                        this@apply.addAll(this)
                    }
                }
            }
        } else {
            // Later pages carry only the record group, tagged the same way; a missing content or
            // record list gives an empty page.
            return content?.record?.apply {
                forEach {
                    it.action = if (it.playback == 0) "clipped" else "record"
                }
            } ?: emptyList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RecyclerViewSetup.setUp(mPullListView)
    }

    /**
     * 点击事件处理
     */
    class DetailClickHandler : SpeechItemBinder() {
        /**
         * Passes the whole item to "/live/speech" under the key "detail", the same route and key
         * SpeechListFragment uses.
         */
        override fun onItemClick(item: LiveDetailInfo, vararg sharedElements: View) {
            ARouter.getInstance()
                .build("/live/speech")
                .withParcelable("detail", item)
                .navigation()
        }
    }
}
