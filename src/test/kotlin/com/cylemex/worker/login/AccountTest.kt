/*
 * Drives the account screens under Robolectric against BackendServer: registering with an SMS
 * code, setting or resetting a password from a ticket, the real-name check through the OCR camera,
 * and the account safety screen with logout. Before every test, reset starts the server, logs out
 * and gives consent, so no session or refusal carries over. Screens are built with start, and
 * where a screen goes next is read from next(), the intent it last started. ticket and setPassword
 * fetch a one-use ticket through UserRepository and feed it to PasswordSettingActivity the way the
 * app launches it. canLogIn checks each outcome against the server as well as the screens.
 */
package com.cylemex.worker.login

import com.cylemex.worker.waitFor
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.TextView
import com.baidu.ocr.ui.camera.CameraActivity
import com.cylemex.android.common.net.clipher.MD5Util
import com.cylemex.android.common.rx.RxCompatException
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.req.CodeVerifyReq
import com.cylemex.worker.logic.model.bean.req.SendCodeReq
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.ui.login.CertificateVerifyActivity
import com.cylemex.worker.ui.login.LoginActivity
import com.cylemex.worker.ui.login.NewCertificateVerifyActivity
import com.cylemex.worker.ui.login.PasswordFirstSettingActivity
import com.cylemex.worker.ui.login.PasswordRetrieveActivity
import com.cylemex.worker.ui.login.PasswordSettingActivity
import com.cylemex.worker.ui.login.RegisterActivity
import com.cylemex.worker.ui.main.MainActivity
import com.cylemex.worker.ui.setting.AccountSafeActivity
import com.cylemex.worker.utils.LogoutCleanupHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.io.File

