/*
 * Provides the shared banner setup for Flash lists on a view-binding layout, leaving subclasses
 * only onItemClick to supply. setupHolder runs the parent setup and then shows either the
 * height-dot row or the progress views and sizes the banner. The indicator and controller are
 * obtained per holder through ViewBindingDelegate under their own view ids. The controller is a
 * CommonBannerBinder that receives showItemTitle and routes item clicks to onItemClick.
 */
package com.torleren.binder.banner2

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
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

/**
 * 通用Banner，指示器可选高度点或带进度的圆形指示器
 */
abstract class BannerBinder(
    private val showItemTitle: Int,
    /**
     * 是否使用高度点指示器，否则使用带进度的圆形指示器
     */
    private val showHeightDotItemIndicator: Boolean
) : ViewBindingBannerBinder<Flash, IncludeCommonBannerBinding>(IncludeCommonBannerBinding::inflate) {

    /**
     * The indicator follows showHeightDotItemIndicator. Height dots are drawn into
     * llContentIndicator; otherwise the circle indicator drives tvProgress and rvProgress,
     * matching the views that setupHolder makes visible.
     */
    override val ViewBindingHolder<List<Flash>, IncludeCommonBannerBinding>.indicatorAnim: BannerIndicatorListener<Flash> by ViewBindingDelegate(R.id.bannerDotIndicatorAnim) {
        if (showHeightDotItemIndicator) {
            HeightDotBannerIndicatorAnim(it.context, it.binding.llContentIndicator)
        } else {
            //使用带进度的圆形指示器
            CircleProgressBannerIndicatorAnim(it.binding.tvProgress, it.binding.rvProgress)
        }
    }

    override val ViewBindingHolder<List<Flash>, IncludeCommonBannerBinding>.vpBanner: BGABanner
        get() = binding.vpBanner

    /**
     * 按指示器类型切换各指示器的显示，并设置banner尺寸
     */
    override fun setupHolder(holder: ViewBindingHolder<List<Flash>, IncludeCommonBannerBinding>, group: ViewGroup) {
        // The parent setup runs first, so the visibility and size changes below are applied on top
        // of it.
        super.setupHolder(holder, group)
        val isProgressMode = !showHeightDotItemIndicator
        holder.binding.llContentIndicator.visibility = if (isProgressMode) View.GONE else View.VISIBLE
        // Height-dot mode places a transparent 3dp divider between the indicator children as
        // spacing. setSize gives it the intrinsic size that LinearLayout reads for divider
        // thickness.
        if (!isProgressMode) {
            holder.binding.llContentIndicator.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val divider = GradientDrawable().also {
                it.setColor(Color.TRANSPARENT)
                it.setBounds(0, 0, DensityUtils.dpToPx(holder.context, 3f), 0)
                it.setSize(DensityUtils.dpToPx(holder.context, 3f), 0)
            }
            holder.binding.llContentIndicator.dividerDrawable = divider
        }
        holder.binding.rvProgress.visibility = if (isProgressMode) View.VISIBLE else View.GONE
        holder.binding.tvProgress.visibility = if (isProgressMode) View.VISIBLE else View.GONE
        //banner尺寸：背景的padding加16:9的比例
        val padding = Rect()
        // The Rect stays all zeros when the background drawable is missing or has no padding. The
        // ratio 1920/1080 works out to about 1.78.
        holder.getDrawable(R.drawable.bg_main_main_banner)?.getPadding(padding)
        holder.binding.vpBanner.updateSize(padding = padding, aspectRatio = 1920f / 1080)
    }

    override val ViewBindingHolder<List<Flash>, IncludeCommonBannerBinding>.bannerController: VideoBannerBinder2<Flash> by ViewBindingDelegate(R.id.bannerController) {
        // Clicks drop the clicked view and forward only the Flash to onItemClick.
        CommonBannerBinder(it.itemView, it.binding.vpBanner, it.binding.flVideo, it.binding.vvBannerVideo, showItemTitle, { _, flash -> onItemClick(flash) })
    }

    /**
     * Item点击事件
     */
    abstract fun onItemClick(flash: Flash)

    companion object {

        /**
         * 不显示标题，只显示banner
         */
        const val MODE_NONE = 0

        /**
         * 显示当前bannerItem的标题
         */
        const val MODE_ITEM_TITLE = 1

        // The item binders test showItemTitle against this value for items without a video cover,
        // and against MODE_ITEM_TITLE for items with one.
        const val MODE_HEIGHT_DOT = 2

        const val MODE_CIRCLE = 3
    }
}
