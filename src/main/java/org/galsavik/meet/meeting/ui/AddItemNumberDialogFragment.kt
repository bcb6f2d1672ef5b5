package org.galsavik.meet.meeting.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogAddItemNumberBinding
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.extensions.ValidationExtensions
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.removeAllStart
import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel
import org.galsavik.meet.util.DecimalDigitsInputFilterForCaseId

/**
 * Collects up to ten item numbers into the view model's itemNumList and shows them as closable
 * chips. Only the first five get their own chip; after that, one disabled summary chip shows how
 * many more there are. The finished list goes to the OnItemEntryCompleted listener, and a list
 * given to setItemListener is applied when the view is created.
 */
@AndroidEntryPoint
class AddItemNumberDialogFragment : Hilt_AddItemNumberDialogFragment<DialogAddItemNumberBinding>() {
    /**
     * Stays null until setItemListener is called, and each callback site uses a safe call, so
     * without a listener results are dropped silently.
     */
    private var onItemEntryCompleted: OnItemEntryCompleted? = null
    /**
     * addChip appends every chip it creates, and nothing here removes entries, so
     * refreshChipGroup's loop covers every chip this fragment has ever added.
     */
    private var chipList: ArrayList<Chip> = ArrayList()
    private val viewModel: JoinMeetingViewModel by viewModels()
    /**
     * Holds the latest summary chip only; addMoreChip overwrites it, so any earlier summary chip
     * must be removed from the group before a new one is added.
     */
    private var moreChip: Chip? = null
    /**
     * A sorted copy of the list passed to setItemListener; onViewCreated installs it as the view
     * model's list when it is non-empty.
     */
    private var mutableItemNumberList: MutableList<String> = mutableListOf()

    /**
     * The close icon removes the chip and then the item, and removing the item rebuilds every chip
     * from the list.
     */
    private fun addChip(item: String) {
        val chip = Chip(requireContext())
        chip.text = item
        chip.setOnCloseIconClickListener { view ->
            binding.chipGroup.removeView(chip)
            removeSelectedUser(item)
        }
        chip.setChipDrawable(ChipDrawable.createFromResource(
            requireContext(),
            R.xml.selected_invite_chip
        ))
        binding.chipGroup.addView(chip)
        chipList.add(chip)
    }

    /**
     * With a valid value in the field, the value is checked and added via checkAddValue with
     * isItemAddClick true, so the dialog closes only if it is accepted. An empty field with items
     * already listed closes the dialog with the current list. A value with too many decimals
     * returns without setting any error.
     */
    private fun addItemAndDismiss() {
        val nodeValue = binding.inputItemNumber.text.toString()

        if (nodeValue.isValidAndNotEmpty()
            || viewModel.itemNumList.isNotEmpty()
        ) {
            if (isDecimalCountValid(nodeValue)) {
                if (binding.inputItemNumber.text.toString().isValidAndNotEmpty())
                    checkAddValue(
                        binding.inputItemNumber.text.toString().removeAllStart("0").trim(),
                        true
                    )
                else
                    dismissCurrentDialog()
            } else
                return
        } else {
            binding.inputLayoutUserName.error = getString(R.string.valid_item_num)
        }
    }

    /**
     * The chip is disabled so it cannot be clicked, and it has no close listener, so the extra
     * items it counts cannot be removed from it.
     */
    private fun addMoreChip(item: String) {
        moreChip = Chip(requireContext())
        moreChip!!.text = item
        moreChip!!.isEnabled = false
        moreChip!!.setChipDrawable(ChipDrawable.createFromResource(
            requireContext(),
            R.xml.more_chip
        ))
        binding.chipGroup.addView(moreChip)
    }

    private fun checkAddValue(itemNumber: String, isItemAddClick: Boolean) {
        if (itemNumber.isEmpty() || itemNumber.endsWith(".") || itemNumber.length > 5 || !ValidationExtensions.isValidCaseId(
                itemNumber
            ) || itemNumber.contains(",") || itemNumber.toDouble() <= 0.0
        ) {
            binding.inputLayoutUserName.error = getString(R.string.valid_item_num)
            return
        }

        // New values are accepted only while the list holds fewer than ten. In the error branch, a
        // full list is reported before a duplicate.
        if (!viewModel.itemNumList.contains(itemNumber) && viewModel.itemNumList.size < 10) {
            viewModel.itemNumList.add(itemNumber)
            binding.inputLayoutUserName.error = null
            binding.inputItemNumber.setText("")
            val size = viewModel.itemNumList.size

            // From the sixth item on, no own chip is added; the summary chip is replaced with the
            // count size - 5, so seven items show five chips plus a count of 2.
            if (size > 5) {
                moreChip?.let {
                    binding.chipGroup.removeView(moreChip)
                }
                val spannableString = getString(R.string.more_participant, size - 5)
                addMoreChip(spannableString)
            } else {
                addChip(itemNumber)
            }
            // True from the add button or the done key, which close the dialog; false from a typed
            // delimiter, which keeps it open for more entries.
            if (isItemAddClick) dismissCurrentDialog()
        } else {
            if (viewModel.itemNumList.size > 9)
                binding.inputLayoutUserName.error = getString(R.string.error_max_item_num)
            else if (viewModel.itemNumList.contains(
                    itemNumber)
            )
                binding.inputLayoutUserName.error = getString(R.string.error_duplicate_item_no)
            else
                binding.inputLayoutUserName.error = getString(R.string.valid_item_num)
        }
    }

