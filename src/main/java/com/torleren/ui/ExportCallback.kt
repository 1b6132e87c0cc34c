/*
 * Receives the local file that Glide downloads for a photo being saved. It closes the progress
 * dialog on both failure and success. On success it hands the file to a headless export fragment,
 * along with a time-stamped file name and description.
 */
package com.torleren.ui

import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import com.torleren.app.ProgressDialog
import com.torleren.util.mediaStore.FileExportFragment
import com.torleren.util.mediaStore.TempFileWriter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * Glide target for a single save: PhotoViewActivity passes in a dialog it has already shown.
 */
class ExportCallback(private val dialog: ProgressDialog, private val activity: PhotoViewActivity) : CustomTarget<File>() {
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        dialog.dismiss()
    }

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        dialog.dismiss()
        // One timestamp feeds both the readable description and the file name, so the two match;
        // saveTime 1234 gives photo_1234.png.
        val saveTime = System.currentTimeMillis()
        val timeText = DateUtils.formatDateTime(activity, saveTime, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
        // 封装进Bundle。
        val arguments = TempFileWriter.createArguments(resource)
        // A null title becomes an empty string, so the description then begins with a space before
        // the time.
        val description = "${activity.titleText ?: ""} $timeText"
        val fileName = "photo_$saveTime.png"
        // 生成导出fragment。
        val newInstance = FileExportFragment.newInstance(TempFileWriter::class.java, arguments, description, "", fileName)
        // The fragment is added by tag with no container. commitAllowingStateLoss lets it be added
        // even when the download finishes after the activity's state was saved, where commit()
        // would throw.
        activity.supportFragmentManager.beginTransaction().add(newInstance, "fileExport").commitAllowingStateLoss()
    }
}
