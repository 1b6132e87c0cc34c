/*
 * Starts a crop activity and hands its result to deliverResult. startImport makes a URI for a
 * timestamped PNG in the cache directory and pairs it with the optional crop bundle from the
 * arguments. It then launches cropLauncher with them. The subclass's createContract builds the
 * intent, and the returned data URI or null becomes the result.
 */
package com.torleren.util.mediaStore.picture

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.torleren.util.mediaStore.BaseFileImportFragment
import java.io.File

public abstract class AbsCropImportBaseFragment : BaseFileImportFragment<Uri>() {

    abstract class AbsCropImportContract : ActivityResultContract<Params, Uri?>() {

        /**
         * 生成裁剪Intent
         */
        abstract fun createCropIntent(headImageSelectUri: Uri): Intent

        override fun createIntent(context: Context, input: Params): Intent = createCropIntent(input.headImageSelectUri).apply {
            // 额外参数用于cropImage功能
            input.cropParam?.also {
                // Extras from the caller's bundle are merged into whatever the subclass intent
                // already carries.
                putExtras(it)
            }
        }

        /**
         * resultCode is not checked, so any returned intent's data URI is delivered, and the
         * result is null only when no intent or no data comes back.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return intent?.data
        }

    }

    data class Params(val cropParam: Bundle?, val headImageSelectUri: Uri)

    abstract fun createContract(): AbsCropImportContract

    /**
     * 裁剪操作
     */
    val cropLauncher: ActivityResultLauncher<Params> =
        registerForActivityResult(createContract()) {
            // The contract is created while the field initializes, so createContract runs during
            // construction.
            deliverResult(it)
        }

    override fun startImport() {
        // Only a URI is built here, and no file is created; the name is cache_ followed by the
        // current milliseconds.
        val cacheUrl = Uri.fromFile(File(requireContext().cacheDir.path, "cache_${System.currentTimeMillis()}.png"))
        cropLauncher.launch(Params(arguments?.getBundle(CROP_PARAM_KEY), cacheUrl))
    }

    public companion object {
        public const val CROP_PARAM_KEY: String = "cropParam"
    }

}
