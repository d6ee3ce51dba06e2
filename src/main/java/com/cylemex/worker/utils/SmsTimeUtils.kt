package com.cylemex.worker.utils

import android.os.CountDownTimer
import android.os.SystemClock
import android.widget.TextView

/**
 * The 60 s wait before a verification code may be asked again, kept per screen type so that
 * leaving and reopening a screen does not reset it.
 */
object SmsTimeUtils {
    private const val COUNT_MILLIS = 60_000L
    private val endTimes = HashMap<Int, Long>()
    private var currentType = 0
    private var timer: CountDownTimer? = null

    /**
     * Selects the wait of type and tells whether it is still running. Unless first is set, an
     * ended wait starts again for a full minute.
     */
    fun check(type: Int, first: Boolean): Boolean {
        currentType = type
        val now = SystemClock.elapsedRealtime()
        if ((endTimes[type] ?: 0L) > now) return true
        if (!first) endTimes[type] = now + COUNT_MILLIS
        return false
    }

    /** Disables view and counts the selected wait down on it, e.g. "59s后重新获取". */
    fun startCountdown(view: TextView) {
        timer?.cancel()
        val remaining = (endTimes[currentType] ?: 0L) - SystemClock.elapsedRealtime()
        if (remaining <= 0) {
            reset(view)
            return
        }
        view.isEnabled = false
        timer = object : CountDownTimer(remaining, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                view.text = "${(millisUntilFinished + 999) / 1000}s后重新获取"
            }

            override fun onFinish() = reset(view)
        }.start()
    }

    /** Ends the selected wait at once, so a code may be asked again. */
    fun stopCountdown(view: TextView) {
        timer?.cancel()
        timer = null
        endTimes.remove(currentType)
        reset(view)
    }

    private fun reset(view: TextView) {
        view.isEnabled = true
        view.text = "重新获取"
    }
}
