package config

import android.content.Context
import android.content.pm.PackageManager

/**
 * Build settings that the libraries read, taken from the manifest's application meta-data
 * (the build writes them there). Until [install] runs every setting is at its default.
 */
object AppBuildConfig {

    /** manifest meta-data: whether analytics SDKs may collect and send data in this build */
    private const val META_ANALYTICS_ENABLED = "ANALYTICS_ENABLED"

    /** Off unless the build turns it on. */
    @JvmStatic
    var analyticsEnabled: Boolean = false
        private set

    @JvmStatic
    fun install(context: Context) {
        val metaData = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        analyticsEnabled = metaData?.getBoolean(META_ANALYTICS_ENABLED, false) ?: false
    }
}
