/*
 * Shows the live detail's hookup platform link in a web view, reading the LiveDetailInfo that
 * newInstance puts in the arguments under videoDetailKey. The web view client tells the fragment
 * that the page has finished loading through onLoadFinished, and routes close() to onDecided().
 */
package com.torleren.ui.videoPlayer.liveDetail.webview

import android.os.Bundle
import android.webkit.WebView

import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment
import com.torleren.base.fragment.BaseWebViewFragment
import com.torleren.base.webview.BaseAppWebViewClient
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.util.kotlin.ParcelableArgDelegate

/**
 * 展示直播详情中对接平台链接的网页
 */
open class HookupPlatformWebViewFragment : BaseWebViewFragment() {

    private val mLiveDetailInfo: LiveDetailInfo by ParcelableArgDelegate<LiveDetailInfo>(videoDetailKey)

    override fun applyConfig(config: LazyLoadWebViewFragment.LazyLoadWebViewConfig): LazyLoadWebViewFragment.LazyLoadWebViewConfig {
        return config.setEnabled(false)
    }

    override fun createWebViewClient(): BaseAppWebViewClient {
        return object : BaseAppWebViewClient(requireActivity(), progressBar) {
            override fun close() {
                onDecided()
            }

            /**
             * super runs first so the base client's own page-finished handling completes before
             * the fragment is told that loading is done.
             */
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                this@HookupPlatformWebViewFragment.onLoadFinished()
            }
        }
    }

    override fun getPageUrl(): String {
        // A null hookupplatform_url yields an empty string rather than null, because the return
        // type is non-null.
        return mLiveDetailInfo.hookupplatform_url ?: ""
    }

    override fun onDecided() {

    }

    companion object {
        const val videoDetailKey = "videoDetail"

        @JvmStatic
        fun newInstance(detailInfo: LiveDetailInfo?): HookupPlatformWebViewFragment {
            return HookupPlatformWebViewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(videoDetailKey, detailInfo)
                }
            }
        }
    }
}
