/*
 * Parcelable beans mirroring one bid from the ad server. AdYikeInfo holds the action code and the
 * native creative. The creative holds assets, a click link and impression tracker URLs. The link
 * holds click and download/install tracker URL lists.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 自有广告服务器(yike)返回的一条竞价广告。
 * [action] 决定点击后的去向：1 打开网页，2/4/5 下载应用(4 直接安装，5 直接提交下载)。
 */
@Parcelize
data class AdYikeInfo(
    val id: String? = null,
    val impid: String? = null,
    val action: Int = 0,
    val admnative: AdYikeNative? = null
) : Parcelable {

    /**
     * Example: action 2, 4 or 5 is a download ad; 1 is a web-view ad; 0, the default, and 3 are
     * neither.
     */
    fun isDownloadAd(): Boolean = action == ACTION_DOWNLOAD || action == ACTION_INSTALL || action == ACTION_DIRECT_DOWNLOAD

    fun isWebViewAd(): Boolean = action == ACTION_WEB_VIEW

    /**
     * These codes are the only action values the two helpers recognise.
     */
    companion object {
        const val ACTION_WEB_VIEW = 1
        const val ACTION_DOWNLOAD = 2
        const val ACTION_INSTALL = 4
        const val ACTION_DIRECT_DOWNLOAD = 5
    }
}

/** 原生广告素材：assets 依次为标题、图片、描述。 */
@Parcelize
data class AdYikeNative(
    val assets: List<AdYikeAsset>? = null,
    val link: AdYikeLink? = null,
    val imptrackers: Array<String?>? = null
) : Parcelable

/**
 * id is an int with default 0, and title, img and data are each nullable.
 */
@Parcelize
data class AdYikeAsset(
    val id: Int = 0,
    val title: AdYikeTitle? = null,
    val img: AdYikeImage? = null,
    val data: AdYikeData? = null
) : Parcelable

@Parcelize
data class AdYikeTitle(val text: String? = null) : Parcelable

@Parcelize
data class AdYikeImage(val url: String? = null, val w: Int = 0, val h: Int = 0) : Parcelable

@Parcelize
data class AdYikeData(val value: String? = null) : Parcelable

/** 点击去向及点击、下载、安装上报地址。 */
@Parcelize
data class AdYikeLink(
    val url: String? = null,
    val deeplink: String? = null,
    val clicktrackers: Array<String?>? = null,
    val downloadtrackers: AdYikeDownloadTrackers? = null
) : Parcelable

/**
 * Each stage has its own nullable list of report URLs.
 */
@Parcelize
data class AdYikeDownloadTrackers(
    val startdownload: Array<String?>? = null,
    val finishdownload: Array<String?>? = null,
    val startinstall: Array<String?>? = null,
    val finishinstall: Array<String?>? = null
) : Parcelable
