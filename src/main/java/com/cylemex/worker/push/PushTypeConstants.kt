/*
 * Holds the push type codes 11000 and 11001 in a mutable list named TYPE_REFRESH_WORKBENCH.
 */
package com.cylemex.worker.push

object PushTypeConstants {


    val TYPE_REFRESH_WORKBENCH = arrayListOf(
            11000,
            11001
    )

}
