// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): the settings a builder
// gathers and its picker reads.
package com.bigkoo.pickerview.configure

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar

class PickerOptions(val context: Context) {
    /** Where the picker is laid over; null: the activity's content view. */
    var decorView: ViewGroup? = null
    var isDialog = false
    var outSideCancelable = true
    var outSideColor = 0x60000000
    var layoutRes = 0
    var customListener: CustomListener? = null
    var cancelListener: View.OnClickListener? = null

    /** In sp. */
    var contentTextSize = 18
    var textColorCenter = 0xFF2A2A2A.toInt()
    var textColorOut = 0xFFA8A8A8.toInt()
    var dividerColor = 0xFFD5D5D5.toInt()
    var lineSpacingMultiplier = 1.6f
    var itemVisibleCount = 7
    var isCenterLabel = true

    var optionsSelectListener: OnOptionsSelectListener? = null
    var optionsSelectChangeListener: OnOptionsSelectChangeListener? = null
    var option1 = 0

    var timeSelectListener: OnTimeSelectListener? = null
    var timeSelectChangeListener: OnTimeSelectChangeListener? = null
    /** Year, month, day, hour, minute, second: which columns show. */
    var type = booleanArrayOf(true, true, true, false, false, false)
    var date: Calendar? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var labels = arrayOf("年", "月", "日", "时", "分", "秒")
    var textXOffset = IntArray(6)

    val background = Color.WHITE
}
