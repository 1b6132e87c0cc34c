package imageloader

import android.graphics.Bitmap
import com.torleren.util.qrcode.QrCodeUtil

/**
 * The bitmap for a share card's link, written from its one caller (BasePictureShareActivity.loadPicture): the
 * picture share card hands it the share link (a web page, built by ShareUrlHelper) and its QR slot's size, so the
 * bitmap is that link's QR code at that size.
 */
object BitmapLoader {

    @JvmStatic
    fun loadBitmap(url: String, width: Int, height: Int): Bitmap? = try {
        QrCodeUtil.createQrCode(url, width, height)
    } catch (e: Exception) {
        null
    }
}
