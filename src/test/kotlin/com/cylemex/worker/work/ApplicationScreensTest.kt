package com.cylemex.worker.work

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.ConfigManager
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.logic.model.bean.TodoTypeInfo
import com.cylemex.worker.ui.mine.AllApplicationActivity
import com.cylemex.worker.ui.mine.ApplySettingListActivity
import com.cylemex.worker.ui.mine.AssignmentListActivity
import com.cylemex.worker.ui.mine.CompanyAppFragment
import com.cylemex.worker.ui.mine.CustomApprovalFragment
import com.cylemex.worker.ui.work.ApprovalCreateActivity
import com.cylemex.worker.ui.work.ProjectListActivity
import com.cylemex.worker.work.WorkTest.app
import com.cylemex.worker.login.logIn
import com.cylemex.worker.work.WorkTest.rows
import com.cylemex.worker.waitFor
import com.facebook.react.ReactApplication
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Db

/** The apps and the frequently used ones, the todo list, starting an approval. */
@RunWith(RobolectricTestRunner::class)
class ApplicationScreensTest {
    /**
     * Reads the ids saved for one project key, in stored order; the default "" is the key
     * `setCommonApps` writes, and the `!!` fails at once if account u1001 is absent.
     */
    private fun commonApps(projectId: String = "") =
        Db.byId("accounts", "u1001")!!.getAsJsonObject("commonApps").getAsJsonArray(projectId).map { it.asString }

    private fun setCommonApps(vararg ids: String) {
        // `JsonObject.add` replaces any list already stored under "", so each test starts from
        // exactly the ids it passes.
        Db.byId("accounts", "u1001")!!.getAsJsonObject("commonApps").add("", JsonArray().apply { ids.forEach { add(it) } })
    }

