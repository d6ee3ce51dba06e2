// Part of the backend stand-in (see BackendServer.kt): routes, the request as handlers see it,
// and the error codes of the envelope.
package server

import com.google.gson.JsonElement
import com.google.gson.JsonObject

const val CODE_PARAM = 1001
const val CODE_SIGN = 1003
const val CODE_NOT_FOUND = 1004
/** The request doesn't fit the record's state. */
const val CODE_STATE = 1005
const val CODE_NO_ACCOUNT = 1101
const val CODE_BAD_PASSWORD = 1102
const val CODE_BAD_SMS_CODE = 1103
const val CODE_SERVER = 500

/** Login expired or missing: ExceptionHandler.CODE_TICKOUT, which the app turns into a kick-out. */
const val CODE_LOGIN_EXPIRED = 2011

/** The data of a call that returns nothing. */
val EMPTY = JsonObject()

/** A refused request: answered as {code, msg, data: null, traceException}. */
class ApiError(val code: Int, msg: String) : RuntimeException(msg)

/**
 * One endpoint: method and path as the app's service interface writes them. login: the token
 * must name a live session (call.user is then its account); signed: the `_sig` is checked.
 */
class Route(
    val method: String,
    val path: String,
    val login: Boolean,
    val signed: Boolean,
    val handle: (Call) -> Any?
)

fun get(path: String, login: Boolean = true, signed: Boolean = true, handle: (Call) -> Any?) =
    Route("GET", path, login, signed, handle)

fun post(path: String, login: Boolean = true, signed: Boolean = true, handle: (Call) -> Any?) =
    Route("POST", path, login, signed, handle)

/** A request: its decoded query, its JSON body, the token it carried and (login routes) the user. */
class Call(val query: Map<String, String>, val body: JsonElement?, val token: String?) {
    lateinit var user: JsonObject

    /** A query parameter or a field of the body object, or null. */
    fun param(name: String): String? =
        query[name] ?: body?.takeIf { it.isJsonObject }?.asJsonObject?.get(name)
            ?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    /** A parameter that must be there and not empty, else the request is refused. */
    fun require(name: String): String =
        param(name)?.takeIf { it.isNotEmpty() } ?: throw ApiError(CODE_PARAM, "参数错误: 缺少$name")
}
