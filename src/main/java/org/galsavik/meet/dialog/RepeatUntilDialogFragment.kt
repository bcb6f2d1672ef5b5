/*
 * Lets the user choose when a repeating meeting stops: after a default span tied to the frequency,
 * or on a specific date picked in a Material date picker. The opener passes the listener, note and
 * days in the constructor, then calls setSelectedValues before the view is built. onViewCreated
 * fills the views from those fields, wires the clicks and seeds myCalendar. The specific-date row
 * runs onSpecificDateClick, which shows a picker whose positive button calls onDateSet to reformat
 * the date and note. Done sends the current choice to the listener and closes the dialog.
 */
package org.galsavik.meet.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.databinding2.RepeatUntilDialogBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.galsavik.meet.lite.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.galsavik.meet.common.extensions.getDayFromDate
import org.galsavik.meet.common.extensions.getDayFromEndDate
import org.galsavik.meet.common.extensions.getMonthFromDate
import org.galsavik.meet.common.extensions.getMonthFromEndDate
import org.galsavik.meet.common.extensions.getYearFromDate
import org.galsavik.meet.common.extensions.getYearFromEndDate
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.util.ViewBindingDialogFragment
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.language.LocaleManager

class RepeatUntilDialogFragment(
    private val repeatUntilSelectionListener: RepeatUntilSelectionListener? = null,
    private val noteTxt: String = "",
    private val selectedDays: String = ""
) : ViewBindingDialogFragment<RepeatUntilDialogBinding>() {
    /**
     * Either "Default" or "Specific". setSpecifyDateView(true) switches it to "Specific", and only
     * a tap on the default row sets it back.
     */
    private var selectedOption: String = "Default"
    /**
     * The value reported to the listener. It holds the default label after the default row is
     * tapped, or the long formatted date after a pick.
     */
    private var selectedValue: String = ""
    /**
     * The last picked date in long form. Tapping the default row does not clear it, so Done still
     * reports it.
     */
    private var fullDate: String = ""
    /**
     * Comes from the opener. It sets the earliest date the picker allows, and it seeds myCalendar
     * when no specific date is stored.
     */
    private var endDate: String = ""
    private var selectedDate: Date? = null
    /**
     * Starts at the current moment. Only its year, month and day are changed later, so its time of
     * day stays the one from when the dialog was created.
     */
    val myCalendar = Calendar.getInstance()
    /**
     * initialiseDatePicker rebuilds this on every specific-date click, and that must happen before
     * it is read.
     */
    private lateinit var datePicker: MaterialDatePicker<Long>
    /**
     * Defaults to daily until setSelectedValues replaces it. It chooses both the default span and
     * the wording of the note.
     */
    private var frequencyType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the theme to apply to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (a rotation, a restored process) without the listener and the
        // values its opener handed in: it closes rather than offer an end date that sets nothing.
        if (repeatUntilSelectionListener == null) return dismissAllowingStateLoss()

        initView()
        setUpClicks()
        // A stored specific date takes precedence over the meeting end date. One is subtracted
        // from the month because Calendar.MONTH counts from 0, so a 3 is stored as 2.
        if (fullDate.isNotEmpty() && !selectedOption.equals("Default")) {
            myCalendar.set(
                Calendar.YEAR,
                getYearFromDate(fullDate).toInt()
            )
            myCalendar.set(
                Calendar.MONTH,
                (getMonthFromDate(fullDate).toInt() - 1)
            )
            myCalendar.set(
                Calendar.DAY_OF_MONTH,
                getDayFromDate(fullDate).toInt()
            )
        } else if (endDate.isNotEmpty()) {
            myCalendar.set(
                Calendar.YEAR,
                getYearFromEndDate(endDate).toInt()
            )
            myCalendar.set(
                Calendar.MONTH,
                (getMonthFromEndDate(endDate).toInt() - 1)
            )
            myCalendar.set(
                Calendar.DAY_OF_MONTH,
                getDayFromEndDate(endDate).toInt()
            )
        }
    }

    /**
     * Must be called before the view is created, because initView and onViewCreated read these
     * fields only once, at that point.
     */
    fun setSelectedValues(
        frequencyType: Int,
        selectedOption: String,
        selectedValue: String,
        fullDate: String,
        endDate: String,
    ) {
        this.selectedOption = selectedOption
        this.selectedValue = selectedValue
        this.frequencyType = frequencyType
        this.fullDate = fullDate
        this.endDate = endDate
    }

    // Frequency types: 1 = daily, 2 = weekly, 3 = monthly
    private fun initView() {

        // The default span is 3, 6 or 12 months for daily, weekly or monthly. Any other type
        // leaves the layout's own text in place.
        when (frequencyType) {
            1 -> {
                binding.textDefault.text = getString(R.string.default_months, "3")
            }

            2 -> {
                binding.textDefault.text = getString(R.string.default_months, "6")
            }

            3 -> {
                binding.textDefault.text = getString(R.string.default_months, "12")
            }
        }

        // For a specific date chosen earlier, the note and date text are restored from the values
        // passed in rather than worked out again.
        if (selectedOption.equals("Default")) {
            setSpecifyDateView(false)
        } else {
            setSpecifyDateView(true)
            binding.textNote.text = noteTxt
            binding.textSpecificDate.text = selectedValue
        }
    }

    private fun initialiseDatePicker(startDate: Long, endDate: Long) {
        val constraintsBuilder = CalendarConstraints.Builder()
        // Only days on or after endDate can be picked, while the picker opens with startDate
        // selected. onSpecificDateClick passes the meeting end date or today as endDate.
        constraintsBuilder.setValidator(DateValidatorPointForward.from(endDate))

        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setTitleText(getString(R.string.end_date))
        builder.setSelection(startDate)
        builder.setCalendarConstraints(constraintsBuilder.build())

        datePicker = builder.build()
    }

    fun onDateSet() {

        val year = myCalendar.get(Calendar.YEAR)
        val month = myCalendar.get(Calendar.MONTH)
        val day = myCalendar.get(Calendar.DAY_OF_MONTH)

        val tempCalendar = Calendar.getInstance()
        // Kotlin's indexed set calls set(year, month, day), which copies the date from myCalendar
        // and keeps the current time of day.
        tempCalendar[year, month] = day

        selectedDate = tempCalendar.time

        val formatDate = SimpleDateFormat("EEE dd MMM, yyyy", LocaleManager.getCurrentLocale())
        var localdateString =
            SimpleDateFormat("E, dd MMM", LocaleManager.getCurrentLocale())
                .format(tempCalendar.time)

        val fullDate = formatDate.format(tempCalendar.time)
        setSpecifyDateView(true)
        // The long form is shown unless the resource is false. A null context also gives the long
        // form, because null is not false.
        binding.textSpecificDate.text =
            if (context?.resources?.getBoolean(R.bool.show_full_date_in_repeat_meeting_details) != false)
            { fullDate } else localdateString
        // selectedValue and fullDate keep the long form even when the short form is on screen.
        selectedValue = fullDate
        this.fullDate = fullDate
        // Type 3, and any type other than 1 or 2, gets the monthly wording, with the day taken
        // from selectedDays and formatted by DateTimeUtility.
        when (frequencyType) {
            1 -> {
                localdateString = fullDate
                binding.textNote.text = resources.getString(R.string.occurs_every_day, localdateString)
            }

            2 -> {
                binding.textNote.text = getString(R.string.occurs_every_weekly, selectedDays, fullDate)
            }

            else -> {
                localdateString = DateTimeUtility.getFormattedDay(selectedDays)

                binding.textNote.text = getString(R.string.occurs_every_month_on, localdateString, selectedValue)
            }
        }
    }

    private fun setSpecifyDateView(show: Boolean) {
        binding.apply {
            if (show) {
                textSpecificDate.visible()
                imageNext.visible()
                imageDefaultSelect.gone()
                textNote.visible()
                // Showing the specific views also marks the option as Specific. Hiding them leaves
                // selectedOption unchanged, so the default-row click sets "Default" itself.
                selectedOption = "Specific"
            } else {
                textSpecificDate.gone()
                imageNext.gone()
                imageDefaultSelect.visible()
                textNote.gone()
            }
        }
    }

    private fun setUpClicks() {
        binding.apply {
            toolbar.setOnMenuItemClickListener {
                // Every menu item is consumed by returning true below, but only Done reports to
                // the listener and closes the dialog. Both branches pass the same four values.
                if (it.itemId == R.id.menuItemDone) {
                    if (frequencyType == 1) {
                        repeatUntilSelectionListener?.selectedValue(
                            selectedOption, selectedValue, fullDate,
                            textNote.text.toString()
                        )
                    } else {
                        repeatUntilSelectionListener?.selectedValue(
                            selectedOption, selectedValue, fullDate, textNote.text.toString()
                        )
                    }
                    dismissAllowingStateLoss()
                }
                true
            }
            toolbar.setNavigationOnClickListener { onCloseClick(this@RepeatUntilDialogFragment, it) }

            layoutDefault.setOnClickListener {
                // The default label becomes the reported value, while fullDate keeps the last
                // picked date.
                selectedValue = textDefault.text.toString()
                selectedOption = "Default"
                setSpecifyDateView(false)
            }
            layoutSelectDay.setOnClickListener { onSpecificDateClick(this@RepeatUntilDialogFragment, it) }
        }
    }

    override fun provideBinding(inflater: LayoutInflater): RepeatUntilDialogBinding {
        val view = inflater.inflate(R.layout.dialog_repeat_until, null, false)
        // Id of the first required view that is missing, for the error message
        var missingId = R.id.appBarLayout
        // appBarLayout and labelSpecify must exist in the layout, but neither is stored in the
        // binding.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout) != null) {
            missingId = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            if (divider != null) {
                missingId = R.id.imageDefaultSelect
                val imageDefaultSelect = ViewBindings.findChildViewById<ImageView>(view, R.id.imageDefaultSelect)
                if (imageDefaultSelect != null) {
                    missingId = R.id.imageNext
                    val imageNext = ViewBindings.findChildViewById<ImageView>(view, R.id.imageNext)
                    if (imageNext != null) {
                        missingId = R.id.labelSpecify
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.labelSpecify) != null) {
                            missingId = R.id.layoutDefault
                            val layoutDefault =
                                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layoutDefault)
                            if (layoutDefault != null) {
                                missingId = R.id.layoutSelectDay
                                val layoutSelectDay =
                                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layoutSelectDay)
                                if (layoutSelectDay != null) {
                                    missingId = R.id.textDefault
                                    val textDefault = ViewBindings.findChildViewById<TextView>(view, R.id.textDefault)
                                    if (textDefault != null) {
                                        missingId = R.id.textNote
                                        val textNote =
                                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textNote)
                                        if (textNote != null) {
                                            missingId = R.id.textSpecificDate
                                            val textSpecificDate =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.textSpecificDate)
                                            if (textSpecificDate != null) {
                                                missingId = R.id.toolbar
                                                val toolbar =
                                                    ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                                                if (toolbar != null) {
                                                    // The root view must be a ConstraintLayout, or this
                                                    // cast throws ClassCastException.
                                                    return RepeatUntilDialogBinding(
                                                        view as ConstraintLayout,
                                                        divider,
                                                        imageDefaultSelect,
                                                        imageNext,
                                                        layoutDefault,
                                                        layoutSelectDay,
                                                        textDefault,
                                                        textNote,
                                                        textSpecificDate,
                                                        toolbar
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        private const val TAG = "RepeatUntilDialogFragment"

        // The bodies of the toolbar, specific-date and picker-cancel lambdas; RepeatUntilClickListener
        // and DialogCancelListener call them too.
        @JvmStatic
        fun onCloseClick(fragment: RepeatUntilDialogFragment, view: View?) {
                fragment.dialog?.dismiss()
        }

        @JvmStatic
        fun onSpecificDateClick(fragment: RepeatUntilDialogFragment, view: View?): Unit = with(fragment) {
                // Inside with(fragment), these names resolve to the fragment's own members, so the
                // picker opens at the moment held in myCalendar.
                val start = myCalendar.timeInMillis
                val end: Long
                if (endDate.isNotEmpty()) {
                    val mFormat = DateTimeUtility.MEETING_DATE_ENG_SDF
                    // When parsing yields null, the current time becomes the earliest allowed
                    // date.
                    val date = mFormat.parse(endDate) ?: Date()
                    end = date.time
                } else {
                    end = MaterialDatePicker.todayInUtcMilliseconds()
                }

                initialiseDatePicker(start, end)
                val fragmentManager = parentFragmentManager
                datePicker.show(fragmentManager, MATERIAL_DATE_PICKER)
                datePicker.addOnPositiveButtonClickListener {
                    // The picker reports midnight UTC of the picked day, so reading the fields in
                    // UTC keeps that day. In UTC-5, for example, that instant is 19:00 local time
                    // on the day before, so a local read would lose a day.
                    val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    utcCalendar.timeInMillis = it
                    myCalendar.set(
                        utcCalendar.get(Calendar.YEAR),
                        utcCalendar.get(Calendar.MONTH),
                        utcCalendar.get(Calendar.DAY_OF_MONTH)
                    )
                    // onDateSet runs only after myCalendar holds the picked date, because it reads
                    // its year, month and day from there.
                    onDateSet()
                }
                datePicker.addOnCancelListener { cancelDialog(it) }
        }

        @JvmStatic
        fun cancelDialog(dialogInterface: DialogInterface) {
                    dialogInterface.cancel()
        }
        /**
         * Tag under which the picker is added to the parent fragment manager.
         */
        const val MATERIAL_DATE_PICKER = "MaterialDatePicker"
    }
}
