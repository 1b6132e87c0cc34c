/*
 * Registers a multiple-permission request for an activity or fragment and wraps it in a launcher
 * that takes no input. One result callback is registered for the system result and also passed to
 * the launcher, together with the rationale and denial handlers.
 */
package com.torleren.util.kotlin

import android.annotation.SuppressLint
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.torleren.util.CancelableTask

fun ComponentActivity.registerActivityPermissions(
    permissions: Array<String>,
    onRationale: (CancelableTask) -> Unit,
    onAgree: () -> Unit,
    onDenied: () -> Unit,
    onNeverAskAgain: () -> Unit
): ActivityResultLauncher<Unit> {
    val callback = PermissionResultCallback<Map<String, Boolean>>(
        { this }, permissions,
        onAgree, onDenied, onNeverAskAgain
    )
    // registerForActivityResult must be called before the owner reaches STARTED or it throws, so
    // these helpers belong in field initializers or onCreate.
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), callback
    )
    return PermissionLauncher({ this }, permissions, activityResultLauncher, callback, onRationale, onDenied)
}

fun Fragment.registerFragmentPermissions(
    permissions: Array<String>,
    onRationale: (CancelableTask) -> Unit,
    @SuppressLint("MissingPermission") onAgree: () -> Unit,
    onDenied: () -> Unit,
    onNeverAskAgain: () -> Unit
): ActivityResultLauncher<Unit> {
    // The activity is passed as a function reference, so it is looked up when used rather than at
    // registration, before the fragment is attached.
    val callback = PermissionResultCallback<Map<String, Boolean>>(
        ::requireActivity, permissions,
        onAgree, onDenied, onNeverAskAgain
    )
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), callback
    )
    return PermissionLauncher(::requireActivity, permissions, activityResultLauncher, callback, onRationale, onDenied)
}
