/*
 * Lets the user pick a file to import with the system document picker and hands the chosen Uri, or
 * null, to deliverResult. The fragment passes the write and read external storage permissions to
 * its base class, which calls launchFileChooseImpl. That method reads the MIME type stored in the
 * arguments by createArguments. OpenDocumentContract turns the MIME type into the picker intent
 * and the result intent into a Uri.
 */
package com.torleren.util.mediaStore

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.torleren.base.fragment.BaseFragment

/**
 * 读取/写入存储权限前提下，启动文件选择器选择导入文件的 fragment.
 * */
open class FileImportUriFragment : BasePermissionFileImportFragment<Uri>(arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)) {

    companion object {

        const val KEY_MIME_TYPE = "mimeType"

        /**
         * create arguments for [newInstance]
         *
         * @param mimeType 导入文件的mimeType
         * */
        fun createArguments(mimeType: String): Bundle = Bundle().apply {
            putString(KEY_MIME_TYPE, mimeType)
        }

        /**
         * 创建 fragment 实例
         *
         * @param mimeType 导入文件的mimeType
         * */
        fun newInstance(mimeType: String): FileImportUriFragment =
            FileImportUriFragment().apply {
                arguments = createArguments(mimeType)
            }
    }

    /**
     * Takes a MIME type as input and wraps an openable ACTION_OPEN_DOCUMENT request in a chooser.
     */
    class OpenDocumentContract : ActivityResultContract<String, Uri?>() {
        override fun createIntent(context: Context, input: String): Intent =
            Intent().apply {
                action = Intent.ACTION_OPEN_DOCUMENT
                addCategory(Intent.CATEGORY_OPENABLE)
                type = input
            }.let {
                Intent.createChooser(it, "选择要导入的文件")
            }

        /**
         * A pick that returns no intent, or an intent without data, gives null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? = intent?.data
    }

    private val storageMaxSdk = 21

    /**
     * This is registered as a property initializer, so it happens while the fragment is
     * constructed, as registerForActivityResult requires.
     */
    private val pickLauncher: ActivityResultLauncher<String> = registerForActivityResult(OpenDocumentContract()) {
        //文件选择结果
        deliverResult(it)
    }

    override val maxSdkVersion: Int get() = storageMaxSdk

    override val permissionText: String get() = "存储卡"

    /*** 执行文件选择 */
    final override fun launchFileChooseImpl() {
        //尝试启动文件选择器以获取临时权限，结果将带回调用者处理。
        val mimeType = arguments?.getString(KEY_MIME_TYPE)
        // A missing or blank MIME type skips the picker and delivers null through
        // BaseFragment.postFromOuter instead of calling deliverResult directly.
        if (mimeType.isNullOrBlank()) {
            BaseFragment.postFromOuter(this) { deliverResult(null) }
        } else {
            pickLauncher.launch(mimeType)
        }
    }
}
