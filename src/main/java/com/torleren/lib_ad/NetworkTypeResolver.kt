/*
 * Classifies the current connection into a NetworkType. getNetworkType reads the active network
 * through NetworkCapabilities on Q and later, or the legacy NetworkInfo before Q, and for cellular
 * defers to getCellularType, which maps TelephonyManager radio constants to generation buckets. A
 * null context, missing network data or a lookup exception yields UNKNOWN.
 */
package com.torleren.lib_ad

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager

/**
 * Covers the deprecated networkType, activeNetworkInfo and type APIs used on older releases.
 */
@Suppress("DEPRECATION")
object NetworkTypeResolver {

    /**
     * 获取蜂窝网络类型
     */
    private fun getCellularType(context: Context): NetworkType {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager//获取移动运营商提供的服务，GSM等等对应的系统服务
        // On R and later the when result is returned from inside the try, so an exception from
        // dataNetworkType still reaches the catch and yields UNKNOWN; older releases fall through
        // to the deprecated networkType.
        val type = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return when (tm.dataNetworkType) {
                    TelephonyManager.NETWORK_TYPE_GSM,
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_EDGE -> NetworkType.CELLULAR_2G
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_B -> NetworkType.CELLULAR_3G
                    TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.CELLULAR_4G
                    TelephonyManager.NETWORK_TYPE_NR -> NetworkType.CELLULAR_5G
                    else -> NetworkType.UNKNOWN
                }
            }
            // This branch lists no NR value, so NR maps to UNKNOWN here; e.g. NETWORK_TYPE_LTE
            // gives CELLULAR_4G.
            when (tm.networkType) {
                TelephonyManager.NETWORK_TYPE_GSM,
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_EDGE -> NetworkType.CELLULAR_2G
                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_B -> NetworkType.CELLULAR_3G
                TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.CELLULAR_4G
                else -> NetworkType.UNKNOWN
            }
        } catch (ex: Exception) {
            NetworkType.UNKNOWN
        }
        return type
    }

    /**
     * 获取当前网络类型
     * @param context 上下文
     */
    fun getNetworkType(context: Context?): NetworkType {
        // A null context returns before any service lookup.
        context ?: return NetworkType.UNKNOWN
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = connectivityManager.activeNetwork ?: return NetworkType.UNKNOWN
            val info = connectivityManager.getNetworkCapabilities(network) ?: return NetworkType.UNKNOWN
            // Transports are checked in order Wi-Fi, cellular, ethernet, so a network reporting
            // both Wi-Fi and cellular is classed as WIFI.
            when {
                info.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->{
                    NetworkType.WIFI
                }
                info.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> { //移动网络
                    getCellularType(context)
                }
                info.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    NetworkType.ETHERNET
                }
                else -> NetworkType.UNKNOWN
            }
        } else {
            // Before Q, absent active network info gives UNKNOWN, and only TYPE_WIFI, TYPE_MOBILE
            // and TYPE_ETHERNET are recognised.
            val info = connectivityManager.activeNetworkInfo ?: return NetworkType.UNKNOWN
            when (info.type) {
                ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI //wifi网络
                ConnectivityManager.TYPE_MOBILE -> getCellularType(context) //移动网络
                ConnectivityManager.TYPE_ETHERNET -> NetworkType.ETHERNET
                else -> NetworkType.UNKNOWN
            }
        }
    }
}
