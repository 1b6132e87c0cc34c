/*
 * Fills each banner page from a Flash: the cover image, an optional ad badge, and click and touch
 * handling. All pages share one click listener, which reads the Flash from the page's tag.
 * AdHandlerRegistry gets the click first, and onClickLis runs only if the registry does not
 * consume it.
 */
package com.torleren.binder.banner2

import ad.AdHandlerRegistry
import ad.AdHelper
import ad.FlashTouchListener
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import cn.bingoogolapple.bgabanner.BGABanner
import com.torleren.bean.main.Flash
import com.torleren.component_list.R
import com.torleren.viewModel.setImageUrlOrRes

/**
 * banner条目绑定
 */
open class BannerItemBinder(protected val onClickLis: (View, Flash) -> Unit) :
    BGABanner.Adapter<View, Flash> {

    /**
     * One instance serves every page. A view whose tag is not a Flash is ignored.
     */
    private val clickListener = View.OnClickListener { view ->
        val flash = view.tag as? Flash ?: return@OnClickListener
        if (AdHandlerRegistry.handleClick(view, flash)) {
            return@OnClickListener
        }
        onClickLis(view, flash)
    }

    override fun fillBannerItem(banner: BGABanner, itemView: View, model: Flash?, position: Int) {
        // A null model leaves the page untouched, including any tag and listeners from an earlier
        // bind.
        if (model == null) {
            return
        }
        itemView.findViewById<ImageView>(R.id.iv_cover)
            .setImageUrlOrRes(model.imge_url, R.drawable.video_detail_recommend)
        // Pages without tv_adBadge skip this through the safe call.
        itemView.findViewById<View>(R.id.tv_adBadge)?.isVisible = AdHelper.isAd(model)

        // The shared click listener depends on this tag to find the item.
        itemView.tag = model
        itemView.setOnClickListener(clickListener)
        itemView.setOnTouchListener(FlashTouchListener)
    }
}
