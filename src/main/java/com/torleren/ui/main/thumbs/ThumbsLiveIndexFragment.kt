/*
 * Shows a page of speech thumbs that is fetched in one request and bound into the recycler view of
 * a list fragment registered under an ARouter path. onViewCreated creates the
 * ThumbSpeechSectionView over that recycler view and turns each kind of item click into navigation
 * or a web page. loadData needs that view to exist before a refresh reaches it. It then fills the
 * view, starts ad loading and reports the load as finished.
 */
package com.torleren.ui.main.thumbs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.ThumbSpeechSection
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.bean.main.ThumbsSpeechSectionBeanVideo
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.main.ListOffsetUtil
import com.torleren.ui.main.MainDeepLinkHandler
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.coroutines.coroutineScope
import app.api.ApiHolder
import analytics.Analytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Route(path = "/main/thumbsLiveFragment")
class ThumbsLiveIndexFragment : ContentListNewApiFragment() {

    /**
     * Holds the running load so each new loadData call cancels the previous one before starting
     * another.
     */
    private var loadJob: Job? = null

    /**
     * Set in onViewCreated; a refresh that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ThumbSpeechSectionView

    override fun loadData(isRefresh: Boolean) {
        loadJob?.cancel()
        loadJob = coroutineScope.launch {
            // The whole page comes in one request, so only a refresh loads anything
            if (isRefresh) {
                // A null result skips all binding and ad loading, but the load is still reported
                // as finished.
                val bean = ApiHolder.netApi.getSpeechThumb().awaitLocalContent()
                if (bean != null) {
                    binding.bindSpeech(bean)
                    // Child coroutines let flash ads and ad batches load side by side, and
                    // cancelling loadJob also cancels them.
                    launch {
                        binding.flashAdapter.bindFlashAds(bean.flash)
                    }
                    launch {
                        binding.flashAdapter.launchAdBatches(bean.ad_id, bean.section)
                    }
                }
                // Runs right after the children are launched, without waiting for either ad load
                // to complete.
                onLoadFinished()
            }
        }
    }

    override fun applyConfig(config: NewApiConfig): NewApiConfig {
        return config
            .setLayoutRes(0)
            .setEnabled(true)
            .withOffset(5)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_base_list_smart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ListOffsetUtil.applyTopPadding(getRecyclerView())
        // The anonymous subclass keeps the view holding this fragment, which it uses for
        // requireContext and as the deep link source.
        binding = object : ThumbSpeechSectionView(requireActivity(), getRecyclerView()) {

            override fun onFlashClick(flash: Flash) {
                Analytics.onEvent("EnterFlash_fromWonderfulSpeech")
                MainDeepLinkHandler.dispatchFlash(this@ThumbsLiveIndexFragment, flash)
            }

            // Domain clicks and recommend-domain clicks both open the same detail route with the
            // domain as the "detail" parcelable.
            override fun onDomainClick(domain: MainRecommendDomain) {
                ARouter.getInstance()
                    .build("/v9domain/detail")
                    .withParcelable("detail", domain)
                    .navigation()
            }

            // Section bean, speech bean and video clicks all open the item's page with its title
            // and cover.
            override fun onSectionBeanClick(bean: ThumbSpeechSectionBean) {
                WebSettingUtil.openWebPage(requireContext(), bean.title, bean.cover, bean.page)
            }

            override fun onSpeechBeanClick(bean: ThumbSpeechSectionBean) {
                WebSettingUtil.openWebPage(requireContext(), bean.title, bean.cover, bean.page)
            }

            override fun onRecommendDomainClick(domain: MainRecommendDomain) {
                ARouter.getInstance()
                    .build("/v9domain/detail")
                    .withParcelable("detail", domain)
                    .navigation()
            }

            override fun onSectionClick(section: ThumbSpeechSection) {
                // Only view_type 3 and 2 have a "see all" target, and any other value does
                // nothing.
                if (section.view_type == 3) {
                    ARouter.getInstance().build("/scene/listAll").navigation()
                } else if (section.view_type == 2) {
                    ARouter.getInstance().build("/speech/speechList").navigation()
                }
            }

            override fun onVideoClick(video: ThumbsSpeechSectionBeanVideo) {
                WebSettingUtil.openWebPage(requireContext(), video.title, video.cover, video.page)
            }
        }
    }
}
