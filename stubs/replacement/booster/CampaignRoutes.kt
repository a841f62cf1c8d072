/*
 * The campaign routes of the booster API replacement (see BoosterServer): campaigns/{id} and
 * campaign-type/{type}, answered from server.campaigns (the seeds below and those other route sets
 * register), and the action URLs that these seed pages hand out. An action changes the user's
 * stored state (a stamp, a participation, a spin, points through server.award) and is answered
 * with the page as it now stands. Page JSON follows CampaignPageResponseDto.
 */
package replacement.booster

object CampaignRoutes : BoosterServer.RouteSet {
    const val STAMP_ID = "stamp-1"
    const val RESULT_ID = "result-1"
    const val OPT_IN_ID = "opt-in-1"
    const val ROULETTE_ID = "roulette-1"
    const val SCRATCH_ID = "scratch-1"
    const val WEB_ID = "web-1"
    const val DEPRECATED_ID = "legacy-1"
    const val UNKNOWN_ID = "future-1"

    /** The config page (BuzzBooster.showPage) that opens the stamp campaign. */
    const val STAMP_PAGE_ID = "stamp-page"

    const val STAMP_POINTS = 10
    const val CHECK_IN_POINTS = 5
    const val SCRATCH_POINTS = 100
    val MISSIONS = listOf("Visit", "Share", "Invite", "Buy", "Review", "Return")
    val ROULETTE_POINTS = listOf(10, 50, 100, 10, 30, 500)

    override fun register(server: BoosterServer) {
        seed(server, STAMP_ID, "stamp") { stampPage(server, it) }
        seed(server, RESULT_ID, "result") { resultPage(server) }
        seed(server, OPT_IN_ID, "opt-in-marketing") { optInPage(server) }
        seed(server, ROULETTE_ID, "roulette") { roulettePage(server, it) }
        seed(server, SCRATCH_ID, "scratch-lottery") { scratchPage(server, it) }
        seed(server, WEB_ID, "web") { webPage(server, it) }
        seed(server, DEPRECATED_ID, "quiz") { page(DEPRECATED_ID, "quiz", "Quiz", null) + ("deprecated" to true) }
        seed(server, UNKNOWN_ID, "future") { page(UNKNOWN_ID, "future_type", "Future", null) }
        val pages = (server.config["entries"] as? List<*>).orEmpty()
        server.config["entries"] = pages + mapOf("id" to STAMP_PAGE_ID, "destination_type" to "campaign", "destination" to STAMP_ID)

        server.route("GET", "sdk/{appKey}/campaigns/([^/]+)") { request ->
            answerCampaign(server, request, server.campaigns[request.groups[0]])
        }
        server.route("GET", "sdk/v1/{appKey}/campaign-type/([^/]+)") { request ->
            answerCampaign(server, request, server.campaigns.values.sortedBy { it.id }.firstOrNull { it.type == request.groups[0] })
        }
        server.route("GET", "sdk/{appKey}/campaigns/([^/]+)/actions/([^/]+)") { request ->
            val buid = request.buid ?: return@route server.error(400, "buid header missing")
            val campaignId = request.groups[0]
            val refusal = act(server, campaignId, request.groups[1], buid)
            if (refusal != null) server.error(409, refusal) else server.json(server.campaigns.getValue(campaignId).page(buid))
        }
        server.route("GET", "campaign-web/([^/]+)") { request ->
            BoosterServer.Response(200, "<html><body><h1>${request.groups[0]}</h1><p>Web campaign</p></body></html>", "text/html")
        }
    }

    private fun seed(server: BoosterServer, id: String, type: String, page: (String) -> Map<String, Any?>) {
        server.campaigns[id] = BoosterServer.CampaignSeed(id, type, page)
    }

    private fun answerCampaign(server: BoosterServer, request: BoosterServer.Request, seed: BoosterServer.CampaignSeed?): BoosterServer.Response {
        val buid = request.buid ?: return server.error(400, "buid header missing")
        seed ?: return server.error(404, "no campaign for ${request.path}")
        return server.json(mapOf("id" to seed.id, "page" to seed.page(buid)))
    }

