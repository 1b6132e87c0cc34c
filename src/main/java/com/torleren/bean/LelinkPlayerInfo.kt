/*
 * Wraps the hpplay SDK player info object. The type, url, loopMode and startPosition properties
 * read and write straight through to a single SDK instance that this object owns, so the wrapper
 * keeps no copies of these values. Service info is converted in both directions: a read wraps the
 * SDK value in a new LelinkServiceInfo, and a write unwraps its lelink field. The MediaType IntDef
 * restricts type to the three companion constants.
 */
package com.torleren.bean

import androidx.annotation.IntDef

class LelinkPlayerInfo {

    @MediaType
    var type: Int
        get() = lelinkPlayerInfo.type
        set(@MediaType value) {
            lelinkPlayerInfo.type = value
        }

    var url: String?
        get() = lelinkPlayerInfo.url
        set(value) {
            lelinkPlayerInfo.url = value
        }

    var loopMode: Int
        get() = lelinkPlayerInfo.loopMode
        set(value) {
            lelinkPlayerInfo.loopMode = value
        }

    /**
     * Created once for each wrapper, and every forwarding property reads and writes this instance.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal val lelinkPlayerInfo: com.hpplay.sdk.source.api.LelinkPlayerInfo = com.hpplay.sdk.source.api.LelinkPlayerInfo()

    var startPosition: Int
        get() = lelinkPlayerInfo.startPosition
        set(value) {
            lelinkPlayerInfo.startPosition = value
        }

    /**
     * Each read builds a fresh wrapper around whatever service info the SDK object holds at that
     * moment.
     */
    var lelinkServiceInfo: LelinkServiceInfo
        get() = LelinkServiceInfo(lelinkPlayerInfo.lelinkServiceInfo)
        set(value) {
            lelinkPlayerInfo.lelinkServiceInfo = value.lelink
        }

    companion object {
        const val TYPE_AUDIO = 101
        const val TYPE_VIDEO = 102
        const val TYPE_IMAGE = 103
    }

    /**
     * RUNTIME retention keeps this annotation visible to reflection as well as to lint.
     */
    @IntDef(TYPE_AUDIO, TYPE_VIDEO, TYPE_IMAGE)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class MediaType

    override fun toString(): String {
        return "LelinkPlayerInfo(lelinkPlayerInfo=$lelinkPlayerInfo, type=$type, url='$url', loopMode=$loopMode, startPosition=$startPosition)"
    }


}
