/*
 * Drives the user profile screen against the backend: loading it, saving the name and gender
 * through dialogs, the gallery, crop and upload path for the avatar, the links it opens with their
 * request codes, and deleting the account. profile opens the screen only after the backend's name
 * appears on it, and most steps then wait for a label or a backend value to change before
 * asserting.
 */
package com.cylemex.worker.mine

import com.cylemex.worker.login.logIn
import com.cylemex.worker.waitFor
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.event.FinishEvent
import com.cylemex.worker.ui.login.CertificateVerifyActivity
import com.cylemex.worker.ui.login.LoginActivity
import com.cylemex.worker.ui.mine.NickNameSettingActivity
import com.cylemex.worker.ui.mine.PropSettingActivity
import com.cylemex.worker.ui.mine.UserDetailActivity
import com.yalantis.ucrop.UCropActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserDetailTest : MineScreens() {
    /**
     * The name is read before the screen opens, so the wait compares the label with the backend's
     * value at that moment.
     */
    private fun profile() = detail().userName.let { name -> open<UserDetailActivity>().also { a -> waitFor("the reply") { text(a, R.id.tv_nickname) == name } } }

    private fun saveName(a: UserDetailActivity, name: String) {
        click(a, R.id.bt_set_name)
        // The dialog's edit field is filled directly and its confirm text tapped; success is read
        // from the copy label showing the new name.
        dialog().findViewById<EditText>(R.id.edtText).setText(name)
        tapInDialog("确定")
        waitFor("the reply") { text(a, R.id.tv_nicknameCopy) == name }
    }

    @Test
    fun theProfileLoadsAndItsNameAndGenderRowsSave() {
        // workType is set before the screen opens; the base class resets it to empty before every
        // test.
        App.workType = "personalProject"
        val a = profile()
        assertEquals("320102199002020033", text(a, R.id.tv_phone))
        saveName(a, "王小强")
        assertEquals("王小强", detail().userName)
        click(a, R.id.bt_set_sex)
        tapInDialog("女")
        waitFor("the reply") { text(a, R.id.tv_gender) == "女" }
        // Choosing the female label in the dialog is stored by the backend as gender code 2.
        assertEquals(2, detail().gender)
    }

    @Test
    fun savingTheNameKeepsTheLoadedGender() {
        // Switches to another account whose profile is already female, showing that saving the
        // name does not reset the loaded gender.
        logIn("13800000002", "site2024")
        val a = profile()
        assertEquals("女", text(a, R.id.tv_gender))
        saveName(a, "李小娜")
        assertEquals("女", text(a, R.id.tv_gender))
    }

    /**
     * Native graphics mode gives the generated bitmap and the crop screen real pixel data to work
     * on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAvatarFromTheGalleryIsCroppedUploadedAndSaved() {
        // Granting camera and storage permissions up front lets the picker open without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val before = detail().avatar
        val a = profile()
        click(a, R.id.bt_set_userlogo)
        tapInDialog("从相册中选择")
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = File(app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The saved file comes back as the pick result; the screen then starts the crop screen for
        // it, which the next read picks up.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val cropRequest = shadowOf(a).nextStartedActivityForResult.intent
        val crop = open<UCropActivity>(cropRequest)
        tap(crop.window.decorView, "完成")
        // The crop screen's result, produced by tapping its done button, is handed back to the
        // profile, which then uploads and saves the image.
        shadowOf(a).receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        // Success is a new avatar key ending in .jpg that differs from the one read before.
        waitFor("the reply") { detail().avatar.let { it != before && it.endsWith(".jpg") } }
    }

    @Test
    fun itsLinksOpenRealNameCheckNicknameAndIntroduction() {
        val a = profile()
        click(a, R.id.tv_certificate_verify)
        assertEquals(CertificateVerifyActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        click(a, R.id.bt_set_nickname)
        shadowOf(a).nextStartedActivityForResult.let {
            // Request codes 201 and 202 tell the two editors' results apart when they come back.
            assertEquals(NickNameSettingActivity::class.java.name to 201, it.intent.component!!.className to it.requestCode)
        }
        click(a, R.id.bt_set_introduction)
        shadowOf(a).nextStartedActivityForResult.let {
            assertEquals(PropSettingActivity::class.java.name to 202, it.intent.component!!.className to it.requestCode)
        }
    }

    @Test
    fun deletingTheAccountRemovesItAndGoesBackToLogin() {
        // A separate account is used, since deleting it makes later logins to it fail.
        logIn("13800000004", "leave2024")
        val finished = FinishSeen()
        EventBus.getDefault().register(finished)
        val a = open<UserDetailActivity>().also { a -> waitFor("the reply") { text(a, R.id.tv_nickname) == "赵敏" } }
        click(a, R.id.tvLogout)
        tapInDialog("确认")
        // The screen finishing is the sign the delete reply came back; the subscriber is
        // unregistered only after that.
        waitFor("the reply") { a.isFinishing }
        EventBus.getDefault().unregister(finished)
        assertTrue(finished.seen)
        // Logging in again now answers with code 1101 instead of succeeding.
        assertEquals(1101, logIn("13800000004", "leave2024").code)
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    /**
     * Subscriber that records whether a FinishEvent was posted while it was registered.
     */
    class FinishSeen {
        var seen = false

        @Subscribe
        fun on(e: FinishEvent) {
            seen = true
        }
    }
}
