package com.cylemex.worker.data

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.cylemex.android.common.net.clipher.MD5Util
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.model.bean.req.LoginReq
import com.cylemex.worker.logic.network.api.ApiService
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.ui.board.MonthlyProjectBoardActivity
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class DataCentreTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun setUp() {
        BackendServer.start()
        App.networkInit(app)
        AccountManager.logout()
        AccountManager.saveUserInfo(app.genNetworkClient(false).create(ApiService::class.java)
            .fetchLogin(LoginReq("13800000001", MD5Util.genMD5Str("worker123"))).toBlocking().first())
        ARouter.init(app)
    }

    /** Starts the screen its launch asks for. */
    private fun <T : Activity> open(type: Class<T>, launch: (Activity) -> Unit): T {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        launch(host)
        return Robolectric.buildActivity(type, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The values of a chart's first data set, scaled (pie shares back to amounts) and rounded. */
    private fun values(chart: Chart<*>, scale: Double = 1.0) =
        chart.data!!.getDataSetByIndex(0).entries.map { (it.y * scale).roundToInt() }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun monthlyBoardShowsTheMonthThenTheNextOne() {
        val board = open(MonthlyProjectBoardActivity::class.java) { MonthlyProjectBoardActivity.launch(it, "p02", "科创园3号楼") }
        val costPie = board.findViewById<PieChart>(R.id.chart_monthly_total_cost_amount)
        waitFor("2019-10") { costPie.data != null }
        assertEquals("科创园3号楼", board.text(R.id.toolbar_title))
        assertEquals("480", board.text(R.id.tv_monthly_total_output_amount))
        assertEquals(listOf(460, 421, 0, 0), values(board.findViewById(R.id.chart_cost_income)))
        assertEquals(listOf(460, 20), values(board.findViewById(R.id.chart_monthly_total_output_amount), 480.0))
        assertEquals(listOf(211, 130, 57, 23), values(costPie, 421.0))
        val material = board.findViewById<android.view.ViewGroup>(R.id.ll_main_content).let { it.getChildAt(it.childCount - 4) }
        assertEquals(listOf(185, 26), values(material.findViewById(R.id.pie_chart), 211.0))

        board.findViewById<View>(R.id.tv_next_month).performClick()
        waitFor("2019-11") { board.text(R.id.tv_monthly_total_output_amount) == "410" }
        assertEquals("2019年11月", board.text(R.id.tv_select_month))
        assertEquals(listOf(400, 10), values(board.findViewById(R.id.chart_monthly_total_output_amount), 410.0))
    }

    @Test
    fun monthlyBoardPickedMonthWithoutFiguresShowsNoData() {
        val board = open(MonthlyProjectBoardActivity::class.java) { MonthlyProjectBoardActivity.launch(it, "p02", "科创园3号楼") }
        waitFor("2019-10") { board.text(R.id.tv_monthly_total_output_amount) == "480" }
        board.findViewById<View>(R.id.tv_select_month).performClick()
        val picker = ShadowDialog.getLatestDialog()
        picker.window!!.decorView.findViewWithText("确定").performClick()
        waitFor("this month") { board.text(R.id.tv_monthly_total_output_amount) == "--" }
        assertEquals(SimpleDateFormat("yyyy年MM月").format(Date()), board.text(R.id.tv_select_month))
        assertEquals("暂无数据", board.findViewById<PieChart>(R.id.chart_monthly_total_cost_amount).centerText)
        assertEquals("暂无数据", board.findViewById<PieChart>(R.id.chart_monthly_total_output_amount).centerText)
        assertEquals(listOf(0, 0, 0, 0), values(board.findViewById(R.id.chart_cost_income)))
    }

    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.single()
    }
}
