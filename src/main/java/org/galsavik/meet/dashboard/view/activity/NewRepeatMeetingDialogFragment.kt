/*
 * Lets the user choose how a meeting repeats (not at all, daily, weekly on chosen weekdays, or
 * monthly on a typed day number) and until when, then reports the choice back to the host. The
 * caller must pass the current settings through setRepeatData before the view exists; initUi then
 * fills the form from those fields. The frequency, days and repeat-until sub-dialogs write back
 * into shared state such as frequencySelectedPosition, selectedDaysList and selectedFullDate, and
 * rewrite the note text. On dismissal, onDismiss builds a RepeatOptions from that state and the
 * form text and passes it, with the position and note, to the hosting RepeatDoneListener.
 */
package org.galsavik.meet.dashboard.view.activity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.galsavik.meet.lite.R
import app.databinding2.ScheduleFormBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.checkDateIsSame
import org.galsavik.meet.common.extensions.getCurrentDate
import org.galsavik.meet.common.extensions.getCurrentDay
import org.galsavik.meet.common.extensions.getCurrentLocale
import org.galsavik.meet.common.extensions.getNewRepeatValue
import org.galsavik.meet.common.extensions.givenMonthLaterDate
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.hideKeyBoard
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.util.ViewBindingDialogFragment
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.dashboard.view.activity.model.Day
import org.galsavik.meet.dashboard.view.activity.model.Week
import org.galsavik.meet.dialog.DaySelectedListener
import org.galsavik.meet.dialog.DaysDialogFragment
import org.galsavik.meet.dialog.FrequencySelectedListener
import org.galsavik.meet.dialog.FrequencyDialogFragment
import org.galsavik.meet.dialog.RepeatUntilDialogFragment
import org.galsavik.meet.dialog.RepeatUntilSelectionListener
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.planmeeting.model.RepeatMeetingDetails
import org.galsavik.meet.planmeeting.util.MeetingHelper
import org.galsavik.meet.schedule.model.RepeatOptions

class NewRepeatMeetingDialogFragment : ViewBindingDialogFragment<ScheduleFormBinding>() {

    /**
     * Set by setRepeatData and only stored here.
     */
    private var isUpdate = false
    /**
     * Assigned in onAttach from the host context, so it is ready before onDismiss can call it.
     */
    private lateinit var repeatDoneListener: RepeatDoneListener
    private var repeatFrequency: Int? = 0
    /**
     * Settings passed in by the caller; read when restoring weekly day selections, not rebuilt by
     * this class.
     */
    private var repeatOption: RepeatOptions?=null
    /**
     * One entry per name in R.array.days_in_week, in array order; prepareDaysOfWeek turns it into
     * 1/0 flags by position.
     */
    private var selectedDaysList = ArrayList<Day>()
    /**
     * One entry per name in R.array.week_array, rebuilt by refreshWeekList.
     */
    private var selectedWeekList = ArrayList<Week>()
    private var mSelectedDay: String? = null
    /**
     * 0 = does not repeat, 1 = every day, 2 = every week, 3 = every month, matching the labels set
     * in setViewAccordingToReadData; most branches in this class switch on it.
     */
    private var frequencySelectedPosition: Int = 0
    /**
     * A specific end date already formatted as "EEE dd MMM, yyyy"; createRepeatOption parses it
     * back with that pattern when editDate does not show a default text.
     */
    private var selectedFullDate: String = ""
    /**
     * Day text used to build the monthly note through DateTimeUtility.getFormattedDay.
     */
    private var selectedMonthlyDate: String = ""
    var frequency = ""
    /**
     * Raw end date from RepeatMeetingDetails; checkDateIsSame compares it against 3, 6 or 12
     * months to choose between the default label and a formatted date.
     */
    private var endDate = ""
    private var selectedDay = ""
    private var selectedFromTime = ""
    /**
     * Parsed with DateTimeUtility.MEETING_DATE_ENG_SDF by selectedTimeDisplay and getDayFromDate;
     * empty means no start date was given.
     */
    private var selectedStartDate = ""
    /**
     * Together with actualStartTime, needed by createRepeatOption to compute the effective end
     * date; if either is null that step is skipped.
     */
    private var actualStartDate: Date? = null
    private var actualStartTime: Date? = null
    /**
     * Description supplied by the caller; shown as the note on open for every mode except 0.
     */
    private var noteValue: String = ""

    /**
     * Returning true consumes the back event and keeps the dialog open; returning false lets the
     * dialog's default back handling go on.
     */
    private fun onBackPressed(dialog: DialogInterface): Boolean {
        // Monthly mode needs a day number in editDays because createRepeatOption parses it with
        // Integer.parseInt; "" or "45" shows the alert instead of leaving.
        if (frequencySelectedPosition == 3) {
            if (binding.editDays.text.isNullOrBlank() || !isValidDay(binding.editDays.text.toString())) {
                CustomView.showDialogWithTitleOkButton(
                    requireContext(),
                    getString(R.string.month_day_select_error),
                    getString(R.string.alert_message)
                )
                return true
            }
        }
        // Reports the result to the listener before the dialog closes through default handling.
        onDismiss(dialog)
        return false
    }

