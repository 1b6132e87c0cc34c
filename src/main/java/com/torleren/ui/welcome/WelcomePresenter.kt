/*
 * Drives the welcome screen on top of BaseWelcomePresenter, with the launcher always read from
 * LauncherCache. start runs two coroutines in presenterScope: one prepares the main navigation
 * provider, the other fetches launcher data. The fetch caches the new launcher and may load an ad
 * into the inherited ad field. It then applies the tab bar config, event flags, logout on login
 * timeout and the changelog.
 */
package com.torleren.ui.welcome

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.torleren.base.app.AppConstants
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.app.MainNavigation
import com.torleren.bean.ViewAd
import com.torleren.bean.isAdIdAvailable
import com.torleren.bean.launcher.LauncherWrapper
import com.torleren.bean.launcher.Launcher
import com.torleren.lib_pangle.PanglePlatform
import com.torleren.module.EmptyCallback
import com.torleren.module.LauncherCache
import com.torleren.module.UpdateInfoPreferences
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.ActivityUtils
import com.torleren.util.kotlin.coroutines.presenterScope

import kotlinx.coroutines.launch

import com.alibaba.android.arouter.launcher.ARouter

import ad.AdHandlerRegistry

class WelcomePresenter(private val context: Context, lifecycleOwner: LifecycleOwner, contract: WelcomeView)
    : BaseWelcomePresenter<WelcomeView>(lifecycleOwner, contract) {

    /**
     * The setter discards every assignment, so each read goes back to LauncherCache.
     */
    override var launcher: Launcher?
        get() = LauncherCache.getValidLauncher(context)
        set(value) {}

    override fun openPage(context: Context, launcher: Launcher): Boolean {
        // The census report is queued with an empty callback before the base class opens the page,
        // so its outcome never changes the returned Boolean.
        AppServiceLocator.mainApi.reportLaunchCensus(launcher.id).enqueue(EmptyCallback())
        return super.openPage(context, launcher)
    }

    @SuppressLint("CheckResult")
    fun start(context: Context) {
        // The non-null cast throws if the route yields null or another type.
        val mainProvider = ARouter.getInstance().build("/main/iProvider").navigation() as MainNavigation
        presenterScope.launch {
            mainProvider.prepare(context)
        }
        presenterScope.launch {
            // A null result ends this coroutine, skipping every step below.
            val wrapper: LauncherWrapper = AppServiceLocator.mainApi.getLauncher().awaitLocalContent() ?: return@launch
            wrapper.launch?.let { launcher ->
                LauncherCache.showLauncher(context, launcher, true)
                if (launcher.ad_id.isAdIdAvailable() || AppConstants.LITE_PACKAGE_NAMES.contains(AppConstants.PACKAGE_NAME)) {
                    // Child coroutine, so ad loading does not hold up the config steps that
                    // follow.
                    launch {
                        loadAd(context, launcher.ad_id)
                    }
                }
            }

            wrapper.home_notification?.apply {
                ActivityUtils.putEventString(context, "strEvent_live_events", activity)
            }

            mainProvider.applyConfig(context, wrapper.tabbar_config)

            // True only when the notification and its subscribe list both exist and the list is
            // non-empty; a missing notification or list clears the flag.
            if (wrapper.home_notification?.subscribe?.isEmpty() == false) {
                ActivityUtils.setEventFlag(context, "norEvent_subscribeBadge")
            } else {
                ActivityUtils.clearEventFlag(context, "norEvent_subscribeBadge")
            }
            if (wrapper.isLoginTimeout()) {
                AppServiceLocator.userManager.logout(context) {}
            }

            UpdateInfoPreferences(context).saveChangeLog(wrapper.changeLog)
        }
    }

    private suspend fun loadAd(context: Context, adId: String?) {
        adId ?: return
        if (!PanglePlatform.isEnabled()) return
        // A null ad returns early and leaves the existing ad field unchanged.
        val ad: ViewAd = AdHandlerRegistry.getInstance().fetchAd(2, adId) ?: return
        this.ad = ad
    }
}
