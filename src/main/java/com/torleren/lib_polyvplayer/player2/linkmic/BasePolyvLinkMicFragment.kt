/*
 * Gives each link-mic fragment the activity's PolyvLinkMicWrapperHolder, looked up or added in
 * onCreate, and lets callers register a join callback without creating a fragment.
 */
package com.torleren.lib_polyvplayer.player2.linkmic

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.torleren.base.fragment.BaseFragment

/**
 * 用以获取PolyvLinkMicWrapper
 */
open class BasePolyvLinkMicFragment : BaseFragment() {
    lateinit var linkMicWrapper: PolyvLinkMicWrapperHolder
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        linkMicWrapper = PolyvLinkMicWrapperHolder.getOrCreate(requireActivity())
    }

    companion object {
        /**
         * 手动观察加入状态
         */
        fun observeJoinStatus(
            activity: FragmentActivity,
            channelId: String,
            callback: (Boolean) -> Unit,
        ) {
            // The holder keeps a single callback, so this replaces any earlier one.
            PolyvLinkMicWrapperHolder.getOrCreate(activity, channelId).joinCallback = callback
        }
    }
}
