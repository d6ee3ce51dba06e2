/*
 * Robolectric tests that drive the inspection screens end to end and check the rows that `Db`
 * records for submitted inspections. Each test opens a screen from a bare host activity or an
 * explicit intent and works it through its views. Results pass between activities by reading the
 * intent a screen started and calling `receiveResult` on the starter's shadow with the child's
 * result code and intent. The `JpegCamera` shadow stands in for the camera, and `setUp` logs in
 * and readies it before every test.
 */
package com.cylemex.worker.camera

import com.cylemex.worker.login.logIn
import com.cylemex.worker.waitFor
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import java.io.ByteArrayOutputStream
import android.widget.Button
import android.view.MotionEvent
import android.widget.RadioButton
import com.cylemex.worker.camera.activity.AddInspectionActivity
import com.cylemex.worker.camera.activity.AddTagContentActivity
import com.cylemex.worker.camera.activity.CreateInspectionActivity
import com.cylemex.worker.camera.activity.InspectionPhotoPreview
import com.cylemex.worker.camera.dialog.InspectionResultDialog
import org.robolectric.shadows.ShadowDialog
import com.cylemex.worker.camera.activity.InspectionSubmitSucceed
import com.cylemex.worker.camera.activity.InspectionTakePhotoResultActivity
import com.cylemex.worker.logic.model.PictureDataManager
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.utils.WaterMaskVO
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.viewmodel.InspectionViewModel
import androidx.lifecycle.ViewModelProvider
import com.cylemex.worker.ui.inspection.InspectionActivity
import com.cylemex.worker.ui.watercamera.OrdinaryCameraPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Db
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [JpegCamera::class])
class InspectionFlowTest {
    /**
     * The test application; its shadow grants permissions, its content resolver captures saved
     * images and its cache dir holds generated photos.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun setUp() {
        // Runs before each test, so every test starts logged in and with the camera prepared.
        logIn()
        readyTheCamera()
    }

    @Test
    fun inspectionDetailTakesAPhotoAndSubmitsTheProcessStep() {
        // Robolectric does not start activities by itself, so a bare host calls the real `launch`
        // and the intent it recorded is then built into the screen under test.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        InspectionActivity.launch(host, "ins01", "p01", 0)
        val screen = Robolectric.buildActivity(InspectionActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Waits until the view model has loaded inspection `ins01`, which is recognised by its
        // code `XJ-0001`.
        waitFor("the inspection") { ViewModelProvider(screen).get(InspectionViewModel::class.java).mResult.value?.data?.code == "XJ-0001" }
        // The banner's first child is the `ViewPager` that holds its pages.
        val pager = screen.findViewById<ViewGroup>(R.id.banner).getChildAt(0) as ViewPager
        // The first page's image only gets a drawable once the photo has loaded.
        waitFor("the banner's photo") { (pager.getChildAt(0) as ImageView?)?.drawable != null }
        assertEquals(1, pager.adapter!!.count)
        // Write permission is granted first so that the save path can reach the content resolver.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Bytes written to the MediaStore item ending in `/1` are captured in `saved` rather than
        // going to storage.
        val saved = ByteArrayOutputStream().also { shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), it) }
        screen.findViewById<View>(R.id.tv_save_image).performClick()
        waitFor("the saved picture") { ShadowToast.getTextOfLatestToast() == "图片保存成功" }
        // Decodes the captured bytes and checks that the saved picture is 480 by 320.
        assertEquals(480 to 320, BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()).let { it.width to it.height })
        screen.findViewById<View>(R.id.tv_take_photo).performClick()
        // Taking a photo starts the camera for a result, and this captured request is later used
        // to route the answer back.
        val shot = shadowOf(screen).nextStartedActivityForResult
        val camera = Robolectric.buildActivity(OrdinaryCameraPreviewActivity::class.java, shot.intent).setup().get()
        // Lets one second of main-looper work run so that the preview's posted tasks finish before
        // the shutter is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        camera.findViewById<View>(R.id.handle).performClick()
        // Hands the camera's result code and intent back to the inspection screen, as if the
        // camera had returned.
        shadowOf(screen).receiveResult(shot.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        screen.findViewById<EditText>(R.id.et_caption).setText("已按规范调整钢筋间距")
        screen.findViewById<View>(R.id.bt_process).performClick()
        // A successful process submit finishes the screen with `RESULT_OK`.
        waitFor("the submit") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val row = Db.byId("inspections", "ins01")!!
        assertEquals(1, row["status"].asInt)
        // The stored row moves to status 1 and gains exactly one process photo, the one taken
        // above.
        assertEquals(1, row.getAsJsonArray("processPhotos").size())
    }

    /**
     * Writes a 40 by 30 JPEG at quality 90 into the cache dir and returns its absolute path. The
     * `nanoTime` name gives each call its own file.
     */
    private fun jpeg(): String = java.io.File(app.cacheDir, "ins${System.nanoTime()}.jpg").apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }.absolutePath

    @Test
    fun taggedPhotoSubmitOpensCreateInspectionWhichSendsIt() {
        // Empties the shared picture store so that pictures left by another test do not leak into
        // this one.
        PictureDataManager.clear()
        val waterMarks = arrayListOf(WaterMaskVO("滨江花园二期"), WaterMaskVO("杭州"), WaterMaskVO("2024-06-20 10:00:00"))
        val intent = Intent(app, InspectionTakePhotoResultActivity::class.java).putExtra("projectId", "p01")
            .putExtra("camera_image_key", jpeg()).putExtra("camera_image_waterlist", waterMarks)
        val tagged = Robolectric.buildActivity(InspectionTakePhotoResultActivity::class.java, intent).setup().get()
        tagged.findViewById<Button>(R.id.btn_submit).performClick()
        // The tagged-photo screen's submit starts `CreateInspectionActivity` for a result, and
        // that intent is used to build it.
        val create = Robolectric.buildActivity(CreateInspectionActivity::class.java, shadowOf(tagged).nextStartedActivityForResult.intent).setup().get()
        val before = Db.table("inspections").size
        // Choosing not-ok without a handler or deadline is rejected with a toast, and nothing is
        // stored.
        create.findViewById<RadioButton>(R.id.rb_not_ok).isChecked = true
        create.findViewById<Button>(R.id.btn_submit).performClick()
        assertEquals("请选择处理人和整改期限", ShadowToast.getTextOfLatestToast())
        create.findViewById<RadioButton>(R.id.rb_ok).isChecked = true
        create.findViewById<Button>(R.id.btn_submit).performClick()
        var succeed: Intent? = null
        // Robolectric removes an intent from the queue once it is read, so the lambda keeps the
        // one it finds in `succeed`.
        waitFor("the submit") { shadowOf(create).nextStartedActivityForResult?.intent?.also { succeed = it } != null }
        val done = Robolectric.buildActivity(InspectionSubmitSucceed::class.java, succeed).setup().get()
        done.findViewById<Button>(R.id.btnNextCamera).performClick()
        // Passes the success screen's code back to the create screen, which then finishes with
        // result code 11.
        shadowOf(create).receiveResult(succeed, shadowOf(done).resultCode, null)
        assertEquals(11, shadowOf(create).resultCode)
        assertTrue(create.isFinishing)
        val row = Db.table("inspections").last()
        assertEquals(before + 1, Db.table("inspections").size)
        // Counting the table before and after shows that one new row was stored, with status 2 and
        // one photo.
        assertEquals(2, row["status"].asInt)
        assertEquals(1, row.getAsJsonArray("photos").size())
    }

    @Test
    fun addInspectionTagsThePhotoUploadsItAndSendsTheResult() {
        // Sets the current project to `p01` before the screen opens.
        WorkInfoManager.setCurrentProjectInfo(SimpleProjectInfo("p01", "滨江花园二期", "", "t01", false, "c01"))
        val intent = Intent(app, AddInspectionActivity::class.java).putExtra("camera_image_key", jpeg())
            .putExtra("phone_screen_orientation", 0).putExtra("camera_image_waterlist", arrayListOf(WaterMaskVO("滨江花园二期")))
        val screen = Robolectric.buildActivity(AddInspectionActivity::class.java, intent).setup().get()
        screen.findViewById<Button>(R.id.btn_submit).performClick()
        // Submitting before any result is ticked gives a toast and stores nothing.
        assertEquals("请勾选巡检结果", ShadowToast.getTextOfLatestToast())
        val picture = screen.findViewById<View>(R.id.iv_pic)
        // a finger that moves on the photo before it lifts still places a tag
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 20f, 20f, 0))
        // The tap on the photo opens the tag editor for a result.
        val tag = shadowOf(screen).nextStartedActivityForResult
        val tagScreen = Robolectric.buildActivity(AddTagContentActivity::class.java, tag.intent).setup().get()
        tagScreen.findViewById<EditText>(R.id.et_tag_content).setText("墙面空鼓")
        tagScreen.findViewById<Button>(R.id.btn_confirm).performClick()
        // Returns the tag text to the inspection screen, where it becomes the photo's caption.
        shadowOf(screen).receiveResult(tag.intent, shadowOf(tagScreen).resultCode, shadowOf(tagScreen).resultIntent)
        screen.findViewById<RadioButton>(R.id.rb_not_ok).isChecked = true
        val before = Db.table("inspections").size
        screen.findViewById<Button>(R.id.btn_submit).performClick()
        // The submit is asynchronous, and the result dialog only appears after the row has been
        // stored.
        waitFor("the result dialog") { ShadowDialog.getLatestDialog() is InspectionResultDialog }
        val row = Db.table("inspections").last()
        assertEquals(before + 1, Db.table("inspections").size)
        // A not-ok result is stored with status 0, the tag text as the first caption and one
        // photo.
        assertEquals(listOf(0, "墙面空鼓", 1), listOf(row["status"].asInt, row.getAsJsonArray("caption")[0].asString, row.getAsJsonArray("photos").size()))
        // Choosing to continue from the dialog finishes the inspection screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_continue_inspection).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun photoPreviewAnswersDeleteWithThePathAndNextWith11() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        InspectionPhotoPreview.launch(host, "/p/1.jpg")
        val started = shadowOf(host).nextStartedActivityForResult
        // The preview is started for a result with the request code that the class itself
        // declares.
        assertEquals(InspectionPhotoPreview.REQUEST_CODE_INSPECTION_PHOTO_PREVIEW, started.requestCode)
        // Every delete or next button finishes the preview, so each case builds a fresh preview
        // from the same intent.
        val preview = { Robolectric.buildActivity(InspectionPhotoPreview::class.java, started.intent).setup().get() }
        val deleting = preview()
        deleting.findViewById<Button>(R.id.btnDelete).performClick()
        // Delete answers with result code 100 and the previewed path in the `photo_path` extra.
        assertEquals(100 to "/p/1.jpg", shadowOf(deleting).resultCode to shadowOf(deleting).resultIntent.getStringExtra("photo_path"))
        val next = preview()
        next.findViewById<Button>(R.id.btnNextCamera).performClick()
        // The next-camera button answers with result code 11 and no path.
        assertEquals(11, shadowOf(next).resultCode)
    }
}
