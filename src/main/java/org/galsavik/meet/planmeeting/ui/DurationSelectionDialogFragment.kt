/*
 * Shows a dialog with two wheel pickers for choosing a meeting length in hours and minutes, and
 * reports the choice to a listener when Save is pressed. The caller first passes the listener and
 * the starting hour and minute through setDataAndListener, which turns them into list positions.
 * When the view is created, initView fills the wheels and applies those positions after a short
 * delay, and setUpCLicks wires the buttons. onItemSelected keeps the two labels and positions in
 * step with the wheels. When hour 23 is chosen, the minute wheel switches to a shorter list that
 * has no 45.
 */
package org.galsavik.meet.planmeeting.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import app.databinding2.DurationSelectionBinding

@AndroidEntryPoint
class DurationSelectionDialogFragment : Hilt_DurationSelectionDialogFragment<DurationSelectionBinding>(),
    WheelPicker.OnItemSelectedListener {
    /**
     * Each required child is looked up in turn, and missingId is moved forward before each lookup.
     * If any lookup returns null, the ID named in the exception is the one that failed. The root
     * view must be a MaterialCardView, or the cast fails.
     */
    override fun provideBinding(inflater: LayoutInflater): DurationSelectionBinding {
        val view = inflater.inflate(R.layout.dialog_duration_selection, null, false)
        var missingId = R.id.buttonCancel
        val buttonCancel = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonCancel)
        if (buttonCancel != null) {
            missingId = R.id.buttonSave
            val buttonSave = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonSave)
            if (buttonSave != null) {
                missingId = R.id.selectionHours
                val selectionHours = ViewBindings.findChildViewById<WheelPicker>(view, R.id.selectionHours)
                if (selectionHours != null) {
                    missingId = R.id.selectionMin
                    val selectionMin = ViewBindings.findChildViewById<WheelPicker>(view, R.id.selectionMin)
                    if (selectionMin != null) {
                        missingId = R.id.textHours
                        val textHours = ViewBindings.findChildViewById<TextView>(view, R.id.textHours)
                        if (textHours != null) {
                            missingId = R.id.textMin
                            val textMin = ViewBindings.findChildViewById<TextView>(view, R.id.textMin)
                            if (textMin != null) {
                                return DurationSelectionBinding(
                                    view as MaterialCardView, buttonCancel, buttonSave,
                                    selectionHours, selectionMin, textHours, textMin
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private lateinit var durationSelectionListener: DurationSelectionListener

    /**
     * These are indexes into hoursList and minutesList, not hour or minute values. For example,
     * minute position 2 means 30.
     */
    var selectedHourPosition = 0
    var selectedMinPosition = 0


    /**
     * Hours are zero-padded to two digits, so 5 becomes "05". The Save handler reads the first two
     * characters of the label, so this padding is required.
     */
    private fun getHourList(): List<String> {
        return hoursList.map {
            when {
                it == 0 -> getString(R.string.hours, "00")
                it < 10 -> getString(R.string.hours, "0$it")
                else -> getString(R.string.hours, it.toString())
            }
        }
    }

    /**
     * Used when hour 23 is selected. It has only three entries, so valid minute positions there
     * are 0 to 2.
     */
    private fun getLimitedMinList(): List<String> {
        return limitedMinutesList.map {
            if (it != 0) getString(R.string.mins, it.toString())
            else getString(R.string.mins, "00")
        }
    }

    private fun getMinList(): List<String> {
        return minutesList.map {
            if (it != 0) getString(R.string.mins, it.toString())
            else getString(R.string.mins, "00")
        }
    }

    private var minutesList: MutableList<Int> = mutableListOf(0, 15, 30, 45)
    private var limitedMinutesList: MutableList<Int> = mutableListOf(0, 15, 30)
    private var hoursList =
        mutableListOf(0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23)

    /**
     * When 23 h 45 min is chosen, this value is written into the minute label.
     */
    private val dayMaxLimit = 30

    private fun initView() {
        val dialogBinding = binding
        dialogBinding.selectionHours.apply {
            data = getHourList()
            visibleItemCount = 5
            // Converts 25 dp to pixels using the system screen density.
            setItemSpace((25 * Resources.getSystem().displayMetrics.density).toInt())
            setOnItemSelectedListener(this@DurationSelectionDialogFragment)
        }

        var minData: List<String> = getMinList()
        // If the starting hour is the last one (23), the minute wheel starts on the limited list.
        // A stored position of 3 (45 min) is clamped to 2.
        if (selectedHourPosition == getHourList().size - 1) {
            modifyMinutes()
            minData = getLimitedMinList()
        }

        dialogBinding.selectionMin.apply {
            data = minData
            visibleItemCount = 5
            setItemSpace((25 * Resources.getSystem().displayMetrics.density).toInt())
            setOnItemSelectedListener(this@DurationSelectionDialogFragment)
        }

        dialogBinding.textMin.text = getString(R.string.thirty_mins, 30)
        dialogBinding.textHours.text = getString(R.string.hours_count, "00")

        // Positions and labels are applied 100 ms after launch, not straight away. Until then the
        // labels show the placeholder text set above.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            dialogBinding.selectionHours.selectedItemPosition = selectedHourPosition
            dialogBinding.selectionMin.selectedItemPosition = selectedMinPosition
            dialogBinding.textHours.text = getHourList()[selectedHourPosition]
            // The full minute list is read here even when the limited list is shown. This still
            // gives the right label, because the clamped position is at most 2 and both lists
            // share their first three entries.
            dialogBinding.textMin.text = getMinList()[selectedMinPosition]
        }
    }

    // When the last hour is selected, clamp the minute selection to the last entry of the limited list
    private fun modifyMinutes() {
        // Position 3 (45 min) has no entry in the three-item limited list, so it is moved to 2 (30
        // min).
        if (selectedMinPosition > 2) {
            binding.textMin.text = getLimitedMinList()[getLimitedMinList().size - 1]
            selectedMinPosition = getLimitedMinList().size - 1
        }
    }

    private fun setUpCLicks() {
        val dialogBinding = binding
        dialogBinding.buttonCancel.setOnSingleClickListener {
            dismiss()
        }
        dialogBinding.buttonSave.setOnSingleClickListener {
            // The numbers are parsed from the labels, not from the positions. For example, "01…"
            // gives 1 and "30…" gives 30. A label that does not start with two digits makes toInt
            // throw.
            val selectedHours = dialogBinding.textHours.text.subSequence(0, 2).toString().toInt()
            val selectedMin = dialogBinding.textMin.text.subSequence(0, 2).toString().toInt()
            // 23 h 45 min is shown as the day's maximum minutes instead
            if (selectedHours == 23 && selectedMin == 45) {
                // selectedMin is still 45 here. Only the label sent to the listener changes, and
                // only in the branches that use the minute label.
                dialogBinding.textMin.text = getString(R.string.mins, dayMaxLimit.toString())
            }
            // A zero length shows a toast and leaves the dialog open, because it returns before
            // dismiss.
            if (selectedHours == 0 && selectedMin == 0) {
                CustomView.ShowShortToast(
                    requireActivity(),
                    getString(R.string.meeting_minimum_duration)
                )
                return@setOnSingleClickListener
            }
            when {
                selectedHours == 0 && selectedMin != 0 -> {
                    durationSelectionListener.saveSelectedDuration(
                        dialogBinding.textMin.text.toString(), selectedHours, selectedMin,
                        selectedHourPosition, selectedMinPosition
                    )
                }

                selectedHours != 0 && selectedMin == 0 -> {
                    durationSelectionListener.saveSelectedDuration(
                        dialogBinding.textHours.text.toString(), selectedHours, selectedMin,
                        selectedHourPosition, selectedMinPosition
                    )
                }

                selectedHours != 0 && selectedMin != 0 -> {
                    durationSelectionListener.saveSelectedDuration(
                        "${dialogBinding.textHours.text} ${dialogBinding.textMin.text}", selectedHours,
                        selectedMin, selectedHourPosition, selectedMinPosition
                    )
                }

            }
            dismiss()
        }
    }

    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        // Selections that arrive while the fragment is not attached are ignored.
        if (isAdded) {
            // Only the hours wheel is checked by ID. Any other picker is treated as the minutes
            // wheel.
            if (picker?.id == R.id.selectionHours) {
                binding.textHours.text = data.toString()
                selectedHourPosition = position
                // Replacing the minute data on every hour change switches back to the full list
                // when the user leaves hour 23.
                binding.selectionMin.data = if (position == getHourList().size - 1) {
                    modifyMinutes()
                    getLimitedMinList()
                } else getMinList()
            } else {
                binding.textMin.text = data.toString()
                selectedMinPosition = position
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before setUpCLicks. Save assumes durationSelectionListener has already
        // been set, because reading an unset lateinit property throws.
        initView()
        setUpCLicks()
    }

    /**
     * Call this before the dialog is shown, so that initView sees the positions.
     */
    fun setDataAndListener(
        durationSelectionListener: DurationSelectionListener,
        hr: Int,
        min: Int
    ) {
        this.durationSelectionListener = durationSelectionListener
        // Values not found in the lists leave the earlier position unchanged. For example, min =
        // 20 keeps the minute position at 0.
        if (hoursList.indexOf(hr) != -1) {
            selectedHourPosition = hoursList.indexOf(hr)
        }
        if (minutesList.indexOf(min) != -1) {
            selectedMinPosition = minutesList.indexOf(min)
        }
    }

}
