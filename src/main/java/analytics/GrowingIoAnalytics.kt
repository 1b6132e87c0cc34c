/*
 * Connects GrowingIO to the app's analytics dispatch. onInit starts the SDK with a configuration
 * built from the key set, the channel and the build's analytics flag. onAppStart turns data
 * collection on only when not restricted, and login and logout set or clear the GrowingIO user id.
 * In restricted mode collection is disabled at start and nothing here enables it again.
 */
package analytics

import android.app.Application
import analytics.dispatch.AnalyticsListener
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.collection.Configuration
import com.growingio.android.sdk.collection.GrowingIO
import com.torleren.bean.user.User
import com.torleren.util.AppSdkKeySet
import config.AppBuildConfig

object GrowingIoAnalytics : AnalyticsListener() {
    override fun onInit(application: Application, appSdkKeySet: AppSdkKeySet, channel: String, restricted: Boolean) {
        GrowingIO.startWithConfiguration(
            application,
            Configuration()
                .setDisabled(AppBuildConfig.analyticsEnabled.not()) // 是否禁用sdk，true表示禁用
                .setDebugMode(false) //是否开启debug模式，true表示开启
                .setTestMode(false) //是否开启测试模式，true表示开启
                .setProjectId(appSdkKeySet.growingIO.projectId) //项目id
                .setURLScheme(appSdkKeySet.growingIO.uRLScheme) //URl打开的唯一Scheme
                .setChannel(channel) //设置渠道
                .setReadClipBoardEnable(false)//是否读取剪贴板
                .apply {
                    // Applies only in restricted mode: data collection starts off, onAppStart
                    // skips re-enabling it, and Android ID and IMEI capture are switched off.
                    if (restricted) disableDataCollect().setAndroidIdEnable(false).setImeiEnable(false)
                })
    }

    override fun onWorkerInit(application: Application, channel: String, restricted: Boolean) {
    }

    override fun onAppStart(application: Application, channel: String, restricted: Boolean) {
        if (restricted.not()) {
            AbstractGrowingIO.getInstance().enableDataCollect() // 开启数据采集
        }
    }

    override fun onUserLogin(user: User) {
        // The uid is sent as its string form, for example 42 becomes "42".
        AbstractGrowingIO.getInstance().setUserId(user.uid.toString())
    }

    override fun onLogout() {
        AbstractGrowingIO.getInstance().clearUserId()
    }
}
