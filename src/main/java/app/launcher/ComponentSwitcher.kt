/*
 * Switches this app's DLNA service components between enabled and disabled through PackageManager,
 * depending on whether an SDK key is set. The key check runs only once and its answer is cached.
 * Later key changes in the same process are therefore not seen.
 */
package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.torleren.services.MediaServiceManager
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.checkFlag

/**
 * 组件状态切换器
 */
object ComponentSwitcher {

    private object SdkKeyPresenceCheck : () -> Boolean {
        override fun invoke(): Boolean = ProductFlavorsProxy.appSdkKeySet.leCast != null
    }

    private val sdkKeyPresent: Lazy<Boolean> = lazy(SdkKeyPresenceCheck)
    val isSdkKeyPresent: Boolean
        get() = sdkKeyPresent.value

    fun applyComponentState(context: Context) {

        val serviceNames = MediaServiceManager.dlnaServices
        val componentNames = serviceNames.map { ComponentName(context.packageName, it) }
        val pm = context.packageManager
        // 按 SDK Key 是否存在来启用或禁用这些组件
        componentNames.filter { checkFlag(pm.getComponentEnabledSetting(it), PackageManager.COMPONENT_ENABLED_STATE_DISABLED) == isSdkKeyPresent }.forEach {
            pm.setComponentEnabledSetting(
                it,
                (if (isSdkKeyPresent) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED), PackageManager.DONT_KILL_APP
            )
        }
    }
}
