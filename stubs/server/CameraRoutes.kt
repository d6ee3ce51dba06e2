// Part of the backend stand-in (see BackendServer.kt): upload tokens and the Qiniu upload stand-in,
// the watermark's address (reverse geocoding over the "places" table), receiving-order drafts and
// inspections.
package server

import com.cylemex.worker.BuildConfig
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.cos
import kotlin.math.hypot

val cameraRoutes = listOf(
    post("third/upload/getToken") { call -> Qiniu.newToken(call) },
    post("third/upload/getTokenHost") { call -> mapOf("token" to Qiniu.newToken(call), "host" to Qiniu.host) },
    // the place nearest to the point (within 5 km) and the server's time
    post("third/amap/regeo") { call ->
        val lng = call.require("longitude").toDoubleOrNull() ?: throw ApiError(CODE_PARAM, "参数错误: longitude")
        val lat = call.require("latitude").toDoubleOrNull() ?: throw ApiError(CODE_PARAM, "参数错误: latitude")
        val km = { p: JsonObject ->
            hypot((p["longitude"].asDouble - lng) * cos(Math.toRadians(lat)), p["latitude"].asDouble - lat) * 111.2
        }
        val place = Db.table("places").filter { km(it) <= 5 }.minByOrNull(km)
        mapOf("currentDateTime" to now(), "formattedAddress" to (place?.str("address") ?: ""))
    },
    post("category/procurement/receipt/v2/create") { call ->
        val project = Db.byId("projects", call.require("projectId")) ?: throw ApiError(CODE_NOT_FOUND, "项目不存在")
        val images = call.body?.asJsonObject?.getAsJsonArray("totalImageList")
        if (images == null || images.size() == 0) throw ApiError(CODE_PARAM, "参数错误: 缺少totalImageList")
        images.forEach { Qiniu.requireUploaded(it.asString) }
        val draft = Db.insert("receivingOrderDrafts", JsonObject().apply {
            addProperty("id", "rd%03d".format(Db.table("receivingOrderDrafts").size + 1))
            addProperty("projectId", project.str("id"))
            addProperty("projectName", call.param("projectName"))
            addProperty("supplierId", call.require("supplierId"))
            addProperty("supplierName", call.param("supplierName"))
            add("totalImageList", images)
            addProperty("creatorId", call.user.str("id"))
            addProperty("gmtCreate", now())
        })
        mapOf("id" to draft.str("id"))
    },
    get("workflow/app/inspection/get/v1") { call -> inspectionResp(inspection(call.require("id"))) },
    // a failed inspection processed by its processor: caption and photos, then status 1
    post("workflow/app/inspection/process/v1") { call ->
        val row = inspection(call.require("id"))
        if (row["status"].asInt != 0) throw ApiError(CODE_STATE, "该巡检无需处置")
        val processorId = row.str("requiredProcessorId")
        if (!processorId.isNullOrEmpty() && processorId != call.user.str("id")) throw ApiError(CODE_STATE, "仅指定处理人可处置")
        val photos = call.body?.asJsonObject?.get("processPhotos")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
        photos.forEach { Qiniu.requireUploaded(it.asString) }
        row.addProperty("processCaption", call.require("processCaption"))
        row.add("processPhotos", photos)
        row.addProperty("processor", call.user.str("userName"))
        row.addProperty("processTime", now())
        row.addProperty("status", 1)
        EMPTY
    },
    // result 1 passes (status 2); 0 fails (status 0) and waits for the required processor
    post("workflow/app/inspection/add/v1") { call ->
        val body = call.body?.asJsonObject ?: throw ApiError(CODE_PARAM, "参数错误")
        val project = Db.byId("projects", call.require("projectId")) ?: throw ApiError(CODE_NOT_FOUND, "项目不存在")
        val photos = body.getAsJsonArray("photo")
        if (photos == null || photos.size() == 0) throw ApiError(CODE_PARAM, "参数错误: 缺少photo")
        photos.forEach { Qiniu.requireUploaded(it.asString) }
        val result = call.require("result").toIntOrNull()?.takeIf { it == 0 || it == 1 } ?: throw ApiError(CODE_PARAM, "参数错误: result")
        val processorId = call.param("requiredProcessor") ?: ""
        val processor = if (processorId.isEmpty()) null else Db.byId("accounts", processorId) ?: throw ApiError(CODE_NOT_FOUND, "处理人不存在")
        Db.insert("inspections", JsonObject().apply {
            addProperty("id", "ins%02d".format(Db.table("inspections").size + 1))
            addProperty("projectId", project.str("id"))
            addProperty("code", "XJ-%04d".format(Db.table("inspections").size + 1))
            addProperty("inspector", call.user.str("userName"))
            add("photos", photos)
            add("caption", body.get("caption") ?: JsonArray())
            addProperty("result", result)
            addProperty("status", if (result == 1) 2 else 0)
            addProperty("requiredProcessorId", processorId)
            addProperty("requiredProcessor", processor?.str("userName") ?: "")
            addProperty("requiredTime", call.param("requiredTime") ?: "")
            addProperty("time", now())
        })
        EMPTY
    },
    // who can be asked to process: the project's members
    post("workflow/app/inspection/user/list/v1") { call ->
        val projectId = call.require("projectId")
        call.require("status")
        Db.byId("projects", projectId) ?: throw ApiError(CODE_NOT_FOUND, "项目不存在")
        mapOf("list" to Db.table("accounts").filter { it.getAsJsonArray("projectIds")?.any { id -> id.asString == projectId } == true }
            .map { mapOf("avatar" to it.str("avatar"), "userName" to it.str("userName"), "userId" to it.str("id")) })
    },
)

