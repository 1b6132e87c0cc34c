package id

/**
 * 过滤列表：呈现 [source] 中通过 [filter] 的元素（[exclude] 为 true 时反之，呈现未通过的元素）。
 * [source] 或过滤条件变化后调用 [applyFilter] 重新筛选。
 */
open class FilterList<T>(
    private val source: MutableList<T>,
    private val exclude: Boolean,
    private val filter: (T) -> Boolean,
) : AbstractList<T>() {

    private var filtered: List<T> = emptyList()

    init {
        applyFilter()
    }

    override val size: Int
        get() = filtered.size

    override fun get(index: Int): T = filtered[index]

    /** 全部元素（含被过滤掉的） */
    fun getAll(): List<T> = source

    /** 把 [source] 中的 [old] 换成 [new]；没有 [old] 时不做任何事。之后需 [applyFilter] */
    fun replace(old: T, new: T) {
        val index = source.indexOf(old)
        if (index >= 0) source[index] = new
    }

    /** 按过滤条件重新筛选 */
    fun applyFilter() {
        filtered = source.filter { filter(it) != exclude }
    }
}