    /**
     * Accepts only numeric text whose value is 1 to 31, e.g. "7" passes, "0", "32" and "ab" fail;
     * it does not check the day against a particular month's length.
     */
    private fun isValidDay(day: String): Boolean {
        val isNumeric = HelperUtility.isNumericString(day)
        if (isNumeric) {
            val dayInt = day.toInt()
            if (dayInt in 1..31) {
                return true
            } else {
                return false
            }
        }
        return false
    }

    /**
     * Builds the result from the current form: chooses an end date, fills repeat, repeatingDays,
     * repeatingWeeks and dateInMonth, and, when a default end date is shown, recomputes the end
     * date through MeetingHelper and rewrites the note. onDismiss calls it before reading the
     * note, so the listener gets the rewritten text.
     */
    private fun createRepeatOption(): RepeatOptions {
        val repeatOption = RepeatOptions()
        val duration: Int
        var getTime = selectedFullDate
        // The duration follows the mode: the default text with mode 1 gives 3 months,
        // default_six_months with mode 2 gives 6, default_twelve_months with mode 3 gives 12; any
        // other mix keeps getTime as the specific date in selectedFullDate and duration 3.
        if (binding.editDate.text.toString().contains(getString(R.string.default_txt)) && frequencySelectedPosition == 1) {
            duration = 3
            getTime = selectedTimeDisplay(duration)
        } else if (binding.editDate.text.toString()
                .contains(getString(R.string.default_six_months)) && frequencySelectedPosition == 2
        ) {
            duration = 6
            getTime = selectedTimeDisplay(duration)
        } else if (binding.editDate.text.toString()
                .contains(getString(R.string.default_twelve_months)) && frequencySelectedPosition == 3
        ) {
            duration = 12
            getTime = selectedTimeDisplay(duration)
        } else {
            duration = 3
        }
        val simpleDateFormat = SimpleDateFormat(
            "EEE dd MMM, yyyy", LocaleManager.getCurrentLocale()
        )
        var untilDate = Date()
        // Mode 0, or no date text at all, leaves the end date as the current moment; a parse that
        // yields null also falls back to now.
        if (getTime.isNotEmpty() && frequencySelectedPosition != 0) {
            untilDate = simpleDateFormat.parse(getTime) ?: Date()
        }
        repeatOption.repeat = frequencySelectedPosition.getNewRepeatValue()

        // Weekly and daily use the user's day flags; monthly rebuilds a fresh list where only the
        // entry equal to mSelectedDay is flagged.
        if (frequencySelectedPosition != 3) {
            repeatOption.repeatingDays = prepareDaysOfWeek(selectedDaysList)
        } else {
            var dayList = ArrayList<Day>()
            val daysArray = resources.getStringArray(R.array.days_in_week)
            for (day in daysArray) {
                dayList.add(Day(day))
            }
            dayList.forEach { day ->
                if (day.day == mSelectedDay) {
                    day.selected = true
                }
            }
            repeatOption.repeatingDays = prepareDaysOfWeek(dayList)
        }
        // Monthly reads dateInMonth straight from editDays, which onBackPressed has checked to be
        // 1 to 31 on the back path.
        if (frequencySelectedPosition == 3) {
            repeatOption.repeatingWeeks = prepareWeekOfMonth(selectedWeekList)
            repeatOption.dateInMonth = Integer.parseInt(binding.editDays.text.toString())
        } else {
            prepareWeekOfMonth(selectedWeekList)
            repeatOption.repeatingWeeks = prepareWeekOfMonth(selectedWeekList)
            // Other modes take characters 4 and 5 of the DateTimeUtility UTC string of the end
            // date and store them as dateInMonth.
            val dayOfMonth = DateTimeUtility.getUTCTime(untilDate).substring(4, 6)
            repeatOption.dateInMonth = dayOfMonth.toInt()
        }

        // Runs after repeat, days, weeks and dateInMonth are set because
        // getEffectiveMeetingEndDate receives the filled repeatOption along with the start date
        // and time.
        if (binding.editDate.text.toString().contains(getString(R.string.default_txt))) {
            val startDate = actualStartDate
            val startTime = actualStartTime

            if (startDate != null && startTime != null) {
                getTime = MeetingHelper.getEffectiveMeetingEndDate(
                    startDate, startTime, duration, frequencySelectedPosition, repeatOption
                )
                untilDate = simpleDateFormat.parse(getTime) ?: Date()
                if (frequencySelectedPosition == 1) {
                    binding.note.text = getString(R.string.occurs_every_day, getTime)

                } else if (frequencySelectedPosition == 2) {
                    binding.note.text = getString(
                        R.string.occurs_every_weekly,
                        binding.editDays.text.toString(),
                        getTime
                    )

                } else if (frequencySelectedPosition == 3) {
                    binding.note.text = getString(
                        R.string.occurs_every_month_on,
                        DateTimeUtility.getFormattedDay(selectedMonthlyDate),
                        getTime
                    )
                }
            }
        }
        // Stored with Date.toString, not the "EEE dd MMM, yyyy" pattern used for display.
        repeatOption.endDate = untilDate.toString()
        return repeatOption
    }

