package com.torleren.util.kotlin

/**
 * map to Array<R>
 * @receiver Collection<T>
 * @param transform Function1<T, R>
 * @return Array<R>
 */
@Suppress("UNCHECKED_CAST")
inline fun <T, reified R> Collection<T>.mapToArray(transform: (T) -> R): Array<R> {
    // Every slot is filled by the loop, so the cast hides no nulls as long as the size matches
    // what iteration yields.
    return arrayOfNulls<R>(size).also { array ->
        forEachIndexed { index, t -> array[index] = transform(t) }
    } as Array<R>
}

/**
 * Uses indexed access instead of an iterator. R is reified because the array is created with that
 * element type.
 */
inline fun <T, reified R> List<T>.mapToArray(transform: (T) -> R): Array<R> {
    val size = size
    return Array(size) { index -> transform(this[index]) }
}

inline fun <T, reified R> Array<T>.mapToArray(transform: (T) -> R): Array<R> {
    val size = size
    return Array(size) { index -> transform(this[index]) }
}

/**
 * map to IntArray
 * @receiver Collection<T>
 * @param transform Function1<T, Int>
 * @return IntArray
 */
fun <T> Collection<T>.mapToIntArray(transform: (T) -> Int): IntArray {
    // Writes straight into a primitive array, so no Int values are boxed.
    return IntArray(size).also { array ->
        forEachIndexed { index, t -> array[index] = transform(t) }
    }
}
