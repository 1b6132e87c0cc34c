/*
 * Builds a storage read/write permission flow for activities and fragments on top of the generic
 * registration helpers. Rationale, denial and never-ask-again each show a dialog, and the caller's
 * callback gets true on grant or false once the user declines. The returned launcher does nothing
 * until launch is called.
 */
package com.torleren.util.kotlin

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import androidx.fragment.app.Fragment
import com.torleren.lib_base.R

/**
 * 注册外部存储读写权限申请流程，提示询问及拒绝后弹出二次确认对话框。
 *
 */
fun ComponentActivity.requestActivityExternalStoragePermission(callback: (Boolean) -> Unit): ActivityResultLauncher<Unit> {
    var onNeedRetry: () -> Unit = {}//拒绝后重试时重新发起权限申请
    val externalStorageLauncher = registerActivityPermissions(
        permissions = arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE), onRationale = { showCallbackDialogRes(this, R.string.permissionRationale_sdCard, it) },
        {
            callback(true)
        },
        {
            // On denial only the negative button reports false; the positive button retries, so
            // the callback waits for the retried request's outcome.
            showConfirmDialog(this,
                getString(R.string.permissionDenied_sdCard), { _, _ -> onNeedRetry() },
                { _, _ -> callback(false) }
            )
        },
        {
            showGoSettingsDialogRes(this, R.string.permissionNeverAskAgain_sdCard) { _, _ ->
                callback(false)
            }
        }
    )
    // Assigned after registration because the retry closure needs the launcher, which only exists
    // once registerActivityPermissions returns; retrying relaunches the same request.
    onNeedRetry = { externalStorageLauncher.launch() }
    return externalStorageLauncher
}

/**
 * 注册外部存储读写权限申请流程，提示询问及拒绝后弹出二次确认对话框。
 *
 */
fun Fragment.requestFragmentExternalStoragePermission(@SuppressLint("MissingPermission") callback: (Boolean) -> Unit): ActivityResultLauncher<Unit> {
    var onNeedRetry: () -> Unit = {}//拒绝后重试时重新发起权限申请
    val externalStorageLauncher = registerFragmentPermissions(
        permissions = arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE), onRationale = { showCallbackDialogRes(requireActivity(), R.string.permissionRationale_sdCard, it) },
        {
            callback(true)
        },
        {
            // requireActivity throws if the fragment is detached when the denial handler runs.
            val activity = requireActivity()
            showConfirmDialog(activity,
                activity.getString(R.string.permissionDenied_sdCard), { _, _ -> onNeedRetry() },
                { _, _ -> callback(false) }
            )
        },
        {
            showGoSettingsDialogRes(requireActivity(), R.string.permissionNeverAskAgain_sdCard) { _, _ ->
                callback(false)
            }
        }
    )
    onNeedRetry = { externalStorageLauncher.launch() }
    return externalStorageLauncher
}
