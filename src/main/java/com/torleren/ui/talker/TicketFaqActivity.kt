/*
 * Loads the ticket-exchange FAQ page from the web base URL with disableShare=1 in the query.
 */
package com.torleren.ui.talker

import com.torleren.retrofitUtil.UrlConstants
import com.torleren.ui.webview.BaseWebViewActivity

class TicketFaqActivity : BaseWebViewActivity() {
    override fun getPageUrl(): String {
        return "${UrlConstants.WEB_BASE_URL}v3/static-page/protocol/exchange-ticket?disableShare=1"
    }
}
