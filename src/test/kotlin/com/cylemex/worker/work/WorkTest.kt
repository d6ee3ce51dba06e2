package com.cylemex.worker.work

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cylemex.android.common.net.clipher.MD5Util
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.req.LoginReq
import com.cylemex.worker.logic.network.api.ApiService
import com.cylemex.worker.provider.model.AccountManager
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** The backend stand-in, a login through the app's own call, and waiting for the screens. */
object WorkTest {
    val app: App get() = ApplicationProvider.getApplicationContext()

    /** Logs 张伟 (or the given account) in, with no company, project or identity chosen yet. */
    fun login(phone: String = "13800000001", password: String = "worker123") {
        BackendServer.start()
        App.initSdks(app)
        AccountManager.logout()
        WorkInfoManager.clearIdentityInfoLocalAndMemory()
        val api = app.genNetworkClient(false).create(ApiService::class.java)
        AccountManager.saveUserInfo(api.fetchLogin(LoginReq(phone, MD5Util.genMD5Str(password))).toBlocking().first())
    }

    /** Idles the main looper until value gives non-null (replies come back on it). */
    fun <T> await(what: String = "condition", value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }

    fun until(what: String, condition: () -> Boolean) = await(what) { condition().takeIf { it } }

    /** The list's rows once it shows count of them, laid out. */
    fun rows(list: RecyclerView, count: Int): List<View> {
        until("$count rows") { list.adapter?.itemCount == count }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<android.widget.TextView>(id).text.toString()
}
