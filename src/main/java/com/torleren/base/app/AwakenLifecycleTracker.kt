/*
 * Tracks every activity start and stop, counting started activities so that only the 0-to-1 and
 * 1-to-0 transitions act. On going to the background while PanglePlatform is enabled, it records
 * the time and fetches launcher data in a coroutine, writing it to LauncherCache and to the
 * launcher field. On coming back, it may open WelcomeActivity, AwakenAdActivity or AwakenActivity
 * over the started activity; the two awaken screens open only after more than awakenIntervalMs (30
 * * 2 * 1000 = 60000 ms) away. All state lives in this singleton.
 */
package com.torleren.base.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.torleren.bean.isAdIdAvailable
import com.torleren.bean.launcher.Launcher
import com.torleren.lib_pangle.PanglePlatform
import com.torleren.module.LauncherCache
import com.torleren.ui.preference.manageSpace.ManageSpaceActivity
import com.torleren.ui.welcome.AwakenActivity
import com.torleren.ui.welcome.AwakenAdActivity
import com.torleren.ui.welcome.WelcomeActivity
import com.torleren.util.ImmortalLifecycleOwner
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry

import kotlinx.coroutines.launch

import retrofit2.await

/**
 * 应用回到前台时拉起欢迎页或唤醒页
 */
object AwakenLifecycleTracker : Application.ActivityLifecycleCallbacks {

    /**
     * 唤醒间隔（毫秒）
     */
    private const val awakenIntervalMs: Long = 30L * 2 * 1000

    /**
     * 欢迎页是否已显示过
     */
    private var welcomeShown = false

    /**
     * 已启动（未停止）的Activity数量
     */
    private var startedActivityCount = 0

    /**
     * 唤醒使用的Launcher数据
     */
    private var launcher: Launcher? = null

    /**
     * 最后切到后台的时刻
     */
    private var lastStoppedTime: Long = 0L

    /**
     * With nothing valid cached, let yields null and null == true is false, so only a cached
     * launcher whose ad id is unavailable returns true.
     */
    fun isAdIdUnavailable(context: Context) =
        LauncherCache.getValidLauncher(context)?.let { !it.ad_id.isAdIdAvailable() } == true

    /**
     * Until this is called, the first branch in onActivityStarted can open WelcomeActivity on
     * every return whose cached ad id is unavailable.
     */
    fun markWelcomeShown() {
        welcomeShown = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // do nothing
    }

    override fun onActivityStarted(activity: Activity) {
        // [WelcomeActivity]/[ManageSpaceActivity]不要拦截
        if (startedActivityCount == 0 && activity !is WelcomeActivity && activity !is ManageSpaceActivity) {
            // A local copy lets the null checks smart-cast and gives every branch one value, even
            // if the fetch reassigns the field meanwhile.
            val launcher = launcher
            val adId = launcher?.ad_id

            // Branches are tried in order and at most one fires. For example, a stop at time t
            // followed by a start at t + 45000 ms gives 45000, not more than 60000, so no awaken
            // screen opens; at t + 90000 ms one does.
            when {
                !welcomeShown && isAdIdUnavailable(activity) -> {
                    activity.startActivity(WelcomeActivity.createIntent(activity))
                }
                adId != null && adId.isAdIdAvailable() && System.currentTimeMillis() - lastStoppedTime > awakenIntervalMs -> {
                    activity.startActivity(AwakenAdActivity.createIntent(activity, adId))
                }

                // launcher is only set by the fetch in onActivityStopped, so neither awaken branch
                // fires on first launch, even though lastStoppedTime starts at 0.
                launcher != null && System.currentTimeMillis() - lastStoppedTime > awakenIntervalMs -> {
                    activity.startActivity(AwakenActivity.createIntent(activity, launcher))
                }
            }
        }

        // The count is incremented after the check, so the check saw the count from before this
        // start.
        startedActivityCount++
    }

    override fun onActivityResumed(activity: Activity) {
        // do nothing
    }

    override fun onActivityPaused(activity: Activity) {
        // do nothing
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--

        // 切到后台时记录时刻并刷新Launcher数据
        if (startedActivityCount == 0 && PanglePlatform.isEnabled()) {
            // When PanglePlatform is disabled, neither the time nor the launcher is refreshed, and
            // both keep their earlier values.
            lastStoppedTime = System.currentTimeMillis()
            // The coroutine runs in the scope for ImmortalLifecycleOwner, not the stopping
            // activity, and only the application context is handed to the cache.
            LifecycleScopeRegistry.coroutineScope(ImmortalLifecycleOwner)
                .launch {
                    try {
                        // A null content or launch keeps the previous launcher; only an exception
                        // clears it, which stops the awaken screens until a later fetch succeeds.
                        val launcher = AppServiceLocator.mainApi.getLauncher().await().content?.launch
                        if (launcher != null) {
                            // 更新本地缓存
                            LauncherCache.showLauncher(activity.applicationContext, launcher, false)
                            // The field is qualified because the local val launcher shadows it.
                            this@AwakenLifecycleTracker.launcher = launcher
                        }
                    } catch (ignored: Exception) {
                        // 请求失败时清空
                        AwakenLifecycleTracker.launcher = null
                    }
                }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // do nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        // do nothing
    }
}
