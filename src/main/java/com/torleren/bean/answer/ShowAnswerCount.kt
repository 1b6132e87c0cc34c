/*
 * Holds per-option answer tallies; count sums them, so 2, 3 and 5 give 10.
 */
package com.torleren.bean.answer

data class ShowAnswerCount(
    var a: Int = 0,
    var b: Int = 0,
    var c: Int = 0
) {
    val count: Int
        get() = a + b + c
}
