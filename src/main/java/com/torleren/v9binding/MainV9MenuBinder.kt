/*
 * Binds a menu entry by loading its icon into headerImage with Glide and setting its title in
 * titleText. The default round image serves as the placeholder, the error image and the image for
 * blank or query-only icons. The animation step depends on the view type and on power-save mode,
 * and the override size depends on adjustViewBounds.
 */
package com.torleren.v9binding

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9MenuBinding
import com.torleren.util.PowerSaveModeUtil
import com.torleren.util.glide.applyDefaultOptions
import com.torleren.util.glide.crossFade
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.isContextDestroyed
import com.torleren.viewModel.withHttpScheme
import com.bumptech.glide.load.engine.DiskCacheStrategy

internal abstract class MainV9MenuBinder : ClickableViewBindingBinder<MainSectionBean, ItemMainV9MenuBinding>(
    ItemMainV9MenuBinding::inflate
) {
    override fun onBindItem(holder: ViewBindingHolder<MainSectionBean, ItemMainV9MenuBinding>, bean: MainSectionBean) {
        holder.binding.headerImage.apply {
            val icon = bean.icon
            val roundImageDefault = R.mipmap.round_image_default
            // drawable is null only when the resource id is 0; a null drawable means there is no
            // placeholder or error image, and the else branch leaves the view empty.
            val drawable: Drawable? = if (roundImageDefault != 0) ContextCompat.getDrawable(context, roundImageDefault) else null
            // Image binding runs only when isContextDestroyed() returns false; the title below
            // is set either way.
            if (!isContextDestroyed) {
                // Blank icons and bare query strings are never requested; they show the default
                // drawable.
                if (!icon.isNullOrBlank() && !icon.startsWith("?")) {
                    // The view's transition name follows its icon URL, so each load names the view
                    // after the image it shows.
                    transitionName = icon
                    requestManagerFor(this)
                        .asDrawable()
                        .load(icon.withHttpScheme())
                        .let {
                            it.placeholder(drawable)
                        }.let {
                            // DiskCacheStrategy.ALL keeps both the source data and the decoded
                            // result in Glide's disk cache.
                            val error = it.error(drawable).diskCacheStrategy(DiskCacheStrategy.ALL)
                            // RoundedImageView takes the extra dontAnimate() step; power-save mode
                            // skips the cross-fade.
                            when {
                                this is RoundedImageView -> error.dontAnimate().applyDefaultOptions()
                                //省电模式
                                PowerSaveModeUtil.isPowerSaveMode(context) -> error.applyDefaultOptions()
                                else -> error.crossFade()
                            }
                        }
                        .let {
                            // With adjustViewBounds, the image is loaded at its original size
                            // rather than the view's size, so the view can take its bounds from
                            // the image.
                            if (adjustViewBounds) {
                                // Target.SIZE_ORIGINAL
                                it.override(Int.MIN_VALUE).applyDefaultOptions()
                            } else {
                                it.applyDefaultOptions()
                            }
                        }.into(this)
                } else {
                    // Reached for null or blank icons and for icons that start with '?'.
                    setImageDrawable(drawable)
                }
            }
        }
        holder.binding.titleText.text = bean.title
    }
}
