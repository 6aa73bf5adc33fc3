package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections
import java.util.concurrent.Executors

/**
 * The replacement of the app's API servers: one in-process HTTP server on a free loopback port.
 *
 * How the app reaches it: the setting `api.base.url` (a JVM system property, see
 * `com.lorderel.newapi.core.ApiBase`) is set to [baseUrl] by [start]. Where the app picks a base URL it calls
 * `ApiBase.url(original)`, which turns `https://HOST/path/` into `http://127.0.0.1:PORT/HOST/path/`. So every
 * request arrives here with the original host as its first path segment; routes are keyed by that host.
 * Websockets (`wss://HOST/path`) go to `ws://127.0.0.1:PORT+1/HOST/path`, served by [WsServer].
 *
 * ## Adding routes (one file per API family, e.g. `stubserver/LegacyRoutes.kt`)
 * ```
 * object MyRoutes : RouteFamily {
 *     override fun register(r: Routes, s: Store) {
 *         r.post(Hosts.I18N, "/api/Job/GetSomething") { req -> Reply.json(s.obj("options").get("x")) }
 *         r.get(Hosts.V5, "/mobile/job/{id}") { req -> Reply.json(s.find("jobs", "jobNo", req.path("id"))) }
 *     }
 * }
 * ```
 * then add `MyRoutes` to the list in `Families.kt` (one line). Patterns: `{name}` matches one segment (read with
 * `req.path("name")`), a last segment `**` matches the rest (`req.path("**")`); matching ignores case. [Hosts]
 * lists each family's hosts (production and test). Answer from [Store]: its collections start as the JSON files
 * in `stubs/data/` (`s.data("jobs")` is `stubs/data/jobs.json`) and keep what the app sends
 * (`s.list("resumes").add(...)`); [Jobs.search] is the one job search. Websockets: `r.ws(hosts, pattern) { session,
 * text -> session.send(...) }`. A path the app writes with a leading "/" arrives without its host
 * (`req.host == ""`): register it on [Hosts.ANY]. A request with no route gets a 404 and is recorded in [misses]
 * (and printed), so a test shows what is missing; a route that serves a table of actions (V5's) answers an action it
 * doesn't hold with [Reply.miss], which is recorded the same way. What an account makes is kept per account ([Accounts]).
 */
class StubServer private constructor(val store: Store) {
    val routes = Routes()

