package loop

/**
 * A list that shows the items of [source] that [removable] matches: the banner cards that can be
 * shown (AdListManager's predicate: plain cards, and ad cards whose ad has loaded). [getAll] gives every item; after [replace] or a change to the items,
 * [applyFilter] recomputes what is shown. With [loop] the shown items repeat without end (for
 * an endless banner): the size is then [Int.MAX_VALUE] while anything is shown.
 */
class FilterList<T>(
    private val source: MutableList<T>,
    val loop: Boolean,
    private var removable: (T) -> Boolean
) : AbstractMutableList<T>() {

    private val shown = ArrayList<T>()

    init {
        applyFilter()
    }

    /** Every item, shown or not. */
    fun getAll(): List<T> = source

    /** Number of shown items (without the loop's repetition). */
    fun realCount(): Int = shown.size

    fun applyFilter() {
        shown.clear()
        source.filterTo(shown, removable)
    }

    /** Shows the items that [filter] matches from now on. */
    fun setFilter(filter: (T) -> Boolean) {
        removable = filter
        applyFilter()
    }

    /** Same as [applyFilter]: after the filter's condition or the items changed. */
    fun refilter() = applyFilter()

    /** Same as [applyFilter]: after the items of a [source] that is itself filtered changed. */
    fun refresh() = applyFilter()

    /** Puts [new] where [old] stands in the items; false when [old] isn't there. */
    fun replace(old: T, new: T): Boolean {
        val index = source.indexOf(old)
        if (index < 0) return false
        source[index] = new
        return true
    }

    private fun realIndex(index: Int): Int = if (loop && shown.isNotEmpty()) index % shown.size else index

    override val size: Int
        get() = if (loop && shown.isNotEmpty()) Int.MAX_VALUE else shown.size

    override fun get(index: Int): T = shown[realIndex(index)]

    override fun set(index: Int, element: T): T {
        val old = shown.set(realIndex(index), element)
        val sourceIndex = source.indexOf(old)
        if (sourceIndex >= 0) source[sourceIndex] = element
        return old
    }

    override fun add(index: Int, element: T) {
        // Goes into the items just before the shown item it is inserted before, or at the end.
        val before = shown.getOrNull(index)
        val sourceIndex = if (before == null) -1 else source.indexOf(before)
        if (sourceIndex < 0) source.add(element) else source.add(sourceIndex, element)
        shown.add(index.coerceAtMost(shown.size), element)
    }

    /** Empties the items, the hidden ones too. */
    override fun clear() {
        source.clear()
        shown.clear()
    }

    override fun removeAt(index: Int): T {
        val removed = shown.removeAt(realIndex(index))
        source.remove(removed)
        return removed
    }
}
