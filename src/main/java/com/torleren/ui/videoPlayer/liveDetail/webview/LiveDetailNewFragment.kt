/*
 * Shows a live event's article page in a rounded web view that is resized to fit its content, next
 * to header texts for title, view count, address and start time taken from the LiveDetailInfo in
 * the arguments. createWebView supplies an ObservableWebView, which setupWebView needs for its
 * content-change listener. That listener and the client's onScaleChanged both set the view's
 * height to content height times scale. onCreateView inflates the binding that onViewCreated then
 * fills.
 */
package com.torleren.ui.videoPlayer.liveDetail.webview

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import density.DensityUtils

import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment
import com.torleren.base.fragment.BaseWebViewFragment
import com.torleren.base.webview.BaseAppWebViewClient
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentLiveDetailNewBinding
import com.torleren.retrofitUtil.UrlConstants
import com.torleren.util.kotlin.ParcelableArgDelegate
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.appendWithSpans
import com.torleren.widget.ObservableWebView

/**
 * 直播详情内容页。显示图文简介。
 */
class LiveDetailNewFragment : BaseWebViewFragment() {

    /**
     * Declared var, unlike the sibling fragments, so newInstance can assign it through the
     * delegate instead of building a Bundle itself.
     */
    private var detailInfo: LiveDetailInfo by ParcelableArgDelegate<LiveDetailInfo>("detail")

    private lateinit var viewBinding: FragmentLiveDetailNewBinding

    override fun applyConfig(config: LazyLoadWebViewFragment.LazyLoadWebViewConfig): LazyLoadWebViewFragment.LazyLoadWebViewConfig {
        return config.setLayoutRes(0).setEnabled(false)
    }

    override fun createWebViewClient(): BaseAppWebViewClient {
        return object : BaseAppWebViewClient(requireActivity(), progressBar) {

            override fun close() {
                onDecided()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                this@LiveDetailNewFragment.onLoadFinished()
            }

            override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
                super.onScaleChanged(view, oldScale, newScale)
                val layoutParams = view.layoutParams
                // Content height is unscaled, so it is multiplied by the new scale and rounded by
                // adding 0.5 before truncating: 801 at scale 1.5 gives 1201.5 + 0.5 = 1202.
                layoutParams.height = (view.contentHeight * newScale + 0.5f).toInt()
                // contentHeight为0时改为自适应高度
                if (layoutParams.height == 0) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // The params are assigned back, not only changed in place, so the view requests a
                // new layout with the new height.
                view.layoutParams = layoutParams
            }
        }
    }

    override fun createWebView(context: Context): ObservableWebView {
        return ObservableWebView(context)
    }

    override fun setupWebView(view: ObservableWebView) {
        super.setupWebView(view)
        view.apply {
            // Same sizing as onScaleChanged, but driven by content changes and using the view's
            // current scale, since no new scale is passed in.
            setOnContentChangeListener { height ->
                // 在ContentChangeListener中应用高度
                val layoutParams = view.layoutParams
                layoutParams.height = (height * view.scale + 0.5F).toInt()
                if (layoutParams.height == 0) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                view.layoutParams = layoutParams
            }
            clipToOutline = true
            // Clips the web view's drawing to a rounded outline of 10 dp, converted to pixels for
            // the current screen density.
            outlineProvider = RoundOutlineProvider(DensityUtils.dpToPx(requireActivity(), 10f))
        }
    }


    override fun getPageUrl(): String {
        return UrlConstants.WEB_BASE_URL + "v3/m/live/app-article/${detailInfo.id}"
    }

    override fun onDecided() {

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentLiveDetailNewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each header line is a string resource label followed by its value, appended with that
        // value's own foreground color span.
        viewBinding.includeContent.title.text = detailInfo.title
        viewBinding.includeContent.heat.text = SpannableStringBuilder().apply {
            append(getString(R.string.liveDetail_content_viewCount))
            // 0xFFB379FD is larger than Int.MAX_VALUE, so Kotlin reads it as a Long; toInt() keeps
            // the same 32 ARGB bits for the color span.
            appendWithSpans(this, detailInfo.viewcounter, ForegroundColorSpan(0xFFB379FD.toInt()))
        }
        viewBinding.includeContent.address.text = SpannableStringBuilder().apply {
            append(getString(R.string.liveDetail_content_address))
            appendWithSpans(this, detailInfo.address.toString(), ForegroundColorSpan(0xFFCCCCCC.toInt()))
        }
        viewBinding.includeContent.time.text = SpannableStringBuilder().apply {
            append(getString(R.string.liveDetail_content_time))
            appendWithSpans(this, detailInfo.startTime.toString(), ForegroundColorSpan(0xFFCCCCCC.toInt()))
        }
    }

    companion object {
        fun newInstance(detailInfo: LiveDetailInfo): LiveDetailNewFragment {
            return LiveDetailNewFragment().apply {
                this.detailInfo = detailInfo
            }
        }
    }

}
