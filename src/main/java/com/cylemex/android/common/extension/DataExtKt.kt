/*
 * Routes a network Resource to callbacks and sends the user back to the main screen after a
 * kickout. applyActionWithNetworkData calls onSuccess with the data on success, otherwise the
 * caller's onError if one is given, and otherwise the toast helper with the message. The top-level
 * overload only reorders the arguments. nav2MainWithKickout starts the main activity by class name
 * from the application context, carrying the kickout flag and message as extras.
 */
@file:JvmName("DataExtKt")

package com.cylemex.android.common.extension

import android.content.Intent

import com.cylemex.android.common.app.BaseApp
import com.cylemex.android.common.app.IntentConstant
import com.cylemex.android.common.net.resp.Resource

fun <T : Any> Resource<T>.applyActionWithNetworkData(
    onSuccess: (T) -> Unit,
    onError: ((msg: String, code: Int) -> Unit)? = null
) {
    if (isSuccess()) {
        // On success with null data, no callback runs at all.
        data?.let(onSuccess)
    } else if (onError != null) {
        // A missing message gets a fallback text; passing onError replaces the default toast.
        onError.invoke(msg ?: "未知错误", code)
    } else {
        toast(this, msg)
    }
}

fun nav2MainWithKickout(msg: String) {
    Intent().apply {
        setClassName(BaseApp.instance, "com.cylemex.worker.ui.main.MainActivity")
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra(IntentConstant.EXTRA_KICKOUT_FLAG, true)
        putExtra(IntentConstant.EXTRA_KICKOUT_MSG, msg)
    }.also { BaseApp.instance.startActivity(it) }
}

/** The same with the resource passed first. */
@JvmName("applyActionWithNetworkDataOf")
fun <T : Any> applyActionWithNetworkData(
    resource: Resource<T>,
    onSuccess: (T) -> Unit,
    onError: ((msg: String, code: Int) -> Unit)? = null
) = resource.applyActionWithNetworkData(onSuccess, onError)
