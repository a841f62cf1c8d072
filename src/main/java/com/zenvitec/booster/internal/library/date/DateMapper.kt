/*
 * Converts between Date, String and epoch-millisecond values with fixed patterns. It formats and
 * parses in UTC (GMT for the validity check), so results do not depend on the device time zone.
 * Each function builds its own SimpleDateFormat per call.
 */
package com.zenvitec.booster.internal.library.date

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Renders year, month and day with Korean unit suffixes, using the UTC calendar day rather than
 * the local one.
 */
fun Date.toKoKRRepresentation(): String {
    @SuppressLint("SimpleDateFormat")
    val sdf = SimpleDateFormat("yyyy'년' MM'월' dd'일'", Locale.KOREA)
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.format(this)
}

@Throws(ParseException::class)
fun String.isDateFormat(): Boolean {
    @SuppressLint("SimpleDateFormat")
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    return format.parse(this) != null
}

/**
 * The input must carry no zone or fractional seconds. It is read as a UTC wall-clock time.
 */
fun String.toDateWithoutTimezone(): Date {
    @SuppressLint("SimpleDateFormat")
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.parse(this) ?: Date()
}

/**
 * Treats the receiver as milliseconds since the epoch and writes UTC with millisecond precision
 * and a literal Z suffix.
 */
fun Long.formattedString(): String {
    @SuppressLint("SimpleDateFormat")
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.format(this)
}
