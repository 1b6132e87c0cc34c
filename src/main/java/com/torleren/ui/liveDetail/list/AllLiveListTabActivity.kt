/*
 * Builds a tabbed pager of live-stream lists. The adapter starts with one fixed tab for category
 * 0. onCreate then fetches the live categories in a coroutine and appends one LivingFragment tab
 * per category. Each fragment pages through getLiveActivities with its own category id.
 */
package com.torleren.ui.liveDetail.list

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.TabPagerActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.retrofitUtil.MainApi
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.BundleIntDelegate
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.view.FragmentInstancePagerAdapter
import reactive.ApiObservable
import kotlinx.coroutines.launch

@Route(path = "/liveList/allLiveListTab")
class AllLiveListTabActivity : TabPagerActivity<FragmentInstancePagerAdapter>() {

    override fun createAdapter(): FragmentInstancePagerAdapter {
        return FragmentInstancePagerAdapter(supportFragmentManager).also {
            // The fixed first tab is created with the adapter, so it shows even if the category
            // request returns nothing.
            it.appendPage(LivingFragment::class.java, "全部") {
                // Category 0 is passed unchanged to getLiveActivities as this tab's filter.
                LivingFragment().apply { categoryId = 0 }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The launch comes after super.onCreate, so the tabs from createAdapter are already in
        // mAdapter when categories are appended.
        coroutineScope().launch {
            // A null result skips the loop through the safe call, leaving only the fixed tab.
            AppServiceLocator.mainApi.getLiveCategories().awaitLocalContent()?.forEach {
                mAdapter.appendPage(LivingFragment::class.java, it.name) {
                    LivingFragment().apply { categoryId = it.id }
                }
                // This runs inside the loop, so the pager is refreshed once per appended category
                // rather than once at the end.
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    class LivingFragment : BaseForwardListUiFragment() {
        /**
         * The id is read and written through BundleIntDelegate under the key "id".
         */
        var categoryId: Int by BundleIntDelegate("id")

        override fun requestLiveList(netApi: MainApi, page: Int): ApiObservable<NetResult<List<LiveDetailInfo>>> =
            netApi.getLiveActivities(categoryId, page)
    }
}