    /**
     * The listener gets the view model's list object itself before the dialog is dismissed.
     */
    private fun dismissCurrentDialog() {
        onItemEntryCompleted?.onItemAddClick(viewModel.itemNumList)
        dismiss()
    }

    /**
     * The part from the first dot, with spaces and commas removed, may be at most three characters
     * (the dot plus two digits): "3.14" passes but "3.145" fails. The last line allows at most one
     * dot, so "1..2" passes the first test but fails here.
     */
    private fun isDecimalCountValid(num: String): Boolean {
        if (num.contains(".")) {
            if (num.substring(num.indexOf(".")).replace(" ","").replace(",","").trim().length > 3) {
                return false
            }
        }
        return num.length - num.replace(".", "").length <= 1
    }

    /**
     * Only removes views; the group is left without item chips, and updateChips must be called to
     * show the list again.
     */
    private fun refreshChipGroup() {
        for (index in chipList.indices) {
            binding.chipGroup.removeView(chipList[index])
        }
        moreChip?.let {
            binding.chipGroup.removeView(moreChip)
        }
    }

    /**
     * The listener is notified even when the item was not in the list. Afterwards all chips are
     * removed and rebuilt from the remaining list, so the summary count and which items are
     * visible always match the list.
     */
    private fun removeSelectedUser(itemNumber: String) {
        if (viewModel.itemNumList.contains(itemNumber)) {
            viewModel.itemNumList.remove(itemNumber)
            if (viewModel.itemNumList.size < 5) {
                moreChip?.let {
                    binding.chipGroup.removeView(moreChip)
                }
            }
        }
        onItemEntryCompleted?.onItemAddClick(viewModel.itemNumList)
        refreshChipGroup()
        updateChips()
    }

    /**
     * Assumes the group holds no item chips yet, otherwise chips repeat. With eight items it adds
     * chips for indices 0 to 4 and a summary count of 3.
     */
    private fun updateChips() {
        val size = viewModel.itemNumList.size
        if (size > 5) {
            for (index in 0..4) {
                addChip(viewModel.itemNumList[index])
            }
            val spannableString = getString(R.string.more_participant, size - 5)
            addMoreChip(spannableString)
        } else {
            for (item in viewModel.itemNumList) {
                addChip(item)
            }
        }
    }

