/*
 * Binds one privilege cell: it sets the cell's activated state and loads its icon with Glide,
 * falling back to a bundled drawable. When focusHighLight is true only beans with isHighlighted ==
 * 1 are activated; otherwise every cell is. Subclasses supply the tap handling.
 */
package com.torleren.ui.vip.detail

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.bean.vip.PrivilegeAll
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemVipRightCenterRightBinding
import com.torleren.util.PowerSaveModeUtil
import com.torleren.util.glide.applyDefaultOptions
import com.torleren.util.glide.crossFade
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.isContextDestroyed
import com.torleren.viewModel.withHttpScheme
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

abstract class VipPrivilegeBinder(
    /**
     * 若设置为true，则仅isHighlighted == 1的item处于激活状态。
     */
    private val focusHighLight: Boolean
) : ClickableViewBindingBinder<PrivilegeAll, ItemVipRightCenterRightBinding>(ItemVipRightCenterRightBinding::inflate) {

    override fun bindItem(
        holder: ViewBindingHolder<PrivilegeAll, ItemVipRightCenterRightBinding>,
        itemBean: PrivilegeAll
    ) {
        // With focusHighLight true, isHighlighted 0 gives false and 1 gives true; with it false
        // the result is always true.
        holder.itemView.isActivated = !focusHighLight || itemBean.isHighlighted == 1
        val cover: ImageView = holder.binding.cover
          val drawable: Drawable? = ContextCompat.getDrawable(cover.context, R.mipmap.ic_vip_center_right)
        val imageUrl: String? = itemBean.icon

        // Nothing is loaded or set when the view's context is already destroyed.
        if (!cover.isContextDestroyed) {
            // Blank URLs and URLs starting with "?" get the bundled drawable directly; that
            // drawable also serves as the placeholder and error image for real loads.
            if (!imageUrl.isNullOrBlank() && !imageUrl.startsWith("?")) {
                cover.transitionName = imageUrl
                val request = requestManagerFor(cover).asDrawable().load(withHttpScheme(imageUrl))
                    .placeholder(drawable)
                    .error(drawable)
                    .transition(DrawableTransitionOptions.withCrossFade())

                // Rounded image views and power-save mode use the default options; every other
                // case uses crossFade.
                with(if (cover is RoundedImageView) request.applyDefaultOptions() else if (PowerSaveModeUtil.isPowerSaveMode(cover.context)) request.applyDefaultOptions() else request.crossFade()) {
                    val sizedRequest = if (cover.adjustViewBounds) {
                        // Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so views that adjust their
                        // bounds receive the image at its source size.
                        this.override(Int.MIN_VALUE)
                    } else {
                        this
                    }

                    sizedRequest.applyDefaultOptions().into(cover)
                }
            } else {
                cover.setImageDrawable(drawable)
            }
        }

    }
}
