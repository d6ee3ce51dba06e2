/*
 * Checks the screens that choose a company, a project, a default identity and a role by clicking
 * list rows. Each test then reads what the choice left behind: in `WorkInfoManager`, in the
 * activity's result, in the React context's event list, or in account u1001's Db record. The last
 * test follows a chain of screens. The project entrance starts a chooser for a result, and the
 * test builds that chooser from the intent it captured, so the chooser gets the same extras.
 */
package com.cylemex.worker.work

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.Identity
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.logic.model.bean.WorkbenchItem
import com.cylemex.worker.ui.tabs.ProjectEntranceActivity
import com.cylemex.worker.ui.work.CompanyIdentitySelectProjectActivity
import com.cylemex.worker.ui.work.CompanyListActivity
import com.cylemex.worker.ui.work.IdentityListActivity
import com.cylemex.worker.ui.work.ProjectListActivity
import com.cylemex.worker.ui.work.SelectCompanyListActivity
import com.cylemex.worker.login.logIn
import com.cylemex.worker.work.WorkTest.rows
import com.cylemex.worker.waitFor
import com.facebook.react.ReactApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Db
import server.str

/** Choosing the company, the project, the default identity and the role; a project's entries. */
@RunWith(RobolectricTestRunner::class)
class OrganizationScreensTest {

    @Test
    fun choosingACompanyStoresItAndReturnsIt() {
        // The second account has two companies; row 1 is c02, whose name comes back in the result
        // extra.
        logIn("13800000002", "site2024")
        val activity = Robolectric.buildActivity(SelectCompanyListActivity::class.java).setup().get()
        rows(activity.findViewById(R.id.recycler), 2)[1].performClick()
        assertEquals("c02", WorkInfoManager.getCurrentCompanyInfo()!!.id)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("城南市政建设集团", shadowOf(activity).resultIntent.getStringExtra(SelectCompanyListActivity.EXTRA_COMPANY_NAME))
    }

    @Test
    fun companyChangeReachesTheReactSide() {
        logIn("13800000002", "site2024")
        val manager = (WorkTest.app as ReactApplication).reactNativeHost.reactInstanceManager
        // The React context is started first so the event that the click sends can be read from
        // it.
        manager.createReactContextInBackground()
        val activity = Robolectric.buildActivity(CompanyListActivity::class.java).setup().get()
        rows(activity.findViewById(R.id.company_list), 2)[0].performClick()
        val event = manager.currentReactContext!!.events.last()
        // Tapping row 0 sends `onCompanyChange` with the company id c01 as its data.
        assertEquals("onCompanyChange" to "c01", event.name to event.data)
    }

    @Test
    fun pickingAProjectSavesTheDefaultIdentity() {
        logIn()
        val intent = Intent(WorkTest.app, ProjectListActivity::class.java).putExtra("roleType", "PROJECT")
        val activity = Robolectric.buildActivity(ProjectListActivity::class.java, intent).setup().get()
        // Row 1 is project p02. The stored default is checked only after the screen finishes.
        rows(activity.findViewById(R.id.project_list), 2)[1].performClick()
        waitFor("finished") { activity.isFinishing }
        assertEquals("p02", Db.byId("accounts", "u1001")!!.str("defaultProjectId"))
    }

    @Test
    fun pickingAnIdentityReturnsIt() {
        logIn()
        val activity = Robolectric.buildActivity(IdentityListActivity::class.java).setup().get()
        rows(activity.findViewById(R.id.identity_list), 2)[0].performClick()
        // The chosen identity comes back as a serializable extra, and row 0 is the 项目经理 identity.
        val identity = shadowOf(activity).resultIntent.getSerializableExtra(IdentityListActivity.KEY_IDENTIFY_SELECT_RESULT) as Identity
        assertEquals("项目经理" to Activity.RESULT_OK, identity.name to shadowOf(activity).resultCode)
    }

    @Test
    fun projectEntranceOpensEntriesAndSwitchesTheDefaultProject() {
        logIn()
        WorkInfoManager.setCurrentCompanyInfo(SimpleCompanyInfo("c01", "华建第三工程有限公司", "t01"))
        val project = SimpleProjectInfo("p01", "滨江花园二期", tenantId = "t01", companyId = "c01")
        WorkInfoManager.setCurrentProjectInfo(project)
        val scheme = "abc.worker://api.worker.example/attendance/clock"
        // A single workbench entry whose scheme the entrance list should open on tap.
        val entry = WorkbenchItem("101", false, 0, 0, "", "考勤打卡", scheme, null, "a01", "101")
        // The entrance screen gets its entries in the "entrance" extra and the project to show in
        // "defaultProject".
        val entrance = Robolectric.buildActivity(ProjectEntranceActivity::class.java,
            Intent(WorkTest.app, ProjectEntranceActivity::class.java).putExtra("entrance", arrayListOf(entry)).putExtra("defaultProject", project)
        ).setup().get()
        assertEquals("滨江花园二期", WorkTest.text(entrance, R.id.tv_current_project))
        rows(entrance.findViewById(R.id.recycler), 1)[0].performClick()
        assertEquals(scheme, shadowOf(entrance).nextStartedActivity.dataString)

        // Changing the project starts a chooser for a result; its intent is taken and used to
        // build the chooser.
        entrance.findViewById<android.view.View>(R.id.tv_change_project).performClick()
        val select = shadowOf(entrance).nextStartedActivityForResult.intent
        val chooser = Robolectric.buildActivity(CompanyIdentitySelectProjectActivity::class.java, select).setup().get()
        val list = chooser.findViewById<RecyclerView>(R.id.project_list)
        // Row 1 is p02; choosing it sets the result to OK and stores p02 as the default project,
        // while the default company stays c01.
        rows(list, 2)[1].performClick()
        waitFor("saved") { chooser.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        assertEquals("p02", Db.byId("accounts", "u1001")!!.str("defaultProjectId"))
        assertTrue(Db.byId("accounts", "u1001")!!.str("defaultCompanyId") == "c01")
    }
}
