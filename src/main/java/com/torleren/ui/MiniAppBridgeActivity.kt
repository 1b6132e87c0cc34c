/*
 * Launches a mini program through WxMiniProgramShare using the id and path extras, and then
 * finishes immediately whether or not anything launched.
 */
package com.torleren.ui

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.getStringParam
import app.share.WxMiniProgramShare

@Route(path = "/viewWx/miniApp")
class MiniAppBridgeActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val miniId = intent.getStringParam(EXTRA_MINI_APP_ID)
        val miniPath = intent.getStringParam(EXTRA_MINI_APP_PATH)
        // Launches only when both the id and the path are non-blank; otherwise the activity just
        // closes.
        if (miniId != null && !miniId.isNullOrBlank() && !(miniPath == null || miniPath.isNullOrBlank())) {
            WxMiniProgramShare.launchMiniProgram(this, ProductFlavorsProxy.appSdkKeySet, miniId, miniPath)
        }
        finish()
    }

    companion object {
        const val EXTRA_MINI_APP_ID = "miniAppId"
        const val EXTRA_MINI_APP_PATH = "miniAppPath"
    }

}
