package com.cylemex.worker.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Button
import com.cylemex.worker.camera.activity.CreateInspectionActivity
import com.cylemex.worker.camera.activity.InspectionSubmitSucceed
import com.cylemex.worker.camera.activity.InspectionTakePhotoResultActivity
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.PictureDataManager
import com.cylemex.worker.logic.model.UploadPicManager
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.logic.model.bean.req.FetchUploadTokenReq
import com.cylemex.worker.logic.viewmodel.AddInspectionViewModel
import com.cylemex.worker.utils.WaterMaskVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.cylemex.android.common.net.clipher.MD5Util
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.model.bean.req.LoginReq
import com.cylemex.worker.logic.viewmodel.InspectionViewModel
import androidx.lifecycle.ViewModelProvider
import com.cylemex.worker.logic.network.api.ApiService
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.ui.inspection.InspectionActivity
import com.cylemex.worker.ui.watercamera.OrdinaryCameraPreviewActivity
import com.cylemex.worker.utils.ButtonClickHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import server.Db
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [JpegCamera::class])
class InspectionFlowTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun setUp() {
        BackendServer.start()
        App.networkInit(app)
        AccountManager.logout()
        AccountManager.saveUserInfo(app.genNetworkClient(false).create(ApiService::class.java)
            .fetchLogin(LoginReq("13800000001", MD5Util.genMD5Str("worker123"))).toBlocking().first())
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { orientation = 90 })
        ButtonClickHelper::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, -1000)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun inspectionDetailTakesAPhotoAndSubmitsTheProcessStep() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        InspectionActivity.launch(host, "ins01", "p01", 0)
        val screen = Robolectric.buildActivity(InspectionActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor("the inspection") { ViewModelProvider(screen).get(InspectionViewModel::class.java).mResult.value?.data?.code == "XJ-0001" }
        screen.findViewById<View>(R.id.tv_take_photo).performClick()
        val shot = shadowOf(screen).nextStartedActivityForResult
        val camera = Robolectric.buildActivity(OrdinaryCameraPreviewActivity::class.java, shot.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        camera.findViewById<View>(R.id.handle).performClick()
        shadowOf(screen).receiveResult(shot.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        screen.findViewById<EditText>(R.id.et_caption).setText("已按规范调整钢筋间距")
        screen.findViewById<View>(R.id.bt_process).performClick()
        waitFor("the submit") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val row = Db.byId("inspections", "ins01")!!
        assertEquals(1, row["status"].asInt)
        assertEquals(1, row.getAsJsonArray("processPhotos").size())
    }

    private fun jpeg(): String = java.io.File(app.cacheDir, "ins${System.nanoTime()}.jpg").apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }.absolutePath

    @Test
    fun taggedPhotoSubmitOpensCreateInspectionWhichSendsIt() {
        PictureDataManager.clear()
        val waterMarks = arrayListOf(WaterMaskVO("滨江花园二期"), WaterMaskVO("杭州"), WaterMaskVO("2024-06-20 10:00:00"))
        val intent = Intent(app, InspectionTakePhotoResultActivity::class.java).putExtra("projectId", "p01")
            .putExtra("camera_image_key", jpeg()).putExtra("camera_image_waterlist", waterMarks)
        val tagged = Robolectric.buildActivity(InspectionTakePhotoResultActivity::class.java, intent).setup().get()
        tagged.findViewById<Button>(R.id.btn_submit).performClick()
        val create = Robolectric.buildActivity(CreateInspectionActivity::class.java, shadowOf(tagged).nextStartedActivityForResult.intent).setup().get()
        val before = Db.table("inspections").size
        create.findViewById<Button>(R.id.btn_submit).performClick()
        waitFor("the submit") { shadowOf(create).nextStartedActivity?.component?.className == InspectionSubmitSucceed::class.java.name }
        val row = Db.table("inspections").last()
        assertEquals(before + 1, Db.table("inspections").size)
        assertEquals(2, row["status"].asInt)
        assertEquals(1, row.getAsJsonArray("photos").size())
    }

    @Test
    fun addInspectionSendsTheUploadedPhoto() {
        WorkInfoManager.setCurrentProjectInfo(SimpleProjectInfo("p01", "滨江花园二期", "", "t01", false, "c01"))
        val upload = GlobalScope.async(Dispatchers.IO) {
            UploadPicManager.setupUploadToken(UserRepository.fetchUploadTokenWithSuspend(FetchUploadTokenReq()).await())
            UploadPicManager.uploadMultiPictureWithSuspend(listOf(jpeg()))[0]
        }
        waitFor("the upload") { upload.isCompleted }
        val url = upload.getCompleted()
        val model = AddInspectionViewModel()
        model.mResultAddInspection.observeForever { }
        model.addInspection(url, 0, listOf("墙面空鼓"))
        waitFor("the submit") { model.mResultAddInspection.value != null }
        val row = Db.table("inspections").last()
        assertEquals(0, row["status"].asInt)
        assertEquals("墙面空鼓", row.getAsJsonArray("caption")[0].asString)
    }
}
