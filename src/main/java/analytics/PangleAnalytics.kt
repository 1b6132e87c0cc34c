/*
 * Connects the Pangle SDK to the analytics lifecycle. onInit only records the app id. onWorkerInit
 * uses that id to start PangleCore and to configure and initialize PangleSdk. The resume and pause
 * hooks do nothing while the id is null, so onInit has to run first. onAppStart calls
 * PangleCore.start without checking the id.
 */
package analytics

import android.app.Activity
import android.app.Application
import analytics.dispatch.AnalyticsListener
import com.torleren.util.AppSdkKeySet
import ad.pangle.sdk.PangleCore
import ad.pangle.sdk.PangleSdk

object PangleAnalytics : AnalyticsListener() {

    @JvmField
    var appId: String? = null

    override fun onInit(application: Application, appSdkKeySet: AppSdkKeySet, channel: String, restricted: Boolean) {
        appId = appSdkKeySet.ire
    }

    override fun onWorkerInit(application: Application, channel: String, restricted: Boolean) {
        // The shadowing local gives the block a non-null id; if none was recorded, neither
        // PangleCore nor PangleSdk is initialized.
        val appId = appId ?: return
        PangleCore.init(application, appId, channel)
        PangleSdk.apply {
            isDebug = false
            setAppId(application, appId)
            setAppVersion(application, application.packageManager.getPackageInfo(application.packageName, 0).versionName);
            setChannel(application, channel)
            initialize(application)
        }
    }

    override fun onActivityResume(activity: Activity, pageName: String?) {
        if (appId == null) {
            return
        }
        PangleSdk.onResume(activity)
    }

    override fun onActivityPause(activity: Activity, pageName: String?) {
        if (appId == null) {
            return
        }
        PangleSdk.onPause(activity)
    }

    override fun onAppStart(application: Application, channel: String, restricted: Boolean) {
        PangleCore.start()
    }
}
