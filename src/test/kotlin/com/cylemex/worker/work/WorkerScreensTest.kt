/*
 * Exercises the worker screens against the "workers" records in `server.Db`. It covers setting a
 * bank card by OCR or by typing, picking a card from a list, choosing wage items, searching a
 * team's work hours and listing footprints. The helpers read a worker record and its current card,
 * which is the `bankCards` entry whose id equals the worker's `bankCardId`. The OCR test runs
 * `CameraActivity` on an image from the test resources and hands its result intent back to the
 * setting screen. That screen then fills in the number before saving.
 */
package com.cylemex.worker.work

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.baidu.ocr.ui.camera.CameraActivity
import com.cylemex.worker.R
import com.cylemex.worker.ui.work.BankCardListActivity
import com.cylemex.worker.ui.work.BankCardSettingActivity
import com.cylemex.worker.ui.work.TeamInfoSubentryListActivity
import com.cylemex.worker.ui.work.TeamWorkerWorkHoursSearchActivity
import com.cylemex.worker.ui.work.WorkerInfoActivity
import com.cylemex.worker.work.WorkTest.app
import com.cylemex.worker.login.logIn
import com.cylemex.worker.work.WorkTest.rows
import com.cylemex.worker.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Db
import server.str
import java.io.File

/** A worker's bank card, wage items, the team's work hours and the work footprints. */
@RunWith(RobolectricTestRunner::class)
class WorkerScreensTest {
    /**
     * The `!!` fails at once if the worker id is absent from Db.
     */
    private fun worker(id: String) = Db.byId("workers", id)!!
    /**
     * `first` throws if no stored card has the worker's current `bankCardId`.
     */
    private fun currentCard(id: String) =
        worker(id).getAsJsonArray("bankCards").map { it.asJsonObject }.first { it.str("id") == worker(id).str("bankCardId") }

    private fun bankCardSetting(): BankCardSettingActivity {
        val intent = Intent(app, BankCardSettingActivity::class.java).putExtra("ProjectId", "p01").putExtra("WorkerId", "w02")
        return Robolectric.buildActivity(BankCardSettingActivity::class.java, intent).setup().get()
    }

    @Test
    fun recognisedCardIsSavedWithItsBank() {
        logIn()
        val activity = bankCardSetting()
        activity.findViewById<android.view.View>(R.id.btn_ocr).performClick()
        // The OCR button starts the camera for a result; the captured request is used both to
        // build the camera and to deliver its result.
        val camera = shadowOf(activity).nextStartedActivityForResult
        // The camera gets a copy of that intent with the card image's file URI as its data.
        val shot = Robolectric.buildActivity(CameraActivity::class.java, Intent(camera.intent).setData(Uri.fromFile(File("src/test/resources/ocr/bankcard.png")))).setup().get()
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, shadowOf(shot).resultIntent)
        val field = activity.findViewById<EditText>(R.id.et_bankcard_input)
        // The recognised number is shown grouped in fours with spaces; it is saved without them,
        // together with the bank name.
        waitFor("recognised") { field.text.toString() == "6217 0012 3456 7890 123" }
        shadowOf(activity).clickMenuItem(R.id.confirm)
        waitFor("saved") { worker("w02").str("bankCardId") != null }
        assertEquals("6217001234567890123" to "中国建设银行", currentCard("w02").str("bankCardNo") to currentCard("w02").str("openBank"))
    }

    @Test
    fun aMalformedCardNumberIsRefused() {
        logIn()
        val activity = bankCardSetting()
        // A five-digit number with a space in it should be refused with a toast, and the worker's
        // list of cards must not grow.
        activity.findViewById<EditText>(R.id.et_bankcard_input).setText("1234 5")
        val before = worker("w02").getAsJsonArray("bankCards").size()
        shadowOf(activity).clickMenuItem(R.id.confirm)
        waitFor("refused") { ShadowToast.getTextOfLatestToast() == "银行卡号格式不正确" }
        assertEquals(before, worker("w02").getAsJsonArray("bankCards").size())
    }

    @Test
    fun pickingAnEarlierCardMakesItCurrent() {
        logIn()
        // A second card, w01-9, is added to worker w01, so the list shows two rows and row 1 is
        // that card.
        worker("w01").getAsJsonArray("bankCards").add(com.google.gson.JsonParser.parseString(
            """{"id": "w01-9", "bankCardNo": "6222020200998877665", "openBank": "中国工商银行", "bankLogo": ""}"""))
        val intent = Intent(app, BankCardListActivity::class.java).putExtra("WorkerId", "w01")
        val activity = Robolectric.buildActivity(BankCardListActivity::class.java, intent).setup().get()
        rows(activity.findViewById(R.id.bank_card_list), 2)[1].performClick()
        waitFor("picked") { worker("w01").str("bankCardId") == "w01-9" }
    }

    @Test
    fun choosingWageItemsSavesThem() {
        logIn()
        val intent = Intent(app, TeamInfoSubentryListActivity::class.java)
            .putExtra("ProjectId", "p01").putExtra("TeamId", "tm01").putExtra("WorkerId", "w03")
        val activity = Robolectric.buildActivity(TeamInfoSubentryListActivity::class.java, intent).setup().get()
        // The three wage items are toggled by tapping rows 0 and 2, which gives s01 and s03 once
        // confirmed.
        val items = rows(activity.findViewById(R.id.subentry_list), 3)
        items[0].performClick()
        items[2].performClick()
        shadowOf(activity).clickMenuItem(R.id.confirm)
        waitFor("saved") { activity.isFinishing }
        assertEquals(listOf("s01", "s03"), worker("w03").getAsJsonArray("subitemIds").map { it.asString })
    }

    @Test
    fun searchingTheTeamShowsHoursAndOpensTheDetail() {
        logIn()
        val intent = Intent(app, TeamWorkerWorkHoursSearchActivity::class.java)
            .putExtra("TeamId", "tm01").putExtra("ProjectId", "p01").putExtra("Month", "2024-05")
        val activity = Robolectric.buildActivity(TeamWorkerWorkHoursSearchActivity::class.java, intent).setup().get()
        // Searching for "王" shows two workers; the first opens the hours detail with its base,
        // team and name.
        activity.findViewById<EditText>(R.id.et_search_view).setText("王")
        val found = rows(activity.findViewById(R.id.search_team_worker_work_hours_list), 2)
        found[0].performClick()
        assertEquals("abc.worker://api.worker.example/workingHours/detail?baseId=b01&teamId=tm01&name=王强",
            shadowOf(activity).nextStartedActivity.data.toString().let { android.net.Uri.decode(it) })
        // A name with no match must empty the list, which shows the search filters rather than
        // only adds.
        activity.findViewById<EditText>(R.id.et_search_view).setText("赵")
        waitFor("empty") { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.search_team_worker_work_hours_list).adapter!!.itemCount == 0 }
    }

    @Test
    fun workerInfoListsTheFootprints() {
        logIn()
        val activity = Robolectric.buildActivity(WorkerInfoActivity::class.java).setup().get()
        // Worker info shows one footprint row, giving the project name and the team.
        val row = rows(activity.findViewById(R.id.recycler_worker_info), 1)[0]
        assertEquals(listOf("滨江花园二期", "钢筋一班"), listOf(R.id.tv_name, R.id.tv_team).map { row.findViewById<android.widget.TextView>(it).text.toString() })
    }
}
