/*
 * Shows an ad page in a WebView and then loads, one by one, the extra URLs listed in the ad's
 * ext_data entries of type 1. onCreate queues them, and each onPageLoaded call pops and loads one
 * more.
 */
package com.torleren.ui.lorlavo

import android.os.Bundle
import android.webkit.WebView
import com.torleren.bean.LorlaVo
import com.torleren.ui.ad.WebViewActivity
import java.util.Stack

class LorlaVoWebViewActivity : WebViewActivity() {
    /**
     * Because this is a stack, URLs load in reverse order: queuing a, b, c gives c, then b, then
     * a.
     */
    private val pendingUrls = Stack<String>()

    override fun onPageLoaded(view: WebView, url: String?) {
        super.onPageLoaded(view, url)
        if (pendingUrls.isNotEmpty()) view.loadUrl(pendingUrls.pop())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no LorlaVo under AD_EXTRA, nothing is queued.
        intent.getParcelableExtra<LorlaVo>(AD_EXTRA)?.apply {
            ext_data?.forEach {
                if (it.type == 1) {
                    it.urls?.forEach { url ->
                        if (url != null) pendingUrls.add(url)
                    }
                }
            }
        }
    }

    companion object {
        const val AD_EXTRA = "ad"
    }
}
