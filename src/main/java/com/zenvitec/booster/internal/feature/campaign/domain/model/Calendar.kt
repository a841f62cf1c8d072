/*
 * Builds a month grid of CalendarDate cells for the given year and 1-based month, padded with days
 * from the previous and next months so the grid fills whole weeks starting on Sunday. buildDays
 * converts the month to java.util.Calendar's zero-based form, and each helper converts it back
 * when creating cells. The grid is computed once when the object is created, from year and month
 * only. The other fields are carried along unchanged.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import android.content.res.Resources
import com.zenvitec.booster.R
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Calendar.getInstance

data class Calendar(
    val today: CalendarDate,
    val startDate: CalendarDate,
    val endDate: CalendarDate?,
    val calendarDescription: CalendarDescription,
    val firstHighlightedDate: List<CalendarDate>,
    val secondHighlightedDate: List<CalendarDate>,
    val highlightIconUrl: String?,
    val specialRewardDates: List<SpecialRewardDate>?,
    val month: Int,
    val year: Int,
) {
    private fun buildDays(
        startYear: Int,
        startMonth: Int,
    ): List<CalendarDate> {
        // Subtracts MONTH_CORRECTION to get java.util.Calendar's zero-based month; each helper
        // adds it back when creating a CalendarDate.
        val baseMonth = startMonth - MONTH_CORRECTION
        return createLeadingDays(startYear, baseMonth) + createMonthDays(startYear, baseMonth) +
            createTrailingDays(startYear, baseMonth)
    }

    private fun createMonthDays(
        startYear: Int,
        startMonth: Int,
    ): MutableList<CalendarDate> {
        val tempDays = mutableListOf<CalendarDate>()

        val nowCal = getInstance()
        nowCal.set(YEAR, startYear)
        nowCal.set(MONTH, startMonth)
        // Day 1 is set so the lenient calendar cannot roll into the next month when today's day is
        // past the target month's length, such as today being the 31st with the target month
        // February.
        nowCal.set(DAY_OF_MONTH, 1)

        val startYearOfIterDate = nowCal.get(YEAR)
        val startMonthOfIterDate = nowCal.get(MONTH)
        val endDate = nowCal.getActualMaximum(DAY_OF_MONTH)

        for (day in 1..endDate) {
            tempDays += CalendarDate(startYearOfIterDate, startMonthOfIterDate + MONTH_CORRECTION, day)
        }

        return tempDays
    }

    private fun createTrailingDays(
        startYear: Int,
        startMonth: Int,
    ): MutableList<CalendarDate> {
        val tempDays = mutableListOf<CalendarDate>()

        val nowCal = getInstance()
        nowCal.set(YEAR, startYear)
        nowCal.set(MONTH, startMonth)
        nowCal.set(DAY_OF_MONTH, 1)

        // Fills the last week: with 3 leading days and 31 days in the month, 34 % 7 = 6, so 7 - 6
        // = 1 trailing day; when the sum is a multiple of 7, the outer % 7 turns 7 into 0.
        val trailingDays =
            (7 - (nowCal.get(DAY_OF_WEEK) - 1 + nowCal.getActualMaximum(DAY_OF_MONTH)) % 7) % 7

        nowCal.add(MONTH, 1)
        val startMonthOfIterDate = nowCal.get(MONTH)
        val startYearOfIterDate = nowCal.get(YEAR)

        for (day in 1..trailingDays) {
            tempDays += CalendarDate(startYearOfIterDate, startMonthOfIterDate + MONTH_CORRECTION, day)
        }

        return tempDays
    }

    private fun createLeadingDays(
        startYear: Int,
        startMonth: Int,
    ): MutableList<CalendarDate> {
        val tempDays = mutableListOf<CalendarDate>()

        val nowCal = getInstance()
        nowCal.set(YEAR, startYear)
        nowCal.set(MONTH, startMonth)
        nowCal.set(DAY_OF_MONTH, 1)

        // DAY_OF_WEEK counts Sunday as 1, so a month starting on Wednesday (4) needs 3 leading
        // days, and one starting on Sunday needs none, which leaves the loop range below empty.
        val leadingDaysCount = nowCal.get(DAY_OF_WEEK) - 1

        // Going back one month moves January to December of the previous year.
        nowCal.add(MONTH, -1)
        val startMonthOfIterDate = nowCal.get(MONTH)
        val startYearOfIterDate = nowCal.get(YEAR)
        val endDate = nowCal.getActualMaximum(DAY_OF_MONTH)
        val startDate: Int = endDate - leadingDaysCount + 1

        for (day in startDate..endDate) {
            tempDays += CalendarDate(startYearOfIterDate, startMonthOfIterDate + MONTH_CORRECTION, day)
        }

        return tempDays
    }

    /**
     * Initialized after the constructor properties, so year and month are already set here.
     */
    private val body: List<CalendarDate> = buildDays(year, month)

    fun getBody() = body

    fun getDayOfWeek(resources: Resources): List<String> {
        return resources.getStringArray(R.array.bst_calendar_day_of_week).toList()
    }

    companion object {
        const val MONTH_CORRECTION = 1
    }
}
