/*
 * Contract for media to cast over DLNA: its media type, a URL resolved with a Context, and offline
 * status.
 */
package com.torleren.bean

import android.content.Context

interface DlnaPlayInfo {

    @LelinkPlayerInfo.MediaType
    val mediaType: Int

    suspend fun getUrl(context: Context): String?

    suspend fun isLocalOffline(): Boolean?
}
