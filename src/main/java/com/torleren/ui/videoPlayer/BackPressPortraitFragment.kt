/*
 * Handles the back key in landscape by asking the activity to rotate to portrait, and switches the
 * activity's player container between a full-screen immersive layout and a 16:9 layout. onAttach
 * creates the ImmersiveHandler, sets the callback's starting enabled state from the current
 * orientation, and defers the container lookup until the activity reaches ON_CREATE. onCreate
 * registers the back callback. After that, each onConfigurationChanged updates the callback,
 * refreshes the handler and re-applies the layout. The container must be found before the first
 * configuration change, or reading the lateinit field throws.
 */
package com.torleren.ui.videoPlayer

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.fragment.BaseFragment
import com.torleren.util.ImmersiveHandler
import com.torleren.view.OrientationUtils
import com.torleren.component_media.R

/**
 * 关于横屏下的back：
 *
 * 当前状态为 landscape 时，enable onBackPressedCallback，点击 back 后，设置 requestedOrientation 为 portrait。
 * 当前状态为 portrait 时，disable onBackPressedCallback，此时的 back 交给后面的处理。
 * 横屏时 [applyPlayerLayout] 让播放器容器铺满并通过 [ImmersiveHandler] 进入沉浸式；竖屏时恢复 16:9 的比例并清除 systemUiVisibility。
 */
class BackPressPortraitFragment : BaseFragment() {

    companion object {
        const val ON_BACK_PRESS_KEY = "onBackPressPortrait"
    }

    private lateinit var mPlayerContainer: ViewGroup

    private lateinit var mImmersiveHandler: ImmersiveHandler

    /**
     * Starts disabled. Its enabled flag follows orientation, so in portrait the back press goes to
     * other callbacks. Handling a press only requests portrait; when the resulting configuration
     * change reaches onConfigurationChanged, the callback is disabled there.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * The immersive branch clears the start/end constraints and the ratio so that MATCH_PARENT
     * fills the parent. The other branch uses 0-sized match-constraint dimensions pinned to the
     * parent, with height derived from width, for example width 1080 gives height about 607. The
     * cast throws if the container's params are not ConstraintLayout params.
     */
    @CallSuper
    fun applyPlayerLayout(immersive: Boolean) {
        val playerContainerLayoutParams = mPlayerContainer.layoutParams as ConstraintLayout.LayoutParams
        if (immersive) {
            playerContainerLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            playerContainerLayoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            playerContainerLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
            playerContainerLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            playerContainerLayoutParams.dimensionRatio = null
        } else {
            playerContainerLayoutParams.width = 0
            playerContainerLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            playerContainerLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            playerContainerLayoutParams.dimensionRatio = "1.7777"
            playerContainerLayoutParams.height = 0
        }
        // Assigning the mutated params back is what makes the view lay out again with them.
        mPlayerContainer.layoutParams = playerContainerLayoutParams
        // 开始沉浸式
        if (immersive) {
            mImmersiveHandler.startImmersive(2)
        } else {
            // Leaving immersive writes the visible flag directly instead of going through
            // mImmersiveHandler.
            requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mImmersiveHandler = ImmersiveHandler(requireActivity())
        // Taking the initial state from the current orientation lets a fragment attached in
        // landscape handle back right away.
        onBackPressedCallback.isEnabled = OrientationUtils.isLandscape(requireActivity())
        // The observer removes itself after the first ON_CREATE, so the container lookup is
        // scheduled only once.
        requireActivity().lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    postFromOuter {
                        // 这里只能在activity create之后才可以获取到视频播放的Container ViewGroup
                        mPlayerContainer = requireActivity().findViewById(R.id.videoDetail_qCloudVideoView_master)
                    }
                    requireActivity().lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        onBackPressedCallback.isEnabled = isLandscape
        // 更新沉浸式
        mImmersiveHandler.refresh()
        // The callback state and handler refresh come before the layout, so applyPlayerLayout
        // starts immersive on a refreshed handler.
        applyPlayerLayout(isLandscape)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tying the callback to this fragment's lifecycle means the dispatcher uses it only while
        // the fragment is started, and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this@BackPressPortraitFragment, onBackPressedCallback)
    }
}
