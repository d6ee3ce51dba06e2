/*
 * Checks that a supervision switch on the settings screen starts in the server's state and that
 * tapping it flips that state on the server.
 */
package com.cylemex.worker.mine

import com.cylemex.worker.waitFor
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.worker.R
import com.cylemex.worker.logic.MainRepository
import kotlinx.coroutines.runBlocking
import com.cylemex.worker.ui.setting.SetttingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest : MineScreens() {
    /**
     * Reads the risk switch's state straight from a config refresh, blocking the test thread; a
     * state of 1 means on.
     */
    private fun risk() = runBlocking { MainRepository.refreshSuperviseConfig() }.companyConfig.first { it.code == "company_risk" }.state

    @Test
    fun theSupervisionSwitchesShowTheServersStateAndEachTapIsSaved() {
        val a = open<SetttingActivity>()
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        // company title, 2 switches, split line, project title, project name, 2 switches
        waitFor("the reply") { list.adapter?.itemCount == 8 }
        // All eight rows are laid out and searched by their name text, so the test does not depend
        // on where the risk item sits.
        val entry = (0 until 8).map { rowAt(list, it) }
            .first { it.findViewById<TextView?>(R.id.tvName)?.text == "风险预警提醒" }
        val switch = entry.findViewById<SwitchCompat>(R.id.switchCompat)
        val before = risk()
        assertEquals(before == 1, switch.isChecked)
        switch.performClick()
        // 1 - before turns 0 into 1 and 1 into 0, so the check holds whichever state the server
        // started in.
        waitFor("the reply") { risk() == 1 - before }
    }
}
