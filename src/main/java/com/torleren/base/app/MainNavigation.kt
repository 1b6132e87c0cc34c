/*
 * Contract for reaching the home screen: its target Activity class and Intent, a check on incoming
 * Intents, a suspending preparation step and applying a config that may be null. The companion
 * holds shared extra and event keys.
 */
package com.torleren.base.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.torleren.bean.main.MainNavigationConfig

/**
 * 主页导航服务。
 */
interface MainNavigation {
    val targetActivityClass: Class<out Activity>

    /**创建主页的Intent。*/
    fun createIntent(context: Context): Intent

    /**
     * Decides whether this navigation accepts the given Intent; the criteria are left to
     * implementations.
     */
    fun canHandle(context: Context, intent: Intent): Boolean

    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend fun prepare(context: Context): Unit

    /**应用主页导航的配置。*/
    fun applyConfig(context: Context, config: MainNavigationConfig?)

    companion object {
        /**待处理Intent的Key。*/
        const val PENDING_INTENT_KEY = "pendingIntent"

        /**订阅角标事件的Key。*/
        const val SUBSCRIBE_BADGE_EVENT_KEY = "norEvent_subscribeBadge"

        /**直播活动事件的Key。*/
        const val LIVE_EVENTS_EVENT_KEY = "strEvent_live_events"
    }
}
