package loop

/**
 * One list made of [first] followed by [second] (both live: a change to either shows here). An
 * index below first's size reads and writes [first]; the rest go to [second]. Adding at the end
 * adds to [second].
 */
class CompositeList<T>(
    first: List<T>,
    private val second: MutableList<T>
) : AbstractMutableList<T>() {

    /** The first part is written through its runtime (mutable) list. */
    @Suppress("UNCHECKED_CAST")
    private val first = first as MutableList<T>

    override val size: Int
        get() = first.size + second.size

    override fun get(index: Int): T =
        if (index < first.size) first[index] else second[index - first.size]

    override fun set(index: Int, element: T): T =
        if (index < first.size) first.set(index, element) else second.set(index - first.size, element)

    override fun add(index: Int, element: T) {
        if (index < first.size) first.add(index, element) else second.add(index - first.size, element)
    }

    override fun removeAt(index: Int): T =
        if (index < first.size) first.removeAt(index) else second.removeAt(index - first.size)
}
