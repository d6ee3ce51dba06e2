// Part of the backend stand-in (see BackendServer.kt): registration, password reset and the
// real-name check, and the static pages (user agreement, privacy policy) under /static/.
package server

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

private const val CODE_PHONE_TAKEN = 1104
private const val CODE_ID_TAKEN = 1105

/** Tickets from a checked code: ticket -> "purpose:phone", good for one password setting. */
private val tickets = HashMap<String, String>()

val loginRoutes = listOf(
    post("account/app/register/sendCode/v1", login = false) { call ->
        val phone = mobile(call)
        if (accountOf(phone) != null) throw ApiError(CODE_PHONE_TAKEN, "该手机号已注册")
        Db.sendSmsCode(phone)
        EMPTY
    },
    post("account/app/register/validCode/v1", login = false) { call -> ticket("register", call) },
    // the code is the SMS code or a ticket of validCode; the password comes as its MD5
    post("account/app/register/password/v2", login = false) { call ->
        val phone = mobile(call)
        if (accountOf(phone) != null) throw ApiError(CODE_PHONE_TAKEN, "该手机号已注册")
        checkCode("register", phone, call.require("code"))
        val id = "u" + UUID.randomUUID().toString().replace("-", "").take(8)
        val account = Db.insert("accounts", JsonObject().apply {
            addProperty("id", id)
            addProperty("accountName", phone)
            addProperty("phone", phone)
            addProperty("passwordMd5", call.require("password"))
            addProperty("userName", "")
            addProperty("state", 1)
            addProperty("accountType", 1)
            addProperty("hasAuth", false)
            addProperty("creator", id)
            addProperty("gmtCreate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        })
        accountInfo(account)
    },
    post("account/app/reset/sendCode/v1", login = false) { call ->
        val phone = mobile(call)
        accountOf(phone) ?: throw ApiError(CODE_NO_ACCOUNT, "该手机号未注册")
        Db.sendSmsCode(phone)
        EMPTY
    },
    post("account/app/reset/validCode/v1", login = false) { call -> ticket("reset", call) },
    post("account/app/reset/password/v2", login = false) { call ->
        val phone = call.require("phone")
        val account = accountOf(phone) ?: throw ApiError(CODE_NO_ACCOUNT, "该手机号未注册")
        checkCode("reset", phone, call.require("code"))
        account.remove("password")
        account.addProperty("passwordMd5", call.require("password"))
        accountInfo(account)
    },
    // the real-name check: an ID number of the right form, held by no other account
    post("account/app/user/auth/add/v1") { call ->
        val name = call.require("idName")
        val number = call.require("idNumber").uppercase()
        if (!Regex("\\d{17}[\\dX]").matches(number)) throw ApiError(CODE_PARAM, "身份证号码格式错误")
        if (Db.table("accounts").any { it.str("idNumber") == number && it.str("id") != call.user.str("id") }) {
            throw ApiError(CODE_ID_TAKEN, "该身份证已被其他账号认证")
        }
        call.user.addProperty("idName", name)
        call.user.addProperty("idNumber", number)
        call.user.addProperty("hasAuth", true)
        EMPTY
    },
)

private fun accountOf(phone: String) = Db.table("accounts").firstOrNull { it.str("phone") == phone }

private fun mobile(call: Call): String =
    call.require("phone").also { if (!Regex("1\\d{10}").matches(it)) throw ApiError(CODE_PARAM, "手机号格式错误") }

/** Uses up the SMS code of the phone and gives a ticket for the password setting. */
private fun ticket(purpose: String, call: Call): Map<String, String> {
    val phone = call.require("phone")
    if (!Db.useSmsCode(phone, call.require("code"))) throw ApiError(CODE_BAD_SMS_CODE, "验证码错误或已失效")
    val ticket = UUID.randomUUID().toString().replace("-", "")
    tickets[ticket] = "$purpose:$phone"
    return mapOf("ticket" to ticket)
}

private fun checkCode(purpose: String, phone: String, code: String) {
    if (tickets[code] == "$purpose:$phone") tickets.remove(code)
    else if (!Db.useSmsCode(phone, code)) throw ApiError(CODE_BAD_SMS_CODE, "验证码错误或已失效")
}

/** GET /static/...: the files under stubs/server/static (the app's agreement pages). */
fun servePage(exchange: HttpExchange) {
    val file = File("stubs/server", exchange.requestURI.path.trimStart('/'))
    val ok = exchange.requestMethod == "GET" && file.isFile && !exchange.requestURI.path.contains("..")
    val bytes = if (ok) file.readBytes() else "<html><body>404</body></html>".toByteArray()
    exchange.responseHeaders.set("Content-Type", "text/html; charset=UTF-8")
    exchange.sendResponseHeaders(if (ok) 200 else 404, bytes.size.toLong())
    exchange.responseBody.write(bytes)
    exchange.close()
}
