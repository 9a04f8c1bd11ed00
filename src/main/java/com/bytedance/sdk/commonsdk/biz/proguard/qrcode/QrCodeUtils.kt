/*
 * Encodes the text with zxing's QRCodeWriter into a BitMatrix, then turns the matrix into an
 * ARGB_8888 pixel array.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * QR code of a text as a black-on-white bitmap, [size] pixels square (zxing's quiet zone
 * included).
 */
object QrCodeUtils {
    @JvmStatic
    @Throws(WriterException::class)
    fun createQrCode(content: String, size: Int = 400): Bitmap {
        // The bitmap takes the matrix's own width and height, which zxing makes at least size; an
        // empty content string makes zxing throw.
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
        // Row-major index: i maps to column i % width and row i / width, so with width 400, i =
        // 401 is (1, 1).
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
