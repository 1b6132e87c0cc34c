package kotlin.compat

import kotlin.PublishedApi
import kotlin.SinceKotlin

/** Calculates the difference between [a] and [b] modulo [c] as unsigned integers.
 *  Ensures the result is less than [c].
 */
internal fun differenceModulo(a: UInt, b: UInt, c: UInt): UInt {
    val ac = a % c
    val bc = b % c
    // When ac is less than bc, the subtraction wraps, and adding c brings the result back below c.
    // For example, a=1, b=3, c=4 gives 1-3+4 = 2.
    return if (ac >= bc) ac - bc else ac - bc + c
}

/** Calculates the difference between [a] and [b] modulo [c] as unsigned long integers.
 *  Ensures the result is less than [c].
 */
internal fun differenceModuloLong(a: ULong, b: ULong, c: ULong): ULong {
    val ac = a % c
    val bc = b % c
    return if (ac >= bc) ac - bc else ac - bc + c
}

/** Calculates the final element of the progression defined by [start] .. [end] with the specified [step].
 */
@PublishedApi
@SinceKotlin("1.3")
internal fun getProgressionLastElement(start: UInt, end: UInt, step: Int): UInt = when {
    // An empty range returns end. With start=1, end=9, step=3, the result is 9 -
    // differenceModulo(9,1,3) = 9 - 2 = 7 (1, 4, 7).
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step.toUInt())
    // With start=10, end=1, step=-4, the result is 1 + differenceModulo(10,1,4) = 1 + 1 = 2 (10,
    // 6, 2). For Int.MIN_VALUE, negation wraps but toUInt still yields 2^31.
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, (-step).toUInt())
    else -> throw kotlin.IllegalArgumentException("Step is zero.")
}

/** Calculates the final element of the progression defined by [start] .. [end] with the specified [step].
 */
@PublishedApi
@SinceKotlin("1.3")
internal fun getProgressionLastElementLong(start: ULong, end: ULong, step: Long): ULong = when {
    // Applies the same rules and the same MIN_VALUE wrap to 64-bit values.
    step > 0 -> if (start >= end) end else end - differenceModuloLong(end, start, step.toULong())
    step < 0 -> if (start <= end) end else end + differenceModuloLong(start, end, (-step).toULong())
    else -> throw kotlin.IllegalArgumentException("Step is zero.")
}
