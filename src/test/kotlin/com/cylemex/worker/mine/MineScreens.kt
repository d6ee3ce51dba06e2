package com.cylemex.worker.mine

import com.cylemex.worker.waitFor
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.net.resp.Resource
import androidx.test.core.app.ApplicationProvider
import com.cylemex.android.common.net.clipher.MD5Util
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.provider.model.AccountManager
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

/** The Mine screens' tests: a session of the backend stand-in's account, screens, waits. */
abstract class MineScreens {
    protected val app: App = ApplicationProvider.getApplicationContext()

    init {
        BackendServer.start()
    }

    @Before
    fun newSession() {
        App.networkInit(app)
        App.workType = ""
        login("13800000003", "mine2024")
    }

    /** Logs in through the app's repository, as the login screen does. */
    protected fun login(phone: String, password: String) =
        result(UserRepository.fetchLogin(phone, MD5Util.genMD5Str(password), "")).also { it.data?.let(AccountManager::saveUserInfo) }

    /** A repository call's result, once it has come back. */
    protected fun <T> result(live: LiveData<Resource<T>>): Resource<T> {
        waitFor("the reply") { live.value != null }
        return live.value!!
    }

    /** The user's own detail as the backend now has it. */
    protected fun detail() = result(UserRepository.fetchUserDetail()).data!!

    protected inline fun <reified A : Activity> open(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent ?: Intent(app, A::class.java)).setup().get()

    protected fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    protected fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        waitFor("the reply") { true }
    }

    /** Taps the view under root that shows this text (an action sheet's item, a button). */
    protected fun tap(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.performClick()
        waitFor("the reply") { true }
    }

    /** The row at pos, the list laid out tall enough for every row. */
    protected fun rowAt(list: RecyclerView, pos: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20_000)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    protected fun dialog() = ShadowDialog.getLatestDialog()

    protected fun tapInDialog(text: String) = tap(dialog().window!!.decorView, text)
}
