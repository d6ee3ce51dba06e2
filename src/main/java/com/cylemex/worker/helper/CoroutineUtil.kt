/*
 * Suspend helpers that run a block and handle any Exception it throws. retryIO retries with
 * growing delays and lets the last attempt's failure reach the caller, while the catch variants
 * log the error and return null.
 */
package com.cylemex.worker.helper

import android.util.Log
import kotlinx.coroutines.delay

public suspend fun <T> retryIO(
        times: Int = Int.MAX_VALUE,
        initialDelay: Long = 100, // 0.1 second
        maxDelay: Long = 10000,    // 10 second
        factor: Double = 2.0,
        onException: (Exception) -> Unit = {},
        block: suspend () -> T): T {
    var currentDelay = initialDelay
    // Makes times - 1 guarded attempts; with times at 1 or below this loop does nothing and only
    // the final attempt runs.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: Exception) {
            // you can log error here
            onException(e)
            Log.d("retryIO", e.localizedMessage ?: e.toString())
        }
        delay(currentDelay)
        // With the defaults, waits are 100, 200, 400 ... ms, capped at maxDelay (10000).
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // Not wrapped in try, so an exception from this attempt propagates.
    return block() // last attempt
}

public suspend fun <T> doCoroutineWithCatchException(
        onException: (Exception) -> Unit = {},
        block: suspend () -> T): T? {
    try {
        return block()
    } catch (e: Exception) {
        // you can log error here
        onException(e)
        Log.d("retryIO", e.localizedMessage ?: e.toString())
    }

    // A block that itself returns null gives the same result as a caught failure.
    return null
}

public suspend fun <T> doCoroutineWithCatchException(
        block: suspend () -> T): T? {
    try {
        return block()
    } catch (e: Exception) {
        // you can log error here
        Log.d("retryIO", e.localizedMessage ?: e.toString())
    }

    return null
}
