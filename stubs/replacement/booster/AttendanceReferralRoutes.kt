/*
 * The attendance and referral campaigns of the booster API replacement (see BoosterServer): their
 * seed campaigns (registered in server.campaigns, answered by CampaignRoutes), the attendance
 * action, and the referral verification and authorization URLs. Every answer is built from the
 * seed data below and each user's stored attendance and referral state.
 */
package replacement.booster

import java.net.URLEncoder
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.ConcurrentHashMap

object AttendanceReferralRoutes : BoosterServer.RouteSet {
    const val ATTENDANCE_ID = "attendance-daily"
    const val ATTENDANCE_V2_ID = "attendance-v2-daily"
    const val REFERRAL_ID = "referral-friends"

    /** Points for each day attended. */
    const val DAILY_POINTS = 10

    /** Bonus points when the user's attendance count in the campaign reaches the key. */
    val BONUS_POINTS = linkedMapOf(3 to 30, 7 to 70, 15 to 150)

    /** The V2 campaign's secret rewards: attendances needed -> points. */
    val SECRET_REWARDS = linkedMapOf(5 to 100, 10 to 300)

    /** Points the referred user gets once a code is authorized. */
    const val REFERRAL_POINTS = 500

    /** How many friends can register one user's code. */
    const val MAX_REGISTERED = 5

    /** Codes of users the seed data already knows (code -> buid). */
    val SEED_REFERRAL_CODES = mapOf("WELCOME7" to "seed-friend")

    /** Today on the server, in UTC as the SDK reads its calendar dates. */
    private fun today(): LocalDate = LocalDate.now(ZoneOffset.UTC)

    override fun register(server: BoosterServer) {
        server.campaigns[ATTENDANCE_ID] = BoosterServer.CampaignSeed(ATTENDANCE_ID, "attendance") { buid ->
            attendancePage(server, ATTENDANCE_ID, buid, null)
        }
        server.campaigns[ATTENDANCE_V2_ID] = BoosterServer.CampaignSeed(ATTENDANCE_V2_ID, "attendance_v2") { buid ->
            attendancePage(server, ATTENDANCE_V2_ID, buid, null)
        }
        server.campaigns[REFERRAL_ID] = BoosterServer.CampaignSeed(REFERRAL_ID, "referral") { buid ->
            referralPage(server, buid)
        }
        server.route("GET", "sdk/{appKey}/campaigns/([^/]+)/attendance") { request ->
            val campaignId = request.groups[0]
            val buid = request.buid
            when {
                buid == null -> server.error(400, "buid header missing")
                campaignId != ATTENDANCE_ID && campaignId != ATTENDANCE_V2_ID -> server.error(404, "no attendance campaign $campaignId")
                else -> server.json(attendancePage(server, campaignId, buid, attend(server, campaignId, buid)))
            }
        }
        server.route("GET", "sdk/{appKey}/campaigns/$ATTENDANCE_V2_ID/secret-rewards/(\\d+)") { request ->
            val buid = request.buid ?: return@route server.error(400, "buid header missing")
            val attendance = request.groups[0].toInt()
            val points = SECRET_REWARDS[attendance] ?: return@route server.error(404, "no secret reward $attendance")
            val user = server.user(buid)
            if (attendedDays(server, ATTENDANCE_V2_ID, buid).size >= attendance && user.putIfAbsent("secretReward:$attendance", true) == null) {
                server.award(buid, points, "Secret reward ($attendance days)")
            }
            server.json(attendancePage(server, ATTENDANCE_V2_ID, buid, null))
        }
        server.route("POST", "sdk/{appKey}/referral/users/([^/]+)/verification") { request ->
            val refusal = refusal(server, request.groups[0], codeIn(request))
            server.json(mapOf("result" to (refusal == null), "message" to refusal))
        }
        server.route("POST", "sdk/{appKey}/referral/users/([^/]+)/authorization") { request ->
            val buid = request.groups[0]
            val code = codeIn(request)
            val refusal = refusal(server, buid, code)
            if (refusal != null) {
                server.json(mapOf("result" to false, "message" to refusal))
            } else {
                server.user(buid)[REGISTERED_CODE] = code
                registrations(server).merge(code, 1, Int::plus)
                server.award(buid, REFERRAL_POINTS, "Referral code $code")
                server.json(
                    mapOf(
                        "result" to true,
                        "message" to null,
                        "reward_message" to rewardMessage("Referral registered", "You earned $REFERRAL_POINTS points."),
                    ),
                )
            }
        }
    }

