/*
 * Drives the video-capable banner for Flash items. It attaches the pager together with the items'
 * titles and builds an item binder that fills each page, including whether the page's title is
 * shown. Clicks reach onClickListener through BannerItemBinder, and the BANNER transform is handed
 * to VideoBannerBinder2.
 */
package com.torleren.binder.banner2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.torleren.bean.main.Flash
import com.torleren.component_list.R
import com.torleren.util.kotlin.DateFormatter
import com.torleren.util.videoDownloadHelp.PlayUrlTransform
import cn.bingoogolapple.bgabanner.BGABanner
import com.torleren.widget.video.BannerVideoView
import pager.PagerTitleHelper

class CommonBannerBinder(rootView: View,
                         vpBanner: BGABanner,
                         flVideo: ViewGroup,
                         vvBannerVideo: BannerVideoView,
                         private val showItemTitle: Int,
                         private val onClickListener: (View, Flash) -> Unit) :
    VideoBannerBinder2<Flash>(rootView, vpBanner, flVideo, vvBannerVideo, PlayUrlTransform.BANNER) {

    override fun getLayoutId(): Int = R.layout.item_common_banner_item

    override fun onAttachPager(pager: ViewPager, list: MutableList<Flash>) {
        super.onAttachPager(pager, list)
        // Titles are passed in list order, one per item, and a null title becomes an empty string.
        PagerTitleHelper.setTitles(pager, list.map { it.title.orEmpty() })
    }

    override fun createAdapter(): BannerItemBinder = object : BannerItemBinder(onClickListener) {
        override fun fillBannerItem(banner: cn.bingoogolapple.bgabanner.BGABanner, view: View, flash: Flash?, position: Int) {
            super.fillBannerItem(banner, view, flash, position)
            // This runs on every item fill, after the base fill has bound the page.
            showCurrentItem()

            //有视频封面与没有视频封面的item分别按各自的标记决定是否显示标题
            val showTitle = DateFormatter.hasFlag(showItemTitle, if (!flash?.video_cover.isNullOrEmpty()) BannerBinder.MODE_ITEM_TITLE else BannerBinder.MODE_HEIGHT_DOT)
            view.findViewById<TextView>(R.id.tv_title).apply {
                visibility = if (showTitle) View.VISIBLE else View.GONE
                // Text is set only while the title is shown, so a hidden title keeps its earlier
                // text.
                if (showTitle) {
                    text = flash?.title
                }
            }
        }
    }

}
