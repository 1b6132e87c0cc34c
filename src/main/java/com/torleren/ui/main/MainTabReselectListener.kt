/*
 * Contract for a tab page that reacts when its already-selected tab is selected again.
 */
package com.torleren.ui.main

interface MainTabReselectListener {

    /**
     * 当前界面tab再次被选中的回调
     */
    fun onTabReselected()
}
