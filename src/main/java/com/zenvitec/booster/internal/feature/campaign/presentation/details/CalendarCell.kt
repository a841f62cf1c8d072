/*
 * Draws one square calendar cell: a day number or text label, an optional icon shown in place of
 * that number, a small bottom caption, and a bordered background that can be filled or outlined in
 * a given color. Callers size the cell with setSize and bind it with bindCalendarDate, bindText or
 * bindCalendarHeader. Each of these sets the day text color, and a later highlight call overwrites
 * that color. The image loader is injected during construction, so addIcon can load remote icons
 * as soon as the cell exists.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstItemCalendarCellBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class CalendarCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    @Inject
    internal lateinit var imageLoader: ImageLoader

    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Inflated with attachToRoot true, so the cell's views become children of this layout. It must
     * be declared above init, which reads it, because property initializers and init blocks run in
     * declaration order.
     */
    private val binding = BstItemCalendarCellBinding.inflate(
        layoutInflater,
        this,
        true,
    )

    private val overlayTextColor = ContextCompat.getColor(context, R.color.bst_text_overlay)
    private val disabledTextColor = ContextCompat.getColor(context, R.color.bst_text_disabled)
    private val defaultTextColor = ContextCompat.getColor(context, R.color.bst_text_default)
    private val supportiveTextColor = ContextCompat.getColor(context, R.color.bst_text_supportive)

    init {
        // Fills the lateinit imageLoader that addIcon reads.
        BuzzBooster.buzzBoosterComponent.inject(this)
        with(binding.cellLayout) {
            // highlightBackground and highlightStroke cast this background to GradientDrawable, so
            // this resource must inflate to one or those calls throw ClassCastException.
            setBackgroundResource(R.drawable.bst_shape_rect_border)
        }
    }

    private fun isOutOfRange(
        date: CalendarDate,
        startDate: CalendarDate,
        endDate: CalendarDate?,
    ): Boolean {
        // A null endDate leaves the range open-ended, so only dates before startDate are shown as
        // disabled.
        return (endDate != null && date.isAfterOf(endDate)) || (date.isBeforeOf(startDate))
    }

    fun addBottomText(text: String, textColor: Int) {
        binding.bottomTextView.text = text
        binding.bottomTextView.setTextColor(textColor)
    }

    fun addIcon(iconUrl: String?) {
        binding.highlightIconImageView.visibility = View.VISIBLE
        binding.dayTextView.visibility = View.GONE
        // A null or empty URL falls back to the bundled point drawable instead of a network load.
        if (!iconUrl.isNullOrEmpty()) {
            imageLoader.loadImage(binding.highlightIconImageView, iconUrl)
        } else {
            binding.highlightIconImageView.setImageResource(R.drawable.bst_ic_point)
        }
    }

    fun bindCalendarDate(
        calendarDate: CalendarDate,
        startDate: CalendarDate,
        endDate: CalendarDate?,
    ) {
        val day = calendarDate.day
        binding.dayTextView.text = "$day"
        with(binding.dayTextView) {
            if (isOutOfRange(calendarDate, startDate, endDate)) {
                setTextColor(disabledTextColor)
            } else {
                setTextColor(defaultTextColor)
            }
        }
    }

    fun bindCalendarHeader() {
        binding.dayTextView.setTextColor(supportiveTextColor)
    }

    fun bindText(text: String) {
        binding.dayTextView.text = text
        binding.dayTextView.setTextColor(disabledTextColor)
    }

    fun highlightBackground(color: Int) {
        val gradientDrawable = binding.cellLayout.background as GradientDrawable
        // mutate() gives this cell its own drawable state, so the recolor does not spread to other
        // views built from the same resource.
        gradientDrawable.mutate()
        gradientDrawable.setColor(color)
        binding.dayTextView.setTextColor(overlayTextColor)
    }

    fun highlightStroke(color: Int) {
        val gradientDrawable = binding.cellLayout.background as GradientDrawable
        gradientDrawable.mutate()
        // The stroke width of 3 is in pixels, and the day text takes the stroke color.
        gradientDrawable.setStroke(3, color)
        binding.dayTextView.setTextColor(color)
    }

    /**
     * All sizes are in pixels and derive from size. For size 60 the cell is 60 by 60, the icon is
     * 40 by 40 (60 / 1.5), the day text is 24px (60 / 2.5) and the bottom text is 15px (60 / 4).
     */
    fun setSize(size: Int) {
        val cellLayoutParams = LinearLayout.LayoutParams(size, size)
        binding.cellLayout.layoutParams = cellLayoutParams

        val iconSize = (size / 1.5).toInt()
        val params = binding.highlightIconImageView.layoutParams
        params.height = iconSize
        params.width = iconSize

        binding.highlightIconImageView.layoutParams = params

        binding.dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size / 2.5f)
        binding.bottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size / 4f)
    }

    companion object
}
