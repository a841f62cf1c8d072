/*
 * Shows a horizontally paged run of month calendars, from the start month through the end month,
 * or through today's month when there is no end date. Alongside the pages it shows a month title,
 * a legend, description texts and previous/next buttons. renderView is the entry point: it sets
 * the texts and legend, builds one Calendar per month for a CalendarSequenceAdapter, scrolls to
 * today's month and tints the buttons. After that, a scroll listener keeps the title and the
 * button tints in step with whichever page settles.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCalendarSequenceViewBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDescription

class CalendarSequenceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val binding: BstCalendarSequenceViewBinding =
        BstCalendarSequenceViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val backgroundColor = ContextCompat.getColor(context, R.color.bst_background_default)

    init {
        // Each fling settles on a single month, so the listener and the buttons can treat the
        // first visible position as the current page.
        PagerSnapHelper().attachToRecyclerView(binding.calendarRecyclerView)
        binding.calendarRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Each entry is a copy of the input with only month and year replaced. For example, start year
     * 5 month 11 and end year 6 month 2 give indices 71 to 74. Index 72 has a remainder of 0, so
     * it becomes month 12 of year 72 / 12 - 1 = 5. The result is four entries: months 11 and 12 of
     * year 5, then months 1 and 2 of year 6.
     */
    private fun buildMonthCalendars(calendar: Calendar): List<Calendar> {
        // Months are indexed as year * 12 + month; a remainder of 0 is December of the previous year.
        val firstMonth = calendar.startDate.year * 12 + calendar.startDate.month
        val lastMonth = (calendar.endDate ?: calendar.today).year * 12 + (calendar.endDate ?: calendar.today).month
        return (firstMonth..lastMonth).map { month ->
            val year = if (month % 12 == 0) (month/12) - 1 else (month/12)
            calendar.copy(month = if (month % 12 == 0) 12 else month % 12, year = year)
        }
    }

    /**
     * Gives today's list position, because the list starts at the start month. For example, start
     * year 5 month 11 and today year 6 month 1 give 12 + 1 - 11 = 2.
     */
    private fun getMonthsFromStart(calendar: Calendar): Int {
        return (calendar.today.year - calendar.startDate.year) * 12 + calendar.today.month - calendar.startDate.month
    }

    private fun setMonthTitle(month: Int) {
        // Only the month number goes into the title, not the year.
        binding.monthTextView.text = context.getString(R.string.bst_calendar_month_format, month.toString())
    }

    private fun updateLegendColors(color: Int) {
        // Today's legend is drawn as an outline in the given color over the default background,
        // while the attendance legend is filled and outlined in that color.
        val todayLegendViewShape = binding.todayLegendView.background as GradientDrawable
        todayLegendViewShape.setStroke(3, color)
        todayLegendViewShape.setColor(backgroundColor)
        val attendanceLegendShape = binding.attendanceLegendView.background as GradientDrawable
        attendanceLegendShape.setColor(color)
        attendanceLegendShape.setStroke(3, color)
    }

    private fun bindDescription(description: CalendarDescription, color: Int) {
        binding.leadingDescriptionTextView.text = description.leadingText
        binding.trailingDescriptionTextView.text = description.trailingText
        binding.trailingDescriptionTextView.setTextColor(color)
    }

    private fun updateNavigationButtons(color: Int, calendar: Calendar) {
        // The previous button is greyed out only when today's month is the first page.
        if (0 != getMonthsFromStart(calendar)) {
            binding.previousMonthButton.setColorFilter(color)
        } else {
            binding.previousMonthButton.setColorFilter(ContextCompat.getColor(context, R.color.bst_text_disabled))
        }
        binding.previousMonthButton.setOnClickListener { view ->
            scrollToPreviousMonth(view)
        }

        val adapter = binding.calendarRecyclerView.adapter
        // With no adapter there is no known last page, so the next button stays enabled.
        // renderView sets the adapter before calling this.
        val isEnd = if (adapter == null) {
            false
        } else {
            getMonthsFromStart(calendar) == adapter.itemCount - 1
        }
        if (!isEnd) {
            binding.nextMonthButton.setColorFilter(color)
        } else {
            binding.nextMonthButton.setColorFilter(ContextCompat.getColor(context, R.color.bst_text_disabled))
        }
        binding.nextMonthButton.setOnClickListener { view ->
            scrollToNextMonth(view)
        }
    }

    private fun setupRecyclerView(calendar: Calendar, primaryColor: Int, secondPrimaryColor: Int) {
        val months = buildMonthCalendars(calendar)

        // A single month leaves nothing to page to, so both buttons are hidden.
        if (months.size == 1) {
            binding.previousMonthButton.visibility = View.GONE
            binding.nextMonthButton.visibility = View.GONE
        }

        val adapter = CalendarSequenceAdapter(primaryColor, secondPrimaryColor)
        binding.calendarRecyclerView.adapter = adapter
        adapter.submitList(months)

        // Opens on today's month, at the position computed by getMonthsFromStart.
        binding.calendarRecyclerView.scrollToPosition(getMonthsFromStart(calendar))
        binding.calendarRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reacts only once scrolling has settled on a page, so the title and tints update
                // once per page change rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val i = (binding.calendarRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    // NO_POSITION means no item is laid out, so there is no page to describe.
                    if (i == RecyclerView.NO_POSITION) return

                    binding.monthTextView.text =
                        context.getString(
                            R.string.bst_calendar_month_format,
                            months[i].month.toString()
                        )

                    // The first and last pages grey out the matching button, and other pages use
                    // the primary color, following the same rule as updateNavigationButtons but
                    // for the settled page.
                    if (i == 0) {
                        binding.previousMonthButton.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.bst_text_disabled
                            )
                        )
                    } else {
                        binding.previousMonthButton.setColorFilter(primaryColor)
                    }
                    if (i == months.size - 1) {
                        binding.nextMonthButton.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.bst_text_disabled
                            )
                        )
                    } else {
                        binding.nextMonthButton.setColorFilter(primaryColor)
                    }
                }
            }
        })
    }

    private fun scrollToPreviousMonth(view: View) {
        val position =
            (binding.calendarRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // Already on the first month, so there is nothing earlier to scroll to.
        if (position == 0) return
        binding.calendarRecyclerView.smoothScrollToPosition(position - 1)
    }

    private fun scrollToNextMonth(view: View) {
        val position =
            (binding.calendarRecyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        // Stops at the final month; otherwise scrolls one page past the last visible item.
        if (position == binding.calendarRecyclerView.adapter?.itemCount?.minus(1)) return
        binding.calendarRecyclerView.smoothScrollToPosition(position + 1)
    }

    fun renderView(
        calendar: Calendar,
        primaryColor: Int,
        secondPrimaryColor: Int
    ) {
        setMonthTitle(calendar.month)
        updateLegendColors(primaryColor)
        bindDescription(calendar.calendarDescription, primaryColor)
        setupRecyclerView(calendar, primaryColor, secondPrimaryColor)
        // Must run after setupRecyclerView, because it reads the adapter's item count to decide
        // whether today is the last month.
        updateNavigationButtons(primaryColor, calendar)
    }

    companion object
}