    /**
     * Maps each Day to a flag in the same order, e.g. Mon selected and Tue not gives [1, 0].
     */
    private fun prepareDaysOfWeek(daysList: ArrayList<Day>): ArrayList<Int> {
        var listOfDays = arrayListOf<Int>()
        daysList.forEach {
            if (it.selected) {
                listOfDays.add(1)
            } else {
                listOfDays.add(0)
            }
        }
        return listOfDays
    }

    /**
     * A null repeatOption or null day list gives false because the safe-call chain ends in null,
     * which is not equal to true.
     */
    private fun isAtleastOneDaySelected(): Boolean {
        return repeatOption?.repeatingDays?.any {
            it == 1
        } == true
    }

    /**
     * Index i takes the name at position i of R.array.days_in_week, so the flag list must not be
     * longer than that array; [0, 1] gives the first day unselected and the second selected.
     */
    private fun prepareSelectedDaysList(daysList: List<Int>): ArrayList<Day> {
        val listOfDays = arrayListOf<Day>()
        for (index in daysList.indices) {
            val dayName = resources.getStringArray(R.array.days_in_week)[index]
            listOfDays.add(Day(dayName, daysList[index] == 1))
        }
        return listOfDays
    }

    /**
     * Same 1/0 mapping as prepareDaysOfWeek, applied to week entries.
     */
    private fun prepareWeekOfMonth(wkeekList: ArrayList<Week>): ArrayList<Int> {
        var listOfWeek = arrayListOf<Int>()
        wkeekList.forEach {
            if (it.selected) {
                listOfWeek.add(1)
            } else {
                listOfWeek.add(0)
            }
        }
        return listOfWeek
    }

    /**
     * The note is set first because setViewAccordingToReadData reads the freshly rebuilt lists
     * and, for mode 0, overwrites the note.
     */
    private fun initUi() {
        binding.note.text = noteValue
        refreshDaysList()
        refreshWeekList()
        setViewAccordingToReadData()
    }

