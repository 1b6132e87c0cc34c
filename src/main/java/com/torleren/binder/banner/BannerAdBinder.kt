/*
 * Extends AdAwareBannerBinder so that each bound banner page shows or hides its title view.
 * Whether the flash has a video_cover decides which flag of showItemTitle is checked. When the
 * title is shown, its text comes from the flash.
 */
package com.torleren.binder.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.bingoogolapple.bgabanner.BGABanner
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.component_list.R
import com.torleren.util.kotlin.DateFormatter
import com.torleren.widget.video.BannerVideoView

/**
 * Banner controller of flash items and ads: a flash page shows its title by [showItemTitle]
 * (flag 1 for items with a video cover, flag 2 for the others).
 */
open class BannerAdBinder(
    activity: Activity,
    rootView: View,
    vpBanner: BGABanner,
    flVideo: ViewGroup,
    vvBannerVideo: BannerVideoView,
    private val showItemTitle: Int,
    onClickLis: (View, Flash) -> Unit,
    onAdDislikeLis: (IdViewAd) -> Unit,
) : AdAwareBannerBinder(activity, rootView, vpBanner, flVideo, vvBannerVideo, onClickLis, onAdDislikeLis) {

    override fun onBannerItemBound(banner: BGABanner, itemView: View, flash: Flash?, position: Int) {
        // A null flash or an empty video_cover counts as no video cover, so flag 2 decides.
        val showTitle = if (flash?.video_cover.isNullOrEmpty()) {
            DateFormatter.hasFlag(showItemTitle, 2)
        } else {
            DateFormatter.hasFlag(showItemTitle, 1)
        }
        // Found as nullable, so a page layout without tv_title is skipped.
        itemView.findViewById<TextView?>(R.id.tv_title)?.apply {
            visibility = if (showTitle) View.VISIBLE else View.GONE
            // Text is set only when shown, so a hidden title keeps whatever text it had.
            if (showTitle) {
                text = flash?.title
            }
        }
    }
}
