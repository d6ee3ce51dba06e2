/*
 * Robolectric tests for the company, project and new-project data centres and for the monthly
 * project board. Each test reads the figures a screen shows from its charts, lists and text views.
 * `setUp` logs in, initialises ARouter and sets company `c01` and project `p01` as current. `open`
 * launches a screen from a bare host, and `waitFor` holds each check until the asynchronous data
 * has arrived. `values` reduces a chart to whole numbers. `pickMonth` works the board's wheel
 * picker with taps, and `findViewWithText` checks that exactly one view shows a given text.
 */
package com.cylemex.worker.data

import com.cylemex.worker.login.logIn
import com.cylemex.worker.waitFor
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.PopWindowDataShowBean
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.logic.model.bean.SupplierRank
import com.cylemex.worker.ui.board.MonthlyProjectBoardActivity
import com.cylemex.worker.ui.data.DataCenterActivity
import com.cylemex.worker.ui.data.NewProjectDataCenterActivity
import com.cylemex.worker.ui.data.ProjectDataCenterActivity
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class DataCentreTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun setUp() {
        logIn()
        ARouter.init(app)
        WorkInfoManager.setCurrentCompanyInfo(SimpleCompanyInfo("c01", "华建第三工程有限公司", "t01"))
        WorkInfoManager.setCurrentProjectInfo(SimpleProjectInfo("p01", "滨江花园二期", "", "t01", false, "c01"))
    }

    /** Starts the screen its launch asks for. */
    private fun <T : Activity> open(type: Class<T>, launch: (Activity) -> Unit): T {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        launch(host)
        // Only the first activity that `launch` started is built. The host itself never runs it.
        return Robolectric.buildActivity(type, shadowOf(host).nextStartedActivity).setup().get()
    }

    /** The values of a chart's first data set, scaled (pie shares back to amounts) and rounded. */
    private fun values(chart: Chart<*>, scale: Double = 1.0) =
        chart.data!!.getDataSetByIndex(0).entries.map { (it.y * scale).roundToInt() }

    /** The chart pager drawn on a canvas of its own size (none can be made at no height). */
    private fun drawn(pager: View) = Canvas(Bitmap.createBitmap(pager.width, pager.height, Bitmap.Config.ARGB_8888)).also { pager.draw(it) }

    /**
     * Reads a view's current text as a plain string.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun companyDataCentreChartsFollowTheStatusSwitch() {
        val centre = open(DataCenterActivity::class.java) { DataCenterActivity.launch(it) }
        // The chart is kept as a lookup rather than a view, so every read finds the chart that is
        // attached at that moment.
        val summary = { centre.findViewById<LineChart>(R.id.line_chart) }
        waitFor("building projects") { summary()?.data != null }
        assertEquals("华建第三工程有限公司", centre.title)
        // The line chart's five points, rounded to whole numbers.
        assertEquals(listOf(590, 955, 1357, 1785, 2240), values(summary()))
        // The monthly bar chart is the one inside the pager, which is distinct from the
        // activity-level `bar_chart` read below.
        val monthly = { centre.findViewById<ViewPager>(R.id.viewpager).findViewById<BarChart>(R.id.bar_chart) }
        assertEquals(listOf(280, 365, 402, 428, 455), values(monthly()))
        // Drawing the pager records the text it puts on the canvas, so a count above zero shows
        // that labels were drawn.
        assertTrue(shadowOf(drawn(centre.findViewById(R.id.viewpager))).textHistoryCount > 0)
        // the income and payment chart the binding fills (its bar chart comes before the pager's)
        assertEquals(listOf(230, 300, 350, 380, 390), values(centre.findViewById<BarChart>(R.id.bar_chart)))
        // Used only for its check, since `single()` throws unless exactly one view shows the
        // label.
        centre.window.decorView.findViewWithText("在建产值")

        // The change menu item switches the status. The summary then holds four points instead of
        // five, which the wait below relies on.
        shadowOf(centre).clickMenuItem(R.id.item_change)
        waitFor("finished projects") { values(summary()).size == 4 }
        assertEquals(listOf(520, 1000, 1410, 1670), values(summary()))
        assertEquals(listOf(520, 480, 410, 260), values(monthly()))
        centre.window.decorView.findViewWithText("完工产值")
    }

    @Test
    fun projectDataCentreChartsRankingAndSupplierTypePicker() {
        val centre = open(ProjectDataCenterActivity::class.java) { ProjectDataCenterActivity.launch(it, "p01", "滨江花园二期") }
        val ranks = centre.findViewById<RecyclerView>(R.id.recycler_rank)
        // Both the chart data and the ranking adapter load asynchronously, so the test waits for
        // the two together.
        waitFor("charts and ranking") { centre.findViewById<LineChart>(R.id.line_chart)?.data != null && ranks.adapter != null }
        assertEquals(listOf(590, 955, 1357, 1785, 2240), values(centre.findViewById(R.id.line_chart)))
        assertEquals(listOf(280, 365, 402, 428, 455), values(centre.findViewById<ViewPager>(R.id.viewpager).findViewById(R.id.bar_chart)))
        assertTrue(shadowOf(drawn(centre.findViewById(R.id.viewpager))).textHistoryCount > 0)
        // Formats each ranking row as its index, supplier name and amount, so a whole list can be
        // compared in one assert.
        val rows = { (ranks.adapter as BaseRecyclerAdapter<*>).data!!.map { (it as SupplierRank).let { r -> "${r.index} ${r.supplierName} ${r.amount}" } } }
        assertEquals(listOf("1 诚信劳务分包公司 980", "2 宏达建材有限公司 860", "3 江南商砼 540", "4 华安消防工程 320",
            "5 安达机械租赁 180", "6 永固防水材料 95"), rows())

        centre.findViewById<View>(R.id.tv_change_supplier_type).performClick()
        // Confirms the picker's "确定" button. Afterwards the ranking holds only the leasing
        // supplier.
        centre.window.decorView.findViewWithText("确定").performClick()
        waitFor("leasing by contract amount") { rows().size == 1 }
        assertEquals(listOf("1 安达机械租赁 180"), rows())

        centre.findViewById<View>(R.id.tv_bid_price).performClick()
        // The bid price opens a dialog whose value field shows the amount formatted to two
        // decimals.
        assertEquals("5200.00万元", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContentAValue).text.toString())
    }

    /**
     * Waits for either the content view to become visible or the load-error view to exist, so that
     * both success and failure tests can use it.
     */
    private fun openNewCentre(launch: (Activity) -> Unit) =
        open(NewProjectDataCenterActivity::class.java, launch).also { centre ->
            waitFor("funding") { centre.findViewById<View>(R.id.content_view).visibility == View.VISIBLE || centre.findViewById<View>(R.id.loadErrorkRootView) != null }
        }

    @Test
    fun newDataCentreOfADirectProject() {
        val centre = openNewCentre { NewProjectDataCenterActivity.launch(it, "p01", "滨江花园二期", "1", 1) }
        assertEquals("滨江花园二期", centre.title)
        val paid = centre.findViewById<PieChart>(R.id.pieChart)
        // The four paid amounts add up to 820 + 560 + 210 + 180 = 1770, the total shown in the
        // pie's centre text.
        assertEquals(listOf(820, 560, 210, 180), values(paid))
        assertEquals("总额\n1770.0", paid.centerText)
        assertEquals("140.0", centre.findViewById<View>(R.id.includeFunding).findViewById<TextView>(R.id.tvText02).text)
        val material = centre.findViewById<View>(R.id.includeMaterial)
        assertEquals("60" to "51", material.findViewById<TextView>(R.id.tvLabel24).text to material.findViewById<TextView>(R.id.tvLabel34).text)
        val exceptions = centre.findViewById<View>(R.id.includeException)
        assertEquals("异常(8)", exceptions.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(3, exceptions.findViewById<RecyclerView>(R.id.recyclerViewException).adapter!!.itemCount)
        val footprint = centre.findViewById<RecyclerView>(R.id.recyclerViewWorkFootprint)
        assertEquals(View.VISIBLE, centre.findViewById<View>(R.id.includeWorkFootprint).visibility)
        assertEquals(3, footprint.adapter!!.itemCount)
        footprint.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the first footprint row starts an activity whose data URI carries the record's
        // id, here 3.
        assertEquals("abc.worker://api.worker.example/workBench/footprint/detail?id=3", shadowOf(centre).nextStartedActivity.dataString)

        centre.findViewById<View>(R.id.tvIcon05).performClick()
        // The icon opens a popup window, which is found through the application shadow's latest
        // popup.
        val rows = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler_popwindow_select)
        assertEquals(PopWindowDataShowBean("剩余工期/天", "128"), (rows.adapter as BaseRecyclerAdapter<*>).data!!.first())
    }

    /** The extras a route hands over, named as the screen's fields (project p02 is a joint one). */
    private fun routed(host: Activity, managementType: String) = Intent(host, NewProjectDataCenterActivity::class.java)
        .putExtra("projectId", "p02").putExtra("projectName", "科创园3号楼").putExtra("managementType", managementType)

    @Test
    fun newDataCentreOfAJointProjectFromRoutedExtras() {
        // Starts the screen with a plain intent, with no `launch` call, so the screen has to read
        // these extras itself.
        val centre = openNewCentre { it.startActivity(routed(it, "2")) }
        assertEquals("科创园3号楼", centre.title)
        val funding = centre.findViewById<View>(R.id.includeFunding)
        assertEquals("-40.0" to "85.0", funding.findViewById<TextView>(R.id.tvText02).text to funding.findViewById<TextView>(R.id.tvText06Optional).text)
        val arrears = funding.findViewById<View>(R.id.includeArrearsPayment)
        assertEquals("10.0", arrears.findViewById<TextView>(R.id.tvValue11).text)
        assertEquals(View.VISIBLE, arrears.findViewById<View>(R.id.ivLabel12).visibility)
        // For this joint project the paid and expenses blocks inside funding are hidden.
        for (id in listOf(R.id.includePaid, R.id.includeExpenses)) assertEquals(View.GONE, funding.findViewById<View>(id).visibility)
        for (id in listOf(R.id.includeException, R.id.includeWorkFootprint, R.id.includeMaterial))
            assertEquals(View.GONE, centre.findViewById<View>(id).visibility)
    }

    @Test
    fun newDataCentreLoadFailsWhenTheProjectIsNotDirect() {
        // With `managementType` "1" the `p02` load fails. Only the error text is shown, and the
        // content stays hidden.
        val centre = openNewCentre { it.startActivity(routed(it, "1")) }
        assertEquals("项目没有材料看板", centre.text(R.id.loadErrorText))
        assertEquals(View.GONE, centre.findViewById<View>(R.id.content_view).visibility)
    }

    @Test
    fun monthlyBoardShowsTheMonthThenTheNextOne() {
        val board = open(MonthlyProjectBoardActivity::class.java) { MonthlyProjectBoardActivity.launch(it, "p02", "科创园3号楼") }
        val costPie = board.findViewById<PieChart>(R.id.chart_monthly_total_cost_amount)
        // Before any month is picked, the board shows its no-data text, "暂无数据", in the cost pie.
        waitFor("this month") { costPie.centerText == "暂无数据" }
        pickMonth(board, 2019, 10)
        waitFor("2019-10") { board.text(R.id.tv_monthly_total_output_amount) == "480" }
        assertEquals("2019年10月", board.text(R.id.tv_select_month))
        assertEquals("科创园3号楼", board.text(R.id.toolbar_title))
        assertEquals("480", board.text(R.id.tv_monthly_total_output_amount))
        // Cost-income entries are output 460 and cost 421, followed by two zero entries.
        assertEquals(listOf(460, 421, 0, 0), values(board.findViewById(R.id.chart_cost_income)))
        // The pie stores shares, so the total is passed as the scale: 460/480 × 480 gives back
        // 460, and the remaining share gives 20.
        assertEquals(listOf(460, 20), values(board.findViewById(R.id.chart_monthly_total_output_amount), 480.0))
        // The four cost amounts 211 + 130 + 57 + 23 add up to 421, the cost shown in the
        // cost-income chart.
        assertEquals(listOf(211, 130, 57, 23), values(costPie, 421.0))
        // The material block is the fourth child from the end of the main content.
        val material = board.findViewById<ViewGroup>(R.id.ll_main_content).let { it.getChildAt(it.childCount - 4) }
        // Its pie splits the 211 of the first cost share into 185 and 26.
        assertEquals(listOf(185, 26), values(material.findViewById(R.id.pie_chart), 211.0))

        board.findViewById<View>(R.id.tv_next_month).performClick()
        waitFor("2019-11") { board.text(R.id.tv_monthly_total_output_amount) == "410" }
        assertEquals("2019年11月", board.text(R.id.tv_select_month))
        // After moving on one month, the output total of 410 splits into 400 and 10.
        assertEquals(listOf(400, 10), values(board.findViewById(R.id.chart_monthly_total_output_amount), 410.0))
    }

    @Test
    fun monthlyBoardOpensOnThisMonthAndShowsNoDataWithoutFigures() {
        val board = open(MonthlyProjectBoardActivity::class.java) { MonthlyProjectBoardActivity.launch(it, "p02", "科创园3号楼") }
        waitFor("this month") { board.findViewById<PieChart>(R.id.chart_monthly_total_cost_amount).centerText == "暂无数据" }
        assertEquals("--", board.text(R.id.tv_monthly_total_output_amount))
        assertEquals(SimpleDateFormat("yyyy年MM月").format(Date()), board.text(R.id.tv_select_month))
        assertEquals("暂无数据", board.findViewById<PieChart>(R.id.chart_monthly_total_cost_amount).centerText)
        assertEquals("暂无数据", board.findViewById<PieChart>(R.id.chart_monthly_total_output_amount).centerText)
        // With no figures, all four cost-income entries are zero.
        assertEquals(listOf(0, 0, 0, 0), values(board.findViewById(R.id.chart_cost_income)))
    }

    /** Picks a month on the board's picker: a tap n rows below a wheel's middle moves it n rows on. */
    private fun pickMonth(board: Activity, year: Int, month: Int) {
        board.findViewById<View>(R.id.tv_select_month).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling first lets the picker dialog show before its decor view is searched.
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val wheels = ArrayList<View>()
        fun walk(v: View) {
            // Collects the wheels depth-first by class name. The first one found is treated as the
            // year wheel and the second as the month wheel.
            if (v.javaClass.simpleName == "WheelView") wheels += v else if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(picker)
        val now = Calendar.getInstance()
        // Rows to move are counted from today: `Calendar.MONTH` is zero-based, so in June (5)
        // month 10 gives 10 − 1 − 5 = 4 rows down, and a negative count taps above the middle.
        listOf(year - now.get(Calendar.YEAR), month - 1 - now.get(Calendar.MONTH)).forEachIndexed { i, rows ->
            val y = wheels[i].height / 2f + rows * wheels[i].height / 7f
            wheels[i].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, y, 0))
            // A down and an up at the same point 10 ms apart make a single tap.
            wheels[i].dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10f, y, 0))
        }
        picker.findViewWithText("确定").performClick()
    }

    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // `single()` throws if no view or more than one view shows the text.
        return found.single()
    }
}
