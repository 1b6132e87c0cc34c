/*
 * Shows the end-of-playback text once the renderer's play state becomes 7, and five seconds later
 * hands a result to the installer held by the activity-scoped DlnaViewModel. The binding is
 * inflated in onCreateView, and onViewCreated then subscribes to the play state for as long as the
 * view lives.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_dlnamedia.databinding.FragmentAccessoryDlnaPlayEndBinding
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel

/**
 * DLNA播放器 - 播放结束配件View
 */
class DlnaPlayingEndAccessoryFragment : BaseAccessoryFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAccessoryDlnaPlayEndBinding

    /** 以"DlnaViewModel"为key，从Activity的ViewModelStore中获取 */
    private val dlnaViewModel: DlnaViewModel by KeyedViewModelLazy(
        "DlnaViewModel",
        DlnaViewModel::class,
        { requireActivity().viewModelStore },
        {
            // The factory runs only when no DlnaViewModel is stored under this key yet, so
            // fragments on the same activity share one instance.
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = DlnaViewModel() as T
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccessoryDlnaPlayEndBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** 监听播放器状态变化、设置View显示、隐藏等 */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so binding
        // is not touched after that.
        renderer.playStateLiveData.observe(viewLifecycleOwner, ::onPlaybackStateChanged)
    }

    /** 播放状态变化时参与更新view状态 */
    private fun onPlaybackStateChanged(renderState: Int?) {
        // Null and every other state leave the text unchanged.
        if (renderState == 7) {
            binding.text.visibility = View.VISIBLE
            postDelayedIfAlive(Runnable {
                // A null installer means nothing is reported.
                dlnaViewModel.installer?.onResult(requireActivity(), true)
            },5_000)
        }
    }
}
