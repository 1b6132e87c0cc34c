/*
 * Fills one Flash banner page. It loads the cover with a fallback drawable and shows the ad badge
 * when AdHelper counts the entry as an ad. It stores the Flash as the view's tag so that one
 * shared click listener can read it back. A click goes to the ad handler registry first and
 * reaches onClickLis only if the registry did not consume it.
 */
package com.torleren.binder.banner

import android.view.View
import android.widget.ImageView
import ad.AdHandlerRegistry
import ad.AdHelper
import ad.AdTouchListener
import cn.bingoogolapple.bgabanner.BGABanner
import com.torleren.bean.main.Flash
import com.torleren.component_list.R
import com.torleren.viewModel.setImageUrlOrRes

/**
 * banner item的binder
 */
open class BannerItemBinder(private val onClickLis: (View, Flash) -> Unit) :
    BGABanner.Adapter<View, Flash> {

    protected val itemClickListener = View.OnClickListener {
        // A view whose tag is not a Flash ignores clicks.
        val flash = it.tag as? Flash
        if (flash != null) {
            // 广告处理未消费点击时才回调onClickLis
            if (!AdHandlerRegistry.handleClick(it, flash)) {
                onClickLis(it, flash)
            }
        }
    }

    override fun fillBannerItem(banner: BGABanner, itemView: View, flash: Flash?, position: Int) {
        // A null entry leaves the recycled page untouched.
        if (flash == null) {
            return
        }

        itemView.findViewById<ImageView>(R.id.iv_cover).setImageUrlOrRes(flash.imge_url, R.drawable.video_detail_recommend)
        itemView.findViewById<View?>(R.id.tv_adBadge)?.run {
            visibility = if (AdHelper.isAd(flash)) View.VISIBLE else View.GONE
        }
        itemView.tag = flash
        itemView.setOnClickListener(itemClickListener)

        itemView.setOnTouchListener(AdTouchListener.instance)
    }
}
