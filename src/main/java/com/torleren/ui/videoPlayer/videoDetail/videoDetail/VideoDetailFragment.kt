/*
 * Shows the video detail page from the activity-scoped VideoViewModel's liveInfo. A header holder
 * shows the video's basic info, and ViewInflater fills the container with the recommendations.
 * Both are rebound each time liveInfo changes. Clicks on the detail info or on a recommended video
 * open a VideoDetailProxyDialog, which starts an activity. Clicks on a recommended domain route
 * through ARouter. liveInfo must already hold a value when the view is created, because it is read
 * with !!.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.video.RecommendVideoInfo
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_video.databinding.FragmentVideoDetailBinding
import com.torleren.component_video.databinding.ItemVideoDetailBinding
import com.torleren.ui.videoPlayer.videoDetail.VideoDetailProxyDialog
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.util.kotlin.getDefaultFactoryProducer
import com.torleren.view.asyncinflater.ViewInflater
import com.zzhoujay.richtext.RichText
import com.alibaba.android.arouter.launcher.ARouter
import videodetail.VideoDetailRecommendBinder

class VideoDetailFragment : BaseFragment() {

    /**
     * Scoped to the activity's ViewModelStore under a fixed key, so every fragment of that
     * activity that asks with the same key and class shares one instance and one liveInfo.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity().viewModelStore, getDefaultFactoryProducer().invoke())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java)
    }

    private val viewModel get() = viewModelLazy.value

    private lateinit var binding: FragmentVideoDetailBinding

    /**
     * One callback instance is reused by every inflate call below.
     */
    private val recommendCallback = RecommendCallback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the RichText cache directory before any view is built; onDestroy clears RichText
        // for this fragment.
        RichText.initCacheDir(requireContext().cacheDir)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        RichText.clear(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // inflate 视频基础信息
        val item = viewModel.liveInfo.value!!
        // The header is bound and refreshed once right away, so it shows content before the
        // observer below first fires.
        val headerHolder = ProxyDialogHolder(item, binding.detailBinding).apply {
            bindVideoInfo(viewModel.liveInfo.value!!)
            refresh()
        }

        //绑定直播内容，相关推荐
        ViewInflater.inflate(binding.container, item.info?.recommend, recommendCallback)
        // The title is shown only for a non-null, non-empty list; for an empty list takeIf yields
        // null, so the title is GONE.
        binding.containerTitle.visibility =
            if (item.info?.recommend?.takeIf { it.isNotEmpty() } != null) View.VISIBLE else View.GONE


        // Tied to the view lifecycle. LiveData also delivers its current value when the view
        // becomes active, so this block can run again with the item already bound above.
        viewModel.liveInfo.observe(viewLifecycleOwner) { item ->
            headerHolder.videoInfo = item!!
            // videoInfo is assigned before refresh so the refresh draws the new item.
            headerHolder.refresh()
            ViewInflater.inflate(binding.container, item.info?.recommend, recommendCallback)
            binding.containerTitle.visibility =
                if (item.info?.recommend?.takeIf { it.isNotEmpty() } != null) View.VISIBLE else View.GONE
        }
    }


    /**
     *  VideoDetailProxyDialog 相关 holder
     */
    private inner class ProxyDialogHolder(
        item: VideoAndDownloadInfo,
        binding: ItemVideoDetailBinding
    ) : VideoDetailHolder(this@VideoDetailFragment, binding, item) {
        /**
         * Mutates the incoming info in place, copying the speech and source-video data from the
         * info that liveInfo currently holds, then shows the dialog. It throws if liveInfo or its
         * info is null.
         */
        override fun onDetailInfoChanged(info: VideoDetailInfo) {
            val old = viewModel.liveInfo.value!!
            val oldInfo = old.info!!
            //copy 视频稿，音频稿信息
            info.speechData = oldInfo.speechData
            info.sourceVideoData = oldInfo.sourceVideoData
            VideoDetailProxyDialog(requireContext(), info) {
                startActivity(it)
            }.show()
        }
    }

    /**
     *  直播推荐回调
     */
    private inner class RecommendCallback : VideoDetailRecommendBinder() {
        override fun onBeanClick(info: RecommendVideoInfo) {
            // A recommendation is turned into a video info by toVideoInfo and handled the same way
            // as the header's detail click.
            VideoDetailProxyDialog(requireContext(), info.toVideoInfo()) {
                startActivity(it)
            }.show()
        }

        override fun onRecommendDomainClick(domain: MainRecommendDomain) {
            // The clicked domain is passed as a parcelable under the key "detail".
            ARouter.getInstance().build("/v9domain/detail")
                .withParcelable("detail", domain)
                .navigation()
        }
    }
}
