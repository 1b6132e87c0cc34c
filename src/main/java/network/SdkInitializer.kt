package network

import android.content.Context

/**
 * 网络相关 SDK 的初始化入口，由渠道的 NetworkFlavors.init 调用；记录应用 Context 供之后使用。
 */
class SdkInitializer {
    companion object {
        @Volatile
        var appContext: Context? = null
            private set

        fun start(context: Context) {
            appContext = context.applicationContext
        }
    }
}
