/*
 * Bridges camera, photo-picker and file-picker screens to React Native. Each JS-facing method
 * stores its promise in one shared slot, asks for camera and storage permission, and then starts a
 * screen. The activity-result listener registered at construction routes the returned data, by
 * request code, to a handler that builds a bridge map or array and settles that promise.
 * Permission outcomes settle the same slot with an "isPermission" map, so whichever call is
 * waiting receives it.
 */
package com.cylemex.worker.react.module

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Environment

import androidx.exifinterface.media.ExifInterface

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity

import com.cylemex.android.common.app.AppContext
import com.cylemex.android.common.extension.toast
import com.cylemex.worker.ui.invoice.InvoiceCameraPreviewActivity
import com.cylemex.worker.ui.watercamera.OrdinaryCameraPreviewActivity
import com.cylemex.worker.widget.dialog.PermissionDescDialogFunc
import com.example.filepicker.FilePickerActivity
import com.example.filepicker.PickerManager
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.yanzhenjie.permission.AndPermission

import java.io.File
import java.text.SimpleDateFormat

class ReactCameraModel(val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    companion object {
        const val PREFIX_CONTENT = "file://"
    }

    val TAG: String = ReactCameraModel::class.java.simpleName
    val REQUEST_LAUNCH_IMAGE_MULTI = 15000
    val SELECT_FILE = 13000
    /**
     * Only one call can be pending at a time: every entry point overwrites this slot, and
     * resolvePromise clears it. A promise replaced before its result arrives is no longer
     * reachable from here.
     */
    private var mPromise: Promise? = null

    init {
        // The listener receives every activity result in this React context, not only results from
        // screens this module started. With no pending promise, resolvePromise does nothing.
        reactContext.addActivityEventListener(object : ActivityEventListener {
            override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
                // Any non-OK result, such as a cancel, resolves the pending promise with null
                // rather than rejecting it.
                if (resultCode == Activity.RESULT_OK) {
                    when (requestCode) {
                        REQUEST_LAUNCH_IMAGE_MULTI -> handleMultiSelectResult(data)
                        // result of the invoice camera
                        12 -> handleInvoiceResult(data)
                        // The file picker's selection is read back from the PickerManager
                        // singleton, so the result intent is not passed on.
                        SELECT_FILE -> handleFileSelectResult()
                        else -> handleOrdinaryResult(data)
                    }
                } else {
                    resolvePromise(null)
                }
            }

            override fun onNewIntent(intent: Intent?) {}
        })
    }

    /**
     * JavaScript looks the module up under this name, not the class name.
     */
    override fun getName() = "JYBCameraModule"

    @ReactMethod
    fun takeWaterMarkPic(options: ReadableMap, promise: Promise) {
        mPromise = promise
        requestPermissions { OrdinaryCameraPreviewActivity.launch(reactContext.currentActivity) }
    }

    @ReactMethod
    fun isCameraPermission(promise: Promise) {
        mPromise = promise
        // Without a foreground activity the promise is rejected at once and no dialog is shown.
        val activity = reactContext.currentActivity ?: run {
            promise.reject("NO_ACTIVITY", "Current activity is null")
            return
        }

        // If permission is already granted it resolves immediately. Otherwise the explanation
        // dialog comes first, and the system request starts only after its positive button is
        // pressed.
        if (hasPermissions(activity)) {
            resolvePermissionPromise(true)
            return
        }

        showPermissionDescDialog {
            requestPermissions { resolvePermissionPromise(true) }
        }
    }

    @ReactMethod
    fun takePreReceivingOrderPhotos(supplierName: String, supplierId: String, projectId: String, projectName: String) {
        requestPermissions {
            OrdinaryCameraPreviewActivity.launchForReceivingOrder(
                reactContext.currentActivity, supplierId, supplierName, projectId, projectName
            )
        }
    }

    @ReactMethod
    fun multiSelectPic(optionalNumber: Int, promise: Promise) {
        mPromise = promise
        requestPermissions {
            File(Environment.getExternalStorageDirectory(), "worker")
            val photoPickerIntent = BGAPhotoPickerActivity.IntentBuilder(reactContext.currentActivity)
                .maxChooseCount(optionalNumber)
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build()
            reactContext.currentActivity?.startActivityForResult(photoPickerIntent, REQUEST_LAUNCH_IMAGE_MULTI)
        }
    }

    @ReactMethod
    fun selectFile(optionalNumber: Int, promise: Promise) {
        mPromise = promise
        requestPermissions {
            // The max count is set on the shared singleton before launch, because the picker
            // screen reads it from there rather than from the intent.
            PickerManager.getInstance().setMaxCount(optionalNumber)
            val photoPickerIntent = Intent(reactContext.currentActivity, FilePickerActivity::class.java)
            reactContext.currentActivity?.startActivityForResult(photoPickerIntent, SELECT_FILE)
        }
    }

    @ReactMethod
    fun takeInvoicePhotos(promise: Promise) {
        mPromise = promise
        requestPermissions { InvoiceCameraPreviewActivity.launch(reactContext.currentActivity) }
    }

    private fun requestPermissions(onGranted: () -> Unit) {
        // Every launch needs a current activity. Without one, the pending promise, if any, is
        // rejected with "NO_ACTIVITY".
        val activity = reactContext.currentActivity ?: run {
            mPromise?.reject("NO_ACTIVITY", "Current activity is null")
            return
        }

        AndPermission.with(activity)
            .runtime()
            .permission(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .onGranted { onGranted() }
            .onDenied { permissions ->
                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                    showPermissionSettingsDialog(activity)
                } else {
                    toast("没有开启相机权限")
                    resolvePermissionPromise(false)
                }
            }.start()
    }

    private fun showPermissionDescDialog(onConfirm: () -> Unit) {
        // Falls back to the application context when no activity is in front.
        val activity = reactContext.currentActivity ?: AppContext
        PermissionDescDialogFunc(
            activity, "相机摄像头、存储空间、照片权限申请说明",
            "便于您使用该功能拍照上传您的照片/视频及用于更换头像、保存相册、意见反馈、扫一扫、记事情、施工日志等场景中使用"
        ).apply {
            show()
            setPositiveClickListener { onConfirm() }
        }
    }

    private fun showPermissionSettingsDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("权限被拒绝")
            .setMessage("您拒绝了必要的权限，请在设置中手动授予权限。")
            .setPositiveButton("去设置") { dialog, which ->
                AndPermission.with(activity).runtime().setting().start(0)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setNegativeButton("取消") { dialog, which ->
                resolvePermissionPromise(false)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setOnCancelListener { resolvePermissionPromise(false) }
            .show()
    }

    /**
     * Checks the same three permissions that requestPermissions asks for, so the two lists must
     * stay in step.
     */
    private fun hasPermissions(activity: Activity) = AndPermission.hasPermissions(
        activity,
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    )

    private fun resolvePermissionPromise(isGranted: Boolean) {
        resolvePromise(Arguments.createMap().apply {
            // The flag is sent as the string "true" or "false", not as a boolean.
            putString("isPermission", isGranted.toString())
        })
    }

    private fun resolvePromise(result: Any?) {
        mPromise?.resolve(result)
        mPromise = null
    }

    private fun handleMultiSelectResult(data: Intent?) {
        val array = Arguments.createArray()
        BGAPhotoPickerActivity.getSelectedPhotos(data).forEach { photoPath ->
            array.pushMap(Arguments.createMap().apply {
                putString("uri", PREFIX_CONTENT + photoPath)
                putString("path", photoPath)
                putString("lastModified", getLastModified(photoPath))
            })
        }
        resolvePromise(array)
    }

    private fun handleInvoiceResult(data: Intent?) {
        val array = Arguments.createArray()
        // A missing intent or extra yields an empty array, not null.
        data?.getStringArrayListExtra("imageUrlsData")?.forEach { photoPath ->
            array.pushString(photoPath)
        }
        resolvePromise(array)
    }

    private fun handleFileSelectResult() {
        val array = Arguments.createArray()
        PickerManager.getInstance().files.forEach { item ->
            array.pushMap(Arguments.createMap().apply {
                putString("path", item.path)
                val isContain = item.name.isContain()
                // A name with no known extension gets the picker's file type title appended, so a
                // name such as "notes" becomes "notes." followed by that title.
                putString("name", if (isContain) item.name else "${item.name}.${item.fileType.title}")
            })
        }
        // Cleared after reading so the next selectFile call starts with an empty list on the
        // singleton.
        PickerManager.getInstance().files.clear()
        resolvePromise(array)
    }

    private fun handleOrdinaryResult(data: Intent?) {
        val originalUri = data?.getStringExtra("originalPath")
        val uri = data?.getStringExtra("path")
        resolvePromise(Arguments.createMap().apply {
            putString("uri", PREFIX_CONTENT + uri)
            putString("path", uri)
            putString("originalPath", originalUri)
            // The capture time is only looked up when the screen returned a path.
            putString("lastModified", uri?.let { getLastModified(it) })
        })
    }

    private fun getLastModified(path: String): String? {
        if (path.isEmpty()) return null
        return try {
            // EXIF DateTime uses colons in the date part, hence this pattern. It is parsed in the
            // device's default time zone and returned as epoch milliseconds in string form.
            val exif = ExifInterface(path)
            exif.getAttribute(ExifInterface.TAG_DATETIME)?.let {
                val format = SimpleDateFormat("yyyy:MM:dd HH:mm:ss")
                val date = format.parse(it)
                // A missing tag, an unparseable value, or a read error all lead to null instead of
                // throwing to the bridge.
                date?.time?.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Whether the name already carries one of the known file extensions
    private fun String.isContain(): Boolean {
        // Entries are lowercase to match the lowercased suffix. A name without a dot, such as
        // "readme", splits into one piece and returns false.
        val fileExtensions = arrayOf(
            "text", "txt", "xls", "xlsx", "xltx", "zip", "doc",
            "docx", "dotx", "pdf", "json", "ppt",
            "pptx", "ppsx", "gif", "jpeg", "jpg", "png"
        )
        split(".").let {
            // Only the text after the last dot is checked, ignoring case.
            // "report.pdf", "my.report.pdf" and "scan.PDF" all match.
            return it.size > 1 && it.last().lowercase() in fileExtensions
        }
    }
}
