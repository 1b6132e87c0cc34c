/*
 * Home short-video feed that adds ad rows to the TikTok base list. Each page request fetches the
 * videos and, alongside them, an ad id. After a page result is delivered, an ad for TikTokAdSlot
 * is requested when the stored id is available. Vertical scroll distances are also forwarded to a
 * parent ContentScrollListener.
 */
package com.torleren.ui.main.tabMain.tiktok

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.appcore.binder.AdViewBinder
import com.appcore.common.ad.AdLoader
import com.appcore.common.ext.coroutine.scopeOf
import com.appcore.common.ext.findParentOf
import com.appcore.main.tab.ContentScrollListener
import com.appcore.main.tab.ad.slot.TikTokAdSlot
import com.appcore.net.api.AdIdRepository
import com.appcore.net.api.VideoApi
import com.appcore.rx.RxSchedulers
import com.drakeet.multitype.MultiTypeAdapter
import com.listdata.api.result.ListResult
import com.trello.lifecycle2.android.lifecycle.kotlin.bindUntilEvent
import com.torleren.bean.ViewAd
import com.torleren.bean.isAdIdAvailable
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.TikTokVideoInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch

/**
 * 首页短视频
 */
class MainTikTokFragment : BaseTikTokVideoFragment() {

    /**
     * Registers ViewAd rows and builds the AdLoader from the same adapter and list. adLoader is
     * only assigned here, so this must run before any page result is consumed.
     */
    override fun createAdapter(list: MutableList<Any>): MultiTypeAdapter {
        val adapter = super.createAdapter(list)
        adapter.register(ViewAd::class.java, AdViewBinder(requireActivity(), true))
        adLoader = AdLoader(requireContext(), adapter, list)
        return adapter
    }

    private lateinit var adLoader: AdLoader

    /** 拉取到的广告id */
    private var adId: String? = null

    // 转发列表结果, 广告id可用时请求广告
    private inner class AdLoadingResultConsumer(private val consumer: Consumer<ListResult<List<TikTokVideoInfo>>>) : Consumer<NetResult<List<TikTokVideoInfo>>> {
        override fun accept(result: NetResult<List<TikTokVideoInfo>>) {
            // The page result is forwarded first, so the list is updated before any ad request.
            consumer.accept(result)
            // 请求广告
            adId?.let { ad ->
                if (ad.isAdIdAvailable()) {
                    // adId is whatever the last finished id fetch stored. For the first page it
                    // can still be null when the result arrives, and then no ad is requested.
                    scopeOf(this@MainTikTokFragment).launch {
                        adLoader.load(TikTokAdSlot, ad)
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun requestPage(
        page: Int,
        success: Consumer<ListResult<List<TikTokVideoInfo>>>,
        error: Consumer<Throwable>
    ) {
        // Results are delivered on the main thread, and the subscription ends at ON_DESTROY, so no
        // callback reaches a destroyed fragment.
        VideoApi.getInstance().tikTokVideos(page)
            .compose(RxSchedulers.ioToMain())
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AdLoadingResultConsumer(success), error)

        // Runs at the same time as the video request rather than before it.
        scopeOf(this).launch {
            adId = AdIdRepository.getAdId(7)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView also reports zero-distance scrolls after layout changes; these are
                // not forwarded.
                if (dy == 0) {
                    return
                }
                // Nothing is forwarded when findParentOf finds no ContentScrollListener parent.
                findParentOf(this@MainTikTokFragment, ContentScrollListener::class.java)?.onContentScrolled(dy)
            }
        })
    }
}
