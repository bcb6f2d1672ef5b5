/*
 * Shows a poll question's options as a list, letting the user pick answers while the poll is open
 * and showing vote results when the flags allow it. setDetails must run before any row is bound,
 * because it fills the not-null flags and fetches the selection set from PollsViewModel, and
 * reading any of them earlier throws. Each bind reads those flags to choose between a radio
 * button, a check box or a read-only row. Clicks edit the selection set in place and then ask the
 * outer PollsAdapter to redraw. selectedOptions hands out a copy of that set for whoever submits
 * the answer.
 */
package org.galsavik.meet.webinar.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import java.text.DecimalFormatSymbols
import com.galsavik.meet.lite.R
import databinding.ItemPollOptionBinding
import kotlin.properties.Delegates
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.invisible
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.webinar.model.polls.PollOption
import org.galsavik.meet.webinar.viewmodel.PollsViewModel

@StabilityInferred(parameters = 0)
class PollsOptionsAdapter : ListAdapter<PollOption, PollsOptionsAdapter.ViewHolder>(ListItemCallback()) {
    /**
     * The flags below use Delegates.notNull, so reading one before setDetails throws
     * IllegalStateException instead of defaulting to false.
     */
    private var isSingleChoice by Delegates.notNull<Boolean>()

    private var isAnswered by Delegates.notNull<Boolean>()

    private var showPollResultRealTime by Delegates.notNull<Boolean>()

    private var showPollResultAfterEnd by Delegates.notNull<Boolean>()

    private var isCreatedByMe by Delegates.notNull<Boolean>()

    private var isPollCompleted by Delegates.notNull<Boolean>()

    private var pollsViewModel: PollsViewModel? = null

    /**
     * Option ids the user already answered with; they are read only in the read-only branch of
     * onBindViewHolder, to mark the user's own choices.
     */
    private val usersAnswers = arrayListOf<Int>()
    private lateinit var pollsAdapter : PollsAdapter


    private var pollId by Delegates.notNull<String>()

    private var questionId by Delegates.notNull<Int>()

    /**
     * This is the set object the view model returned, used directly and not copied here, so every
     * click changes that object for this poll and question.
     */
    private lateinit var selectedOption: HashSet<Int>

    /**
     * Builds a new list on each read, so later clicks do not change a list that was already handed
     * out.
     */
    val selectedOptions: List<Int>
        get() = selectedOption.toList()

    fun setDetails(
        isSingleChoice : Boolean,
        isAnswered : Boolean,
        showPollResultRealTime : Boolean,
        showPollResultAfterEnd : Boolean,
        isCreatedByMe: Boolean,
        isPollCompleted: Boolean,
        usersAnswers: List<Int>?,
        pollsViewModel: PollsViewModel,
        pollId: String,
        questionId : Int,
        pollsAdapter : PollsAdapter
    ) {
        this.isSingleChoice = isSingleChoice
        this.isAnswered = isAnswered
        this.showPollResultRealTime = showPollResultRealTime
        this.showPollResultAfterEnd = showPollResultAfterEnd
        this.isCreatedByMe = isCreatedByMe
        this.isPollCompleted = isPollCompleted
        // A null list leaves the stored answers untouched; otherwise the ids are appended to
        // whatever the list already holds.
        usersAnswers?.let { this.usersAnswers.addAll(it) }
        this.pollsViewModel = pollsViewModel
        this.pollId = pollId
        this.questionId = questionId
        selectedOption = pollsViewModel.getLocalAnswerStorageFor(pollId, questionId)
        this.pollsAdapter = pollsAdapter
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = getItem(position)

        holder.binding.apply {
            textOption.text = option.title
            // Controls are shown only while the user has not answered and the poll is still
            // running; otherwise the row shows only the title and the results.
            if (!isAnswered && !isPollCompleted) {
                nonInteractiveLayout.isActivated = isCreatedByMe
                if (isSingleChoice) {
                    buttonOptionCheckBox.gone()
                    buttonOptionRadioButton.visible()
                    buttonOptionRadioButton.isChecked = selectedOption.contains(option.optionId)
                    buttonOptionRadioButton.setOnClickListener {
                        // Single choice: selecting an option replaces any previous selection
                        val optionId = option.optionId
                        // Tapping the option that is already chosen clears it, so a single choice
                        // can be undone: with {2}, tapping 3 gives {3}, and tapping 3 again gives
                        // {}.
                        if (selectedOption.contains(optionId)) {
                            selectedOption.remove(optionId)
                        }
                        else {
                            selectedOption.clear()
                            selectedOption.add(optionId)
                        }
                        // Redraws every row of the PollsAdapter passed to setDetails, rather than
                        // notifying this adapter.
                        pollsAdapter.notifyDataSetChanged()
                    }
                } else {
                    buttonOptionRadioButton.gone()
                    buttonOptionCheckBox.visible()
                    buttonOptionCheckBox.isChecked = selectedOption.contains(option.optionId)
                    buttonOptionCheckBox.setOnClickListener {
                        // Multiple choice: toggle this option only
                        val optionId = option.optionId
                        if (selectedOption.contains(optionId)) {
                            selectedOption.remove(optionId)
                        }
                        else {
                            selectedOption.add(optionId)
                        }
                        pollsAdapter.notifyDataSetChanged()
                    }
                }
            }
            else {
                buttonOptionRadioButton.gone()
                buttonOptionCheckBox.gone()
                nonInteractiveLayout.isActivated = true
                // In read-only mode the selected state marks the options found in the user's own
                // answers, on both the row and its progress bar.
                val isSelected = usersAnswers.contains(option.optionId)
                nonInteractiveLayout.isSelected = isSelected
                optionVotePercentage.isSelected = isSelected
            }
            // Results are shown to the creator, after completion when allowed, or live once answered
            if (isCreatedByMe || isPollCompleted && (showPollResultAfterEnd || showPollResultRealTime) || showPollResultRealTime && !isPollCompleted && isAnswered) {
                textOptionPercentCount.visible()
                optionVotePercentage.visible()
                val percentage = option.percentage
                if (percentage != null) {
                    // Formats the value to two decimals and strips a separator followed by 00, so
                    // 50.0 shows as 50 while 33.33 and 12.50 stay unchanged.
                    val percentValue = "%.2f".format(percentage).replace("${DecimalFormatSymbols.getInstance().decimalSeparator}00","")
                    val count = option.count
                    // A null count leaves the brackets empty, for example "50% ()".
                    textOptionPercentCount.text = "$percentValue% (${count ?: ""})"
                    // Progress drops the fraction, so 33.33 fills the bar to 33.
                    optionVotePercentage.progress = percentage.toInt()
                }
            } else {
                // The text is removed from the layout, while invisible keeps the bar's space.
                textOptionPercentCount.gone()
                optionVotePercentage.invisible()
            }
        }
    }

