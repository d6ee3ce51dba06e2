/*
 * Turns a failure from a network call into a user-facing message: it logs the exception message,
 * then picks a string resource by the exception's class.
 */
package com.cylemex.worker.utils

import com.cylemex.android.common.extension.logW
import com.cylemex.worker.R
import com.lanletix.android.ui.common.exception.ResponseCodeException
import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object ResponseHandler {

    private const val TAG = "ResponseHandler"

    /** 获取异常提示信息 */
    fun getFailureTips(e: Throwable?): String {
        logW(TAG, "getFailureTips exception is " + e?.message)
        // A null or unlisted throwable falls to the unknown-error text; for ResponseCodeException
        // the numeric code is appended, so code 500 yields the response-code message followed by
        // 500.
        return when (e) {
            is ConnectException -> GlobalUtil.getString(R.string.network_connect_error)
            is SocketTimeoutException -> GlobalUtil.getString(R.string.network_connect_timeout)
            is ResponseCodeException -> GlobalUtil.getString(R.string.network_response_code_error) + e.responseCode
            is NoRouteToHostException -> GlobalUtil.getString(R.string.no_route_to_host)
            is UnknownHostException -> GlobalUtil.getString(R.string.network_error)
            is JsonSyntaxException -> GlobalUtil.getString(R.string.json_data_error)
            else -> GlobalUtil.getString(R.string.unknown_error)
        }
    }
}