    // region Attendance
    @Suppress("UNCHECKED_CAST")
    private fun attendedDays(server: BoosterServer, campaignId: String, buid: String): MutableMap<LocalDate, Int> =
        server.user(buid).getOrPut("attendance:$campaignId") { ConcurrentHashMap<LocalDate, Int>() } as MutableMap<LocalDate, Int>

    /** Marks today once and awards its points; gives the points awarded, or null when today was already marked. */
    private fun attend(server: BoosterServer, campaignId: String, buid: String): Int? {
        val days = attendedDays(server, campaignId, buid)
        if (days.containsKey(today())) return null
        val points = DAILY_POINTS + (BONUS_POINTS[days.size + 1] ?: 0)
        days[today()] = points
        server.award(buid, points, "Attendance ${today()}")
        return points
    }

    private fun attendancePage(server: BoosterServer, campaignId: String, buid: String, awarded: Int?): Map<String, Any?> {
        val now = today()
        val days = attendedDays(server, campaignId, buid)
        val attendedToday = days.containsKey(now)
        val thisMonth = days.keys.count { it.year == now.year && it.month == now.month }
        // The dates on which the next bonuses fall if the user attends every day from the next open day.
        val firstOpenDay = if (attendedToday) now.plusDays(1) else now
        val specialRewardDates = BONUS_POINTS.filterKeys { it > days.size }.map { (count, bonus) ->
            mapOf("date" to firstOpenDay.plusDays((count - days.size - 1).toLong()).toString(), "icon_url" to "", "label" to "+$bonus")
        }
        val action = mapOf(
            "text" to if (attendedToday) "Attended today" else "Attend today",
            "enable" to !attendedToday,
            "action_url" to "sdk/${server.appKey}/campaigns/$campaignId/attendance",
            "status_message" to "${days.size} days attended, ${days.values.sum()} points earned",
            "visibility" to true,
        )
        val component = mutableMapOf<String, Any?>(
            "image_url" to null,
            "action" to action,
            "calendar" to mapOf(
                "today" to now.toString(),
                "start_date" to now.minusMonths(1).withDayOfMonth(1).toString(),
                "end_date" to now.plusMonths(1).let { it.withDayOfMonth(it.lengthOfMonth()) }.toString(),
                "description" to mapOf("leading_text" to "Attended this month", "trailing_text" to "$thisMonth days"),
                "first_highlighted_dates" to days.keys.sorted().map { it.toString() },
                "second_highlighted_dates" to days.filterValues { it > DAILY_POINTS }.keys.sorted().map { it.toString() },
                "highlight_icon_url" to null,
                "special_reward_dates" to specialRewardDates,
            ),
            "notice" to mapOf(
                "items" to listOf(
                    "You can attend once a day.",
                    "Each day gives $DAILY_POINTS points, with a bonus on attendance " + BONUS_POINTS.keys.joinToString(", ") + ".",
                ),
            ),
        )
        if (campaignId == ATTENDANCE_ID) {
            component["campaign_info"] = mapOf(
                "first_title" to "Daily attendance",
                "second_title" to "Attend every day and collect points",
                "guide_message" to "Tap the button once a day. Bonus days are marked on the calendar.",
            )
            component["reward_message"] = awarded?.let { rewardMessage("Attendance complete", "You earned $it points.") }
        } else {
            component["secret_reward"] = mapOf("items" to SECRET_REWARDS.map { (attendance, points) -> secretReward(server, buid, days.size, attendance, points) })
            component["bottom_sheet"] = mapOf(
                "title" to "Invited by a friend? Enter the code and get $REFERRAL_POINTS points",
                "image_url" to null,
                "button_text" to "Enter a code",
                "destination" to mapOf("destination" to "referral"),
            )
            component["sharing_button"] = mapOf(
                "button_text" to "Share with friends",
                "share_message" to "I attend every day for points. Join me: enter my code ${codeOf(buid)}.",
                "is_color_filled" to true,
            )
            component["ribbon_banners"] = listOf(
                mapOf("title" to "Invite friends with your code", "button_text" to "Invite", "destination" to mapOf("campaignId" to REFERRAL_ID)),
            )
        }
        return CampaignRoutes.page(campaignId, if (campaignId == ATTENDANCE_ID) "attendance" else "attendance_v2", "Daily attendance", component)
    }

