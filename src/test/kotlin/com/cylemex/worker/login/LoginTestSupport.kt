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
import com.cylemex.worker.logic.model.bean.req.RegisterPwdSettingReq
import com.cylemex.worker.logic.model.bean.req.SendCodeReq
import com.cylemex.worker.provider.model.AccountManager
import com.google.gson.JsonParser
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.net.URL
import kotlin.random.Random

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

fun logIn(phone: String, password: String) = agree().let {
    AccountManager.saveUserInfo(UserRepository.fetchLogin(phone, MD5Util.genMD5Str(password), "110").await().data!!)
}

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }

fun Activity.next(): Intent? = shadowOf(this).nextStartedActivity

/** The one value of the intent's extras (the screens put their page or launch type under a key). */
fun Intent.extraValue(): Any? = extras?.let { it.get(it.keySet().single()) }
