/*
 * Encodes text as a UTF-8 QR code and paints each matrix cell black or white into an ARGB_8888
 * bitmap of the requested size.
 */
package com.torleren.util.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * 二维码图片生成。写自其调用者（门票订单详情）：按给定的宽高（px）把文字编码为黑白二维码位图。
 */
object QrCodeUtil {

    @JvmStatic
    fun createQrCode(content: String, width: Int, height: Int): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        // Pixels are row-major: index i is column i % width and row i / width. For example, with
        // width 200, i = 401 is x 1, y 2.
        val pixels = IntArray(width * height) { i -> if (matrix.get(i % width, i / width)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
