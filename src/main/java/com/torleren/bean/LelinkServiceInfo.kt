/*
 * A Parcelable wrapper around the hpplay SDK's browse service info. It reads the ip, name, types
 * and online state from the wrapped object on every access.
 */
package com.torleren.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LelinkServiceInfo internal constructor(
    internal val lelink: com.hpplay.sdk.source.browse.api.LelinkServiceInfo
) : Parcelable {

    companion object {
        /**
         * IM
         */
        const val TYPE_IM = "IM"

        /**
         * DLNA
         */
        const val TYPE_DLNA = "DLNA"

        /**
         * Lelink
         */
        const val TYPE_Lelink = "Lelink"
    }

    val ip: String get() = lelink.ip
    val name: String get() = lelink.name
    val types: String get() = lelink.types
    /**
     * Asks the SDK object on every call, so the result is never cached.
     */
    fun isOnLine(): Boolean = lelink.isOnLine()
}