    /** Requests that matched no route: "METHOD /host/path". */
    val misses: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    /** Every request served: "METHOD /host/path", in order. */
    val served: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    private fun handle(ex: HttpExchange) {
        val req = Request.from(ex)
        val line = "${req.method} /${req.host}${req.path}"
        served += line
        val reply = try {
            val m = routes.find(req.method, req.host, req.path)
            if (m == null) {
                misses += line
                System.err.println("stubserver: no route for $line")
                Reply.status(404, "{\"message\":\"stubserver: no route for $line\"}")
            } else {
                req.pathParams = m.second
                m.first.handler(req).also { r ->
                    // A route that serves a family of actions answers one it doesn't know with Reply.miss.
                    r.headers[Reply.MISS]?.let { misses += "$line $it"; System.err.println("stubserver: no route for $line $it") }
                }
            }
        } catch (e: Exception) {
            System.err.println("stubserver: $line failed: $e")
            e.printStackTrace()
            Reply.status(500, "{\"message\":\"stubserver: ${e.toString().replace("\"", "'")}\"}")
        }
        // The app's suspend Retrofit methods that return kotlin.Result (MasaApiService, VoipApiService) take a reply
        // that comes back before the call has suspended as a Result in a Result (ClassCastException): a network's
        // latency never lets that happen, and these hosts keep one here.
        if (req.host in Hosts.MASA || req.host in Hosts.VOIP) Thread.sleep(20)
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.responseHeaders.set("Content-Type", reply.contentType)
        val bytes = reply.body
        ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        ex.close()
    }

    /**
     * Ends this server's answers: the ports stay bound for the next [start], and answer nothing until then; open
     * websockets are closed, as a server going away closes them.
     */
    fun stop() {
        synchronized(Companion) { if (current === this) current = null }
        ws?.connections?.forEach { it.close() }
        if (System.getProperty(PROPERTY) == baseUrl) System.clearProperty(PROPERTY)
    }

    companion object {
        /** The setting the app reads (`ApiBase.PROPERTY`). */
        const val PROPERTY = "api.base.url"

        /** The server whose store and routes answer now (the last started and not stopped). */
        @Volatile private var current: StubServer? = null
        private var ws: WsServer? = null

        /**
         * One HTTP port (and the websockets' on the next port) for the whole process, bound at the first [start]: the
         * app keeps OkHttp clients and base URLs process-wide, so every server answers at the address they keep.
         */
        private val http: HttpServer by lazy {
            repeat(20) {
                val h = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
                val w = WsServer(h.address.port + 1) { current?.routes ?: Routes() }
                if (w.tryStart()) {
                    ws = w
                    h.createContext("/") { ex ->
                        current?.handle(ex) ?: ex.apply { sendResponseHeaders(503, -1); close() }
                    }
                    h.executor = Executors.newCachedThreadPool { Thread(it, "stubserver").apply { isDaemon = true } }
                    h.start()
                    return@lazy h
                }
                h.stop(0)
            }
            error("stubserver: no free pair of loopback ports")
        }

        /**
         * Starts a server with a fresh store of the data in [dataDir] and every [FAMILIES]' routes, answering from
         * now on at the process's loopback port (taken free at the first start), and sets `api.base.url` to it
         * unless [setProperty] is false.
         */
        @JvmStatic
        @JvmOverloads
        fun start(dataDir: String = Store.defaultDataDir(), setProperty: Boolean = true): StubServer {
            val s = StubServer(Store(dataDir))
            FAMILIES.forEach { it.register(s.routes, s.store) }
            synchronized(Companion) { http; current = s }
            if (setProperty) System.setProperty(PROPERTY, s.baseUrl)
            return s
        }

        /** Runs the server alone until killed: `java ... stubserver.StubServer [dataDir]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val s = start(args.firstOrNull() ?: Store.defaultDataDir())
            println("stubserver: ${s.baseUrl}")
            Thread.currentThread().join()
        }
    }
}

/** One API family's routes; list the object in `Families.kt`. */
interface RouteFamily {
    fun register(r: Routes, s: Store)
}

/** The hosts the app names, production first, grouped by API family. */
object Hosts {
    /** ApiService (RetrofitFactory.createApiRetrofit), "V6". */
    val V6 = listOf("webapi.careers.example", "webapitest.careers.example")
    /** V5ApiService, base path /mobile/. The test IP is never used: ApiBase maps it here. */
    val V5 = listOf("api.careers.example", "192.168.1.234")
    /** I18nApiService (and the I18n test retrofit). */
    val I18N = listOf("api.careersapp.example", "uat-api.careersapp.example")
    val I18N_UPLOAD = listOf("upload.careersapp.example", "uat-upload.careersapp.example")
    val DATA_SCIENCE = listOf("datascience-alb.careers.example", "datasciencealb.careers.example")
    /** The data-science AI assistant, base path /chatbot/{dev|prod}/. */
    val AI_ASSISTANT = listOf("ai.careers.example")
    /** com.android.data MasaApiService. */
    val MASA = listOf("api.jobs-service.example", "uat-api.jobs-service.example", "api.service.example", "uat-api.service.example")
    /** VoipApiService (MumbleModule). */
    val VOIP = listOf("voip.careersapp.example", "uat-voip.careersapp.example")
    val IPIFY = listOf("api.ipify.org")
    /** sendGetJson's parameter files (ApiRepositorySendGetJsonRequest). */
    val PARAM = listOf("api.example")
    /** Websockets: the AI assistant, its voice, and the IM hub (SignalR). */
    val AI_SOCKET = listOf("ws.assistant.example")
    val AI_VOICE = listOf("speech.example")
    val IM_HUB = listOf("api.chat-service.example")
    /** BaseUrlType.AMAZON. */
    val ASSISTANT_API = listOf("assistant-api.example")
    /** "Any host", for a path that only one family uses. */
    val ANY = listOf("*")
}

class Route(val method: String, val hosts: List<String>, val pattern: String, val handler: (Request) -> Reply) {
    private val segs = pattern.trim('/').split('/').filter { it.isNotEmpty() }

    fun match(method: String, host: String, path: String): Map<String, String>? {
        if (!this.method.equals(method, true) && this.method != "*") return null
        if (hosts.none { it == "*" || it.equals(host, true) }) return null
        val p = path.trim('/').split('/').filter { it.isNotEmpty() }
        val out = HashMap<String, String>()
        for ((i, s) in segs.withIndex()) {
            if (s == "**") { out["**"] = p.drop(i).joinToString("/"); return out }
            val v = p.getOrNull(i) ?: return null
            if (s.startsWith("{") && s.endsWith("}")) out[s.substring(1, s.length - 1)] = v
            else if (!s.equals(v, true)) return null
        }
        return if (p.size == segs.size) out else null
    }
}

/** The route registry: method + host(s) + path pattern → handler. Later registrations win. */
class Routes {
    private val list = Collections.synchronizedList(mutableListOf<Route>())
    private val wsList = Collections.synchronizedList(mutableListOf<WsRoute>())

    fun add(method: String, hosts: List<String>, pattern: String, handler: (Request) -> Reply) {
        list.add(0, Route(method, hosts, pattern, handler))
    }
    fun get(hosts: List<String>, pattern: String, handler: (Request) -> Reply) = add("GET", hosts, pattern, handler)
    fun post(hosts: List<String>, pattern: String, handler: (Request) -> Reply) = add("POST", hosts, pattern, handler)
    fun put(hosts: List<String>, pattern: String, handler: (Request) -> Reply) = add("PUT", hosts, pattern, handler)
    fun delete(hosts: List<String>, pattern: String, handler: (Request) -> Reply) = add("DELETE", hosts, pattern, handler)
    /** Any method. */
    fun any(hosts: List<String>, pattern: String, handler: (Request) -> Reply) = add("*", hosts, pattern, handler)

    /** A websocket endpoint: [handler] is called for each text message, [onOpen] when a client connects. */
    fun ws(hosts: List<String>, pattern: String, onOpen: (WsSession) -> Unit = {}, handler: (WsSession, String) -> Unit) {
        wsList.add(0, WsRoute(Route("GET", hosts, pattern) { Reply.status(400, "") }, onOpen, handler))
    }

    fun find(method: String, host: String, path: String): Pair<Route, Map<String, String>>? =
        synchronized(list) { list.firstNotNullOfOrNull { r -> r.match(method, host, path)?.let { r to it } } }

    fun findWs(host: String, path: String): Pair<WsRoute, Map<String, String>>? =
        synchronized(wsList) { wsList.firstNotNullOfOrNull { r -> r.route.match("GET", host, path)?.let { r to it } } }
}

/** A request as the handler sees it: [host] is the app's original host, [path] the path after it. */
class Request(
    val method: String,
    val host: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val bodyBytes: ByteArray,
) {
    var pathParams: Map<String, String> = emptyMap()
        internal set

    val body: String get() = String(bodyBytes, Charsets.UTF_8)

    /** A `{name}` segment of the route's pattern. */
    fun path(name: String): String = pathParams[name] ?: ""

    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value

    /** The body as JSON (an empty object when there is none or it is not JSON). */
    fun json(): JsonObject = try {
        JsonParser.parseString(body).let { if (it.isJsonObject) it.asJsonObject else JsonObject().apply { add("body", it) } }
    } catch (e: Exception) { JsonObject() }

    /** The query and the form body (`a=1&b=2`) together, as strings. */
    fun params(): Map<String, String> = query + (if (header("Content-Type")?.contains("form") == true) parseQuery(body) else emptyMap())

    /** A parameter from the query, the form body or the JSON body (top level), in that order. */
    fun param(name: String): String? = params()[name] ?: json().get(name)?.takeUnless { it.isJsonNull }?.let {
        if (it.isJsonPrimitive) it.asString else it.toString()
    }

    companion object {
        fun from(ex: HttpExchange): Request {
            val raw = ex.requestURI.rawPath
            // A path the app wrote with a leading "/" (e.g. "/apiEx/…") loses the host segment: host is then "".
            val parts = raw.trimStart('/').split('/', limit = 2).let { if ('.' in it[0]) it else listOf("", raw.trimStart('/')) }
            val headers = ex.requestHeaders.mapValues { it.value.joinToString(",") } +
                ("Remote-Address" to ex.remoteAddress.address.hostAddress)
            return Request(
                ex.requestMethod.uppercase(), decode(parts[0]), "/" + decode(parts.getOrElse(1) { "" }),
                parseQuery(ex.requestURI.rawQuery ?: ""), headers, ex.requestBody.readBytes(),
            )
        }

        fun parseQuery(q: String): Map<String, String> = q.split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            if (i < 0) decode(it) to "" else decode(it.substring(0, i)) to decode(it.substring(i + 1))
        }

        private fun decode(s: String) = try { URLDecoder.decode(s, "UTF-8") } catch (e: Exception) { s }
    }
}

/** A handler's answer. */
class Reply(val status: Int, val body: ByteArray, val contentType: String, val headers: Map<String, String> = emptyMap()) {
    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()

        /** [value] as JSON: a JsonElement as is, a String as raw JSON text, anything else through Gson. */
        fun json(value: Any?, status: Int = 200): Reply {
            val text = when (value) {
                null -> JsonNull.INSTANCE.toString()
                is JsonElement -> value.toString()
                is String -> value
                else -> gson.toJson(value)
            }
            return Reply(status, text.toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")
        }

        fun text(value: String, status: Int = 200) =
            Reply(status, value.toByteArray(Charsets.UTF_8), "text/plain; charset=utf-8")

        fun status(status: Int, body: String) =
            Reply(status, body.toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")

        /** The header that marks a [miss]. */
        const val MISS = "X-Stubserver-Miss"

        /** A 404 for [what] (e.g. "action NAME") that the server lists in its misses, as a path with no route. */
        fun miss(what: String) = Reply(404, "{\"message\":\"stubserver: no route for $what\"}".toByteArray(Charsets.UTF_8),
            "application/json; charset=utf-8", mapOf(MISS to what))
    }
}
