package dorrobex

import android.content.Context

/**
 * 直播（保利威视）SDK 的账号配置：应用启动时给出 appId / appSecret / userId，进入直播间时按频道初始化，
 * 聊天室登录使用这里记录的观众信息。
 */
object SdkInitializer {
    const val TAG = "SdkInitializer"

    @Volatile
    var appId: String = ""
        private set

    @Volatile
    var appSecret: String = ""
        private set

    @Volatile
    @get:JvmName("userIdValue")
    var userId: String = ""
        private set

    private var deviceIdProvider: ((Context) -> String)? = null
    private var appContext: Context? = null

    /** 当前初始化的频道（账号）；为 null 时尚未初始化 */
    @Volatile
    var currentChannel: String? = null
        private set

    private var viewerUid: Int = 0
    private var viewerMid: Int = 0
    private var nickName: String? = null
    private var avatar: String? = null

    @JvmStatic
    fun init(context: Context, appId: String, appSecret: String, userId: String, deviceId: (Context) -> String) {
        appContext = context.applicationContext ?: context
        this.appId = appId
        this.appSecret = appSecret
        this.userId = userId
        deviceIdProvider = deviceId
    }

    fun userId(): String = userId

    /** 观众 id：登录用户的 uid，未登录时用设备 id */
    @JvmStatic
    fun getUserId(): String =
        if (viewerUid > 0) viewerUid.toString()
        else appContext?.let { deviceIdProvider?.invoke(it) } ?: userId

    fun getViewerId(): String = getUserId()

    @JvmStatic
    fun getNickName(): String = nickName ?: "viewer_${getUserId()}"

    /** 登录用户的信息，未登录时 uid 与 mid 为 0 */
    @JvmStatic
    fun setUserInfo(uid: Int, mid: Int, name: String?, avatarUrl: String?) {
        viewerUid = uid
        viewerMid = mid
        nickName = name
        avatar = avatarUrl
    }

    /** 播放附加参数：观众昵称 */
    fun getParams2(): String = getNickName()

    fun extraParams(): String = getParams2()

    fun initialize(context: Context) {
        if (appContext == null) appContext = context.applicationContext ?: context
    }

    fun initialize(account: String) {
        currentChannel = account
    }

    fun initialize(account: String, onSuccess: () -> Unit) {
        initialize(account)
        onSuccess()
    }

    /** 按频道初始化后回调 [block] */
    fun init(channel: String, block: () -> Unit) = initialize(channel, block)

    fun runWhenReady(channel: String, block: () -> Unit) = initialize(channel, block)
}
