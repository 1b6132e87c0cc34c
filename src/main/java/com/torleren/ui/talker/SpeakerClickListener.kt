/*
 * A single shared click handler that opens the in-app web view on loginspeaker.html under the web
 * base URL, titled 成为讲者.
 */
package com.torleren.ui.talker

import android.view.View
import com.torleren.retrofitUtil.UrlConstants
import com.torleren.ui.webview.WebViewActivity

/**
 * 成为讲者.
 */
object SpeakerClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity(WebViewActivity.createUrlIntent(v.context, "成为讲者", "", UrlConstants.WEB_BASE_URL + "loginspeaker.html"))
    }
}
