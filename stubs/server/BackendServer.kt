// Stand-in for the app's backend (the real server can't be had here): a small HTTP server (JDK
// com.sun.net.httpserver + Gson) answering the app's Retrofit calls from in-memory state.
//
// How it runs
// - BackendServer.start() binds 127.0.0.1 on the port of BuildConfig.HTTP_HOST (system property
//   worker.http.host, default http://127.0.0.1:8090/). It is idempotent within a JVM: the first
//   call binds and marks the system property worker.server.running; later calls (other test
//   classes, other Robolectric sandboxes) return at once. Tests and StartApp call it first.
// - State is seeded once from ONE file, stubs/server/seed.json, read from the working directory
//   (the project root under Maven; another file: system property worker.server.seed). See Db.kt.
// - Each request: route lookup (404 if none) -> `_sig` check with the app's own SignHelper (GET:
//   over the query pairs as ClipherInterceptor takes them; POST: over the body text) -> token check
//   (header Authorization, as HeaderInterceptor sends it) for routes with login = true -> handler.
// - Replies: HTTP 200 with the envelope that RespTypeAdapterFactory/ExceptionHandler parse:
//   {code: 0, msg, data} on success; {code, msg, data: null, traceException} when the handler
//   throws ApiError (codes in Routing.kt; 2011 = login expired, which the app turns into a
//   kick-out). A handler of a call with nothing to return answers EMPTY ({}).
// - The Qiniu storage stand-in's paths (qiniu/upload, qiniu/file/<key>) are answered raw, before the
//   route lookup (CameraRoutes.kt).
//
// Adding endpoints (later areas follow this)
// - Put the area's routes in their own file, e.g. WorkRoutes.kt: `val workRoutes = listOf(
//   get("organization/app/project/list/v1") { call -> ... }, post("...", login = false) { ... })`,
//   the path exactly as the app's service interface writes it (without a leading '/'), and add the
//   list to ROUTES below. A handler reads call.query / call.body / call.user, reads and changes
//   Db (Db.table("projects"), Db.byId(...)), and returns the data (JsonElement, Map, List, String,
//   Number...); on a refused request it throws ApiError(code, msg). Seed new tables in seed.json.
package server

import com.cylemex.android.common.net.clipher.SignHelper
import com.cylemex.worker.BuildConfig
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.concurrent.Executors

object BackendServer {
    private val ROUTES: List<Route> = userRoutes + organizationRoutes + mainRoutes + mineRoutes + dataRoutes + cameraRoutes +
        workRoutes + homeRoutes

    private const val RUNNING = "worker.server.running"
    private val gson = GsonBuilder().serializeNulls().create()
    private var traceSeq = 0

    /** Starts the server once per JVM; returns the base URL the app uses. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        val base = BuildConfig.HTTP_HOST
        if (System.getProperty(RUNNING) != null) return base
        val uri = URI(base)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", if (uri.port == -1) 80 else uri.port), 0)
        val basePath = uri.path.trim('/').let { if (it.isEmpty()) "" else "$it/" }
        server.createContext("/") { exchange ->
            try {
                serve(exchange, basePath)
            } finally {
                exchange.close()
            }
        }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
        server.start()
        System.setProperty(RUNNING, base)
        println("[backend] stand-in serving $base (seed ${Db.seedFile})")
        return base
    }

    private fun serve(exchange: HttpExchange, basePath: String) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.trimStart('/').removePrefix(basePath)
        if (Qiniu.serve(exchange, path)) return
        val rawQuery = exchange.requestURI.rawQuery ?: ""
        val bodyText = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val route = ROUTES.firstOrNull { it.method == method && it.path == path }
        val reply: JsonObject = if (route == null) {
            error(404, "接口不存在: $method /$path")
        } else try {
            synchronized(Db) {
                val data = handle(route, exchange, rawQuery, bodyText)
                if (data is ByteArray) return sendFile(exchange, data)
                envelope(0, "success", data)
            }
        } catch (e: ApiError) {
            error(e.code, e.message ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            error(CODE_SERVER, "服务器内部错误: $e")
        }
        val bytes = gson.toJson(reply).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(if (route == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** A handler's ByteArray is a file download: sent as it is, without the envelope. */
    private fun sendFile(exchange: HttpExchange, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", "application/octet-stream")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun handle(route: Route, exchange: HttpExchange, rawQuery: String, bodyText: String): Any? {
        val pairs = rawQuery.split("&").filter { it.isNotEmpty() }
        val sig = pairs.lastOrNull()?.takeIf { it.startsWith("_sig=") }?.substringAfter("=")
        val signed = if (sig == null) pairs else pairs.dropLast(1)
        if (route.signed) {
            val expected = if (route.method == "POST") SignHelper.genPostSign(bodyText)
            else SignHelper.genGetSign(signed.map { it.split("=") }.filter { it.size == 2 }.associate { it[0] to it[1] })
            if (sig != expected) throw ApiError(CODE_SIGN, "签名校验失败")
        }
        val query = signed.map { it.split("=", limit = 2) }
            .associate { decode(it[0]) to decode(it.getOrElse(1) { "" }) }
        val body = if (bodyText.isBlank()) null else JsonParser.parseString(bodyText)
        val token = exchange.requestHeaders.getFirst("Authorization")
        val call = Call(query, body, token)
        if (route.login) call.user = Db.accountOfToken(token) ?: throw ApiError(CODE_LOGIN_EXPIRED, "登录已失效，请重新登录")
        return route.handle(call)
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun envelope(code: Int, msg: String, data: Any?) = JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
        add("data", gson.toJsonTree(data))
    }

    private fun error(code: Int, msg: String) = envelope(code, msg, null).apply {
        addProperty("traceException", "trace-${++traceSeq}")
    }
}
