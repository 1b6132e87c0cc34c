/*
 * Binds a list of Flash models to a video-capable banner. It hands the views to the
 * VideoBannerBinder base with the banner play-URL transform. On attach it gives the pager one
 * title per model. Its item binder fills each page, passes clicks to onClickLis and shows or hides
 * the page's title depending on whether the item has a video.
 */
package com.torleren.binder.banner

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
import pager.setPageTitles

class FlashBannerController(
    rootView: View, vpBanner: BGABanner,
    flVideo: ViewGroup, vvBannerVideo: BannerVideoView,
    private val showItemTitle: Int,
    private val onClickLis: (View, Flash) -> Unit
) : VideoBannerBinder<Flash>(rootView, vpBanner, flVideo, vvBannerVideo, PlayUrlTransform.BANNER) {

    override fun getLayoutId(): Int = R.layout.item_common_banner_item

    override fun onAttachPager(vp: ViewPager, models: List<Flash>) {
        // The base attach runs first. Titles are then added in model order, so title i belongs to
        // page i.
        super.onAttachPager(vp, models)
        val titles = ArrayList<String>(models.size)
        models.forEach {
            // A null title becomes an empty string, so the title list is always as long as the
            // model list.
            titles.add(it.title.orEmpty())
        }
        vp.setPageTitles(titles)
    }

    override fun createAdapter(): BannerItemBinder =
        object : BannerItemBinder(onClickLis) {

            override fun fillBannerItem(
                banner: cn.bingoogolapple.bgabanner.BGABanner,
                itemView: View,
                model: Flash?,
                position: Int
            ) {
                super.fillBannerItem(banner, itemView, model, position)
                showCurrentItem()
                // 标题处理
                val hasVideo = model != null && !model.video_cover.isNullOrEmpty()
                // hasFlag is checked with 1 for video items and 2 for all other items, so
                // showItemTitle controls the two kinds of item separately.
                val showTitle =
                    if (hasVideo) DateFormatter.hasFlag(showItemTitle, 1) else DateFormatter.hasFlag(showItemTitle, 2)
                itemView.findViewById<TextView>(R.id.tv_title).run {
                    visibility = if (showTitle) View.VISIBLE else View.GONE
                    // Text is written only when the title is shown; a hidden title keeps whatever
                    // text it had before.
                    if (showTitle) {
                        text = model?.title
                    }
                }
            }
        }
}
