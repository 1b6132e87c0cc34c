/*
 * Abstract item binder that combines two child binders over one inflated ticket layout and the
 * same section bean. ItemBinder renders the ticket content into the nested include, and
 * DeletableTicketBinder shows the delete checkbox and slides the content aside. The shared
 * ObservableBoolean goes to the delete binder as its delete-mode source. Subclasses supply
 * bindSection, which runs when an item is clicked.
 */
package com.torleren.ui.vip.newVip.assets.tickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.ObservableBoolean
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.assets.AssetsPreferentialSection
import com.torleren.binder.CompositeBinder
import com.torleren.binder.DeleteModeBinder
import com.torleren.component_base.databinding.ItemTicketBinding
import com.torleren.component_list.databinding.ItemPreferentialTicketBinding
import density.dp
import ui.ticket.ItemBinder

/**
 * 一所有优惠券Item的[Binder]。
 * 用于处理公用Item样式以及优惠券删除逻辑。
 */
abstract class ItemPreferentialTicketBinder(
    type: Int, liveExchangeObserverBoolean: ObservableBoolean = ObservableBoolean(false),
) : CompositeBinder<AssetsPreferentialSection, ItemPreferentialTicketBinder.PreferentialTicketViewHolder>() {

    /**
     * Inflation happens once for the outer layout, and each child binder then works through its
     * own holder view of that binding.
     */
    override fun inflateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup,
    ): PreferentialTicketViewHolder =
        PreferentialTicketViewHolder(ItemPreferentialTicketBinding.inflate(inflater, parent, false))

    /**
     * 删除模式Binder中的优惠券Item被点击时回调。
     */
    abstract fun bindSection(section: AssetsPreferentialSection)

    /**
     * Both children use an identity bean selector, so they bind the same section. Content is
     * registered first, then delete-mode handling.
     */
    init {
        addChildBinder(
            beanSelector = { it },
            holderSelector = PreferentialTicketViewHolder::ticketHolder,
            childBinder = ItemBinder<AssetsPreferentialSection>(type)
        )
        // The identity holder selector works because PreferentialTicketViewHolder is itself a
        // ViewBindingHolder of the outer binding.
        addChildBinder(
            beanSelector = { it },
            holderSelector = { it },
            childBinder = object : DeletableTicketBinder(liveExchangeObserverBoolean) {
                override fun onItemClicked(item: AssetsPreferentialSection) = bindSection(item)

                // Returning false leaves the long click unconsumed.
                override fun onItemLongClicked(item: AssetsPreferentialSection): Boolean = false
            }
        )
    }

    /**
     * 同时持有优惠券删除视图与优惠券内容视图的ViewHolder。
     */
    class PreferentialTicketViewHolder(viewBinding: ItemPreferentialTicketBinding) :
        ViewBindingHolder<AssetsPreferentialSection, ItemPreferentialTicketBinding>(viewBinding) {

        /**
         * 包装整个优惠券Item（包含DeleteCheckBox）的ViewHolder。
         */
        val preferentialHolder: ViewBindingHolder<AssetsPreferentialSection, ItemPreferentialTicketBinding> =
            ViewBindingHolder(viewBinding)

        /**
         * 与[ItemBinder]配合的优惠券ViewHolder，只包装优惠券内容部分。
         */
        val ticketHolder: ViewBindingHolder<AssetsPreferentialSection, ItemTicketBinding> =
            ViewBindingHolder(viewBinding.includeContent)
    }

    /**
     * 可删除模式的[DeleteModeBinder]子类。
     * 这个类将会位于[ItemPreferentialTicketBinder]的子[Binder]列表中，
     * 负责优惠券ItemView的删除模式展示和更新工作。
     */
    abstract class DeletableTicketBinder(
        liveExchangeObserverBoolean: ObservableBoolean,
    ) : DeleteModeBinder<AssetsPreferentialSection, ItemPreferentialTicketBinding>(
        liveExchangeObserverBoolean, ItemPreferentialTicketBinding::inflate
    ) {
        override fun setupBinding(
            holder: ViewBindingHolder<AssetsPreferentialSection, ItemPreferentialTicketBinding>,
            immediate: Boolean,
        ) {
            // The super call runs first so the base delete-mode setup is applied before visibility
            // and translation are adjusted here.
            super.setupBinding(holder, immediate)

            // 是否支持编辑
            val isDeleteMode = deleteMode.get()
            val checkBox = holder.cbDelete
            checkBox.visibility = if (isDeleteMode) View.VISIBLE else View.GONE

            // Unchecking a hidden box keeps a recycled view from carrying an old selection into a
            // new item.
            if (checkBox.visibility == View.GONE) {
                checkBox.isChecked = false
            }

            val ticketItemView = holder.binding.includeContent.root
            // In delete mode the content moves right by 50dp, converted to pixels, to make room
            // for the checkbox. Outside delete mode it returns to 0.
            val translation = if (isDeleteMode) holder.context.dp(50f).toFloat() else 0f
            // If the content is already at the target, nothing is done, so rebinding doesn't
            // restart the animation.
            if (translation == ticketItemView.translationX) return

            if (immediate) {
                // A running animation is cancelled first so it can't overwrite the position that
                // is set directly.
                ticketItemView.animate().cancel()
                ticketItemView.translationX = translation
            } else {
                ticketItemView.animate()
                    .translationX(translation)
                    .setDuration(300)
                    .start()
            }
        }

        /**
         * The checkbox used by the delete-mode logic is the deleteCheckBox of the outer item
         * binding.
         */
        override val ViewBindingHolder<AssetsPreferentialSection, ItemPreferentialTicketBinding>.cbDelete: CheckBox
            get() = binding.deleteCheckBox
    }
}
