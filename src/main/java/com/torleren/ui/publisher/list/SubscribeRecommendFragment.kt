/*
 * Shows a subscription recommendation screen by fetching sections and recommendations from the
 * publisher API, along with pinyin-grouped publishers, and feeding them into a
 * RecommendPublisherIndexAdapter. onCreateView inflates the layout binding, and onViewCreated
 * builds the adapter over its recycler view and indicator group, so loadData depends on both
 * having run first. Click callbacks open web pages through WebSettingUtil or navigate to ARouter
 * paths. Follow callbacks toggle subscriptions through one shared PublisherSubscribeHelper inside
 * the fragment's lifecycleScope.
 */
package com.torleren.ui.publisher.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import density.DensityUtils
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.sydara.contentlistfragment.widget.SwipeRefreshLayout
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentSubscribeRecommendBinding
import com.torleren.module.PublisherPinyinModule
import com.torleren.module.PublisherSubscribeHelper
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.main.ListOffsetUtil
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.kotlin.getIntegerParam
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SubscribeRecommendFragment : ContentListNewApiFragment() {

    /**
     * A single helper instance handles both section and publisher follow toggles.
     */
    private val followModule = PublisherSubscribeHelper()

    private var pageIndex = 1

    /**
     * This is lateinit and assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecommendPublisherIndexAdapter

    private lateinit var viewBinding: FragmentSubscribeRecommendBinding

    override fun loadData(refresh: Boolean) {
        if (refresh) {
            pageIndex = 1
        }

        // Falls back to 19 when the launching intent has no "id" parameter; the value is passed
        // straight to getSubscribeIndex.
        val id = requireActivity().intent.getIntegerParam("id") ?: 19

        lifecycleScope.launch {
            // The pinyin grouping loads in parallel with the two list requests
            val mapDeferred = async { PublisherPinyinModule.loadMapInBackground(requireContext()) }
            // The two list requests are awaited one after the other, so getSubscribeIndex is only
            // called after getSubscribeIndexData has returned.
            val sections = AppServiceLocator.publisherApi.getSubscribeIndexData().awaitLocalContent()
            val recommends = AppServiceLocator.publisherApi.getSubscribeIndex(id).awaitLocalContent()

            // If either response is null, the adapter keeps whatever sections it already showed,
            // but the pinyin groups below are still bound.
            if (sections != null && recommends != null) {
                binding.updateSections(sections, recommends)
            }

            // A null map skips binding, and null entries inside each group's list are removed
            // first. onLoadFinished runs on every path, including when the requests returned null.
            mapDeferred.await()?.let { binding.bindPublisherGroups(it.mapValues { (_, ps) -> ps.filterNotNull() }) }
            onLoadFinished()
        }
    }

    /**
     * Returns the same builder chain, enabled, using list_state_view as the layout and an offset
     * of 20.
     */
    override fun applyConfig(config: NewApiConfig): NewApiConfig {
        return config
            .setLayoutRes(0)
            .setEnabled(true)
            .setLayoutRes(R.layout.list_state_view)
            .withOffset(20)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentSubscribeRecommendBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Converts 42dp to pixels before handing it to ListOffsetUtil; for example, at density 2.0
        // this becomes 84px.
        ListOffsetUtil.setPaddingOffsets(getRecyclerView(), DensityUtils.dpToPx(requireContext(), 42f), 0)

        // The cast assumes swipeRefresh is the library's SwipeRefreshLayout. Only the start offset
        // is shifted, by 27dp (54px at density 2.0), while the end offset keeps its current value.
        with(swipeRefresh as SwipeRefreshLayout) {
            setProgressViewOffset(
                false,
                progressViewStartOffset + DensityUtils.dpToPx(requireContext(), 27f),
                progressViewEndOffset,
            )
        }

        // Anonymous subclass that supplies every click and follow callback, built from the
        // activity and the views in viewBinding.
        binding = object : RecommendPublisherIndexAdapter(requireActivity(), viewBinding.recyclerView, viewBinding.indicatorGroup) {

            override fun onFlashClick(flash: Flash) {
                WebSettingUtil.openWebPage(requireContext(), flash.title, null, flash.page)
            }

            override fun onMainSectionClick(bean: MainSectionBean) {
                WebSettingUtil.openWebPage(requireContext(), bean.title, null, bean.page)
            }

            // Unlike onMainSectionClick, this overload passes only the page and no title.
            override fun onMainSectionViewClick(bean: MainSectionBean, view: View) {
                WebSettingUtil.openWebPage(requireContext(), bean.page)
            }

            override fun onPublisherClick(publisher: Publisher, view: View) {
                WebSettingUtil.openWebPage(requireContext(), publisher.page)
            }

            override fun onSpeechNewClick(info: SpeechNewInfo) {
                val page = info.page
                // A missing or blank page routes natively to /video/gateway by id; otherwise the
                // page opens as a web page with its title.
                if (page == null || page.isBlank()) {
                    ARouter.getInstance()
                        .build("/video/gateway")
                        .withInt("id", info.id)
                        .navigation()
                } else {
                    WebSettingUtil.openWebPage(requireContext(), info.title, null, info.page)
                }
            }

            // Passes the whole detail object as a Parcelable extra, not just an id.
            override fun onVideoInfoClick(info: VideoDetailInfo) {
                ARouter.getInstance()
                    .build("/video/gateway")
                    .withParcelable("detail", info)
                    .navigation()
            }

            override fun onRecommendClick(domain: MainRecommendDomain) {
                ARouter.getInstance().build("/v9domain/detail")
                    .withParcelable("detail", domain)
                    .navigation()
            }

            override fun onMainSectionFollow(bean: MainSectionBean, onFinish: () -> Unit) {
                onFinish()
                lifecycleScope.launch {
                    followModule.toggleSectionSubscription(
                        bean,
                        requireContext()
                    )
                    onFinish()
                }
            }

            // onFinish runs once the toggle completes.
            override fun onPublisherFollow(publisher: Publisher, onFinish: () -> Unit) {
                lifecycleScope.launch {
                    // Runs in the fragment's lifecycleScope, so both the toggle and the onFinish
                    // call are bound to the fragment's lifecycle.
                    followModule.togglePublisherSubscription(
                        publisher,
                        requireContext()
                    )
                    onFinish()
                }
            }
        }
    }

}
