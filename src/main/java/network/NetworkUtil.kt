package network

import android.content.Context

/**
 * 网络工具
 */
object NetworkUtil {

    /** 是否连接WiFi */
    @JvmStatic
    fun isWifiConnected(context: Context): Boolean = NetworkChecker.isWifi(context)
}
