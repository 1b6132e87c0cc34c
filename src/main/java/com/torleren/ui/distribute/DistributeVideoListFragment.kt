/*
 * Paged, refreshable list of distributed videos. loadData fetches one page at a time on
 * lifecycleScope, sets the activity title from the response and fills items. items is the same
 * list given to the MultiTypeAdapter created in onViewCreated. Item clicks either open a web page
 * or route to a detail screen.
 */
package com.torleren.ui.distribute

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.DistributeVideoList
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.v9binding.V9SmallVideoBinder

import app.api.ApiHolder
import router.Router

import kotlinx.coroutines.launch

/**
 * 列表。
 */
class DistributeVideoListFragment : ContentListNewApiFragment() {

    /**
     * The next page to request. It is reset to 1 on refresh and advanced as soon as a request is
     * made, even if that request yields nothing.
     */
    private var page: Int = 1
    private val items = ArrayList<Any>()

    override fun loadData(isRefresh: Boolean) {
        lifecycleScope.launch {
            if (isRefresh) {
                page = 1
            }
            // With page++, a refresh requests page 1 and leaves page at 2; the next load-more then
            // requests page 2.
            val videoPage = ApiHolder.netApi.getDistributeVideos(page++).awaitLocalContent<DistributeVideoList>()
            // A null page leaves items and the title unchanged.
            videoPage?.let { videoList ->
                activity?.setTitle(videoList.title)
                if (isRefresh) {
                    // Old items are cleared only once a refresh response arrives, so a failed
                    // refresh keeps the previous list.
                    items.clear()
                }
                items.addAll(videoList.data)
                // A full notify covers both the clear-and-replace and the append case.
                getRecyclerView().adapter?.notifyDataSetChanged()
            }

            // Load-more stays on only if this page had at least one item; a null response turns it
            // off as well.
            setLoadMoreEnabled(videoPage?.data.isNullOrEmpty().not())
            onLoadFinished()
        }
    }

    override fun applyConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config.withOffset(3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getRecyclerView().layoutManager = LinearLayoutManager(requireContext())
        // The adapter wraps the same items list that loadData mutates, so changes appear after
        // notifyDataSetChanged.
        getRecyclerView().adapter = MultiTypeAdapter(items).also { adapter ->
            adapter.register(object : V9SmallVideoBinder<MainSectionBean>() {
                override fun onBeanClick(domain: MainSectionBean) {
                    WebSettingUtil.openWebPage(requireContext(), domain.title, domain.cover, domain.page)
                }

                override fun onRecommendClick(domain: MainRecommendDomain) {
                    // Recommend domains go to the detail route as a Parcelable under the key
                    // "detail".
                    Router.getInstance().build("/v9domain/detail").withParcelable("detail", domain).navigation()
                }
            })
        }

    }
}
