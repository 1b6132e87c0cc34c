/*
 * Loads subscribed publishers page by page into the binding inherited from MySubscribeFragment.
 * subscribePage holds the next page to ask for. A non-empty result is shown, advances the page and
 * keeps load-more on. An empty result turns load-more off, and on refresh it falls back to the
 * pinyin-indexed publisher map with null entries removed. onLoadFinished runs after either branch.
 */
package com.torleren.ui.publisher.list

import com.torleren.base.app.AppServiceLocator
import com.torleren.module.PublisherPinyinModule
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import kotlinx.coroutines.launch

/**
 * 我的或全部订阅的页面。
 */
class MyOrAllSubscribeFragment : MySubscribeFragment() {

    private var subscribePage = 1

    override fun loadData(isRefresh: Boolean) {
        // A refresh always starts again from page 1.
        if (isRefresh) subscribePage = 1

        // Runs in the coroutine scope that LifecycleScopeRegistry gives for this fragment.
        LifecycleScopeRegistry.coroutineScope(this).launch {
            val publishers = AppServiceLocator.publisherApi.getSubscribeList(subscribePage, 2).awaitLocalContent()

            if (!publishers.isNullOrEmpty()) {
                // A load-more page is added below the ones shown, and the next one is asked for.
                binding.addSubscribedPublishers(publishers, !isRefresh)
                subscribePage++
                // 可能还有下一页
                setLoadMoreEnabled(true)
            } else {
                // Only an empty refresh shows the indexed list; an empty later page just ends
                // paging.
                if (isRefresh) {
                    PublisherPinyinModule.loadMapInBackground(requireContext())?.let {
                        binding.addIndexedPublishers(it.mapValues { (_, ps) -> ps.filterNotNull() })
                    }
                }
                setLoadMoreEnabled(false)
            }

            onLoadFinished()
        }
    }
}
