/*
 * Shows a share board for a picture that the host BasePictureShareActivity supplies. The save
 * button, the WEIXIN target and native share all go through exportImage. exportImage adds a
 * headless FileExportFragment that writes a PNG with PictureExportWriter and passes (success, uri)
 * to a callback. Other targets render the bitmap straight into a cache file and hand it to
 * shareManager. A reported success calls onShareSuccess, which dismisses the board, and dismissing
 * also finishes the host activity.
 */
package com.torleren.ui.share

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.base.app.AppServiceLocator
import com.torleren.component_base.R
import com.torleren.util.FileShare
import com.torleren.util.mediaStore.FileExportFragment
import app.share.ShareHelper
import app.share.ShareTarget
import java.io.BufferedOutputStream
import java.io.File

open class ImageShareBoardDialogFragment : AbsShareBoardDialogFragment() {

    /**
     * Lazy, so the service locator is only read when a non-WEIXIN target is first shared.
     */
    private val shareManager: ShareHelper by lazy { AppServiceLocator.shareHelper }

    /**
     * 导出图片并通知回调。
     */
    private fun exportImage(callback: (Boolean, Uri?) -> Unit) {
        // The same timestamp is used in both the export title and the file name, e.g.
        // now=1700000000000 gives "image_1700000000000.png".
        val now = System.currentTimeMillis()

        val fileExportFragment = FileExportFragment.newInstance(
            PictureExportWriter::class.java, null, "图片分享 ${DateUtils.formatDateTime(requireContext(), now, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)}",
            "", "image_$now.png"
        )

        // The callback is registered before the fragment is added, so the result has a listener by
        // the time the export runs.
        fileExportFragment.setOnExportResult(callback)

        // The export fragment has no view and is found only by its tag; commitAllowingStateLoss
        // lets the add go through even after state has been saved.
        childFragmentManager.beginTransaction().add(fileExportFragment, "fileExport").commitAllowingStateLoss()
    }

    /**
     * Always empty, so the share intents carry only the image.
     */
    private fun getShareText(): String = ""

    /**
     * Closing the board also ends the host activity, so every dismissal path leaves the share
     * screen.
     */
    override fun dismiss() {
        super.dismiss()
        activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.popupwindow_share_picture, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.share_save).setOnClickListener {
            onPlatformSelected("save_file")
            // The save path reports success only when the export succeeds; the uri is ignored.
            exportImage { success, _ ->
                if (success) onShareSuccess()
            }
        }
        // Only a BasePictureShareActivity host with isSharing set gets the tinted background;
        // other hosts keep the layout's own background.
        if ((activity as? BasePictureShareActivity)?.isSharing == true) {
            view.setBackgroundColor(0xccffffff.toInt())
        }
    }

    override fun onShareSuccess() {
        super.onShareSuccess()
        dismiss()
    }

    override fun doShare(shareTarget: ShareTarget) {
        val activity = activity ?: return

        // This target needs a content Uri from the export and an explicit component in another app
        // rather than the shareManager path.
        if (shareTarget == ShareTarget.WEIXIN) {
            exportImage { success, contentUri ->
                if (success && contentUri != null) {
                    val shareIntent = FileShare.createShareIntent(getShareText(), contentUri)
                    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    shareIntent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
                    // If the explicit component does not resolve on this device, the callback
                    // returns silently, with no activity started and no success reported.
                    val queryIntentActivities = activity.packageManager.queryIntentActivities(shareIntent, 0)
                    if (queryIntentActivities.isNullOrEmpty()) {
                        return@exportImage
                    }
                    startActivity(shareIntent)
                }
            }
        } else {
            // The writer is prepared against this fragment with an empty bundle, so it reads the
            // host activity's share bitmap, and the PNG is written synchronously on the calling
            // thread.
            val writer = PictureExportWriter().apply { prepare(this@ImageShareBoardDialogFragment, Bundle()) }
            // The file is named by a millisecond timestamp with no extension, inside the app's
            // cache dir.
            val shareFile = File(activity.cacheDir, "${System.currentTimeMillis()}")
            // use closes the stream even if writeTo throws.
            BufferedOutputStream(shareFile.outputStream()).use {
                writer.writeTo(it)
            }
            // The outcome goes to the base class's shareCallback rather than to onShareSuccess
            // directly.
            shareManager.shareImage(activity, shareFile, shareTarget, shareCallback)
        }
    }

    override fun onNativeShare() {
        val activity = activity ?: return
        exportImage { success, contentUri ->
            if (success && contentUri != null) {
                val shareIntent = FileShare.createShareIntent(getShareText(), contentUri)
                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Success is reported right after the chooser opens, not after the user picks an
                // app.
                activity.startActivity(Intent.createChooser(shareIntent, getString(R.string.share_share)))
                onShareSuccess()
            }
        }
    }
}
