package com.cylemex.worker.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One line of a photo's watermark. The camera hands the lines in this order: the name (project or
 * user), the place, the time (TIME_PATTERN).
 */
data class WaterMaskVO(val text: String) : Serializable {

    companion object {
        const val TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"

        /** The time text of a watermark as a date, or null when it is not in TIME_PATTERN. */
        @JvmStatic
        fun parseTime(time: String?): Date? = try {
            time?.let { SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).parse(it) }
        } catch (e: ParseException) {
            null
        }

        @JvmStatic
        fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

        /**
         * Draws the lines on a copy of bitmap, bottom left: textSize in dp, paddingLeft and
         * paddingBottom in px, each line over a shadow so it reads on light pictures. orientation
         * (the phone's, when shot) is not needed: the bitmap comes already turned upright.
         */
        @JvmStatic
        fun drawWatermarks(
            context: Context, waterMasks: List<WaterMaskVO>?, bitmap: Bitmap, textSize: Int, textColor: Int,
            paddingLeft: Int, orientation: Int, paddingBottom: Int
        ): Bitmap {
            val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            if (waterMasks.isNullOrEmpty()) return result
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = textColor
                this.textSize = dp2px(context, textSize.toFloat()).toFloat()
                setShadowLayer(2f, 1f, 1f, Color.BLACK)
            }
            val lineHeight = paint.fontSpacing
            val canvas = Canvas(result)
            var y = result.height - paddingBottom - lineHeight * (waterMasks.size - 1)
            waterMasks.forEach {
                canvas.drawText(it.text, paddingLeft.toFloat(), y, paint)
                y += lineHeight
            }
            return result
        }
    }
}
