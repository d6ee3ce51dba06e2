package com.cylemex.android.common.net.exception

/**
 * A reply whose code is not the success code: its message, code and the server's trace.
 */
class BizException(msg: String, val errCode: Int, val trace: String) : RuntimeException(msg)
