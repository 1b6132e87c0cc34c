/*
 * Puts a runtime-permission step in front of a file import. startImport calls launchFileChooseImpl
 * directly once the running SDK reaches maxSdkVersion; otherwise it launches the permission
 * request registered on this fragment. That request leads to a rationale dialog, to
 * launchFileChooseImpl, or to one of two denial dialogs. Both denial dialogs end in
 * deliverResult(null), so the caller sees a cancel, and permissionText fills each dialog message.
 */
package com.torleren.util.mediaStore

import android.content.DialogInterface
import android.os.Build
import androidx.activity.result.launch
import com.torleren.lib_base.R
import com.torleren.util.CancelableTask
import com.torleren.util.kotlin.registerFragmentPermissions
import com.torleren.util.kotlin.showCallbackDialog
import com.torleren.util.kotlin.showConfirmDialog
import com.torleren.util.kotlin.showGoSettingsDialog

/**
 * 基于权限的文件导入Fragment
 */
abstract class BasePermissionFileImportFragment<T>(requestPermission: Array<String>) :
    BaseFileImportFragment<T>() {

    /**
     * Held as a field, so it is registered when the fragment is built and exists before onCreate
     * calls startImport to launch it.
     */
    private val permissionLauncher = registerFragmentPermissions(
        requestPermission,
        ::showRationaleForPermission,
        ::launchFileChooseImpl,
        ::onPermissionDenied,
        ::onPermissionNeverAskAgain
    )

    /**
     * 权限授予，重点获取媒体文件URI的地方
     */
    abstract fun launchFileChooseImpl()

    /**
     * 权限被拒绝，请求者视为取消操作
     */
    private fun onPermissionDenied() {
        showPermissionDeniedDialog()
    }

    /**
     * 权限被“永久拒绝”了，用户应该去设置中心手动打开
     */
    private fun onPermissionNeverAskAgain() {
        showNeverAskAgainDialog()
    }

    /**
     * 显示申请权限的理由，由request继续或取消权限请求
     */
    private fun showRationaleForPermission(request: CancelableTask) {
        showCallbackDialog(
            requireActivity(),
            getString(R.string.permissionRationale, permissionText),
            request
        )
    }

    /**
     * 允许的最大操作系统版本， 当系统版本大于或等于此版本时，启用此功能（免权限操作）
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open val maxSdkVersion = Int.MAX_VALUE

    /**
     * 权限文本，例如["相册"]，类似这种文本，用于提示用户需要开启相关权限，请保证这段文本有明确的意义，不然用户会看不懂无法理解开启此权限的用途
     */
    abstract val permissionText: String

    final override fun startImport() {
        // 系统版本大于或等于【允许的版本】时，无需申请权限，直接进行文件选择
        if (maxSdkVersion <= Build.VERSION.SDK_INT) {
            launchFileChooseImpl()
        } else {
            permissionLauncher.launch()
        }
    }

    /**
     * 权限被拒绝的提示弹窗，关闭时视为取消操作
     */
    private fun showPermissionDeniedDialog() {
        // Both listeners passed here deliver null, so the import ends as cancelled whichever way
        // the dialog closes.
        showConfirmDialog(requireActivity(),
            getString(R.string.permissionDenied, permissionText),
            DialogInterface.OnClickListener { _, _ ->
                deliverResult(null)
            }) { _, _ ->
            deliverResult(null)
        }
    }

    /**
     * 勾选了不再询问时的提示弹窗
     */
    private fun showNeverAskAgainDialog() {
        showGoSettingsDialog(requireActivity(),
            getString(R.string.permissionNeverAskAgain, permissionText)
        ) { _, _ ->
            deliverResult(null)
        }
    }
}
