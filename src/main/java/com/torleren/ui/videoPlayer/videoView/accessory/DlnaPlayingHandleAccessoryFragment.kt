/*
 * Runs the phone-side panel during playback, using the renderer's play state and the
 * activity-scoped DlnaViewModel that other fragments can share. The primary action calls onStart
 * on the view model's installer. The secondary action first saves a play record from the
 * renderer's current position and duration, then reports a true result to the same installer.
 * LiveData observers keep the resolution text, device name and panel visibility up to date.
 * Tapping the resolution opens a dialog whose class is supplied by the presenter info.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.DlnaResolutionPresenterInfo
import com.torleren.bean.LelinkServiceInfo
import com.torleren.module.PlayRecordHelper
import com.torleren.ui.videoPlayer.livedata.DetailViewModel
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.defaultFactoryProducer

/**
 * DLNA播放器 - 手机端操作View (播放中操作)
 */
class DlnaPlayingHandleAccessoryFragment : BaseDlnaPlayingHandleAccessoryFragment() {
    /** 以"DlnaViewModel"为key，从Activity的ViewModelStore中获取 */
    private val dlnaViewModel: DlnaViewModel by KeyedViewModelLazy(
        "DlnaViewModel",
        DlnaViewModel::class,
        { requireActivity().viewModelStore },
        {
            // This uses the same key and factory as the end-of-playback fragment, so both resolve
            // to one shared instance.
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = DlnaViewModel() as T
            }
        }
    )

    /**
     * This is fetched lazily under a fixed key from the activity's store, so it must first be read
     * while the fragment is attached, or requireActivity throws.
     */
    private val detailViewModel: DetailViewModel<*, *> by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer.invoke()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", DetailViewModel::class.java)
    }

    override fun onPrimaryAction() {
        dlnaViewModel.installer?.onStart(requireActivity())
    }

    override fun onSecondaryAction() {
        // Position and duration are widened to Long, and the record is saved before the installer
        // is notified.
        PlayRecordHelper.savePlayRecord(
            detailViewModel.liveInfo.value!!,
            renderer.playerControl.currentPosition.toLong(),
            renderer.playerControl.duration.toLong()
        )
        dlnaViewModel.installer?.onResult(requireActivity(), true)
    }

    /** 监听播放器状态变化、设置View显示、隐藏等 */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // (the current layout has no bottom button)

        binding.deviceName.visibility = View.INVISIBLE
        // The device name is INVISIBLE and keeps its layout space, while the resolution is GONE
        // and takes none.
        binding.resolution.visibility = View.GONE

        // 点击显示清晰度选择
        binding.resolution.setOnClickListener(::onResolutionClick)

        // 响应清晰度变化
        dlnaViewModel.presenterInfo.observe(viewLifecycleOwner, ::updateResolutionText)

        // 响应链接到的设备改变名称
        dlnaViewModel.serviceInfo.observe(viewLifecycleOwner, ::updateDeviceName)

        // 响应播放状态
        renderer.playStateLiveData.observe(viewLifecycleOwner) {
            updateVisibility(view, it)
        }
    }

    private fun onResolutionClick(view: View) {
        // Does nothing until presenter info has arrived.
        val presenterInfo = dlnaViewModel.presenterInfo.value ?: return
        val dialogFragment = presenterInfo.resolutionChooseFragmentClass
            .newInstance() as DialogFragment
        // The class is created through its no-arg constructor, and the cast throws
        // ClassCastException if it is not a DialogFragment.
        dialogFragment.show(childFragmentManager, "resolutionChoose")
    }

    private fun updateResolutionText(info: DlnaResolutionPresenterInfo?) {
        binding.resolution.visibility = View.GONE
        // A null info clears the text.
        binding.resolution.text = info?.sohuResolutionString
    }

    private fun updateDeviceName(info: LelinkServiceInfo?) {
        // A null service info clears the name.
        binding.deviceName.text = info?.name
    }

    /** 更新面板状态 */
    private fun updateVisibility(view: View, renderState: Int?) {
        // This applies to the whole root view. State 8 gives GONE, state 7 is first set VISIBLE
        // and then switched to GONE below, and null or any other state gives VISIBLE.
        view.visibility = if (renderState == 8) View.GONE else View.VISIBLE
        if (renderState == 7) {
            view.visibility = View.GONE
        }
    }
}
