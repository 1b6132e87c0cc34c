/*
 * Swaps one collapsed row in a multi-type adapter's list for the rows that a subclass inserts. It
 * notifies the adapter of one removal and then of the inserted range.
 */
package app.section

import com.torleren.util.recyclerview.BaseMultiTypeListAdapter

abstract class ExpandableSection<Collapsed, Expanded>(
    protected val binding: BaseMultiTypeListAdapter,
) {

    fun expandSection(section: Collapsed, data: Expanded) {
        @Suppress("UNCHECKED_CAST")
        val items = binding.items as MutableList<Any?>
        val adapter = binding.adapter
        // 删除旧节
        val sectionIndex = items.indexOf(section)
        items.removeAt(sectionIndex)
        adapter.notifyItemRemoved(sectionIndex)
        // 填充
        val originSize = items.size
        insertExpanded(sectionIndex, data)
        // The inserted count is the change in size. For example, if the size goes from 9 to 13,
        // four rows are inserted starting at sectionIndex.
        adapter.notifyItemRangeInserted(sectionIndex, items.size - originSize)
    }

    /**
     * Implementations must add their rows to binding.items starting at firstBeanIndex.
     */
    abstract fun insertExpanded(firstBeanIndex: Int, data: Expanded)
}