    private fun setUpClicks() {
        with(binding) {
            editFrequency.setOnClickListener {
                showFrequencyDialog()
            }
            // onViewCreated sets another editor-action listener on editDays after this, and a view
            // keeps only one, so the later one is what runs.
            editDays.setOnEditorActionListener { textView, actionId, keyEvent -> onSetupEditorAction(this, textView, actionId, keyEvent) }
            editDays.setOnClickListener {
                showDaysDialog()
            }
            editDate.setOnClickListener {
                // Passes the days field and note so the repeat-until dialog starts from what is
                // shown now.
                showRepeatUntilDialog(editDays, note, editDate)
            }
            toolbar.setNavigationOnClickListener {
                onCancelClick()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement RepeatDoneListener, otherwise the cast throws
        // ClassCastException when the fragment attaches.
        repeatDoneListener = context as RepeatDoneListener
    }

    /**
     * Turns a start date string read with MEETING_DATE_ENG_SDF into the full weekday name in the
     * activity's locale; a parse error gives "" and a null parse gives today's weekday.
     */
    private fun getDayFromDate(dateString: String): String {
        val inputFormat = DateTimeUtility.MEETING_DATE_ENG_SDF
        val outputFormat = SimpleDateFormat("EEEE", requireActivity().getCurrentLocale())
        val date: Date
        return try {
            date = inputFormat.parse(dateString) ?: Date()
            outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Applies a frequency just picked in FrequencyDialogFragment: shows or hides the day and
     * end-date groups, puts the default end date label in editDate, and writes a note using the
     * default end date from selectedTimeDisplay.
     */
    private fun setViewAccordingToSelection() {
        // Restores the arrow icon each time because mode 3 removes it and a later pick of another
        // mode must bring it back.
        binding.editDays.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_arrow, 0
        )
        when(frequencySelectedPosition){
            0-> {
                refreshDaysList()
                refreshWeekList()
                binding.note.text = getString(R.string.does_not_repeat)
                binding.groupSelectDay.gone()
                binding.groupEndDate.gone()
            }

            1-> {
                refreshDaysList()
                refreshWeekList()
                binding.groupSelectDay.gone()
                binding.groupEndDate.visible()
                binding.editDate.setText(getString(R.string.default_months, "3"))
                binding.note.text = getString(R.string.occurs_every_day, selectedTimeDisplay(3))
             }

            // Weekly keeps the existing selectedDaysList instead of rebuilding it, so selections
            // made earlier stay flagged.
            2-> {
                if (selectedStartDate.isEmpty()) {
                    binding.note.text = getString(
                        R.string.occurs_every_weekly,
                        getCurrentDay(requireActivity()),
                        selectedTimeDisplay(6)
                    )
                } else {
                    binding.note.text = getString(
                        R.string.occurs_every_weekly,
                        getDayFromDate(selectedStartDate),
                        selectedTimeDisplay(6)
                    )
                }
                binding.groupSelectDay.visible()
                binding.labelSelectDays.text = getString(R.string.select_days)
                binding.editDays.isCursorVisible = false
                binding.editDays.setText("")

                enableWeekEditText()

                binding.groupEndDate.visible()
                binding.editDate.setText(getString(R.string.default_months, "6"))
                //check if start date is empty then select current day if not then show day of selected date
                if (selectedStartDate.isEmpty()) {
                    binding.editDays.setText(getCurrentDay(requireActivity()))
                    for (day in selectedDaysList) {
                        if (day.day == getCurrentDay(requireActivity())) {
                            day.selected = true
                        }
                    }
                } else {
                    //Select the day of the start date
                    binding.editDays.setText(
                        getDayFromDate(selectedStartDate)
                    )
                    // A saved setting with at least one day flagged wins over the start date's
                    // weekday.
                    if (repeatOption?.repeatingDays != null && isAtleastOneDaySelected()) {
                        //update selected day list
                        selectedDaysList = prepareSelectedDaysList(repeatOption?.repeatingDays!!)
                    } else {
                        selectedDaysList.forEach {
                            if (it.day == getDayFromDate(selectedStartDate))
                                it.selected = true
                        }
                    }
                }
             }

            3-> {
                refreshDaysList()
                refreshWeekList()
                selectedMonthlyDate = selectedStartDate
                // Uses today's date text when there is no start date, otherwise the
                // DateTimeUtility monthly day of the start date.
                selectedMonthlyDate = if (selectedStartDate.isEmpty()) {
                    getCurrentDate()
                } else {
                    DateTimeUtility.getDayFromDateForMonthly(selectedStartDate)
                }

                binding.note.text = getString(
                    R.string.occurs_every_month_on,
                    selectedMonthlyDate.let { DateTimeUtility.getFormattedDay(it) },
                    selectedTimeDisplay(12)
                )
                binding.groupSelectDay.visible()
                binding.labelSelectDays.text = getString(R.string.on_days)
                binding.editDays.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
                )
                binding.editDays.setText(selectedDay)
                binding.editDays.isCursorVisible = true
                enableMonthEditText()
                binding.groupEndDate.visible()
                binding.editDate.setText(
                    getString(
                        R.string.default_months,
                        "12"
                    )
                )
                // A saved day of one or two characters is kept; an empty or longer value is
                // replaced by today's date text or characters 8 and 9 of the start date string.
                if (selectedDay.isEmpty() || selectedDay.length > 2) {
                    if (selectedStartDate.isEmpty()) {
                        binding.editDays.setText(
                            getCurrentDate()
                        )
                    } else {
                        binding.editDays.setText(
                            selectedStartDate.substring(8, 10)
                        )
                    }
                }
                for (day in selectedDaysList) {
                    if (day.day == getCurrentDay(requireActivity()))
                        day.selected = true
                }
             }
            else->{}
        }

    }

    /**
     * Fills the form from the values given to setRepeatData when the view is first created, unlike
     * setViewAccordingToSelection which applies a fresh pick; modes 1 to 3 keep the caller's note
     * text.
     */
    private fun setViewAccordingToReadData() {
        binding.editDays.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_arrow, 0
        )
        with(binding){
            when(frequencySelectedPosition){
                0 -> {
                    editFrequency.setText(getString(R.string.does_not_repeat))
                    note.text = getString(R.string.does_not_repeat)
                    groupSelectDay.gone()
                    groupEndDate.gone()
                }
                1 -> {
                    editFrequency.setText(getString(R.string.every_day))
                    groupSelectDay.gone()
                    groupEndDate.visible()
                    // When the saved end date matches the 3-month default per checkDateIsSame, the
                    // default label is shown; otherwise the formatted date is shown and kept in
                    // selectedFullDate for createRepeatOption.
                    if (checkDateIsSame(
                            endDate, 3
                        )
                    ) {
                        editDate.setText(
                            getString(
                                R.string.default_months,
                                "3"
                            )
                        )
                    } else {
                        val date = MeetingHelper.getMeetingFormattedTime(
                            endDate, "EEE dd MMM, yyyy"
                        )
                        if (date != null) {
                            editDate.setText(date)
                            selectedFullDate = date
                        }
                    }

                    note.text = noteValue
                }
                2 -> {
                    editFrequency.setText(getString(R.string.every_week))
                    note.text = noteValue
                    groupSelectDay.visible()

                    labelSelectDays.text = getString(R.string.select_days)
                    editDays.isCursorVisible = false
                    editDays.setText("")
                    enableWeekEditText()

                    groupEndDate.visible()
                    if (checkDateIsSame(
                            endDate, 6
                        )
                    ) {
                        editDate.setText(
                            getString(
                                R.string.default_months,
                                "6"
                            )
                        )
                    } else {
                        val date = MeetingHelper.getMeetingFormattedTime(
                            endDate, "EEE dd MMM, yyyy"
                        )
                        if (date != null) {
                            editDate.setText(date)
                            selectedFullDate = date
                        }
                    }
                    //check if no day was read then select current day if not then show the read days
                    if (selectedDay.isEmpty()) {
                        editDays.setText(
                            getCurrentDay(requireActivity())
                        )

                        for (day in selectedDaysList) {
                            if (day.day == getCurrentDay(requireActivity()))
                                day.selected = true
                        }

                    }
                    //Select the days from read list
                    else {
                        repeatOption?.repeatingDays?.let { daysList ->
                            selectedDaysList = prepareSelectedDaysList(daysList)
                        }
                        var daysList: ArrayList<Day> = arrayListOf()
                        selectedDaysList.forEach {
                            if (it.selected) {
                                daysList.add(it)
                            }
                        }
                        // Passes only the selected days, so a single selected day is shown by its
                        // full name rather than three letters.
                        setDayInEditText(daysList)
                    }
                }
                3 -> {
                    editFrequency.setText(getString(R.string.every_month))
                    // Monthly shows the saved day number, or today's date text when none was
                    // saved.
                    selectedMonthlyDate = if (selectedDay.isEmpty()) getCurrentDate() else selectedDay
                    groupSelectDay.visible()

                    note.text = noteValue
                    labelSelectDays.text = getString(R.string.on_days)
                    editDays.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0
                    )
                    editDays.isCursorVisible = true
                    enableMonthEditText()

                    groupEndDate.visible()
                    if (checkDateIsSame(
                            endDate, 12
                        )
                    ) {
                        editDate.setText(getString(R.string.default_months, "12"))
                    } else {
                        val date = MeetingHelper.getMeetingFormattedTime(
                            endDate, "EEE dd MMM, yyyy"
                        )
                        if (date != null) {
                            editDate.setText(date)
                            selectedFullDate = date
                        }
                    }
                    //check if no day was read then set current date if not then show the read day
                    if (selectedDay.isEmpty()) {
                        editDays.setText(
                            getCurrentDate()
                        )
                    } else {
                        editDays.setText(selectedDay)
                    }
                    for (day in selectedDaysList) {
                        if (day.day == getCurrentDay(requireActivity()))
                            day.selected = true
                    }
                }
            }
        }
    }

