/*
 * Binds a talker row: the avatar image with the default head icon as fallback, then the name and
 * info text; click handling is left to subclasses.
 */
package com.torleren.ui.talker.site

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.site.GotoSiteDetailTalkerBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ItemSiteTalkersTalkBinding
import com.torleren.viewModel.setImageUrlOrRes

abstract class SiteTalkerBinder : ClickableViewBindingBinder<GotoSiteDetailTalkerBean, ItemSiteTalkersTalkBinding>(ItemSiteTalkersTalkBinding::inflate) {

    override fun bindData(holder: ViewBindingHolder<GotoSiteDetailTalkerBean, ItemSiteTalkersTalkBinding>, bean: GotoSiteDetailTalkerBean) {
        val binding = holder.binding
        // The default head drawable is handed over together with the icon value, so rows without a
        // usable icon still show an avatar.
        binding.avatar.setImageUrlOrRes(bean.icon, R.drawable.default_head_icon)
        binding.name.text = bean.name
        binding.info.text = bean.info
    }

}
