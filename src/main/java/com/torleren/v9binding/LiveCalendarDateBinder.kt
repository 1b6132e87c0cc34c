/*
 * Binds a SpeechNewInfo into a calendar date cell. The date text is shrunk from the slash onward
 * and the name is shown. The action string picks whether the live icon or the timing label is
 * visible. When the live icon's drawable is Animatable, it is started as the cell attaches to the
 * window and stopped as it detaches, so only on-screen cells animate. Both hooks skip the icon
 * when it is hidden.
 */
package com.torleren.v9binding

import android.graphics.drawable.Animatable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.databinding.ItemMainV9LiveCalendarDateBinding

/**
 *
 * - Description: 日历日期
 *
 */
abstract class LiveCalendarDateBinder : ClickableViewBindingBinder<SpeechNewInfo, ItemMainV9LiveCalendarDateBinding>(ItemMainV9LiveCalendarDateBinding::inflate) {

    /**
     * For "08/15" the span covers "/15" at 11dp; a date without a slash gets no span and keeps
     * the view's own size.
     */
    override fun bindViewBinding(
        holder: ViewBindingHolder<SpeechNewInfo, ItemMainV9LiveCalendarDateBinding>,
        binding: ItemMainV9LiveCalendarDateBinding,
        info: SpeechNewInfo
    ) {
        super.bindViewBinding(holder, binding, info)
        // 日期设置字体大小
        binding.tvDate.text = SpannableString(info.date).apply {
            val index = indexOf('/')
            // Passing true to AbsoluteSizeSpan makes the size dp, and the Float is truncated to
            // Int. INCLUSIVE_EXCLUSIVE lets text inserted at the span's start take the smaller
            // size.
            if (index >= 0) setSpan(AbsoluteSizeSpan(CalendarTextSizes.dateTextSize.toInt(), true), index, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.tvName.text = info.name
        // The two checks are exclusive, so at most one of the two views shows. Any other action,
        // including null, hides both.
        binding.ivLive.visibility = if (info.action == "live") VISIBLE else GONE
        binding.tvTiming.visibility = if (info.action == "timing") VISIBLE else GONE
    }

    /**
     * Reads the visibility that bindViewBinding already set for the current item.
     */
    override fun onViewAttachedToWindow(holder: ViewBindingHolder<SpeechNewInfo, ItemMainV9LiveCalendarDateBinding>) {
        super.onViewAttachedToWindow(holder)
        (holder.binding.ivLive.takeIf { it.isVisible }?.drawable as? Animatable)?.start()
    }

    /**
     * Stopping on detach keeps recycled off-screen cells from animating.
     */
    override fun onViewDetachedFromWindow(holder: ViewBindingHolder<SpeechNewInfo, ItemMainV9LiveCalendarDateBinding>) {
        super.onViewDetachedFromWindow(holder)
        (holder.binding.ivLive.takeIf { it.isVisible }?.drawable as? Animatable)?.stop()
    }
}
