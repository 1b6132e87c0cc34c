/*
 * Binds ad-style banner pages on top of FlashBannerBinder. It supplies the ad item layout and, for
 * each Flash, fills the cover image and decides whether the title row is shown.
 */
package com.torleren.binder.banner2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.bingoogolapple.bgabanner.BGABanner
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.component_list.R
import com.torleren.util.kotlin.DateFormatter
import com.torleren.viewModel.setImageUrlOrRes
import com.torleren.widget.video.BannerVideoView

class AdBannerBinder(
    activity: Activity,
    rootView: View,
    vpBanner: BGABanner,
    flVideo: ViewGroup,
    vvBannerVideo: BannerVideoView,
    private val showItemTitle: Int,
    onClickLis: (View, Flash) -> Unit,
    onAdDislikeLis: (IdViewAd) -> Unit,
) :
    FlashBannerBinder(activity, rootView, vpBanner, flVideo, vvBannerVideo, onClickLis, onAdDislikeLis) {

    override fun getLayoutId(): Int = R.layout.item_common_banner_view_ad_item

    override fun bindFlash(banner: BGABanner, view: View, flash: Flash?, position: Int) {
        // Items with a non-empty video_cover test showItemTitle against MODE_ITEM_TITLE. All
        // others, including a null flash, test it against MODE_HEIGHT_DOT.
        val showTitle = DateFormatter.hasFlag(showItemTitle, if (!flash?.video_cover.isNullOrEmpty()) BannerBinder.MODE_ITEM_TITLE else BannerBinder.MODE_HEIGHT_DOT)
        view.findViewById<ImageView>(R.id.iv_cover).setImageUrlOrRes(flash?.imge_url, R.drawable.video_detail_recommend)
        view.findViewById<TextView>(R.id.tv_title).apply {
            visibility = if (showTitle) View.VISIBLE else View.GONE
            // Text is written only while the title is visible, so a hidden title keeps whatever
            // text it held before.
            if (showTitle) {
                text = flash?.title
            }
        }
    }
}
