/*
 * Hosts `NewWorkTabFragment` in a bare fragmentation `SupportActivity` and checks what the home
 * screen loads in three setups: a project post, a company post, and the second account's company.
 * Each test polls until `homeDetails` is loaded, then reads the screen's views, the details, or
 * the current project and post from `WorkInfoManager`. The first test also closes the notice
 * dialog and waits for the notice's Db record to be marked read. The second test opens a section's
 * menu and reads the confirmation dialog it leads to.
 */
package com.cylemex.worker.work

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.PostInfo
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo
import com.cylemex.worker.ui.tabs.NewWorkTabFragment
import com.cylemex.worker.login.logIn
import com.cylemex.worker.waitFor
import com.cylemex.worker.work.WorkTest.rows
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Db

/** The home workbench, which no screen hosts in this version, works once hosted. */
@RunWith(RobolectricTestRunner::class)
class WorkbenchTest {
    @Test
    fun homeLoadsTheProjectIdentityAndItsNotice() {
        logIn()
        WorkInfoManager.setCurrentCompanyInfo(SimpleCompanyInfo("c01", "华建第三工程有限公司", "t01"))
        val host = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        val home = NewWorkTabFragment.newInstance()
        // The fragment is loaded into the activity's content view, since the bare host has no
        // layout of its own.
        host.loadRootFragment(android.R.id.content, home)
        waitFor("home details") { home.homeDetails != null }
        assertEquals("华建第三工程有限公司", home.requireView().findViewById<TextView>(R.id.tvCompanyName).text)
        // With no post set beforehand, the home settles on project p01 with a post of type 2.
        assertEquals("p01" to 2, WorkInfoManager.getCurrentProjectInfo()!!.id to WorkInfoManager.getCurrentPostInfo()!!.type)
        waitFor("notice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.ivClose).performClick()
        // Closing the notice is expected to mark notice n01 as read in Db, which is why this
        // polls.
        waitFor("read") { Db.byId("notices", "n01")!!.get("read").asBoolean }
    }

    @Test
    fun homeLoadsACompanyPostWithTheCompanysBoard() {
        logIn()
        WorkInfoManager.setCurrentCompanyInfo(SimpleCompanyInfo("c01", "华建第三工程有限公司", "t01"))
        // A post of type 1 whose id and company are both c01, so the home loads the company's
        // board instead of a project's.
        WorkInfoManager.setCurrentPostInfo(PostInfo("c01", "华建第三工程有限公司", "c01", null, null, 1, "t01", null, null, null))
        val host = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        val home = NewWorkTabFragment.newInstance()
        host.loadRootFragment(android.R.id.content, home)
        waitFor("home details") { home.homeDetails != null }
        assertEquals("c01" to 1, WorkInfoManager.getCurrentPostInfo()!!.id to WorkInfoManager.getCurrentPostInfo()!!.type)
        assertEquals(listOf("zaijianxiangmu", "zijin"), home.homeDetails!!.companyBoard!!.cards.map { it.code })
        // the 日常监管 section's menu offers to close it, and a tap on that asks to confirm
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Each call lays out all current rows and returns the first visible `ivMenu`. It is a
        // lambda because the section's menu may only appear after loading finishes.
        val menu = { rows(list, list.adapter!!.itemCount).firstNotNullOfOrNull { it.findViewById<View>(R.id.ivMenu)?.takeIf { m -> m.visibility == View.VISIBLE } } }
        waitFor("the section's menu") { menu() != null }
        menu()!!.performClick()
        // The popup's content view itself is clicked, which should open the confirmation dialog
        // read next.
        shadowOf(host.application).latestPopupWindow.contentView.performClick()
        assertEquals("确定关闭日常监管吗？", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text)
    }

    @Test
    fun homeOpensForACompanyWithoutACountdown() {
        logIn("13800000002", "site2024")
        WorkInfoManager.setCurrentCompanyInfo(SimpleCompanyInfo("c02", "城南市政建设集团", "t02"))
        val host = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        val home = NewWorkTabFragment.newInstance()
        host.loadRootFragment(android.R.id.content, home)
        waitFor("home details") { home.homeDetails != null }
        // For company c02 of account two, the loaded details still carry a countdown item, and the
        // test checks that its id is empty.
        assertEquals("", home.homeDetails!!.countdownItem!!.id)
    }
}
