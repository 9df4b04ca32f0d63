package ej.easyjoy.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the company server (CompanyServer.URL) on loopback: the endpoints the app calls,
 * over an in-memory Store. Each route file (AccountRoutes, ...) registers its handlers.
 * Start with MirrorServer.startLocal() (tests, start command): it takes a free port and sets the
 * settings NetManager reads (easymirror.server.url, easymirror.qq.url, easymirror.recommend.url).
 */
class MirrorServer {
    val store = Store()
    private val http: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes = HashMap<String, (Request) -> Any?>()
    val appUpdate = AppUpdateRoutes(this)

    val url: String get() = "http://127.0.0.1:${http.address.port}/"
    val pay = PayRoutes(this)

    init {
        AccountRoutes(this).register()
        appUpdate.register()
        ProfileRoutes(this).register()
        pay.register()
        http.createContext("/") { exchange -> serve(exchange) }
    }

    /** Registers a handler for a path (no leading slash), e.g. "apiLogin/login". */
    fun route(path: String, handler: (Request) -> Any?) {
        routes[path] = handler
    }

    fun start(): MirrorServer {
        http.start()
        return this
    }

    fun stop() {
        http.stop(0)
    }

    private fun serve(exchange: HttpExchange) {
        val handler = routes[exchange.requestURI.path.trimStart('/')]
        val (status, body) = try {
            if (handler == null) 404 to "{}" else 200 to handler(Request(exchange))
        } catch (e: Exception) {
            500 to Reply(false, 500, e.toString())
        }
        // a ByteArray is a stored file (e.g. an uploaded head image), sent as it is
        val bytes = if (body is ByteArray) body else gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (body is ByteArray) "application/octet-stream" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** One call: headers, query and JSON or form body. */
    class Request(val exchange: HttpExchange) {
        val query: Map<String, String> = fields(exchange.requestURI.rawQuery ?: "")
        val bodyBytes: ByteArray by lazy { exchange.requestBody.readBytes() }

        /** The fields of a form-encoded body. */
        val form: Map<String, String> by lazy { fields(String(bodyBytes)) }

        private fun fields(encoded: String): Map<String, String> = encoded.split("&")
            .filter { it.contains("=") }
            .associate {
                val (k, v) = it.split("=", limit = 2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }

        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

        fun <T> body(type: Class<T>): T = gson.fromJson(InputStreamReader(bodyBytes.inputStream()), type)

        /** The JSON body's fields by name. */
        val json: JsonObject by lazy { body(JsonObject::class.java) ?: JsonObject() }

        fun string(name: String): String? = json.get(name)?.takeIf { !it.isJsonNull }?.asString

        fun int(name: String): Int = json.get(name)?.takeIf { !it.isJsonNull }?.asInt ?: 0

        /** The signed-in account of the token header, or null. */
        fun account(store: Store): Store.Account? = store.accountOf(header("token"))

        /** The device that called, from the globalParams header (GlobalInfoManager's JSON). */
        val deviceId: String
            get() {
                val params = header("globalParams") ?: return ""
                return try {
                    gson.fromJson(params, JsonObject::class.java).get("deviceId")?.asString ?: params
                } catch (e: Exception) {
                    params
                }
            }
    }

    /** The reply envelope of every endpoint. */
    data class Reply(
        val success: Boolean,
        val code: Int,
        val message: String?,
        val result: Any? = null,
        val deviceIdentify: String? = null
    )

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()
        const val OK = 200

        fun ok(result: Any?, message: String? = "成功") = Reply(true, OK, message, result)
        fun fail(message: String, code: Int = 500, result: Any? = null) = Reply(false, code, message, result)

        @Volatile
        private var local: MirrorServer? = null

        /** One server per JVM on a free loopback port, with the settings pointed at it. */
        @JvmStatic
        @Synchronized
        fun startLocal(): MirrorServer {
            local?.let { return it }
            val server = MirrorServer().start()
            System.setProperty("easymirror.server.url", server.url)
            System.setProperty("easymirror.qq.url", server.url)
            System.setProperty("easymirror.recommend.url", server.url)
            local = server
            return server
        }
    }
}
