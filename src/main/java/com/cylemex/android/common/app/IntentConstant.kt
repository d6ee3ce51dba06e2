/*
 * Intent extra keys for passing a kick-out flag and its reason.
 */
package com.cylemex.android.common.app

object IntentConstant {
    // 踢下线的标记
    val EXTRA_KICKOUT_FLAG = "flag_kickout"
    // 踢下线给出的原因
    val EXTRA_KICKOUT_MSG = "msg_kickout"
}
