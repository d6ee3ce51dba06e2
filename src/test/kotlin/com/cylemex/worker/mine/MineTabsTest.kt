/*
 * Hosts the two Mine tab fragments in a bare SupportActivity and checks where their entries lead.
 * show adds a fragment and waits until its header shows the user's name from the backend, so every
 * tap happens after the tab has loaded. next reads the class of the most recently started activity
 * and consumes it, so each tap is checked on its own.
 */
package com.cylemex.worker.mine

import com.cylemex.worker.waitFor
import android.view.View
import androidx.fragment.app.Fragment
import com.cylemex.worker.R
import com.cylemex.worker.logic.event.SupervisionChangedEvent
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.ui.about.AboutUsActivity
import com.cylemex.worker.ui.mine.UserDetailActivity
import com.cylemex.worker.ui.setting.SetttingActivity
import com.cylemex.worker.ui.tabs.MineFragment
import com.cylemex.worker.ui.tabs.TabProjectMineFragment
import me.yokeyword.fragmentation.SupportActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Mine tabs have no host in the app: a bare activity hosts them here. */
@RunWith(RobolectricTestRunner::class)
class MineTabsTest : MineScreens() {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own host activity.
     */
    private val host = Robolectric.buildActivity(SupportActivity::class.java).setup().get()

    private fun show(fragment: Fragment) = fragment.also {
        // commitNow attaches the fragment synchronously, so its views exist before the wait below
        // looks them up.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        val name = detail().userName
        waitFor("the reply") { host.findViewById<android.widget.TextView>(R.id.tv_name).text == name }
    }

    /** A SettingItem takes its taps on its inner row. */
    private fun tapItem(id: Int) = host.findViewById<View>(id).findViewById<View>(R.id.rootLayout).performClick()

    /**
     * Each call removes the intent it reads, so consecutive taps do not see each other's starts.
     */
    private fun next() = shadowOf(host).nextStartedActivity.component!!.className

    @Test
    fun theCompanyMineTabOpensProfileSettingsAndAbout() {
        show(MineFragment.newInstance())
        click(host, R.id.cl_top)
        assertEquals(UserDetailActivity::class.java.name, next())
        // The event reaches the tab through EventBus before the settings tap; nothing here asserts
        // its visible effect.
        EventBus.getDefault().post(SupervisionChangedEvent(true))
        tapItem(R.id.item_setting)
        assertEquals(SetttingActivity::class.java.name, next())
        tapItem(R.id.item_about_us)
        assertEquals(AboutUsActivity::class.java.name, next())
    }

    @Test
    fun theProjectMineTabShowsTheManagerEntryForAManager() {
        // The current project is set before the fragment is shown, so it is in place when the tab
        // loads.
        WorkInfoManager.setCurrentProjectInfo(SimpleProjectInfo(id = "p01", name = "滨江花园二期", tenantId = "t01", companyId = "c01"))
        show(TabProjectMineFragment.newInstance())
        // The test waits for the manager item to become visible rather than checking at once,
        // since it can change after the tab's reply arrives.
        waitFor("the reply") { host.findViewById<View>(R.id.item_project_manager).visibility == View.VISIBLE }
        tapItem(R.id.item_about_us)
        assertEquals(AboutUsActivity::class.java.name, next())
    }
}
