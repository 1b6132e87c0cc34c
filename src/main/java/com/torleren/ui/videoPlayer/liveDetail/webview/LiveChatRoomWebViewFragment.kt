/*
 * Hosts the live room's history chat page in a web view and, once the view exists, fetches a live
 * radio message to show as scrolling text. getPageUrl builds the address from the LiveDetailInfo
 * in the arguments, the client reports load completion through onLoadFinished, and onViewCreated
 * starts the radio request on coroutineScope. The binding is assigned in onCreateView, so the
 * request that later calls showMarquee runs only after the binding is ready.
 */
package com.torleren.ui.videoPlayer.liveDetail.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.fragment.BaseWebViewFragment
import com.torleren.base.webview.BaseAppWebViewClient
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.databinding.FragmentLiveChatRoomBinding
import com.torleren.retrofitUtil.UrlConstants
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.ParcelableArgDelegate
import com.torleren.util.kotlin.coroutines.coroutineScope

import kotlinx.coroutines.launch

/**
 * 直播间聊天室嵌套
 */
open class LiveChatRoomWebViewFragment : BaseWebViewFragment() {

    private val mLiveDetailInfo: LiveDetailInfo by ParcelableArgDelegate<LiveDetailInfo>(videoDetailKey)

    private lateinit var binding: FragmentLiveChatRoomBinding

    override fun applyConfig(config: LazyLoadWebViewFragment.LazyLoadWebViewConfig): LazyLoadWebViewFragment.LazyLoadWebViewConfig {
        return config.setEnabled(false)
    }

    override fun createWebViewClient(): BaseAppWebViewClient {
        return object : BaseAppWebViewClient(requireActivity(), progressBar) {
            override fun close() {
                onDecided()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                this@LiveChatRoomWebViewFragment.onLoadFinished()
            }
        }
    }

    override fun getPageUrl(): String {
        // Platform 2 gets polyv query parameters: with id 15 and channel 88 the path ends
        // history/15?platform=polyv&roomId=88, while any other platform gets history/15 alone.
        return if (mLiveDetailInfo.platform == 2) {
            UrlConstants.WEB_BASE_URL + "v2/m/live/app/history/${mLiveDetailInfo.id}?platform=polyv&roomId=${mLiveDetailInfo.channel}"
        } else {
            UrlConstants.WEB_BASE_URL + "v2/m/live/app/history/${mLiveDetailInfo.id}"
        }
    }

    override fun onDecided() {

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLiveChatRoomBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadLiveRadio()
    }

    private fun loadLiveRadio() {
        coroutineScope.launch {
            // The request is keyed by the room id and its action; a null result from
            // awaitLocalContent leaves the text view unchanged.
            val radio = AppServiceLocator.liveApi.getLiveRadio(
                            mLiveDetailInfo.id,
                            mLiveDetailInfo.action
                    ).awaitLocalContent()
            radio?.let {
                showMarquee(it.title)
            }
        }
    }

    /**
     * Requires onCreateView to have run, because binding is lateinit and reading it earlier
     * throws. A null or blank message hides the view and returns before any other property
     * changes.
     */
    fun showMarquee(message: String?) {
        binding.radioBinding.root.apply {
            if (message.isNullOrBlank()) {
                visibility = View.GONE
                return
            }
            // Semi-transparent black, with alpha byte 0x7f at about half opacity; the value fits
            // in an Int, so no conversion is needed.
            setBackgroundColor(0x7f000000)
            // Selection is cleared before the new text is set and turned on again once the view is
            // visible, so selection-driven scrolling such as a marquee restarts for the new
            // message.
            isSelected = false
            // 设置内容
            text = message
            // 展示控件
            visibility = View.VISIBLE
            isSelected = true
        }
    }

    companion object {
        const val videoDetailKey = "videoDetail"

        @JvmStatic
        fun newInstance(detailInfo: LiveDetailInfo?): LiveChatRoomWebViewFragment {
            return LiveChatRoomWebViewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(videoDetailKey, detailInfo)
                }
            }
        }
    }
}
