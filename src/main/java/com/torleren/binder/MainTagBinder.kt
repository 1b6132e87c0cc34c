/*
 * Binds a MainRecommendDomain to the ItemMainTagAllBinding layout by putting its title into the
 * tag text view. Subclasses must implement onTagClick, which this class never calls itself.
 */
package com.torleren.binder

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.component_base.databinding.ItemMainTagAllBinding

abstract class MainTagBinder :
        ViewBindingItemBinder<MainRecommendDomain, ItemMainTagAllBinding>(
                ItemMainTagAllBinding::inflate) {
    abstract fun onTagClick(domain: MainRecommendDomain)

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainRecommendDomain, ItemMainTagAllBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
    }

    override fun bindData(holder: ViewBindingHolder<MainRecommendDomain, ItemMainTagAllBinding>, domain: MainRecommendDomain) {
        holder.binding.tvTag.text = domain.title
    }
}
