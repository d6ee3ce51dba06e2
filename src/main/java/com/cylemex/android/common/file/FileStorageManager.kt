package com.cylemex.android.common.file

import com.cylemex.android.common.app.AppContext
import java.io.File

/**
 * Files of the app in its external files folder (the internal one when there is no external
 * storage), which the app's FileProvider can share.
 */
class FileStorageManager private constructor() {
    private val root: File
        get() = AppContext.getExternalFilesDir(null) ?: AppContext.filesDir

    fun getFileByName(name: String): File = File(root, name)

    companion object {
        private val instance = FileStorageManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
