/*
 * Creates the ARouter SDK exactly once through a lazy value. Route tables are registered, ARouter
 * is initialised, and then error reporting is started if default shared preferences enable it.
 * launchDeferredInit can start this work on a background coroutine ahead of use. getSdk and router
 * read the same lazy value, so whichever is called first pays the setup cost.
 */
package com.torleren.base.app

import android.app.Application
import androidx.preference.PreferenceManager
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.util.BuildUtils
import com.torleren.util.DataInitializer
import com.torleren.util.ErrorReporter
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.coroutines.BackgroundCoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

object SdkProvider {
    const val TAG = "KW_SdkProvider"

    @JvmStatic
    fun warmUp() {
        // 空实现，调用时仅触发对象的初始化
    }

    private fun getApplication(): Application = EsApplication.getInstance()

    fun onAppCreate(application: Application) {
    }

    fun onAppTerminate(application: Application) {
    }

    fun launchDeferredInit(application: Application) {
        // If a main-thread caller reaches getSdk or router while this background setup is still
        // running, the synchronized lazy blocks that caller until setup finishes.
        BackgroundCoroutineScope.launch {
            // 在后台触发Sdk的初始化
            getSdk()
        }
    }

    @JvmStatic
    fun getSdk(): ARouter = sdkLazy.value

    /**
     * Same instance as getSdk; both trigger the same one-time setup.
     */
    @JvmStatic
    fun router(): ARouter = sdkLazy.value

    /**
     * Runs once, guarded by the default synchronized lazy. The route tables are registered and ARouter
     * initialised before error logging, and getSdk returns the ARouter instance.
     */
    private val sdkLazy = lazy {
        RouteTables.register()
        ARouter.init(getApplication())
        LogDispatcher.info(TAG, "preInit: ARouter init finish.")

        initErrorLogging(getApplication())
        // The lazy value, and so every getSdk/router result, is the ARouter singleton.
        ARouter.getInstance()
    }

    private fun initErrorLogging(application: Application) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
        // Both preference flags default to false, so with missing keys no reporter is started.
        if (sharedPreferences.getBoolean("errorLogReportMode", false)) {
            ErrorReporter
                .create(application)
                .start()
            // Running-log recording needs all three: errorLogReportMode on, a reportable build and
            // runningLogRecordMode on.
            if (BuildUtils.isReportable(application)) {
                DataInitializer.initialize(application)

                if (sharedPreferences.getBoolean("runningLogRecordMode", false)) {
                    //开启运行日志记录
                    DataInitializer.startRunningLogRecord(application)
                }
            }
        }
    }
}
