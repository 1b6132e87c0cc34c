/*
 * Connection kinds produced by NetworkTypeResolver, with short display labels from toString.
 */
package com.torleren.lib_ad

enum class NetworkType {
    /**
     * 未知
     */
    UNKNOWN,

    /**
     * Wi-Fi网络
     */
    WIFI,

    /**
     * 2G网络
     */
    CELLULAR_2G,

    /**
     * 3G网络
     */
    CELLULAR_3G,

    /**
     * 4G网络
     */
    CELLULAR_4G,

    /**
     * 5G网络
     */
    CELLULAR_5G,

    /**
     * 以太网
     */
    ETHERNET;

    /**
     * UNKNOWN reaches the else branch and prints as "UNKNOWN".
     */
    override fun toString(): String = when (this) {
        WIFI -> "Wi-Fi"
        CELLULAR_2G -> "2G"
        CELLULAR_3G -> "3G"
        CELLULAR_4G -> "4G"
        CELLULAR_5G -> "5G"
        ETHERNET -> "Ethernet"
        else -> "UNKNOWN"
    }
}
