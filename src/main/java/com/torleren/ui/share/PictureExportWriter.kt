/*
 * Gets the host activity's share bitmap in prepare and streams it as a PNG in writeTo, so prepare
 * must return true before writeTo is called.
 */
package com.torleren.ui.share

import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torleren.util.mediaStore.ContentWriter
import java.io.IOException
import java.io.OutputStream

class PictureExportWriter : ContentWriter {

    private lateinit var bitmap: Bitmap

    override fun prepare(host: Fragment, arg: Bundle?): Boolean {
        super.prepare(host, arg)

        // Returns false when the host is not a BasePictureShareActivity or gives no bitmap,
        // leaving bitmap unset.
        val bitmap = (host.activity as? BasePictureShareActivity)?.getShareBitmap() ?: return false
        this.bitmap = bitmap
        return true
    }

    @Throws(IOException::class)
    override fun writeTo(stream: OutputStream) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.flush()
    }
}
