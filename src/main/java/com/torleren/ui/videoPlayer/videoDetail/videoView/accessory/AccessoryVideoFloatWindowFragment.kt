/*
 * Float-window accessory that inflates its layout; a tap on the root asks the nearest
 * EnterTypeListener ancestor to switch to ENTER_TYPE_FLOAT. A lazily created
 * FragmentVisibilityController receives the fragment's configuration changes, hidden-state changes
 * and resume. The controller gets a refresh posted once the view exists and has its animation
 * cancelled when the view is destroyed.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.component_video.databinding.FragmentAccessoryFloatWindowBinding
import com.torleren.ui.videoPlayer.installer.EnterTypeListener
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.util.kotlin.findAncestor
import visibility.FragmentVisibilityController

/**
 * 视频播放器浮窗版配件
 */
class AccessoryVideoFloatWindowFragment : BaseAccessoryFragment() {
    /**
     * Built without synchronization, which holds because it is touched only from lifecycle
     * callbacks and onViewCreated. It is anchored to the end side and to portrait orientation.
     */
    private val floatWindow: FragmentVisibilityController by lazy(LazyThreadSafetyMode.NONE) {
        // 右浮动
        FragmentVisibilityController(this, Gravity.END or Gravity.CENTER_HORIZONTAL, Configuration.ORIENTATION_PORTRAIT) {
        }
    }

    private lateinit var viewBinding: FragmentAccessoryFloatWindowBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentAccessoryFloatWindowBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        floatWindow.onConfigurationChanged(newConfig)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The hidden flag is passed through as received, so true means the fragment has just been
        // hidden.
        floatWindow.onVisibilityChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        floatWindow.notifyVisibilityChange()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any running animation once the view it animates is gone.
        floatWindow.cancelAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 更新浮动UI
        floatWindow.postRefresh()
        viewBinding.root.setOnClickListener {
            // 通知上层切换进入方式
            findAncestor(EnterTypeListener::class.java)?.onEnterType(EnterTypeListener.ENTER_TYPE_FLOAT)
        }
    }
}
