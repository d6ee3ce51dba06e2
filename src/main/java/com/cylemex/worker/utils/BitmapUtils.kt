package com.cylemex.worker.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.exifinterface.media.ExifInterface
import java.text.SimpleDateFormat

/**
 * Lays the view out at width x height px (it need not be on screen) and draws it on white into
 * a new bitmap.
 */
fun View.createShareBitmap(width: Int, height: Int): Bitmap {
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
    layout(0, 0, measuredWidth, measuredHeight)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).apply { drawColor(Color.WHITE) }.also { draw(it) }
    return bitmap
}

/**
 * The EXIF DateTime of the photo, parsed in the default time zone, as epoch milliseconds in a
 * string; null without EXIF data, the tag, or when it does not parse.
 */
fun getLastModified(exif: ExifInterface?): String? =
    exif?.getAttribute(ExifInterface.TAG_DATETIME)?.let { runCatching { SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse(it)?.time?.toString() }.getOrNull() }
