/*
 * The SDK's entry points in the booster API replacement (see BoosterServer): the banner carousel
 * (sdk/v1/<appKey>/entrypoints/banner), the in-app pop-up (entrypoints/popup), the external-point
 * ("naverpay") plugin in the config, and that plugin's landing page, which this replacement serves
 * itself: it shows the user's points. Answers are built from the seed data below,
 * the campaigns the server knows and the stored points ledger.
 */
package replacement.booster

import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object EntryRoutes : BoosterServer.RouteSet {
    /** One banner or pop-up: it opens the first campaign of [campaignType], else [destination]. */
    class EntrySeed(
        val campaignType: String?,
        val destination: String?,
        val subTitle: String,
        val firstTitle: String,
        val secondTitle: String,
        val color: String,
    )

    val BANNERS = listOf(
        EntrySeed("attendance", null, "Daily check-in", "Check in every day", "and collect points", "#FFE8A3"),
        EntrySeed("referral", null, "Invite friends", "Share your code", "and both get points", "#D7F0FF"),
        EntrySeed(null, "externalPointExchange", "Point exchange", "Turn your points", "into Naver Pay", "#DDF5E3"),
        EntrySeed(null, "home", "Benefits", "See every benefit", "in one place", "#EDE6FF"),
    )

    val POPUPS = listOf(
        EntrySeed("attendance", null, "", "Check in today", "", "#FFB74D"),
        EntrySeed(null, "externalPointExchange", "", "Exchange points", "", "#66BB6A"),
    )

    const val LANDING_PATH = "naverpay/exchange"

    override fun register(server: BoosterServer) {
        @Suppress("UNCHECKED_CAST")
        val plugins = server.config.getOrPut("plugins") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>
        plugins["naverpay"] = mutableMapOf<String, Any?>(
            "is_enabled" to true,
            "entry_view_message" to "Exchange your points for Naver Pay",
            "exchange_text" to "Exchange",
            "landing_url" to null, // set in started(), once the server has its URL
        )
        server.route("GET", "sdk/v1/{appKey}/entrypoints/banner") { request ->
            if (request.buid == null) return@route server.error(400, "buid header missing")
            server.json(entries(server, BANNERS, request).map { (seed, target) ->
                target + mapOf(
                    "sub_title" to seed.subTitle,
                    "first_title" to seed.firstTitle,
                    "second_title" to seed.secondTitle,
                    "image_url" to imageUrl(request, seed.color),
                    "background_color" to seed.color,
                )
            })
        }
        server.route("GET", "sdk/v1/{appKey}/entrypoints/popup") { request ->
            if (request.buid == null) return@route server.error(400, "buid header missing")
            server.json(entries(server, POPUPS, request).map { (seed, target) -> target + ("image_url" to imageUrl(request, seed.color)) })
        }
        server.route("GET", "entry/images/([0-9A-Fa-f]{6})\\.png") { request ->
            BoosterServer.Response(200, "", "image/png", solidPng(request.groups[0].toInt(16)))
        }
        server.route("GET", LANDING_PATH) { request ->
            val buid = request.query["userID"] ?: return@route server.error(400, "userID missing")
            landingPage(server, buid)
        }
    }

    override fun started(server: BoosterServer) {
        naverPay(server)["landing_url"] = "${server.url}/$LANDING_PATH"
    }

    /** The plugin's config entry; a test or host sets "is_enabled" on it. */
    @Suppress("UNCHECKED_CAST")
    fun naverPay(server: BoosterServer): MutableMap<String, Any?> =
        (server.config["plugins"] as MutableMap<String, Any?>)["naverpay"] as MutableMap<String, Any?>

    /**
     * The seeds that lead somewhere now, each with its target fields: a campaign seed needs a
     * campaign of its type on the server, the exchange needs the plugin enabled.
     */
    private fun entries(server: BoosterServer, seeds: List<EntrySeed>, request: BoosterServer.Request) =
        seeds.mapNotNull { seed ->
            val campaignId = seed.campaignType?.let { type ->
                server.campaigns.values.filter { it.type == type }.minOfOrNull { it.id } ?: return@mapNotNull null
            }
            if (seed.destination == "externalPointExchange" && naverPay(server)["is_enabled"] != true) return@mapNotNull null
            seed to mapOf("campaign_id" to campaignId, "deeplink" to null, "destination" to seed.destination)
        }

    private fun imageUrl(request: BoosterServer.Request, color: String) =
        "http://${request.header("host")}${BoosterServer.BASE_PATH}/entry/images/${color.removePrefix("#")}.png"

    private fun landingPage(server: BoosterServer, buid: String): BoosterServer.Response {
        val html = """
            <!DOCTYPE html>
            <html><head><meta name="viewport" content="width=device-width"><title>Point exchange</title>
            <style>body{font-family:sans-serif;margin:24px} body.dark{background:#121212;color:#EEE}</style></head>
            <body>
            <h1>Point exchange</h1>
            <p id="user">User $buid</p>
            <p id="points">${server.points(buid)} points</p>
            <button onclick="BuzzBooster.close()">Close</button>
            <script>if (window.BuzzBooster && BuzzBooster.isDarkMode()) document.body.className = 'dark';</script>
            </body></html>
        """.trimIndent()
        return BoosterServer.Response(200, html, "text/html")
    }

    /** A 48x48 PNG of one colour, the art of a banner or pop-up. */
    private fun solidPng(rgb: Int, size: Int = 48): ByteArray {
        val row = ByteArray(1 + size * 3).also { r ->
            for (x in 0 until size) { r[1 + x * 3] = (rgb shr 16).toByte(); r[2 + x * 3] = (rgb shr 8).toByte(); r[3 + x * 3] = rgb.toByte() }
        }
        val raw = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { d -> repeat(size) { d.write(row) } } }.toByteArray()
        val png = ByteArrayOutputStream()
        png.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            val typed = type.toByteArray() + data
            png.write(int(data.size)); png.write(typed)
            png.write(int(CRC32().also { it.update(typed) }.value.toInt()))
        }
        chunk("IHDR", int(size) + int(size) + byteArrayOf(8, 2, 0, 0, 0))
        chunk("IDAT", raw)
        chunk("IEND", ByteArray(0))
        return png.toByteArray()
    }

    private fun int(v: Int) = byteArrayOf((v shr 24).toByte(), (v shr 16).toByte(), (v shr 8).toByte(), v.toByte())
}
