/*
 * Helpers for building file names and paths, reading extensions and names out of path strings,
 * looking up MIME types and formatting byte counts for display. The name generators produce
 * timestamped names. createFile joins such a name onto the directory that createFilePath chooses
 * from the external storage state. The parsing helpers only inspect strings and never touch the
 * disk. The members share no state apart from the log tag, so they can be called in any order.
 */
package com.cylemex.worker.utils.file

import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap
import com.cylemex.android.common.app.AppContext
import com.cylemex.worker.R
import com.cylemex.worker.utils.string.StringUtil
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtil {

    private const val TAG = "FileUtil"

    /**
     * Compresses the bitmap as JPEG at quality 100 into the file, overwriting any existing
     * content. use closes both streams even if compress throws. The same File is returned for
     * chaining.
     */
    fun saveBitmapToFile(bitmap: Bitmap, file: File): File{
        BufferedOutputStream(FileOutputStream(file)).use { bos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bos.flush()
        }
        return file
    }

    /**
     * The name is "File_", then the yyyyMMdd_HHmmss_SSS timestamp, then the suffix verbatim, so
     * the caller must include the dot. Two calls in the same millisecond give the same name.
     */
    fun createRandomFileName(suffix: String): String{
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(Date())
        return "File_$timeStamp$suffix"
    }

    fun createRandomPhotoName(): String {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(Date())
        return "Photo_$timeStamp.jpg"
    }

    /**
     * This only builds a File path under createFilePath. Nothing is created on disk until the
     * caller writes to it.
     */
    fun createRandomPhotoFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(Date())
        val name = "Photo_$timeStamp.jpg"
        return createFile(name)
    }

    fun createFile(fileName: String): File {
        return File(createFilePath() + fileName)
    }

    /**
     * Uses the external storage root when it is mounted and otherwise the download cache
     * directory. The trailing separator lets createFile concatenate a bare name onto it.
     */
    fun createFilePath(): String {
        val savePath: String = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            Environment.getExternalStorageDirectory().toString() + File.separator
        } else {
            Environment.getDownloadCacheDirectory().toString() + File.separator
        }
        return savePath
    }

    /**
     * True only when a dot exists and is not the last character: "a.txt" and ".rc" give true,
     * while "a." and "noext" give false.
     */
    fun hasExtentsion(filename: String): Boolean {
        val dot = filename.lastIndexOf('.')
        return dot > -1 && dot < filename.length - 1
    }

    /**
     * Returns the text after the last dot, so "x.tar.gz" gives "gz". Null, empty, dotless or
     * dot-ending names give "".
     */
    @JvmStatic
    fun getExtensionName(filename: String?): String {
        if (filename != null && filename.isNotEmpty()) {
            val dot = filename.lastIndexOf('.')
            if (dot > -1 && dot < filename.length - 1) {
                return filename.substring(dot + 1)
            }
        }
        return ""
    }

    /**
     * Splits on '/' only. "/a/b.txt" gives "b.txt", while a path with no slash or ending in '/' is
     * returned unchanged, and null stays null.
     */
    fun getFileNameFromPath(filepath: String?): String? {
        if (filepath != null && filepath.isNotEmpty()) {
            val slash = filepath.lastIndexOf('/')
            return if (slash > -1 && slash < filepath.length - 1) {
                filepath.substring(slash + 1)
            } else filepath
        }
        return filepath
    }

    /**
     * Cuts at the last dot: "a.tar.gz" gives "a.tar" and "a." gives "a". Names without a dot, and
     * null, are returned unchanged.
     */
    fun getFileNameNoEx(filename: String?): String? {
        if (filename != null && filename.isNotEmpty()) {
            val dot = filename.lastIndexOf('.')
            if (dot > -1 && dot < filename.length) {
                return filename.substring(0, dot)
            }
        }
        return filename
    }

    /**
     * An empty path gives "". Otherwise the result may be null when neither the lookup nor the
     * fallback below finds a type.
     */
    fun getMimeType(filePath: String): String? {
        if (TextUtils.isEmpty(filePath)) {
            return ""
        }
        var type: String? = null
        val url = filePath.lowercase(Locale.getDefault())
        val extension = getExtensionName(url)
        if (!TextUtils.isEmpty(extension)) {
            /* 根据后缀名获取 MIME 类型 */
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        Log.i(TAG, "url:" + filePath + " type:" + type)
        // Fallback for paths ending in "aac" when MimeTypeMap has no entry.
        if (StringUtil.isEmpty(type)) {
            type = if (filePath.endsWith("aac")) {
                "audio/aac"
            } else {
                type
            }
        }
        return type
    }

    /**
     * Auto lets formatFileSize pick the unit from the magnitude of the size.
     */
    enum class SizeUnit{
        Byte,
        KB,
        MB,
        GB,
        TB,
        Auto,
    }

    @JvmOverloads
    fun formatFileSize(size: Long, unit: SizeUnit = SizeUnit.Auto): String {
        // A negative size yields the localized unknown-size string from the app resources.
        if(size<0) return AppContext.getString(R.string.unknow_size)

        val KB:Double = 1024.0
        val MB = KB*KB
        val GB = KB*MB
        val TB = KB*GB

        // Picks the largest binary unit not above the size: 1023 gives Byte, 1536 gives KB and
        // prints "1.50KB".
        val sizeUnit: SizeUnit = if (unit == SizeUnit.Auto){
            if(size<KB){
                SizeUnit.Byte
            }else if(size<MB){
                SizeUnit.KB
            }else if(size<GB){
                SizeUnit.MB
            }else if (size<TB){
                SizeUnit.GB
            }else{
                SizeUnit.TB
            }
        }else unit

        // Locale.US forces '.' as the decimal separator. A fixed unit can print tiny values such
        // as "0.00MB" for 1000 bytes.
        return when (sizeUnit) {
            SizeUnit.Byte -> "${size}B"
            SizeUnit.KB -> String.format(Locale.US, "%.2fKB", size/KB)
            SizeUnit.MB -> String.format(Locale.US, "%.2fMB", size/MB)
            SizeUnit.GB -> String.format(Locale.US, "%.2fGB", size/GB)
            SizeUnit.TB -> String.format(Locale.US, "%.2fTB", size/TB)
            else -> "${size}B"
        }
    }
}
