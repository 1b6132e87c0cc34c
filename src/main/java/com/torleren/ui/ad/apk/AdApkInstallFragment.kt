/*
 * Install fragment for ad APKs. newInstance stores the APK Uri under the same key the hosting
 * activity reads, and a finished install is passed back to the host's onInstallResult.
 */
package com.torleren.ui.ad.apk

import android.Manifest
import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresPermission
import com.torleren.ui.apk.ApkInstallFragment

/**
 * 广告APK安装页
 */
class AdApkInstallFragment
@RequiresPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
@TargetApi(Build.VERSION_CODES.M)
constructor() : ApkInstallFragment() {

    companion object {

        @TargetApi(Build.VERSION_CODES.M)
        @RequiresPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
        fun newInstance(apkPath: Uri): AdApkInstallFragment = AdApkInstallFragment().apply {
            // Reuses any existing arguments bundle, so the Uri is added to it rather than
            // replacing it.
            arguments = (arguments ?: Bundle()).apply {
                putParcelable(AbsAdApkInstallActivity.EXTRA_APK_PATH, apkPath)
            }
        }

    }

    // Hosts that are not an AbsAdApkInstallActivity get no callback, and requireActivity throws if
    // the fragment is detached.
    override fun onInstallFinished(success: Boolean) {
        (requireActivity() as? AbsAdApkInstallActivity)?.onInstallResult(success)
    }

}
