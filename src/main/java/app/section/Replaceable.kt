package app.section

/**
 * 可替换[T]类型的数据项抽象
 */
interface Replaceable<T> {
    /**
     * 更新该区块替换的[T]数据
     */
    fun updateData(data: T)

    /**
     * 获取替换[T]数据
     */
    fun getData(): T

    /**
     * 在所有数据[list]中找出区块的[IntRange]
     */
    fun findRange(list: List<Any?>): IntRange
}