    /** A secret reward card: disabled until the user has attended [attendance] times, then enabled until claimed. */
    private fun secretReward(server: BoosterServer, buid: String, attended: Int, attendance: Int, points: Int): Map<String, Any?> {
        val claimed = server.user(buid).containsKey("secretReward:$attendance")
        return mapOf(
            "title" to "$attendance days: secret box",
            "image_url" to null,
            "state" to when {
                claimed -> "rewarded"
                attended >= attendance -> "enabled"
                else -> "disabled"
            },
            "button_text" to if (claimed) "+$points received" else "Open",
            "action_url" to "sdk/${server.appKey}/campaigns/$ATTENDANCE_V2_ID/secret-rewards/$attendance",
            "attendance" to attendance,
        )
    }
    // endregion

    // region Referral
    private const val REGISTERED_CODE = "referral:registeredCode"

    @Suppress("UNCHECKED_CAST")
    private fun registrations(server: BoosterServer): MutableMap<String, Int> =
        server.shared.getOrPut("referral:registrations") { ConcurrentHashMap<String, Int>() } as MutableMap<String, Int>

    /** A user's own code, made from the user id: the same user always gets the same code. */
    fun codeOf(buid: String): String = "R" + Integer.toUnsignedString(buid.hashCode(), 36).uppercase().padStart(7, '0')

    /** The user whose code this is: a seed user, or a user the server has seen. */
    private fun ownerOf(server: BoosterServer, code: String): String? =
        SEED_REFERRAL_CODES[code] ?: server.users.keys.firstOrNull { codeOf(it) == code }

    private fun codeIn(request: BoosterServer.Request): String =
        request.json().asJsonObject.get("code")?.asString.orEmpty().trim().uppercase()

    /** Why the user cannot use this code, or null when it can be used. */
    private fun refusal(server: BoosterServer, buid: String, code: String): String? {
        val owner = ownerOf(server, code)
        return when {
            server.user(buid).containsKey(REGISTERED_CODE) -> "You have already registered a referral code."
            owner == null -> "This referral code does not exist."
            owner == buid -> "You cannot use your own referral code."
            (registrations(server)[code] ?: 0) >= MAX_REGISTERED -> "This referral code has reached its limit."
            else -> null
        }
    }

    private fun referralPage(server: BoosterServer, buid: String): Map<String, Any?> {
        val code = codeOf(buid)
        val user = URLEncoder.encode(buid, "UTF-8").replace("+", "%20")
        return CampaignRoutes.page(REFERRAL_ID, "referral", "Invite friends", mapOf(
            "campaign_info" to mapOf(
                "first_title" to "Invite your friends",
                "second_title" to "A friend who registers your code gets $REFERRAL_POINTS points",
                "guide_message" to "Share your code; your friend enters it on the referral code screen.",
            ),
            "referral" to mapOf(
                "code" to code,
                "code_description" to "My referral code",
                "copy_button_text" to "Copy",
                "copy_button_guide_text" to "Send the code with the share button.",
                "navigate_enable" to !server.user(buid).containsKey(REGISTERED_CODE),
                "referral_message" to "Join me and enter my referral code $code to get $REFERRAL_POINTS points.",
                "block_navigation_message" to "You have already registered a referral code.",
                "verification_url" to "sdk/${server.appKey}/referral/users/$user/verification",
                "authorization_url" to "sdk/${server.appKey}/referral/users/$user/authorization",
                "effective_registrations" to (registrations(server)[code] ?: 0),
                "max_registered" to MAX_REGISTERED,
            ),
            "notice" to mapOf("items" to listOf("A code can be registered once per user.", "Your own code cannot be registered.")),
            "reward_message" to null,
        ))
    }
    // endregion

    private fun rewardMessage(title: String, description: String) =
        mapOf("title" to title, "description" to description, "button_text" to "OK")
}
