package com.cylemex.android.common.error

import com.cylemex.android.common.rx.RxCompatException

/**
 * Turns any failure of a request into the one error the screens show: its code and message
 * (a server error keeps the server's, a network failure gets code -1).
 */
object ErrorHandler {
    fun onError(e: Throwable): RxCompatException = RxCompatException.of(e)
}