    /** Applies one action to the user's state; answers why it is refused, or null. */
    private fun act(server: BoosterServer, campaignId: String, action: String, buid: String): String? {
        val user = server.user(buid)
        when ("$campaignId/$action") {
            "$STAMP_ID/participate" -> {
                if (user.putIfAbsent("$STAMP_ID.participated", true) != null) return "already participated"
                user["$STAMP_ID.stamps"] = 1
                server.award(buid, STAMP_POINTS, "Stamp tour")
            }
            "$ROULETTE_ID/spin" -> {
                val index = Math.floorMod(buid.hashCode(), ROULETTE_POINTS.size)
                if (user.putIfAbsent("$ROULETTE_ID.result", index) != null) return "already spun"
                user["$ROULETTE_ID.state"] = "running"
                server.award(buid, ROULETTE_POINTS[index], "Roulette")
            }
            "$ROULETTE_ID/done" -> {
                if (user["$ROULETTE_ID.result"] == null) return "not spun"
                user["$ROULETTE_ID.state"] = "done"
            }
            "$SCRATCH_ID/scratch" -> {
                if (user.putIfAbsent("$SCRATCH_ID.done", true) != null) return "already scratched"
                server.award(buid, SCRATCH_POINTS, "Scratch lottery")
            }
            "$SCRATCH_ID/blocked" -> user["$SCRATCH_ID.blocked"] = true
            "$WEB_ID/check-in" -> {
                user["$WEB_ID.checkIns"] = (user["$WEB_ID.checkIns"] as? Int ?: 0) + 1
                server.award(buid, CHECK_IN_POINTS, "Web check-in")
            }
            else -> return "no action $action for $campaignId"
        }
        return null
    }

    private fun actionUrl(server: BoosterServer, campaignId: String, action: String) =
        "sdk/${server.appKey}/campaigns/$campaignId/actions/$action"

    private fun image(server: BoosterServer, color: String) = "${server.url}/entry/images/$color.png"

    /** A campaign page as CampaignPageResponseDto reads it. */
    fun page(id: String, type: String, title: String, component: Any?) =
        mapOf("id" to id, "type" to type, "toolbar" to mapOf("text" to title), "component" to component)

    private fun notice(vararg items: String) = mapOf("items" to items.toList())

    private fun stampPage(server: BoosterServer, buid: String): Map<String, Any?> {
        val user = server.user(buid)
        val participated = user["$STAMP_ID.participated"] == true
        val stamps = user["$STAMP_ID.stamps"] as? Int ?: 0
        return page(
            STAMP_ID, "stamp", "Stamp Tour",
            mapOf(
                "campaign_info" to mapOf("first_title" to "Collect stamps", "second_title" to "6 missions, 6 stamps", "guide_message" to "Finish a mission to get its stamp."),
                "main_image_url" to image(server, "875DF8"),
                "sub_image_url" to image(server, "F1ECFF"),
                "missions" to MISSIONS.mapIndexed { index, name ->
                    val stamped = index < stamps
                    mapOf("id" to index + 1, "name" to if (stamped) "$name: stamped" else name, "icon_url" to image(server, if (stamped) "633BCC" else "BDBDBD"))
                },
                "column_count" to 3,
                "notice" to notice("One stamp per mission.", "The campaign ends at the end of the month."),
                "components" to listOf("information", "main_image", "stamp", "sub_image", "notice"),
                "participated" to participated,
                "participate_url" to actionUrl(server, STAMP_ID, "participate"),
                "participate_button_text" to "Join the stamp tour",
            ),
        )
    }

    private fun resultPage(server: BoosterServer) = page(
        RESULT_ID, "result", "Winners",
        mapOf(
            "image_url" to image(server, "633BCC"),
            "body" to "Thank you for joining. The winners got their points.",
            "notice" to notice("Points were paid on the announcement day."),
            "pop_up" to mapOf("title" to "The results are out", "label" to "Announcement", "image_url" to image(server, "875DF8"), "button_text" to "OK"),
            "label" to "Result",
            "name" to "Spring event",
        ),
    )

