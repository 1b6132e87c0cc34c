/*
 * Puts the download behind two checks: permission to install unknown apps, then storage
 * permission. requestInstallPermission first reads canInstallPackages. If installs are allowed, it
 * launches the storage permission request, whose result calls either startDownload or
 * onInstallPermissionDenied. Otherwise it shows a dialog whose OK button opens the
 * unknown-app-sources settings screen. Returning from that screen calls requestInstallPermission
 * again, so the check repeats until installs are allowed or the user declines. Both launchers are
 * registered as fields, so they exist before the activity starts.
 */
package com.torleren.ui.apk

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.annotation.RequiresPermission
import androidx.appcompat.app.AlertDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.util.kotlin.buildSettingsIntent
import com.torleren.util.kotlin.requestActivityExternalStoragePermission

/**
 * 处理安装权限预备工作
 */
abstract class BaseApkDownloadPreparatoryWorkActivity protected constructor() : StatisticsActivity() {

    private val canInstallPackages: Boolean
        get() {
            // Before Android 8.0 there is no per-app grant for installing unknown apps, so no
            // check is made here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
            // Apps targeting below Android 8.0 keep the old behaviour. For example, with targetSdk
            // 25 on Android 10 this returns true without asking.
            return if (applicationInfo.targetSdkVersion < Build.VERSION_CODES.O) true else packageManager.canRequestPackageInstalls()
        }

    /**设置回跳*/
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { requestInstallPermission() }

    /**请求读写存储权限*/
    @SuppressLint("MissingPermission")
    private val permissionLauncher = requestActivityExternalStoragePermission { granted -> if (granted) startDownload() else onInstallPermissionDenied() }

    /**开始下载*/
    @RequiresPermission(allOf = [Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE])
    protected abstract fun startDownload()

    /**安装权限被拒绝*/
    protected abstract fun onInstallPermissionDenied()

    /**未知来源消息*/
    protected abstract fun getUnknownSourcesMessage(): String

    /**请求安装权限*/
    protected fun requestInstallPermission() {
        if (canInstallPackages) {
            permissionLauncher.launch()//请求读写权限
        } else {
            // The dialog's negative button and cancel listener both lead to
            // onInstallPermissionDenied, so every way of leaving it without OK counts as a denial.
            showUnknownSourcesDialog()//显示未知源对话框
        }
    }

    /**显示未知源对话框*/
    @TargetApi(Build.VERSION_CODES.O)
    private fun showUnknownSourcesDialog() {
        AlertDialog.Builder(this)
                .setMessage(getUnknownSourcesMessage())
                .setPositiveButton(android.R.string.ok) { _, _ -> settingsLauncher.launch(buildSettingsIntent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> onInstallPermissionDenied() }
                .setOnCancelListener { onInstallPermissionDenied() }
                .show()
    }
}
