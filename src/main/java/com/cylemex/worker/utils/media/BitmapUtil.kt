package com.cylemex.worker.utils.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File

/**
 * Pictures sent as base64 text, with or without a "data:image/...;base64," prefix.
 */
object BitmapUtil {
    private fun decode(base64: String): ByteArray = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)

    /** Writes the picture to dir/name and gives the file. */
    fun base64ToFile(dir: String, base64: String, name: String): File {
        val file = File(dir, name)
        file.parentFile?.mkdirs()
        file.writeBytes(decode(base64))
        return file
    }

    /** Null when the text is no picture. */
    fun base64ToBitmap(base64: String): Bitmap? = try {
        decode(base64).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    } catch (e: IllegalArgumentException) {
        null
    }
}
