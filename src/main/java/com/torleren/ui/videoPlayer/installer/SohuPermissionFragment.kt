/*
 * Requests READ_PHONE_STATE as soon as it is attached, and on grant runs callback, then removes
 * itself. A denial offers either a retry of the same request or finishing the host activity. A
 * permanent denial shows a settings dialog whose button finishes the activity.
 */
package com.torleren.ui.videoPlayer.installer

import android.Manifest
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import com.torleren.base.fragment.BaseFragment
import com.torleren.component_media.R
import com.torleren.util.kotlin.registerFragmentPermissions
import com.torleren.util.kotlin.removeFragment
import com.torleren.util.kotlin.showCallbackDialogRes
import com.torleren.util.kotlin.showConfirmDialogRes
import com.torleren.util.kotlin.showGoSettingsDialogRes
import kotlin.jvm.JvmField

internal class SohuPermissionFragment : BaseFragment() {

    // 权限请求结果回调
    fun interface Callback {
        fun onComplete()
    }

    /**
     * Read only when the permission is granted; if it is null, the fragment is simply removed.
     */
    @JvmField
    var callback: Callback? = null

    /**
     * Called from the denial dialog's confirm button, re-running the same launcher so the user is
     * asked again.
     */
    private fun retryRequest() = launchPermissionRequest()

    /**
     * Created as a property initializer so the launcher already exists when onAttach launches it.
     */
    private val multiplePermissionLauncher: ActivityResultLauncher<Unit> = registerFragmentPermissions(
        permissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE
        ),
        onRationale = {
            showCallbackDialogRes(
                requireActivity(),
                R.string.permissionRationale_SohuSdkPermission,
                it
            )
        },
        onAgree = this::finishWithCallback,
        onDenied = {
            // 显示权限说明对话框
            showConfirmDialogRes(
                requireActivity(),
                R.string.permissionDenied_SohuSdkPermission,
                { _, _ -> retryRequest() },
                { _, _ ->
                    // 权限说明对话框点击取消，退出
                    requireActivity().finish()
                }
            )
        },
        onNeverAskAgain = {
            // 没有相应权限，而且规则也已经不让再次询问
            showGoSettingsDialogRes(
                requireActivity(),
                R.string.permissionNeverAskAgain_SohuSdkPermission
            ) { _, _ ->
                // 对话框点击后退出
                requireActivity().finish()
            }
        }
    )

    private fun finishWithCallback() {
        callback?.onComplete()
        // The callback runs before removal, while the fragment is still attached.
        removeFragment()
    }

    private fun launchPermissionRequest() {
        multiplePermissionLauncher.launch()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        launchPermissionRequest()
    }

}
