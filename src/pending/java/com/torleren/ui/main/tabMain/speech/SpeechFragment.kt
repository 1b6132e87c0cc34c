/*
 * Shows the speech list. requestListImpl fetches one page through liveSpeech, and mapLiveSpeech
 * flattens the response and tags each item with an action string. The result goes to the base
 * list's success consumer, which feeds the adapter built in createAdapter. That adapter picks one
 * of two binders per row through ItemTypeSelector and is wrapped to add exposure tracking and a
 * logo header. requestJumpTop scrolls the same recyclerView back to the top.
 */
package com.torleren.ui.main.tabMain.speech

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.LiveTopicContentListFragment
import com.sydara.contentlistfragment.util.BaseResult
import com.disposal.rx.android.lifecycle.ktx.autoDispose
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.R
import com.torleren.adapter.wrap
import com.torleren.bean.liveTopic.LiveSpeech
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.binder.SpeechItemBinder
import com.torleren.net.api.AppContext2
import com.torleren.rx.MainScheduler
import com.torleren.ui.main.MainJumpTopListener
import com.torleren.ui.main.exposure.ExposureHelper
import com.torleren.ui.main.install
import com.torleren.util.DensityUtils
import com.torleren.util.diff.IdDiffCallback
import com.torleren.util.ext.scrollToTop
import com.torleren.util.track.PageTracker
import com.torleren.view.ViewUtils
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * 演讲列表页。
 *
 */
class SpeechFragment:LiveTopicContentListFragment<LiveDetailInfo>(),MainJumpTopListener {


    override fun createAdapter(list: List<LiveDetailInfo>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(list).apply {
            // The index returned by ItemTypeSelector selects from the two binders given to to(),
            // in that order, so live items use the first and all others the second.
            register(LiveDetailInfo::class)
                .to(SpeechItemClickListener(), SpeechItemBinder(this@SpeechFragment))
                .withLinker(ItemTypeSelector)
        }.wrap().apply {
            // Exposure tracking and the header are attached to the wrapper returned by wrap(), not
            // to the MultiTypeAdapter itself.
            addExposure(ExposureHelper.create(this@SpeechFragment, recyclerView))
            // 添加顶部 logo 头部
            addHeader(layoutInflater.inflate(R.layout.item_main_tab_main_recommend_logo, recyclerView, false).also {
                ViewUtils.setTopMargin(it, DensityUtils.dp(24f))
            })
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun getDiffCallback(
        oldList: List<LiveDetailInfo>,
        newList: List<LiveDetailInfo>
    ): DiffUtil.Callback {
        return IdDiffCallback(oldList, newList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, because the recyclerView used here comes from the
        // base fragment.
        recyclerView.install()
        PageTracker.track(view, "speech")
    }

    override fun requestJumpTop() {
        // The safe call makes this a no-op when the view has not been created or is already gone.
        recyclerView?.scrollToTop()
    }

    /**
     * The Disposable from subscribe is dropped; the subscription ends through takeUntil or through
     * autoDispose at ON_DESTROY. Only page is sent to the API.
     */
    @SuppressLint("CheckResult")
    override fun requestListImpl(
        refresh: Int?,
        offset: Int?,
        page: Int,
        takeUntil: SingleSource<Boolean>,
        success: Consumer<BaseResult<List<LiveDetailInfo>>>,
        error: Consumer<Throwable>,
    ) {
        AppContext2.api()
            .liveSpeech(page)
            .observeOn(MainScheduler.mainThread())
            .takeUntil(takeUntil)
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .map {
                // The mapping mutates the received items in place and wraps the flattened list in
                // a NetResult for the success consumer.
                NetResult.create(mapLiveSpeech(it.content))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, error)
    }

    /**
     * 根据列表状态为每一项设置 action：state 为 1 时合并直播、预告和回放，否则只取回放。
     */
    private fun mapLiveSpeech(content: LiveSpeech?): List<LiveDetailInfo> {
        // When state is 1, live, timing and record items are concatenated in that order. For
        // example, 2 live, 1 timing and 3 record items give 6 rows, with the live ones first.
        return if (state == 1) {
            mutableListOf<LiveDetailInfo>().apply {
                if (content != null) {
                    // The destructuring depends on LiveSpeech's component order being live, timing
                    // and then record.
                    val (live, timing, record) = content
                    live?.let { list ->
                        list.forEach { it.action = "live" }
                        addAll(list)
                    }
                    timing?.let { list ->
                        list.forEach { it.action = "timing" }
                        addAll(list)
                    }
                    record?.let { list ->
                        list.forEach {
                            // Playback 0 marks a record item as "clipped"; any other value marks
                            // it as "record".
                            it.action = if (it.playback == 0) {
                                "clipped"
                            } else {
                                "record"
                            }
                        }
                        addAll(list)
                    }
                }
            }
        } else {
            // 其他状态只返回 record 列表
            content?.run {
                // In any other state only record items are kept; a null content or a null record
                // list yields an empty list.
                record?.let { list ->
                    list.forEach {
                        it.action = if (it.playback == 0) {
                            "clipped"
                        } else {
                            "record"
                        }
                    }
                    /**
                     * The record list object from the response is returned itself, not a copy.
                     */
                    list
                }
            } ?: listOf()
        }
    }

    /**
     * 配置内容列表。
     */
    override fun config(config: LiveTopicContentListFragment.Config): LiveTopicContentListFragment.Config {
        return config.setPrependContent(true).setEnableRefresh(false).setTag("setUserVisibleHint").setUseDiffUpdate(false)
    }

}
