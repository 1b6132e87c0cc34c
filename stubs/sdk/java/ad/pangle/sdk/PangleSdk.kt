// Stand-in for the Pangle (ByteDance) app-log SDK (not served by any registry): keeps the settings
// it is given and the page it was last resumed on; sends nothing.
package ad.pangle.sdk

import android.app.Activity
import android.content.Context

object PangleSdk {
    @JvmStatic
    var isDebug: Boolean = false

    var appId: String? = null
        private set
    var appVersion: String? = null
        private set
    var channel: String? = null
        private set
    var initialized: Boolean = false
        private set
    var resumedActivity: String? = null
        private set

    @JvmStatic
    fun setAppId(context: Context, appId: String) {
        this.appId = appId
    }

    @JvmStatic
    fun setAppVersion(context: Context, version: String?) {
        this.appVersion = version
    }

    @JvmStatic
    fun setChannel(context: Context, channel: String) {
        this.channel = channel
    }

    @JvmStatic
    fun initialize(context: Context) {
        initialized = appId != null
    }

    /** The H5 pages of [webView] would report through the SDK; the stand-in only counts the bindings. */
    var boundWebViews: Int = 0
        private set

    @JvmStatic
    fun bindWebView(webView: android.webkit.WebView, context: Context) {
        boundWebViews++
    }

    @JvmStatic
    fun onResume(activity: Activity) {
        resumedActivity = activity.javaClass.name
    }

    @JvmStatic
    fun onPause(activity: Activity) {
        if (resumedActivity == activity.javaClass.name) resumedActivity = null
    }
}
