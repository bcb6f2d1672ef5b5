/*
 * Picks out today's cell in the calendar and styles only its label, leaving the selection drawable
 * to other decorators.
 */
package org.galsavik.meet.calendar.decorators

import android.content.Context
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.galsavik.meet.lite.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/**
 * Marks today's date with bold text in the primary colour.
 */
class TodayDecorator(context: Context) : DayViewDecorator {

    /**
     * The colour is resolved once, when the decorator is built, and reused for every decorate
     * call.
     */
    private val color = ContextCompat.getColor(context, R.color.colorPrimary)

    /**
     * today() is read on each call, so after midnight the next pass over the decorators follows
     * the new date.
     */
    override fun shouldDecorate(day: CalendarDay): Boolean = day == CalendarDay.today()

    /**
     * Both spans go on the same label, so today shows as bold and coloured together.
     */
    override fun decorate(view: DayViewFacade) {
        view.addSpan(StyleSpan(Typeface.BOLD))
        view.addSpan(ForegroundColorSpan(color))
    }
}
