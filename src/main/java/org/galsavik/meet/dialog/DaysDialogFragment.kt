/*
 * A dialog lets the user pick days from a list and hands the edited days back through a listener.
 * When its view is created it closes at once if no listener was given. Otherwise it copies the
 * passed-in days, shows the copies through a lazily built adapter and wires the two buttons. Save
 * returns the list and closes only when some day is marked selected, and shows an alert otherwise;
 * Cancel just closes.
 */
package org.galsavik.meet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.galsavik.meet.lite.R
import app.databinding2.DialogDaysBinding
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.util.ViewBindingDialogFragment
import org.galsavik.meet.dashboard.view.activity.adapter.DaySelectionAdapter
import org.galsavik.meet.dashboard.view.activity.model.Day
import com.google.gson.Gson
class DaysDialogFragment(
    private val daySelectedListener: DaySelectedListener? = null,
    private val selectedDay: ArrayList<Day> = arrayListOf()
) : ViewBindingDialogFragment<DialogDaysBinding>() {

    private var selectedDayList = arrayListOf<Day>()

    /**
     * Built on first access, which is in initView after selectedDayList has been replaced by the
     * copies. Touching it earlier would bind it to the empty list that is thrown away.
     */
    private val daySelectionAdapter: DaySelectionAdapter by lazy {
        DaySelectionAdapter(selectedDayList)
    }

    /**
     * Reads the dialog's copies, which the adapter edits, not the caller's original list.
     */
    private fun checkAtLeastOneWeekDaySelected(): Boolean {
        return selectedDayList.any { it.selected }
    }

    private fun initView() {
        // Copies each day through JSON so edits in the dialog leave the caller's list untouched
        selectedDayList = ArrayList(selectedDay.map {
            val convert = Gson().fromJson(Gson().toJson(it), Day::class.java)
            convert
        })
        binding.listDay.adapter = daySelectionAdapter
    }

    private fun setUpClicks(){
        binding.buttonCancel
            .setOnClickListener { onCancelClicked(this, it) }

        binding.buttonSave
            .setOnClickListener { onSaveClicked(this, it) }
    }

    // The bodies of the button lambdas in setUpClicks; DaysClickListener calls them too.
    companion object {
        @JvmStatic
        fun onCancelClicked(fragment: DaysDialogFragment, view: View?) {
                fragment.dismiss()
        }

        @JvmStatic
        fun onSaveClicked(fragment: DaysDialogFragment, view: View?): Unit = with(fragment) {
                // An empty list has no selected day, so it also ends in the alert.
                if (selectedDayList.size > 0 && checkAtLeastOneWeekDaySelected()) {
                    // Hands back the dialog's copied list rather than the one passed in.
                    daySelectedListener?.selectedDay(selectedDayList)
                    dismiss()
                } else {
                    CustomView.showDialogWithTitleOkButton(requireContext(), getString(R.string.week_day_select_error), getString(R.string.alert_message))
                }
        }
    }

    /**
     * Each required child is looked up in turn. missingId is moved ahead before each lookup, so if
     * buttonSave is absent the exception names buttonSave.
     */
    override fun provideBinding(inflater: LayoutInflater): DialogDaysBinding {
        val view = inflater.inflate(R.layout.dialog_days, null, false)
        var missingId = R.id.buttonCancel
        val buttonCancel = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonCancel)
        if (buttonCancel != null) {
            missingId = R.id.buttonSave
            val buttonSave = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonSave)
            if (buttonSave != null) {
                missingId = R.id.listDay
                val listDay = ViewBindings.findChildViewById<RecyclerView>(view, R.id.listDay)
                if (listDay != null) {
                    return DialogDaysBinding(view as RelativeLayout, buttonCancel, buttonSave, listDay)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (a rotation, a restored process) without the listener its
        // opener handed in: it closes rather than offer days that set nothing.
        if (daySelectedListener == null) return dismissAllowingStateLoss()
        // A tap outside no longer closes the dialog, so the buttons are the only way to confirm or
        // cancel.
        dialog?.setCanceledOnTouchOutside(false)
        initView()
        setUpClicks()
    }
}
