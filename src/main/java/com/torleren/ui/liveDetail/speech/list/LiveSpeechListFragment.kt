/*
 * Shows the speech list screen. onCreateView inflates the layout, and onViewCreated wraps it in a
 * LiveSpeechListBinding whose callbacks route taps on banners, sections, search entries and
 * speeches. loadData runs three requests on the main dispatcher, with the banner and section
 * requests running while the list is awaited. It then binds the results and reports the load
 * finished.
 */
package com.torleren.ui.liveDetail.speech.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.ApiHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.component_main.databinding.FragmentLiveSpeechListBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.main.MainDeepLinkHandler
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.coroutines.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 直播演讲列表(/speech/speechList): 横幅与分类(activity/speechBanner)、版块(activity/getSpeechData)、
 * 各届演讲(activity/newSpeechList), 由[LiveSpeechListBinding]展示.
 */
class LiveSpeechListFragment : ContentListNewApiFragment() {

    private lateinit var viewBinding: FragmentLiveSpeechListBinding

    /**
     * Assigned in onViewCreated. loadData reads it after its requests return, so results must not
     * arrive before the view is created.
     */
    private lateinit var binding: LiveSpeechListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentLiveSpeechListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = object : LiveSpeechListBinding(requireActivity(), viewBinding) {
            override fun onFlashClick(flash: Flash) {
                MainDeepLinkHandler.dispatchFlash(this@LiveSpeechListFragment, flash)
            }

            override fun onSectionClick(bean: MainSectionBean) {
                WebSettingUtil.jumpToPage(requireContext(), bean.title, bean.cover, bean.page)
            }

            override fun onV9SectionClick(section: V9MainSection) {
                // Every V9 section opens the search route, whichever section was tapped.
                ARouter.getInstance().build("/search/search").navigation()
            }

            override fun onNewInfoClick(info: SpeechNewInfo) {
                // Items without a page open the native video route by id.
                if (info.page.isNullOrBlank()) {
                    ARouter.getInstance().build("/video/gateway").withInt("id", info.id).navigation()
                } else {
                    WebSettingUtil.jumpToPage(requireContext(), info.title, info.cover, info.page)
                }
            }
        }
    }

    /**
     * Returns the configuration unchanged, which keeps the base fragment's defaults.
     */
    override fun applyConfig(config: NewApiConfig): NewApiConfig = config

    override fun loadData(isRefresh: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            // header and section are async children of the launched coroutine, so they run while
            // the list request is awaited below. Only the first section entry is kept, and it is
            // null when the data is empty or absent.
            val header = async { ApiHolder.commonApi.fetchSpeechBanner().awaitLocalContent() }
            val section = async { ApiHolder.commonApi.fetchSpeechData().awaitLocalContent()?.firstOrNull() }
            val sections = ApiHolder.commonApi.fetchNewSpeechList().awaitLocalContent()
            // Without the speech list nothing is bound; loading still finishes.
            if (sections != null) {
                // The two earlier requests are awaited only now; either result may be null and is
                // passed on as null.
                binding.updateSections(header.await(), section.await(), sections)
            }
            onLoadFinished()
        }
    }
}
