/*
 * Lets the user pick a playback resolution for DLNA casting of the current video. The fragment's
 * own window is a progress dialog, and an AlertDialog on top lists the resolutions available for
 * the video URL in the shared detail view model. Picking a row publishes a
 * DlnaResolutionPresenterInfo to the DLNA view model, then both dialogs close. If there is no URL,
 * the fragment dismisses itself at once. The chooser is held in a field so onStart does not stack
 * a second one and onDestroyView can close it.
 */
package com.torleren.ui.videoPlayer.videoDetail.installer.dlna

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.torleren.app.ProgressDialog
import com.torleren.bean.DlnaResolutionPresenterInfo
import com.torleren.bean.video.VideoResolution
import com.torleren.bean.video.VideoResolutionDefine
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.defaultFactoryProducer

class SohuDlnaVideoUrlChooseDialogFragment : DialogFragment() {

    // Activity-scoped view model, stored under the key "DlnaViewModel" unless the key is blank
    private val dlnaViewModel: DlnaViewModel by run {
        val creator: () -> DlnaViewModel = { DlnaViewModel() }
        val factoryProducer: () -> ViewModelProvider.Factory = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = creator() as T
            }
        }
        val key = "DlnaViewModel"
        // The key is a non-blank constant, so the keyed branch is the one taken.
        val delegate: Lazy<DlnaViewModel> = if (key.isBlank()) {
            ViewModelLazy(DlnaViewModel::class, { requireActivity().viewModelStore }, factoryProducer)
        } else {
            KeyedViewModelLazy(key, DlnaViewModel::class, { requireActivity().viewModelStore }, factoryProducer)
        }
        delegate
    }

    // Detail view model shared through the activity's store
    private val videoViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer()).get(
            "com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java
        )
    }

    /**
     * The chooser is kept apart from the fragment's own dialog, which onCreateDialog supplies.
     */
    private var chooserDialog: AlertDialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ProgressDialog(requireContext())
    }

    override fun onDestroyView() {
        // Closing the chooser here stops it outliving the fragment's view, and clearing the field
        // lets a later onStart build a fresh one.
        chooserDialog?.dismiss()
        chooserDialog = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // onStart can run again while the chooser is still open, and this guard keeps a second one
        // from appearing.
        if (chooserDialog?.isShowing == true) return
        val videoAndDownloadInfo = videoViewModel.detailInfo.value
        val videoUrl = videoAndDownloadInfo?.info?.video_url
        if (videoUrl == null) {
            dismiss()
            return
        }
        val availableVideoResolutionDefines =
            VideoResolutionDefine.getAvailableVideoResolutionDefines(videoUrl)
        // Checked item -1 preselects nothing, and the labels keep the array's order, so the click
        // index maps straight back to a define.
        chooserDialog = AlertDialog.Builder(requireContext()).setSingleChoiceItems(
            availableVideoResolutionDefines.map { getString(it.userVisibleNameRes) }
                .toTypedArray(), -1
        ) { dialog, which ->
            onResolutionSelected(
                availableVideoResolutionDefines,
                videoUrl,
                dialog,
                which
            )
        }.show()
    }

    private fun onResolutionSelected(
        availableVideoResolutionDefines: Array<VideoResolutionDefine>,
        videoUrl: VideoResolution,
        dialog: DialogInterface,
        which: Int
    ) {
        // Tapping the third row gives which = 2, which selects the define at index 2.
        val videoResolutionDefine = availableVideoResolutionDefines[which]
        // The stored value holds the chosen label and the result of calling the chosen define with
        // the URL, turned into a string.
        dlnaViewModel.presenterInfo.value = DlnaResolutionPresenterInfo(
            SohuDlnaVideoUrlChooseDialogFragment::class.java,
            getString(videoResolutionDefine.userVisibleNameRes), videoResolutionDefine(videoUrl).toString()
        )
        // The result is published before either dialog closes.
        dialog.dismiss()
        dismiss()
    }
}