private val STATUS_TEXT = mapOf(-1 to "未巡检", 0 to "不合格", 1 to "已处置", 2 to "合格")

private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

private fun inspection(id: String) = Db.byId("inspections", id) ?: throw ApiError(CODE_NOT_FOUND, "巡检记录不存在")

private fun inspectionResp(row: JsonObject) = fields(
    row, "id", "code", "inspector", "caption", "result", "status", "processCaption", "processPhotos",
    "processor", "processTime", "requiredProcessor", "requiredTime", "time"
).apply {
    addProperty("statusText", STATUS_TEXT[row["status"].asInt])
    addProperty("projectName", Db.byId("projects", row.str("projectId"))?.str("name"))
    add("photos", JsonArray().apply { row.getAsJsonArray("photos")?.forEach { add(JsonObject().apply { addProperty("url", "${Qiniu.host}/${it.asString}") }) } })
}

/**
 * The Qiniu storage stand-in: tokens the app asks for, POST qiniu/upload (multipart token, key,
 * file) answering {"key"} or an HTTP error with {"error"}, and GET qiniu/file/<key>. Files are
 * kept in memory; "uploads" records each (key, size, user). The seed's photos are read from
 * stubs/server/files/<key>.
 */
object Qiniu {
    val host: String get() = BuildConfig.HTTP_HOST.trimEnd('/') + "/qiniu/file"
    private val tokens = HashMap<String, String>()
    private val files = HashMap<String, ByteArray>()

    fun newToken(call: Call): String {
        call.require("typeCode")
        // The token is a random UUID mapped to the caller's id, and an upload only checks that the
        // UUID is known. Qiniu's own upload tokens are signed strings that carry an upload policy,
        // which Qiniu checks for scope and deadline.
        return UUID.randomUUID().toString().also { synchronized(tokens) { tokens[it] = call.user.str("id")!! } }
    }

    /** An image address (a key, or the host's address of one) must name an uploaded file. */
    fun requireUploaded(image: String) {
        if (synchronized(files) { image.substringAfterLast('/') !in files }) throw ApiError(CODE_PARAM, "图片未上传: $image")
    }

    /** Serves the storage paths; false for any other path. */
    fun serve(exchange: HttpExchange, path: String): Boolean {
        when {
            path == "qiniu/upload" && exchange.requestMethod == "POST" -> upload(exchange)
            path.startsWith("qiniu/file/") && exchange.requestMethod == "GET" -> {
                val key = path.removePrefix("qiniu/file/")
                val bytes = synchronized(files) { files[key] } ?: File(Db.seedFile.parentFile, "files/$key").takeIf { it.isFile }?.readBytes()
                // Every stored file is answered as image/jpeg, whatever its bytes are. Qiniu
                // answers with the MIME type it keeps for each file.
                if (bytes == null) reply(exchange, 404, """{"error":"no such file"}""".toByteArray())
                else reply(exchange, 200, bytes, "image/jpeg")
            }
            else -> return false
        }
        return true
    }

    private fun upload(exchange: HttpExchange) {
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val parts = multipart(exchange.requestBody.readBytes(), type.substringAfter("boundary=", ""))
        val user = synchronized(tokens) { tokens[parts["token"]?.let { String(it) }] }
        val file = parts["file"]
        val error = when {
            user == null -> "invalid token"
            file == null || file.isEmpty() -> "empty file"
            else -> null
        }
        if (error != null) return reply(exchange, 401.takeIf { user == null } ?: 400, """{"error":"$error"}""".toByteArray())
        // Without a key part, the file is stored under a random UUID plus ".jpg". Qiniu names a
        // keyless upload by the file's content hash instead.
        val key = parts["key"]?.let { String(it) } ?: "${UUID.randomUUID()}.jpg"
        synchronized(files) { files[key] = file!! }
        synchronized(Db) {
            Db.insert("uploads", JsonObject().apply {
                addProperty("id", key)
                addProperty("key", key)
                addProperty("size", file!!.size)
                addProperty("userId", user)
            })
        }
        // The hash here is Java's contentHashCode of the bytes, an Int. Qiniu answers with its own
        // etag computed from the file's content, so the two values differ even for the same file.
        reply(exchange, 200, """{"key":"$key","hash":"${file.contentHashCode()}"}""".toByteArray())
    }

    /** The parts of a multipart/form-data body by name. */
    private fun multipart(body: ByteArray, boundary: String): Map<String, ByteArray> {
        if (boundary.isEmpty()) return emptyMap()
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }.toMap()
    }

    private fun reply(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String = "application/json") {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
