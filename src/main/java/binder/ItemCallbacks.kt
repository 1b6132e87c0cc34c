/*
 * Binds one ticket order row and turns its taps into two abstract callbacks that a subclass
 * implements. Binding fills cover, title, time, address, count, order number and amount from the
 * order, then picks the status view. A row tap passes the cover and title views as shared
 * elements. The close button reports the order for deletion.
 */
package binder

import android.view.View
import androidx.core.view.ViewCompat
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.ticket.TicketOrder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemTicketOrderBinding
import com.torleren.viewModel.setImageUrl

/**
 * 门票订单列表的一行（item_ticket_order）。写自其唯一调用者 TicketOrderListFragment：点击整行回调
 * [onItemClick]（封面与标题作共享元素，过渡名与详情页一致：封面地址（setImageUrl 设置）、标题），关闭按钮回调 [onItemDelete]。
 * 已支付（status 1）的订单显示成功标记，未支付的显示关闭按钮。
 */
abstract class ItemCallbacks : ViewBindingItemBinder<TicketOrder, ItemTicketOrderBinding>(ItemTicketOrderBinding::inflate) {

    abstract fun onItemClick(item: TicketOrder, vararg sharedElements: View?)

    abstract fun onItemDelete(item: TicketOrder)

    override fun bindViewBinding(holder: ViewBindingHolder<TicketOrder, ItemTicketOrderBinding>, viewBinding: ItemTicketOrderBinding, item: TicketOrder) {
        viewBinding.coverView.setImageUrl(item.cover, null)
        viewBinding.titleView.text = item.title
        // The transition name is the title text itself, so two orders with the same title share a
        // name.
        ViewCompat.setTransitionName(viewBinding.titleView, item.title)
        viewBinding.timeView.text = item.start_time
        viewBinding.addressView.text = item.address
        viewBinding.numberView.text = item.num
        viewBinding.orderIdView.text = item.order_no
        viewBinding.totalAmountView.text = item.total_amount
        // Status 1 shows the success mark and hides close. Any other value, such as 0 or 2, hides
        // the success mark and shows close.
        val paid = item.status == 1
        viewBinding.successView.visibility = if (paid) View.VISIBLE else View.GONE
        viewBinding.doCloseView.visibility = if (paid) View.GONE else View.VISIBLE
        // Listeners are set again on every bind, so a recycled row always reports the order it now
        // shows.
        viewBinding.root.setOnClickListener { onItemClick(item, viewBinding.coverView, viewBinding.titleView) }
        viewBinding.doCloseView.setOnClickListener { onItemDelete(item) }
    }
}
