/*
 * Builds share intents for files exposed through the app's FileProvider. The authority is found by
 * matching the provider's class name against this package's declared providers; getShareUri uses
 * it to turn a File into a content Uri, and createShareIntent wraps such a Uri in an ACTION_SEND
 * intent.
 */
package com.torleren.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.torleren.content.YikeFileProvider
import java.io.File

class FileShare {

    companion object {

        /**
         * 创建分享[fileUri]对应文件的分享Intent
         */
        fun createShareIntent(label: String, fileUri: Uri): Intent {
            return Intent(Intent.ACTION_SEND).apply {
                // The MIME type comes from the extension of the Uri string; when MimeTypeMap knows
                // no type for it, the intent's type is null.
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.extractFileExtension(fileUri.toString()))
                putExtra(Intent.EXTRA_SUBJECT, label)
                putExtra(Intent.EXTRA_STREAM, fileUri)
            }
        }

        /**
         * 获取[YikeFileProvider]的authority
         */
        fun getProviderAuthority(context: Context): String? = findProviderAuthority(context, YikeFileProvider::class.java)

        /**
         * 根据[FileProvider]的[Class]遍历获取该[FileProvider]的authority
         */
        fun <F : FileProvider> findProviderAuthority(context: Context, clazz: Class<F>): String? {
            val fileProviderClassName: String = clazz.name
            // Only providers declared by this app's own package are searched; the first whose name
            // equals the class's fully qualified name wins, and null is returned when none
            // matches.
            return context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.firstOrNull {
                it.name == fileProviderClassName
            }?.authority
        }

        /**
         * 实现[file]对应的分享路径[Uri]！
         */
        fun getShareUri(context: Context, file: File): Uri? = FileProvider.getUriForFile(context, getProviderAuthority(context) ?: "", file)

    }
}