    /** All apps of a company member, in edit mode, with the company apps' page laid out. */
    private fun editAllApplications(): Pair<AllApplicationActivity, RecyclerView> {
        logIn()
        // The current project is the company c01 itself, with type 1, which is the case the KDoc
        // above calls a company member.
        WorkInfoManager.setCurrentProjectInfo(SimpleProjectInfo("c01", "华建第三工程有限公司", tenantId = "t01", companyId = "c01", type = 1))
        val activity = Robolectric.buildActivity(AllApplicationActivity::class.java).setup().get()
        // The first tap on `tvRightText` enters edit mode; the tests tap it again later to save.
        activity.findViewById<View>(R.id.tvRightText).performClick()
        // This is a lambda rather than a value because the company page's fragment and view may
        // not exist yet; each call looks them up again.
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<CompanyAppFragment>().firstOrNull()?.view }
        waitFor("company apps") { page() != null }
        return activity to page()!!.findViewById(R.id.recyclerView)
    }

    @Test
    fun commonAppsStopAtSevenAndAreSavedWithNoticeToReact() {
        // Six ids are stored. Adding row 2 makes seven, the limit named in the toast, so the tap
        // on row 3 is refused.
        setCommonApps("101", "102", "103", "104", "105", "201")
        val manager = (app as ReactApplication).reactNativeHost.reactInstanceManager
        // The React context must exist before saving, or the last assertion would find no event to
        // read.
        manager.createReactContextInBackground()
        val (activity, apps) = editAllApplications()
        // `rows` is called again after the click so the list is laid out afresh before row 3 is
        // taken.
        rows(apps, 8)[2].performClick()
        rows(apps, 8)[3].performClick()
        assertEquals("最多可添加7个首页应用，当前已达上限", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.tvRightText).performClick()
        waitFor("saved") { activity.isFinishing }
        // The id added from row 2 (202) is appended after the six stored ones, whose order is
        // kept.
        assertEquals(listOf("101", "102", "103", "104", "105", "201", "202"), commonApps())
        assertEquals("onCommonChange", manager.currentReactContext!!.events.last().name)
    }

    @Test
    fun cancelledEditsAreNotSavedLater() {
        setCommonApps("101", "102")
        (app as ReactApplication).reactNativeHost.reactInstanceManager.createReactContextInBackground()
        val (activity, apps) = editAllApplications()
        rows(apps, 8)[2].performClick()
        // Cancelling edit mode should put the adapter back to the two stored apps, discarding the
        // added row.
        activity.findViewById<View>(R.id.tvNavigateBefore).performClick()
        waitFor("saved list again") { activity.commonAdapter.data!!.size == 2 }
        // The first tap enters edit mode again and the second saves, so only the two stored ids
        // can be written.
        activity.findViewById<View>(R.id.tvRightText).performClick()
        activity.findViewById<View>(R.id.tvRightText).performClick()
        waitFor("saved") { activity.isFinishing }
        assertEquals(listOf("101", "102"), commonApps())
    }

    @Test
    fun anApprovalTemplateIsSavedAmongTheCommonApps() {
        setCommonApps("201")
        (app as ReactApplication).reactNativeHost.reactInstanceManager.createReactContextInBackground()
        val (activity, _) = editAllApplications()
        val templates = { activity.supportFragmentManager.fragments.filterIsInstance<CustomApprovalFragment>().firstOrNull()?.view }
        waitFor("templates") { templates() != null }
        // Row 1 of the approval templates is saved as id 301, appended after the stored 201.
        rows(templates()!!.findViewById(R.id.recyclerView), 5)[1].performClick()
        activity.findViewById<View>(R.id.tvRightText).performClick()
        waitFor("saved") { activity.isFinishing }
        assertEquals(listOf("201", "301"), commonApps())
    }

    @Test
    fun theOlderListSavesTheChosenApps() {
        logIn()
        setCommonApps("201")
        val activity = Robolectric.buildActivity(ApplySettingListActivity::class.java).setup().get()
        // This call waits until the common list shows the single stored app before editing starts.
        rows(activity.findViewById(R.id.recycler_apply_setting_common_list), 1)
        activity.findViewById<View>(R.id.tv_edit).performClick()
        // Row 3 of the full list adds app 203; `tv_finish` then saves, and the save is checked by
        // polling Db.
        rows(activity.findViewById(R.id.recycler_apply_setting_list), 8)[3].performClick()
        activity.findViewById<View>(R.id.tv_finish).performClick()
        waitFor("saved") { commonApps() == listOf("201", "203") }
    }

    @Test
    fun todosAreFilteredByTypeAndOpenTheirScheme() {
        logIn()
        ConfigManager.setTodoTypes(listOf(TodoTypeInfo("Approval", "#FFAA1D", "审批"), TodoTypeInfo("Contract", "#0289DC", "合同")))
        val activity = Robolectric.buildActivity(AssignmentListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_assignment_list)
        rows(list, 4)[1].performClick()
        assertEquals("abc.worker://api.worker.example/contract/detail?id=ct07", shadowOf(activity).nextStartedActivity.dataString)
        shadowOf(activity).clickMenuItem(R.id.item_filter)
        val popup = shadowOf(app).latestPopupWindow.contentView
        rows(popup.findViewById(R.id.recycler_popwindow_filter), 3)[1].performClick()
        popup.findViewById<View>(R.id.tv_sure).performClick()
        rows(list, 2)
    }

    @Test
    fun anAccountWithoutProjectsSeesTheEmptyView() {
        logIn("13800000002", "site2024")
        val account = Db.byId("accounts", "u1002")!!
        val projects = account.getAsJsonArray("projectIds")
        // Account u1002's project list is emptied for this test only; the `finally` block puts it
        // back even when waiting fails.
        account.add("projectIds", JsonArray())
        try {
            val intent = Intent(app, ProjectListActivity::class.java).putExtra("roleType", "PROJECT")
            val activity = Robolectric.buildActivity(ProjectListActivity::class.java, intent).setup().get()
            waitFor("empty") { activity.findViewById<LinearLayout>(R.id.empty_view).visibility == View.VISIBLE }
        } finally {
            account.add("projectIds", projects)
        }
    }

    @Test
    fun approvalTemplatesOpenTheirScheme() {
        logIn()
        val activity = Robolectric.buildActivity(ApprovalCreateActivity::class.java).setup().get()
        // Template row 1 opens its scheme carrying templateId t01.
        rows(activity.findViewById(R.id.recycler), 5)[1].performClick()
        assertEquals("abc.worker://api.worker.example/approval/create?templateId=t01", shadowOf(activity).nextStartedActivity.dataString)
    }
}
