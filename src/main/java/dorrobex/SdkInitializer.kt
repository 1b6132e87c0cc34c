package dorrobex

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Keeps the Polyv SDK account (app id, secret and account user id, set once at app start from the
 * flavour's SDK keys) and the current viewer (set from the logged-in user before chat login).
 */
object SdkInitializer {

    var appId: String = ""
        private set
    var appSecret: String = ""
        private set

    /** Polyv account user id. */
    @JvmStatic
    var userId: String = ""
        private set

    private var appContext: Context? = null
    private var deviceId: (Context) -> String = { "" }

    private var viewerUid: Int = 0
    private var viewerMid: Int = 0
    private var viewerName: String? = null
    var viewerAvatar: String? = null
        private set

    /** The channel the SDK was last initialised for. */
    var channel: String? = null
        private set

    /** Application start: stores the account keys and the device id source. */
    fun init(context: Context, appId: String, appSecret: String, userId: String, deviceId: (Context) -> String) {
        appContext = context.applicationContext
        this.appId = appId
        this.appSecret = appSecret
        this.userId = userId
        this.deviceId = deviceId
    }

    /** Fails fast when used before [init] ran at application start. */
    fun ensureInitialized() {
        checkNotNull(appContext) { "SdkInitializer.init must run at application start" }
    }

    /**
     * Prepares the SDK for a channel and then runs [onSuccess] later on the main thread (as the SDK's
     * own verification answers), never inside the caller's fragment transaction.
     */
    @JvmOverloads
    fun initialize(account: String?, onSuccess: () -> Unit = {}) {
        channel = account
        Handler(Looper.getMainLooper()).post(onSuccess)
    }

    /** The viewer shown in chat; uid 0 means no logged-in user. */
    fun setUserInfo(uid: Int, mid: Int, name: String?, avatar: String?) {
        viewerUid = uid
        viewerMid = mid
        viewerName = name
        viewerAvatar = avatar
    }

    /**
     * Viewer id sent to chat and player: "<uid>_mid<mid>" for a logged-in user (the chat room reads
     * the mid back after "_mid"), else a guest id from the device.
     */
    @JvmStatic
    fun getViewerId(): String =
        if (viewerUid > 0) "${viewerUid}_mid$viewerMid"
        else "guest_" + (appContext?.let(deviceId) ?: "")

    fun getNickName(): String = viewerName?.takeIf { it.isNotBlank() } ?: "游客"

    /** Custom player parameter "params2": the viewer's mid. */
    fun getParams2(): String = viewerMid.toString()
}
