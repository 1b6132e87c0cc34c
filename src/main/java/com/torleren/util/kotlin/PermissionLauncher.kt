/*
 * Wraps a multiple-permission request with a pre-check and a rationale step. launch first checks
 * whether every permission is already granted and, if so, calls callback directly without any
 * request. Otherwise it either asks onRationale to explain, handing over a task that decides
 * between requesting and calling onDenied, or requests immediately through launcher. getContract
 * only adapts the fixed permission array to a Unit input.
 */
package com.torleren.util.kotlin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.torleren.util.CancelableTask
import permissions.dispatcher.PermissionUtils

class PermissionLauncher internal constructor(
    private val activityProvider: () -> Activity,
    // 权限组合
    private val permissions: Array<String>,
    // 运行时权限处理回调启动器
    private val launcher: ActivityResultLauncher<Array<String>>,
    // 权限处理结果回调
    private val callback: ActivityResultCallback<Map<String, Boolean>>,
    // 权限描述回调
    private val onRationale: (CancelableTask) -> Unit,
    // 权限被拒绝回调
    private val onDenied: () -> Unit
) : ActivityResultLauncher<Unit>() {

    override fun getContract(): ActivityResultContract<Unit, Map<String, Boolean>> {
        // A new contract object is built on each call; the Unit input is ignored and the stored
        // permissions are always used.
        val requestPermissions = ActivityResultContracts.RequestMultiplePermissions()
        return object : ActivityResultContract<Unit, Map<String, Boolean>>() {
            override fun createIntent(context: Context, input: Unit?): Intent =
                requestPermissions.createIntent(context, permissions)

            override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> =
                requestPermissions.parseResult(resultCode, intent)
        }
    }

    override fun unregister() {
        launcher.unregister()
    }

    override fun launch(input: Unit?, options: ActivityOptionsCompat?) {
        val context = activityProvider()
        // When every permission is granted, callback receives null rather than a result map, so
        // callback must accept null.
        if (PermissionUtils.hasSelfPermissions(context, *permissions)) {
            // 权限已通过
            callback.onActivityResult(null)
        } else {
            val activity = activityProvider()
            // The rationale path does not request anything by itself; execute requests with the
            // same options, and cancel only calls onDenied.
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, *permissions)) {
                // 应该提示用户为什么需要这个权限
                onRationale(object : CancelableTask {
                    override fun execute() {
                        launcher.launch(permissions, options)
                    }

                    override fun cancel() {
                        onDenied()
                    }
                })
            } else {
                // With no rationale needed, the request goes out at once; the outcome arrives
                // wherever launcher was registered.
                launcher.launch(permissions, options)
            }
        }
    }
}
