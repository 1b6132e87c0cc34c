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
import com.torleren.util.glide.applyDefaultOptions
import com.torleren.util.glide.crossFade
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.isAttachedToActivity
import com.torleren.viewModel.withHttpScheme

abstract class TiktokItemBinder constructor(
) : ClickableViewBindingBinder<TalkerDetailSectionBean, ItemTalkerDetailTiktokItemBinding>(ItemTalkerDetailTiktokItemBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<TalkerDetailSectionBean, ItemTalkerDetailTiktokItemBinding>, bean: TalkerDetailSectionBean) {
        val binding = holder.binding
        val ivCover = binding.ivCover
        // Loading waits until just before the first draw, so ivCover already has the measured size
        // passed at the end of the request. The listener runs once.
        OneShotPreDrawListener.add(ivCover, TiktokCoverLoader(ivCover, binding, bean))
        binding.tvTitle.text = bean.title
    }

    private class TiktokCoverLoader(
        val view: View,
        val binding: ItemTalkerDetailTiktokItemBinding,
        val bean: TalkerDetailSectionBean
    ) : Runnable {

        override fun run() {
            val ivCover: ImageView = binding.ivCover
            val imageUrl = bean.cover
            // A zero resource id gives no placeholder instead of failing the lookup.
            val placeHolder = R.drawable.tiktok_recommend.let { if (it != 0) ContextCompat.getDrawable(ivCover.context, it) else null }
            if (!ivCover.isAttachedToActivity()) {
                when {
                    // A blank cover, or a URL with a query string, shows only the placeholder and
                    // starts no request.
                    imageUrl.isNullOrBlank() || imageUrl.contains("?") -> {
                        ivCover.setImageDrawable(placeHolder)
                    }
                    else -> {
                        // The cover URL also serves as the view's transition name.
                        ivCover.transitionName = imageUrl
                        requestManagerFor(ivCover)
                            .asDrawable()
                            .load(withHttpScheme(imageUrl))
                            .z0(placeHolder)
                            .A(placeHolder)
                            .t(o3.j_2.a)
                            .run {
                                // Rounded views and power save mode use the default options.
                                // Otherwise the image cross-fades in.
                                if (ivCover is RoundedImageView) applyDefaultOptions(s()) else
                                    if (PowerSaveModeUtil.isPowerSaveMode(ivCover.context)) applyDefaultOptions(this) else crossFade(this)
                            }
                            .let { if (ivCover.adjustViewBounds) it.w0(Int.MIN_VALUE) else it }
                            .O0(ji.h_2(binding.ivCover.measuredWidth, binding.ivCover.measuredHeight, ji.h_2.b_2.TOP))
                            .into(ivCover)
                    }
                }
            }
        }
    }
}
