/*
 * Launches an ad's deep-link Intent on behalf of a Parcelable platform ad object. createIntent
 * packs both objects into extras, and onCreate reads them back under the same keys. It starts the
 * deep link through DalsaNexIntentUrlUtil and passes the boolean result to onAdOpenResult, which
 * falls back to the registered ad strategy when the link did not open. If either extra is missing,
 * the activity finishes at once.
 */
package com.torleren.ui.ad

import ad.AdHandlerRegistry
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.torleren.lib_ad.AdPlatform
import com.torleren.util.DalsaNexIntentUrlUtil

/**
 * 用于打开广告的深度链接[Intent]。
 * 当点击广告后(未回调广告策略点击事件)离开应用进行广告业务。
 * 若未能处理会回调[AdPlatform]点击失败后所执行的点击事件。
 */
class DeepLinkBridgeActivity<T> : AppCompatActivity() where T : Parcelable {

    companion object {

        /**
         * createIntent and onCreate share these keys, so renaming one side breaks the lookup.
         */
        const val INTENT_KEY = "intent"
        const val PLATFORM_AD_KEY = "platformAd"

        /**
         * 创建意图。
         */
        @JvmStatic
        fun <T> createIntent(context: Context, platformAd: T, deepLinkIntent: Intent): Intent where T : Parcelable {
            return Intent(context, DeepLinkBridgeActivity::class.java).apply {
                putExtra(PLATFORM_AD_KEY, platformAd)
                putExtra(INTENT_KEY, deepLinkIntent)
            }
        }
    }


    /**
     * 跳转结果。
     * @param opened [Boolean] false表示跳转失败。
     */
    fun onAdOpenResult(opened: Boolean, data: T) {
        /*若已打开则页面会离开*/
        if (!opened) {
            // The handler is looked up by the ad's runtime class. If no handler or strategy is
            // registered, a failed open does nothing further.
            val adHandler = AdHandlerRegistry[data::class.java]
            adHandler?.strategy?.onAdExposed(this, data)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deepLinkIntent = intent.getParcelableExtra<Intent>(INTENT_KEY)
        // Because of erasure the cast cannot check T, so any Parcelable stored under this key is
        // accepted.
        @Suppress("UNCHECKED_CAST")
        val adData = intent.getParcelableExtra<Parcelable>(PLATFORM_AD_KEY) as T?
        if (deepLinkIntent != null && adData != null) {
            onAdOpenResult(DalsaNexIntentUrlUtil.startIntent(this, deepLinkIntent), adData)
        } else {
            finish()
        }
    }


}
