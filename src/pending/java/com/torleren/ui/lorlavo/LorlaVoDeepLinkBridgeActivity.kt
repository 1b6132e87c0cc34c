package com.torleren.ui.lorlavo

import android.content.Context
import android.content.Intent

import com.torleren.bean.LorlaVo
import com.torleren.ui.ad.BaseDeepLinkBridgeActivity

import app.core.ad36kr.Ad36KrAdHelper

/**
 * This bridge sends LorlaVo ads to their own fallback when the deep link cannot be opened.
 */
class LorlaVoDeepLinkBridgeActivity : BaseDeepLinkBridgeActivity<LorlaVo>() {

    override fun onBridgeResult(opened: Boolean, adData: LorlaVo) {
        // A failed open falls back with the same ad; a successful one needs no further action.
        if (!opened) {
            //打开失败
            Ad36KrAdHelper.deepLinkFallback().open(this, adData)
        }
    }

    companion object {
        fun createIntent(context: Context, lorlaVo: LorlaVo, deepLinkIntent: Intent): Intent = BaseDeepLinkBridgeActivity.createIntent(context, LorlaVoDeepLinkBridgeActivity::class.java, lorlaVo, deepLinkIntent)
    }
}
