/*
 * Overlays the video player with a play button, an animated loading bar and an error message, all
 * driven by the renderer's integer play state. onCreate waits for the detail view model's liveInfo
 * and passes it to PlayRecordHelper together with this fragment. onViewCreated builds one looping
 * animator whose start, end and cancel callbacks show and hide the loading layout. It then maps
 * each observed state to which of the play icon, loading layout and state text are visible.
 * Pausing the fragment pauses playback, and tapping the play icon starts it.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.controller

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.torleren.ui.videoPlayer.livedata.await
import density.DensityUtils
import com.torleren.component_media.R
import com.torleren.component_media.databinding.FragmentAccessoryPlayerStateBinding
import com.torleren.module.PlayRecordHelper
import com.torleren.ui.videoPlayer.livedata.DetailViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.cancelOnDestroy
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.util.kotlin.defaultFactoryProducer
import kotlinx.coroutines.launch

class PlayerStateAccessoryFragment : BaseAccessoryFragment() {

    companion object {
        private const val TAG = "KW_PlayStateAccessoryF"
    }

    private lateinit var viewBinding: FragmentAccessoryPlayerStateBinding

    //详情数据ViewModel，可能需要使用它来观察当前视频信息
    private val detailViewModel: DetailViewModel<*, *> by lazy {
        // Because the provider uses the activity's store and a fixed key, every fragment of the
        // activity that asks for this key and class gets the same instance.
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer())["com.torleren.ui.videoPlayer.DetailViewModel", DetailViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        coroutineScope(this).launch {
            // Only a non-null result reaches PlayRecordHelper; a null result skips it.
            detailViewModel.liveInfo.await()?.apply {
                PlayRecordHelper.observePlayRecord(this@PlayerStateAccessoryFragment, this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAccessoryPlayerStateBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onPause() {
        super.onPause()
        // Nothing in this class resumes playback when the fragment comes back.
        renderer.playerControl.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside viewBinding.apply below, `this` is the binding, so this alias is how the block
        // reaches the fragment.
        @Suppress("UnnecessaryVariable") val fragment = this
        // The animator is built once per view and is only started or cancelled afterwards, so its
        // listener alone decides whether loadingLayout is visible.
        val loadingAnim = createLoadingAnimator()
        // This is the layout shown before the first state arrives.
        viewBinding.loadingLayout.visibility = View.GONE
        viewBinding.playIcon.visibility = View.VISIBLE
        viewBinding.stateText.visibility = View.GONE
        viewBinding.playIcon.setOnClickListener {
            fragment.renderer.playerControl.start()
        }
        renderer.playStateLiveData.observe(viewLifecycleOwner) { state ->
            LogDispatcher.info(TAG, "onViewCreated: $state")
            viewBinding.apply {
                when (state) {
                    0, 7 -> {
                        loadingAnim.cancel()
                        playIcon.isVisible = true
                        stateText.isVisible = false
                    }

                    1, 3 -> {
                        // Starting the animator triggers onAnimationStart, which makes
                        // loadingLayout visible.
                        loadingAnim.start()

                        playIcon.isVisible = false
                        stateText.isVisible = false
                    }

                    2, 4, 5, 6 -> {
                        // Cancelling triggers onAnimationCancel, which hides loadingLayout.
                        loadingAnim.cancel()

                        playIcon.isVisible = false
                        stateText.isVisible = false
                    }

                    -1 -> {
                        loadingAnim.cancel()

                        playIcon.isVisible = false

                        // Only -1 shows stateText. A state value that no branch lists leaves every
                        // view as it was.
                        fragment.showErrorView(stateText, R.mipmap.state_error, R.string.view_videoHelper_error)
                    }
                }
            }
        }
    }


    /**
     * Stacks the three drawables in one LayerDrawable, and only layer 2, the indicator, is moved
     * per frame.
     */
    private fun createLoadingAnimator(): ValueAnimator {

        //导入三个动画图层
        val drawables = intArrayOf(
            R.mipmap.ic_video_loading_logo,
            R.mipmap.ic_video_loading_progress_bg,
            R.mipmap.ic_video_loading_progress_indicator
        ).map {
            ContextCompat.getDrawable(requireContext(), it)!!
        }.toTypedArray()
        val layerDrawable = LayerDrawable(drawables)
        viewBinding.progressIcon.setImageDrawable(layerDrawable)
        return ValueAnimator().apply {
            cancelOnDestroy(viewLifecycleOwner)
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            // The value is a horizontal pixel offset that runs from a dp-derived negative offset
            // up to the layered image's intrinsic width, over 1.5 s, and then restarts.
            setIntValues(
                -DensityUtils.dp2px(requireActivity(), 12f),
                viewBinding.progressIcon.drawable.intrinsicWidth
            )

            addUpdateListener {
                val translate = it.animatedValue as Int
                // LayerDrawable.setDrawable 需要 API 23, 低版本重建 LayerDrawable
                if (Build.VERSION.SDK_INT >= 23) {
                    // A left inset of translate with a right inset of -translate shifts the
                    // indicator without resizing it. For example, translate 30 moves its bounds 30
                    // px right.
                    layerDrawable.setDrawable(
                        2,
                        InsetDrawable(drawables[2], translate, 0, -translate, 0)
                    )
                    layerDrawable.invalidateSelf()

                } else {
                    // Here a fresh LayerDrawable is built on each frame with the same offset on
                    // layer 2, and it replaces the image.
                    val temp = LayerDrawable(drawables)
                    temp.setLayerInset(2, translate, 0, -translate, 0)
                    viewBinding.progressIcon.setImageDrawable(temp)
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    viewBinding.loadingLayout.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {
                    viewBinding.loadingLayout.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {
                    viewBinding.loadingLayout.visibility = View.GONE
                }

                override fun onAnimationRepeat(animator: Animator) {}

            })
        }
    }

    /**
     * The icon is drawn above the text. The view stays visible until a later non-error state hides
     * stateText.
     */
    private fun showErrorView(view: TextView, @DrawableRes icon: Int, @StringRes text: Int) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        view.setText(text)
        view.isVisible = true
    }
}
