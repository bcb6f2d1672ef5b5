/*
 * Shows a calendar that switches between a one-week strip and a full month grid. The current mode
 * is kept in MeetingsViewModel so it outlives the view. onViewCreated runs initCalender, which
 * sets the date range, selection, decorators and listeners, then reapplies the stored mode.
 * Swipes, handle taps and the expand icon all go through collapseCalendar or expandCalendar, which
 * update the stored mode, accessibility text, parent callback and display mode together. Picking a
 * day logs an analytics event, announces the date and forwards it to the parent; tapping the title
 * opens a month/year picker that moves the pager.
 */
package org.galsavik.meet.calendar.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import com.galsavik.meet.lite.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.CalendarViewBinding
import com.prolificinteractive.materialcalendarview.format.MonthArrayTitleFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.calendar.CollapsibleCalendarStateListener
import org.galsavik.meet.calendar.decorators.SelectedDayDecorator
import org.galsavik.meet.calendar.decorators.TodayDecorator
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.conference.view.widget.OnSwipeTouchListener
import org.galsavik.meet.meeting.ui.MonthYearPickerDialogFragment
import org.galsavik.meet.meeting.viewmodels.MeetingsViewModel

@AndroidEntryPoint
class CalendarViewFragment :
    Hilt_CalendarViewFragment<CalendarViewBinding>() {
    /**
     * Assigned in initCalender before the date listener is registered, so the listener always
     * finds it initialised.
     */
    private lateinit var selectedDayDecorator: SelectedDayDecorator

    /**
     * Swipe up collapses and swipe down expands, while a confirmed single tap toggles whichever
     * mode is stored.
     */
    private val onSwipeListener =
        OnSwipeTouchListener(context, object : OnSwipeTouchListener.GestureEventListener {
            override fun onSwipeTop() {
                collapseCalendar()
            }

            override fun onSwipeBottom() {
                expandCalendar()
            }

            override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
                when (meetingsViewModel.currentCalendarState) {
                    STATE.COLLAPSED -> {
                        expandCalendar()
                    }

                    STATE.EXPANDED -> {
                        collapseCalendar()
                    }
                }
                // Only the default result is returned; the tap's effect is the toggle above.
                return super.onSingleTapConfirmed(event)
            }
        })

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    private val meetingsViewModel: MeetingsViewModel by viewModels()

    /**
     * Deselection events are ignored; only a newly selected day is tracked, announced and
     * forwarded.
     */
    private val mOnDateChangeListener =
        OnDateSelectedListener { widget, date, selected ->
            if (selected) {
                diagnosticsRepository.trackEvent(
                    "", "button_click", "succeeded", "app_event", "", "", arrayOf(),
                    currentPage = "meetings_page", clickedText = "calendar"
                )
                // The day's date prints in ISO form, so the first pattern parses it back; the
                // second pattern spells it out with weekday and month names for the screen-reader
                // announcement.
                val format = SimpleDateFormat("yyyy-MM-dd")
                val outputFormat = SimpleDateFormat("EEEE, d 'of' MMMM yyyy")
                val parsedDate = format.parse(date.date.toString())
                val announcement = parsedDate?.let { outputFormat.format(it) }
                binding.calendarView.announceForAccessibility(announcement.toString())

                // The decorator only records the day, so invalidateDecorators is needed for the
                // highlight to be redrawn.
                selectedDayDecorator.setSelectedDay(date)
                binding.calendarView.invalidateDecorators()
                val parent = parentFragment
                if (parent is CollapsibleCalendarStateListener) {
                    parent.onDateSelected(date, selected)
                }
            }
        }

    /**
     * Passing false updates the stored mode and the widget without notifying the parent, which
     * updateCurrentState uses when restoring. Week mode also turns off position caching.
     */
    private fun collapseCalendar(flag: Boolean = true) {
        meetingsViewModel.currentCalendarState = STATE.COLLAPSED
        binding.swipeHandleView.contentDescription = getString(R.string.expand_arrow)
        val parent = parentFragment
        if (flag && parent is CollapsibleCalendarStateListener) {
            parent.onCalendarStateChanged(meetingsViewModel.currentCalendarState)
        }
        binding.calendarView.state().edit().apply {
            setCalendarDisplayMode(CalendarMode.WEEKS)
            isCacheCalendarPositionEnabled(false)
        }.commit()
    }

    /**
     * Same as collapseCalendar but for month mode, with position caching turned on.
     */
    private fun expandCalendar(flag: Boolean = true) {
        meetingsViewModel.currentCalendarState = STATE.EXPANDED
        binding.swipeHandleView.contentDescription = getString(R.string.collapse_arrow)
        val parent = parentFragment
        if (flag && parent is CollapsibleCalendarStateListener) {
            parent.onCalendarStateChanged(meetingsViewModel.currentCalendarState)
        }
        binding.calendarView.state().edit().apply {
            setCalendarDisplayMode(CalendarMode.MONTHS)
            isCacheCalendarPositionEnabled(true)
        }.commit()
    }

    /**
     * Formats the month number and year through a string resource and parses that with a
     * month-year pattern, so the result has no day and falls on the first of the shown month.
     */
    private fun getDateFromLocalDate(day: CalendarDay): Date? {
        val targetDateFormat = SimpleDateFormat("MM yyyy", Locale.getDefault())
        return targetDateFormat.parse(
            getString(
                R.string.format_month_year,
                day.date.monthValue.toString(),
                day.date.year.toString()
            )
        )
    }

    override fun provideBinding(inflater: LayoutInflater): CalendarViewBinding {
        // Inflated without a parent view, so the root's layout params come from the fragment
        // container.
        return CalendarViewBinding.bind(inflater.inflate(R.layout.fragment_calendar_view, null, false))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initCalender() {
        binding.calendarView.state().edit().apply {
            // Sets how far back and forward the pager can move.
            setMinimumDate(CalendarDay(1990, 1, 1))
            setMaximumDate(CalendarDay(2099, 12, 31))
            // Starts in week mode; updateCurrentState below then applies whichever mode the view
            // model holds.
            setCalendarDisplayMode(CalendarMode.WEEKS)
        }.commit()

        binding.calendarView.apply {
            setSelectedDate(CalendarDay.today())
            setTitleFormatter(MonthArrayTitleFormatter(this@CalendarViewFragment.resources.getTextArray(R.array.calendar_months)))
            // Reapplies the stored mode with the parent callback suppressed, so a rebuilt view
            // does not report a change.
            updateCurrentState()


            setDynamicHeightEnabled(true)

            // This local shadows the field; copying it into the field lets the date listener
            // update the same instance that is drawn.
            val selectedDayDecorator = SelectedDayDecorator(requireContext())
            this@CalendarViewFragment.selectedDayDecorator = selectedDayDecorator

            val calendarDecorators = listOf(
                selectedDayDecorator,
                TodayDecorator(requireContext())
            )

            // register the decorators with the calendar and refresh its pages
            addDecorators(calendarDecorators)


        }

        binding.swipeHandleView.apply {
            // Gestures on the handle go to the swipe listener, and a plain click is passed on to
            // imageExpand so both controls share one toggle.
            setOnTouchListener(onSwipeListener)

            setOnClickListener {
                binding.imageExpand.performClick()
            }
        }


        // Toggles by the stored mode, never by the widget's own display mode.
        binding.imageExpand.setOnSingleClickListener {
            when (meetingsViewModel.currentCalendarState) {
                STATE.COLLAPSED -> {
                    expandCalendar()
                }

                STATE.EXPANDED -> {
                    collapseCalendar()
                }
            }
        }

        binding.calendarView.apply {
            setOnTitleClickListener { openMonthYearPicker() }

            setOnDateChangedListener(mOnDateChangeListener)
        }
    }

    /**
     * Falls back to the current time if no month date comes back, so the picker always opens on
     * some date.
     */
    fun openMonthYearPicker() {
        val selectedDate: Date =
            getDateFromLocalDate(binding.calendarView.currentDate) ?: Date()

        MonthYearPickerDialogFragment(selectedDate).apply {
            setListener { _, year, month, dayOfMonth ->
                // move the calendar pager to the picked date
                val calendarView = this@CalendarViewFragment.binding.calendarView
                // The picked year, month and day are passed straight into CalendarDay, and the
                // true flag makes the pager scroll smoothly to that page.
                calendarView.setCurrentDate(CalendarDay(year, month, dayOfMonth), true)
            }
        }.show(parentFragmentManager, "MonthYearPickerDialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calendar setup waits until here because it needs the binding's views.
        initCalender()
    }

    enum class STATE {
        EXPANDED,
        COLLAPSED
    }

    /**
     * Public so the stored mode can be reapplied from outside; neither branch notifies the parent.
     */
    fun updateCurrentState() {
        when (meetingsViewModel.currentCalendarState) {
            STATE.COLLAPSED -> {
                collapseCalendar(false)
            }

            STATE.EXPANDED -> {
                expandCalendar(false)
            }
        }
    }
}
