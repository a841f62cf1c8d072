/*
 * Covers the attendance campaign pages and their calendar views under Robolectric. showCampaign
 * starts an EntryHost server for one user and lets the caller ask BuzzBooster for a campaign from
 * a host activity. It then builds CampaignActivity from the intent recorded on that host. The
 * first two tests attend or claim rewards by tapping, then check both the rendered texts and the
 * server's ledger. The last two render CalendarSequenceView and CalendarView directly from
 * hand-built Calendar values to check paging limits and the grid layout.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.app.Activity
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.EntryHost
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.HomeHost.await
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDescription
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog
import com.zenvitec.booster.internal.feature.component.SecretRewardItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import replacement.booster.AttendanceReferralRoutes
import replacement.booster.BoosterServer
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.ConcurrentHashMap
import start.Screen.texts

@RunWith(RobolectricTestRunner::class)
class AttendanceCampaignTest {
    /**
     * Nullable so that tearDown also works in the calendar tests and in any test that fails before
     * a server starts.
     */
    private var server: BoosterServer? = null
    /**
     * Taken in UTC once per test instance; the expected month label and the seeded attendance days
     * are both computed from it.
     */
    private val today = LocalDate.now(ZoneOffset.UTC)

    @After
    fun tearDown() {
        server?.stop()
    }

    /**
     * The callback receives the host, so a test can choose show by type or by id and can seed
     * server state after the server exists but before the page loads.
     */
    private fun showCampaign(show: (Activity) -> Unit): CampaignActivity {
        server = EntryHost.start(USER_ID)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        show(host)
        return Robolectric.buildActivity(CampaignActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun Activity.viewWithText(text: String): View {
        // Depth-first search from the given view that returns the first TextView whose text
        // matches exactly, descending into every ViewGroup child in order.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The !! makes a missing text fail the test at once rather than returning null to the
        // caller.
        return find(window.decorView)!!
    }

    @Test
    fun `attendance page shows the month with today, attending marks today once and shows the reward`() {
        val page = showCampaign { BuzzBooster.getInstance().showCampaign(it, CampaignType.Attendance) }
        await { "Attend today" in texts(page) }
        val shown = texts(page)
        assertTrue(shown.containsAll(listOf("Daily attendance", "Month ${today.monthValue}", "Attended this month", "0 days", "How it works")))
        // Today's cell carries the today label beside the legend's, and the notice lists its lines.
        assertEquals(2, shown.count { it == "Today" })
        assertTrue("\u2022 You can attend once a day." in shown)
        assertTrue(page.findViewById<View>(R.id.previousMonthButton).isShown && page.findViewById<View>(R.id.nextMonthButton).isShown)

        page.viewWithText("Attend today").performClick()
        await { "Attended today" in texts(page) }
        // Exactly one attendance request was recorded, so one tap sends one call.
        assertEquals(1, server!!.receivedOn("sdk/{appKey}/campaigns/${AttendanceReferralRoutes.ATTENDANCE_ID}/attendance").size)
        // The ledger holds exactly one day's points after the single attendance.
        assertEquals(AttendanceReferralRoutes.DAILY_POINTS, server!!.points(USER_ID))
        // The attended count moves from 0 days to 1 days once the page reloads after attending.
        assertTrue("1 days" in texts(page))
        val dialog = ShadowDialog.getLatestDialog() as CampaignRewardMessageDialog
        assertTrue(dialog.isShowing)
        assertEquals("You earned 10 points.", dialog.findViewById<TextView>(R.id.descriptionTextView).text.toString())

        // The button is off once today is marked: a second tap sends nothing.
        assertFalse(page.viewWithText("Attended today").isClickable)
    }

    @Test
    fun `attendance v2 shows its calendar, secret rewards, ribbon banner and bottom sheet, an earned secret reward pays once`() {
        // Five earlier days, yesterday through five days ago, each recorded with the daily points
        // and keyed by LocalDate.
        val earlier = ConcurrentHashMap((1..5L).associate { today.minusDays(it) to AttendanceReferralRoutes.DAILY_POINTS })
        val page = showCampaign {
            // The attendance history lives in the user's map under a key built from the campaign
            // id, and it is set before showCampaign so the first load sees five days.
            server!!.user(USER_ID)["attendance:${AttendanceReferralRoutes.ATTENDANCE_V2_ID}"] = earlier
            BuzzBooster.getInstance().showCampaign(it, AttendanceReferralRoutes.ATTENDANCE_V2_ID)
        }
        // The secret box label is the last piece to load, so waiting for it means the whole v2
        // page has rendered.
        await { "5 days: secret box" in texts(page) }
        val shown = texts(page)
        assertTrue(shown.containsAll(listOf("Invite friends with your code", "Invite", "Month ${today.monthValue}", "Attend today", "10 days: secret box", "Share with friends")))
        // The v2 page opens a bottom sheet when it loads; it is dismissed before the reward cards
        // are tapped.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        sheet.dismiss()

        // Five days attended open the first card; the second stays closed.
        val cards = listOf(R.id.left, R.id.right).map { page.findViewById<SecretRewardItem>(it).getChildAt(0) }
        assertTrue(cards[0].isClickable)
        assertFalse(cards[1].isClickable)
        cards[0].performClick()
        await { "+100 received" in texts(page) }
        // The balance is exactly 100, so the seeded attendance days added nothing to the points
        // and only the secret reward was paid.
        assertEquals(100, server!!.points(USER_ID))
        // The received card is no longer clickable, so it pays once.
        assertFalse(page.findViewById<SecretRewardItem>(R.id.left).getChildAt(0).isClickable)
    }

    /**
     * Builds a Calendar that varies only today, start and end; the description, the two lists and
     * the nullable fields are fixed values these tests do not inspect, and the shown month and
     * year begin at today's.
     */
    private fun calendar(today: CalendarDate, start: CalendarDate, end: CalendarDate?) = Calendar(
        today, start, end, CalendarDescription("Attended", "0 days"), emptyList(), emptyList(), null, null, today.month, today.year,
    )

    @Test
    fun `calendar pages through its months and stops at the first and last`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        server = EntryHost.start(USER_ID)
        val view = CalendarSequenceView(activity)
        activity.setContentView(view)
        // Today is 10 December 2025 and the range runs from 1 November 2025 to 31 January 2026, so
        // paging covers exactly three months: 11, 12 and 1.
        view.renderView(calendar(CalendarDate(2025, 12, 10), CalendarDate(2025, 11, 1), CalendarDate(2026, 1, 31)), 0xFF3366FF.toInt(), 0xFFFF6633.toInt())
        val title = view.findViewById<TextView>(R.id.monthTextView)
        await { title.text == "Month 12" }

        val previous = view.findViewById<View>(R.id.previousMonthButton)
        val next = view.findViewById<View>(R.id.nextMonthButton)
        previous.performClick()
        await { title.text == "Month 11" }
        previous.performClick()
        // The condition is already true, so this only lets the await helper run once before the
        // title is read; Month 11 staying shows that previous stops at the start month.
        await { true }
        assertEquals("Month 11", title.text)
        next.performClick()
        await { title.text == "Month 12" }
        next.performClick()
        // Paging from December to January crosses into 2026, and the label shows only the month
        // number.
        await { title.text == "Month 1" }
        next.performClick()
        // As at the start, the title stays at Month 1 after one more tap because January is the
        // end month.
        await { true }
        assertEquals("Month 1", title.text)
    }

    @Test
    fun `calendar grid starts on the Sunday before the first and fills six weeks, days before the start are dimmed`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        server = EntryHost.start(USER_ID)
        // Renders a fresh CalendarView and returns each grid cell's day text; the first seven
        // cells are the weekday header, then come 42 day cells for six weeks.
        fun days(calendar: Calendar): List<TextView> {
            val view = CalendarView(activity)
            view.renderView(calendar, 0xFF3366FF.toInt(), 0xFFFF6633.toInt())
            val grid = view.findViewById<GridLayout>(R.id.gridLayout)
            return (0 until grid.childCount).map { grid.getChildAt(it).findViewById(R.id.dayTextView) }
        }
        // March 2025 starts on a Saturday: six days of February lead, five of April close the last week.
        val march = days(calendar(CalendarDate(2025, 3, 10), CalendarDate(2025, 3, 2), CalendarDate(2025, 3, 31)))
        assertEquals(7 + 42, march.size)
        assertEquals(listOf("Sun", "Sat"), listOf(march[0].text, march[6].text))
        // Index 7 is the first day cell. Indices 7 to 12 are 23 to 28 February and 13 is Saturday
        // 1 March. Index 14 is 2 March, 43 is 31 March, and 44 to 48 are 1 to 5 April closing the
        // sixth week.
        assertEquals(listOf("23", "28", "1", "2", "31", "1", "5"), listOf(7, 12, 13, 14, 43, 44, 48).map { march[it].text.toString() })
        val disabled = ContextCompat.getColor(activity, R.color.bst_text_disabled)
        val default = ContextCompat.getColor(activity, R.color.bst_text_default)
        // Traced against start 2 March and end 31 March: 23 February and 1 March fall before the
        // start and are dimmed, 2 and 31 March are in range, and 1 April is past the end and
        // dimmed.
        assertEquals(listOf(disabled, disabled, default, default, disabled), listOf(7, 13, 14, 43, 44).map { march[it].currentTextColor })

        // February 2026 fills exactly four weeks from Sunday; the grid pads two more weeks of March.
        val february = days(calendar(CalendarDate(2026, 2, 10), CalendarDate(2026, 2, 1), null))
        // 1 February 2026 is a Sunday, so it fills index 7; 28 February lands on 7 plus 27, which
        // is 34, and indices 35 to 48 are 1 to 14 March.
        assertEquals(listOf("1", "28", "1", "14"), listOf(7, 34, 35, 48).map { february[it].text.toString() })
        // With a null end, a day after the month such as 14 March keeps the default color, unlike
        // 1 April in the March grid, which had an end date.
        assertEquals(default, february[48].currentTextColor)
    }

    private companion object {
        const val USER_ID = "attendance-user"
    }
}
