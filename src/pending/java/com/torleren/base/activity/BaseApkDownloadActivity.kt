/*
 * Runs an APK update flow that subclasses start by calling checkInstallApkToDownload. That method
 * first makes sure the app may install packages, sending the user to the unknown-sources settings
 * screen if needed. It then asks for storage permissions through the generated
 * PermissionsDispatcher and downloads into the external cache behind a progress dialog.
 * ApkDownloadListener verifies the file and calls installApk, and the installer's result comes
 * back through onActivityResult to onInstallResult. Subclasses supply the URL, downloader,
 * FileProvider authority, verification and messages.
 */
package com.torleren.base.activity

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.app.util.ui.DialogHelper
import com.app.util.ui.IntentHelper
import com.liulishuo.filedownloader.FileDownloader
import com.torleren.lib_libraryhelper.R
import java.io.File
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
abstract class BaseApkDownloadActivity : StatisticsActivity() {

    companion object {
        /**
         * These codes let onActivityResult tell the installer's result apart from a return from
         * the settings screen.
         */
        const val INSTALL_APK_REQUEST_CODE = 1
        const val INSTALL_APK_PERMISSION_REQ_CODE = 1234
    }

    /**
     * Used with FileProvider.getUriForFile on API 24 and later, so it must match a provider
     * declared in the manifest.
     */
    abstract val fileProviderAuthority: String

    /**
     * 检查安装包合法性。
     * *注意，此方法在主线程执行*
     * * @return 合法返回true
     */
    abstract suspend fun verificationApkFile(path: String): Boolean

    abstract val noInstallApkPermissionMessage: String

    /**
     * 安装包下载地址。返回null，则不触发下载。
     */
    protected abstract val apkDownloadUrl: String?

    protected abstract val fileDownloader: FileDownloader

    /**
     * Receives true only when the installer activity returns RESULT_OK.
     */
    protected open fun onInstallResult(installSuccess: Boolean) {

    }

    protected open fun onRequestApkInstallPermissionDenied() {

    }

    private fun canInstallApk(): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            true
        } else {
            // On API 26 and later, an app targeting below 26 skips the check; otherwise
            // canRequestPackageInstalls decides. For example, a device on 28 with targetSdkVersion
            // 25 gives true.
            applicationInfo.targetSdkVersion < Build.VERSION_CODES.O || packageManager.canRequestPackageInstalls()
        }
    }

    private fun grantUriPermission(intent: Intent, uri: Uri?) {
        // Read and write URI access is granted to every activity that matches the intent, so
        // whichever installer opens it can read the content URI.
        val resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        resInfoList.forEach {
            this.grantUriPermission(it.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    internal fun installApk(path: String) {
        val file = File(path)
        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0以上
            uri = FileProvider.getUriForFile(this, fileProviderAuthority, file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            grantUriPermission(intent, uri)
        } else {
            uri = Uri.fromFile(file)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        }
        // The installer's result returns under INSTALL_APK_REQUEST_CODE.
        startActivityForResult(intent, INSTALL_APK_REQUEST_CODE)
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun showInstallApkPermissionDialog() {
        // The listener on android.R.string.ok opens the unknown-sources settings for a result.
        // Both the cancel listener and dismissing the dialog call
        // onRequestApkInstallPermissionDenied.
        AlertDialog.Builder(this)
            .a(noInstallApkPermissionMessage)
            .d(android.R.string.ok) { _, _ ->
                IntentHelper.startForResult(
                    this,
                    "android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                    INSTALL_APK_PERMISSION_REQ_CODE
                )
            }
            .b(android.R.string.cancel) { _, _ -> onRequestApkInstallPermissionDenied() }
            .setOnCancelListener { onRequestApkInstallPermissionDenied() }
            .c()
    }

    /**
     * After the settings screen returns, onActivityResult calls this again, so the dialog
     * reappears until the permission is granted or the user cancels.
     */
    fun checkInstallApkToDownload() {
        if (canInstallApk()) {
            // 检查文件读写权限
            BaseApkDownloadActivityPermissionsDispatcher.downloadApkToInstallWithPermissionCheck(this)
        } else {
            showInstallApkPermissionDialog()
        }
    }

    /**
     * 检查sd读写权限，执行下载
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    internal fun downloadApkToInstall() {
        // A null URL does nothing, even after the storage permissions have been granted.
        val apkDownloadUrl = apkDownloadUrl ?: return
        val dialog = ProgressDialog(this)
        dialog.setMessage(getString(R.string.apkDownloader_downloading))
        // The dialog cannot be dismissed by the user; only ApkDownloadListener closes it, on error
        // or after verification.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        // Passing true makes FileDownloader treat the cache path as a directory rather than a file
        // path.
        fileDownloader.create(apkDownloadUrl)
            .setPath(externalCacheDir!!.absolutePath, true)
            .setListener(ApkDownloadListener(this, dialog))
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The resultCode is ignored here, because canInstallApk is checked again instead.
        if (requestCode == INSTALL_APK_PERMISSION_REQ_CODE) {
            checkInstallApkToDownload()
        } else if (requestCode == INSTALL_APK_REQUEST_CODE) {
            onInstallResult(resultCode == Activity.RESULT_OK)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The generated dispatcher turns the grant results into a call to downloadApkToInstall or
        // to one of the annotated storage callbacks.
        BaseApkDownloadActivityPermissionsDispatcher.onRequestPermissionsResult(
            this,
            requestCode,
            grantResults
        )
    }

    /**
     *要求权限时，给用户提示
     */
    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    internal fun onSdCardRationale(request: PermissionRequest) {
        DialogHelper.show(
            this, R.string.permissionRationale_sdCard,
            request
        )
    }

    /**
     * 显示永远不会要求此权限的提示
     */
    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    internal fun onSdCardNeverAskAgain() {
        // No click listener is given, so this dialog only informs the user and no download starts.
        DialogHelper.show(
            this, R.string.permissionNeverAskAgain_sdCard,
            null as DialogInterface.OnClickListener?
        )
    }

    /**
     * 在拒绝允许权限时提示
     */
    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    internal fun onSdCardDenied() {
        // Confirming this dialog runs the full permission check again, which can lead back to the
        // system prompt.
        DialogHelper.show(
            this, R.string.permissionDenied_sdCard,
            DialogInterface.OnClickListener { _, _ ->
                BaseApkDownloadActivityPermissionsDispatcher.downloadApkToInstallWithPermissionCheck(this)
            },
            null
        )
    }

}
