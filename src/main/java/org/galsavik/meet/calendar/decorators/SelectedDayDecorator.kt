package org.galsavik.meet.calendar.decorators

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.galsavik.meet.lite.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/**
 * Draws the selected day as a filled circle in the primary colour with white text. The selection
 * starts on today; setSelectedDay moves it, and the calendar's decorators must then be
 * invalidated for the change to show.
 */
class SelectedDayDecorator(context: Context) : DayViewDecorator {

    private var selectedDay: CalendarDay = CalendarDay.today()

    private val circle = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }

    fun setSelectedDay(day: CalendarDay) {
        selectedDay = day
    }

    override fun shouldDecorate(day: CalendarDay): Boolean = day == selectedDay

    override fun decorate(view: DayViewFacade) {
        view.setSelectionDrawable(circle)
        view.addSpan(ForegroundColorSpan(Color.WHITE))
    }
}
