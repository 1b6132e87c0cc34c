/*
 * Read-only view whose index wraps modulo the real count: with 3 items, index 7 reads item 1.
 */
package loop

/**
 * 无限循环的只读列表: 下标按真实数量取模, 用于可无限翻页的Banner。
 * 有数据时大小为[Int.MAX_VALUE], 没有数据时为0。
 */
class LoopList<T>(private val items: List<T>) : AbstractList<T>() {

    /** 真实的数据数量 */
    fun realCount(): Int = items.size

    override val size: Int
        get() = if (items.isEmpty()) 0 else Int.MAX_VALUE

    override fun get(index: Int): T = items[index % items.size]
}
