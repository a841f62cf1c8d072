/*
 * Draws a campaign calendar as a grid: one row of weekday headers, then date cells padded out to
 * 42 (six weeks), each sized from the screen width. renderView is the only public entry point. It
 * clears the grid and rebuilds it, and records each date cell in cellsByDate so the later
 * highlight passes can find a cell by its CalendarDate. The passes run in a fixed order: today,
 * second highlighted dates, special reward dates, then first highlighted dates. A later pass
 * therefore acts on a cell after any earlier pass has styled it, and dates with no cell in the map
 * are skipped silently.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCalendarViewBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.SpecialRewardDate

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val binding = BstCalendarViewBinding.inflate(layoutInflater, this, true)
    /**
     * Maps each bound date, including padding dates, to its cell; filled by addDateCells and read
     * by every highlight pass. A later bind for the same date replaces the entry, and insertion
     * order follows grid order.
     */
    private val cellsByDate = LinkedHashMap<CalendarDate, CalendarCell>()
    /**
     * Recomputed on each read from the whole device screen width, not this view's width: a 1080 px
     * wide screen gives 1080 / 11 = 98 px.
     */
    private val cellSize: Int
        get() = Resources.getSystem().displayMetrics.widthPixels / 11

    // Measured once when the view is created
    private val calendarCellSize = cellSize

    private fun setGridRowCount() {
        // Seven rows: one header row plus six weeks of dates, matching the 42 date cells
        // addDateCells adds.
        binding.gridLayout.rowCount = 7
    }

    private fun bindCalendar(
        calendar: Calendar,
        checkIconColor: Int,
        todayColor: Int
    ) {
        with(binding.gridLayout) {
            removeAllViews()

            val daysOfWeek = calendar.getDayOfWeek(this@CalendarView.resources)
            addDayHeaders(daysOfWeek)
            addDateCells(calendar.getBody(), calendar.startDate, calendar.endDate)
            // Today is styled before the second highlighted dates, so if today is also one of
            // them, highlightSecondDates styles it again with todayColor.
            highlightToday(calendar.today, checkIconColor)
            highlightSecondDates(
                calendar.secondHighlightedDate,
                calendar.today,
                checkIconColor,
                todayColor,
                calendar.highlightIconUrl,
                calendar.endDate
            )
            // Runs after the second-date pass, so a reward label goes onto a cell that may already
            // carry the today text or a highlight icon.
            addSpecialRewardDates(calendar.specialRewardDates, checkIconColor, calendar.today, calendar.endDate)
            // Backgrounds come last; a date in both highlight lists gets todayColor instead of
            // checkIconColor.
            highlightFirstDates(
                calendar.firstHighlightedDate,
                calendar.secondHighlightedDate,
                checkIconColor,
                todayColor
            )
        }
    }

    private fun highlightToday(
        today: CalendarDate,
        todayColor: Int
    ) {
        val todayText = resources.getString(R.string.bst_calendar_today_text)
        cellsByDate[today]?.addBottomText(todayText, todayColor)
        cellsByDate[today]?.highlightStroke(todayColor)
    }

    private fun addDayHeaders(
        daysOfWeek: List<String>
    ) {
        for (day in daysOfWeek) {
            val calendarViewCell = CalendarCell(context)
            calendarViewCell.bindText(day)
            calendarViewCell.setSize(calendarCellSize)
            calendarViewCell.bindCalendarHeader()
            binding.gridLayout.addView(calendarViewCell)
        }
    }

    private fun addSpecialRewardDates(
        specialRewardDates: List<SpecialRewardDate>?,
        todayColor: Int,
        today: CalendarDate?,
        endDate: CalendarDate?
    ) {
        if (specialRewardDates.isNullOrEmpty()) {
            return
        }

        for (specialRewardDate in specialRewardDates) {
            // A null endDate means no upper bound; otherwise dates after it get neither icon nor
            // label.
            if (endDate == null || !specialRewardDate.date.isAfterOf(endDate)) {
                cellsByDate[specialRewardDate.date]?.addIcon(specialRewardDate.iconUrl)
                // The label uses the supportive text colour, except on today, where it takes the
                // passed colour to match the today styling.
                if (specialRewardDate.date != today) {
                    cellsByDate[specialRewardDate.date]?.addBottomText(
                        specialRewardDate.label,
                        ContextCompat.getColor(context, R.color.bst_text_supportive)
                    )
                } else {
                    cellsByDate[specialRewardDate.date]?.addBottomText(specialRewardDate.label, todayColor)
                }
            }
        }
    }

    private fun highlightSecondDates(
        dates: List<CalendarDate>,
        today: CalendarDate,
        checkIconColor: Int,
        todayColor: Int,
        iconImageUrl: String?,
        endDate: CalendarDate?
    ) {
        for (date in dates) {
            // Dates past a non-null endDate are left unstyled; a null endDate lets every date
            // through.
            if (endDate != null && date.isAfterOf(endDate)) {
                continue
            }
            cellsByDate[date]?.addIcon(iconImageUrl)
            if (date != today) {
                // An alpha of 50 out of 255 (about 20% opacity) keeps the hue of checkIconColor
                // but fades the stroke; for example, 0xFF2196F3 becomes 0x322196F3.
                val lightColor = ColorUtils.setAlphaComponent(checkIconColor, 50)
                cellsByDate[date]?.highlightStroke(lightColor) // Light version of checkIconColor
            } else {
                // Today gets the full today styling (stroke plus text) instead of the faded
                // stroke, on top of the icon added above.
                val todayText = resources.getString(R.string.bst_calendar_today_text)
                cellsByDate[today]?.highlightStroke(todayColor)
                cellsByDate[today]?.addBottomText(todayText, todayColor)
            }
        }
    }

    /**
     * dates must not be empty, or last() throws NoSuchElementException. If there are
     * more than 42 dates, no padding cells are added.
     */
    private fun addDateCells(
        dates: List<CalendarDate>,
        startDate: CalendarDate,
        endDate: CalendarDate?
    ) {
        for (day in dates) {
            val calendarViewCell = CalendarCell(context)
            calendarViewCell.bindCalendarDate(day, startDate, endDate)
            calendarViewCell.setSize(calendarCellSize)
            binding.gridLayout.addView(calendarViewCell)
            cellsByDate[day] = calendarViewCell
        }

        // Fill the remaining cells of the 6-week grid with the following days
        val lastActivatedDay = dates.last().nextDate()
        // Pads the grid to 42 cells; for example, 35 dates leave 7 padding cells.
        val remainingCell = 42 - dates.size
        for (offset in 0 until remainingCell) {
            val calendarViewCell = CalendarCell(context)
            // Each padding date is a copy of the day after the last date with only its day field
            // raised by offset, so offsets 0, 1, 2 give that day, day + 1, day + 2.
            val cellDate = lastActivatedDay.copy(day = lastActivatedDay.day + offset)
            // Padding cells are bound with the same start and end dates as real ones, so
            // CalendarCell alone decides how they look.
            calendarViewCell.bindCalendarDate(cellDate, startDate, endDate)
            calendarViewCell.setSize(calendarCellSize)
            binding.gridLayout.addView(calendarViewCell)
            cellsByDate[cellDate] = calendarViewCell
        }

        setGridRowCount()
    }

    private fun highlightFirstDates(
        highlightedDates: List<CalendarDate>,
        secondHighlightedDates: List<CalendarDate>,
        checkIconColor: Int,
        todayColor: Int
    ) {
        for (date in highlightedDates) {
            // contains scans the whole second list for each date, so the cost grows with the
            // product of both list sizes.
            if (!secondHighlightedDates.contains(date)) {
                cellsByDate[date]?.highlightBackground(checkIconColor)
            } else {
                cellsByDate[date]?.highlightBackground(todayColor)
            }
        }
    }

    /**
     * Can be called again to rebuild, since bindCalendar empties the grid before adding cells.
     */
    fun renderView(
        calendar: Calendar,
        checkIconColor: Int,
        todayColor: Int
    ) {
        bindCalendar(calendar, checkIconColor, todayColor)
    }
}
