package com.cylemex.android.common.net

/**
 * The server's reply status itself, {code, msg}: RespTypeAdapterFactory hands it over without
 * unwrapping data or throwing, so the caller reads a failed code from it.
 */
data class RequestStatusEntity(val code: Int, val msg: String?)
