package com.cylemex.worker.ui.invoice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.PictureDataManager
import com.cylemex.worker.ui.watercamera.CameraPreviewActivity
import com.cylemex.worker.utils.SaveFileUtil
import java.io.File

/**
 * The invoice camera: no watermark; each picture joins PictureDataManager and opens
 * InvoiceTakePhotoResultActivity, which answers 12 (deleted, retake: it leaves the list) or 11
 * (keep shooting).
 */
class InvoiceCameraPreviewActivity : CameraPreviewActivity() {

    companion object {
        const val REQUEST_INVOICE_PICTURES = 12

        @JvmStatic
        fun launch(activity: Activity?) {
            activity ?: return
            PictureDataManager.clear()
            activity.startActivityForResult(Intent(activity, InvoiceCameraPreviewActivity::class.java), REQUEST_INVOICE_PICTURES)
        }

        /** Lets the media database follow the file (added, changed or deleted). */
        @JvmStatic
        fun updateFileFromDatabase(context: Context, file: File) = SaveFileUtil.scanMediaToGallery(context, file)
    }

    override fun initView() {
        super.initView()
        findViewById<View>(R.id.tv_watermark).visibility = View.GONE
    }

    override fun onPictureTaken(path: String) {
        PictureDataManager.get().add(path)
        startActivityForResult(resultIntent(InvoiceTakePhotoResultActivity::class.java, path), REQUEST_RESULT)
    }
}
