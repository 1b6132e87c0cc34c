/*
 * Loads the full category page: it fetches the category index, then requests every section's
 * content at the same time and waits for all results in their original order. The sections go to
 * the MainCategoryPage helper, which also starts ads for them, and the two-level category scroll
 * listener gets its starting position once the list has laid out. loadData depends on binding and
 * categoryScrollListener, which are set in onViewCreated; because they are lateinit, reading them
 * before that throws. Clicks from the page helper become ARouter routes or web pages.
 */
package com.torleren.ui.main.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import app.api.ApiHolder
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.component_main.databinding.FragmentMainV9AllCategoryBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.main.ListOffsetUtil
import com.torleren.ui.main.MainDeepLinkHandler
import com.torleren.ui.main.MainTabReselectListener
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.util.kotlin.smoothScrollToTop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import statusbar.StatusBarUtils

class AllCategoryFragment : ContentListNewApiFragment(), MainTabReselectListener {

    lateinit var viewBinding: FragmentMainV9AllCategoryBinding
    internal lateinit var binding: MainCategoryPage
    internal lateinit var categoryScrollListener: TwoLevelCategoryScrollListener

    override fun loadData(refresh: Boolean) {
        // 先申请一波数据。
        this@AllCategoryFragment.coroutineScope.launch(Dispatchers.Main) {
            // If the index request returns null, the whole chain is skipped, but the load-finished
            // calls below still run.
            ApiHolder.netApi.getClassifyIndex().awaitLocalContent()
                ?.map {
                    // 把每个区块的数据都申请上
                    async {
                        val contentRequestUrl = it.contentRequestUrl
                        // Sections without a request URL keep whatever data the index already gave
                        // them.
                        if (!contentRequestUrl.isNullOrBlank()) {
                            // A null content result becomes an empty list, so a failed section is
                            // shown empty instead of keeping stale data.
                            it.data = ApiHolder.netApi.getMainSectionsByUrl(contentRequestUrl, 1).awaitLocalContent() ?: emptyList()
                        }
                        it
                    }.apply { start() }
                }?.map { it.await() }?.let {
                    binding.setSections(it)
                    // Ads load in a child coroutine, so the layout listeners and scroll
                    // positioning below do not wait for them.
                    launch {
                        binding.adapterHelper.launchAdsForSections(it)
                    }
                    categoryScrollListener.addLayoutListeners()
                    // 当子项加载完成，并初始化加载完成。马上滚动到目标位置。
                    getRecyclerView().doOnLayout {
                        categoryScrollListener.position = binding.findFirstSectionIndex()
                    }
                }
            // These three calls run on every load, including when the index request failed.
            setLoadMoreEnabled(false)
            onLoadFinished()
            setLoadState(0)
        }
    }

    /**
     * Expanding the app bar as well as scrolling, so the header is back in view when the tab is
     * selected again.
     */
    override fun onTabReselected() {
        viewBinding.appBar.setExpanded(true)
        smoothScrollToTop(getRecyclerView())
    }

    override fun applyConfig(config: NewApiConfig) = config.setLayoutRes(0)
            .setEnabled(true)
            .withOffset(5)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentMainV9AllCategoryBinding.inflate(inflater, container, false).also {
            // Kept for onViewCreated, which builds the page helper and scroll listener from this
            // binding.
            viewBinding = it
        }.root
    }

    override fun onResume() {
        super.onResume()
        // onResume also fires while the fragment is hidden, so the status bar is changed only when
        // this page is on screen.
        if (isVisible) // 如果是onResume事件时，当前页面正好展示。 修改状态栏。
            StatusBarUtils.setStatusBarColor(
                    requireActivity(),
                    0x33000000
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ListOffsetUtil.applyTopPadding(getRecyclerView())
        // An anonymous subclass of MainCategoryPage that sends every item click to a navigation
        // target.
        binding = object : MainCategoryPage(
                activity = requireActivity(),
                viewBinding
        ) {
            override fun onFlashClick(flash: Flash) {
                MainDeepLinkHandler.dispatchFlash(this@AllCategoryFragment, flash)
            }

            override fun onSectionClick(section: V9MainSection) {
                WebSettingUtil.jumpToPage(requireContext(), section.title, null, section.more_page)
            }

            override fun onMainSectionClick(bean: MainSectionBean) {
                WebSettingUtil.jumpToPage(requireContext(), bean.title, bean.cover, bean.page)
            }

            override fun onSpeechClick(info: SpeechNewInfo) {
                // A speech item without a page goes to the video gateway route by id; otherwise it
                // opens its page with title and cover.
                if (info.page.isNullOrBlank()) {
                    ARouter.getInstance().build("/video/gateway").withInt("id", info.id).navigation()
                } else {
                    WebSettingUtil.jumpToPage(requireContext(), info.title, info.cover, info.page)
                }
            }

            override fun onRecommendClick(domain: MainRecommendDomain) {
                ARouter.getInstance().build("/v9domain/detail")
                        .withParcelable("detail", domain)
                        .navigation()
            }
        }
        categoryScrollListener =
                TwoLevelCategoryScrollListener(viewBinding.baseListRecyclerView, viewBinding.llCategory, viewBinding.glCategory).apply {
                    // Starts at 0 until loadData sets the first section index after layout.
                    position = 0
                }
        viewBinding.baseListRecyclerView.addOnScrollListener(categoryScrollListener)
    }
}
