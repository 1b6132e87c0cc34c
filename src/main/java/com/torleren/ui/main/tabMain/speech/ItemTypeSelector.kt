/*
 * Picks the binder index for each speech row: 0 when the item is living, otherwise 1; the position
 * is ignored.
 */
package com.torleren.ui.main.tabMain.speech

import com.torleren.bean.video.LiveDetailInfo

/**
 * 演讲列表项的 binder 选择器。根据直播状态切换布局。
 */
internal object ItemTypeSelector : Function2<Int, LiveDetailInfo, Int> {
    override fun invoke(position: Int, item: LiveDetailInfo): Int {
        return if (item.isLiving) {
            // 直播中：使用第一个 binder
            0
        } else {
            // 其他：使用第二个 binder
            1
        }
    }
}
