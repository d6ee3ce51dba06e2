/*
 * Calls the app's native modules by name through the shared React instance manager, the way JS
 * does, and checks how each call settles. The checks cover resolved maps or arrays, rejection
 * codes and messages, started activities, toasts and EventBus posts. A plain activity is resumed
 * on the host so modules can start activities for results. Those results are fed back with
 * onActivityResult under the request codes the modules chose. Permission flows are played through
 * the explanation dialogs and the PermissionActivity that AndPermission starts, with grants set on
 * the Robolectric application shadow.
 */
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
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import com.cylemex.worker.R
import com.cylemex.worker.camera.activity.TakePhotoResultActivity
import com.cylemex.worker.constant.SchemeConstant
import com.cylemex.worker.logic.event.ProjectVersionStatusBarHide
import com.cylemex.worker.react.RNActivity
import com.cylemex.worker.ui.invoice.InvoiceCameraPreviewActivity
import com.example.filepicker.FilePickerActivity
import com.facebook.react.bridge.ReadableArray
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.shadows.ShadowDialog
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.ocr.ui.camera.CameraActivity
import com.baidu.orc.OcrManager
import com.cylemex.worker.app.App
import com.cylemex.worker.waitFor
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
    /**
     * Resumed on the host so the modules have a current activity; what they start and whether it
     * finishes are read from its shadow.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().also { rn.onHostResume(it) }

    /**
     * Several steps only settle after work posted to the main thread has run, so tests call this
     * between steps.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Fails with a cast error if the call has no ReadableMap result, for example when it rejected
     * or is still pending.
     */
    private fun map(call: Call) = (call.result as ReadableMap).toHashMap()
    /**
     * Presses a button on the most recent AlertDialog and then idles, so whatever the button posts
     * has run before the next assertion.
     */
    private fun click(button: Int) = (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(button).performClick().also { idle() }

    /** The system request that AndPermission opened, answered (the platform's grants stand). */
    private fun answerRequest() {
        // Robolectric only records the start, so the permission activity is built from that intent
        // and its result callback is invoked with empty arrays.
        val request = Robolectric.buildActivity(PermissionActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        request.onRequestPermissionsResult(1, arrayOf(), intArrayOf())
        idle()
    }

    @Test
    fun permissionModuleResolvesHeldPermissionsAtOnce() {
        // With both permissions already held, each call resolves without any dialog;
        // hasLocationPermission answers under hasPermission rather than isPermission.
        shadowOf(app).grantPermissions(CAMERA, ACCESS_COARSE_LOCATION)
        assertEquals(mapOf("isPermission" to "true"), map(rn.invoke("PermissionModule", "isCameraPermission")))
        assertEquals(mapOf("isPermission" to "true"), map(rn.invoke("PermissionModule", "isLocationPermission")))
        assertEquals(mapOf("hasPermission" to "true"), map(rn.invoke("PermissionModule", "hasLocationPermission")))
    }

    @Test
    fun permissionCancelledOrRefusedResolvesFalse() {
        // No write permission is granted, so a dialog asks first, and cancelling it resolves false
        // without reaching the system request.
        val cancelled = rn.invoke("PermissionModule", "isWritePermission")
        click(BUTTON_NEGATIVE)
        assertEquals(mapOf("isPermission" to "false"), map(cancelled))

        val refused = rn.invoke("PermissionModule", "isCameraPermission")
        click(BUTTON_POSITIVE)
        answerRequest()
        // After the system request comes back refused, the call is still pending until the further
        // dialog is answered.
        assertFalse(refused.resolved)
        click(BUTTON_NEGATIVE) // 权限被永久拒绝: 取消
        assertEquals(mapOf("isPermission" to "false"), map(refused))
    }

    /** The OCR camera run on [picture] as the user's shot, its result handed to the host, until [call] settles. */
    private fun camera(picture: File, call: Call) {
        // Checks that the module started the OCR camera for a result; the test image is set as the
        // intent's data before the camera is built.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, started.intent.component!!.className)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, started.intent.setData(Uri.fromFile(picture))).setup().get()
        // The camera's own result code and intent are handed back under the request code the
        // module used, as the framework would.
        rn.onActivityResult(activity, started.requestCode, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        // Recognition need not finish inside onActivityResult, so waitFor polls until the call
        // either resolves or rejects.
        waitFor("recognition") { call.resolved || call.rejected }
    }

    @Test
    fun identityReadsTheIdCardAndTheBankCard() {
        OcrManager.getInstance().init(app)
        val id = rn.invoke("IdentityModule", "identityIdCard")
        camera(File("src/test/resources/ocr/idcard.png"), id)
        assertEquals(mapOf("name" to "王建国", "id" to "33010619900307123X", "address" to "浙江省杭州市西湖区文三路100号"), map(id))

        val bank = rn.invoke("IdentityModule", "identityBankCard")
        camera(File("src/test/resources/ocr/bankcard.png"), bank)
        assertEquals(mapOf("card" to "6217001234567890123", "bankName" to "中国建设银行"), map(bank))
    }

    @Test
    fun identityUnreadableOrCancelledRejects() {
        OcrManager.getInstance().init(app)
        val unreadable = rn.invoke("IdentityModule", "identityBankCard")
        camera(File("src/main/res/mipmap-xxhdpi/ic_back.png"), unreadable) // a picture without card text
        // A picture with no card text rejects with E_IDENTITY_FAILED instead of resolving with
        // empty fields.
        assertEquals("E_IDENTITY_FAILED", unreadable.rejectCode)

        val cancelled = rn.invoke("IdentityModule", "identityIdCard")
        // Nothing is started before this, so the cancel is delivered directly under request code
        // 102 and must reject with E_PICKER_CANCELLED.
        rn.onActivityResult(activity, 102, Activity.RESULT_CANCELED, null)
        assertEquals("E_PICKER_CANCELLED", cancelled.rejectCode)
    }

    @Test
    fun signatureReturnsThePadsImageAsADataUri() {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE)
        val call = rn.invoke("SignatureModule", "launchGrid")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GridPaintActivity::class.java.name, started.intent.component!!.className)
        // The pad's output is faked as a three-byte file whose path goes in the path extra.
        val png = File(app.filesDir, "sign.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        rn.onActivityResult(activity, started.requestCode, Activity.RESULT_OK, Intent().putExtra("path", png.path))
        val uri = map(call)["base64ImagePath"] as String
        assertTrue(uri.startsWith("data:image/png;base64,"))
        // The bytes after the comma must decode back to exactly the file's three bytes.
        assertArrayEquals(png.readBytes(), Base64.decode(uri.substringAfter(','), Base64.DEFAULT))
    }

    @Test
    fun signatureWithoutStoragePermissionRejects() {
        // Without WRITE_EXTERNAL_STORAGE, the refused system request rejects the call, and the
        // same text is shown as a toast.
        val call = rn.invoke("SignatureModule", "launchBlank")
        answerRequest()
        assertEquals("没有读写存储的权限", call.rejectMessage)
        assertEquals("没有读写存储的权限", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun projectSelectSetsTheCompanyAndProject() {
        val call = rn.invoke("JYBProjectSelectModule", "changeProjectVersionProject",
            mapOf("id" to "p01", "name" to "南环路改造", "companyId" to "c01", "tenantId" to "t01"))
        // The call resolves only after posted work runs.
        idle()
        assertTrue(call.resolved)
        // WorkInfoManager receives the company from companyId and the project from id and name.
        assertEquals(listOf("c01", "p01", "南环路改造"), listOf(WorkInfoManager.getCompanyId(), WorkInfoManager.getProjectId(), WorkInfoManager.getProjectName()))
        // A map holding only id is rejected with the parameter-error message.
        assertEquals("参数异常", rn.invoke("JYBProjectSelectModule", "changeProjectVersionProject", mapOf("id" to "p02")).rejectMessage)
    }

    @Test
    fun watermarkPictureResolvesWithTheCamerasResult() {
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        // An empty options map still opens the plain camera preview for a result.
        val call = rn.invoke("JYBCameraModule", "takeWaterMarkPic", mapOf<String, Any>())
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(OrdinaryCameraPreviewActivity::class.java.name, started.intent.component!!.className)
        rn.onActivityResult(activity, started.requestCode, Activity.RESULT_OK, Intent().putExtra("path", "/w.jpg").putExtra("originalPath", "/o.jpg"))
        assertEquals(mapOf("uri" to "file:///w.jpg", "path" to "/w.jpg", "originalPath" to "/o.jpg", "lastModified" to null), map(call))
    }

    @Test
    fun navigationOpensInspectionSharePageAndLoginAfterConfirm() {
        rn.invoke("NavigationModule", "navigateToInspectionDetail", "i01", "p01", 1)
        // Inspection detail is started without a result, so nextStartedActivity is read rather
        // than the for-result record.
        assertEquals(InspectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        rn.invoke("NavigationModule", "navigateToSharePage", "日志.pdf", "/log/1", "日志")
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(LogPreViewWebActivity::class.java.name, page.component!!.className)
        assertEquals("https://h5.example/log/1", page.getStringExtra("link_url"))

        rn.invoke("NavigationModule", "navigateExitLogin")
        click(BUTTON_POSITIVE)
        // After confirming, the main looper is run 200 ms ahead so delayed work has run before
        // LoginActivity and finishing are checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /**
     * Keeps the status of each ProjectVersionStatusBarHide event in arrival order.
     */
    class StatusBarEvents {
        val statuses = mutableListOf<Int>()
        @Subscribe fun on(event: ProjectVersionStatusBarHide) { statuses += event.status }
    }

    @Test
    fun navigationFollowsSchemesPostsTheStatusBarAndExitsOrLogsOut() {
        // ARouter is initialised before any scheme URL is routed.
        ARouter.init(app)
        rn.invoke("NavigationModule", "performActionWithUrl", SchemeConstant.URI_PREFIX + "approval/myTodo")
        val view = shadowOf(activity).nextStartedActivity
        // The started intent is resolved through the package manager rather than read from a
        // component, to confirm RNActivity handles it.
        assertEquals(RNActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        // A plain https URL is not accepted as a scheme and only shows a toast.
        rn.invoke("NavigationModule", "performActionWithUrl", "https://h5.example/log/1")
        assertEquals("无效的scheme", ShadowToast.getTextOfLatestToast())

        val events = StatusBarEvents().also { EventBus.getDefault().register(it) }
        rn.invoke("NavigationModule", "translucentStatusBar", 1)
        EventBus.getDefault().unregister(events)
        assertEquals(listOf(1), events.statuses)

        // exit finishes whichever activity is current on the host, here this second one.
        val other = Robolectric.buildActivity(Activity::class.java).setup().get().also { rn.onHostResume(it) }
        rn.invoke("NavigationModule", "exit")
        assertTrue(other.isFinishing)
        // The first activity is made current again so the login start from onLoginOut is recorded
        // on it.
        rn.onHostResume(activity)
        rn.invoke("NavigationModule", "onLoginOut")
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** Opens what the camera module started, for [requestCode]. */
    private fun startedFor(requestCode: Int, type: Class<out Activity>): Intent {
        val started = shadowOf(activity).nextStartedActivityForResult
        // Class and request code are compared as one pair, so a mismatch reports both in a single
        // failure; the intent is returned for building the started screen.
        assertEquals(type.name to requestCode, started.intent.component!!.className to started.requestCode)
        return started.intent
    }

    /** The stand-in picker's bar button (cancel, title, done) at [index]. */
    private fun bar(screen: Activity, index: Int) =
        ((screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(index)

    @Test
    fun cameraModuleReturnsInvoicePicturesPickedPhotosAndFiles() {
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        // Worked case: the first argument is the supplier name and the second the supplier id, and
        // both reach the receiving-order camera as extras; it is started without a result.
        rn.invoke("JYBCameraModule", "takePreReceivingOrderPhotos", "宏达建材有限公司", "s01", "p01", "滨江花园二期")
        val order = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(OrdinaryCameraPreviewActivity::class.java.name, "s01", "宏达建材有限公司"),
            listOf(order.component!!.className, order.getStringExtra(TakePhotoResultActivity.EXTRA_SUPPLIER_ID), order.getStringExtra(TakePhotoResultActivity.EXTRA_SUPPLIER_NAME)))

        val invoice = rn.invoke("JYBCameraModule", "takeInvoicePhotos")
        // Invoice pictures use request code 12, and the imageUrlsData list comes back as a JS
        // array.
        startedFor(12, InvoiceCameraPreviewActivity::class.java)
        rn.onActivityResult(activity, 12, Activity.RESULT_OK, Intent().putStringArrayListExtra("imageUrlsData", arrayListOf("https://q/1.jpg")))
        assertEquals(listOf("https://q/1.jpg"), (invoice.result as ReadableArray).toArrayList())
        val cancelled = rn.invoke("JYBCameraModule", "takeInvoicePhotos")
        startedFor(12, InvoiceCameraPreviewActivity::class.java)
        rn.onActivityResult(activity, 12, Activity.RESULT_CANCELED, null)
        // Cancelling resolves with null rather than rejecting.
        assertTrue(cancelled.resolved && cancelled.result == null)

        val photo = File(app.cacheDir, "p.jpg").apply { writeBytes(byteArrayOf(1)) }.path
        val photos = rn.invoke("JYBCameraModule", "multiSelectPic", 2)
        // The picker's intent gets one already-selected photo, so pressing done has a selection to
        // return; the request code is 15000.
        val ticked = startedFor(15000, BGAPhotoPickerActivity::class.java).putExtras(BGAPhotoPickerActivity.IntentBuilder(null).selectedPhotos(arrayListOf(photo)).build())
        val picker = Robolectric.buildActivity(BGAPhotoPickerActivity::class.java, ticked).setup().get()
        bar(picker, 2).performClick()
        rn.onActivityResult(activity, 15000, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(listOf(mapOf("uri" to "file://$photo", "path" to photo, "lastModified" to null)), (photos.result as ReadableArray).toArrayList())

        val dir = Environment.getExternalStorageDirectory().apply { mkdirs() }
        // Two PDF files are written to external storage, one with an upper-case suffix, so both
        // can be ticked in the chooser.
        val names = listOf("report.pdf", "scan.PDF").onEach { File(dir, it).writeBytes(byteArrayOf(1)) }
        val files = rn.invoke("JYBCameraModule", "selectFile", 2)
        val chooser = Robolectric.buildActivity(FilePickerActivity::class.java, startedFor(13000, FilePickerActivity::class.java)).setup().get()
        val list = (chooser.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as ListView
        // Each file is found as the adapter item ending in its name, and that position is clicked.
        for (name in names) list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as String).endsWith(name) }, 0)
        bar(chooser, 2).performClick()
        // Only the result code is handed back, with null data, yet the call is expected to resolve
        // with both files.
        rn.onActivityResult(activity, 13000, shadowOf(chooser).resultCode, null)
        // a known suffix in any case keeps the name as it is
        assertEquals(listOf(mapOf("path" to File(dir, "report.pdf").path, "name" to "report.pdf"), mapOf("path" to File(dir, "scan.PDF").path, "name" to "scan.PDF")),
            (files.result as ReadableArray).toArrayList())
    }

    @Test
    fun cameraPermissionIsAskedAfterItsExplanation() {
        val refused = rn.invoke("JYBCameraModule", "isCameraPermission")
        idle()
        // Without CAMERA, an explanation dialog comes first, and its tv_positive button leads on
        // to the system request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_positive).performClick()
        idle()
        answerRequest()
        // The refused request shows a further dialog, which must be cancelled before the call
        // resolves false.
        click(BUTTON_NEGATIVE) // 权限被拒绝: 取消
        assertEquals(mapOf("isPermission" to "false"), map(refused))

        val granted = rn.invoke("JYBCameraModule", "isCameraPermission")
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_positive).performClick()
        idle()
        // Granted between the explanation and the answer, so the answered request finds all three
        // permissions held and resolves true.
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        answerRequest()
        assertEquals(mapOf("isPermission" to "true"), map(granted))
        // Once held, a third call resolves at once with no dialog.
        assertEquals(mapOf("isPermission" to "true"), map(rn.invoke("JYBCameraModule", "isCameraPermission")))
    }
}
