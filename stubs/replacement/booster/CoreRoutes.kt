/*
 * The booster API replacement's core routes: the SDK config, the event and user event
 * uploads, the FCM token, and the crash-report store that SentryLight posts to. Each answer comes
 * from the seed config below and from what the server has stored; each upload is stored.
 */
package replacement.booster

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The crash-report store accepts the key only from the X-Sentry-Auth header and answers 401 when
 * the header lacks it. Sentry's own store endpoint also accepts the key as a sentry_key query
 * parameter.
 */
object CoreRoutes : BoosterServer.RouteSet {
    /** The DSN that points SentryLight at this server's crash-report store (see [dsn]). */
    const val SENTRY_KEY = "replacement-public-key"
    const val SENTRY_PROJECT = "1"

    fun dsn(server: BoosterServer): String =
        server.url.replaceFirst("://", "://$SENTRY_KEY@") + "/sentry/$SENTRY_PROJECT"

    /** The SDK events received on .../event, oldest first (each a JSON object with its Buzz-UUID). */
    @Suppress("UNCHECKED_CAST")
    fun events(server: BoosterServer): MutableList<JsonObject> =
        server.shared.getOrPut("events") { CopyOnWriteArrayList<JsonObject>() } as MutableList<JsonObject>

    /** The user (BI) events received on .../events, oldest first. */
    @Suppress("UNCHECKED_CAST")
    fun userEvents(server: BoosterServer): MutableList<JsonObject> =
        server.shared.getOrPut("userEvents") { CopyOnWriteArrayList<JsonObject>() } as MutableList<JsonObject>

    /** The crash reports stored through the store endpoint, oldest first. */
    @Suppress("UNCHECKED_CAST")
    fun crashReports(server: BoosterServer): MutableList<JsonObject> =
        server.shared.getOrPut("crashReports") { CopyOnWriteArrayList<JsonObject>() } as MutableList<JsonObject>

    override fun register(server: BoosterServer) {
        server.config.putAll(
            mapOf(
                "sdk_enable" to true,
                "color" to mapOf("main" to "#875DF8", "sub1" to "#633BCC", "sub2" to "#F1ECFF"),
                "auto_swipe_interval" to 3000,
                "plugins" to ConcurrentHashMap<String, Any?>(
                    mapOf(
                        "pointsystem" to true,
                        "naverpay" to ConcurrentHashMap<String, Any?>(
                            mapOf("is_enabled" to false, "entry_view_message" to "", "exchange_text" to "", "landing_url" to ""),
                        ),
                        "gifticon" to true,
                        "coupon" to false,
                        "ticket" to false,
                    ),
                ),
                "entries" to listOf(
                    mapOf("id" to "example-deeplink", "destination_type" to "deeplink", "destination" to "https://example.com/booster/page"),
                ),
            ),
        )

        server.route("GET", "sdk/{appKey}/config") { server.json(server.config) }

        server.route("POST", "sdk/{appKey}/event") { request ->
            val uuid = request.header("Buzz-UUID")
            val event = request.json().takeIf { it.isJsonObject }?.asJsonObject
            when {
                uuid.isNullOrEmpty() -> server.error(400, "Buzz-UUID is required")
                event == null || !event.has("event_name") || !event.has("event_id") -> server.error(400, "an event needs event_name and event_id")
                else -> {
                    event.addProperty("buzz_uuid", uuid)
                    events(server).add(event)
                    server.json(mapOf("event_id" to event["event_id"].asString))
                }
            }
        }

        server.route("POST", "sdk/{appKey}/events") { request ->
            val uuid = request.header("Buzz-UUID")
            val batch = request.json().takeIf { it.isJsonArray }?.asJsonArray
            when {
                uuid.isNullOrEmpty() -> server.error(400, "Buzz-UUID is required")
                batch == null || batch.any { !it.isJsonObject || !it.asJsonObject.has("event_name") } ->
                    server.error(400, "a JSON array of events is required")
                else -> {
                    batch.forEach { userEvents(server).add(it.asJsonObject.apply { addProperty("buzz_uuid", uuid) }) }
                    server.json(mapOf("count" to batch.size()))
                }
            }
        }

        server.route("POST", "sdk/{appKey}/token") { request ->
            val buid = request.buid
            val token = request.json().takeIf { it.isJsonObject }?.asJsonObject?.get("token")?.asString
            if (buid.isNullOrEmpty() || token.isNullOrEmpty()) {
                server.error(400, "buid and token are required")
            } else {
                server.user(buid)["fcmToken"] = token
                server.json(mapOf("token" to token))
            }
        }

        server.route("POST", "sentry/api/$SENTRY_PROJECT/store/") { request ->
            val report = request.json().takeIf { it.isJsonObject }?.asJsonObject
            when {
                request.header("X-Sentry-Auth")?.contains("sentry_key=$SENTRY_KEY") != true -> server.error(401, "unknown sentry_key")
                report == null || !report.has("event_id") -> server.error(400, "an event needs event_id")
                else -> {
                    crashReports(server).add(report)
                    server.json(mapOf("id" to report["event_id"].asString))
                }
            }
        }
    }
}
