/*
 * Hosts the vertical live page's player. It reads the live info from a LiveViewModel shared
 * through the activity's ViewModelStore. It then passes SdkInitializer.initialize a callback for
 * the info's channel, and that callback attaches either a living or a replay media fragment as
 * playerFragment.
 */
package com.torleren.ui.videoPlayer.verticalLive

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.BasePolyvCouldClassMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.BasePolyvCouldClassPlayerFragment
import com.torleren.util.kotlin.defaultFactoryProducer
import dorrobex.SdkInitializer

class VerticalLiveDetailFragment : BasePolyvCouldClassPlayerFragment<LiveDetailInfo>() {

    /**
     * The fixed key and the activity-scoped store make this the same LiveViewModel instance that
     * other fragments get with this key and class. Being lazy, it is first resolved in
     * onViewCreated, where requireActivity succeeds.
     */
    private val liveViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    /**
     * 附加mediaFragment, 已存在playerFragment时不做处理
     */
    fun attachMediaFragment(mediaFragment: BasePolyvCouldClassMediaViewFragment, forcedReplace: Boolean) {
        if (playerFragment != null) {
            return
        }
        playerFragment = mediaFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the live info is still null when the view is created, no media fragment is attached,
        // and nothing here retries later.
        val liveInfo = liveViewModel.liveInfo.value ?: return
        // 比较结果未被使用
        "alone" == liveInfo.scene
        val detailFragment = this
        // The choice uses the info read above: isLiving true attaches VerticalLivingFragment,
        // false attaches VerticalLiveReplayFragment. Because of the check in attachMediaFragment,
        // only the first attach takes effect.
        SdkInitializer.initialize(liveInfo.channel) {
            if (liveInfo.isLiving) {//直播
                detailFragment.attachMediaFragment(VerticalLivingFragment(), false)
            } else {//直播回放
                detailFragment.attachMediaFragment(VerticalLiveReplayFragment(), false)
            }
        }
    }

}
