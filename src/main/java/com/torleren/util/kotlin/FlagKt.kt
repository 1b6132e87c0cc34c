package com.torleren.util.kotlin

/** [value] 中是否包含[flag]的全部位 */
fun checkFlag(value: Int, flag: Int): Boolean = value and flag == flag

/** 该 gravity 是否包含[gravity]的全部位，如 LEFT 不被 RIGHT 包含 */
fun Int.hasGravity(gravity: Int): Boolean = this and gravity == gravity
