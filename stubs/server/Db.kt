// Part of the backend stand-in (see BackendServer.kt): the in-memory state, seeded from one file.
//
// Seed format (stubs/server/seed.json): one JSON object of tables, each a list of rows with an
// "id". Rows reference each other by id (an account's "companyIds"/"projectIds", a project's
// "companyId", a footprint's "userId"). Passwords are stored as typed; the app sends their MD5.
// Sessions (token -> account id) and sent SMS codes live only in memory.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.SecureRandom
import java.util.UUID

object Db {
    val seedFile = File(System.getProperty("worker.server.seed") ?: "stubs/server/seed.json")
    private val data: JsonObject by lazy { JsonParser.parseString(seedFile.readText()).asJsonObject }
    private val sessions = LinkedHashMap<String, String>()
    private val smsCodes = HashMap<String, String>()
    private val random = SecureRandom()

    /** The rows of a table (created empty when the seed has none). */
    fun table(name: String): List<JsonObject> =
        (data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }).map { it.asJsonObject }

    fun add(table: String, row: JsonObject) {
        (data.getAsJsonArray(table) ?: JsonArray().also { data.add(table, it) }).add(row)
    }

    fun remove(table: String, where: (JsonObject) -> Boolean) {
        data.getAsJsonArray(table)?.iterator()?.let { rows -> while (rows.hasNext()) if (where(rows.next().asJsonObject)) rows.remove() }
    }

    /** Adds a row to a table (created when the seed has none). */
    fun insert(table: String, row: JsonObject): JsonObject = row.also {
        table(table)
        data.getAsJsonArray(table).add(it)
    }

    fun byId(table: String, id: String?): JsonObject? = table(table).firstOrNull { it.str("id") == id }

    /** The rows of a table whose ids the list field of row names, in that order. */
    fun refs(row: JsonObject, field: String, table: String): List<JsonObject> =
        row.getAsJsonArray(field)?.mapNotNull { byId(table, it.asString) } ?: emptyList()

    fun newSession(account: JsonObject): String =
        UUID.randomUUID().toString().replace("-", "").also { sessions[it] = account.str("id")!! }

    fun endSession(token: String?) = sessions.remove(token)

    /** False when the token's account has logged in again since (a newer session). */
    fun isLatestSession(token: String?): Boolean =
        sessions[token]?.let { id -> sessions.entries.last { it.value == id }.key == token } ?: false

    fun accountOfToken(token: String?): JsonObject? = sessions[token]?.let { byId("accounts", it) }

    /** Sends a new 6-digit code to the phone: printed, kept for the next check and for _stub/sms. */
    fun sendSmsCode(phone: String): String =
        "%06d".format(random.nextInt(1_000_000)).also {
            smsCodes[phone] = it
            println("[backend] 短信验证码 $phone: $it")
        }

    fun lastSmsCode(phone: String): String? = smsCodes[phone]

    /** True, and the code is used up, when it is the one last sent to the phone. */
    fun useSmsCode(phone: String, code: String): Boolean =
        (smsCodes[phone] == code).also { if (it) smsCodes.remove(phone) }
}

fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
