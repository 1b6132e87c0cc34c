/*
 * A headless fragment that links the activity's shared DlnaViewModel to the companion Installer
 * callbacks. addFragment or launchDefault adds it under TAG with a resumeDlna argument, and
 * onCreate then registers Installer on the view model. After that, Installer.onStart finds the
 * fragment by TAG and opens the DLNA picker. Installer.onResult broadcasts ACTION_DLNA to the
 * app's own package on success, resets the enter type and removes the fragment.
 */
package com.torleren.ui.videoPlayer.liveDetail.installer.dlna

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.torleren.base.app.AppConstants
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.services.ServiceActions
import com.torleren.ui.videoPlayer.installer.BaseFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.installer.EnterTypeListener
import com.torleren.ui.videoPlayer.installer.InstallerCallback
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.kotlin.getOrAddFragmentByTag
import com.torleren.util.kotlin.removeFragment

internal class LiveFloatWindowInterfaceDlnaLauncherFragment<VideoInfo> : BaseFloatWindowInterfaceDlnaLauncherFragment<DlnaViewModel, VideoInfo>() where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

    // 使用宿主Activity的ViewModelStore，与Activity共享同一个DlnaViewModel
    override val viewModel: DlnaViewModel by run {
        val factoryProducer: (() -> DlnaViewModel)? = { DlnaViewModel() }
        val factory: () -> ViewModelProvider.Factory = if (factoryProducer != null) {
            {
                // The factory ignores modelClass and always builds a DlnaViewModel, so the
                // unchecked cast holds only because the lazy below asks for DlnaViewModel.
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = factoryProducer() as T
                }
            }
        } else {
            defaultFactoryProducer
        }
        val key = "DlnaViewModel"
        if (key.isBlank()) {
            ViewModelLazy(DlnaViewModel::class, { requireActivity().viewModelStore }, factory)
        } else {
            // The key is not blank, so this keyed branch is the one taken. Any other code that
            // reads the activity's store with the same key and class gets this same instance.
            KeyedViewModelLazy(key, DlnaViewModel::class, { requireActivity().viewModelStore }, factory)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installer is a singleton that keeps no fragment reference, so its callbacks look the
        // fragment up by TAG each time. This assignment is what lets the view model reach them.
        viewModel.installer = Installer
    }

    companion object Installer : InstallerCallback {

        const val TAG = "FloatWindowInterfaceDlnaLauncherFragment"

        override fun onResult(activity: FragmentActivity, result: Boolean) {
            if (result) {
                activity.sendBroadcast(
                        Intent(ServiceActions.ACTION_DLNA)
                                .setPackage(AppConstants.PACKAGE_NAME)
                )
            }
            (activity as? EnterTypeListener)?.onEnterType(EnterTypeListener.ENTER_TYPE_NONE)
            // This runs whether or not the result succeeded. If no fragment carries TAG, nothing
            // is removed.
            activity.supportFragmentManager.findFragmentByTag(TAG)?.removeFragment()
        }

        override fun onStart(activity: FragmentActivity) {
            activity.supportFragmentManager.findFragmentByTag(TAG)?.let {
                (it as? LiveFloatWindowInterfaceDlnaLauncherFragment<*>)?.startDlnaPicker()
            }
        }

        /**
         * A default launch never resumes DLNA; it passes resumeDlna as false.
         */
        fun <VideoInfo> launchDefault(activity: FragmentActivity) where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {
            addFragment<VideoInfo>(activity.supportFragmentManager, false)
        }

        fun <VideoInfo> addFragment(
                fragmentManager: FragmentManager,
                resumeDlna: Boolean
        ) where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {
            fragmentManager.getOrAddFragmentByTag(TAG, LiveFloatWindowInterfaceDlnaLauncherFragment::class.java, false) {
                LiveFloatWindowInterfaceDlnaLauncherFragment<VideoInfo>().apply {
                    // Existing arguments are reused, so other entries survive and only resumeDlna
                    // is added or overwritten.
                    val args = arguments ?: Bundle()
                    args.putBoolean("resumeDlna", resumeDlna)
                    arguments = args
                }
            }
        }

    }

}
