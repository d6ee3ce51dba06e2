/*
 * Checks a parsed server reply and throws when its code is not 0. Code 2011 becomes a
 * TickOutException with the message. Any other code becomes a BizException with the message, code
 * and trace text.
 */
package com.cylemex.android.common.net

import com.cylemex.android.common.net.exception.BizException
import com.cylemex.android.common.net.exception.TickOutException
import com.google.gson.JsonObject

object ExceptionHandler {

    //如果返回码不是成功码，都需要抛出相应信息
    val SUCCESS_CODE = 0

    //登录超时返回码
    val CODE_TICKOUT = 2011

    //如果没有返回码，则默认为-1
    val DEFAULT_CODE = -1

    /**
     * 服务器返回异常信息
     */
    val KEY_TRACE = "traceException"

    /**
     * 检查服务器返回状态
     *
     * @param jsonObject 解析后获取到的json对象
     */
    fun throwExceptionWhenNotSuccess(jsonObject: JsonObject) {
        // A reply with no code field gets -1, so it counts as a failure.
        val code = if (jsonObject.has("code")) jsonObject["code"].asInt else DEFAULT_CODE
        if (code != SUCCESS_CODE) {
            // Missing msg or trace fields fall back to empty strings.
            val errorMsg = if (jsonObject.has("msg")) jsonObject["msg"].asString else ""
            val traceException = if (jsonObject.has(KEY_TRACE)) jsonObject[KEY_TRACE].asString else ""
            if (isTickout(code)) {
                throw TickOutException(errorMsg)
            }
            throw BizException(errorMsg,code, traceException)
        }
    }

    /**
     * 是否是登录失效的异常
     */
    private fun isTickout(code: Int): Boolean = code == CODE_TICKOUT
}
