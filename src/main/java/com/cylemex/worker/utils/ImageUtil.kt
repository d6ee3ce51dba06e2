package com.cylemex.worker.utils

import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore

object ImageUtil {
    /** Adds bitmap to the gallery under name; false when there is nothing to save or the gallery refuses it. */
    fun saveBitmap(bitmap: Bitmap?, name: String, context: Context?): Boolean {
        if (bitmap == null || context == null) return false
        return MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, name, name) != null
    }
}
