/*
 * Loads pages of soundbite videos for a vertical video feed and inserts view ads between them.
 * Each page request sends its result to the success consumer. If an ad id is already known and
 * available, the ad inserter then places ads relative to the video items. The ad id is fetched in
 * a coroutine started by the page request. createAdapter registers the ad binder and creates the
 * inserter that requestPage relies on.
 */
package com.torleren.ui.tiktok

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import app.rxlifecycle.bindSingleToLifecycleEvent
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.app.ViewAdLoader
import com.torleren.bean.ViewAd
import com.torleren.bean.isAdIdAvailable
import com.sydara.contentlistfragment.library.PageResult
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.binder.AdItemBinder
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.ui.base.tiktok.BaseTikTokVideoFragment
import androidx.lifecycle.lifecycleScope
import com.torleren.util.recyclerview.AdInserter
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class MainTikTokFragment : BaseTikTokVideoFragment() {
    /**
     * [ViewAd]句柄
     */
    private var adId: String? = null

    /**
     * [ViewAd]广告插入更新助手
     */
    private lateinit var adLoader: AdInserter

    /**
     * The returned Disposable is not kept; the chain ends through the ON_DESTROY lifecycle binding
     * instead.
     */
    @SuppressLint("CheckResult")
    override fun requestPage(page: Int, success: Consumer<PageResult<List<TikTokVideoInfo>>>, error: Consumer<Throwable>) {
        // Results are unwrapped by the net-result transformer and delivered on the main thread.
        // Errors go straight to the error consumer.
        AppServiceLocator.mainApi.getSoundbites(page)
            .compose(NetResultRxUtil.netResultTransformer())
            .bindSingleToLifecycleEvent(this, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                success.accept(result)
                // adId is read when the page arrives. The fetch below starts after the request is
                // made, so a page that returns before the id is set gets no ads.
                adId?.let {
                    if(it.isAdIdAvailable()){
                        lifecycleScope.launch {
                            // Only TikTokVideoInfo items are matched by the predicate, so ad
                            // positions are counted among videos, not among earlier ads.
                            adLoader.insertAds({ item -> item is TikTokVideoInfo }, TikTokVideoInfo::class.java, it)
                        }
                    }
                }
            }, error)

        lifecycleScope.launch {
            // A new fetch is launched on every page request, and each result overwrites adId.
            adId = ViewAdLoader.fetchAdIdOnce(7)
        }

    }

    /**
     * adLoader is lateinit, so createAdapter must run before any page result tries to insert ads.
     */
    override fun createAdapter(dataList: MutableList<Any>): MultiTypeAdapter {
        return super.createAdapter(dataList).apply {
            register(ViewAd::class.java, AdItemBinder(requireActivity(), true))

            // The inserter shares this adapter and the same dataList, so inserted ads go into the
            // list the adapter displays.
            adLoader = AdInserter(this, dataList)
        }
    }

}
