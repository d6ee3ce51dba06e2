/*
 * Checks BaseActivity's loading and no-content states on a minimal activity. The progress bar
 * shows while loading and hides when loading finishes. The no-content view takes the given tip and
 * button text, is hidden by the next load, and shows again later still holding its first tip.
 */
package com.cylemex.android.common.view

import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.cylemex.android.common.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    class StatesActivity : BaseActivity() {
        override fun getContentLayoutId() = -1

        /**
         * Builds only the progress bar and the no-content stub, under the ids the load states look
         * up, and then calls setupViews itself.
         */
        override fun beforeViewInit() {
            setContentView(FrameLayout(this).apply {
                addView(ProgressBar(context).apply { id = R.id.progressLoading })
                addView(ViewStub(context, R.layout.common_no_content).apply { id = R.id.noContentView })
            })
            setupViews()
        }

        fun noContent(tip: String) = showNoContentViewWithButton(tip, "刷新")
    }

    @Test
    fun loadingHidesTheEmptyViewThatKeepsItsFirstText() {
        val activity = Robolectric.buildActivity(StatesActivity::class.java).setup().get()
        val progress = activity.findViewById<ProgressBar>(R.id.progressLoading)

        activity.startLoading()
        assertEquals(View.VISIBLE, progress.visibility)
        activity.loadFinished()
        assertEquals(View.GONE, progress.visibility)

        activity.noContent("暂无项目")
        val text = activity.findViewById<TextView>(R.id.noContentText)
        assertEquals("暂无项目", text.text.toString())
        assertEquals("刷新", activity.findViewById<Button>(R.id.noContentButton).text.toString())

        activity.startLoading()
        // The tip's parent is the container inflated from the stub; starting a load hides that
        // container.
        assertEquals(View.GONE, (text.parent as View).visibility)
        activity.noContent("别的提示")
        assertEquals(View.VISIBLE, (text.parent as View).visibility)
        // The second tip never reaches the text, which still holds the first one.
        assertEquals("暂无项目", text.text.toString())
    }
}
