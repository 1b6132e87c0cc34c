/*
 * Shows a featured section as a horizontal RecyclerView nested inside one row. Each holder's inner
 * list is set up once at creation. That setup covers prefetch, a recycled view pool shared through
 * the companion, and a MultiTypeAdapter whose MainSectionBean binder routes clicks to onItemClick.
 * Binding only replaces the adapter's items with the section's data and refreshes.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.MainMore
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.ItemMainV9SpecialsBinding
import com.torleren.util.BaseContextLazy

/**
 * ## V9版本 首页
 * 精选特辑 绑定器
 * 复用横向列表
 * @see V9MainSection
 */
internal abstract class SpecialsBinder :
    ViewBindingItemBinder<V9MainSection, ItemMainV9SpecialsBinding>(ItemMainV9SpecialsBinding::inflate) {
    //横向列表共用的缓存池
    companion object {
        /**
         * The pool lives in the companion, so the inner lists of every holder reuse each other's
         * item views; BaseContextLazy creates it on the first resolve with a context.
         */
        private var sharedRecycledViewPool = BaseContextLazy { RecyclerView.RecycledViewPool() }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<V9MainSection, ItemMainV9SpecialsBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        val rv: RecyclerView = holder.binding.rvContent
            //开启预加载 以提高效率
            ; (rv.layoutManager as? LinearLayoutManager?)?.initialPrefetchItemCount = 2
        rv.setRecycledViewPool(sharedRecycledViewPool.resolve(holder.context))
        rv.adapter = MultiTypeAdapter().apply {
            //设置具体视图
            register(MainSectionBean::class.java, object : MainV9SpecialBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    // An anonymous item binder is registered per holder, and its clicks call this
                    // outer binder's onItemClick.
                    onItemClick(bean)
                }
            })
        }
    }

    override fun onBindItem(
        holder: ViewBindingHolder<V9MainSection, ItemMainV9SpecialsBinding>,
        bean: V9MainSection
    ) {
        //更新数据
        (holder.binding.rvContent.adapter as MultiTypeAdapter).apply {
            // This relies on onViewHolderCreated having installed a MultiTypeAdapter, since the
            // hard cast above throws otherwise; the whole list is replaced, so every inner item is
            // rebound.
            items = bean.data
            notifyDataSetChanged()
        }
    }

    /**
     * 查看More点击
     */
    abstract fun onMoreClick(bean: MainMore<V9MainSection>)

    /**
     * item点击 用来处理item的点击事件
     */
    abstract fun onItemClick(bean: MainSectionBean)
}
