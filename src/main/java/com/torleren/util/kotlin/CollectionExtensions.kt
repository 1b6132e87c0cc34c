package com.torleren.util.kotlin

import java.util.LinkedList

/**
 * 返回公共元素
 * @receiver Collection<T>
 * @param that Iterable<T>
 * @return List<T>
 */
infix fun <T> Collection<T>.intersect(that: Iterable<T>): List<T> {
    // Keeps the receiver's order and duplicates, so [1, 2, 2, 3] intersect [2, 3] gives [2, 2, 3].
    // Each membership test walks that when it is not a Set.
    return arrayListOf<T>().also { intersect -> forEach { value -> if (value in that) intersect.add(value) } }
}

/**
 * An ArrayList is returned as the same instance, not copied, so later changes reach the caller's
 * list.
 */
fun <T> List<T>.toArrayList(): ArrayList<T> = when (this) {
    is ArrayList<T> -> this
    else -> ArrayList(this)
}

/**
 * Iterator转换为LinkedList
 * @receiver Iterator<T>
 * @return List<T>
 */
fun <T> Iterator<T>.toLinkedList(): List<T> {
    // Uses up the iterator, which is left exhausted.
    return LinkedList<T>().also { while (hasNext()) it.add(this.next()) }
}

/**
 * [MutableMap.getOrPut]
 */
inline fun <K, V> MutableMap<K, V>.getOrPut(key: K, defaultValue: () -> V): V? {
    // Uses containsKey, not a null check, so a key stored with a null value returns null and
    // defaultValue does not run.
    return if (containsKey(key)) {
        get(key) as V
    } else {
        val answer = defaultValue()
        put(key, answer)
        answer
    }
}

/**
 * [MutableList.removeAt] 支持删除区间, 包含[last] 可以逆序删除.
 * @receiver MutableList<T>
 * @param range IntRange 支持逆序删除
 */
fun <T> MutableList<T>.removeRange(range: IntRange) {
    (if (range.first < range.last) range.reversed() else range).forEach {
        removeAt(it)
    }
}

/**
 * 求和[selector] 【Long】
 * @receiver Iterable<T>
 * @param selector Function1<T, Long> 提供元素处理.
 * @return Long
 */
fun <T> Iterable<T>.sumOfLong(selector: (T) -> Long): Long {
    // The sum wraps silently on Long overflow, and an empty iterable gives 0.
    var sum: Long = 0
    forEach { element ->
        sum += selector(element)
    }
    return sum
}

/**
 * 获取Map的所有value, 相比[Map.values] 没有创建新集合.
 * @receiver Map<K, List<V>>
 * @return List<Any?>
 */
fun <K, V> Map<K, List<V>>.flattenValues(): List<Any?> {
    return FlatValuesList(this)
}

/**
 * [Map] 中各 List 值依次相连的只读视图（不复制元素）
 */
private class FlatValuesList<K, V>(private val map: Map<K, List<V>>) : AbstractList<Any?>() {

    override val size: Int
        get() = map.values.sumOf { it.size }

    override fun get(index: Int): Any? {
        var i = index
        for (list in map.values) {
            if (i < list.size) return list[i]
            i -= list.size
        }
        throw IndexOutOfBoundsException("Index: $index, Size: $size")
    }
}
