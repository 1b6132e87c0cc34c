/*
 * Supplies a bitmap for a ContentWriter export. prepare takes the bitmap from the host's parent
 * when that parent is an ImageHitDialogFragment with a loaded image, and writeTo compresses it to
 * the stream as PNG.
 */
package com.torleren.util.webview

import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torleren.util.mediaStore.ContentWriter
import java.io.OutputStream

class ImageBitmapExportSource : ContentWriter {

    lateinit var bitmap: Bitmap

    override fun prepare(host: Fragment, arg: Bundle?): Boolean {
        super.prepare(host, arg)
        return host.parentFragment.let {
            // Returns false for any other parent, or while the dialog's bitmap is still null.
            bitmap = when (it) {
                is ImageHitDialogFragment -> it.bitmap
                else -> return false
            } ?: return false
            true
        }
    }

    /**
     * Needs a successful prepare first, because bitmap is lateinit.
     */
    override fun writeTo(stream: OutputStream) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.flush()
    }
}
