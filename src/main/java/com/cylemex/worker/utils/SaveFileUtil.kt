package com.cylemex.worker.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import com.cylemex.android.common.app.AppContext
import com.cylemex.worker.utils.file.FileUtil
import java.io.File
import java.io.FileOutputStream

/**
 * Photos of the app: files in its pictures folder, and copies handed to the gallery.
 */
object SaveFileUtil {
    private fun picturesDir(context: Context): File =
        (context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "pictures")).apply { mkdirs() }

    /** The file fileName in the app's pictures folder, for the caller to write. */
    @JvmStatic
    fun saveImageFile(context: Context, fileName: String): File = File(picturesDir(context), fileName)

    /** Writes bitmap as JPEG over path (nothing when path is null). */
    @JvmStatic
    fun savePicToSdcardCover(bitmap: Bitmap, path: String?) {
        if (path == null) return
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Writes bitmap as a new JPEG in the app's pictures folder and gives its path. */
    @JvmStatic
    fun savePicToSdcard(bitmap: Bitmap): String {
        val file = saveImageFile(AppContext, FileUtil.createRandomPhotoName())
        savePicToSdcardCover(bitmap, file.absolutePath)
        return file.absolutePath
    }

    /** Adds bitmap to the gallery. */
    @JvmStatic
    fun saveImageToGallery(context: Context, bitmap: Bitmap) {
        ImageUtil.saveBitmap(bitmap, FileUtil.createRandomPhotoName(), context)
    }

    /** Lets the gallery index file. */
    @JvmStatic
    fun scanMediaToGallery(context: Context?, file: File) {
        MediaScannerConnection.scanFile(context ?: AppContext, arrayOf(file.absolutePath), null, null)
    }
}
