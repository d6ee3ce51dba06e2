/*
 * Checks the two project lists against the backend's data: the current list shows two rows, the
 * first with its project name, and the history list loads ten items and grows to twelve once
 * scrolled to the end.
 */
package com.cylemex.worker.mine

import com.cylemex.worker.waitFor
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.worker.R
import com.cylemex.worker.ui.mine.HistoryProjectActivity
import com.cylemex.worker.ui.mine.MineProjectActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProjectListsTest : MineScreens() {
    @Test
    fun myProjectsAreTheTeamsIWorkIn() {
        val a = open<MineProjectActivity>()
        val list = a.findViewById<RecyclerView>(R.id.recycler_mineproject_list)
        waitFor("the reply") { list.adapter?.itemCount == 2 }
        assertEquals("滨江花园二期", rowAt(list, 0).findViewById<android.widget.TextView>(R.id.tv_company_adress).text.toString())
    }

    @Test
    fun workHistoryComesTenAPage() {
        val a = open<HistoryProjectActivity>()
        val list = a.findViewById<RecyclerView>(R.id.recycler_historyproject_list)
        waitFor("the reply") { list.adapter?.itemCount == 10 }
        // The test relies on scrolling far past the bottom to load the next page; the count going
        // from 10 to 12 shows a second page of two.
        list.scrollBy(0, 100_000)
        waitFor("the reply") { list.adapter?.itemCount == 12 }
    }
}
