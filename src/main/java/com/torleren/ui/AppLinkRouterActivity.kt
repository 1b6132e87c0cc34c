/*
 * Handles app-link URIs by trying up to three query parameters in turn: router, then
 * androidIntent, then compatible. A router value starting with "router/" goes through the SDK
 * router; any other router value goes to WebSettingUtil.jumpToPage. A failed router step falls
 * back to routeAndroidIntent, and if that fails, routeCompatible runs. The compatible step logs a
 * warning on failure and finishes either way. The companion helpers take the callback results back
 * into the activity instance.
 */
package com.torleren.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.torleren.base.app.SdkProvider
import com.torleren.ui.main.MainBottomActivity
import com.torleren.util.ActivityStack
import com.torleren.util.LogDispatcher
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.hasFlag

/**
 * <p/> 通过AppLink方式唤醒进入APP的Activity, 实现Deep Link
 *
 * <pre>
 *    -------------------------------------------------------------------------------------
 *     跳转路由优先级:
 *        -> router 路由(纯路径或yikelive协议), AndroidIntent(Uri), compatible(Uri)
 *    -------------------------------------------------------------------------------------
 * </pre>
 */
class AppLinkRouterActivity : Activity() {

    private fun routeFromIntent() {
        val uri = intent.data
        val router = uri?.getQueryParameter("router")
        // After this check, router is known to be non-null and non-blank.
        if (!router.isNullOrBlank()) { // 1. router路由
            if (router.startsWith("router/")) { // 1-1. 纯路径router路由
                SdkProvider.getSdk()
                    .build(Uri.parse("torleren://$router"))
                    .navigation(this, object : NavigationCallback {
                        override fun onFound(postcard: Postcard?) {}
                        // Only arrival finishes here; onFound does nothing.
                        override fun onArrival(postcard: Postcard?) {
                            finish()
                        }

                        // Interrupt and lost both skip the jumpToPage path and go straight to the
                        // androidIntent step.
                        override fun onInterrupt(postcard: Postcard?) {
                            retryRoute(this@AppLinkRouterActivity)
                        }

                        override fun onLost(postcard: Postcard?) {
                            retryRoute(this@AppLinkRouterActivity)
                        }
                    })
            } else { // 1-2. yikelive协议路由
                // Non-"router/" values get the same prefix but are handed to jumpToPage, whose
                // boolean result is passed to onRouterResult.
                WebSettingUtil.jumpToPage(
                    this,
                    null,
                    null,
                    "torleren://$router"
                ) {
                    onRouterResult(this , it)
                }
            }
        } else {
            routeAndroidIntent()
        }
    }

    /**
     * The parameter may be null when absent; it is passed to jumpToPage as is, and a false result
     * moves on to routeCompatible.
     */
    private fun routeAndroidIntent() {
        val uri = intent.data
        val androidIntent = uri?.getQueryParameter("androidIntent")
        WebSettingUtil.jumpToPage(this, "", "", androidIntent) {
            onAndroidIntentResult(this,it)
        }
    }

    /**
     * This is the last fallback; onCompatibleResult finishes the activity whatever the outcome.
     */
    private fun routeCompatible() {
        val uri = intent.data
        val compatible = uri?.getQueryParameter("compatible")
        WebSettingUtil.jumpToPage(this, "", "", compatible) {
            onCompatibleResult(this,it)
        }
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the link starts a new task and MainBottomActivity is not in ActivityStack, the main
        // screen is started before routing, so the routed page opens over it.
        if (intent.flags.hasFlag(Intent.FLAG_ACTIVITY_NEW_TASK) && !ActivityStack.hasActivity(
                MainBottomActivity::class.java
            )
        ) {
            startActivity(Intent(this, MainBottomActivity::class.java))
        }
        routeFromIntent()
    }

    companion object {
        const val TAG = "KW_AppLinkRouterAct"

        /**
         * Used when the SDK router interrupts or cannot find the path.
         */
        private fun retryRoute(activity: AppLinkRouterActivity) {
            activity.routeAndroidIntent()
        }

        private fun onAndroidIntentResult(activity: AppLinkRouterActivity, opened: Boolean) {
            if (opened) {
                activity.finish()
            } else {
                activity.routeCompatible()
            }
        }

        /**
         * Always finishes; a failure is only logged with the full intent.
         */
        private fun onCompatibleResult(activity: AppLinkRouterActivity, opened: Boolean) {
            if (!opened) {
                LogDispatcher.warn(TAG, "appLink路由跳转失败: ${activity.intent}")
            }
            activity.finish()
        }

        private fun onRouterResult(activity: AppLinkRouterActivity, opened: Boolean) {
            if (opened) {
                activity.finish()
            } else {
                activity.routeAndroidIntent()
            }
        }
    }
}
