/*
 * Holds a calendar day with a 1-based month. It can be built for today in GMT or by parsing
 * dash-separated text. It provides strict ordering checks and next-day arithmetic.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import com.zenvitec.booster.internal.library.date.isDateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class CalendarDate(
    val year: Int,
    val month: Int,
    val day: Int,
) {
    companion object {
        fun getToday(): CalendarDate {
            // The date is formatted in GMT, so near midnight the result can differ from the
            // device's local date.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")

            val stringDate = dateFormat.format(Date())

            val splitDate = stringDate.split("-")

            return CalendarDate(splitDate[0].toInt(), splitDate[1].toInt(), splitDate[2].toInt())
        }

        @Throws(ParseException::class)
        fun of(textString: String): CalendarDate? {
            // The text is split only after isDateFormat accepts it; any other text yields null.
            return if (textString.isDateFormat()) {
                val splitDate = textString.split("-")

                CalendarDate(
                    splitDate[0].toInt(),
                    splitDate[1].toInt(),
                    splitDate[2].toInt(),
                )
            } else {
                null
            }
        }
    }

    /**
     * The comparison goes year, then month, then day, and is strict, so equal dates give false
     * here and in isBeforeOf.
     */
    fun isAfterOf(date: CalendarDate): Boolean {
        return this.year > date.year ||
            (this.year == date.year && this.month > date.month) ||
            (
                this.year == date.year && this.month == date.month &&
                    this.day > date.day
            )
    }

    fun isBeforeOf(date: CalendarDate): Boolean {
        return this.year < date.year ||
            (this.year == date.year && this.month < date.month) ||
            (
                this.year == date.year && this.month == date.month &&
                    this.day < date.day
            )
    }

    fun nextDate(): CalendarDate {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, this.year)
        calendar.set(Calendar.MONTH, this.month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, this.day)
        // The calendar carries overflow: month 12, day 31 of year Y becomes month 1, day 1 of year
        // Y + 1.
        calendar.add(Calendar.DAY_OF_MONTH, 1)

        return CalendarDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
        )
    }
}
