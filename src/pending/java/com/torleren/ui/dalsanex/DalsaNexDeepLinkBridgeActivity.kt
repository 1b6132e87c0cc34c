package com.torleren.ui.dalsanex

import android.content.Context
import android.content.Intent

import com.torleren.bean.DalsaNex
import com.torleren.ui.ad.BaseDeepLinkBridgeActivity

import app.core.adxdata.AdxDataAdHelper

/**
 * This bridge sends DalsaNex ads to their own fallback when the deep link cannot be opened.
 */
class DalsaNexDeepLinkBridgeActivity : BaseDeepLinkBridgeActivity<DalsaNex>() {

    override fun onBridgeResult(opened: Boolean, adData: DalsaNex) {
        // A failed open falls back with the same ad; a successful one needs no further action.
        if (!opened) {
            //打开失败
            AdxDataAdHelper.deepLinkFallback().open(this, adData)
        }
    }

    companion object {
        fun createIntent(context: Context, dalsaNex: DalsaNex, deepLinkIntent: Intent): Intent
                = BaseDeepLinkBridgeActivity.createIntent(context, DalsaNexDeepLinkBridgeActivity::class.java, dalsaNex, deepLinkIntent)
    }
}
