/*
 * Shows the current item's cover as a spinning vinyl record with a tonearm, as the audio-mode
 * player UI. On view creation it slides and fades the view in and sizes the parts for the current
 * orientation. It sizes them again on configuration changes. It also starts an endless rotation
 * that the renderer's play state pauses and resumes. The switch text copies the playback speed
 * into the activity intent when the speed is changeable, then reports ENTER_TYPE_NONE to an
 * EnterTypeListener. The cover comes from the activity-scoped DetailViewModel's liveInfo.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import density.DensityUtils
import com.torleren.component_media.R
import com.torleren.component_media.databinding.FragmentAccessoryAudioPlayerVinylUiBinding
import com.torleren.ui.videoPlayer.installer.EnterTypeListener
import com.torleren.ui.videoPlayer.livedata.DetailViewModel
import com.torleren.util.DensityUtil
import com.torleren.util.kotlin.cancelOnDestroy
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.kotlin.findFragment
import com.torleren.viewModel.setImageUrlOrRes

class AudioPlayerVinylUiFragment : BaseAccessoryFragment() {

    private lateinit var viewBinding: FragmentAccessoryAudioPlayerVinylUiBinding

    /**
     * Scoped to the activity's ViewModelStore under a fixed key, so any fragment in that activity
     * asking for the same key gets the same instance. It is lazy, so requireActivity is first
     * called on first use, after attachment.
     */
    private val viewModel: DetailViewModel<*, *> by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", DetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAccessoryAudioPlayerVinylUiBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sizes views for the orientation in use at creation. Later changes are handled by
        // onConfigurationChanged.
        updateLayout()

        viewBinding.avSwitchText.setOnClickListener {
            //  设置音频播放速度为当前速度
            renderer.playbackSpeed.also {
                if (it.isSpeedChangeable) {
                    // The speed rides on the activity intent as the extra "playSpeed". If the
                    // speed is not changeable, no extra is written and any earlier value stays.
                    requireActivity().intent.putExtra("playSpeed", it.speed)
                }
            }

            // findFragment may return null, in which case the click only records the speed.
            findFragment(this, EnterTypeListener::class.java)?.onEnterType(EnterTypeListener.ENTER_TYPE_NONE)
        }

        //  增加动画效果
        val visibleInAnimSet = AnimatorSet().apply {
            // play().with() runs both animators together for 800 ms. The view slides from 65 dp
            // right of its place back to 0 while fading from transparent to opaque.
            play(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, DensityUtil.dp2px(65f).toFloat(), 0f))
                .with(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f))
            duration = 800
        }
        visibleInAnimSet.start()

        //  封面
        viewBinding.vinylImage.setImageUrlOrRes(viewModel.liveInfo.value?.cover, R.drawable.default_head_icon)
        //  唱片旋转动画
        val anim = ObjectAnimator.ofFloat(viewBinding.vinylImage, View.ROTATION, 0f, 360f).apply {
            // One full turn every 5000 ms. The linear interpolator keeps the angular speed
            // constant, and RESTART jumps from 360° to 0°, which looks identical.
            duration = 5000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            //  在视图销毁时取消
            cancelOnDestroy(viewLifecycleOwner)
            // It starts spinning at once, but the first observed play state other than 5 pauses it
            // right away.
            start()
        }

        renderer.playStateLiveData.observe(viewLifecycleOwner) {
            when(it){
                // A paused disc resumes from its current angle rather than replaying from 0°.
                // Every state other than 5 pauses it, including the first state
                // observed after creation.
                5 -> if (anim.isPaused) anim.resume() else anim.start()
                else -> anim.pause()
            }
        }
    }

    /**
     * Android calls this only when the activity handles the change itself. Otherwise the fragment
     * is recreated, and onViewCreated calls updateLayout again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayout()
    }

    /**
     * Reads liveInfo once, so a null value or null cover shows the placeholder. Landscape uses
     * larger sizes: a 145 dp container with 88 dp end margin against 100 dp and 33 dp in portrait.
     * Any orientation other than portrait or landscape leaves the layout untouched.
     */
    private fun updateLayout() {
        val detail = viewModel.liveInfo.value
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                //唱杆
                viewBinding.tonearmImage.setImageResource(R.mipmap.tonearm)
                //唱片容器
                viewBinding.vinylContainerImage.layoutParams =
                    (viewBinding.vinylContainerImage.layoutParams as ConstraintLayout.LayoutParams)
                        .apply {
                            // The cast needs the container's parent to be a ConstraintLayout.
                            // Otherwise it throws ClassCastException.
                            width = DensityUtils.dp2px(requireActivity(), 100f)
                            height = DensityUtils.dp2px(requireActivity(), 100f)
                            marginEnd = DensityUtils.dp2px(requireActivity(), 33f)
                        }
                //唱片中间图片
                viewBinding.vinylImage.layoutParams = viewBinding.vinylImage.layoutParams.apply {
                    width = DensityUtils.dp2px(requireActivity(), 64f)
                    height = DensityUtils.dp2px(requireActivity(), 64f)
                }
                viewBinding.vinylImage.setImageUrlOrRes(detail?.cover, R.drawable.video_detail_recommend)
                //音视频切换按钮
                viewBinding.avSwitchText.layoutParams = viewBinding.avSwitchText.layoutParams.apply {
                    height = DensityUtils.dp2px(requireActivity(), 29f)
                }
                viewBinding.avSwitchText.setBackgroundResource(R.drawable.bg_audio_player_play)
                // TextView.setTextSize(float) treats the value as sp.
                viewBinding.avSwitchText.setTextSize(13f)
                //提示文本
                viewBinding.reminderText.setTextSize(12f)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                //唱杆
                viewBinding.tonearmImage.setImageResource(R.mipmap.full_tonearm)
                //唱片容器
                viewBinding.vinylContainerImage.layoutParams =
                    (viewBinding.vinylContainerImage.layoutParams as ConstraintLayout.LayoutParams)
                        .apply {
                            width = DensityUtils.dp2px(requireActivity(), 145f)
                            height = DensityUtils.dp2px(requireActivity(), 145f)
                            marginEnd = DensityUtils.dp2px(requireActivity(), 88f)
                        }
                //中间图片
                viewBinding.vinylImage.layoutParams = viewBinding.vinylImage.layoutParams.apply {
                    width = DensityUtils.dp2px(requireActivity(), 93f)
                    height = DensityUtils.dp2px(requireActivity(), 93f)
                }
                viewBinding.vinylImage.setImageUrlOrRes(detail?.cover, R.drawable.video_detail_recommend)
                //音视频切换按钮
                viewBinding.avSwitchText.layoutParams = viewBinding.avSwitchText.layoutParams.apply {
                    height= DensityUtils.dp2px(requireActivity(), 35f)
                }
                viewBinding.avSwitchText.setBackgroundResource(R.drawable.bg_audio_player_horizontal_play)
                viewBinding.avSwitchText.setTextSize(14f)
                //提示语
                viewBinding.reminderText.setTextSize(15f)
            }
        }
    }
}
