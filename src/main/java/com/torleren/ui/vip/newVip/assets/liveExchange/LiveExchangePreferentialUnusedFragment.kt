/*
 * Unused-ticket tab: the same list, created through its own newInstance so the subclass type is
 * kept, and refreshed each time the fragment resumes, for example after returning from a ticket's
 * page.
 */
package com.torleren.ui.vip.newVip.assets.liveExchange

import android.os.Bundle

/**
 * 直播券兑换表（未使用）
 */
class LiveExchangePreferentialUnusedFragment : LiveExchangePreferentialFragment() {

    companion object {

        fun newInstance(status: Int, title: String): LiveExchangePreferentialUnusedFragment {
            val fragment = LiveExchangePreferentialUnusedFragment()
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                putInt(STATUS_KEY, status)
                putString(TITLE_KEY, title)
            }
            return fragment
        }

    }

    override fun onResume() {
        super.onResume()
        //每次回到页面时刷新列表
        refresh(true)
    }
}
