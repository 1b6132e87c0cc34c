/*
 * Binds the header row of domain radio buttons, with a fixed "全部" entry always placed first. When
 * a holder is created, the root is filled with only that entry and its button is checked. Each
 * later bind fills the root again with "全部" plus the item's domains and links the resulting radio
 * buttons through a fresh CheckableGroup. Clicks from every entry go through one shared
 * TalkerDomainBinder and reach the abstract onDomainChanged as the clicked domain's tid bit set.
 */
package com.torleren.ui.talker.a2z

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.children
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.bean.main.TalkerDomain
import com.torleren.component_main.databinding.ItemTalkerV9HeaderDomainsBinding
import com.torleren.view.CheckableGroup
import com.torleren.view.asyncinflater.ViewInflater
import java.util.ArrayList
import java.util.BitSet

abstract class TalkerDomainHeaderBinder :
    ViewBindingItemBinder<TalkerDomainHeaderBinder.Data, ItemTalkerV9HeaderDomainsBinding>(
        com.torleren.component_main.databinding.ItemTalkerV9HeaderDomainsBinding::inflate
    ) {

    /**
     * 显示全部的域
     */
    private val allDomain = TalkerDomain(DEFAULT_TYPE, "全部", BitSet())

    /**
     * One instance serves both inflate calls, so clicks on entries from creation and from later
     * binds reach onDomainChanged the same way.
     */
    private val domainListener = object : TalkerDomainBinder() {
        override fun onBeanClick(domain: TalkerDomain) {
            onDomainChanged(domain.tid)
        }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<Data, ItemTalkerV9HeaderDomainsBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        //直接先bind全部的域
        holder.binding.root.let {
            ViewInflater.inflate(it, listOf(allDomain), domainListener)
            // Relies on inflate having placed the "全部" button as the root's first child; any other
            // view there makes this cast throw.
            val firstRb = it.getChildAt(0) as RadioButton
            firstRb.isChecked = true
        }

    }

    override fun bindItem(
        holder: ViewBindingHolder<Data, ItemTalkerV9HeaderDomainsBinding>,
        item: Data
    ) {
        holder.binding.root.let {
            // The list is built untyped so "全部" and the item's domains can be joined, then cast
            // back; its capacity is the domain count plus one, e.g. 3 domains give 4 entries.
            @Suppress("USELESS_CAST")
            val domainList = ArrayList<Any?>(item.domain.size + 1).apply {
                //在第一位插入全部
                add(allDomain)
                //插入各个域
                addAll(item.domain)
            } as List<TalkerDomain>
            ViewInflater.inflate(it, domainList, domainListener)


            // Only RadioButton children join the group, and every bind replaces each button's
            // checked listener with the new group's.
            val radios = it.children.filter { it is RadioButton }.map { it as RadioButton }.toList()
            val checkableGroup = CheckableGroup(radios)

            radios.forEach { radio ->
                radio.setOnCheckedChangeListener(checkableGroup.internalListener)
            }
        }
    }

    /**
     * Receives the tid of the clicked entry, empty for "全部".
     */
    abstract fun onDomainChanged(tids: BitSet)

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * 加载的域
     */
    data class Data(
        //加载的域
        val domain: List<TalkerDomain>,
    )
}