    private fun optInPage(server: BoosterServer) = page(
        OPT_IN_ID, "opt_in_marketing", "Marketing consent",
        mapOf(
            "image_url" to image(server, "F1ECFF"),
            "action" to mapOf("text" to "Turn on notifications", "enable" to true, "action_url" to "", "status_message" to "", "visibility" to true),
            "notice" to notice("You can turn them off in the settings at any time."),
        ),
    )

    private fun roulettePage(server: BoosterServer, buid: String): Map<String, Any?> {
        val user = server.user(buid)
        val result = user["$ROULETTE_ID.result"] as? Int
        val state = user["$ROULETTE_ID.state"] as? String ?: "idle"
        val components = mutableListOf<Map<String, Any?>>(
            mapOf("type" to "image", "url" to image(server, "875DF8"), "style" to "fit"),
            mapOf(
                "type" to "roulette",
                "items" to ROULETTE_POINTS.map { mapOf("title" to "$it", "body" to "points") },
                "state" to state,
                "result_index" to result,
                "done_url" to actionUrl(server, ROULETTE_ID, "done"),
            ),
        )
        if (result == null) {
            components += mapOf("type" to "transparent_button", "action_url" to actionUrl(server, ROULETTE_ID, "spin"), "text" to "Spin the wheel")
        }
        val dialogs = if (state == "running" && result != null) {
            listOf(mapOf("type" to "reward_message", "title" to "You won!", "description" to "${ROULETTE_POINTS[result]} points", "button_text" to "OK"))
        } else {
            emptyList()
        }
        return page(ROULETTE_ID, "roulette", "Roulette", mapOf("components" to components, "dialogs" to dialogs))
    }

    private fun scratchPage(server: BoosterServer, buid: String): Map<String, Any?> {
        val user = server.user(buid)
        val done = user["$SCRATCH_ID.done"] == true
        val dialogs = if (user.remove("$SCRATCH_ID.blocked") == true) listOf(mapOf("type" to "toast", "text" to "No scratch left today", "color" to "#FF212121")) else emptyList()
        return page(
            SCRATCH_ID, "scratch_lottery", "Scratch Lottery",
            mapOf(
                "components" to listOf(
                    mapOf("type" to "campaign_info", "first_title" to "Scratch lottery", "second_title" to "Win up to $SCRATCH_POINTS points", "guide_message" to "One card a day."),
                    mapOf(
                        "type" to "scratch_lottery",
                        "result_text" to "$SCRATCH_POINTS points",
                        "state" to if (done) "done" else "idle",
                        "scratchable" to !done,
                        "done_url" to actionUrl(server, SCRATCH_ID, "scratch"),
                        "un_scratchable_url" to actionUrl(server, SCRATCH_ID, "blocked"),
                    ),
                ),
                "dialogs" to dialogs,
            ),
        )
    }

    private fun webPage(server: BoosterServer, buid: String): Map<String, Any?> {
        val checkIns = server.user(buid)["$WEB_ID.checkIns"] as? Int ?: 0
        return page(
            WEB_ID, "web", "Web Event",
            mapOf(
                "components" to listOf(
                    mapOf("type" to "web", "url" to "${server.url}/campaign-web/$WEB_ID", "width" to "100%", "height" to "200"),
                    mapOf(
                        "type" to "boxed_information_list",
                        "title" to "My activity",
                        "items" to listOf(
                            mapOf("left_text" to "Check-ins", "image_url" to null, "right_text" to "$checkIns", "right_denominator_text" to "7"),
                            mapOf("left_text" to "Points", "image_url" to image(server, "FFC107"), "right_text" to "${server.points(buid)}"),
                        ),
                    ),
                    mapOf("type" to "transparent_button", "action_url" to actionUrl(server, WEB_ID, "check-in"), "text" to "Check in"),
                    mapOf("type" to "page_entry", "icon_url" to image(server, "633BCC"), "title" to "Stamp Tour", "label" to "New", "campaign_id" to STAMP_ID),
                    mapOf("type" to "image_banner", "items" to listOf(mapOf("image_url" to image(server, "875DF8"), "destination" to mapOf("campaignId" to RESULT_ID)))),
                ),
            ),
        )
    }
}
