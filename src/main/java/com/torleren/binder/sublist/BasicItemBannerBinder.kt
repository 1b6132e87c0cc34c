/*
 * Sets up each holder's ViewPager2 banner with its own MultiTypeAdapter, which renders elements of
 * type E through the subclass's item delegate, and ties an indicator to it. At holder creation the
 * element class is registered. Then, only when the indicator is enabled, a data observer is added
 * that recounts dots on full data changes, and a page callback is added that moves the selection.
 * Subclasses supply the banner, the indicator and the item delegate, and must put data into the
 * adapter themselves.
 */
package com.torleren.binder.sublist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.widget.ViewPager2Banner
import generics.TypeArgumentResolver

/**
 * 横幅绑定器
 *
 * 描述：使用[ViewPager2Banner]展示子列表内容。
 *
 * @param viewBindingInflater 创建[ViewBinding]的函数。
 */
abstract class BasicItemBannerBinder<E : Any, ArrayType : Any, V : ViewBinding>(
    viewBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> V
) : ViewBindingItemBinder<ArrayType, V>(viewBindingInflater) {

    /**
     * Resolves type argument 0, which is E, from the runtime subclass, once, on first holder
     * creation. On failure it steps past anonymous classes so that the error names a declared
     * class. Override this to avoid the reflection.
     */
    protected open val elementClass: Class<E> by lazy {
        try {
            TypeArgumentResolver.resolve(BasicItemBannerBinder::class.java, this.javaClass, 0).toClass()
        } catch (e: Exception) {
            var clazz: Class<*> = this.javaClass
            while (clazz.isAnonymousClass) {
                clazz = clazz.superclass
            }
            throw IllegalArgumentException("无法获取范型实现类：$clazz", e)
        }
    }

    /**
     * 初始化横幅。
     */
    override fun onViewHolderCreated(holder: ViewBindingHolder<ArrayType, V>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        val banner = holder.vpContent
        val viewPager: ViewPager2 = banner.viewPager
        val contentAdapter = MultiTypeAdapter()
        //注册数据类型=视图绑定
        contentAdapter.register(elementClass, createItemBinder())
        //配置内容
        viewPager.adapter = contentAdapter

        // 配置指示器
        val indicatorListener = holder.indicatorAnim
        // Called even when the indicator is disabled, so an indicator can hide itself.
        indicatorListener.updateDividers()

        // Checked once per holder; when it is disabled, no listeners are attached at all.
        if (indicatorListener.isEnabled()) {
            //绑定指示器和适配器数据变化监听
            viewPager.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    indicatorListener.updateCount(contentAdapter.itemCount)
                    // Uses the pager's current page, since a data reset carries no position of its
                    // own.
                    updateIndicator(contentAdapter, indicatorListener, viewPager.currentItem)
                }
            })
            //绑定指示器和翻页事件。
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateIndicator(contentAdapter, indicatorListener, position)
                }
            })
        }
    }

    /**
     * 指示器监听。
     */
    protected abstract val ViewBindingHolder<ArrayType, V>.indicatorAnim: SublistIndicatorListener

    protected abstract fun createItemBinder(): ItemViewDelegate<E, *>

    /**
     * 展示内容的[ViewPager2Banner]。
     */
    protected abstract val ViewBindingHolder<ArrayType, V>.vpContent: ViewPager2Banner

    /**
     * 更新指示器选中项。
     */
    private fun updateIndicator(adapter: RecyclerView.Adapter<*>, indicator: SublistIndicatorListener, firstVisibleItemPosition: Int) {
        // Repeats the enabled check, so callers that skip it still do nothing for a disabled
        // indicator.
        if (!indicator.isEnabled()) return
        indicator.updateSelection(adapter.itemCount, firstVisibleItemPosition)
    }

    /**
     * 创建[SnapHelper]。
     */
    protected open fun createSnapHelper(): SnapHelper {
        return PagerSnapHelper()
    }
}
