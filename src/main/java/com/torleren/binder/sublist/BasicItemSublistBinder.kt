/*
 * Sets up each holder's inner RecyclerView with its own MultiTypeAdapter for elements of type E,
 * plus a snap helper, a touch listener and an indicator. Holders of the same binder class share a
 * RecycledViewPool taken from a class-keyed cache, so their inner lists can reuse each other's
 * item views. When the indicator is enabled, a data observer recounts dots on full data changes,
 * and a scroll listener moves the selection once scrolling settles. Subclasses supply the list,
 * the indicator and the item delegate, and bind data into the adapter.
 */
package com.torleren.binder.sublist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.util.BaseContextLazy
import com.torleren.util.WeakCache
import com.torleren.widget.ParentTouchListener
import generics.TypeArgumentResolver

/**
 * 简单RV绑定器
 *
 * 描述：使用[RecyclerView]展示子列表内容。
 * - 同一绑定器类型的各个[RecyclerView]共用[RecyclerView.RecycledViewPool]。
 *
 * @param viewBindingInflater 创建[ViewBinding]的函数。
 */
abstract class BasicItemSublistBinder<E : Any, ArrayType : Any, V : ViewBinding>(
    viewBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> V
) : ViewBindingItemBinder<ArrayType, V>(viewBindingInflater) {

    /**
     * Same resolution as in the banner binder: type argument 0 of this class, read lazily from the
     * runtime subclass. Errors name the nearest non-anonymous class.
     */
    protected open val elementClass: Class<E> by lazy {
        try {
            TypeArgumentResolver.resolve(BasicItemSublistBinder::class.java, this.javaClass, 0).toClass()
        } catch (e: Exception) {
            var clazz: Class<*> = this.javaClass
            while (clazz.isAnonymousClass) {
                clazz = clazz.superclass
            }
            throw IllegalArgumentException("无法获取范型实现类：$clazz", e)
        }
    }

    /**
     * 初始化RV。
     */
    override fun onViewHolderCreated(holder: ViewBindingHolder<ArrayType, V>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        val contentList: RecyclerView = holder.rvContent
        // The list must already carry a LinearLayoutManager, or this cast throws.
        val layoutManager = contentList.layoutManager as LinearLayoutManager
        //设置预取的内容数量
        layoutManager.initialPrefetchItemCount = 4
        //同一绑定器类型的各个RV共用缓存池
        contentList.setRecycledViewPool(poolCache.resolve(javaClass).resolve(holder.context))
        val contentAdapter = MultiTypeAdapter()
        //注册数据类型=视图绑定
        contentAdapter.register(elementClass, createItemBinder(holder, parent))
        //配置内容
        contentList.adapter = contentAdapter

        //snap helper
        createSnapHelper()?.attachToRecyclerView(contentList)
        //内容列表的触摸监听
        contentList.setOnTouchListener(ParentTouchListener())

        // 配置指示器
        val indicatorListener = holder.indicatorAnim
        indicatorListener.updateDividers()

        if (indicatorListener.isEnabled()) {
            //绑定指示器和适配器数据变化监听
            contentList.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // Fires only for full-set notifications; range notifications leave the dot count
                // unchanged.
                override fun onChanged() {
                    super.onChanged()
                    indicatorListener.updateCount(contentAdapter.itemCount)
                    updateIndicator(layoutManager, contentAdapter, indicatorListener)
                }
            })

            //绑定指示器和列表滚动事件。
            contentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The selection changes only when scrolling stops, not during drags or flings.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    updateIndicator(layoutManager, contentAdapter, indicatorListener)
                }
            })
        }
    }

    /**
     * 指示器监听。
     */
    protected abstract val ViewBindingHolder<ArrayType, V>.indicatorAnim: SublistIndicatorListener

    protected abstract fun createItemBinder(holder: ViewBindingHolder<ArrayType, V>, parent: ViewGroup): ItemViewDelegate<E, *>

    /**
     * 展示内容的[RecyclerView]。
     */
    protected abstract val ViewBindingHolder<ArrayType, V>.rvContent: RecyclerView

    /**
     * 按第一个完全可见的位置更新指示器选中项，在[RecyclerView.OnScrollListener.onScrollStateChanged]时调用。
     */
    private fun updateIndicator(layoutManager: LinearLayoutManager, adapter: RecyclerView.Adapter<*>, indicator: SublistIndicatorListener) {
        if (!indicator.isEnabled()) return
        // The lookup returns -1 when no item is fully visible, for example in an empty list or
        // while two pages are half shown. That value is clamped to 0, so the first dot is chosen.
        indicator.updateSelection(adapter.itemCount, layoutManager.findFirstCompletelyVisibleItemPosition().coerceAtLeast(0))
    }

    /**
     * 返回null时不使用[SnapHelper]。
     */
    protected open fun createSnapHelper(): SnapHelper? {
        return PagerSnapHelper()
    }

    private companion object {
        /**
         * The factory only wraps a pool creator, so a pool is built the first time a context asks
         * for one.
         */
        val poolCache: WeakCache<Class<out BasicItemSublistBinder<*, *, *>>, BaseContextLazy<RecyclerView.RecycledViewPool>> = WeakCache {
            BaseContextLazy {
                RecyclerView.RecycledViewPool()
            }
        }
    }
}
