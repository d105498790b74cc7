package app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.vallatec.R

/**
 * QR code images for the UPI collect sheet: the code itself and the app logo drawn in its centre.
 */
object QrUtils {
    private const val QR_SIZE = 600

    /** The logo covers a fifth of the code's width, which high error correction still reads. */
    private const val LOGO_SIZE = QR_SIZE / 5

    /**
     * Encodes the text as a square black-on-white QR code, or returns null for empty text or
     * text the encoder rejects. The bitmap is immutable.
     */
    @JvmStatic
    fun generateQr(content: String?): Bitmap? {
        if (content.isNullOrEmpty()) return null
        val hints = mapOf(
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.MARGIN to 1
        )
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints)
        } catch (e: WriterException) {
            e.printStackTrace()
            return null
        }
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val row = y * width
            for (x in 0 until width) {
                pixels[row + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /** The app's round launcher icon scaled to the logo size, or null if it cannot be decoded. */
    @JvmStatic
    fun getLogo(context: Context): Bitmap? {
        val icon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher_round) ?: return null
        return Bitmap.createScaledBitmap(icon, LOGO_SIZE, LOGO_SIZE, true)
    }
}
