package com.torleren.util.kotlin

import android.view.Gravity

/** [value] 中 [flag] 的每一位都已设置 */
fun checkFlag(value: Int, flag: Int): Boolean = value.hasFlag(flag)

/** 本类型值包含 [type] 的每一位 */
fun Int.isType(type: Int): Boolean = hasFlag(type)

/**
 * 本 gravity 在 [gravity] 所在的轴上与之相同（如 [Gravity.LEFT] 只比较水平方向）
 */
fun Int.hasGravity(gravity: Int): Boolean {
    val horizontal = gravity and Gravity.HORIZONTAL_GRAVITY_MASK
    val vertical = gravity and Gravity.VERTICAL_GRAVITY_MASK
    return (horizontal == 0 || this and Gravity.HORIZONTAL_GRAVITY_MASK == horizontal) &&
            (vertical == 0 || this and Gravity.VERTICAL_GRAVITY_MASK == vertical)
}
