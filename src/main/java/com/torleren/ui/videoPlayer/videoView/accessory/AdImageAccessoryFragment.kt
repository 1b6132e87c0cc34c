/*
 * Shows an image ad over the player. The ad arrives as a fragment argument. onCreate preloads its
 * image, or removes the fragment when the ad has no image URL. Once the view exists, tapping the
 * image opens the ad's jump link, the close text hides the view, and releases on the interval view
 * toggle the host's control panel. Visibility then follows the renderer's play state.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.video.VideoAdInfo
import com.torleren.component_media.R
import com.torleren.component_media.databinding.FragmentAdImageAccessoryBinding
import com.torleren.ui.videoPlayer.videoView.accessory.touch.AccessoryHost
import com.bumptech.glide.Glide
import com.torleren.util.kotlin.ParcelableArgDelegate
import com.torleren.util.kotlin.popSelf
import com.torleren.util.WebSettingUtil
import com.torleren.viewModel.setImageUrlOrRes

class AdImageAccessoryFragment : BaseAccessoryFragment() {

    companion object {
        /**
         * The ad is assigned through the argument delegate right after construction, before the
         * fragment is attached.
         */
        fun newInstance(ad: VideoAdInfo): AdImageAccessoryFragment {
            return AdImageAccessoryFragment().apply {
                this.ad = ad
            }
        }
    }

    private lateinit var viewBinding: FragmentAdImageAccessoryBinding
    /**
     * Stored under the key "detail" by ParcelableArgDelegate; newInstance is the only writer shown
     * here.
     */
    private var ad: VideoAdInfo by ParcelableArgDelegate<VideoAdInfo>("detail")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //  广告为空则移除广告
        if (ad.item_url.isNullOrEmpty()) {
            // popSelf is handed to BaseFragment.postFromOuter instead of being called inline while
            // onCreate is still running.
            BaseFragment.postFromOuter(this) { popSelf() }
        } else {
            //  预加载广告图片
            Glide.with(this).load(ad.item_url).preload()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAdImageAccessoryBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only ACTION_UP acts, so each press-and-release gesture toggles the panel once, however
        // many move events come before it.
        viewBinding.intervalView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                //  切换控制面板
                findAccessory(AccessoryHost::class.java)?.accessory?.also {
                    // If findAccessory finds no AccessoryHost or it has no accessory, the ?.also
                    // block is skipped and the tap does nothing.
                    if (it.isVisible) {
                        it.hide()
                    } else {
                        it.show()
                    }
                }
            }
            //  消费所有触摸事件
            true
        }

        //  广告图片
        viewBinding.coverImage.setImageUrlOrRes(ad.item_url, R.drawable.video_detail_recommend)
        //  关闭广告
        viewBinding.closeText.setOnClickListener {
            // This hides only this fragment's root view. The play-state observer below sets
            // visibility on every state change, so the ad can reappear later.
            view.visibility = View.GONE
        }

        //  点击图片打开跳转链接
        viewBinding.coverImage.setOnClickListener {
            // jump_url is passed unchanged to WebSettingUtil.
            WebSettingUtil.jumpToPage(requireContext(), ad.jump_url)
        }

        // The view shows only when the state is in PlayerStateSet.states and is not 4. Every other state
        // hides it.
        renderer.playStateLiveData.observe(viewLifecycleOwner) {
            //  播放状态改变时更新可见性：状态不为4且属于可显示的状态时显示
            view.visibility =
                if (it != 4 && it in PlayerStateSet.states) View.VISIBLE else View.GONE
        }
    }
}
