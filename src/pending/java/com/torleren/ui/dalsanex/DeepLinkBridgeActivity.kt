/*
 * Opens the Intent passed under PENDING_INTENT through DeepLinks.openDeepLink. When the callback
 * reports false, it hands the DalsaNex ad from ADX_DATA to AdxDataLib.config.onDeepLinkFailed. The
 * activity finishes as soon as the callback arrives, whatever the result.
 */
package com.torleren.ui.dalsanex

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.core.adx.AdxDataLib
import app.core.util.DeepLinks
import app.core.util.callback.CouponCallback

import com.torleren.bean.DalsaNex

/**
 * 深度链接中转，首先尝试跳转到指定应用，跳转失败则交由广告配置处理。
 */
class DeepLinkBridgeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Either extra may be null if the intent was not built by newIntent; both are passed on
        // unchecked.
        val pendingIntent = intent.getParcelableExtra<Intent>(PENDING_INTENT)
        // adx广告数据
        val dalsaNex = intent.getParcelableExtra<DalsaNex>(ADX_DATA)

        DeepLinks.openDeepLink(this, pendingIntent, object : CouponCallback<Boolean> {
            override fun onResult(result: Boolean) {
                if (!result) AdxDataLib.config.onDeepLinkFailed(this@DeepLinkBridgeActivity, dalsaNex)
                finish()
            }
        }, false)
    }

    companion object {
        const val PENDING_INTENT = "intent"
        /**
         * Same key value as ApkDownloadActivity.KEY_AD, so one ad extra name serves both
         * activities.
         */
        const val ADX_DATA = "dalsaNex"

        /** 为Activity创建一个Intent。*/
        fun newIntent(context: Context, data: DalsaNex, intent: Intent) = Intent(
            context,
            DeepLinkBridgeActivity::class.java
        ).apply {
            putExtra(ADX_DATA, data)
            putExtra(PENDING_INTENT, intent)
        }
    }
}
