/*
 * Binds a MainSectionBean into the sticky row of the menu by loading bean.icon into headerImage
 * through Glide and writing bean.title into titleText. The class is abstract, so it is used
 * through a subclass. The image request's options depend on three things: the view's type, the
 * device's power-save mode and the view's adjustViewBounds flag.
 */
package com.torleren.ui.main.v9.main

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9MenuStickyBinding
import com.torleren.util.PowerSaveModeUtil
import com.torleren.util.glide.applyDefaultOptions
import com.torleren.util.glide.crossFade
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.isContextDestroyed
import com.torleren.viewModel.withHttpScheme
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * 首页V9菜单的sticky条目。
 */
abstract class MainV9MenuStickyBinder :
    ClickableViewBindingBinder<MainSectionBean, ItemMainV9MenuStickyBinding>(ItemMainV9MenuStickyBinding::inflate) {
    /**
     * The image request runs only while isContextDestroyed() is false; the title is set on every
     * bind either way.
     */
    override fun bindItem(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9MenuStickyBinding>,
        bean: MainSectionBean
    ) {
        with(holder.binding) {
            val imageView = headerImage
            val url = bean.icon
            val defaultRes = R.mipmap.round_image_default
            // A zero resource id yields a null default, with no lookup; the same drawable then
            // serves as direct image, placeholder and error image.
            val default: Drawable? = if (defaultRes != 0) {
                ContextCompat.getDrawable(imageView.context, defaultRes)
            } else {
                null
            }
            if (!imageView.isContextDestroyed) {
                // A blank URL, or a bare query string, skips the request entirely and just shows
                // the default drawable.
                if (url.isNullOrBlank() || url.startsWith("?")) {
                    imageView.setImageDrawable(default)
                } else {
                    // The URL doubles as the transition name, so shared-element transitions can
                    // match this view by its image address.
                    imageView.transitionName = url
                    requestManagerFor(imageView)
                        .asDrawable()
                        .load(withHttpScheme(url))
                        .placeholder(default)
                        .error(default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .run {
                            // The order of checks matters: a RoundedImageView always gets
                            // dontAnimate, even in power-save mode, and crossFade is reached only
                            // when neither earlier case applies.
                            if (imageView is RoundedImageView) {
                                dontAnimate().applyDefaultOptions()
                            } else if (PowerSaveModeUtil.isPowerSaveMode(imageView.context)) {
                                applyDefaultOptions()
                            } else {
                                crossFade()
                            }
                        }
                        .run {
                            if (imageView.adjustViewBounds) {
                                // Int.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image
                                // loads at its own size and the view can fit its bounds to it
                                // instead of being downsampled to the view's current size.
                                override(Int.MIN_VALUE)
                            } else {
                                this
                            }
                        }
                        .applyDefaultOptions()
                        .into(imageView)
                }
            }
            // The title is written after the image branch, so it refreshes even when the request
            // is skipped.
            titleText.text = bean.title
        }
    }
}
