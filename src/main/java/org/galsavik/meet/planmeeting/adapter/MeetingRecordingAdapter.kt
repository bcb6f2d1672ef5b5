/*
 * Shows meeting recordings as rows of a RecyclerView list and reports taps on them to a listener.
 * onCreateViewHolder inflates the row layout and builds its binding by looking up every child view
 * by id, failing fast if any is absent. onBindViewHolder then reads the item at the position, sets
 * icons by selection state, fills the texts and wires click handlers. For free users, when an
 * upgrade plan is available, it also shows an expiry label and disables an expired row.
 * setListener must run before any row is tapped, because every click handler reads the listener
 * field.
 */
package org.galsavik.meet.planmeeting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import app.databinding2.MeetingRecordingBinding
import javax.inject.Inject
import org.galsavik.meet.common.extensions.disableOrEnableView
import org.galsavik.meet.common.extensions.getStringByLocale
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.invisible
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.model.MeetingRecording

class MeetingRecordingAdapter @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager
) : ListAdapter<MeetingRecording, MeetingRecordingAdapter.ViewHolder>(ListItemCallback()) {

    /**
     * Set only through setListener; a tap on a row before that call throws
     * UninitializedPropertyAccessException, since the click lambdas read this field when they
     * fire.
     */
    private lateinit var moreOptionListener: RecordedMeetingOptionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_meeting_recording, parent, false)
        // Tracks the id of the child view looked up last, reported if it is missing
        var missingId = R.id.buttonMoreOption
        // The lookups are nested so the first absent view ends the chain with missingId still
        // naming it; for example, if recordingDate is absent, missingId is R.id.recordingDate when
        // the code below throws.
        val buttonMoreOption = ViewBindings.findChildViewById<ImageButton>(view, R.id.buttonMoreOption)
        if (buttonMoreOption != null) {
            missingId = R.id.parent
            val parentLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.parent)
            if (parentLayout != null) {
                missingId = R.id.recordingDate
                val recordingDate = ViewBindings.findChildViewById<TextView>(view, R.id.recordingDate)
                if (recordingDate != null) {
                    missingId = R.id.recordingExpireTime
                    val recordingExpireTime =
                        ViewBindings.findChildViewById<TextView>(view, R.id.recordingExpireTime)
                    if (recordingExpireTime != null) {
                        missingId = R.id.recordingIcon
                        val recordingIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.recordingIcon)
                        if (recordingIcon != null) {
                            missingId = R.id.recordingName
                            val recordingName =
                                ViewBindings.findChildViewById<TextView>(view, R.id.recordingName)
                            if (recordingName != null) {
                                missingId = R.id.recordingSize
                                val recordingSize =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.recordingSize)
                                if (recordingSize != null) {
                                    missingId = R.id.selectedRecordingIcon
                                    val selectedRecordingIcon =
                                        ViewBindings.findChildViewById<ImageView>(view, R.id.selectedRecordingIcon)
                                    if (selectedRecordingIcon != null) {
                                        // The inflated root must be a LinearLayout, or the cast
                                        // throws ClassCastException before the holder is built.
                                        return ViewHolder(
                                            MeetingRecordingBinding(
                                                view as LinearLayout,
                                                buttonMoreOption,
                                                parentLayout,
                                                recordingDate,
                                                recordingExpireTime,
                                                recordingIcon,
                                                recordingName,
                                                recordingSize,
                                                selectedRecordingIcon
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name so the message shows which view is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val meetingRecording = getItem(position)
        with(holder.binding) {
            // A selected row swaps the plain icon for the selection icon and hides the more-option
            // button; invisible rather than gone keeps its space, so the row text does not shift
            // when selection toggles.
            if (meetingRecording.isSelected) {
                buttonMoreOption.invisible()
                selectedRecordingIcon.visible()
                recordingIcon.invisible()
                parent.isSelected = true
            } else {
                buttonMoreOption.visible()
                selectedRecordingIcon.invisible()
                recordingIcon.visible()
                parent.isSelected = false
            }
            recordingName.text = meetingRecording.name
            // The date is formatted with the pattern "dd MMM yyyy", a two-digit day, a short month
            // name and a four-digit year.
            recordingDate.text = DateTimeUtility.getCurrentTime(meetingRecording.createdDate, "dd MMM yyyy")
            recordingSize.text = meetingRecording.formattedFileSize
            // Handlers are set again on every bind so a recycled holder captures this position's
            // recording rather than the one it showed before.
            buttonMoreOption.setOnSingleClickListener {
                moreOptionListener.onMoreOptionClick(meetingRecording)
            }
            // The lambda returns the listener's Boolean, which tells the view whether the long
            // press was consumed.
            parent.setOnLongClickListener { moreOptionListener.onLongPress(meetingRecording) }
            parent.setOnSingleClickListener { moreOptionListener.onClick(meetingRecording) }
            // A recycled holder may have been disabled for an expired link; each row starts enabled.
            parent.disableOrEnableView(false)
            buttonMoreOption.disableOrEnableView(false)
            // The expiry label appears only when both conditions hold; otherwise it is gone, so it
            // takes no space in the row.
            if (meetingRecording.isFreeUser && sharedPreferencesManager.isUpgradePlanAvailable()) {
                val recordingExpTime =
                    DateTimeUtility.getRecordingExpTime(meetingRecording.expiryTime, false)
                recordingExpireTime.visible()
                holder.itemView.context.apply {
                    // Only a non-null empty result counts as expired; any other result, null
                    // included, goes to the else branch as the format argument of the expires-in
                    // text.
                    if (recordingExpTime != null && recordingExpTime.isEmpty()) {
                        recordingExpireTime.text = getStringByLocale(R.string.link_expired)
                        // Called without the argument, unlike the reset calls above, for the row
                        // and its button together, so the expired row and its options act alike.
                        parent.disableOrEnableView()
                        buttonMoreOption.disableOrEnableView()
                    } else {
                        recordingExpireTime.text =
                            getStringByLocale(R.string.link_expires_in, recordingExpTime)
                    }
                }
            } else {
                recordingExpireTime.gone()
            }
        }
    }

    /**
     * Replaces the listener in place; rows already bound use the new one on their next tap, since
     * their lambdas read the field at click time rather than at bind time.
     */
    fun setListener(moreOptionListener: RecordedMeetingOptionListener) {
        this.moreOptionListener = moreOptionListener
    }

    /**
     * Items count as the same when their recorderId matches, and areContentsTheSame compares that
     * same key along with the selection state.
     */
    class ListItemCallback : DiffUtil.ItemCallback<MeetingRecording>() {
        /**
         * A change to name, size, date or expiry with the same recorderId and selection state is
         * not seen as a content change, so such a row is not rebound.
         */
        override fun areContentsTheSame(oldItem: MeetingRecording, newItem: MeetingRecording) =
            oldItem.recorderId == newItem.recorderId && oldItem.isSelected == newItem.isSelected

        override fun areItemsTheSame(
            oldItem: MeetingRecording,
            newItem: MeetingRecording
        ): Boolean {
            // Identity rests on recorderId alone, so two recordings sharing an id are treated as
            // the same row when the list is diffed.
            if (oldItem.recorderId == newItem.recorderId)
                return true
            return false
        }
    }

    /**
     * The holder keeps the whole binding so onBindViewHolder reaches each child view directly,
     * with no lookups on every bind.
     */
    class ViewHolder(val binding: MeetingRecordingBinding) : RecyclerView.ViewHolder(binding.root)
}
