/*
 * Loads one domain's videos page by page into a recycler list. newInstance stores the domain in
 * the arguments, and the domain delegate reads it back. Each A1 call fetches a page on the main
 * dispatcher and appends it to videos. The list is shown through an adapter created on the first
 * successful load. Clicking a video routes to the video gateway.
 */
package com.torleren.ui.classify.videos

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.appcore.data.api.AccountManager
import com.appcore.ktx.android.ArgumentDelegate
import com.appcore.ktx.android.lifecycle.fragmentScope
import com.appcore.network.awaitResult
import com.appcore.ui.binder.video.VideoItemBinder
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.video.VideoDetailInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DomainClassifyVideoListFragment : ContentListNewApiFragment() {

    companion object {

        fun newInstance(domain: MainRecommendDomain): DomainClassifyVideoListFragment {
            val f = DomainClassifyVideoListFragment()
            // The "detail" key must match the one the domain delegate reads.
            f.arguments = Bundle().apply { putParcelable("detail", domain) }
            return f
        }
    }

    private val domain by ArgumentDelegate<MainRecommendDomain>("detail")

    private val videos = ArrayList<VideoDetailInfo>()

    /**
     * One-based number of the next page to request, reset to 1 on refresh.
     */
    private var page = 1

    private val pageSize = 10

    private class VideoClickNavigator : VideoItemBinder() {

        override fun onVideoClick(item: VideoDetailInfo) {
            ARouter.getInstance().build("/video/gateway").withParcelable("detail", item).navigation()
        }
    }

    private fun ensureAdapter() {
        val recyclerView = D1()
        // The adapter is created once, so later loads reuse it and only notify it after changing
        // videos.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = MultiTypeAdapter(videos).apply {
                register(VideoDetailInfo::class.java, VideoClickNavigator())
            }
        }
    }

    override fun A1(isRefresh: Boolean) {

        fragmentScope().launch(context = Dispatchers.Main) {
            if (isRefresh) {
                page = 1
            }
            val videoDetailInfos =
                AccountManager.apiService().getDomainVideos(domain.id, page, pageSize).awaitResult()
            if (videoDetailInfos != null) {
                ensureAdapter()
                if (isRefresh) {
                    // Clearing only after the response arrives keeps the old items on screen while
                    // a refresh is in flight.
                    videos.clear()
                }
                videos.addAll(videoDetailInfos)
                D1().adapter?.notifyDataSetChanged()
            }
            // This advances even when the result is null, so the next call asks for the following
            // page.
            page++
            I1(videoDetailInfos?.size ?: 0 >= pageSize)
            w1()
        }
    }

    override fun o1(config: ContentListNewApiFragment.a): ContentListNewApiFragment.a {
        return config.i(false).j(5)
    }
}
