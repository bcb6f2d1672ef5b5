/*
 * Shows four repeat choices, checks the one matching the code it was given, and on Save sends the
 * checked choice's label and code to the listener. The listener and the starting code only come in
 * through the constructor, so a copy rebuilt by the system has neither and closes at once.
 * provideBinding builds the view holder from dialog_frequency, and onViewCreated then uses it to
 * set the starting choice and wire the two buttons.
 */
package org.galsavik.meet.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import app.databinding2.FrequencyDialogBinding
import com.google.android.material.button.MaterialButton
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.util.ViewBindingDialogFragment

class FrequencyDialogFragment(
    private val frequencySelectedListener: FrequencySelectedListener? = null,
    private val selectedValue: Int = 0
) :
    ViewBindingDialogFragment<FrequencyDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (a rotation, a restored process) without the listener its
        // opener handed in: it closes rather than offer choices that set nothing.
        if (frequencySelectedListener == null) return dismissAllowingStateLoss()
        // Tapping outside closes the dialog without calling the listener, just as Cancel does.
        dialog?.setCanceledOnTouchOutside(true)

        initUi()

        binding.buttonSave.setOnSingleClickListener {
            // The group's checked id is read at click time, so it reflects any change the user
            // made after initUi. The listener runs before the dialog is dismissed.
            sendSelectedFrequency(binding.optionGroupFrequency.checkedRadioButtonId)
            dialog?.dismiss()
        }
        binding.buttonCancel.setOnSingleClickListener { dialog?.dismiss() }
    }

    // Frequency types: 0 = does not repeat, 1 = daily, 2 = weekly, 3 = monthly
    private fun initUi() {
        // A code outside 0 to 3 leaves every option unchecked, so Save sends nothing unless the
        // user picks one first.
        when (selectedValue) {
            0 -> {
                binding.optionDoesNotRepeat.isChecked = true
            }

            1 -> {
                binding.optionDaily.isChecked = true
            }

            2 -> {
                binding.optionWeekly.isChecked = true
            }

            3 -> {
                binding.optionMonthly.isChecked = true
            }
        }
    }

    private fun sendSelectedFrequency(selectedId: Int) {
        // Maps the checked radio id back to the code that initUi uses and passes the option's
        // shown label with it. When nothing is checked the group reports -1 and no branch matches,
        // so the listener is not called, although Save still closes the dialog.
        when (selectedId) {
            R.id.optionDoesNotRepeat -> {
                frequencySelectedListener?.selectedFrequency(
                    binding.optionDoesNotRepeat.text.toString(),
                    0
                )
            }

            R.id.optionDaily -> {
                frequencySelectedListener?.selectedFrequency(
                    binding.optionDaily.text.toString(),
                    1
                )
            }

            R.id.optionWeekly -> {
                frequencySelectedListener?.selectedFrequency(
                    binding.optionWeekly.text.toString(),
                    2
                )
            }

            R.id.optionMonthly -> {
                frequencySelectedListener?.selectedFrequency(
                    binding.optionMonthly.text.toString(),
                    3
                )
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun provideBinding(inflater: LayoutInflater): FrequencyDialogBinding {
        // No parent is given, so layout attributes on the root are not applied at inflation time.
        val view = inflater.inflate(R.layout.dialog_frequency, null, false)
        // Id of the first required view that is missing, for the error message
        var missingId = R.id.buttonCancel
        // Views are looked up in a fixed order, and missingId moves forward before each lookup.
        // When a lookup returns null, control falls through to the throw with that view's id.
        val buttonCancel = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonCancel)
        if (buttonCancel != null) {
            missingId = R.id.buttonSave
            val buttonSave = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonSave)
            if (buttonSave != null) {
                missingId = R.id.optionDaily
                val optionDaily = ViewBindings.findChildViewById<RadioButton>(view, R.id.optionDaily)
                if (optionDaily != null) {
                    missingId = R.id.optionDoesNotRepeat
                    val optionDoesNotRepeat =
                        ViewBindings.findChildViewById<RadioButton>(view, R.id.optionDoesNotRepeat)
                    if (optionDoesNotRepeat != null) {
                        missingId = R.id.optionGroupFrequency
                        val optionGroupFrequency =
                            ViewBindings.findChildViewById<RadioGroup>(view, R.id.optionGroupFrequency)
                        if (optionGroupFrequency != null) {
                            missingId = R.id.optionMonthly
                            val optionMonthly =
                                ViewBindings.findChildViewById<RadioButton>(view, R.id.optionMonthly)
                            if (optionMonthly != null) {
                                missingId = R.id.optionWeekly
                                val optionWeekly =
                                    ViewBindings.findChildViewById<RadioButton>(view, R.id.optionWeekly)
                                if (optionWeekly != null) {
                                    // The root view must be a RelativeLayout, or this cast throws
                                    // ClassCastException.
                                    return FrequencyDialogBinding(
                                        view as RelativeLayout,
                                        buttonCancel,
                                        buttonSave,
                                        optionDaily,
                                        optionDoesNotRepeat,
                                        optionGroupFrequency,
                                        optionMonthly,
                                        optionWeekly
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package, type and entry name, so the message says which
        // id was absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