    /**
     * Each required child is looked up in turn and the build stops at the first absent one.
     * tv_message must exist but is not passed to the binding. The root view is cast to
     * RelativeLayout, so any other root type fails with a cast exception.
     */
    override fun provideBinding(inflater: LayoutInflater): DialogAddItemNumberBinding {
        val view = inflater.inflate(R.layout.dialog_add_item_number, null, false)
        // Id of the first required child that could not be found
        var missingId = R.id.chipGroup
        val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, R.id.chipGroup)
        if (chipGroup != null) {
            missingId = R.id.inputItemNumber
            val inputItemNumber = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.inputItemNumber)
            if (inputItemNumber != null) {
                missingId = R.id.inputLayoutUserName
                val inputLayoutUserName = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.inputLayoutUserName)
                if (inputLayoutUserName != null) {
                    missingId = R.id.tv_add
                    val tvAdd = ViewBindings.findChildViewById<Button>(view, R.id.tv_add)
                    if (tvAdd != null) {
                        missingId = R.id.tv_cancel
                        val tvCancel = ViewBindings.findChildViewById<Button>(view, R.id.tv_cancel)
                        if (tvCancel != null) {
                            missingId = R.id.tv_message
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_message) != null) {
                                return DialogAddItemNumberBinding(
                                    view as RelativeLayout,
                                    chipGroup,
                                    inputItemNumber,
                                    inputLayoutUserName,
                                    tvAdd,
                                    tvCancel
                                )
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Widens the dialog window to full width while keeping its height to its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.tvAdd.setOnClickListener { `onViewCreated$lambda0`(this, it) }
        (binding.tvCancel).setOnClickListener { `onViewCreated$lambda1`(this, it) }

        // An empty pre-filled list leaves whatever list the view model already holds.
        if (mutableItemNumberList.isNotEmpty()) {
            viewModel.itemNumList = mutableItemNumberList
            updateChips()
        }
        // Assigning the array replaces any filters the field already had, so this is the only
        // input filter on the field.
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = DecimalDigitsInputFilterForCaseId(30, 2)
        binding.inputItemNumber.filters = filterArray

        // When item numbers are allowed, a trailing comma or space works as a delimiter that adds
        // the typed value while typing. Otherwise the watcher only validates the text.
        if(TenantConfig.getTenantConfig().meeting.isItemNumberAllowed) {
            binding.inputItemNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    return
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    return
                }

                override fun afterTextChanged(editable: Editable?) {
                    if (editable == null || editable.length == 0) {
                        return
                    }
                    // Leading zeros are dropped before checking, so "007" is checked as "7".
                    val itemNumber = editable.toString().trimStart('0')

                    if (!isDecimalCountValid(itemNumber)) {
                        binding.inputLayoutUserName.error = getString(R.string.valid_item_num)
                        return
                    }
                    // A value of two or more characters ending in a comma or space is a
                    // submission; anything else is only validated as it is typed.
                    if ((!itemNumber.endsWith(",") && !itemNumber.endsWith(" ")) || itemNumber.length <= 1) {
                        // Five characters is the limit for a value still being typed, and a lone
                        // comma or space counts as invalid.
                        if (itemNumber.length > 5 || ((itemNumber.length == 1) && (((itemNumber == ",") || (itemNumber == " "))))) {
                            binding.inputLayoutUserName.error = getString(R.string.valid_item_num)
                            return
                        }
                    } else {
                        // Only the final delimiter is dropped. Example: "12," becomes "12"; once
                        // added, checkAddValue clears the field, and the watcher then returns
                        // early on the empty text.
                        val strippedEdittext = itemNumber.substring(0, itemNumber.length - 1)
                        val user = strippedEdittext.removeAllStart("0").trim()
                        checkAddValue(user, false)
                        return
                    }
                    // Input that passes these checks clears any earlier error.
                    binding.inputLayoutUserName.error = null
                    return
                }
            })
        } else {
            binding.inputItemNumber.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {

                    // Every change validates the whole text, so clearing the field shows an error.
                    if(editable.toString().isValidAndNotEmpty()){
                        if (ValidationExtensions.isValidCaseId(editable.toString())){
                            binding.inputLayoutUserName.error = null
                        } else binding.inputLayoutUserName.error = getString(R.string.valid_item_num)

                    } else{
                        binding.inputLayoutUserName.error = getString(R.string.valid_item_num)

                    }
                }

            })

        }



        // Only the done action is handled here; any other action returns false and is left to the
        // default handling.
        binding.inputItemNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if(binding.inputItemNumber.text.toString().isEmpty()
                    || !TenantConfig.getTenantConfig().meeting.isItemNumberAllowed){
                    addItemAndDismiss()
                } else{
                    // Appending a space hands the typed value to the text watcher, which treats a
                    // trailing space as a delimiter and adds the item. Only an empty field submits
                    // and closes the dialog, or any value when delimiters are not allowed.
                    binding.inputItemNumber.setText(binding.inputItemNumber.text.toString() +" ")
                    // If the value is rejected, the text stays with its added space, and the
                    // cursor is kept at the end so typing continues after it.
                    binding.inputItemNumber.setSelection(binding.inputItemNumber.length())
                }
                // Returning true consumes the done action.
                true
            } else false
        }
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda as the listener.
     */
    fun interface OnItemEntryCompleted {
        fun onItemAddClick(itemNumList: MutableList<String>)
    }

    /**
     * The list is read only in onViewCreated, so a list passed after the view exists is not shown.
     */
    fun setItemListener(
        onItemEntryCompleted: OnItemEntryCompleted,
        itemNumList: MutableList<String> = mutableListOf()
    ) {
        this.onItemEntryCompleted = onItemEntryCompleted
        mutableItemNumberList = itemNumList.sortedBy { it.toDouble() }.toMutableList()
    }

    companion object {
        /**
         * A chip's close icon dispatched through ClickDispatchListener, as the close listener of addChip.
         */
        @JvmStatic
        fun onChipCloseIconClick(fragment: AddItemNumberDialogFragment, chip: Chip, item: String, view: android.view.View?) {
            // Same steps as the close listener set in addChip.
            fragment.binding.chipGroup.removeView(chip)
            fragment.removeSelectedUser(item)
        }

        // The add and cancel buttons' handlers (AddItemNumberClickListener cases 0 and 1).
        @JvmStatic
        fun `onViewCreated$lambda0`(fragment: AddItemNumberDialogFragment, view: View?) = fragment.addItemAndDismiss()

        /**
         * Cancel dismisses without calling onItemAddClick, so items added by delimiters in this
         * session are not reported through it; removals were already reported when they happened.
         */
        @JvmStatic
        fun `onViewCreated$lambda1`(fragment: AddItemNumberDialogFragment, view: View?) = fragment.dismiss()
    }
}
