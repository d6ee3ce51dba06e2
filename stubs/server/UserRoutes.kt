// Part of the backend stand-in (see BackendServer.kt): accounts, login, the user's own details.
package server

import com.cylemex.android.common.net.clipher.MD5Util
import com.google.gson.JsonObject

val userRoutes = listOf(
    // password login: username is the phone or the account name, password its MD5
    post("account/oauth2/token", login = false) { call ->
        val username = call.require("username")
        val account = Db.table("accounts").firstOrNull { it.str("phone") == username || it.str("accountName") == username }
            ?: throw ApiError(CODE_NO_ACCOUNT, "账号不存在")
        // a password set in the app is kept as the MD5 it sent
        if ((account.str("passwordMd5") ?: MD5Util.genMD5Str(account.str("password") ?: "")) != call.require("password")) {
            throw ApiError(CODE_BAD_PASSWORD, "账号或密码错误")
        }
        accountInfo(account)
    },
    post("account/app/worker/sendLoginCode", login = false) { call ->
        accountOfPhone(call.require("phone"))
        Db.sendSmsCode(call.require("phone"))
        "验证码已发送"
    },
    post("account/app/worker/login", login = false) { call ->
        val account = accountOfPhone(call.require("phone"))
        if (!Db.useSmsCode(call.require("phone"), call.require("code"))) {
            throw ApiError(CODE_BAD_SMS_CODE, "验证码错误或已失效")
        }
        accountInfo(account)
    },
    // read both as UserDetail and as UserAllInfo
    get("account/user/authInfo/get/v1") { call ->
        val user = call.user
        val company = Db.refs(user, "companyIds", "companies").firstOrNull()
        fields(user, "id", "userName", "gender", "phone", "email", "avatar", "creator", "state",
            "accountName", "accountType", "hasAuth", "prop", "idName", "idNumber").apply {
            addProperty("orgName", company?.str("name") ?: "")
            add("workerDetailInfoVO", JsonObject().apply {
                addProperty("name", user.str("userName"))
                addProperty("headPhoto", user.str("avatar"))
                addProperty("phone", user.str("phone"))
            })
            add("userProjectInfoVO", JsonObject().apply {
                addProperty("projectTotal", Db.refs(user, "projectIds", "projects").size.toString())
                addProperty("trackTotal", Db.table("footprints").count { it.str("userId") == user.str("id") }.toString())
                addProperty("companyName", company?.str("name") ?: "")
            })
        }
    },
    // the push channel's logout: the device stops getting pushes and the session ends
    post("message/push/user/logout/v1") { call ->
        val clientId = call.param("clientId")
        Db.remove("pushBindings") { it.str("userId") == call.user.str("id") && it.str("clientId") == clientId }
        Db.endSession(call.token)
        EMPTY
    },
    // the SMS channel's outbox, for a run or a test to read the code sent to a phone
    get("_stub/sms", login = false, signed = false) { call -> Db.lastSmsCode(call.require("phone")) },
)

private fun accountOfPhone(phone: String): JsonObject =
    Db.table("accounts").firstOrNull { it.str("phone") == phone } ?: throw ApiError(CODE_NO_ACCOUNT, "该手机号未注册")

/** A new object with the named fields of row. */
fun fields(row: JsonObject, vararg names: String) = JsonObject().apply { names.forEach { add(it, row.get(it)) } }

/** The login reply (AccountInfo) of a new session of the account. */
fun accountInfo(account: JsonObject): JsonObject {
    val token = Db.newSession(account)
    val base = fields(account, "id", "userName", "gender", "phone", "email", "avatar", "gmtCreate", "creator",
        "accountName").apply {
        addProperty("state", account.str("state"))
        addProperty("accountType", account.str("accountType"))
        addProperty("modifier", account.str("creator"))
        addProperty("modifierName", account.str("creator"))
        addProperty("gmtModify", account.str("gmtModify") ?: account.str("gmtCreate"))
        addProperty("orgName", Db.refs(account, "companyIds", "companies").firstOrNull()?.str("name") ?: "")
    }
    return JsonObject().apply {
        add("userBaseVO", base)
        add("accessToken", JsonObject().apply { addProperty("value", token) })
        add("imVO", JsonObject().apply {
            addProperty("imId", account.str("id"))
            addProperty("imToken", token)
        })
        addProperty("needChangePassword", account.get("needChangePassword")?.asBoolean ?: false)
    }
}
