/*
 * Wraps a result with a business code and an optional message. Code 0 means success, and failed()
 * builds a result with null data and a default code of -1.
 */
package com.cylemex.android.common.net.resp

/**
 * Description:统一业务错误码检查
 *
 **/
class Resource<out T>(val data: T?, val code: Int = SUCCESS_CODE, val msg: String? = null) {
    companion object {
        val SUCCESS_CODE = 0
        val DEFAULT_ERROR_CODE = -1
        fun <T> success(data: T?): Resource<T> = Resource<T>(data)
        fun <T> failed(msg: String?, code: Int = DEFAULT_ERROR_CODE) = Resource<T>(null, code, msg)
    }

    fun isSuccess(): Boolean {
        return code == SUCCESS_CODE
    }
}