    /**
     * Writes the chosen days into editDays and the note. Names are cut to three letters unless the
     * passed list has exactly one entry; ["Monday", "Wednesday"] out of seven gives "Mon, Wed",
     * with the brackets of the list's toString removed.
     */
    private fun setDayInEditText(daysList: ArrayList<Day>) {
        var editString = ArrayList<Day>()
        daysList.forEach {
            if (it.selected) {
                editString.add(it)
            }
        }

        var editTextList = ArrayList<String>()
        var errorList = ArrayList<Day>()
        editString.forEach {
            // Checks the size of the whole passed list, not the count of selected days, so a full
            // seven-day list with one day flagged still gives the short name.
            if (daysList.size == 1) {
                editTextList.add(it.day)
            } else {
                editTextList.add(it.day.substring(0, 3))
            }
        }
        daysList.forEach {
            if (it.selected) {
                errorList.add(it)
            }
        }
        var errorList2 = ArrayList<String>()
        errorList.forEach {
            errorList2.add(it.day)
        }
        binding.editDays.setText(
                editTextList.toString().substring(1, editTextList.toString().length - 1)
        )
        // All seven days flagged gives the every-day-of-week note; otherwise the note lists the
        // full names, ending with the default 6-month date or the specific date shown in editDate.
        if (errorList2.size == 7) {
            binding.note.text = getString(R.string.occurs_every_day_of_week)
        } else {
            if (binding.editDate.text.toString().contains(getString(R.string.default_txt), true)) {
                binding.note.text = getString(
                    R.string.occurs_every_weekly,
                    errorList2.toString().substring(1, errorList2.toString().length - 1),
                    selectedTimeDisplay(6)
                )
            } else {
                binding.note.text = getString(
                    R.string.occurs_every_weekly,
                    errorList2.toString().substring(1, errorList2.toString().length - 1),
                    binding.editDate.text.toString()
                )
            }
        }

    }

    /**
     * Monthly mode lets the user type at most two characters, such as "31", directly into
     * editDays.
     */
    private fun enableMonthEditText() {
        binding.editDays.apply {
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
            isFocusable = true
            isFocusableInTouchMode = true
        }
    }

    /**
     * Weekly mode clears the length limit and stops focus so a tap goes to the click listener,
     * which opens the days dialog.
     */
    private fun enableWeekEditText() {
        binding.editDays.apply {
            filters = arrayOf<InputFilter>()
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it is called in onCreate rather
        // than later.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Routes the hardware back key through onDialogKeyBack so it gets the same monthly check
        // as the toolbar.
        dialog.setOnKeyListener { dialogInterface, keyCode, keyEvent ->
                onDialogKeyBack(dialogInterface, keyCode, keyEvent)
        }
        return dialog
    }

    private fun onDialogKeyBack(
        dialog: DialogInterface?, keyCode: Int, keyEvent: KeyEvent
    ): Boolean {
        // Only the key-up is handled, so one press runs onBackPressed once instead of for both
        // down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
            return onBackPressed(dialog!!)
        }
        return false
    }

