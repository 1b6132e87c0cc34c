/*
 * Lets a subclass add a section's rows at a given position, then tells the adapter how many rows
 * were added.
 */
package app.section

import com.torleren.util.recyclerview.BaseMultiTypeListAdapter

abstract class SectionInserter<Section, Data>(
    protected val binding: BaseMultiTypeListAdapter,
) {

    fun insertSection(firstBeanIndex: Int, section: Section, data: Data) {
        val items = binding.items
        val adapter = binding.adapter
        val originSize = items.size

        onInsert(firstBeanIndex, section, data)

        // The count is the list's size change across onInsert. For example, if the size goes from
        // 4 to 7, three rows are reported from firstBeanIndex.
        adapter.notifyItemRangeInserted(firstBeanIndex, items.size - originSize)
    }

    abstract fun onInsert(firstBeanIndex: Int, section: Section, data: Data)

}
