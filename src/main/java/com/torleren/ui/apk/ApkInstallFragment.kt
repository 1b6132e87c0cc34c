/*
 * Launches the system package installer for an APK file and reports whether it finished.
 * newInstance turns the file path into a Uri and stores it in the fragment arguments. On Android
 * 7.0 and later that Uri is a FileProvider content Uri, and before that it is a plain file Uri.
 * onCreate reads the Uri back and passes it to startInstall, which starts an ACTION_VIEW intent
 * for a result. onActivityResult turns that result into a call to onInstallFinished, which
 * subclasses can override.
 */
package com.torleren.ui.apk

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresPermission
import androidx.core.content.FileProvider
import com.torleren.base.fragment.BaseFragment
import com.torleren.util.FileShare
import java.io.File

/**使用系统Intent启动安装apk*/
open class ApkInstallFragment @TargetApi(Build.VERSION_CODES.M)
@RequiresPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
constructor() : BaseFragment() {

    companion object {
        const val APK_PATH_KEY = "apkPath"
        /**
         * onActivityResult checks this code, so results from other requests made by the host never
         * reach onInstallFinished.
         */
        private const val REQUEST_CODE_INSTALL = 1

        @TargetApi(Build.VERSION_CODES.M)
        @RequiresPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
        fun newInstance(context: Context, apkFilePath: String): ApkInstallFragment {
            val fragment = ApkInstallFragment()
            // A newly constructed fragment has no arguments yet, so a fresh Bundle is normally
            // created here.
            val bundle = fragment.arguments ?: Bundle()

            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android 7.0, passing a file Uri to another app throws
                // FileUriExposedException, so the file is exposed through this app's FileProvider
                // authority.
                FileProvider.getUriForFile(context, FileShare.getProviderAuthority(context) ?: "", File(apkFilePath))
            } else {
                Uri.fromFile(File(apkFilePath))
            }

            bundle.putParcelable(APK_PATH_KEY, uri)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun grantInstallerUriPermissions(intent: Intent, uri: Uri) {
        // Grants access to every package whose activity matches the intent, so whichever installer
        // handles it can read the content Uri.
        requireContext().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).forEach {
            requireContext().grantUriPermission(it.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_INSTALL) {
            // Any result other than RESULT_OK, including a cancelled install, is reported as
            // false.
            onInstallFinished(resultCode == Activity.RESULT_OK)
        }
    }

    protected fun startInstall(uri: Uri) {
        @Suppress("DEPRECATION")
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // EXTRA_RETURN_RESULT asks the installer to send a result code back, which is what
            // onActivityResult receives.
            putExtra(Intent.EXTRA_RETURN_RESULT, true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 兼容Android 7.0
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(uri, "application/vnd.android.package-archive")
                // This must run after setDataAndType, because which activities match the intent
                // depends on its data and MIME type.
                grantInstallerUriPermissions(this, uri)
            } else {
                setDataAndType(uri, "application/vnd.android.package-archive")
            }
        }
        startActivityForResult(intent, REQUEST_CODE_INSTALL)
    }

    /**安装完成时触发*/
    protected open fun onInstallFinished(success: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Install starts as soon as the fragment is first created, using the Uri stored by
        // newInstance; a restored fragment waits for the result instead, and without that argument
        // nothing is launched.
        if (savedInstanceState == null) arguments?.getParcelable<Uri>(APK_PATH_KEY)?.let(::startInstall)
    }
}
