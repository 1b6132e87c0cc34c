/*
 * Saves a launcher preview image, passed in the "preview" argument, through a media store export.
 * On attach it reads the argument. On API 29 and above it saves directly; below that it first asks
 * for external storage permission through permissionLauncher. saveLauncherImage has Glide fetch
 * the preview as a File, then adds a child FileExportFragment driven by TempFileWriter to carry
 * out the export. The fragment removes itself when permission is refused or the argument is
 * missing.
 */
package com.torleren.ui.welcome

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import androidx.activity.result.launch
import androidx.annotation.RequiresPermission
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torleren.base.fragment.BaseFragment
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.closeFragment
import com.torleren.util.kotlin.requestFragmentExternalStoragePermission
import com.torleren.util.mediaStore.FileExportFragment
import com.torleren.util.mediaStore.TempFileWriter
import java.io.File

/**
 * The suppression covers the API 29+ path, which calls saveLauncherImage without requesting the
 * permissions it declares.
 */
@SuppressLint("MissingPermission")
class LauncherSaveFragment : BaseFragment() {

    /**
     * The launcher is registered as a property initializer because activity result launchers must
     * be registered before the fragment is created; the lambda receives whether the permission was
     * granted.
     */
    private val permissionLauncher = requestFragmentExternalStoragePermission {
        if (it) {
            // The permission callback carries no data, so the preview is read again from the
            // arguments.
            saveLauncherImage(requireArguments().getString("preview").toString())
        } else {
            // If permission is refused, the fragment is removed without saving anything.
            closeFragment()
        }
    }

    /**
     * 将预览图文件添加到相册。
     */
    @RequiresPermission(allOf = ["android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"])
    private fun saveLauncherImage(preview: String){
        // asFile makes Glide deliver the downloaded or cached source file instead of a decoded
        // image.
        requestManagerFor(this).asFile().load(preview).into(object : CustomTarget<File>(){
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                // 创建导出fragment，开始存储流程
                val timeMillis = System.currentTimeMillis()

                // The same timeMillis feeds the localized date-time title and the raw file name
                // "launcher_<millis>.png", so both refer to one moment.
                val displayName = DateUtils.formatDateTime(requireContext(), timeMillis, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE)
                val createArguments = TempFileWriter.createArguments(resource)
                // commitAllowingStateLoss is used because the Glide callback may arrive after
                // state has been saved; adding the export fragment as a child ties it to this
                // fragment's lifetime.
                childFragmentManager.beginTransaction()
                    .add(FileExportFragment.newInstance(TempFileWriter::class.java, createArguments,"启动图 $displayName","", "launcher_${timeMillis}.png"), "fileExport")
                    .commitAllowingStateLoss()
            }

            // Nothing holds the file as a drawable or view, so there is nothing to release here.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    @SuppressLint("MissingPermission")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val preview = arguments?.getString("preview")
        if (preview != null) {
            // From API 29 a media store write needs no storage permission, so only older versions
            // go through the permission prompt.
            if (Build.VERSION.SDK_INT >= 29) {
                saveLauncherImage(preview)
            } else {
                permissionLauncher.launch()
            }
        } else {
            // 预览图为空时，延后关闭自身
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                // Posting defers the removal until after onAttach returns, instead of removing the
                // fragment while it is still being attached.
                closeFragment()
            }
        }
    }

    companion object {
        /**
         * The preview is stored under the same "preview" key that onAttach and the permission
         * callback read.
         */
        fun create(
            preview: String
        ): LauncherSaveFragment {
            val fragment = LauncherSaveFragment()
            fragment.arguments = Bundle().also {
                it.putString("preview", preview)
            }
            return fragment
        }
    }
}
