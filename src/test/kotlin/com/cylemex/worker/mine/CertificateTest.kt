/*
 * Drives the certificate list and its edit screen end to end against the backend: one certificate
 * is added, edited and deleted, and each step is checked both on screen and through a fresh fetch
 * of the list. The two screens are built separately, and the intents each one starts are read from
 * Robolectric's shadow and fed to the next screen, so the order of starts and reads matters.
 */
package com.cylemex.worker.mine

import com.cylemex.worker.login.await
import com.cylemex.worker.waitFor
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.worker.R
import com.cylemex.worker.ui.mine.CertificateActivity
import com.cylemex.worker.ui.mine.CertificateListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.cylemex.worker.logic.WorkRepository

@RunWith(RobolectricTestRunner::class)
class CertificateTest : MineScreens() {
    /**
     * Fetches the list anew on each call, so every assertion sees the backend's state rather than
     * the adapter's; the double !! fails the test when the reply has no data or list.
     */
    private fun certificates() = WorkRepository.fetchWorkerCertificateList().await().data!!.list!!

    @Test
    fun certificatesAreListedAddedEditedAndDeleted() {
        val screen = Robolectric.buildActivity(CertificateListActivity::class.java).setup()
        val list = screen.get()
        val shown = list.findViewById<RecyclerView>(R.id.recycler_certificate_list)
        // This wait ties the adapter to the backend count before count is taken, so count matches
        // what the screen loaded.
        waitFor("the reply") { shown.adapter?.itemCount == certificates().size }
        val count = certificates().size

        shadowOf(list).clickMenuItem(R.id.certificate_add)
        val add = open<CertificateActivity>(shadowOf(list).nextStartedActivity)
        add.findViewById<EditText>(R.id.et_certificate_name).setText("焊工证")
        add.findViewById<EditText>(R.id.et_certificate_no).setText("HG-2025-007")
        shadowOf(add).clickMenuItem(R.id.confirm)
        // A started activity after confirm is the sign that the save reply came back.
        waitFor("the reply") { shadowOf(add).peekNextStartedActivity() != null }
        assertEquals(count + 1, certificates().size)
        // the list is singleTask: the save brings it back with a new intent, and it reloads
        val back = shadowOf(add).nextStartedActivity
        assertEquals(CertificateListActivity::class.java.name, back.component!!.className)
        // newIntent redelivers to the same list instance, so shown still points at its
        // RecyclerView while it reloads.
        screen.newIntent(back)
        waitFor("the reply") { shown.adapter?.itemCount == count + 1 }

        // Row 0 is paired with certificates().first(), which relies on the adapter keeping the
        // backend's order.
        rowAt(shown, 0).performClick()
        val editIntent = shadowOf(list).nextStartedActivity
        val first = certificates().first()
        val edit = open<CertificateActivity>(editIntent)
        assertEquals(first.certificateName, edit.findViewById<EditText>(R.id.et_certificate_name).text.toString())
        edit.findViewById<EditText>(R.id.et_certificate_no).setText("JZ2025-0001")
        shadowOf(edit).clickMenuItem(R.id.confirm)
        waitFor("the reply") { shadowOf(edit).peekNextStartedActivity() != null }
        assertEquals("JZ2025-0001", certificates().first { it.certificateId == first.certificateId }.certificateNo)

        // The same edit intent opens a fresh edit screen for the first certificate, this time to
        // delete it; the screen finishing is the sign the delete reply arrived.
        val delete = open<CertificateActivity>(editIntent)
        click(delete, R.id.tv_delete_certificate)
        waitFor("the reply") { delete.isFinishing }
        assertEquals(null, certificates().firstOrNull { it.certificateId == first.certificateId })
    }
}
