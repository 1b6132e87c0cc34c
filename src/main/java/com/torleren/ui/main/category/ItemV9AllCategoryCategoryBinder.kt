/*
 * Binds one MainSectionBean as a category card: its own icon and title plus up to four
 * sub-category slots, each filled by one shared SubCategoryBinder through CompositeBinder child
 * binders. Clicking the card calls onBeanClick with the bound bean, while clicking a slot calls
 * the abstract onSubItemClick with that slot's SpeechNewInfo. Only indices 0 to 3 are mapped, so
 * entries past the fourth in item.data are not shown.
 */
package com.torleren.ui.main.category

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.BeanClickListener
import com.torleren.binder.CompositeBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemV9AllCategoryCategoryBinding
import com.torleren.component_main.databinding.ItemV9AllCategorySubCategoryBinding
import com.torleren.viewModel.setImageUrlOrRes

abstract class ItemV9AllCategoryCategoryBinder : CompositeBinder<MainSectionBean, ItemV9AllCategoryCategoryBinder.ViewHolder>(), BeanClickListener<MainSectionBean> {

    class ViewHolder(viewBinding: ItemV9AllCategoryCategoryBinding) : ViewBindingHolder<MainSectionBean, ItemV9AllCategoryCategoryBinding>(viewBinding) {
        /**
         * Slot order here is the index used by the child binders in init; the array size must
         * match the repeat count, or subHolders[index] throws.
         */
        val subHolders = arrayOf(
                ViewBindingHolder<SpeechNewInfo, ItemV9AllCategorySubCategoryBinding>(viewBinding.firstSubCategory),
                ViewBindingHolder(viewBinding.secondSubCategory),
                ViewBindingHolder(viewBinding.thirdSubCategory),
                ViewBindingHolder(viewBinding.fourthSubCategory),
        )
    }

    private val subCategoryCallback = object : SubCategoryBinder() {
        override fun onBeanClick(info: SpeechNewInfo) {
            onSubItemClick(info)
        }
    }

    init {
        // Child binder i takes item.data.getOrNull(i), so a bean with two entries gives null to
        // slots 2 and 3 instead of throwing.
        repeat(4) { index ->
            addChildBinder(
                    { item: MainSectionBean -> item.data.getOrNull(index) },
                    { holder: ViewHolder -> holder.subHolders[index] },
                    subCategoryCallback
            )
        }
    }

    override fun bindItem(holder: ViewHolder, item: MainSectionBean) {
        super.bindItem(holder, item)
        holder.binding.run {
            setImageUrlOrRes(icon, item.icon, R.drawable.default_head_icon)
            title.text = item.title
        }
    }

    abstract fun onSubItemClick(info: SpeechNewInfo)

    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(ItemV9AllCategoryCategoryBinding.inflate(inflater, parent, false))

    override fun onHolderCreated(holder: ViewHolder, parent: ViewGroup) {
        super.onHolderCreated(holder, parent)
        // holder.item is null until something is bound, and a click then does nothing.
        holder.itemView.setOnClickListener { _ -> holder.item?.also { onBeanClick(it) } }
    }
}
