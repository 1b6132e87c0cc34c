/*
 * Shows an Array of items in a horizontally paging RecyclerView with a row of dot indicators under
 * it. onViewHolderCreated sets up the adapter, snap helper, dot spacing, a data observer and a
 * scroll listener once per holder, and onBindViewHolder afterwards only swaps the adapter's items.
 * The resulting notifyDataSetChanged drives the observer, which rebuilds one dot per page, hides
 * the row when there is nothing to page through and marks the current dot. When a scroll comes to
 * rest, the scroll listener marks the dot again. Subclasses supply the two views and the item
 * binder, and they override the page count and selection when a page holds several items.
 */
package com.torleren.binder

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewbinding.ViewBinding
import app.common.binder.ViewBindingBinder
import app.common.touch.TouchConsumer
import app.common.util.reflect.GenericTypeResolver
import app.common.widget.helper.ViewFactoryHelper
import com.drakeet.multitype.MultiTypeAdapter
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.adapter.ViewBindingHolder
import com.torleren.component_list.R
import h.m.a.d
import t.d.a.h0

/**
 * 分页滚动视图的绑定器，附带dot指示器
 */
abstract class BaseItemPagerBinder<T : Any, BIND : ViewBinding>(viewBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> BIND) :
    ViewBindingBinder<Array<T>, BIND>(viewBindingInflater) {

    /**
     * 通过反射获取子类传入的泛型[T]
     */
    open val itemClass: Class<T> = GenericTypeResolver.resolveTypeArgument(BaseItemPagerBinder::class.java, this::class.java, 0).toClass()

    /**
     * Needs onViewHolderCreated to have installed the MultiTypeAdapter first, because the cast
     * fails on any other or missing adapter.
     */
    override fun onBindViewHolder(holder: ViewBindingHolder<Array<T>, BIND>, item: Array<T>) {
        holder.rvContent.adapter.run {
            (this as MultiTypeAdapter).run {
                items = item.asList()
                // A full change notification is what reaches the observer's onChanged, so the dots
                // are rebuilt on every bind.
                notifyDataSetChanged()
            }
        }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<Array<T>, BIND>) {
        super.onViewHolderCreated(holder)

        val recyclerView = holder.rvContent
        // The cast requires the subclass layout to give rvContent a LinearLayoutManager, which is
        // later used to find the first fully visible item.
        val lm = recyclerView.layoutManager as LinearLayoutManager
        val adapter = MultiTypeAdapter().apply {
            // Only itemClass is registered, so each element of the bound array must be of that
            // class to be shown.
            register(itemClass, getItemBinder())
        }
        recyclerView.adapter = adapter

        // The default PagerSnapHelper settles the list on one item per fling, which keeps the
        // first completely visible position meaningful for the dots.
        createSnapHelper().attachToRecyclerView(recyclerView)
        // 滚动拦截器
        recyclerView.setOnTouchListener(TouchConsumer())

        // 分割线
        val indicator = holder.llContentIndicator
        // Makes a transparent divider whose width comes from h0.h(holder.context, 4) and whose
        // height is zero, so it only adds horizontal space between dots.
        fun GradientDrawable.initDrawable() {
            setColor(0)
            setBounds(0, 0, h0.h(holder.context, 4), 0)
            setSize(h0.h(holder.context, 4), 0)
        }
        val drawable = GradientDrawable().apply { initDrawable() }
        indicator.dividerDrawable = drawable
        // SHOW_DIVIDER_MIDDLE places the gap between dots only, not before the first or after the
        // last.
        indicator.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

        // 配置
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // By default this is one dot per item; with three items, three dots are bound.
                val childCount = countPages(adapter.items)
                // 每页对应一个指示点
                ViewFactoryHelper.Companion.bindChildren(
                    indicator,
                    arrayOfNulls<Any>(childCount).asIterable(),
                    object : ViewFactoryHelper.ItemViewFactory<LinearLayout, Any?> {
                        override fun createView(inflater: LayoutInflater, parent: LinearLayout): View {
                            return ImageView(parent.context).apply {
                                setImageResource(R.drawable.main_talkers_banner_indicator)
                                scaleType = ImageView.ScaleType.FIT_XY
                            }
                        }

                        // Existing ImageView children are reused, so rebinding after a data change
                        // does not recreate dots that are already there.
                        override fun canReuse(view: View): Boolean {
                            return view is ImageView
                        }

                        override fun bindView(view: View, bean: Any?) {
                        }
                    }
                )
                // The last position is passed in place of a first visible position. With the
                // default computeSelectedIndex, one item gives 0 and hides the row, while two
                // items give 1 and show it.
                val selectedPosition = computeSelectedIndex(adapter.itemCount, adapter.itemCount - 1)
                indicator.visibility = if (selectedPosition == 0) View.GONE else View.VISIBLE
                // Reports the same visibility value to the VdsAgent right after setting it on the
                // view.
                VdsAgent.onSetViewVisibility(indicator, if (selectedPosition == 0) View.GONE else View.VISIBLE)
                // Runs after the dots exist, so the new children get their selected state at once.
                updateIndicatorSelection(lm, adapter, indicator)
            }
        })

        // 联动
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 完成滚动后再处理。
                when (newState) {
                    // Idle is the only state that continues, so dots change once per settled page
                    // and not on every scroll frame.
                    RecyclerView.SCROLL_STATE_IDLE -> {}
                    else -> return
                }
                updateIndicatorSelection(lm, adapter, indicator)
            }
        })
    }

    /**
     * 滚动对齐。默认使用[PagerSnapHelper]
     */
    open fun createSnapHelper(): SnapHelper = PagerSnapHelper()

    /**
     * 内容recyclerView
     */
    abstract val ViewBindingHolder<Array<T>, BIND>.rvContent: RecyclerView

    /**
     * dot指示布局
     */
    abstract val ViewBindingHolder<Array<T>, BIND>.llContentIndicator: LinearLayout

    /**
     * 指示个数：默认指示个数等于item的数量。在一页显示多个的情况下，需要重写该方法
     */
    open fun countPages(adapterItems: List<*>): Int = adapterItems.size

    /**
     * 计算选中的指示点下标，默认为第一个完整可见的item位置
     */
    open fun computeSelectedIndex(itemCount: Int, firstVisibleItemPosition: Int) = firstVisibleItemPosition

    /**
     * 更新指示器的选中状态
     */
    private fun updateIndicatorSelection(lm: LinearLayoutManager, adapter: RecyclerView.Adapter<*>, llIndicator: LinearLayout) {
        // A hidden row keeps its children unchanged.
        if (llIndicator.visibility == View.GONE) return
        // findFirstCompletelyVisibleItemPosition returns a negative value when no item is fully
        // visible, and that value is clamped to 0 so the first dot is chosen.
        val firstVisibleItemPosition = lm.findFirstCompletelyVisibleItemPosition().run { if (this < 0) 0 else this }
        val selectedIndex: Int = computeSelectedIndex(adapter.itemCount, firstVisibleItemPosition)
        for (index in 0 until llIndicator.childCount) {
            llIndicator.getChildAt(index).let {
                val selected: Boolean = index == selectedIndex
                // Only dots whose state actually changes are touched, which avoids a layout pass
                // for each unchanged dot.
                if (it.isSelected != selected) {
                    it.isSelected = selected
                    it.requestLayout()
                }
            }
        }
    }

    /**
     * 内容item的绑定器
     */
    abstract fun getItemBinder(): d<T, *>
}
