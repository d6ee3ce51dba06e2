/*
 * Checks the labour detail screen against the backend's education code, its link to the
 * certificate list, and the round trip through the education picker: the chosen code is saved on
 * the server and, once the picker's result is handed back, shown on the detail screen.
 */
package com.cylemex.worker.mine

import com.cylemex.worker.login.await
import com.cylemex.worker.waitFor
import com.cylemex.worker.R
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.ui.mine.CertificateListActivity
import com.cylemex.worker.ui.mine.EducationSettingActivity
import com.cylemex.worker.ui.mine.LabourAuthDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LabourTest : MineScreens() {
    private fun labour() = UserRepository.fetchLabourAuthDetail().await().data!!

    @Test
    fun labourInfoShowsAndItsEducationIsSavedThroughTheEducationScreen() {
        val education = labour().education
        // Indexed by the backend's education code, so code 0 maps to the first label and 8 to the
        // last.
        val names = listOf("未知", "小学", "初中", "高中", "初中中专", "高中中专", "大专", "本科", "研究生")
        val detail = open<LabourAuthDetailActivity>().also { a -> waitFor("the reply") { text(a, R.id.tv_education) == names[education] } }
        click(detail, R.id.bt_set_certifucate)
        assertEquals(CertificateListActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        click(detail, R.id.bt_education_setting)
        val request = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(names[education], request.getStringExtra("EducationName"))
        val screen = open<EducationSettingActivity>(request)
        // Picks a row that differs from the current code, 7 unless that is already the value and
        // then 6, so the save always changes something.
        val chosen = if (education == 7) 6 else 7
        rowAt(screen.findViewById(R.id.education_list), chosen).findViewById<android.view.View>(R.id.bt_education).performClick()
        shadowOf(screen).clickMenuItem(R.id.confirm)
        waitFor("the reply") { screen.isFinishing }
        assertEquals(chosen, labour().education)
        // Robolectric does not deliver results by itself; the picker's result code and intent are
        // passed back by hand so the detail screen updates its label.
        shadowOf(detail).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals(names[chosen], text(detail, R.id.tv_education))
    }
}