    /**
     * Every dismissal reports the result here; monthly mode first rebuilds the note from the typed
     * day and either the default 12-month date or the date text in editDate.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Logger.debug(TAG, "onDismiss")
        if (frequencySelectedPosition == 3) {
            selectedMonthlyDate = binding.editDays.text.toString()

            if (binding.editDate.text.toString().contains(getString(R.string.default_txt), true)) {
                binding.note.text = getString(
                    R.string.occurs_every_month_on,
                    DateTimeUtility.getFormattedDay(selectedMonthlyDate),
                    selectedTimeDisplay(12)
                )
            } else {

                binding.note.text = getString(
                    R.string.occurs_every_month_on,
                    DateTimeUtility.getFormattedDay(selectedMonthlyDate),
                    binding.editDate.text.toString()
                )
            }
        }
        // Arguments are evaluated left to right, so createRepeatOption runs and may rewrite the
        // note before its text is read.
        repeatDoneListener.onDismiss(
            frequencySelectedPosition, createRepeatOption(), binding.note.text.toString()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        setUpClicks()
        // Replaces the listener set in setUpClicks; this one hides the keyboard only when the Done
        // action comes with a non-null KeyEvent.
        binding.editDays.setOnEditorActionListener { textView, actionId, keyEvent -> onViewEditorAction(this, textView, actionId, keyEvent) }
    }

    /**
     * Rebuilds the list from R.array.days_in_week with the one-argument Day constructor, replacing
     * any earlier selections.
     */
    private fun refreshDaysList() {
        selectedDaysList.clear()
        val daysArray = resources.getStringArray(R.array.days_in_week)
        for (day in daysArray) {
            selectedDaysList.add(Day(day))
        }
    }

    private fun refreshWeekList() {
        selectedWeekList.clear()
        val weekArray = resources.getStringArray(R.array.week_array)
        for (week in weekArray) {
            selectedWeekList.add(Week(week))
        }
    }

    /**
     * Must be called before the view is created, since initUi and createRepeatOption read every
     * field set here; a null frequencyValue becomes "Never" and the other null strings become "".
     */
    fun setRepeatData(
        repeatDetails: RepeatMeetingDetails,
        repeatDescription: String,
        repeatOption: RepeatOptions?,
        repeatFrequency: Int?,
        isUpdate: Boolean,
        startDate: Date,
        startTime: Date
    ) {
        Logger.debug(
            TAG,
            "RepeatDetails: $repeatDetails, RepeatDescription: $repeatDescription"
        )
        frequency = repeatDetails.frequencyValue ?: "Never"
        endDate = repeatDetails.endDate ?: ""
        selectedDay = repeatDetails.selectedDay ?: ""
        selectedFromTime = repeatDetails.selectedFromTime ?: ""
        selectedStartDate = repeatDetails.selectedStartDate ?: ""
        // repeatValue becomes the 0 to 3 mode that drives every branch in this class.
        frequencySelectedPosition = repeatDetails.repeatValue
        noteValue = repeatDescription
        this.repeatOption = repeatOption
        this.repeatFrequency = repeatFrequency
        this.isUpdate = isUpdate
        this.actualStartDate = startDate
        this.actualStartTime = startTime
    }

    /**
     * Handles the toolbar navigation click like a back press
     *
     */
    private fun onCancelClick() {
        // Does nothing while no dialog exists; otherwise applies the same monthly check as the
        // back key.
        dialog?.run {
            onBackPressed(this)
        }
    }

