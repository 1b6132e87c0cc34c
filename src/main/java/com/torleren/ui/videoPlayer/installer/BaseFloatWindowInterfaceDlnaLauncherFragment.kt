/*
 * Headless fragment that runs the device-picking step of casting for its host activity. When
 * attached, it opens the device chooser unless it is resuming or a device is already recorded. A
 * chosen device is stored in the shared ViewModel, and a host that is an EnterTypeListener is told
 * to play in Dlna mode. Cancelling that first automatic pick ends casting through the ViewModel's
 * installer, while cancelling a later manual pick changes nothing.
 */
package com.torleren.ui.videoPlayer.installer

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.LelinkServiceInfo
import com.torleren.ui.dlna.DlnaRemoteDeviceChooseActivity
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel

/**
 * 投屏启动器（无界面Fragment）：选择远程设备，选中后记录到[viewModel]并让宿主以Dlna方式播放。
 *
 * 参数"resumeDlna"为true时表示恢复已有的投屏，不自动打开设备选择。
 */
abstract class BaseFloatWindowInterfaceDlnaLauncherFragment<VM : DlnaViewModel, VideoInfo> : BaseFragment() {

    companion object {
        const val RESUME_DLNA_KEY = "resumeDlna"
        /**
         * The two request codes tell the automatic first pick apart from a later manual pick; only
         * the first ends casting when cancelled.
         */
        private const val REQUEST_CODE_LAUNCH = 1
        private const val REQUEST_CODE_PICK = 2
    }

    /**
     * 与宿主共享的投屏ViewModel
     */
    abstract val viewModel: VM

    private val isResumeDlna: Boolean get() = arguments?.getBoolean(RESUME_DLNA_KEY, false) == true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 非恢复投屏时，添加后立即选择设备
        if (!isResumeDlna && viewModel.serviceInfo.value == null) {
            startActivityForResult(createDeviceSelectIntent(), REQUEST_CODE_LAUNCH)
        }
    }

    /**
     * 打开设备选择
     */
    fun startDlnaPicker() {
        startActivityForResult(createDeviceSelectIntent(), REQUEST_CODE_PICK)
    }

    /**
     * 设备选择界面
     */
    open fun createDeviceSelectIntent(): Intent = Intent(requireContext(), DlnaRemoteDeviceChooseActivity::class.java)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The chooser returns the device under the "detail" extra; a missing extra is treated like
        // a cancel.
        val remoteDevice: LelinkServiceInfo? = data?.getParcelableExtra("detail")
        if (resultCode == Activity.RESULT_OK && remoteDevice != null) {
            onServiceSelected(remoteDevice)
        } else if (requestCode == REQUEST_CODE_LAUNCH) {
            // 首次选择被取消：结束投屏流程
            viewModel.installer?.onResult(requireActivity(), false)
        }
    }

    /**
     * 选中设备：记录设备并以Dlna方式重新播放（已在投屏时只刷新投屏服务）
     */
    open fun onServiceSelected(info: LelinkServiceInfo) {
        // Read before the new device overwrites the value. A first pick with nothing recorded and
        // no resume gives ENTER_TYPE_DLNA, while a pick made with a device already set, or in
        // resume mode, gives ENTER_TYPE_DLNA_RESTART.
        val restart = viewModel.serviceInfo.value != null || isResumeDlna
        viewModel.serviceInfo.value = info
        (activity as? EnterTypeListener)?.onEnterType(
            if (restart) EnterTypeListener.ENTER_TYPE_DLNA_RESTART else EnterTypeListener.ENTER_TYPE_DLNA
        )
    }
}
