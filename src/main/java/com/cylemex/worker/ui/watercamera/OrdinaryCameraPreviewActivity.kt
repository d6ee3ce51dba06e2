/*
 * Extends CameraPreviewActivity with a live watermark label and two ways to finish a taken photo.
 * initView draws the label at once from the project name and the local clock. It then asks for the
 * location and passes it to fetchWaterMarkInfo, whose answer overwrites address and time on the
 * main thread and redraws the label. onPictureTaken reads the receiving-order extra and either
 * hands the raw path to the result screen or draws the same lines into a turned copy of the photo
 * that goes back to the caller.
 */
package com.cylemex.worker.ui.watercamera

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.TextView
import com.cylemex.android.common.rx.RxCompatException
import com.cylemex.android.common.rx.RxCompatSubscriber
import com.cylemex.worker.R
import com.cylemex.worker.camera.activity.TakePhotoResultActivity
import com.cylemex.worker.camera.utils.BitmapUtil
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.PictureDataManager
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.WaterCameraInfo
import com.cylemex.worker.logic.model.bean.req.WaterMarkInfoReq
import com.cylemex.worker.maplocation.MapLocationClient
import com.cylemex.worker.utils.SaveFileUtil
import com.cylemex.worker.utils.WaterMaskVO
import com.cylemex.worker.utils.file.FileUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The watermark camera. The watermark reads the project name, the address of the phone's location
 * and the time (the server's, from the same reverse geocoding). Plainly launched, one picture is
 * watermarked and returned as `path` (and the shot as `originalPath`); for a receiving order each
 * picture joins PictureDataManager and opens TakePhotoResultActivity, which answers 12 (retake:
 * the picture leaves the list) or 11 (keep shooting).
 */
class OrdinaryCameraPreviewActivity : CameraPreviewActivity() {

    companion object {
        private const val EXTRA_RECEIVING = "extraReceivingOrder"
        /**
         * Request code of launch; the caller's onActivityResult matches it to read the path and
         * originalPath extras.
         */
        const val REQUEST_WATERMARK_PICTURE = 10

        @JvmStatic
        fun launch(activity: Activity?) {
            // A null activity skips the launch.
            activity?.startActivityForResult(Intent(activity, OrdinaryCameraPreviewActivity::class.java), REQUEST_WATERMARK_PICTURE)
        }

        @JvmStatic
        fun launchForReceivingOrder(activity: Activity?, supplierId: String, supplierName: String, projectId: String, projectName: String) {
            // Returns quietly on a null activity, before the shared picture list is touched.
            activity ?: return
            // Empties the shared list so pictures of an earlier session do not carry over; no
            // result is asked for, as pictures are collected in PictureDataManager instead.
            PictureDataManager.clear()
            activity.startActivity(
                Intent(activity, OrdinaryCameraPreviewActivity::class.java)
                    .putExtra(EXTRA_RECEIVING, true)
                    .putExtra(TakePhotoResultActivity.EXTRA_SUPPLIER_ID, supplierId)
                    .putExtra(TakePhotoResultActivity.EXTRA_SUPPLIER_NAME, supplierName)
                    .putExtra(TakePhotoResultActivity.EXTRA_PROJECT_ID, projectId)
                    .putExtra(TakePhotoResultActivity.EXTRA_PROJECT_NAME, projectName)
            )
        }

        /** Back to the camera under the caller, closing the screens above it. */
        @JvmStatic
        fun launchForPopStack(activity: Activity) {
            // The intent carries no extras; with CLEAR_TOP and SINGLE_TOP an instance already in
            // the task is brought forward, with the activities above it finished, rather than a
            // new one being stacked.
            activity.startActivity(
                Intent(activity, OrdinaryCameraPreviewActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }

    /**
     * Both stay empty until the server answers; showWatermark drops empty lines, so until then the
     * address is missing and the time comes from the local clock.
     */
    private var address = ""
    private var time = ""

    /**
     * Rebuilt on each read, so it always holds the current address and time, and the clock is read
     * again every time. Line order is project name (launch extra, else current project, else
     * empty), address, time; e.g. with no project and no answer yet only the time line has text.
     */
    private val waterMasks: ArrayList<WaterMaskVO>
        get() = arrayListOf(
            WaterMaskVO(intent.getStringExtra(TakePhotoResultActivity.EXTRA_PROJECT_NAME)
                ?: WorkInfoManager.getCurrentProjectInfo()?.name ?: ""),
            WaterMaskVO(address),
            WaterMaskVO(time.ifEmpty { SimpleDateFormat(WaterMaskVO.TIME_PATTERN, Locale.getDefault()).format(Date()) })
        )

    override fun initView() {
        super.initView()
        showWatermark()
        // The label is shown before locating, so a failed location or request leaves the
        // local-time watermark in place.
        MapLocationClient.newBuilder(this).cacheEnable(true).build().locate { location ->
            if (location.isSuccess) {
                // Coordinates are sent as strings, longitude first.
                UserRepository.fetchWaterMarkInfo(WaterMarkInfoReq(location.longitude.toString(), location.latitude.toString()))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(object : RxCompatSubscriber<WaterCameraInfo?>() {
                        override fun onNextCompat(data: WaterCameraInfo?) {
                            // A null answer clears both fields, so the next read falls back to the
                            // local clock.
                            address = data?.formattedAddress ?: ""
                            time = data?.currentDateTime ?: ""
                            showWatermark()
                        }

                        // Errors are dropped and the label keeps its current text.
                        override fun onErrorCompat(e: RxCompatException) {}

                        override fun onCompletedCompat() {}
                    })
            }
        }
    }

    private fun showWatermark() {
        // Only non-empty lines are joined, e.g. project and time alone give two lines.
        findViewById<TextView>(R.id.tv_watermark).text = waterMasks.filter { it.text.isNotEmpty() }.joinToString("\n") { it.text }
    }

    override fun onPictureTaken(path: String) {
        // Intents without the extra default to false and take the watermark branch.
        if (intent.getBooleanExtra(EXTRA_RECEIVING, false)) {
            // The path joins the list before the result screen opens, so that screen finds it
            // there.
            PictureDataManager.get().add(path)
            startActivityForResult(
                resultIntent(TakePhotoResultActivity::class.java, path).putExtras(intent).putExtra("camera_image_waterlist", waterMasks),
                REQUEST_RESULT
            )
            return
        }
        // The decoded photo is turned by the device orientation plus 90 degrees before the
        // watermark is drawn.
        var bitmap = BitmapUtil.rotateAndScale(BitmapFactory.decodeFile(path), orientation + 90, 0f, true)
        if (cameraId == 1) bitmap = BitmapUtil.convertBmp(bitmap)
        // The marked copy goes to a new file in the app's pictures folder with a W prefix; the
        // shot at path stays as it was.
        val marked = SaveFileUtil.saveImageFile(this, "W" + FileUtil.createRandomPhotoName()).absolutePath
        // Draws the same lines as the preview label onto the bitmap and writes it over the new
        // file as JPEG.
        SaveFileUtil.savePicToSdcardCover(WaterMaskVO.drawWatermarks(this, waterMasks, bitmap, 16, Color.WHITE, 50, orientation, 140), marked)
        // Both paths go to the caller that used REQUEST_WATERMARK_PICTURE, and then the camera
        // closes.
        setResult(RESULT_OK, Intent().putExtra("path", marked).putExtra("originalPath", path))
        finish()
    }
}
