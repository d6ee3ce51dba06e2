/*
 * Groups messaging constants; it currently holds one fixed session ID.
 */
package com.cylemex.worker.constant

object NimConstants {
    /**
     * 系统通知ID
     */
    const val SYSTEM_SESSION_ID = "10000000"
}
