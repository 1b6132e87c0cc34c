/*
 * Binds a site-detail section's visit time and address, each as a fixed label string followed by
 * the section's value tinted light grey through appendWithSpans. The address icon appears only
 * when the section carries gpsLatLon. A click listener is attached once per holder when it is
 * created. At click time it reads the holder's current item and hands it to the abstract
 * onAddressClick, which a subclass supplies.
 */
package com.torleren.ui.talker.site.detail.binder

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.IncludeGotoSiteAddressBinding
import com.torleren.viewModel.appendWithSpans

abstract class AddressBinder :
    ViewBindingItemBinder<GotoSiteDetailSection, IncludeGotoSiteAddressBinding>(IncludeGotoSiteAddressBinding::inflate) {

    /**
     * onAddressClick，点击地址
     *
     * @param section GotoSiteDetailSection
     */
    abstract fun onAddressClick(section: GotoSiteDetailSection)

    /**
     * onBindViewHolder，设置探厂时间和探厂地址
     *
     * @param holder ViewBindingHolder<GotoSiteDetailSection, IncludeGotoSiteAddressBinding>
     * @param item GotoSiteDetailSection
     */
    override fun onBindViewHolder(
        holder: ViewBindingHolder<GotoSiteDetailSection, IncludeGotoSiteAddressBinding>,
        item: GotoSiteDetailSection
    ) {
        val viewBinding = holder.binding

        // 探厂时间
        viewBinding.tvTime.text =
            SpannableStringBuilder().apply {
                append(holder.getString(R.string.liveDetail_content_time))
                // 0xFFCCCCCC is an opaque ARGB colour written as a Long literal; toInt() turns it
                // into the signed Int that ForegroundColorSpan takes.
                appendWithSpans(this, item.begin_date, ForegroundColorSpan(0xFFCCCCCC.toInt()))
            }

        // 探厂地址
        viewBinding.tvAddress.text =
            SpannableStringBuilder().apply {
                append(holder.getString(R.string.liveDetail_content_address))
                appendWithSpans(this, item.address, ForegroundColorSpan(0xFFCCCCCC.toInt()))
            }

        val gpsLatLon = item.gpsLatLon

        // Recomputed on every bind because holders are reused, so a holder that showed a GPS
        // section must hide the icon again for one without GPS.
        viewBinding.ivAddress.isVisible = gpsLatLon != null
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<GotoSiteDetailSection, IncludeGotoSiteAddressBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        holder.binding.ivAddress.setOnClickListener {
            // 必须保证GPS才出现跳转
            val item = holder.item ?: return@setOnClickListener
            // Checked again even though the icon is hidden without GPS, so onAddressClick only
            // ever receives a section whose gpsLatLon is non-null.
            if (item.gpsLatLon != null) {
                onAddressClick(item)
            }
        }
    }
}
