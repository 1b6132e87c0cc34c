/*
 * Opens the coupon FAQ web page, built on the web base URL with a disableShare=1 query.
 */
package com.torleren.ui.liveEvents

import com.torleren.retrofitUtil.UrlConstants
import com.torleren.ui.webview.BaseWebViewActivity

class CouponFaqActivity : BaseWebViewActivity() {

    override fun getPageUrl(): String {
        return UrlConstants.WEB_BASE_URL + "v3/static-page/protocol/coupon?disableShare=1"
    }
}
