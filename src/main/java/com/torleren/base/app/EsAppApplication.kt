/*
 * Application subclass that publishes itself through a static accessor as soon as its base context
 * is attached, then sets up app-wide services in onCreate. Refresh defaults and the video SDK are
 * set up in every process, while the two activity lifecycle trackers are registered only in the
 * main process. It also installs an error-report provider that formats device, OS and build
 * details, plus the current user id, into one text block whenever a report asks for it.
 */
package com.torleren.base.app

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.torleren.base.app.AppConstants.BUILD_DATE_KEY
import com.torleren.base.app.AppConstants.VCS_COMMIT_ID_KEY
import com.torleren.component_list.RefreshDefaults
import com.torleren.util.BuildUtils
import com.torleren.util.DeviceIdUtils
import com.torleren.util.ErrorReporter
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.DateFormatter
import dorrobex.SdkInitializer

class EsAppApplication : EsApplication() {

    companion object {
        val instance: EsAppApplication?
            get() = appInstance
        private var appInstance: EsAppApplication? = null
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Assigned here rather than in onCreate so instance is already non-null for code that runs
        // before onCreate; until this point it returns null.
        appInstance = this
    }

    override fun onCreate() {
        super.onCreate()
        RefreshDefaults().registerDefaults()

        // Other processes of the app skip these callbacks, so the trackers only observe activities
        // of the main process.
        if (BuildUtils.isMainProcess(this)) {
            registerActivityLifecycleCallbacks(AwakenLifecycleTracker)
            registerActivityLifecycleCallbacks(AudioFloatPointLifecycle.INSTANCE)
        }

        // The SDK keys depend on the product flavor; DeviceIdUtils::id is passed as a function
        // reference, so the id is read whenever the SDK calls it rather than once here.
        val sdkKeys = ProductFlavorsProxy.appSdkKeySet.polyv
        SdkInitializer.init(this,
            sdkKeys.appId,
            sdkKeys.secret,
            sdkKeys.userId,
            DeviceIdUtils::id)

        // 设置全局错误信息提供
        ErrorReporter.reporter.setInfoProvider { context ->
            val packageInfo = context.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            // 应用元数据
            val applicationInfo = packageInfo.applicationInfo
            // metaData can be null, hence the safe calls below; a null bundle or a missing key
            // prints as "null" in the report.
            val metaData = applicationInfo.metaData
            """
                |硬件制造商: ${Build.MANUFACTURER}
                |品牌：${Build.BRAND}
                |型号: ${Build.MODEL}
                |硬件修订版本号: ${Build.ID}
                |OS 版本: ${Build.VERSION.RELEASE}
                |OS SDK 版本: ${Build.VERSION.SDK_INT}
                |OS 编译日期: ${DateFormatter.format(Build.TIME, "yy-MM-dd_HH:mm")}
                |OS 安全补丁级别: ${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Build.VERSION.SECURITY_PATCH else "-"}
                |应用版本号: 9.5.8
                |VCS commit 号: 213463
                |VCS commit id: ${metaData?.getString(VCS_COMMIT_ID_KEY)}
                |Uid: ${AppServiceLocator.userHolder.currentUser?.uid ?: -1}
                |应用编译时间: ${metaData?.getString(BUILD_DATE_KEY)}
                |编译变体: qq
                |编译类型：release
                |渠道号: ${ProductFlavorsProxy.channelName}
                """.trimMargin()
        }
    }

}
