/*
 * Base binder for a publisher row with a subscribe checkbox. Subclasses supply the checkbox and
 * cover view and implement the click actions. onHolderCreated wires every listener once per
 * holder. Those listeners read holder.item at click time, so a recycled holder acts on the
 * publisher it currently shows.
 */
package com.torleren.ui.publisher.list.binder

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.publisher.Publisher
import com.torleren.binder.BaseBinder
import com.torleren.component_list.R
import com.torleren.viewModel.setCompoundDrawableRes

abstract class PublisherSubscribeBinder<V : ViewBinding, VH : ViewBindingHolder<Publisher, V>> : BaseBinder<Publisher, VH>() {

    abstract fun getSubscribeCheckBox(holder: VH): CheckBox

    abstract fun getCoverView(holder: VH): ImageView

    override fun onHolderCreated(holder: VH, parent: ViewGroup) {
        super.onHolderCreated(holder, parent)
        // Clicks are ignored while the holder has no item; the cover view is passed along with the
        // publisher.
        holder.itemView.setOnClickListener { holder.item?.let { publisher -> onPublisherClick(publisher, getCoverView(holder)) } }
        val subscribeCheckBox = getSubscribeCheckBox(holder)
        // Sets the unsubscribed look before any item is bound.
        subscribeCheckBox.setText(holder.getStringWithNullableArgs(R.string.publisher_subscribe))
        subscribeCheckBox.setCompoundDrawableRes(R.mipmap.ic_publisher_subscribe)
        subscribeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            // 未订阅时展示订阅图标
            subscribeCheckBox.setCompoundDrawableRes(if (isChecked) 0 else R.mipmap.ic_publisher_subscribe)
            subscribeCheckBox.setText(if (isChecked) R.string.publisher_subscribed else R.string.publisher_subscribe)
        }
        subscribeCheckBox.setOnClickListener {
            // Publishers whose unsubscribe is disabled never reach subscribe. SubscribeAction is
            // the callback the subclass runs when done; it finds the row by identity and asks the
            // adapter to rebind it.
            holder.item?.let { if (!it.isDisableUnsubscribe()) subscribe(it, SubscribeAction(this, holder, it)) }
        }
    }

    /**
     * 响应订阅/取消订阅按钮点击，交给子类处理。
     *
     * @param publisher 待订阅/取消订阅的作者
     * @param action 子类在订阅/取消订阅动作完成后需要回调此方法
     */
    abstract fun subscribe(publisher: Publisher, action: () -> Unit)

    /**
     * 作者条目点击回调。
     *
     * @param publisher 被点击的作者条目
     * @param coverView 被点击的作者条目的封面图片View
     */
    abstract fun onPublisherClick(publisher: Publisher, coverView: View)

}
