/*
 * Extends the video banner controller so that its pages can mix Flash entries and view ads. The
 * adapter it builds fills Flash pages through a BannerItemBinder and then calls onBannerItemBound.
 * It puts each ad into the page's ad container and gives the ad a dislike callback. ViewPager
 * titles are rebuilt on every attach. playItem gives video ads a time-over callback that restarts
 * the carousel.
 */
package com.torleren.binder.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.ViewAd
import com.torleren.bean.main.Flash
import com.torleren.component_list.R
import com.torleren.util.videoDownloadHelp.PlayUrlTransform
import com.torleren.widget.video.BannerVideoView
import pager.setPageTitles

/**
 * 有视频超时摧动自动播放广告的轮播图
 *
 * can auto push to next`banner` item when video ad play complete.
 *
 */
abstract class AdAwareBannerBinder(
    protected val activity: Activity,
    rootView: View,
    vpBanner: BGABanner,
    private val flVideo: ViewGroup,
    vvBannerVideo: BannerVideoView,

    private val onClickLis: (View, Flash) -> Unit,
    onAdDislikeLis: (IdViewAd) -> Unit
) : VideoBannerBinder<IdGetter>(
    rootView,
    vpBanner,
    flVideo,
    vvBannerVideo,
    PlayUrlTransform.fromTransforms(PlayUrlTransform.BANNER, PlayUrlTransform.INVALID)
) {
    /**
     * Adapts the dislike callback, which is typed to ViewAd, to the IdViewAd listener by casting.
     */
    private val doOnAdDislike = { viewAd: ViewAd -> onAdDislikeLis(viewAd as IdViewAd) }

    override fun createAdapter(): BGABanner.Adapter<*, *> {

        // One BannerItemBinder is reused for every Flash page of this adapter. Its override calls
        // super first, so the cover, badge, tag and click handling are already set when
        // onBannerItemBound runs.
        val itemBinder = object : BannerItemBinder(onClickLis) {
            override fun fillBannerItem(
                banner: BGABanner,
                itemView: View,
                flash: Flash?,
                position: Int
            ) {
                super.fillBannerItem(banner, itemView, flash, position)
                onBannerItemBound(banner, itemView, flash, position)
            }
        }

        return BGABanner.Adapter<View, IdGetter> { banner, itemView, idGetter, position ->

            // 先清空广告容器
            val fl_ad = itemView.findViewById<ViewGroup>(R.id.fl_ad)
            // Pages are recycled, so the ad container is emptied first, and an ad view added by an
            // earlier binding never stays attached to this page.
            fl_ad.removeAllViews()

            // An IdGetter that is neither a Flash nor a ViewAd gets no visibility changes, so the
            // page keeps whatever state it had before.
            when (idGetter) {
                is Flash -> {
                    itemView.findViewById<View>(R.id.include_banner).visibility = View.VISIBLE
                    itemBinder.fillBannerItem(banner, itemView, idGetter, position)
                    fl_ad.visibility = View.GONE
                }
                is ViewAd -> {
                    itemView.findViewById<View>(R.id.include_banner).visibility = View.GONE
                    idGetter.addToParent(fl_ad)
                    idGetter.setDislikeListener(activity, doOnAdDislike)
                    fl_ad.visibility = View.VISIBLE
                }
            }
        }
    }

    abstract fun onBannerItemBound(
            banner: BGABanner,
            itemView: View,
            flash: Flash?,
            position: Int
    )

    override fun getLayoutId(): Int = R.layout.item_common_banner_view_ad_item

    override fun onAttachPager(pager: ViewPager, list: List<IdGetter>) {
        super.onAttachPager(pager, list)

        // 为ViewPager设置新的标题列表
        mutableListOf<String>().apply {
            list.forEach {
                // Titles stay index-aligned with the list: each non-Flash entry adds an empty
                // string, and a null Flash title also becomes empty. For example, [Flash titled
                // "A", ad] gives ["A", ""].
                add(if (it is Flash) it.title.orEmpty() else "")
            }
        }.let {
            pager.setPageTitles(it)
        }
    }

    /**
     * Returns whether playback was attempted. Flash pages use the inherited video logic, ad pages
     * register a time-over listener, and any other entry returns false.
     */
    override fun playItem(flash: IdGetter, bannerItem: View): Boolean {

        var tryPlay = false
        if (flash is Flash) {
            // banner
            tryPlay = super.playItem(flash, bannerItem)
        } else if (flash is ViewAd) {
            // 视频广告
            tryPlay = flash.setAutoPlayableAdTimeOverListener {
                // When the ad reports that its time is over, the interval is 500 ms for the
                // restart call and is then set back to 3000 ms for later pages.
                banner.setAutoPlayInterval(500)
                banner.startAutoPlay()
                banner.setAutoPlayInterval(3 * 1000)
            }

            if (tryPlay) {
                flVideo.visibility = View.VISIBLE

                // 暂停banner的轮询，等待广告播放结束进行轮询
                banner.post { banner.stopAutoPlay() }
            }

        }

        return tryPlay
    }
}
