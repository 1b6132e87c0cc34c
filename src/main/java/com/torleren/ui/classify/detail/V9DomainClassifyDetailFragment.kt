/*
 * Shows one domain's detail list, whose domain comes from the "detail" argument. After the index
 * and section contents load, it pushes the header to the host activity, binds rows through
 * DomainClassifyAdapter, and starts flash-sale and section ad loading as child coroutines.
 * onLoadFinished runs whether or not data arrived.
 */
package com.torleren.ui.classify.detail

import android.os.Bundle
import android.view.View
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.main.ListOffsetUtil
import com.torleren.util.kotlin.ParcelableArgDelegate
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import app.api.ApiHolder
import density.DensityUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 领域分类详情页面。
 *
 * 加载数据时先请求分类详情，再并发加载各分区的内容
 */
class V9DomainClassifyDetailFragment : ContentListNewApiFragment() {

    companion object {

        fun newInstance(domain: MainRecommendDomain) =
            V9DomainClassifyDetailFragment().apply {
                // The key must match the one read by the delegate below.
                arguments = Bundle().apply { putParcelable("detail", domain) }
            }

    }

    private val domain by ParcelableArgDelegate<MainRecommendDomain>("detail")

    override fun applyConfig(config: NewApiConfig): NewApiConfig =
        config.setLayoutRes(0)
            .setEnabled(true)
            .withOffset(5)

    private lateinit var classifyAdapter: DomainClassifyAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 15dp is converted to pixels so the offset scales with screen density.
        ListOffsetUtil.setPaddingOffsets(
            getRecyclerView(),
            DensityUtils.dp2px(requireContext(), 15f),
            0
        )
        // classifyAdapter is lateinit, so loadData must not run before onViewCreated.
        classifyAdapter = DomainClassifyAdapter(this, getRecyclerView())
    }

    override fun loadData(refresh: Boolean) {
        LifecycleScopeRegistry.coroutineScope(this).launch {
            // A null index result skips all binding, but onLoadFinished still runs.
            val classify =
                ApiHolder.netApi.getDomainIndex(domain.id).awaitLocalContent()?.let { classify ->
                    classify.copy(
                        section = classify.section.map {
                            // Every section request starts before any await, so they run
                            // concurrently. The second map awaits them in list order, so section
                            // order is kept.
                            async {
                                val url = it.contentRequestUrl
                                // Sections without a URL keep their existing data, and a null
                                // response for page 1 becomes an empty list.
                                if (!url.isNullOrBlank()) {
                                    it.data =
                                        ApiHolder.netApi.getMainSectionsByUrl(url, 1).awaitLocalContent()
                                            ?: emptyList()
                                }
                                // The section is mutated in place and the same object is returned.
                                it
                            }.apply { start() }
                        }.map { it.await() }
                    )
                }

            if (classify != null) {
                // If the header is null, or the host is not DomainClassifyDetailActivity, the
                // header stays unchanged.
                classify.header?.let {
                    (activity as? DomainClassifyDetailActivity)?.updateHeader(it)
                }
                //绑定内容
                classifyAdapter.bindClassify(classify)
                //爆品限时抢
                launch {
                    // Flash and section ad loading run as separate child coroutines, so their
                    // order is not fixed.
                    classifyAdapter.getFlashes()?.let { data ->
                        classifyAdapter.getFlashAdapter().bindFlashAds(data)
                    }
                }
                //分区内容
                launch {
                    classifyAdapter.getFlashAdapter().launchAdsForSections(classify.section)
                }
            }
            //结束加载
            onLoadFinished()
        }
    }
}
