/*
 * Hosts the cast device picker for the current video and keeps its chooser state in an
 * activity-scoped DlnaViewModel that is shared with other fragments. The companion adds the
 * fragment under TAG, and the view model is given the companion as its installer callback, which
 * reaches the live fragment again through that TAG. When the detail info moves to a new video id,
 * presenterInfo is set to a URL chooser for source_id 3 and cleared for other non-negative ids.
 * When a device is chosen for a source_id 3 video, the play source is resolved behind a progress
 * dialog, and the chooser info is updated before the base selection logic runs. Other videos go
 * straight to the base logic.
 */
package com.torleren.ui.videoPlayer.videoDetail.installer.dlna

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torleren.app.ProgressDialog
import com.torleren.bean.DlnaResolutionPresenterInfo
import com.torleren.bean.LelinkServiceInfo
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_dlnamedia.R
import com.torleren.services.ServiceActions
import com.torleren.ui.videoPlayer.installer.BaseFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.installer.EnterTypeListener
import com.torleren.ui.videoPlayer.installer.InstallerCallback
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.coroutines.lifecycleCoroutineScope
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.kotlin.getOrAddFragmentByTag
import com.torleren.util.kotlin.remove
import kotlinx.coroutines.launch
import playsource.PlaySourceFactory

/**
 * 搜狐视频投屏选择器。搜狐视频节目投屏时，先解析播放地址并由弹层选择投放的视频地址；其他视频则直接投放。
 */
class SohuFloatWindowInterfaceDlnaLauncherFragment :
    BaseFloatWindowInterfaceDlnaLauncherFragment<DlnaViewModel, VideoDetailInfo>() {

    /**
     * Each callback looks up the fragment by TAG, so nothing happens when it is not attached.
     */
    companion object : InstallerCallback {
        const val TAG = "KW_SohuFloatWindowInterfaceDlnaLauncherFragment"

        override fun onStart(activity: FragmentActivity) {
            (activity.supportFragmentManager.findFragmentByTag(TAG) as? SohuFloatWindowInterfaceDlnaLauncherFragment)?.startDlnaPicker()
        }

        override fun onResult(activity: FragmentActivity, shouldSendBroadcast: Boolean) {
            // Leaving the picker can optionally broadcast ACTION_EXIT_DLNA. The enter type is then
            // reset to none when the activity implements EnterTypeListener, and the fragment is
            // removed.
            if (shouldSendBroadcast) {
                activity.sendBroadcast(Intent(ServiceActions.ACTION_EXIT_DLNA))
            }
            (activity as? EnterTypeListener)?.onEnterType(EnterTypeListener.ENTER_TYPE_NONE)
            activity.supportFragmentManager.findFragmentByTag(TAG)?.remove()
        }

        /**
         * 以不恢复投屏的方式添加选择器
         */
        fun show(activity: FragmentActivity) {
            show(activity.supportFragmentManager, false)
        }

        fun show(manager: FragmentManager, isResumeDlna: Boolean) {
            manager.getOrAddFragmentByTag(TAG, SohuFloatWindowInterfaceDlnaLauncherFragment::class.java, false) {
                SohuFloatWindowInterfaceDlnaLauncherFragment().apply {
                    // A newly built fragment carries isResumeDlna in its arguments under the key
                    // "resumeDlna".
                    arguments = (arguments ?: Bundle()).apply {
                        putBoolean("resumeDlna", isResumeDlna)
                    }
                }
            }
        }
    }

    /**
     * Dlna 用的viewModel
     *
     * 强制要求在activity级别，以便能跨lileCycle的fragment间共用数据
     */
    private val dlnaViewModel: DlnaViewModel by KeyedViewModelLazy(
        "DlnaViewModel",
        DlnaViewModel::class,
        { requireActivity().viewModelStore },
        {
            // The factory ignores modelClass and builds a DlnaViewModel. The fixed key keeps one
            // instance per activity store.
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = DlnaViewModel() as T
            }
        }
    )

    /**
     * 播放业务共用的videoViewModel
     *
     * 强制要求在activity级别，以便能跨lileCycle的fragment间共用数据
     */
    private val videoViewModel by lazy {
        // Uses a fixed key in the activity store, so this fragment shares the VideoViewModel
        // instance with any other code that uses the same key.
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java)
    }

    override val viewModel: DlnaViewModel
        get() = dlnaViewModel

    // 初始化

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the companion to the view model as its installer callback.
        dlnaViewModel.installer = Companion

        setupEvents()
    }

    private fun setupEvents() {
        videoViewModel.detailInfo.observe(this, object : Observer<VideoAndDownloadInfo> {
            // Remembers the last handled video so that repeated emissions with the same id are
            // skipped.
            private var lastInfo: VideoDetailInfo? = null

            override fun onChanged(value: VideoAndDownloadInfo) {
                val info = value.info ?: return
                // For example, a new emission for id 7 after id 7 was handled returns here, while
                // id 8 goes on.
                if (lastInfo != null && info.id == lastInfo!!.id) {
                    return
                }
                val data = viewModel.presenterInfo
                // 搜狐,弹出选择器
                if (info.source_id >= 0) {
                    if (info.source_id == 3) {
                        // Before any device is chosen, the chooser shows the auto-resolution label
                        // with an empty URL.
                        data.value = DlnaResolutionPresenterInfo(
                            SohuDlnaVideoUrlChooseDialogFragment::class.java,
                            getString(R.string.settings_common_videoResolution_auto),
                            ""
                        )
                        lastInfo = info
                    } else {
                        data.value = null
                        lastInfo = info
                    }
                }
            }
        })
    }

    override fun onServiceSelected(info: LelinkServiceInfo) {
        // Without detail info there is nothing to cast, so the fragment removes itself.
        val playableDetail = videoViewModel.detailInfo.value ?: return remove()
        playableDetail.info?.let {
            if (it.source_id == 3) {
                lifecycleCoroutineScope.launch {
                    val dialog = ProgressDialog(requireContext())
                    dialog.setMessage("loading...")
                    dialog.show()
                    try {
                    // If no play source is found, the dialog closes and the base handler is never
                    // called.
                    val urlWrapper = PlaySourceFactory.getPlaySource(requireContext(), playableDetail)?: run {
                        dialog.dismiss()
                        return@launch
                    }

                    // The resolved URL and its resolution's display name are published before the
                    // base handler runs.
                    viewModel.presenterInfo.value = DlnaResolutionPresenterInfo(SohuDlnaVideoUrlChooseDialogFragment::class.java, getString(urlWrapper.resolutionDefine.userVisibleNameRes), urlWrapper.url.toString())

                    // A qualified super is required because this call sits inside the coroutine
                    // lambda.
                    super@SohuFloatWindowInterfaceDlnaLauncherFragment.onServiceSelected(info)
                    } finally {
                        // Closes the progress dialog even if resolution throws or the coroutine is
                        // cancelled.
                        dialog.dismiss()
                    }
                }
                // Returning here stops the base handler from also running synchronously, because
                // the coroutine calls it once the source is resolved.
                return
            }
        }

        // Reached when info is null or source_id is not 3.
        super.onServiceSelected(info)
    }
}