    /**
     * Opens the repeat-until picker with a listener that fits the current mode. "Default" is sent
     * with an empty full date when editDate shows the default text, ignoring case; otherwise
     * "Specific" is sent with selectedFullDate. Each listener writes the chosen label and full
     * date back, then sets the note.
     */
    private fun showRepeatUntilDialog(
        description: TextInputEditText, note: TextView, selectedDate: TextInputEditText
    ) {
        when (frequencySelectedPosition) {
            2 -> {
                val sDialog = RepeatUntilDialogFragment(
                    object : RepeatUntilSelectionListener{
                        override fun selectedValue(
                            selectedOption: String,
                            selectedValue: String,
                            fullDate: String,
                            noteText: String
                        ) {
                            binding.editDate.setText(selectedValue)
                            selectedFullDate = fullDate
                            // A literal comparison with the text editDays holds when all seven
                            // days show as those three-letter names.
                            if (binding.editDays.text.toString() == "Mon, Tue, Wed, Thu, Fri, Sat, Sun") {
                                binding.note.text =
                                    getString(R.string.occurs_every, binding.editDate.text.toString())
                            } else if (selectedOption == "Specific") {
                                binding.note.text = noteText
                            } else {
                                binding.note.text = getString(
                                    R.string.occurs_every_weekly,
                                    binding.editDays.text.toString(),
                                    selectedTimeDisplay(6)
                                )
                            }
                        }
                    },
                    note.text.toString(),
                    description.text.toString(),
                )
                if (selectedDate.text.toString().contains(getString(R.string.default_txt), true)) {
                    sDialog.setSelectedValues(
                        frequencySelectedPosition,
                        "Default",
                        selectedDate.text.toString(),
                        "",
                        selectedStartDate
                    )
                } else {
                    sDialog.setSelectedValues(
                        frequencySelectedPosition,
                        "Specific",
                        selectedDate.text.toString(),
                        selectedFullDate,
                        selectedStartDate
                    )
                }
                sDialog.setStyle(STYLE_NORMAL, R.style.AppTheme)
                sDialog.show(
                    requireActivity().supportFragmentManager, "RepeatUntilDialogFragment"
                )

            }
            3 -> {
                val sDialog = RepeatUntilDialogFragment(
                    object : RepeatUntilSelectionListener{
                        override fun selectedValue(
                            selectedOption: String,
                            selectedValue: String,
                            fullDate: String,
                            noteText: String
                        ) {
                            binding.editDate.setText(selectedValue)
                            selectedFullDate = fullDate
                            if (selectedOption == "Specific") {
                                binding.note.text = noteText
                            } else {
                                binding.note.text = getString(
                                    R.string.occurs_every_month_on,
                                    binding.editDays.text.toString(),
                                    selectedTimeDisplay(12)
                                )
                            }
                        }
                    },
                    note.text.toString(),
                    description.text.toString(),
                )
                if (selectedDate.text.toString().contains(getString(R.string.default_txt), true)) {
                    sDialog.setSelectedValues(
                        frequencySelectedPosition,
                        "Default",
                        selectedDate.text.toString(),
                        "",
                        selectedStartDate
                    )
                } else {
                    sDialog.setSelectedValues(
                        frequencySelectedPosition,
                        "Specific",
                        selectedDate.text.toString(),
                        selectedFullDate,
                        selectedStartDate
                    )
                }
                sDialog.setStyle(STYLE_NORMAL, R.style.AppTheme)
                sDialog.show(
                    requireActivity().supportFragmentManager, "RepeatUntilDialogFragment"
                )
            }
            else -> {
                // Modes 0 and 1 share this branch, whose default note uses the 3-month date.
                val sDialog = RepeatUntilDialogFragment(
                    object : RepeatUntilSelectionListener{
                        override fun selectedValue(
                            selectedOption: String,
                            selectedValue: String,
                            fullDate: String,
                            noteText: String
                        ) {
                            binding.editDate.setText(selectedValue)
                            selectedFullDate = fullDate
                            if (selectedOption == "Specific") {
                                binding.note.text = noteText
                            } else {
                                binding.note.text =
                                    getString(R.string.occurs_every_day, selectedTimeDisplay(3))
                            }
                        }
                    },
                    note.text.toString(),
                    description.text.toString(),
                )
                if (selectedDate.text.toString().contains(getString(R.string.default_txt), true)) {
                    sDialog.setSelectedValues(
                        frequencySelectedPosition, "Default", selectedDate.text.toString(),
                        "", selectedStartDate
                    )
                } else {
                    sDialog.setSelectedValues(
                        frequencySelectedPosition,
                        "Specific",
                        selectedDate.text.toString(),
                        selectedFullDate,
                        selectedStartDate
                    )
                }
                sDialog.setStyle(STYLE_NORMAL, R.style.AppTheme)
                sDialog.show(
                    requireActivity().supportFragmentManager, "RepeatUntilDialogFragment"
                )
            }
        }
    }

    /**
     * Returns the date duration months after the start date, or after selectedFromTime when there
     * is no start date, formatted "EEE dd MMM, yyyy" in the current locale; with neither it uses
     * givenMonthLaterDate. Calendar.add clamps the day, so day 31 plus one month in a 30-day month
     * gives day 30.
     */
    private fun selectedTimeDisplay(duration:Int):String{
        var getTime = ""
        val c = Calendar.getInstance()
        if (selectedStartDate.length > 0) {
            val simpleDateFormat = SimpleDateFormat("EEE dd MMM, yyyy", LocaleManager.getCurrentLocale())
            val endDate = DateTimeUtility.MEETING_DATE_ENG_SDF.parse(selectedStartDate)
            c.time = endDate ?: Date()
            c.add(Calendar.MONTH, duration)
            getTime = simpleDateFormat.format(c.time)
        } else if (selectedFromTime.length > 0) {
            // The date part comes from whatever TIME_FORMAT_ENG_SDF yields for selectedFromTime,
            // and a null parse falls back to now.
            val dimsdf = DateTimeUtility.TIME_FORMAT_ENG_SDF
            val simpleDateFormat = SimpleDateFormat("EEE dd MMM, yyyy", LocaleManager.getCurrentLocale())
            var endDate = dimsdf.parse(selectedFromTime)
            c.time = endDate ?: Date()
            c.add(Calendar.MONTH, duration)
            getTime = simpleDateFormat.format(c.time)

        } else {
            getTime = givenMonthLaterDate(duration)
        }

        return getTime
    }

