/*
 * A small working replacement for the booster API (the server behind BuzzBoosterApi), which can't
 * be had here. It listens on loopback, answers the SDK's routes from its own seed data and from
 * what it has stored per user, and keeps every request it received so that a host or a test can
 * see what the SDK sent. Each feature adds its routes in its own file (see `routeSets`).
 */
package replacement.booster

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class BoosterServer(val appKey: String = DEFAULT_APP_KEY) {

    class Request(
        val method: String,
        /** The path below the base URL, without the leading slash: "sdk/<appKey>/config". */
        val path: String,
        val query: Map<String, String>,
        /** Header names in lower case. */
        val headers: Map<String, String>,
        val body: String,
        /** The groups the route's pattern captured. */
        val groups: List<String> = emptyList(),
    ) {
        val buid: String? get() = headers["buid"]
        fun header(name: String): String? = headers[name.lowercase()]
        fun json(): JsonElement = JsonParser.parseString(body.ifEmpty { "null" })
    }

    class Response(val status: Int, val body: String, val contentType: String = "application/json", val bytes: ByteArray = body.toByteArray(Charsets.UTF_8))

    fun interface Handler {
        fun handle(request: Request): Response
    }

    class Route(val method: String, val pattern: Regex, val handler: Handler)

    /** A set of routes that one feature adds. */
    fun interface RouteSet {
        fun register(server: BoosterServer)

        /** Called once the server listens and [url] is known. */
        fun started(server: BoosterServer) {}
    }

    private val routes = CopyOnWriteArrayList<Route>()
    private var http: HttpServer? = null

    /** Every request received, oldest first. */
    val received: MutableList<Request> = CopyOnWriteArrayList()

    /** Per-user stored state: user id (buid) -> key -> value. Route sets keep what they need here. */
    val users: MutableMap<String, MutableMap<String, Any>> = ConcurrentHashMap()

    /** Server-wide state that route sets share (e.g. the config that a test changes). */
    val shared: MutableMap<String, Any> = ConcurrentHashMap()

    /**
     * The fields of the config answer (sdk/<appKey>/config). CoreRoutes seeds them; other route
     * sets add theirs (a plugin, a page).
     */
    val config: MutableMap<String, Any?> = ConcurrentHashMap()

    /**
     * The campaigns this server knows, by campaign id. A route set registers each of its seed
     * campaigns here; the campaign routes answer campaigns/{id} and campaign-type/{type} from it.
     */
    val campaigns: MutableMap<String, CampaignSeed> = ConcurrentHashMap()

    /** A seed campaign: [page] builds its page answer for one user (buid) from the stored state. */
    class CampaignSeed(val id: String, val type: String, val page: (buid: String) -> Any?)

    /** The status that every route answers with while set (for a test of the SDK's error paths). */
    @Volatile
    var forcedStatus: Int? = null

    val gson = Gson()

    /** The base URL, e.g. http://127.0.0.1:40123/booster; the routes are below it. */
    lateinit var url: String
        private set

    init {
        routeSets.forEach { it.register(this) }
    }

    fun route(method: String, pattern: String, handler: Handler) {
        routes.add(Route(method, Regex(pattern.replace("{appKey}", Regex.escape(appKey))), handler))
    }

    fun user(buid: String): MutableMap<String, Any> = users.getOrPut(buid) { ConcurrentHashMap() }

    /** A user's point balance: what campaign actions awarded, less what was spent. */
    fun points(buid: String): Int = ledger(buid).sumOf { it.amount }

    /** Adds points (negative: spends them) to a user's ledger, newest last. */
    fun award(buid: String, amount: Int, title: String) {
        ledger(buid).add(LedgerEntry(amount, title, System.currentTimeMillis()))
    }

    @Suppress("UNCHECKED_CAST")
    fun ledger(buid: String): MutableList<LedgerEntry> =
        user(buid).getOrPut("ledger") { CopyOnWriteArrayList<LedgerEntry>() } as MutableList<LedgerEntry>

    class LedgerEntry(val amount: Int, val title: String, val time: Long)

    fun json(value: Any?, status: Int = 200) = Response(status, gson.toJson(value))

    fun error(status: Int, detail: String) = json(mapOf("detail" to detail), status)

    fun start(): BoosterServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> serve(exchange) }
        server.start()
        http = server
        url = "http://127.0.0.1:${server.address.port}$BASE_PATH"
        routeSets.forEach { it.started(this) }
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The requests received on a path that matches [pattern], oldest first. */
    fun receivedOn(pattern: String): List<Request> {
        val regex = Regex(pattern.replace("{appKey}", Regex.escape(appKey)))
        return received.filter { regex.matches(it.path) }
    }

    private fun serve(exchange: HttpExchange) {
        val response = try {
            val rawPath = exchange.requestURI.rawPath.removePrefix(BASE_PATH).removePrefix("/")
            val path = URLDecoder.decode(rawPath, "UTF-8")
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
                .associate { part ->
                    val key = part.substringBefore('=')
                    URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(part.substringAfter('=', ""), "UTF-8")
                }
            val headers = exchange.requestHeaders.entries.associate { (name, values) -> name.lowercase() to values.first() }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val method = exchange.requestMethod
            received.add(Request(method, path, query, headers, body))
            val match = routes.firstNotNullOfOrNull { route ->
                if (route.method == method) route.pattern.matchEntire(path)?.let { route to it } else null
            }
            val forced = forcedStatus
            when {
                forced != null -> error(forced, "forced status $forced")
                match == null -> error(404, "no route for $method $path")
                else -> match.first.handler.handle(Request(method, path, query, headers, body, match.second.groupValues.drop(1)))
            }
        } catch (e: Exception) {
            error(500, e.toString())
        }
        val bytes = response.bytes
        exchange.responseHeaders.add("Content-Type", response.contentType + "; charset=utf-8")
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    companion object {
        const val DEFAULT_APP_KEY = "example-app-key"
        const val BASE_PATH = "/booster"

        /** The route sets of every feature; each feature's file adds its object here. */
        val routeSets: List<RouteSet> = listOf(CoreRoutes, AttendanceReferralRoutes, EntryRoutes, HomeRoutes, CampaignRoutes)
    }
}
