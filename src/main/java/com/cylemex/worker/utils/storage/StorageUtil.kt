package com.cylemex.worker.utils.storage

import android.content.Context
import java.io.File

object StorageUtil {
    /** Where to write fileName: the type's folder in the app's external files (internal when absent), created if needed. */
    fun getWritePath(context: Context, fileName: String, type: StorageType): String {
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, type.folder)
        dir.mkdirs()
        return File(dir, fileName).absolutePath
    }
}
