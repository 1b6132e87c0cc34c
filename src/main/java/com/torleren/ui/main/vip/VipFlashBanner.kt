/*
 * Keeps the list it was last bound with so that each selected page can restyle a background
 * ImageView. A Flash page loads its image there with a blur and a fixed color filter, and any
 * other model clears it.
 */
package com.torleren.ui.main.vip

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.torleren.bean.IdGetter
import com.torleren.bean.main.Flash
import com.torleren.binder.banner.base.HeightDotBannerIndicatorAnim
import com.torleren.util.glide.requestManagerFor
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation

class VipFlashBanner(context: Context, val ivBg: ImageView, indicator: LinearLayout) : HeightDotBannerIndicatorAnim<IdGetter>(context, indicator) {
    override fun bind(models: List<IdGetter>?) {
        super.bind(models)
        // Stored after super.bind so that onPageSelected reads the same list the indicator was
        // built from.
        this.models = models
    }

    private var models: List<IdGetter>? = null

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val models = this.models
        if (models.isNullOrEmpty()) {
            return
        }
        // The position wraps, so position 7 with 3 models picks index 1.
        val model = models[position % models.size]
        if (model is Flash) {
            requestManagerFor(ivBg).load(model.imge_url).transform(BlurTransformation(25, 3), ColorFilterTransformation(0xE52F1550.toInt())).into(ivBg)
            // The image URL also becomes the transition name, and it is reset to null when no
            // Flash is shown.
            ViewCompat.setTransitionName(ivBg, model.imge_url)
        } else {
            ivBg.setImageDrawable(null)
            ViewCompat.setTransitionName(ivBg, null)
        }
    }

}
