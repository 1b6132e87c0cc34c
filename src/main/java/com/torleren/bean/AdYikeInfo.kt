package com.torleren.bean

/**
 * 易客（Yike）原生广告应答：[admnative] 中 assets 依次为标题(0)、图片(1)、描述数据(2)，
 * link 为落地页/deeplink 与各类上报地址，imptrackers 为曝光上报地址。
 */
data class AdYikeInfo(
    val admnative: AdmNative? = null,
) {
    data class AdmNative(
        val assets: List<Asset>? = null,
        val link: Link? = null,
        val imptrackers: Array<String?>? = null,
    )

    data class Asset(
        val id: Int = 0,
        val title: Title? = null,
        val img: Img? = null,
        val data: Data? = null,
    )

    data class Title(val text: String? = null)

    data class Img(val url: String? = null, val w: Int = 0, val h: Int = 0)

    data class Data(val value: String? = null)

    data class Link(
        val url: String? = null,
        val deeplink: String? = null,
        val clicktrackers: Array<String?>? = null,
        val downloadtrackers: DownloadTrackers? = null,
    )

    data class DownloadTrackers(
        val startdownload: Array<String?>? = null,
        val finishdownload: Array<String?>? = null,
        val startinstall: Array<String?>? = null,
        val finishinstall: Array<String?>? = null,
    )
}
