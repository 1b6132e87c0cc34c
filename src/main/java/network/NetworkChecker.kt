/*
 * Decides whether playback may start on the current connection: Wi-Fi always allows it, and
 * otherwise the mobile-network switch read through PlaybackSettings decides. The static checks all
 * read the active network's capabilities, so each one answers false when there is no connectivity
 * service, no active network or no capabilities.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import settings.PlaybackSettings

/**
 * 网络状态检查：当前网络下是否允许播放（WiFi，或设置中允许移动网络播放）
 */
class NetworkChecker(private val context: Context) {

    /** 设置中是否允许移动网络播放 */
    fun isMobilePlayAllowed(): Boolean = PlaybackSettings(context).isMobileNetworkPlayEnabled()

    /** 当前网络下允许播放：WiFi，或允许移动网络播放 */
    fun isAllowed(): Boolean = isWifi(context) || isMobilePlayAllowed()

    /** 当前网络可以直接播放，无需确认 */
    val isNetworkAvailable: Boolean get() = isAllowed()

    companion object {

        private fun capabilities(context: Context): NetworkCapabilities? {
            // A service that is missing or is not a ConnectivityManager gives null instead of
            // throwing, so every check then answers false.
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
            val network = cm.activeNetwork ?: return null
            return cm.getNetworkCapabilities(network)
        }

        /** 是否有可用网络连接 */
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean =
            capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

        /** 是否连接WiFi */
        @JvmStatic
        fun isWifi(context: Context): Boolean =
            capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

        /** 是否使用移动网络 */
        @JvmStatic
        fun isMobile(context: Context): Boolean =
            capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
    }
}