    private fun showFrequencyDialog() {
        val sDialog = FrequencyDialogFragment(
            object : FrequencySelectedListener{
                override fun selectedFrequency(selectedValue: String, selectedPosition: Int) {
                    // The position is stored before setViewAccordingToSelection runs because that
                    // method switches on it.
                    frequencySelectedPosition = selectedPosition
                    binding.editFrequency.setText(selectedValue)
                    setViewAccordingToSelection()
                }
            }, frequencySelectedPosition
        )
        sDialog.show(
            requireActivity().supportFragmentManager, "FrequencyDialogFragment"
        )
    }

    private fun showDaysDialog() {
        // Only weekly mode opens the days picker; in monthly mode editDays takes typed input
        // instead.
        if (frequencySelectedPosition == 2) {
            val daysDialog = DaysDialogFragment(
                object : DaySelectedListener{
                    override fun selectedDay(days: ArrayList<Day>) {
                        // Takes the list returned by the picker as the new selection state and
                        // redraws the field and note from it.
                        selectedDaysList = days
                        setDayInEditText(selectedDaysList)
                    }
                }, selectedDaysList
            )
            daysDialog.show(requireActivity().supportFragmentManager, "DaysDialogFragment")
        }
    }

    /**
     * Looks up each required view in order, updating missingId before each lookup so the exception
     * names the first one absent. Any missing view exits the run block through return@bind and
     * reaches the throw. Some views are only checked for presence and not passed to
     * ScheduleFormBinding.
     */
    override fun provideBinding(inflater: LayoutInflater): ScheduleFormBinding {
        val rootView = inflater.inflate(R.layout.activity_new_repeat_meeting, null, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.appBarLayout
        run bind@{
            ViewBindings.findChildViewById<AppBarLayout>(rootView, missingId) ?: return@bind
            missingId = R.id.editDate
            val editDate = ViewBindings.findChildViewById<TextInputEditText>(rootView, missingId) ?: return@bind
            missingId = R.id.editDays
            val editDays = ViewBindings.findChildViewById<TextInputEditText>(rootView, missingId) ?: return@bind
            missingId = R.id.editFrequency
            val editFrequency = ViewBindings.findChildViewById<TextInputEditText>(rootView, missingId) ?: return@bind
            missingId = R.id.groupEndDate
            val groupEndDate = ViewBindings.findChildViewById<Group>(rootView, missingId) ?: return@bind
            missingId = R.id.groupFrequency
            ViewBindings.findChildViewById<Group>(rootView, missingId) ?: return@bind
            missingId = R.id.groupSelectDay
            val groupSelectDay = ViewBindings.findChildViewById<Group>(rootView, missingId) ?: return@bind
            missingId = R.id.labelEndDate
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId) ?: return@bind
            missingId = R.id.labelFrequency
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId) ?: return@bind
            missingId = R.id.labelSelectDays
            val labelSelectDays = ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId) ?: return@bind
            missingId = R.id.layoutDate
            ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) ?: return@bind
            missingId = R.id.leftGuideline
            ViewBindings.findChildViewById<Guideline>(rootView, missingId) ?: return@bind
            missingId = R.id.note
            val note = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bind
            missingId = R.id.rightGuideline
            ViewBindings.findChildViewById<Guideline>(rootView, missingId) ?: return@bind
            missingId = R.id.textInputFrequency
            ViewBindings.findChildViewById<TextInputLayout>(rootView, missingId) ?: return@bind
            missingId = R.id.textInputSelectDays
            ViewBindings.findChildViewById<TextInputLayout>(rootView, missingId) ?: return@bind
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, missingId) ?: return@bind
            return ScheduleFormBinding(
                rootView as ConstraintLayout,
                editDate,
                editDays,
                editFrequency,
                groupEndDate,
                groupSelectDay,
                labelSelectDays,
                note,
                toolbar,
            )
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    companion object {
        const val TAG = "NewRepeatMeetingDialogFragment"

        // The bodies of the editor-action lambdas in setUpClicks and onViewCreated;
        // RepeatEditorActionListener calls them too.
        @JvmStatic
        fun onSetupEditorAction(binding: ScheduleFormBinding, textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean =
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Any other action returns false so the editor's default handling still runs.
                    binding.editDays.hideKeyBoard()
                    true
                } else {
                    false
                }

        /**
         * Needs a non-null KeyEvent, which the framework passes when an Enter key triggered the
         * action; a Done sent by the input method without an event returns false.
         */
        @JvmStatic
        fun onViewEditorAction(fragment: NewRepeatMeetingDialogFragment, textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean =
            if (keyEvent != null && actionId == EditorInfo.IME_ACTION_DONE) {
                fragment.binding.editDays.hideKeyBoard()
                true
            } else {
                false
            }
    }
}
