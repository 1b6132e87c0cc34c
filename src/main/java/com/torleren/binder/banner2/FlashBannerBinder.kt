/*
 * Banner controller for pages that hold either a Flash entry or a ViewAd. The adapter shows a
 * Flash in the included banner layout, filled by BannerItemBinder and then the subclass's
 * bindFlash. For an ad it hides that layout and mounts the ad view in fl_ad along with a dislike
 * listener. playItem passes Flash video to the superclass. For ads it hooks the ad's time-over
 * callback so auto-play resumes when the ad ends. Pager titles are set from Flash titles when the
 * pager attaches.
 */
package com.torleren.binder.banner2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.ViewAd
import com.torleren.bean.main.Flash
import com.torleren.component_list.R
import com.torleren.util.videoDownloadHelp.PlayUrlTransform
import com.torleren.widget.video.BannerVideoView
import pager.PagerTitleHelper

/**
 * Flash横幅绑定器
 * @param activity 上下文
 * @param rootView 根布局
 * @param vpBanner BGABanner
 * @param flVideo 视频容器
 * @param vvBannerVideo 视频
 * @param onClickLis 条目点击监听
 * @param onAdDislikeLis 广告关闭监听
 */
abstract class FlashBannerBinder(
    protected val activity: Activity,
    rootView: View,
    protected val vpBanner: BGABanner,
    flVideo: ViewGroup,
    vvBannerVideo: BannerVideoView,
    protected val onClickLis: (View, Flash) -> Unit,
    onAdDislikeLis: (IdViewAd) -> Unit,
) : VideoBannerBinder2<IdGetter>(
    rootView,
    vpBanner,
    flVideo,
    vvBannerVideo,
    PlayUrlTransform.fromTransforms(PlayUrlTransform.BANNER, PlayUrlTransform.INVALID)
) {

    override fun getLayoutId(): Int = R.layout.item_common_banner_view_ad_item

    protected val videoContainer = flVideo

    /**
     * Ads of any other ViewAd type fail this cast when dismissed.
     */
    protected val adDislikeListener: (ViewAd) -> Unit = { ad ->
        onAdDislikeLis(ad as IdViewAd)
    }

    override fun onAttachPager(viewPager: ViewPager, list: List<IdGetter>) {
        super.onAttachPager(viewPager, list)
        // Gives one title per item so indexes stay aligned: [Flash titled "A", ad] gives ["A",
        // ""]. A null title also gives "".
        PagerTitleHelper.setTitles(viewPager, list.map { if (it is Flash) it.title.orEmpty() else "" })
    }

    override fun playItem(flash: IdGetter, bannerItem: View): Boolean {
        return when (flash) {
            is Flash -> super.playItem(flash, bannerItem)
            is ViewAd -> {
                // When the ad's play time ends, this switches the interval to 500, restarts
                // auto-play, then sets the interval back to 3000.
                val success = flash.setAutoPlayableAdTimeOverListener {
                    vpBanner.setAutoPlayInterval(500)
                    vpBanner.startAutoPlay()
                    vpBanner.setAutoPlayInterval(3000)
                }
                // On success the video container is shown and auto-play is stopped in a posted
                // call, so the banner stays on the ad until the callback above restarts it.
                // Returns false for any type other than Flash or ViewAd.
                if (success) {
                    videoContainer.visibility = View.VISIBLE
                    vpBanner.post { vpBanner.stopAutoPlay() }
                }
                success
            }
            else -> false
        }
    }

    /**
     * Runs after the base fill, so it can change what that fill set. The model may be null.
     */
    abstract fun bindFlash(banner: BGABanner, itemView: View, model: Flash?, position: Int)

    override fun createAdapter(): BGABanner.Adapter<*, *> {
        val flashBannerRenderer = object : BannerItemBinder(onClickLis) {
            override fun fillBannerItem(banner: BGABanner, itemView: View, model: Flash?, position: Int) {
                super.fillBannerItem(banner, itemView, model, position)
                bindFlash(banner, itemView, model, position)
            }
        }
        return BGABanner.Adapter<View, IdGetter> { banner, itemView, model, position ->
            itemView.findViewById<ViewGroup>(R.id.fl_ad).run {
                // Clears any ad view from an earlier bind before this page is filled.
                removeAllViews()
                // A model that is neither type leaves fl_ad empty and both visibilities as they
                // were.
                if (model is Flash) {
                    itemView.findViewById<View>(R.id.include_banner).isVisible = true
                    flashBannerRenderer.fillBannerItem(banner, itemView, model, position)
                    isVisible = false
                } else if (model is ViewAd) {
                    itemView.findViewById<View>(R.id.include_banner).isVisible = false
                    model.addToParent(this)
                    model.setDislikeListener(activity, adDislikeListener)
                    isVisible = true
                }
            }
        }
    }
}
