/*
 * Shows a list of live beans as a nested RecyclerView of V9LiveSmallBinder cards, leaving out the
 * first bean. The adapter, the binder registration and a recycled view pool shared through the
 * companion object are set up once per view holder. bind only swaps the items and refreshes them.
 * Card clicks are forwarded to this binder's onBeanClick.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.BeanClickListener
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.ItemMainV9LiveSmallListBinding
import com.torleren.util.BaseContextLazy

/**
 * [V9LiveSmallBinder] 列表
 */
abstract class V9LiveSmallListBinder :
    ViewBindingItemBinder<List<MainSectionBean>, ItemMainV9LiveSmallListBinding>(ItemMainV9LiveSmallListBinding::inflate),
    BeanClickListener<MainSectionBean> {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<List<MainSectionBean>, ItemMainV9LiveSmallListBinding>,
        group: ViewGroup,
    ) {
        super.onViewHolderCreated(holder, group)
        // If the list uses a LinearLayoutManager, it is asked to prefetch 3 items when the row
        // comes into view. Any other layout manager is left untouched.
        val rv: RecyclerView = holder.binding.recyclerView

        (rv.layoutManager as? LinearLayoutManager)?.setInitialPrefetchItemCount(3)

        // Every nested list takes its pool from the same companion holder, so card views can be
        // reused across rows.
        rv.setRecycledViewPool(sharedRecycledViewPool.resolve(holder.context))

        // The adapter is created here rather than in bind, so each holder keeps one adapter that
        // bind later casts back.
        rv.adapter = MultiTypeAdapter().apply {
            register(
                MainSectionBean::class.java,
                object : V9LiveSmallBinder() {
                    override fun onBeanClick(bean: MainSectionBean) {
                        this@V9LiveSmallListBinder.onBeanClick(bean)
                    }
                }
            )
        }
    }

    override fun bind(
        holder: ViewBindingHolder<List<MainSectionBean>, ItemMainV9LiveSmallListBinding>,
        list: List<MainSectionBean>,
    ) {
        // The cast relies on onViewHolderCreated having set a MultiTypeAdapter. Example: for four
        // beans, subList(1, 4) holds three cards.
        val adapter = holder.binding.recyclerView.adapter as MultiTypeAdapter
        // The first entry is skipped. An empty list binds as an empty sublist.
        // The sublist is a view of the caller's list, not a copy.
        adapter.items = list.subList(minOf(1, list.size), list.size)
        // Items are replaced wholesale with no diff, so the whole adapter is refreshed.
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * This lives in the companion, so every instance of this binder resolves its pool from the
         * same holder.
         */
        private var sharedRecycledViewPool = BaseContextLazy { RecyclerView.RecycledViewPool() }
    }

}
