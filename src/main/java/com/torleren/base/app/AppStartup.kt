/*
 * Sets up app-wide startup work. onAppCreate configures the ad SDK with device parameters and the
 * flavor's OkHttp builder, launches a coroutine that may register ad-data converters, and
 * registers a PID finder with the ad handler registry. initAll registers the same converters
 * unconditionally and then starts the Pangle platform. The converters map raw ad records into
 * Flash, Launcher and MainSectionBean beans through AdYikeProvider, so they must be registered
 * before those beans are parsed.
 */
package com.torleren.base.app

import ad.AdHandlerRegistry
import app.ad.pid.AdPidFinder
import app.ad.AdYikeProvider
import app.ad.coordinate
import app.ad.data
import app.ad.img
import app.ad.title
import app.ad.url
import android.content.Context
import androidx.annotation.AnyThread
import com.torleren.bean.launcher.Launcher
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainSectionBean
import com.torleren.lib_ad.AdSdkConfig
import com.torleren.lib_pangle.PanglePlatform
import com.torleren.retrofitUtil.ApiUrlConfig
import com.torleren.retrofitUtil.UserAgentInterceptor
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.ActivityUtils
import com.torleren.util.ImmortalLifecycleOwner
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * APP启动初始化运营
 */
class AppStartup {
    companion object {
        /**视频广告映射key*/
        const val videoBeforeKey: String = "video_before"

        /**
         * The audit-mode lookup runs in a coroutine on ImmortalLifecycleOwner's scope, so
         * converter registration may finish after this method returns.
         */
        @AnyThread
        fun onAppCreate(context: Context) {
            AdSdkConfig.initialize(
                ProductFlavorsProxy.isEnabledFeature(1),
                { UserAgentInterceptor.buildDeviceParams(context) },
                { builder -> ProductFlavorsProxy.network.buildOkHttpClient(builder) }
            )

            ImmortalLifecycleOwner.coroutineScope.launch {
                // Converters are registered only when the policy flag is not declared and either
                // no user is signed in or the audit-mode response reports status 1. A null
                // response from awaitLocalContent is not 1, so for a signed-in user registration
                // is then skipped.
                if (
                    !ActivityUtils.isPolicyDeclared(context, "norEvent_PolicyDeclare") &&
                    (AppServiceLocator.userHolder.currentUser == null || AppServiceLocator.mainApi.getAuditMode().awaitLocalContent()?.status == 1)
                ) {
                    registerBeanTypes()
                }
            }

            AdHandlerRegistry.getInstance().register(object : AdPidFinder {
                // The PID is returned unchanged as its own platform name.
                override fun getAdPlatformName(pid: String): String = pid

                override fun getAdPlatformId(pid: String): Int {
                    // The platform id depends only on the app's package name, never on the pid:
                    // packages listed in LITE_PACKAGE_NAMES get 5, and every other package gets 3.
                    return if (AppConstants.LITE_PACKAGE_NAMES.contains(context.packageName)) 5 else 3
                }
            })
        }

        /**注册需要解析的[AdYikeInfo]数据*/
        private fun registerBeanTypes() {
            // registerBeanTypes is reached from both the onAppCreate coroutine and initAll; each
            // registration replaces the converter registered before for the same type.
            AdYikeProvider.handlers.register(Flash::class.java) { source ->
                Flash(
                    id = source.coordinate(),
                    title = source.title,
                    imge_url = source.img,
                    page = source.url
                )
            }
            // The id comes from source.hashCode(), so two sources with equal hash codes yield
            // launchers with the same id.
            AdYikeProvider.handlers.register(Launcher::class.java) { source ->
                Launcher(
                    source.hashCode(),
                    5,
                    source.url,
                    source.img,
                    null,
                    Launcher.TYPE_IMAGE,
                    1,
                    0,
                    0L,
                    0,
                    Launcher.CONTENT_TYPE_AD
                )
            }
            AdYikeProvider.handlers.register(MainSectionBean::class.java) { source ->
                MainSectionBean(
                    id = source.coordinate(),
                    title = source.title,
                    cover = source.img,
                    mark = source.data
                )
            }
        }

        private fun initAdSdks(context: Context) {
            // PanglePlatform keeps the flag that the ad loaders check, so ads follow useNewGateway.
            val isPangleAdEnable = ApiUrlConfig.useNewGateway
            // The third argument is true exactly when the policy flag has not been declared.
            PanglePlatform.initialize(
                isPangleAdEnable,
                ProductFlavorsProxy.appSdkKeySet.pangle,
                !ActivityUtils.isPolicyDeclared(context, "norEvent_PolicyDeclare")
            )
        }

        /**
         * Unlike onAppCreate, this registers the converters without the policy and audit checks,
         * then starts Pangle.
         */
        fun initAll(context: Context) {
            registerBeanTypes()
            initAdSdks(context)
        }
    }
}
