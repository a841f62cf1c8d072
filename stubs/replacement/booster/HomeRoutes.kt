/*
 * The SDK home in the booster API replacement (see BoosterServer): the entry-point list
 * (sdk/v1/<appKey>/entrypoints/list), the user's points and their history (pointsystem/my-point,
 * pointsystem/point-redemption-history?page=N), the reward counts (my-rewards) and the gifticons
 * (gifticons, gifticons/download). Points are the server's ledger: what campaign actions awarded,
 * less what was spent; publishing a gifticon spends its price from that ledger.
 */
package replacement.booster

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

object HomeRoutes : BoosterServer.RouteSet {
    const val POINT_UNIT = "P"

    /** History entries per page; pages count from 0. */
    const val PAGE_SIZE = 20

    /** One row of the home list: it opens the first campaign of [campaignType], else [destination]. */
    class ListSeed(val label: String, val name: String, val color: String, val campaignType: String?, val destination: String?)

    val LIST_ENTRIES = listOf(
        ListSeed("Daily", "Check in every day", "#FFB74D", "attendance", null),
        ListSeed("Friends", "Invite a friend", "#4FC3F7", "referral", null),
        ListSeed("History", "My point history", "#F5B000", null, "pointRedemptionHistory"),
        ListSeed("Shop", "Exchange points for gifticons", "#E91E63", null, "gifticon"),
    )

    class GifticonSeed(val id: String, val name: String, val brandName: String, val price: Int, val validDays: Int, val color: String)

    val GIFTICONS = listOf(
        GifticonSeed("americano", "Iced Americano", "Cafe", 300, 30, "#6D4C41"),
        GifticonSeed("donut", "Glazed donut", "Bakery", 200, 30, "#FF8A65"),
        GifticonSeed("movie", "Movie ticket", "Cinema", 1000, 60, "#5C6BC0"),
    )

    override fun register(server: BoosterServer) {
        @Suppress("UNCHECKED_CAST")
        val plugins = server.config.getOrPut("plugins") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>
        plugins["pointsystem"] = true
        plugins["gifticon"] = true

        server.route("GET", "sdk/v1/{appKey}/entrypoints/list") { request ->
            if (request.buid == null) return@route server.error(400, "buid header missing")
            server.json(LIST_ENTRIES.mapNotNull { seed ->
                val campaignId = seed.campaignType?.let { type ->
                    server.campaigns.values.filter { it.type == type }.minOfOrNull { it.id } ?: return@mapNotNull null
                }
                mapOf(
                    "label" to seed.label,
                    "name" to seed.name,
                    "icon" to imageUrl(server, seed.color),
                    "campaign_id" to campaignId,
                    "deeplink" to null,
                    "destination" to seed.destination,
                )
            })
        }
        server.route("GET", "sdk/{appKey}/pointsystem/my-point") { request ->
            val buid = request.buid ?: return@route server.error(400, "buid header missing")
            server.json(mapOf(
                "amount" to server.points(buid),
                "point_unit" to POINT_UNIT,
                "description" to "Available points",
                "icon_url" to imageUrl(server, "#F5B000"),
            ))
        }
        server.route("GET", "sdk/{appKey}/pointsystem/point-redemption-history") { request ->
            val buid = request.buid ?: return@route server.error(400, "buid header missing")
            val page = request.query["page"]?.toIntOrNull() ?: return@route server.error(400, "page missing")
            // Newest first; an entry's id is its place in the ledger, so it stays the same as the ledger grows.
            val entries = server.ledger(buid).withIndex().reversed()
            server.json(entries.drop(page * PAGE_SIZE).take(PAGE_SIZE).map { (index, entry) ->
                mapOf(
                    "id" to index,
                    "point_amount" to entry.amount,
                    "date" to dateFormat().format(Date(entry.time)),
                    "title" to entry.title,
                    "description" to if (entry.amount >= 0) "Earned" else "Used",
                )
            })
        }
        server.route("GET", "sdk/{appKey}/my-rewards") { request ->
            val buid = request.buid ?: return@route server.error(400, "buid header missing")
            val user = server.user(buid)
            server.json(mapOf(
                "point" to server.points(buid),
                "ticket" to (user["tickets"] as? Int ?: 0),
                "gifticon" to published(server, buid).size,
                "coupon" to (user["coupons"] as? Int ?: 0),
            ))
        }
        server.route("GET", "sdk/{appKey}/gifticons") { request ->
            val buid = request.buid ?: return@route server.error(400, "buid header missing")
            server.json(gifticons(server, buid))
        }
        server.route("POST", "sdk/{appKey}/gifticons/download") { request ->
            val buid = request.buid ?: return@route server.error(400, "buid header missing")
            val id = request.json().takeIf { it.isJsonObject }?.asJsonObject?.get("gifticon_id")?.asString
            val seed = GIFTICONS.firstOrNull { it.id == id } ?: return@route server.error(404, "no gifticon $id")
            val published = published(server, buid)
            synchronized(published) {
                when {
                    seed.id in published -> return@route server.error(409, "gifticon ${seed.id} already published")
                    server.points(buid) < seed.price -> return@route server.error(400, "not enough points for ${seed.id}")
                }
                server.award(buid, -seed.price, "Gifticon: ${seed.name}")
                published[seed.id] = System.currentTimeMillis() + seed.validDays * DAY_MILLIS
            }
            server.json(gifticons(server, buid))
        }
    }

    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    /** The gifticons a user published: gifticon id -> the time it stops being valid. */
    @Suppress("UNCHECKED_CAST")
    private fun published(server: BoosterServer, buid: String): MutableMap<String, Long> =
        server.user(buid).getOrPut("gifticons") { ConcurrentHashMap<String, Long>() } as MutableMap<String, Long>

    private fun gifticons(server: BoosterServer, buid: String): List<Map<String, Any?>> {
        val published = published(server, buid)
        return GIFTICONS.map { seed ->
            mapOf(
                "id" to seed.id,
                "name" to seed.name,
                "brand_name" to seed.brandName,
                "image_url" to imageUrl(server, seed.color),
                "price" to seed.price,
                "published" to (seed.id in published),
                "limit_date" to published[seed.id]?.let { dateFormat().format(Date(it)) },
            )
        }
    }

    /** The format that the SDK reads dates in (toDateWithoutTimezone: UTC, no zone field). */
    private fun dateFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** A solid-colour icon, served by EntryRoutes' image route. */
    private fun imageUrl(server: BoosterServer, color: String) = "${server.url}/entry/images/${color.removePrefix("#")}.png"
}
