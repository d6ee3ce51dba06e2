package com.cylemex.worker.ui.watercamera

import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.OrientationEventListener
import android.view.TextureView
import android.view.View
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.PictureDataManager
import com.cylemex.worker.utils.ButtonClickHelper
import com.cylemex.worker.utils.SaveFileUtil
import com.cylemex.worker.utils.file.FileUtil

/**
 * The platform camera previewed on a TextureView, as the app's React Native camera view does: it
 * opens on resume, switches between the back and front cameras, and writes each JPEG it takes to
 * a new file in the app's pictures folder for the subclass to handle.
 */
abstract class CameraPreviewActivity : BaseActivity(), TextureView.SurfaceTextureListener {
    protected companion object {
        const val REQUEST_RESULT = 1
    }

    private var camera: Camera? = null
    protected var cameraId = 0
    /** The phone's rotation when shooting, 0/90/180/270, as the result screens read it. */
    protected var orientation = 0
    private val textureView by lazy { findViewById<TextureView>(R.id.textureView) }
    private val orientationListener by lazy {
        object : OrientationEventListener(this) {
            override fun onOrientationChanged(degrees: Int) {
                if (degrees != ORIENTATION_UNKNOWN) orientation = (degrees + 45) / 90 % 4 * 90
            }
        }
    }

    override fun getContentLayoutId() = R.layout.activity_ordinary_camera_preview

    override fun initView() {
        super.initView()
        textureView.surfaceTextureListener = this
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.swichCamera).setOnClickListener {
            if (Camera.getNumberOfCameras() > 1) {
                releaseCamera()
                cameraId = 1 - cameraId
                openCamera()
            }
        }
        findViewById<View>(R.id.handle).setOnClickListener { if (!ButtonClickHelper.isFastDoubleClick()) takePicture() }
    }

    override fun onResume() {
        super.onResume()
        orientationListener.enable()
        openCamera()
    }

    override fun onPause() {
        orientationListener.disable()
        releaseCamera()
        super.onPause()
    }

    private fun openCamera() {
        if (camera != null || Camera.getNumberOfCameras() == 0) return
        camera = try {
            Camera.open(cameraId)
        } catch (e: RuntimeException) {
            toast("相机初始化失败，请重试")
            return
        }
        val info = Camera.CameraInfo().also { Camera.getCameraInfo(cameraId, it) }
        camera?.setDisplayOrientation(
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) (360 - info.orientation) % 360 else info.orientation
        )
        textureView.surfaceTexture?.let { startPreview(it) }
    }

    private fun startPreview(surface: SurfaceTexture) {
        camera?.apply {
            setPreviewTexture(surface)
            startPreview()
        }
    }

    private fun releaseCamera() {
        camera?.apply {
            stopPreview()
            release()
        }
        camera = null
    }

    private fun takePicture() {
        camera?.takePicture(null, null) { data, _ ->
            if (data == null || data.isEmpty()) {
                toast("拍照失败")
                return@takePicture
            }
            val file = SaveFileUtil.saveImageFile(this, FileUtil.createRandomPhotoName())
            file.writeBytes(data)
            textureView.surfaceTexture?.let { startPreview(it) }
            onPictureTaken(file.absolutePath)
        }
    }

    /** A picture was written to [path]. */
    protected abstract fun onPictureTaken(path: String)

    /** A result screen opened with REQUEST_RESULT answers 12 to retake: its picture, the last one, leaves the list. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_RESULT && resultCode == 12) PictureDataManager.removeItem(PictureDataManager.get().size - 1)
    }

    /** The intent of a result screen, with the extras it reads. */
    protected fun resultIntent(cls: Class<*>, path: String): Intent = Intent(this, cls)
        .putExtra("camera_image_key", path)
        .putExtra("camera_device_cameraid", cameraId)
        .putExtra("phone_screen_orientation", orientation)

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = startPreview(surface)

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        releaseCamera()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
