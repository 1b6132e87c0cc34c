/*
 * Shows a short-video card with a title and a cover cropped to the image view's measured size.
 * Binding sets the title immediately but defers the cover until the view's next pre-draw, because
 * the crop needs its measured width and height. The deferred TiktokCoverLoader then either shows a
 * placeholder or starts a Glide request. The request's options depend on the view class,
 * adjustViewBounds and power-save mode.
 */
package com.torleren.ui.talker.detail

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemTalkerDetailTiktokItemBinding
import com.torleren.util.PowerSaveModeUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torleren.util.glide.GlideRequestBuilder
import com.torleren.util.glide.applyDefaultOptions
import com.torleren.util.glide.asBitmap
import jp.wasabeef.glide.transformations.CropTransformation
import com.torleren.util.glide.crossFade
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.isContextDestroyed
import com.torleren.viewModel.withHttpScheme

abstract class TiktokItemBinder constructor(
) : ClickableViewBindingBinder<TalkerDetailSectionBean, ItemTalkerDetailTiktokItemBinding>(ItemTalkerDetailTiktokItemBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<TalkerDetailSectionBean, ItemTalkerDetailTiktokItemBinding>, bean: TalkerDetailSectionBean) {
        val binding = holder.binding
        val ivCover = binding.ivCover
        // OneShotPreDrawListener runs the loader once before the next draw and then removes
        // itself; by then layout has measured ivCover.
        OneShotPreDrawListener.add(ivCover, TiktokCoverLoader(ivCover, binding, bean))
        binding.tvTitle.text = bean.title
    }

    /**
     * Holds the binding and bean captured at bind time; run reads the image view from binding, not
     * from view.
     */
    private class TiktokCoverLoader(
        val view: View,
        val binding: ItemTalkerDetailTiktokItemBinding,
        val bean: TalkerDetailSectionBean
    ) : Runnable {

        override fun run() {
            val ivCover: ImageView = binding.ivCover
            val imageUrl = bean.cover
            // The same drawable is used as Glide's placeholder and error image. It is null when
            // the resource id is 0.
            val placeHolder = R.drawable.tiktok_recommend.let { if (it != 0) ContextCompat.getDrawable(ivCover.context, it) else null }
            // Nothing is set or loaded when isContextDestroyed reports the view's context as
            // destroyed.
            if (!ivCover.isContextDestroyed) {
                when {
                    // A blank cover, or a bare query string, shows only the placeholder and
                    // starts no request.
                    imageUrl.isNullOrBlank() || imageUrl.startsWith("?") -> {
                        ivCover.setImageDrawable(placeHolder)
                    }
                    else -> {
                        // The transition name is set to the cover URL, so each cover gets a name
                        // tied to its image.
                        ivCover.transitionName = imageUrl
                        // withHttpScheme is applied to the URL before loading.
                        // DiskCacheStrategy.ALL stores both the fetched data and the transformed
                        // result on disk.
                        val requestBuilder = requestManagerFor(ivCover)
                            .asDrawable()
                            .load(withHttpScheme(imageUrl))
                            .placeholder(placeHolder)
                            .error(placeHolder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                        // A RoundedImageView gets a bitmap request with default options. Other
                        // views get default options in power-save mode and a cross-fade otherwise.
                        // With adjustViewBounds, override(Int.MIN_VALUE), Glide's original-size
                        // marker, is applied. Finally, CropTransformation cuts the image to the
                        // view's measured size, keeping the top.
                        val finalBuilder: GlideRequestBuilder<*> = if (ivCover is RoundedImageView) requestBuilder.asBitmap().applyDefaultOptions() else
                            if (PowerSaveModeUtil.isPowerSaveMode(ivCover.context)) requestBuilder.applyDefaultOptions() else requestBuilder.crossFade()
                        (if (ivCover.adjustViewBounds) finalBuilder.override(Int.MIN_VALUE) else finalBuilder)
                            .transform(CropTransformation(binding.ivCover.measuredWidth, binding.ivCover.measuredHeight, CropTransformation.CropType.TOP))
                            .into(ivCover)
                    }
                }
            }
        }
    }
}
