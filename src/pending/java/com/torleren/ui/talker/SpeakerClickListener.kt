package com.torleren.ui.talker

import android.view.View
import com.torleren.retrofitUtil.HostConfig
import com.torleren.util.CouponRouter

/**
 * 成为讲者.
 */
object SpeakerClickListener : View.OnClickListener {
    /**
     * Opens the become-speaker web page on the configured base host.
     */
    override fun onClick(v: View) {
        CouponRouter.openWebView(v.context, "成为讲者", "", HostConfig.baseUrl + "loginspeaker.html")
    }
}
