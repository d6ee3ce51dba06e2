/*
 * Runs the camera flows end to end under Robolectric against the test backend's Db. JpegCamera
 * gives the shutter a real JPEG, and readyTheCamera registers a camera and resets the shutter's
 * click guard. Before each test, setUp logs in and picks a project. Each test opens a camera
 * screen from a bare host activity, through the React Native camera module or a launch helper,
 * then clicks the shutter and builds the result screen from the started intent. It then checks
 * drafts in Db, the scheme handed to the main screen, toasts, or the photo list held by
 * PictureDataManager.
 */
package com.cylemex.worker.camera

import com.cylemex.worker.login.logIn
import com.cylemex.worker.waitFor
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.camera.activity.TakePhotoResultActivity
import com.cylemex.worker.logic.model.PictureDataManager
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.camera.activity.PictureViewActivity
import com.cylemex.worker.ui.invoice.InvoiceCameraPreviewActivity
import com.cylemex.worker.ui.invoice.InvoicePictureViewActivity
import com.cylemex.worker.ui.invoice.InvoiceTakePhotoResultActivity
import com.cylemex.worker.ui.watercamera.OrdinaryCameraPreviewActivity
import com.cylemex.worker.utils.ButtonClickHelper
import com.facebook.react.ReactApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Db
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

/** The camera shadow handing over a real JPEG (Robolectric's own gives no bytes). */
@Implements(Camera::class)
class JpegCamera : ShadowCamera() {
    @Implementation
    override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
        val out = ByteArrayOutputStream()
        // Only the jpeg callback gets bytes: a blank 40×30 bitmap compressed at quality 90. The
        // shutter and raw callbacks are never called.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
        jpeg?.onPictureTaken(out.toByteArray(), null)
    }
}

/** The back camera, and a shutter that takes the first click. */
fun readyTheCamera() {
    // Camera id 0 is facing the back, which is CameraInfo's default facing, with a 90-degree
    // orientation.
    ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { orientation = 90 })
    // the shutter ignores a click within 500 ms of the last one, whose time the clock of an earlier test set
    ButtonClickHelper::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, -1000)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [JpegCamera::class])
class CameraFlowTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun setUp() {
        logIn()
        // Project p01 is the same project id that the receiving-order tests pass to the module and
        // find again in the scheme.
        WorkInfoManager.setCurrentProjectInfo(SimpleProjectInfo("p01", "滨江花园二期", "", "t01", false, "c01"))
        readyTheCamera()
    }

    /**
     * Starts the screen as the app would. A set-up blank host runs launch, and the intent it
     * started is used to build the screen, so the extras come from the code under test.
     */
    private fun <T : Activity> open(type: Class<T>, launch: (Activity) -> Unit): T {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        launch(host)
        return Robolectric.buildActivity(type, shadowOf(host).nextStartedActivity).setup().get()
    }

    /** JS calling the camera module's [method] on [host], the permissions held. */
    private fun module(host: Activity, method: String, vararg args: Any) {
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        val rn = (app as ReactApplication).reactNativeHost.reactInstanceManager
        // onHostResume gives the React instance a current activity, which lets the module start
        // the camera screen from host.
        rn.onHostResume(host)
        rn.invoke("JYBCameraModule", method, *args)
    }

    /** Clicks the shutter of the camera screen; gives the result screen it opens for a result. */
    private fun shoot(camera: Activity): android.content.Intent {
        // Advances the main looper's clock by one second so that work the camera screen posted
        // runs before the shutter click.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        camera.findViewById<View>(R.id.handle).performClick()
        // Clears the leftover started activities, so later nextStartedActivity checks see only
        // what the result screens start.
        return shadowOf(camera).nextStartedActivityForResult.intent.also { shadowOf(app).clearNextStartedActivities() }
    }

    /** Waits until the invoice result screen has written its picture. */
    private fun waitSaved(screen: InvoiceTakePhotoResultActivity) {
        // Reads the screen's private flag by reflection on each poll, so the test waits for the
        // write itself rather than a fixed time.
        val saved = InvoiceTakePhotoResultActivity::class.java.getDeclaredField("hasFinishWriteTheNewBitmap").apply { isAccessible = true }
        waitFor("the saved picture") { saved.getBoolean(screen) }
    }

    /** Clicks submit until the watermarked picture is saved and the click goes through. */
    private fun submitWhenSaved(screen: Activity, done: () -> Boolean) =
        waitFor("the saved picture") { screen.findViewById<Button>(R.id.btn_submit).performClick(); done() }

    @Test
    fun receivingOrderPhotosCreateADraftAndOpenItsScheme() {
        val camera = open(OrdinaryCameraPreviewActivity::class.java) {
            // The arguments are supplier name, supplier id, project id and project name, as the
            // asserts on the draft and the scheme show.
            module(it, "takePreReceivingOrderPhotos", "宏达建材有限公司", "s01", "p01", "滨江花园二期")
        }
        val result = Robolectric.buildActivity(TakePhotoResultActivity::class.java, shoot(camera)).setup().get()
        // One shot has been taken so far, and it is counted in the submit label.
        assertEquals("提交(1)", result.findViewById<Button>(R.id.btn_submit).text)
        // Polls submit until the dialog offered after the save is showing.
        submitWhenSaved(result) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_perform_receive).performClick()
        var main: android.content.Intent? = null
        // This polls because the draft request's reply arrives on the main looper.
        waitFor("the main screen") { shadowOf(result).nextStartedActivity?.also { main = it } != null }
        // The newest row in the draft table is the one this submit created.
        val draft = Db.table("receivingOrderDrafts").last()
        assertEquals("s01", draft.get("supplierId").asString)
        assertEquals(1, draft.getAsJsonArray("totalImageList").size())
        // The scheme must end with the query built from the module arguments, in this order,
        // followed by the new draft's id.
        assertTrue(main!!.getStringExtra("extraScheme")!!.endsWith("projectId=p01&supplierId=s01&supplierName=宏达建材有限公司&draftId=" + draft.get("id").asString))
    }

    @Test
    fun invoicePhotosUploadAndOpenTheInvoiceDetail() {
        val camera = open(InvoiceCameraPreviewActivity::class.java) { module(it, "takeInvoicePhotos") }
        val result = Robolectric.buildActivity(InvoiceTakePhotoResultActivity::class.java, shoot(camera)).setup().get()
        var main: android.content.Intent? = null
        // Submit is retried until the picture is saved; one click that goes through must upload
        // and start the main screen.
        submitWhenSaved(result) { shadowOf(result).nextStartedActivity?.also { main = it } != null }
        val scheme = main!!.getStringExtra("extraScheme")!!
        // The image URL must point at the local test server, on any port.
        assertTrue(scheme, scheme.startsWith("app.worker://api.company.example/invoice/detail?imageUrlData=[\"http://127.0.0.1:"))
    }

    @Test
    fun aFailedUploadShowsItsErrorAndOpensNothing() {
        val camera = open(InvoiceCameraPreviewActivity::class.java) { module(it, "takeInvoicePhotos") }
        val result = Robolectric.buildActivity(InvoiceTakePhotoResultActivity::class.java, shoot(camera)).setup().get()
        // Waits for the save first, so the deletion below removes a written file instead of racing
        // the write.
        waitSaved(result)
        // Deleting every stored picture file leaves nothing to upload, so the upload fails.
        PictureDataManager.get().forEach { java.io.File(it).delete() }
        result.findViewById<Button>(R.id.btn_submit).performClick()
        waitFor("the upload error") { ShadowToast.getTextOfLatestToast()?.contains("上传图片失败") == true }
        // After the failure the screen stays where it is and starts nothing.
        assertEquals(null, shadowOf(result).nextStartedActivity)
    }

    @Test
    fun theViewedPhotosCanBeDeletedThenShotAgain() {
        val camera = open(OrdinaryCameraPreviewActivity::class.java) {
            module(it, "takePreReceivingOrderPhotos", "宏达建材有限公司", "s01", "p01", "滨江花园二期")
        }
        val result = Robolectric.buildActivity(TakePhotoResultActivity::class.java, shoot(camera)).setup().get()
        shadowOf(result).clickMenuItem(R.id.view_photos)
        // The photo viewer is built from the intent that the menu item started.
        val view = Robolectric.buildActivity(PictureViewActivity::class.java, shadowOf(result).nextStartedActivity).setup().get()
        view.findViewById<Button>(R.id.btn_delete).performClick()
        // Deleting the only photo empties PictureDataManager's list.
        assertEquals(emptyList<String>(), PictureDataManager.get())
        view.findViewById<Button>(R.id.btn_go_on).performClick()
        // With no photo left, "go on" returns to the ordinary camera.
        assertEquals(OrdinaryCameraPreviewActivity::class.java.name, shadowOf(view).nextStartedActivity.component!!.className)
    }

    @Test
    fun theViewedInvoicePhotosCanBeDeletedUntilNoneIsLeft() {
        val invoiceCamera = open(InvoiceCameraPreviewActivity::class.java) { module(it, "takeInvoicePhotos") }
        val invoice = Robolectric.buildActivity(InvoiceTakePhotoResultActivity::class.java, shoot(invoiceCamera)).setup().get()
        waitSaved(invoice)
        shadowOf(invoice).clickMenuItem(R.id.view_photos)
        // Started for a result, so the test can hand the viewer's reply back itself below.
        val started = shadowOf(invoice).nextStartedActivityForResult
        val invoiceView = Robolectric.buildActivity(InvoicePictureViewActivity::class.java, started.intent).setup().get()
        invoiceView.findViewById<Button>(R.id.btn_delete).performClick()
        // With zero photos the submit label drops its count, reading 提交 instead of 提交(1).
        assertEquals("提交", invoiceView.findViewById<Button>(R.id.btn_submit).text)
        // Delivers RESULT_CANCELED as the viewer's reply to the invoice result screen.
        shadowOf(invoice).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        assertTrue(invoice.isFinishing) // no photo left
    }

    @Test
    fun retakeDropsThePictureAndKeepShootingKeepsIt() {
        val camera = open(OrdinaryCameraPreviewActivity::class.java) {
            // Launched directly through the helper, without the React module.
            OrdinaryCameraPreviewActivity.launchForReceivingOrder(it, "s01", "宏达建材有限公司", "p01", "滨江花园二期")
        }
        val first = shoot(camera)
        // The key of the first shot, read from the intent for the result screen.
        val kept = first.getStringExtra("camera_image_key")
        // Result code 11 keeps the first picture. Code 12 after the second shot drops that shot,
        // so only the first key remains.
        shadowOf(camera).receiveResult(first, 11, null)
        shadowOf(camera).receiveResult(shoot(camera), 12, null)
        assertEquals(listOf(kept), PictureDataManager.get())
    }

    @Test
    fun thePlainWatermarkPictureIsReturnedBesideTheShot() {
        // A plain launch returns its result straight from the camera instead of opening a result
        // screen.
        val camera = open(OrdinaryCameraPreviewActivity::class.java) { OrdinaryCameraPreviewActivity.launch(it) }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        camera.findViewById<View>(R.id.handle).performClick()
        // path must name a non-empty file and originalPath an existing one.
        val data = shadowOf(camera).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        assertTrue(java.io.File(data.getStringExtra("path")!!).length() > 0)
        assertTrue(java.io.File(data.getStringExtra("originalPath")!!).exists())
    }

    @Test
    fun keepShootingStopsAtTheLimit() {
        // Ten stored names are already more than the limit of 6 that the toast states.
        PictureDataManager.set(ArrayList((1..10).map { "p$it.jpg" }))
        val camera = open(OrdinaryCameraPreviewActivity::class.java) { OrdinaryCameraPreviewActivity.launchForPopStack(it) }
        val result = Robolectric.buildActivity(TakePhotoResultActivity::class.java, shoot(camera)).setup().get()
        // "Keep shooting" is refused with the limit toast.
        result.findViewById<Button>(R.id.btn_go_on_take).performClick()
        assertEquals("最多只可拍摄6张", ShadowToast.getTextOfLatestToast())
    }
}
