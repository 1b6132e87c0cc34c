/*
 * Bundles a video's detail info, a play string and an ad into one parcelable value that acts as
 * both a base video detail and an ad-video provider, passing the detail properties through to
 * info.
 */
package com.torleren.bean.video

import android.os.Parcelable

import com.torleren.bean.main.Flash

import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoAndDownloadInfo(
    var info: VideoDetailInfo? = null,
    var play: String? = null,
    val ad: Ad? = null
) : BaseVideoDetailInfo, AdVideoProvider, Parcelable {
    override var id: Int
        get() = info?.id ?: 0
        set(value) {
            // The assignment is dropped when info is null, so id still reads 0 afterwards.
            info?.id = value
        }

    override val title: String?
        get() = info?.title

    override val summary: String?
        get() = info?.summary

    override val cover: String?
        get() = info?.cover

    override val url: String?
        get() = info?.url

    override val frontAd: Flash?
        get() = ad?.front_ad?.takeIf {
            !it.item_url.isNullOrEmpty()
        }?.let {
            // item_url goes into imge_url for type "image" and into video_cover for "video"; any
            // other type leaves both null.
            Flash(0, null, null,
                imge_url = it.item_url.takeIf { _ -> it.type == "image" },
                page = it.jump_url,
                video_cover = it.item_url.takeIf { _ -> it.type == "video" })
        }
}
