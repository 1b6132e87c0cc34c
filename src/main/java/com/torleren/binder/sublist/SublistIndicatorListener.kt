/*
 * Defines what the sublist binders call on an indicator: updateDividers at holder creation,
 * updateCount after a full data change, and updateSelection after a page change or a settled
 * scroll. NO_OP reports itself disabled, so the binders register no listeners for it.
 */
package com.torleren.binder.sublist

/**
 * 子列表指示器监听。
 */
interface SublistIndicatorListener {
    /**
     * 更新分割线显示。
     */
    fun updateDividers()

    /**
     * 计算选中位置，并更新显示。
     */
    fun updateSelection(itemCount: Int, firstVisibleItemPosition: Int)

    /**
     * 更新数量显示。
     */
    fun updateCount(itemCount: Int)

    /**
     * @return 是否启用指示器。
     */
    fun isEnabled(): Boolean

    companion object {
        val NO_OP: SublistIndicatorListener = object : SublistIndicatorListener {
            override fun updateDividers() {
            }

            override fun updateSelection(itemCount: Int, firstVisibleItemPosition: Int) {
            }

            override fun updateCount(itemCount: Int) {
            }

            override fun isEnabled(): Boolean = false
        }
    }
}
