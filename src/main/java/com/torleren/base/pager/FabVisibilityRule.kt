package com.torleren.base.pager

/**
 * Says whether the page at [position] of a tab pager shows the floating action button.
 */
fun interface FabVisibilityRule {
    fun isFabVisible(position: Int): Boolean
}
