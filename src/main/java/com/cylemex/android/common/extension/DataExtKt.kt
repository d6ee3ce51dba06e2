package com.cylemex.android.common.extension

import android.content.Intent

import com.cylemex.android.common.app.BaseApp
import com.cylemex.android.common.app.IntentConstant
import com.cylemex.android.common.net.resp.Resource

fun <T : Any> Resource<T>.applyActionWithNetworkData(
    successAction: (T) -> Unit,
    failedAction: ((msg: String, code: Int) -> Unit)? = null
) {
    if (isSuccess()) {
        // A success with null data calls neither action.
        data?.let(successAction)
    } else if (failedAction != null) {
        // A missing message gets a fallback text; passing failedAction replaces the default toast.
        failedAction.invoke(msg ?: "未知错误", code)
    } else {
        toast(this, msg)
    }
}

fun nav2MainWithKickout(msg: String) {
    Intent().apply {
        setClassName(BaseApp.instance, "com.cylemex.worker.ui.main.MainActivity")
        // Needed because the start comes from BaseApp.instance rather than an Activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra(IntentConstant.EXTRA_KICKOUT_FLAG, true)
        putExtra(IntentConstant.EXTRA_KICKOUT_MSG, msg)
    }.also { BaseApp.instance.startActivity(it) }
}
