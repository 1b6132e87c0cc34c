package com.torleren.util.recyclerview

const val TAG = "KW_ViewAdAdLoader"

/**
 * List分页加载。
 */
fun <T> List<T>.pageSplit(pageSize: Int) = splitList(pageSize)

/**
 * Split this list into smaller lists of the specified [size].
 * The last chunk may have less elements than the requested size.
 */
fun <T> List<T>.splitList(size: Int): Array<List<T>> {
    // For a non-empty list, size must be positive, since zero throws on the division below.
    if (isEmpty()) {
        return arrayOf()
    }
    if (this.size <= size) {
        return arrayOf(this)
    }
    // Ceiling division: 10 items with size 3 give chunks of 3, 3, 3 and 1.
    val itemSize = (this.size + size - 1) / size
    val splits = Array<List<T>>(itemSize) { emptyList() }
    for (i in splits.indices) {
        val fromIndex = i * size
        val toIndex = minOf((i + 1) * size, this.size)
        splits[i] = subList(fromIndex, toIndex)
    }
    return splits
}
