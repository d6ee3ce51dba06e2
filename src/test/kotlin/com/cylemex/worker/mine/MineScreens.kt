package com.cylemex.worker.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.login.await
import com.cylemex.worker.login.logIn
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The Mine screens' tests: a session of the backend stand-in's account, screens. */
abstract class MineScreens {
    protected val app: App = ApplicationProvider.getApplicationContext()

    @Before
    fun newSession() {
        App.workType = ""
        logIn("13800000003", "mine2024")
    }

    /** The user's own detail as the backend now has it. */
    protected fun detail() = UserRepository.fetchUserDetail().await().data!!

    protected inline fun <reified A : Activity> open(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent ?: Intent(app, A::class.java)).setup().get()

    protected fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    protected fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    /** Taps the view under root that shows this text (an action sheet's item, a button). */
    protected fun tap(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.performClick()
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
