package com.torleren.v9binding

import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9LiveBinding
import com.torleren.viewModel.setImageTintList

/**
 * Fills a live session card from a MainSectionBean: title, begin date and view count. It then
 * picks a status color and icon by bean.action, and takes the status text from live_show.
 */
abstract class LiveBinder :
    ClickableViewBindingBinder<MainSectionBean, ItemMainV9LiveBinding>(ItemMainV9LiveBinding::inflate) {

    override fun bindData(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9LiveBinding>,
        bean: MainSectionBean
    ) {
        holder.binding.run {
            tvSpeech.text = bean.title
            tvTime.text = bean.beginDate
            tvView.text = bean.viewcounter
            // Only "live", "timing" and "record" change the color and icon; any other action
            // leaves what the reused view last showed.
            when (bean.action) {
                "live" -> {
                    tvStatus.setTextColor(0xFFFF1C5C.toInt())
                    ivIcon.setImageResource(R.drawable.ic_speech_living)
                    // Tints the live icon, and starts it only when the resource loads as an
                    // AnimationDrawable.
                    setImageTintList(ivIcon, ColorStateList.valueOf(0xFFFF1C5C.toInt()))
                    (ivIcon.drawable as? AnimationDrawable)?.start()
                }
                "timing" -> {
                    tvStatus.setTextColor(0xFF00B0F0.toInt())
                    ivIcon.setImageResource(R.mipmap.ic_main_live_timing)
                    // The tint is cleared because a reused view may still carry the live tint.
                    setImageTintList(ivIcon, null)
                }
                "record" -> {
                    tvStatus.setTextColor(0xFFFAA623.toInt())
                    ivIcon.setImageResource(R.mipmap.ic_main_live_record)
                    setImageTintList(ivIcon, null)
                }
            }
            tvStatus.text = bean.live_show
        }
    }
}
