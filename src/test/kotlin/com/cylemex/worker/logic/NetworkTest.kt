package com.cylemex.worker.logic

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cylemex.android.common.net.RequestStatusEntity
import com.cylemex.android.common.net.clipher.MD5Util
import com.cylemex.android.common.net.exception.BizException
import com.cylemex.android.common.net.exception.TickOutException
import com.cylemex.android.common.net.makeGson
import com.cylemex.android.common.net.makeRetrofit
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.rx.RxCompatException
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.UserDetail
import com.cylemex.worker.logic.model.bean.req.AutoCodeLoginReq
import com.cylemex.worker.logic.model.bean.req.LoginReq
import com.cylemex.worker.logic.model.bean.req.LogoutReq
import com.cylemex.worker.logic.model.bean.req.SendCodeReq
import com.cylemex.worker.logic.network.api.NewApiService
import com.cylemex.worker.provider.model.AccessToken
import com.cylemex.worker.provider.model.AccountInfo
import com.cylemex.worker.provider.model.AccountManager
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import rx.Observable
import server.BackendServer
import java.net.URL

/** The login and account calls through the app's own Retrofit against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /** These calls as ApiService declares them (ApiService waits for the data-binding beans). */
    interface Api {
        @POST("account/oauth2/token")
        fun fetchLogin(@Body req: LoginReq): Observable<AccountInfo>

        @POST("account/app/worker/login")
        fun fetchLogin(@Body req: AutoCodeLoginReq): Observable<AccountInfo>

        @POST("account/app/worker/sendLoginCode")
        fun fetchLoginSendCode(@Body req: SendCodeReq): Observable<String>

        @GET("account/user/authInfo/get/v1")
        fun fetchUserDetail(): Observable<UserDetail>

        @POST("message/push/user/logout/v1")
        fun fetchLogout(@Body req: LogoutReq): Observable<EmptyResponseBean>
    }

    /** The repositories' way of turning a call into a Resource. */
    private object Repo : BaseRepository() {
        fun <T> fetch(call: Observable<T>): Resource<T> {
            val live = performFetchAction(call)
            val end = System.currentTimeMillis() + 10_000
            while (live.value == null && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return live.value!!
        }
    }

    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var api: Api
    private val base = BackendServer.start()

    @Before
    fun setUp() {
        App.networkInit(app)
        AccountManager.logout()
        api = app.genNetworkClient(false).create(Api::class.java)
    }

    private fun login(phone: String, password: String) =
        Repo.fetch(api.fetchLogin(LoginReq(phone, MD5Util.genMD5Str(password))))

    @Test
    fun passwordLoginThenOwnDetail() {
        AccountManager.saveUserInfo(login("13800000001", "worker123").data!!)
        val detail = Repo.fetch(api.fetchUserDetail()).data!!
        assertEquals("张伟", detail.userName)
        assertEquals("110101198805050011", detail.idNumber)
    }

    @Test
    fun wrongPasswordOrSignatureIsAnError() {
        val wrong = login("13800000001", "worker124")
        assertEquals(1102 to "账号或密码错误", wrong.code to wrong.msg)
        val tampered = makeRetrofit(false, {
            addInterceptor { it.proceed(it.request().newBuilder().url(it.request().url().toString() + "0").build()) }
        }).create(Api::class.java)
        val badSig = Repo.fetch(tampered.fetchLogin(LoginReq("13800000001", MD5Util.genMD5Str("worker123"))))
        assertEquals(1003, badSig.code)
    }

    @Test
    fun smsCodeLoginThenCompaniesAndProjects() {
        val phone = "13800000002"
        assertEquals(0, Repo.fetch(api.fetchLoginSendCode(SendCodeReq(phone))).code)
        val code = JsonParser.parseString(URL("${base}_stub/sms?phone=$phone").readText()).asJsonObject["data"].asString
        assertEquals(1103, Repo.fetch(api.fetchLogin(AutoCodeLoginReq(phone, "x$code"))).code)
        AccountManager.saveUserInfo(Repo.fetch(api.fetchLogin(AutoCodeLoginReq(phone, code))).data!!)
        val choice = runBlocking { app.genNetworkClient(false).create(NewApiService::class.java).getListCompanyProject() }
        assertEquals(listOf("c01", "c02"), choice.companyList!!.map { it.id })
        assertEquals(listOf("南环路改造"), choice.projectList!!.map { it.name })
    }

    @Test
    fun logoutEndsTheSessionAndTheNextCallKicksOut() {
        AccountManager.saveUserInfo(login("13800000001", "worker123").data!!)
        assertEquals(0, Repo.fetch(api.fetchLogout(LogoutReq(2, "cid", "cid"))).code)
        assertEquals(RxCompatException.KICKOUT_CODE, Repo.fetch(api.fetchUserDetail()).code)
    }

    @Test
    fun envelopeRules() {
        val gson = GsonBuilder().makeGson {}
        assertEquals(AccessToken("t"), gson.fromJson("""{"code":0,"msg":"ok","data":{"value":"t"}}""", AccessToken::class.java))
        val biz = assertThrows(BizException::class.java) {
            gson.fromJson("""{"code":1102,"msg":"错","data":null,"traceException":"tr"}""", AccessToken::class.java)
        }
        assertEquals(listOf<Any>(1102, "错", "tr"), listOf(biz.errCode, biz.message!!, biz.trace))
        val tick = assertThrows(TickOutException::class.java) {
            gson.fromJson("""{"code":2011,"msg":"过期","data":null}""", AccessToken::class.java)
        }
        assertEquals("过期", tick.detailMsg)
        assertEquals(RequestStatusEntity(3, "m"), gson.fromJson("""{"code":3,"msg":"m","data":null}""", RequestStatusEntity::class.java))
    }
}
