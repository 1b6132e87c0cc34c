// Stand-in for the Pangle (ByteDance) SDK core (not served by any registry): records the app id and
// channel it was started with; loads nothing and sends nothing.
package ad.pangle.sdk

import android.content.Context

object PangleCore {
    @Volatile
    var appId: String? = null
        private set

    @Volatile
    var channel: String? = null
        private set

    @Volatile
    var started: Boolean = false
        private set

    @JvmStatic
    fun init(context: Context, appId: String, channel: String) {
        this.appId = appId
        this.channel = channel
    }

    /** Starting before [init] does nothing. */
    @JvmStatic
    fun start() {
        started = appId != null
    }
}
