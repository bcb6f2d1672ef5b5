/*
 * Shows a dialog with two wheel pickers, one for month names from a string array and one for the
 * years 1990 to 2099, and reports the chosen pair to a DatePickerDialog.OnDateSetListener.
 * onViewCreated fills both wheels, then a coroutine preselects the month and year of the given
 * date after a short delay. Both wheels report to onItemSelected, which keeps
 * selectedMonthPosition and selectedYear current and rewrites the label. Done passes those two
 * fields to the listener and dismisses; Cancel only dismisses.
 */
package org.galsavik.meet.meeting.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding2.DialogMonthYearPickerBinding
import com.aigestudio.wheelpicker.WheelPicker.OnItemSelectedListener
import com.aigestudio.wheelpicker.WheelPicker
import com.galsavik.meet.lite.R
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.util.ViewBindingDialogFragment

class MonthYearPickerDialogFragment(
    val date: Date = Date(),
) : ViewBindingDialogFragment<DialogMonthYearPickerBinding>(), OnItemSelectedListener {
    companion object {
        private const val MAX_VISIBLE_ITEMS = 5
        private const val MIN_YEAR = 1990
        private const val MAX_YEAR_CALENDAR = 2099
    }

    private var listener: DatePickerDialog.OnDateSetListener? = null
    /**
     * Zero-based month index, the same value as Calendar.MONTH and the position in the months
     * wheel; both selection fields stay 0 until the delayed preselection runs.
     */
    private var selectedMonthPosition: Int = 0
    private var selectedYear: Int = 0
    private var listYear: List<Int> = emptyList()

    fun setListener(listener: DatePickerDialog.OnDateSetListener?) {
        this.listener = listener
    }

    private fun getMonths(): List<String> {
        return resources.getStringArray(R.array.calendar_months).toList()
    }

    /**
     * Holds 110 years, so a year's index is the year minus 1990; for example, 2025 sits at index
     * 35.
     */
    private fun getYears(): List<Int> {
        return buildList {
            for (year in MIN_YEAR..MAX_YEAR_CALENDAR) {
                add(year)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        val calendar = Calendar.getInstance()
        calendar.time = date
        binding.selectionMonths.apply {
            data = getMonths()
            visibleItemCount = MAX_VISIBLE_ITEMS
            // Converts 25 dp to pixels with the system density; for example, a density of 2.0
            // gives 50 px.
            itemSpace = (25 * Resources.getSystem().displayMetrics.density).toInt()
            setOnItemSelectedListener(this@MonthYearPickerDialogFragment)
        }
        listYear = getYears()
        binding.selectionYear.apply {
            data = listYear
            visibleItemCount = MAX_VISIBLE_ITEMS
            itemSpace = (25 * Resources.getSystem().displayMetrics.density).toInt()
            setOnItemSelectedListener(this@MonthYearPickerDialogFragment)
        }
        // Short delay so the pickers are laid out before preselecting the current month and year
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            selectedMonthPosition = calendar.get(Calendar.MONTH)
            binding.selectionMonths.selectedItemPosition = selectedMonthPosition
            selectedYear = calendar.get(Calendar.YEAR)
            // The wheel takes an index, not a year; a year outside 1990 to 2099 is absent from
            // listYear, so indexOf returns -1.
            binding.selectionYear.selectedItemPosition = listYear.indexOf(selectedYear)

            binding.textSelectedMonthYear.text = getString(
                R.string.format_month_year, getMonths()[selectedMonthPosition],
                selectedYear.toString()
            )
        }
    }

    private fun setUpClicks() = with(binding) {
        buttonCancel.setOnSingleClickListener({ dismiss() })
        buttonDone.setOnSingleClickListener({ onDoneClicked() })
    }

    fun onDoneClicked() {
        // Sends the month position plus one, so position 2 is sent as 3, together with a fixed day
        // of 10 and no view.
        listener?.onDateSet(null, selectedYear, selectedMonthPosition + 1, 10)
        dismiss()
    }

    override fun provideBinding(inflater: LayoutInflater): DialogMonthYearPickerBinding {
        return DialogMonthYearPickerBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setUpClicks()
    }

    @SuppressLint("SetTextI18n", "StringFormatMatches")
    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        // The picker id decides which field changes; the year wheel's position maps back through
        // listYear, so position 0 becomes 1990.
        when (picker?.id) {
            R.id.selectionMonths -> selectedMonthPosition = position
            R.id.selectionYear -> selectedYear = listYear[position]
        }
        // Skips touching the binding once the fragment is no longer added to its activity.
        if (isAdded) {
            binding.textSelectedMonthYear.text = getString(
                R.string.format_month_year, getMonths()[selectedMonthPosition],
                selectedYear.toString()
            )
        }
    }

}
