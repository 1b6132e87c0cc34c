/*
 * Binds ticket items to the ItemTicketBinding layout, with one binder instance per visual type.
 * The type's colors and label are applied once, when each holder is created, so every holder made
 * by a binder keeps that look. bindItem only fills in the per-item texts. TYPE_NORMAL, and any
 * value not listed, keeps the layout's own styling.
 */
package ui.ticket

import android.view.ViewGroup
import androidx.core.view.isInvisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.TicketInterface
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_base.databinding.ItemTicketBinding
import com.torleren.viewModel.setBackgroundTint

/**
 * type is fixed for the binder's lifetime. The lambda tells the base class how to inflate the item
 * layout.
 */
open class ItemBinder<T : TicketInterface>(private val type: Int) : ViewBindingItemBinder<T, ItemTicketBinding>({ inflater, parent, attachToParent ->
    ItemTicketBinding.inflate(inflater, parent, attachToParent)
}) {
    override fun onHolderCreated(holder: ViewBindingHolder<T, ItemTicketBinding>, parent: ViewGroup) {
        super.onHolderCreated(holder, parent)
        val binding = holder.binding
        when (type) {
            TYPE_HIDDEN -> {
                // INVISIBLE rather than GONE keeps the label's space, so the rest of the card does
                // not shift.
                binding.useText.isInvisible = true
            }
            TYPE_USED -> {
                binding.typeText.setTextColor(0xFF999999.toInt())
                binding.titleText.setTextColor(0xFF333333.toInt())
                binding.summaryText.setTextColor(0xFFC9B06A.toInt())
                binding.useText.setTextColor(0xFFBBBBBB.toInt())
                binding.endTimeText.setTextColor(0xFFBBBBBB.toInt())
                binding.useText.setBackgroundColor(0xFFDDDDDD.toInt())
                // Each character sits on its own line, which stacks the label vertically.
                binding.useText.text = "已\n使\n用"
                setBackgroundTint(binding.ticketHeaderImage, 0xFFDDDDDD.toInt())
                binding.root.setBackgroundColor(0xFFF5F5F5.toInt())
            }
            TYPE_EXPIRED -> {
                binding.root.setBackgroundColor(0xFFF5F5F5.toInt())
                binding.titleText.setTextColor(0xFFBBBBBB.toInt())
                binding.endTimeText.setTextColor(0xFFBBBBBB.toInt())
                binding.summaryText.setTextColor(0xFFBBBBBB.toInt())
                binding.useText.setTextColor(0xFFBBBBBB.toInt())
                binding.typeText.setTextColor(0xFFBBBBBB.toInt())
                binding.useText.setBackgroundColor(0xFFDDDDDD.toInt())
                setBackgroundTint(binding.ticketHeaderImage, 0xFFDDDDDD.toInt())
            }
        }
    }

    // Colors are never reset here, so a holder keeps the style chosen at creation for every item
    // bound to it.
    override fun bindItem(holder: ViewBindingHolder<T, ItemTicketBinding>, item: T) {
        val binding = holder.binding
        binding.typeText.text = item.num
        binding.titleText.text = item.title
        binding.summaryText.text = item.tips
        // item.time is inserted as given, with no date formatting.
        binding.endTimeText.text = "有效期至:${item.time}"
    }

    companion object {
        /**
         * These values are compared only in onHolderCreated. There, -1 hides the use label, and 1
         * and 2 gray out the card.
         */
        const val TYPE_HIDDEN = -1
        const val TYPE_NORMAL = 0
        const val TYPE_USED = 1
        const val TYPE_EXPIRED = 2
    }
}
