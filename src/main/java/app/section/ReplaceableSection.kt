/*
 * Replaces the rows that an item's findRange reports. It removes them, updates the item's data,
 * and lets a subclass insert the new rows, notifying the adapter at each step.
 */
package app.section

import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.removeRange
import com.torleren.util.recyclerview.BaseMultiTypeListAdapter

/**
 * 对[Replaceable]抽象的替换
 */
abstract class ReplaceableSection<Item : Replaceable<T>, T>(
    protected val binding: BaseMultiTypeListAdapter,
) {

    companion object {
        @Deprecated("log")
        private const val TAG = "KW_BaseReplaceableSpanB"
    }

    fun replaceSection(section: Item, data: T) {
        val items = binding.items as MutableList<Any>
        val range = section.findRange(items)
        // A negative bound means an indexOf lookup returned -1, so the method stops without
        // changing anything.
        if (range.first < 0 || range.last < 0 || range.step != 1) {
            LogDispatcher.warn(TAG, "replaceSection: 替换区块时数据在列表中未找到或内容区域非连续: $range")
            return
        }
        // An empty range such as 3..2, where the header sits directly before the item, removes
        // nothing. The notify call below then reports a count of 0.
        if (range.first <= range.last) {
            items.removeRange(range)
        }
        val adapter = binding.adapter
        adapter.notifyItemRangeRemoved(range.first, range.last - range.first + 1)
        section.updateData(data)
        val originSize = items.size
        insertReplaced(range.first, section)
        // The inserted count is measured by the change in list size, starting at range.first.
        adapter.notifyItemRangeInserted(range.first, items.size - originSize)
    }

    abstract fun insertReplaced(firstBeanIndex: Int, section: Item)

}
