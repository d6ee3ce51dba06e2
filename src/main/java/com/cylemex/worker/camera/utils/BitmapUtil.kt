package com.cylemex.worker.camera.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream

/**
 * Bitmap steps of the camera screens: turning and scaling a shot, mirroring a front-camera shot,
 * decoding a file within a size, and the compressed bytes that are uploaded.
 */
object BitmapUtil {

    /** Turned by [degrees] and scaled by [scale] (0 or less keeps the size); [recycle] frees [bitmap] when a new one is made. */
    @JvmStatic
    fun rotateAndScale(bitmap: Bitmap, degrees: Int, scale: Float, recycle: Boolean): Bitmap {
        val s = if (scale > 0f) scale else 1f
        if (degrees % 360 == 0 && s == 1f) return bitmap
        val matrix = Matrix().apply { setRotate(degrees.toFloat()); postScale(s, s) }
        val result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (recycle && result != bitmap) bitmap.recycle()
        return result
    }

    /** Mirrored left to right, as a front camera's shot must be. */
    @JvmStatic
    fun convertBmp(bitmap: Bitmap): Bitmap {
        val matrix = Matrix().apply { postScale(-1f, 1f) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** The file decoded at the largest power-of-two reduction that still covers width x height. */
    @JvmStatic
    fun getImage(path: String?, width: Int, height: Int): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (width > 0 && height > 0 && bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    /** The picture at [path] within 1280 px, turned upright by its EXIF orientation. */
    @JvmStatic
    fun compressRotateBitmap(path: String?): Bitmap {
        val bitmap = getImage(path, 1280, 1280)
        val degrees = when (ExifInterface(path!!).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
        return rotateAndScale(bitmap, degrees, 0f, true)
    }

    /** JPEG bytes at quality 80. */
    @JvmStatic
    fun bitmapToBytes(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
}
