package com.cylemex.worker.login

import com.cylemex.worker.waitFor
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.LiveData
import com.cylemex.android.common.app.BaseApp
import com.cylemex.android.common.net.clipher.MD5Util
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.worker.BuildConfig
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.req.RegisterPwdSettingReq
import com.cylemex.worker.logic.model.bean.req.SendCodeReq
import com.cylemex.worker.provider.model.AccountManager
import com.google.gson.JsonParser
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.net.URL
import kotlin.random.Random
import server.BackendServer

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun <T> LiveData<Resource<T>>.await(): Resource<T> {
    waitFor("reply") { value != null }
    return value!!
}

/** The code the backend stand-in last sent to the phone. */
fun smsCode(phone: String): String =
    JsonParser.parseString(URL("${BuildConfig.HTTP_HOST}_stub/sms?phone=$phone").readText()).asJsonObject["data"].asString

fun newPhone() = "139%08d".format(Random.nextInt(100_000_000))

/** The user's consent, which starts the network and the SDKs. */
fun agree() {
    App.agreedPrivacy = true
    App.initSdks(BaseApp.instance)
}

/** A new account of the backend stand-in (no company, no project), logged out again. */
fun newAccount(password: String): String = newPhone().also { phone ->
    agree()
    UserRepository.fetchRegisterSendCode(SendCodeReq(phone)).await()
    UserRepository.fetchRegisterPwdSetting(RegisterPwdSettingReq(phone, MD5Util.genMD5Str(password), smsCode(phone))).await()
    AccountManager.logout()
}

/** The account logged in through the app's repository on the backend stand-in, no company, project or identity chosen. */
fun logIn(phone: String = "13800000001", password: String = "worker123") = BackendServer.start().let {
    agree()
    WorkInfoManager.clearIdentityInfoLocalAndMemory()
    UserRepository.fetchLogin(phone, MD5Util.genMD5Str(password), "").await().also { it.data?.let(AccountManager::saveUserInfo) }
}

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }

fun Activity.next(): Intent? = shadowOf(this).nextStartedActivity

/** The one value of the intent's extras (the screens put their page or launch type under a key). */
fun Intent.extraValue(): Any? = extras?.let { it.get(it.keySet().single()) }
