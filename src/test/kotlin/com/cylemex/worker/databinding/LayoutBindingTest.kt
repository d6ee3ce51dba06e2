/*
 * Robolectric tests that check generated data-binding classes against their layouts. Each test
 * inflates a layout into a bare activity and builds the binding implementation on it directly. It
 * then assigns bean data and idles the main looper so the bindings apply, and reads the resulting
 * texts and visibilities.
 */
package com.cylemex.worker.databinding

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.ApprovalSummary
import com.cylemex.worker.logic.model.bean.ApprovalSummaryItem
import com.cylemex.worker.logic.model.bean.CompanyOrProjectItem
import com.cylemex.worker.logic.model.bean.RoleInfo
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.logic.model.bean.WelcomeInfo
import com.cylemex.worker.logic.model.bean.WorkbenchTopInfoResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Inflates with no parent, then makes the view the activity's content so that it is attached.
     */
    private fun inflate(layout: Int) = activity.layoutInflater.inflate(layout, null).also { activity.setContentView(it) }

    /**
     * Idling the main looper runs the work posted there, which the tests rely on to apply the
     * bindings.
     */
    private fun runPendingBindings() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects the text of every `TextView` under a view, depth-first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aCompanyRowFillsTheViewsOfItsLayout() {
        val binding = ItemNewCompanyListBindingImpl(null, inflate(R.layout.item_new_company_list))
        binding.company = CompanyOrProjectItem("c1", "建工一公司", null, null, null, true, badgeNumber = null)
        runPendingBindings()
        assertEquals("建工一公司", binding.tvTitle.text.toString())
        // The "currently in use" marker stays hidden for this company item.
        assertEquals(View.GONE, binding.tvCurrenUse.visibility)
    }

    @Test
    fun theWorkbenchHeaderFollowsItsObservableFields() {
        val binding = HeaderWorkbenchBindingImpl(null, inflate(R.layout.header_workbench))
        val item = ApprovalSummaryItem("0", false)
        val project = SimpleProjectInfo(id = "p1", name = "二号楼", tenantId = "t", companyId = "c1")
        val info = WorkbenchTopInfoResp(ApprovalSummary(item, item, item),
            RoleInfo(SimpleCompanyInfo("c1", "建工一公司", "t"), project, "1"), WelcomeInfo("1月1日", "腊月初一", "王五"))
        // The user name is set through `setupComputedProp` before the object is bound, and the
        // header then shows it.
        info.setupComputedProp("张三")
        binding.topInfo = info
        runPendingBindings()
        assertTrue(texts(binding.root).containsAll(listOf("当前公司", "建工一公司", "张三", "1月1日\n腊月初一")))
        // Setting project info on the already-bound object switches the header to its project
        // labels once bindings run again.
        info.setupProjectInfo(project)
        runPendingBindings()
        assertTrue(texts(binding.root).containsAll(listOf("当前项目", "二号楼", "切换项目")))
    }
}
