// Part of the backend stand-in (see BackendServer.kt): what the main screen calls (push binding,
// app version and its package, the last-login record, the remind count).
package server

import com.cylemex.worker.BuildConfig
import com.google.gson.JsonObject
import java.io.File

/** The account logged in again on another device since this session began. */
const val CODE_LOGGED_IN_ELSEWHERE = 2012

private val apkDir = File(Db.seedFile.parentFile, "files")

val mainRoutes = listOf(
    // binds the device's push client id to the user; a device belongs to one user at a time
    post("message/push/user/register/v1") { call ->
        val clientId = call.require("clientId")
        Db.remove("pushBindings") { it.str("clientId") == clientId }
        Db.insert("pushBindings", JsonObject().apply {
            addProperty("id", "pb-$clientId")
            addProperty("userId", call.user.str("id"))
            addProperty("clientId", clientId)
            addProperty("deviceId", call.param("deviceId"))
            addProperty("channel", call.param("channel"))
        })
        EMPTY
    },
    // the newest release against the caller's version: behavior 3 none, 1 forced (a newer forced
    // release lies between), else 0
    post("resource/version/checkUpdate/v1", login = false) { call ->
        val current = call.require("currentVersion")
        val newer = Db.table("appVersions").filter { compareVersions(it.str("version")!!, current) > 0 }
        val latest = newer.maxWithOrNull { a, b -> compareVersions(a.str("version")!!, b.str("version")!!) }
        mapOf(
            "behavior" to when {
                latest == null -> 3
                newer.any { it.get("force")?.asBoolean == true } -> 1
                else -> 0
            },
            "version" to (latest?.str("version") ?: current),
            "desc" to (latest?.str("desc") ?: ""),
            "url" to (latest?.let { "${BuildConfig.HTTP_HOST}_stub/apk/${it.str("file")}" } ?: "")
        )
    },
    // records the account's last opening of the app; a session replaced by a newer login is told so
    post("organization/app/last/login/addOrEdit/v1") { call ->
        val accountId = call.require("accountId")
        if (accountId != call.user.str("id")) throw ApiError(CODE_PARAM, "参数错误: accountId")
        if (!Db.isLatestSession(call.token)) throw ApiError(CODE_LOGGED_IN_ELSEWHERE, "您已在别处登陆")
        Db.remove("lastLogins") { it.str("id") == accountId }
        Db.insert("lastLogins", JsonObject().apply {
            addProperty("id", accountId)
            addProperty("time", System.currentTimeMillis())
        })
        EMPTY
    },
    // the user's unread reminders
    get("message/store/getAllRemindNum") { call ->
        mapOf("remindNum" to Db.table("reminds").count { it.str("userId") == call.user.str("id") && it.get("read")?.asBoolean != true })
    },
) + Db.table("appVersions").filter { it.str("file") != null }.map { row ->
    // the release's package, as the update dialog downloads it
    get("_stub/apk/${row.str("file")}", login = false, signed = false) { File(apkDir, row.str("file")!!).readBytes() }
}

/** Dotted versions compared part by part as numbers ("5.16.0" > "5.15.5", "5.15.10" > "5.15.9"). */
private fun compareVersions(a: String, b: String): Int {
    val x = a.split(".").map { it.toIntOrNull() ?: 0 }
    val y = b.split(".").map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
        if (c != 0) return c
    }
    return 0
}
