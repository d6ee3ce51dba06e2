/*
 * Creates a WatermarkView through the app's React instance manager and feeds it data maps as JS
 * would. The first map, of type attendance, must show the attendance block with its title and
 * HH:mm time and hide the common block. It must also list only the checked form items and size the
 * watermark from its dp width. The second map, of type inspection with no size, must switch the
 * title while keeping the earlier width.
 */
package com.cylemex.worker.react.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.model.bean.LabelBean
import com.facebook.react.ReactApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class WatermarkManagerTest {
    @Test
    fun dataLaysOutTitleTypeDateAndCheckedItems() {
        val manager = (ApplicationProvider.getApplicationContext<App>() as ReactApplication).reactNativeHost.reactInstanceManager
        val v = manager.createView("JYBRNWatermarkView", Robolectric.buildActivity(Activity::class.java).setup().get()) as WatermarkView
        // A fixed epoch time; the expected text formats it with the same pattern in the JVM's
        // default zone, so the check holds in any zone.
        val date = 1718000000000L
        manager.setProp(v, "data", mapOf("title" to "上班打卡", "type" to "attendance", "width" to 200, "height" to 120,
            "formItem" to listOf(mapOf("label" to "地点", "dataKey" to "site", "comType" to "input"),
                mapOf("label" to "天气", "dataKey" to "weather", "comType" to "input")),
            "checkedList" to listOf("site"), "data" to mapOf("site" to "一号楼", "weather" to "晴", "date" to date)))
        assertEquals("上班打卡", v.findViewById<TextView>(R.id.tv_attendanceTitle).text)
        assertEquals(SimpleDateFormat("HH:mm").format(Date(date)), v.findViewById<TextView>(R.id.tv_attendance_time).text)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.rl_attendance).visibility)
        assertEquals(View.GONE, v.findViewById<View>(R.id.rl_common).visibility)
        // After measuring with unspecified specs and laying out, the watermark list must start
        // exactly where the attendance block ends.
        assertEquals(v.apply { measure(0, 0); layout(0, 0, measuredWidth, measuredHeight) }.findViewById<View>(R.id.rl_attendance).bottom, v.findViewById<View>(R.id.recycler_watermark).top)
        // Only site is in checkedList, so weather is left out and the adapter holds one label with
        // the site's value.
        assertEquals(listOf(LabelBean("地点", "一号楼")), v.mAdapter.items)
        // Width 200 is in dp: pixels are 200 times density plus 0.5, truncated, so density 1.5
        // gives 300.5 and thus 300.
        assertEquals((200 * v.resources.displayMetrics.density + 0.5f).toInt(), v.findViewById<View>(R.id.ll_watermark).layoutParams.width)
        // width and height may be left out: the size stays
        manager.setProp(v, "data", mapOf("title" to "巡检记录", "type" to "inspection"))
        assertEquals("巡检记录", v.findViewById<TextView>(R.id.tv_title).text)
        // The second map has no width, so the pixel width from the first map must still be in
        // place.
        assertEquals((200 * v.resources.displayMetrics.density + 0.5f).toInt(), v.findViewById<View>(R.id.ll_watermark).layoutParams.width)
    }
}
