/*
 * Shows a blurred, darkened live cover with a progress bar while a vertical live stream waits to
 * play, and hides both when the renderer reports certain play states. The live info comes from a
 * LiveViewModel shared through the activity under a fixed key, so every fragment asking with that
 * key gets the same instance. The binding is set in onCreateView and must exist before
 * onViewCreated uses it.
 */
package com.torleren.ui.videoPlayer.verticalLive.accessories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_live.databinding.FragmentAccessoryVerticalLiveWaitBinding
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.getDefaultFactoryProducer
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation

class VerticalLiveWaitFragment : BaseAccessoryFragment() {

	// 从 Activity 中按固定 key 取共享的 LiveViewModel
	private val viewModel by lazy {
		ViewModelProvider(
			requireActivity().viewModelStore,
			getDefaultFactoryProducer().invoke()
		).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
	}

	/**
	 * Assigned in onCreateView, so reading it before then throws.
	 */
	private lateinit var viewBinding: FragmentAccessoryVerticalLiveWaitBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		viewBinding = FragmentAccessoryVerticalLiveWaitBinding.inflate(
			inflater,
			container,
			false
		)
		return viewBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The cover is read only once here, so a later liveInfo update does not reload the image.
		requestManagerFor(viewBinding.loadingImageView).load(viewModel.liveInfo.value?.cover)
			.transform(BlurTransformation(25, 3), ColorFilterTransformation(0x7F000000))
			.into(viewBinding.loadingImageView)
		//播放状态
		renderer.playStateLiveData.observe(viewLifecycleOwner) { playState ->
			if (playState == 5 || playState == 2) {
				// Hiding needs the fragment to be both visible and resumed; otherwise states 5 and
				// 2 leave the overlay shown until another state arrives.
				if (isVisible && isResumed) {
					viewBinding.loadingImageView.visibility = View.GONE
					viewBinding.progressBar.visibility = View.GONE
				} else {
					viewBinding.loadingImageView.visibility = View.VISIBLE
					viewBinding.progressBar.visibility = View.VISIBLE
				}
			} else if (playState == 6) {
				// State 6 follows the same visible-and-resumed rule as states 5 and 2.
				if (isVisible && isResumed) {
					viewBinding.loadingImageView.visibility = View.GONE
					viewBinding.progressBar.visibility = View.GONE
				} else {
					viewBinding.loadingImageView.visibility = View.VISIBLE
					viewBinding.progressBar.visibility = View.VISIBLE
				}
			} else {
				// Any other state, such as 0, shows the overlay again whatever the fragment's
				// visibility.
				viewBinding.loadingImageView.visibility = View.VISIBLE
				viewBinding.progressBar.visibility = View.VISIBLE
			}
		}
	}
}
