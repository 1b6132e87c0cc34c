/*
 * Binds one ticket row and styles it by the status passed in. Status 0 (unused) gets its own color
 * set, while 1 and 2 give the number, title, summary and time one shared color. Callers create an
 * anonymous subclass, as the list fragment does, to handle row clicks through onBeanClick.
 */
package com.torleren.ui.vip.newVip.assets.liveExchange

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.assets.AssetsPreferentialSection
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemPreferentialLiveExchangeBinding

abstract class PreferentialLiveExchangeBinder(private val type: Int) : ClickableViewBindingBinder<AssetsPreferentialSection, ItemPreferentialLiveExchangeBinding>(ItemPreferentialLiveExchangeBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<AssetsPreferentialSection, ItemPreferentialLiveExchangeBinding>, item: AssetsPreferentialSection) = with(holder) {

        binding.run {
            //value部分更改颜色
            when (type) {
                //未使用
                0 -> numText.setTextColor(0xffd3bf87.toInt())
                //不可用
                1, 2 -> numText.setTextColor(0xffbbbbbb.toInt())
            }

            when (type) {
                0 -> {
                    titleText.setTextColor(0xff272727.toInt())
                    summaryText.setTextColor(0xffc9b06a.toInt())
                    timeText.setTextColor(0xffaaaaaa.toInt())
                }

                1, 2 -> {

                    titleText.setTextColor(0xffbbbbbb.toInt())
                    summaryText.setTextColor(0xffbbbbbb.toInt())
                    timeText.setTextColor(0xffbbbbbb.toInt())
                }
            }

            numText.apply {
                text = run {
                    SpannableString(item.num).apply {
                        // Sets a trailing '张' to 15dp when there is one, else the whole text: "3张"
                        // resizes just the last character, while "3" resizes all of it.
                        setSpan(AbsoluteSizeSpan(15, true), if (last() == '张') length - 1 else 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                letterSpacing = 0.1f
            }
            titleText.text = item.title

            // Status 1 shows the use time; 0 and 2 show the end time, both formatted with
            // item.time through getStringWithNullableArgs.
            timeText.text = if (type == 1) getStringWithNullableArgs(R.string.vip_assets_use_time, item.time) else getStringWithNullableArgs(R.string.vip_assets_end_time, item.time)

            summaryText.text = item.tips
        }

    }
}
