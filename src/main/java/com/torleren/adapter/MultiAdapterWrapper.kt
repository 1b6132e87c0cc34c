/*
 * Concatenates several child adapters into one list. Item positions run through the children in
 * list order, and each child owns a block of viewTypeCount wrapper view types placed after the
 * blocks of the children before it. onCreateViewHolder finds the child from the view type and tags
 * the holder with that child and its local type. onBindViewHolder then uses those tags to pass the
 * holder and a local position back to the same child.
 */
package com.torleren.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewHelper
import com.torleren.lib_base.R
import com.torleren.util.kotlin.EnvironmentHolderProperty

open class MultiAdapterWrapper<Adapter, ViewHolder : RecyclerView.ViewHolder>(
    private val adapters: MutableList<Adapter> = mutableListOf()
) : RecyclerView.Adapter<ViewHolder>() where Adapter : RecyclerView.Adapter<ViewHolder>, Adapter : MultiAdapterWrapper.ViewTypeProvider {

    fun addAdapter(adapter: Adapter) {
        adapters.add(adapter)
    }

    override fun getItemCount(): Int {
        var count = 0
        adapters.forEach {
            count += it.itemCount
        }
        return count
    }

    /**
     * Example: with children of 3 and 4 items and viewTypeCounts 2 and 1, position 5 skips the
     * first child, leaving local position 2 and offset 2. It then returns the second child's type
     * for position 2 plus 2.
     */
    override fun getItemViewType(position: Int): Int {
        var offset = 0
        var localPosition = position
        adapters.forEach {
            val itemCount = it.itemCount
            if (itemCount <= localPosition) {
                localPosition -= itemCount
                offset += it.viewTypeCount
            } else {
                return it.getItemViewType(localPosition) + offset
            }
        }
        return offset
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wrapViewType = holder.itemViewType
        // 修改为真正的viewType进行绑定.
        RecyclerViewHelper.changeViewType(holder, holder.realViewType!!)
        // offset becomes the item count of the children listed before the holder's own child, so
        // position minus offset is that child's local position.
        var offset = 0
        val alreadyAdapters = mutableListOf<RecyclerView.Adapter<*>>()
        for (adapter in adapters) {
            if (adapter == holder.adapter) {
                // 提前结束循环.
                break
            }
            alreadyAdapters.add(adapter)
        }
        alreadyAdapters.forEach { adapter -> offset += adapter.itemCount }
        holder.adapter?.onBindViewHolder(holder, position - offset)
        // 还原viewType
        RecyclerViewHelper.changeViewType(holder, wrapViewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var localViewType = viewType
        adapters.forEach {
            val typeCount = it.viewTypeCount
            // A child's getItemViewType must stay within 0 until viewTypeCount, or its types land
            // in the next child's block.
            if (typeCount <= localViewType) {
                localViewType -= typeCount
            } else {
                return (it.onCreateViewHolder(parent, localViewType) as ViewHolder).apply {
                    this.adapter = it
                    this.realViewType = localViewType
                }
            }
        }
        throw IllegalArgumentException("viewType is ${localViewType} but can not find match DataBindingViewHolder")
    }

    private var ViewHolder.adapter: Adapter? by EnvironmentHolderProperty<ViewHolder, Adapter?>(R.id.multiAdapterId_adapter)

    private var ViewHolder.realViewType: Int? by EnvironmentHolderProperty<ViewHolder, Int?>(R.id.multiAdapterId_realViewType)

    interface ViewTypeProvider {

        /**
         * [RecyclerView.Adapter.getItemViewType]值的范围.
         * [adapter::getItemViewType] + offset -> final [RecyclerView.Adapter.getItemViewType]
         */
        val viewTypeCount: Int
    }
}
