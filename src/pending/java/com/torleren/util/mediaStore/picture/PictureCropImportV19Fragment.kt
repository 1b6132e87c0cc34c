/*
 * Lets the user pick an image through the system document picker before cropping. startImport
 * launches pickLauncher, and its contract opens a chooser for openable image documents. The picked
 * URI goes to onCropResult, while cancel or failure delivers null. Before Android 10 on Meizu
 * devices, the picked document is first copied to a temp image file and exposed through a
 * FileProvider URI.
 */
package com.torleren.util.mediaStore.picture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import com.torleren.util.FileShare
import com.torleren.util.FileUtils

@RequiresApi(Build.VERSION_CODES.KITKAT)
internal class PictureCropImportV19Fragment : AbsCropImportV19Fragment() {

    /**
     * Context comes from a lambda because the contract is built at field-initialization time, when
     * requireContext would still throw; it is read only when a result is parsed.
     */
    internal class PickDocumentContract(val contextProvider: () -> Context) : ActivityResultContract<Unit?,
            Uri?>() {

        // 低于Android 10的魅族机型需要先把选中的文件复制到本地
        val needsCopy: Boolean =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && Build.BRAND.equals("Meizu", ignoreCase = true)

        override fun createIntent(context: Context, input: Unit?): Intent {
            return Intent().apply {
                // 调用系统文件管理器
                action = Intent.ACTION_OPEN_DOCUMENT
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
            }.let {
                Intent.createChooser(it, "选择要导入的文件")
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // Any result other than RESULT_OK yields null, even if an intent came back.
            var uri = if (resultCode == Activity.RESULT_OK) intent?.data else null
            if (uri != null) {
                if (needsCopy) {
                    uri = contextProvider().let { context ->
                        val appUri = uri!!
                        val tmpFile = AbsCropImportV19Fragment.createTempImageFile(context)
                        FileUtils.copyUri(context, appUri, tmpFile)
                        // If FileShare reports no authority, the package name is used as the
                        // provider authority.
                        FileProvider.getUriForFile(
                            context,
                            FileShare.getFileProviderAuthority(context) ?: context.packageName,
                            tmpFile
                        )
                    }
                }
            }
            return uri
        }
    }

    override fun startImport() {
        // The contract ignores its input, so null is enough.
        pickLauncher.launch(null)
    }

    val pickLauncher = registerForActivityResult(PickDocumentContract { requireContext() }) {
        if (it != null) {
            onCropResult(it)
        } else {
            // 失败置空
            deliverResult(null)
        }
    }

}
