/*
 * Locates a group's content as the rows strictly between its header item and the item itself.
 */
package app.section

interface GroupReplaceable<E> : Replaceable<List<E>>{

    /**
     * 标题对象。
     */
    val header: Any
    
    /**
     * 查找区间。
     */
    override fun findRange(list: List<Any?>): IntRange {
        // For example, with the header at index 2 and this item at 6, the range is 3..5.
        return IntRange(list.indexOf(header) + 1, list.indexOf(this) - 1)
    }

}
