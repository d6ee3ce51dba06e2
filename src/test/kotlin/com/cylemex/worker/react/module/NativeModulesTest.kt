package com.cylemex.worker.react.module

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.king.signature.GridPaintActivity
import android.net.Uri
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.baidu.ocr.ui.camera.CameraActivity
import com.baidu.orc.OcrManager
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.ui.inspection.InspectionActivity
import com.cylemex.worker.ui.login.LoginActivity
import com.cylemex.worker.ui.watercamera.OrdinaryCameraPreviewActivity
import com.cylemex.worker.ui.web.LogPreViewWebActivity
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager.Call
import com.facebook.react.bridge.ReadableMap
import com.yanzhenjie.permission.PermissionActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The permission, identity, signature and project modules, called by name through the app's host as JS calls them. */
@RunWith(RobolectricTestRunner::class)
class NativeModulesTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val rn = (app as ReactApplication).reactNativeHost.reactInstanceManager
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().also { rn.onHostResume(it) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun map(call: Call) = (call.result as ReadableMap).toHashMap()
    private fun click(button: Int) = (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(button).performClick().also { idle() }

    /** The system request that AndPermission opened, answered as refused. */
    private fun refuse() {
        val request = Robolectric.buildActivity(PermissionActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        request.onRequestPermissionsResult(1, arrayOf(), intArrayOf())
        idle()
    }

    @Test
    fun permissionModuleResolvesHeldPermissionsAtOnce() {
        shadowOf(app).grantPermissions(CAMERA, ACCESS_COARSE_LOCATION)
        assertEquals(mapOf("isPermission" to "true"), map(rn.invoke("PermissionModule", "isCameraPermission")))
        assertEquals(mapOf("isPermission" to "true"), map(rn.invoke("PermissionModule", "isLocationPermission")))
        assertEquals(mapOf("hasPermission" to "true"), map(rn.invoke("PermissionModule", "hasLocationPermission")))
    }

    @Test
    fun permissionCancelledOrRefusedResolvesFalse() {
        val cancelled = rn.invoke("PermissionModule", "isWritePermission")
        click(BUTTON_NEGATIVE)
        assertEquals(mapOf("isPermission" to "false"), map(cancelled))

        val refused = rn.invoke("PermissionModule", "isCameraPermission")
        click(BUTTON_POSITIVE)
        refuse()
        assertFalse(refused.resolved)
        click(BUTTON_NEGATIVE) // 权限被永久拒绝: 取消
        assertEquals(mapOf("isPermission" to "false"), map(refused))
    }

    /** The OCR camera run on [picture] (with its "<picture>.txt" fields), its result handed to the host. */
    private fun camera(picture: File, fields: String) {
        File(picture.path + ".txt").writeText(fields)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, started.intent.component!!.className)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, started.intent.setData(Uri.fromFile(picture))).setup().get()
        rn.onActivityResult(activity, started.requestCode, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        idle()
    }

    @Test
    fun identityReadsTheIdCardAndTheBankCard() {
        OcrManager.getInstance().init(app)
        val picture = File(app.cacheDir, "card.jpg").apply { writeBytes(byteArrayOf(1)) }
        val id = rn.invoke("IdentityModule", "identityIdCard")
        camera(picture, "name: 张伟\nidNumber: 110101198805050011\naddress: 北京市东城区")
        assertEquals(mapOf("name" to "张伟", "id" to "110101198805050011", "address" to "北京市东城区"), map(id))

        val bank = rn.invoke("IdentityModule", "identityBankCard")
        camera(picture, "bankCardNumber: 6222020200001234\nbankName: 工商银行\nbankCardType: debit")
        assertEquals(mapOf("card" to "6222020200001234", "bankName" to "工商银行"), map(bank))
    }

    @Test
    fun identityUnreadableOrCancelledRejects() {
        OcrManager.getInstance().init(app)
        val unreadable = rn.invoke("IdentityModule", "identityBankCard")
        camera(File(app.cacheDir, "blank.jpg").apply { writeBytes(byteArrayOf(1)) }, "")
        assertEquals("E_IDENTITY_FAILED", unreadable.rejectCode)

        val cancelled = rn.invoke("IdentityModule", "identityIdCard")
        rn.onActivityResult(activity, 102, Activity.RESULT_CANCELED, null)
        assertEquals("E_PICKER_CANCELLED", cancelled.rejectCode)
    }

    @Test
    fun signatureReturnsThePadsImageAsADataUri() {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE)
        val call = rn.invoke("SignatureModule", "launchGrid")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GridPaintActivity::class.java.name, started.intent.component!!.className)
        val png = File(app.filesDir, "sign.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        rn.onActivityResult(activity, started.requestCode, Activity.RESULT_OK, Intent().putExtra("path", png.path))
        val uri = map(call)["base64ImagePath"] as String
        assertTrue(uri.startsWith("data:image/jpeg;base64,"))
        assertArrayEquals(png.readBytes(), Base64.decode(uri.substringAfter(','), Base64.DEFAULT))
    }

    @Test
    fun signatureWithoutStoragePermissionRejects() {
        val call = rn.invoke("SignatureModule", "launchBlank")
        refuse()
        assertEquals("没有读写存储的权限", call.rejectMessage)
        assertEquals("没有读写存储的权限", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun projectSelectSetsTheCompanyAndProject() {
        val call = rn.invoke("JYBProjectSelectModule", "changeProjectVersionProject",
            mapOf("id" to "p01", "name" to "南环路改造", "companyId" to "c01", "tenantId" to "t01"))
        idle()
        assertTrue(call.resolved)
        assertEquals(listOf("c01", "p01", "南环路改造"), listOf(WorkInfoManager.getCompanyId(), WorkInfoManager.getProjectId(), WorkInfoManager.getProjectName()))
        assertEquals("参数异常", rn.invoke("JYBProjectSelectModule", "changeProjectVersionProject", mapOf("id" to "p02")).rejectMessage)
    }

    @Test
    fun watermarkPictureResolvesWithTheCamerasResult() {
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        val call = rn.invoke("JYBCameraModule", "takeWaterMarkPic", mapOf<String, Any>())
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(OrdinaryCameraPreviewActivity::class.java.name, started.intent.component!!.className)
        rn.onActivityResult(activity, started.requestCode, Activity.RESULT_OK, Intent().putExtra("path", "/w.jpg").putExtra("originalPath", "/o.jpg"))
        assertEquals(mapOf("uri" to "file:///w.jpg", "path" to "/w.jpg", "originalPath" to "/o.jpg", "lastModified" to null), map(call))
    }

    @Test
    fun navigationOpensInspectionSharePageAndLoginAfterConfirm() {
        rn.invoke("NavigationModule", "navigateToInspectionDetail", "i01", "p01", 1)
        assertEquals(InspectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        rn.invoke("NavigationModule", "navigateToSharePage", "日志.pdf", "/log/1", "日志")
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(LogPreViewWebActivity::class.java.name, page.component!!.className)
        assertEquals("https://h5.example/log/1", page.getStringExtra("link_url"))

        rn.invoke("NavigationModule", "navigateExitLogin")
        click(BUTTON_POSITIVE)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
