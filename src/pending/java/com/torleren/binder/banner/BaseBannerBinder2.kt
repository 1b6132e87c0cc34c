/*
 * Abstract binder for the common banner layout holding Flash items. For each holder it obtains two
 * objects through ViewBindingDelegate. One is an indicator animation, either height dots or circle
 * progress, chosen by showHeightDotItemIndicator. The other is a FlashBannerController whose
 * clicks reach onFlashClick. onViewHolderCreated shows only the views of the chosen indicator and
 * fixes the banner to a 1920:1080 shape inside the padding of the background drawable. Subclasses
 * supply onFlashClick.
 */
package com.torleren.binder.banner

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.Flash
import com.torleren.binder.banner.base.BannerIndicatorListener
import com.torleren.binder.banner.base.CircleProgressBannerIndicatorAnim
import com.torleren.binder.banner.base.HeightDotBannerIndicatorAnim
import com.torleren.component_base.databinding.IncludeCommonBannerBinding
import com.torleren.component_list.R
import com.torleren.util.kotlin.ViewBindingDelegate
import cn.bingoogolapple.bgabanner.BGABanner
import density.DensityUtils

abstract class BaseBannerBinder2(private val showItemTitle: Int, private val showHeightDotItemIndicator: Boolean) :
    ViewBindingBannerBinder<IncludeCommonBannerBinding>(BannerBindingInflater) {
    companion object {
        const val INDICATOR_NONE = 0
        const val INDICATOR_CIRCLE = 1
        const val INDICATOR_HEIGHT_DOT = 2
        const val INDICATOR_RESERVED = 3
    }

    /**
     * Both choices share the BannerIndicatorListener type, so callers use either one the same way.
     */
    override val ViewBindingHolder<List<Flash>, IncludeCommonBannerBinding>.indicatorAnim: BannerIndicatorListener<Flash> by ViewBindingDelegate(R.id.bannerDotIndicatorAnim) { holder ->
        if (showHeightDotItemIndicator) {
            HeightDotBannerIndicatorAnim<Flash>(holder.context, holder.binding.llIndicator)
        } else {
            CircleProgressBannerIndicatorAnim<Flash>(holder.binding.tvProgress, holder.binding.cpvProgress)
        }
    }

    /**
     * 获取Banner来控制
     */
    open val ViewBindingHolder<List<Flash>, IncludeCommonBannerBinding>.bannerController: BaseVideoBannerController<Flash> by ViewBindingDelegate(R.id.bannerController) { holder ->
        FlashBannerController(
            holder.itemView, holder.binding.vpBanner,
            holder.binding.flVideo, holder.binding.vvBannerVideo, showItemTitle
        ) { _, flash -> onFlashClick(flash) }
    }

    /**
     * Called for each banner item click, with the Flash of the clicked page.
     */
    abstract fun onFlashClick(flash: Flash)

    override val ViewBindingHolder<List<Flash>, IncludeCommonBannerBinding>.vpBanner: BGABanner
        get() = binding.vpBanner

    override fun onViewHolderCreated(holder: ViewBindingHolder<List<Flash>, IncludeCommonBannerBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        //高亮条
        holder.binding.llIndicator.apply {
            // This uses the same flag as indicatorAnim, so the visible views always match the
            // animation that drives them.
            visibility = if (showHeightDotItemIndicator) View.VISIBLE else View.GONE
            if (showHeightDotItemIndicator) {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                val drawable = GradientDrawable()
                drawable.setColor(Color.TRANSPARENT)
                // A transparent 3dp-wide, zero-height divider spaces the dots without drawing a
                // line.
                drawable.setBounds(
                    0,
                    0,
                    DensityUtils.dp2px(holder.context, 3.0f),
                    0
                )
                drawable.setSize(DensityUtils.dp2px(holder.context, 3.0f), 0)
                dividerDrawable = drawable
            }

        }
        // The circle progress views are shown exactly when the dot strip is hidden.
        holder.binding.cpvProgress.visibility = if (showHeightDotItemIndicator) View.GONE else View.VISIBLE
        holder.binding.tvProgress.visibility = if (showHeightDotItemIndicator) View.GONE else View.VISIBLE
        //Banner保持固定大小.
        val banner = holder.binding.vpBanner

        val rect = Rect()
        // If the drawable is missing, rect stays all zero and no padding is applied.
        holder.getDrawable(R.drawable.bg_main_main_banner)?.getPadding(rect)
        // The width-to-height ratio is about 1.78.
        banner.setFixedSize(padding = rect, ratio = 1920f / 1080f)
    }
}

/**
 * Adapts IncludeCommonBannerBinding.inflate to the function type the base constructor expects, and
 * is shared as a single object.
 */
private object BannerBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> IncludeCommonBannerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
        IncludeCommonBannerBinding.inflate(inflater, parent, attach)
}
