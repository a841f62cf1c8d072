/*
 * Lists Calendar items in a RecyclerView, one code-built CalendarView per item. submitList
 * supplies the items, DiffUtil compares them by equality, and onBindViewHolder passes each item
 * plus the adapter's two colors to CalendarView.renderView.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar

class CalendarSequenceAdapter(val primaryColor: Int, val secondPrimaryColor: Int) :
    ListAdapter<Calendar, CalendarSequenceAdapter.CalendarSequenceViewHolder>(CalendarSequenceItemDiffCallback()) {

    class CalendarSequenceItemDiffCallback : DiffUtil.ItemCallback<Calendar>() {
        override fun areItemsTheSame(oldItem: Calendar, newItem: Calendar): Boolean {
            // Identity and content both use equals, so a Calendar whose fields change is handled
            // as a removal plus an insertion rather than an in-place update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Calendar, newItem: Calendar): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Inner so that bind can read the adapter's colors.
     */
    inner class CalendarSequenceViewHolder(private val calendarView: CalendarView) :
        RecyclerView.ViewHolder(calendarView) {
        fun bind(calendar: Calendar) {
            calendarView.renderView(calendar, primaryColor, secondPrimaryColor)
        }
    }

    override fun onBindViewHolder(holder: CalendarSequenceViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CalendarSequenceViewHolder {
        val context = parent.context
        // Built in code rather than inflated from a layout, with the parent's full width and a
        // height taken from its content.
        val calendarView = CalendarView(context = context)
        calendarView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return CalendarSequenceViewHolder(calendarView)
    }
}
