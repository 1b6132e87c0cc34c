/*
 * Shows the fragment_vip_user_hint layout as a hint and removes the fragment five seconds after
 * its view is created, through a delayed runnable posted with postDelayedIfAlive.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.base.fragment.BaseFragment
import com.torleren.component_video.R
import com.torleren.util.kotlin.removeSelf

class VipUserHintFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_vip_user_hint, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 5秒后自动移除提示
        postDelayedIfAlive(Runnable {
            removeSelf()
        }, 5000L)
    }
}
