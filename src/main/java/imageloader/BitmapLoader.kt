package imageloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

/**
 * Decodes a picture from a http(s) address or a local path, scaled down to about the given size.
 */
object BitmapLoader {

    @JvmStatic
    fun loadBitmap(url: String, width: Int, height: Int): Bitmap? = try {
        val bytes = if (url.startsWith("http://") || url.startsWith("https://")) {
            URL(url).openStream().use { it.readBytes() }
        } else {
            java.io.File(url.removePrefix("file://")).readBytes()
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        var sampleSize = 1
        while (width > 0 && height > 0 && bounds.outWidth / (sampleSize * 2) >= width && bounds.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2
        }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sampleSize })
    } catch (e: Exception) {
        null
    }
}