    /**
     * Binds the inflated layout by hand. missingId is advanced before each lookup, so the
     * exception names the first required child that could not be found.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_poll_option, parent, false)
        // Look up each required child view, remembering the id of the one that is missing
        var missingId = R.id.buttonOptionCheckBox
        val buttonOptionCheckBox: CheckBox? = ViewBindings.findChildViewById(view, R.id.buttonOptionCheckBox)
        if (buttonOptionCheckBox != null) {
            missingId = R.id.buttonOptionRadioButton
            val buttonOptionRadioButton: RadioButton? =
                ViewBindings.findChildViewById(view, R.id.buttonOptionRadioButton)
            if (buttonOptionRadioButton != null) {
                missingId = R.id.nonInteractiveLayout
                val nonInteractiveLayout: ConstraintLayout? =
                    ViewBindings.findChildViewById(view, R.id.nonInteractiveLayout)
                if (nonInteractiveLayout != null) {
                    missingId = R.id.optionVotePercentage
                    val optionVotePercentage: ProgressBar? =
                        ViewBindings.findChildViewById(view, R.id.optionVotePercentage)
                    if (optionVotePercentage != null) {
                        missingId = R.id.textOption
                        val textOption: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.textOption)
                        if (textOption != null) {
                            missingId = R.id.textOptionPercentCount
                            val textOptionPercentCount: AppCompatTextView? =
                                ViewBindings.findChildViewById(view, R.id.textOptionPercentCount)
                            if (textOptionPercentCount != null) {
                                // The layout's root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                val binding = ItemPollOptionBinding(
                                    view as LinearLayout,
                                    buttonOptionCheckBox,
                                    buttonOptionRadioButton,
                                    nonInteractiveLayout,
                                    optionVotePercentage,
                                    textOption,
                                    textOptionPercentCount
                                )
                                return ViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @StabilityInferred(parameters = 1)
    class ListItemCallback : DiffUtil.ItemCallback<PollOption>() {
        /**
         * Rows are matched by optionId, so a reordered list moves the existing rows instead of
         * rebuilding them.
         */
        override fun areItemsTheSame(oldItem: PollOption, newItem: PollOption): Boolean {
            return oldItem.optionId == newItem.optionId
        }

        /**
         * Only percentage and count are compared, so an option whose title alone changed counts as
         * unchanged and its row is not rebound.
         */
        override fun areContentsTheSame(oldItem: PollOption, newItem: PollOption): Boolean {
            return oldItem.percentage == newItem.percentage &&
                    oldItem.count == newItem.count
        }
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(val binding: ItemPollOptionBinding) : RecyclerView.ViewHolder(binding.root)
}
