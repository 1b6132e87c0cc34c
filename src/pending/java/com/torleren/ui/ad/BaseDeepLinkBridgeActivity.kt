/*
 * Opens a deep link from a short-lived activity and reports to the subclass whether it opened.
 * createIntent stores the ad and the target intent as extras, and onCreate reads both back and
 * passes the target intent to DeepLinkLauncher. When the callback fires, the subclass's
 * onBridgeResult gets the outcome and the ad, and then the activity finishes.
 */
package com.torleren.ui.ad

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.appcompat.app.AppCompatActivity

import app.core.util.DeepLinkLauncher
import app.core.util.callback.Callback

abstract class BaseDeepLinkBridgeActivity<T : Parcelable> : AppCompatActivity() {
    companion object {
        const val PLATFORM_AD_KEY = "platformAd"
        const val INTENT_KEY = "intent"

        @JvmStatic
        fun <T : Parcelable, C : BaseDeepLinkBridgeActivity<T>> createIntent(
            context: Context,
            clazz: Class<C>,
            platformAd: T,
            deepLinkIntent: Intent
        ): Intent = Intent(context, clazz).apply {
            putExtra(PLATFORM_AD_KEY, platformAd)
            putExtra(INTENT_KEY, deepLinkIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deepLinkIntent: Intent? = intent.getParcelableExtra(INTENT_KEY)
        val platformAd: Parcelable? = intent.getParcelableExtra(PLATFORM_AD_KEY)
        DeepLinkLauncher.launch(this, deepLinkIntent, object : Callback<Boolean> {
            override fun onResult(opened: Boolean) {
                // The ad is read back only as Parcelable and cast to T, so it relies on
                // createIntent having stored an object of the subclass's ad type.
                onBridgeResult(opened, platformAd as T)
                // finish comes after onBridgeResult, so a subclass can still use this activity as
                // a Context, for example to open a fallback.
                finish()
            }
        })
    }

    abstract fun onBridgeResult(opened: Boolean, adData: T)

}