/** Register, set or reset the password, the real-name check, account safety and logout. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun reset() {
        BackendServer.start()
        AccountManager.logout()
        agree()
    }

    /**
     * setup drives the activity through create, start and resume before the instance is returned;
     * a null intent lets Robolectric build a default one for the class.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * An intent without the extra reads as 0, so it never matches the launch types 2 and 3
     * asserted below.
     */
    private fun Intent.launchType() = getIntExtra("launchType", 0)

    /**
     * The LoginActivity that [next] starts, as the platform delivers it for the manifest's launch mode
     * (Robolectric applies none): singleTask finishes [above] and hands [next] to the one in the task.
     */
    private fun deliver(next: Intent, login: ActivityController<LoginActivity>, above: Activity): LoginActivity =
        if (login.get().packageManager.getActivityInfo(next.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK)
            /**
             * The existing LoginActivity receives the intent through onNewIntent, and the screen
             * above it is finished, as singleTask clears the task down to its root; the result's
             * next() is what the caller checks.
             */
            login.also { above.finish() }.newIntent(next).get()
        else start(LoginActivity::class.java, next)

    /** Logs in with the password through the app, as the login screen does. */
    private fun canLogIn(phone: String, password: String) =
        UserRepository.fetchLogin(phone, MD5Util.genMD5Str(password), "110").await().isSuccess()

    @Test
    fun registerWithAnSmsCodeCreatesTheAccountAndGoesToMain() {
        val phone = newPhone()
        // The LoginActivity is built first, so deliver has an instance to hand the registration's
        // result intent to.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val register = start(RegisterActivity::class.java)
        register.type(R.id.et_register_id, phone)
        register.tap(R.id.tv_code)
        // smsCode reads the code the server last sent for this phone, so the test waits for the
        // countdown label instead of reading the code straight after the tap.
        waitFor("countdown") { register.findViewById<TextView>(R.id.tv_code).text == "60s后重新获取" }
        register.type(R.id.et_register_code, smsCode(phone))
        register.type(R.id.et_register_pwd, "brick2024")
        register.tap(R.id.cb_register_agreement)
        register.tap(R.id.bt_register_next)
        // The started intent is read only once AccountManager reports a session, and the !! fails
        // the test if the screen has started nothing by then.
        val next = waitFor("register") { AccountManager.isLogin() }.let { register.next()!! }
        // Comparing pairs checks the target class and launchType in one assertion, so a failure
        // shows both values: after registering, the screen must open LoginActivity with launchType
        // 2.
        assertEquals(LoginActivity::class.java.name to 2, next.component!!.className to next.launchType())
        assertEquals(MainActivity::class.java.name, deliver(next, login, register).next()?.component?.className)
        assertTrue(canLogIn(phone, "brick2024"))
        // a registered phone can't ask for a register code again
        register.tap(R.id.tv_code)
        // The same button now sends a request for a phone the server already holds, and the
        // refusal arrives as a toast.
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "该手机号已注册" }
    }

    /**
     * The reset flag picks both the send and the verify endpoint, so the code and the ticket
     * always come from the same path; data!! fails the test here if verification was refused.
     */
    private fun ticket(phone: String, reset: Boolean): String {
        (if (reset) UserRepository.fetchResetSendCode(SendCodeReq(phone)) else UserRepository.fetchRegisterSendCode(SendCodeReq(phone))).await()
        val req = CodeVerifyReq(phone, smsCode(phone))
        return (if (reset) UserRepository.fetchResetCodeValid(req) else UserRepository.fetchRegisterCodeValid(req)).await().data!!.ticket
    }

    /**
     * A bare Activity runs the app's own launch helper, and the intent it started is used to build
     * the screen. Both fields are filled and submitted, type 1 also needs the agreement box
     * ticked, and again defaults to password, so only a caller that passes it gets a mismatch.
     */
    private fun setPassword(ticket: String, type: Int, phone: String, password: String, again: String = password): PasswordSettingActivity {
        val from = start(Activity::class.java)
        PasswordSettingActivity.launch(ticket, type, phone, from)
        val screen = start(PasswordSettingActivity::class.java, from.next())
        screen.type(R.id.et_first_pwd, password)
        screen.type(R.id.et_two_pwd, again)
        if (type == 1) screen.tap(R.id.cb_agreement)
        screen.tap(R.id.btn_pwd_setting_succee)
        return screen
    }

    @Test
    fun passwordFromARegisterTicketThenTheRealNameCheck() {
        val phone = newPhone()
        setPassword(ticket(phone, reset = false), 1, phone, "abc123", "abc124")
        // No wait is needed here: the mismatch toast is already showing when the submit click
        // returns.
        assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast())
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val screen = setPassword(ticket(phone, reset = false), 1, phone, "abc123")
        waitFor("success dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Confirming the success dialog and idling the looper lets the screen start LoginActivity,
        // which is read next.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick().also { idle() }
        val next = screen.next()!!
        // A password set from a register ticket sends LoginActivity launchType 3, and deliver
        // shows it then opens the real-name check.
        assertEquals(LoginActivity::class.java.name to 3, next.component!!.className to next.launchType())
        assertEquals(NewCertificateVerifyActivity::class.java.name, deliver(next, login, screen).next()?.component?.className)
        assertTrue(canLogIn(phone, "abc123"))
        // a ticket serves once
        val reset = ticket(phone, reset = true)
        // One reset ticket is submitted twice: the first submission sets abc999 and is awaited
        // until the screen moves on, the second is refused, and canLogIn proves the password is
        // still abc999.
        setPassword(reset, 2, phone, "abc999").also { waitFor("reset") { it.next() != null } }
        setPassword(reset, 2, phone, "abc777")
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误或已失效" }
        assertTrue(canLogIn(phone, "abc999"))
    }

    @Test
    fun forgotPasswordResetsItWithAnSmsCode() {
        val phone = newAccount("first1")
        val screen = start(PasswordRetrieveActivity::class.java)
        // A fresh random phone has no account, so the request for a reset code must be refused
        // before the registered phone is tried.
        screen.type(R.id.et_reset_id, newPhone())
        screen.tap(R.id.tv_reset_code)
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "该手机号未注册" }
        screen.type(R.id.et_reset_id, phone)
        screen.tap(R.id.tv_reset_code)
        waitFor("countdown") { !screen.findViewById<TextView>(R.id.tv_reset_code).isEnabled }
        screen.type(R.id.et_reset_code, smsCode(phone))
        screen.type(R.id.et_reset_pwd, "second2")
        screen.tap(R.id.bt_reset_next)
        // A successful reset logs the account in, and only after that is the started intent read;
        // it carries launchType 2.
        waitFor("reset") { AccountManager.isLogin() }
        assertEquals(2, screen.next()!!.launchType())
        assertFalse(canLogIn(phone, "first1"))
        assertTrue(canLogIn(phone, "second2"))
    }

    @Test
    fun firstPasswordSetupTogglesThePasswordsDisplay() {
        val screen = start(PasswordFirstSettingActivity::class.java)
        val field = screen.findViewById<EditText>(R.id.et_first_pwd)
        // The first tap must mask the field and the second must unmask it, so the order of the two
        // assertions fixes which way the toggle goes.
        screen.tap(R.id.iv_show_pwd)
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
        screen.tap(R.id.iv_show_pwd)
        assertFalse(field.transformationMethod is PasswordTransformationMethod)
    }

    /** The ID card picture shot through the OCR camera; the number printed on it fills the form. */
    private fun scanIdCard(screen: Activity, number: String) {
        // The OCR button must already have started CameraActivity; its intent is reused, with the
        // picture's file URI as data, to build the camera screen.
        val camera = screen.next()!!
        assertEquals(CameraActivity::class.java.name, camera.component!!.className)
        val picture = File("src/test/resources/ocr/idcard.png")
        val shot = Robolectric.buildActivity(CameraActivity::class.java, Intent(camera).setData(Uri.fromFile(picture))).setup().get()
        // The camera's result is handed to the form by hand, because Robolectric does not route
        // activity results between activities. Recognition fills the field later, hence the wait
        // on its text.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, shadowOf(shot).resultIntent)
        waitFor("recognition") { screen.findViewById<EditText>(R.id.et_idcard).text.toString() == number }
    }

    @Test
    fun realNameCheckScansTheIdCardAndSendsIt() {
        logIn(newAccount("card01"), "card01")
        val number = "33010619900307123X" // printed on the picture
        val screen = start(NewCertificateVerifyActivity::class.java)
        screen.tap(R.id.tv_certificate_ocr)
        scanIdCard(screen, number)
        screen.tap(R.id.bt_auth_submit)
        // On success the form finishes itself and starts MainActivity.
        waitFor("submit") { screen.isFinishing }
        assertEquals(MainActivity::class.java.name, screen.next()!!.component!!.className)
        // the profile's check, from its menu: the same number can't be taken by another account
        logIn(newAccount("card02"), "card02")
        val profile = start(CertificateVerifyActivity::class.java)
        // The profile screen reaches the camera through its options menu item rather than through
        // a button.
        shadowOf(profile).clickMenuItem(R.id.to_ocr)
        scanIdCard(profile, number)
        profile.tap(R.id.bt_auth_submit)
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "该身份证已被其他账号认证" }
        assertFalse(profile.isFinishing)
    }

    @Test
    fun accountSafetyShowsTheAccountAndLogoutEndsTheSession() {
        val phone = newAccount("safe01")
        logIn(phone, "safe01")
        // workType is given a non-empty value so the check below can see logout empty it.
        App.workType = "company"
        val safe = start(AccountSafeActivity::class.java)
        assertEquals(phone, safe.findViewById<TextView>(R.id.tv_account).text)
        safe.tap(R.id.rl_reset_password)
        assertEquals(PasswordRetrieveActivity::class.java.name, safe.next()!!.component!!.className)
        // The server logout and the local cleanup are separate calls. The assertions that follow
        // check the local side: no session, an empty workType and consent withdrawn.
        assertTrue(UserRepository.fetchLogout().await().isSuccess())
        LogoutCleanupHelper.onLogout()
        assertFalse(AccountManager.isLogin())
        assertEquals("" to false, App.workType to App.agreedPrivacy)
        // the server ended the session: its token now gets the kick-out
        assertEquals(RxCompatException.KICKOUT_CODE, UserRepository.fetchLogout().await().code)
    }
}
