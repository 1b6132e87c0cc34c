/*
 * An ActivityResultCallback that ignores the result value and checks the permissions again against
 * the activity from contextProvider.
 */
package com.torleren.util.kotlin

import android.app.Activity
import androidx.activity.result.ActivityResultCallback
import permissions.dispatcher.PermissionUtils

/**
 * 用于获取权限结果的包装客户端回调
 *
 */
internal class PermissionResultCallback<T>(
    private val contextProvider: () -> Activity,
    private val permissions: Array<String>,
    private val onAgree: () -> Unit,
    private val onDenied: () -> Unit,
    private val onNeverAskAgain: () -> Unit,
) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        // The activity is fetched again for each check. hasSelfPermissions passing leads to
        // onAgree, a rationale leads to onDenied, and anything else leads to onNeverAskAgain.
        if (PermissionUtils.hasSelfPermissions(contextProvider(), *permissions)) {
            onAgree()
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(contextProvider(), *permissions)) {
            onDenied()
        } else {
            onNeverAskAgain()
        }
    }
}
