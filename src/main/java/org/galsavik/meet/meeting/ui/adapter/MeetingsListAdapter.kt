/*
 * Renders a list of MeetingDetails in a RecyclerView, one card per meeting, and sends taps back to
 * an IJoinMeetingView. ListAdapter compares submitted lists with MeetingsDiffUtil.
 * onCreateViewHolder inflates each row and collects its child views into a
 * ListViewMeetingsBinding, and onBindViewHolder fills that binding from one meeting. The owner id
 * from SharedPreferencesManager decides whether the user owns the meeting, which sets the button
 * label and the event name logged on tap. A button tap goes through the companion
 * onMeetingDetailsClick, which logs a diagnostics event and then asks the view to join; a card tap
 * asks the view to update the meeting instead.
 */
package org.galsavik.meet.meeting.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding2.ListViewMeetingsBinding
import com.google.android.material.card.MaterialCardView
import com.galsavik.meet.lite.R
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.meeting.ui.diffutil.MeetingsDiffUtil
import org.galsavik.meet.meeting.utils.canDisplayStartsInTime
import org.galsavik.meet.meeting.utils.getStartingTimeInMinutes
import org.galsavik.meet.meeting.utils.hasMeetingEnded
import org.galsavik.meet.meeting.utils.hostName
import org.galsavik.meet.meeting.utils.isNotRepeatMeeting
import org.galsavik.meet.meeting.utils.isOnGoing
import org.galsavik.meet.meeting.utils.isOwner
import org.galsavik.meet.meeting.utils.isWebinar
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.persenter.interactor.IJoinMeetingView

/**
 * The context supplies every string, colour and drawable used while binding. The companion reaches
 * diagnosticsRepository and the private mJoinMeetingView through the adapter instance passed to
 * it.
 */
class MeetingsListAdapter(
    val context: Context,
    private val mJoinMeetingView: IJoinMeetingView,
    private val sharedPreferencesManager: SharedPreferencesManager,
    val diagnosticsRepository: DiagnosticsUtility,
) : ListAdapter<MeetingDetails, MeetingsListAdapter.MeetingsViewHolder>(MeetingsDiffUtil()) {

    /**
     * Holds the binding built once per inflated row, so rebinding a recycled row reuses its child
     * views instead of looking them up again.
     */
    class MeetingsViewHolder(val binding: ListViewMeetingsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingsViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row itself; the parent is still
         * passed so the row's layout params are generated from it.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_view_meetings, parent, false)
        // Each required child is looked up in turn; the first missing one is reported by its id
        var missingId = R.id.barrier
        /**
         * The nesting runs each lookup only after all earlier ones succeeded, and missingId is
         * advanced before each lookup, so on failure it names exactly the view that was absent.
         * The barrier is only checked for presence and is not stored in the binding.
         */
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) != null) {
            missingId = R.id.buttonStartMeeting
            val buttonStartMeeting = ViewBindings.findChildViewById<Button>(view, R.id.buttonStartMeeting)
            if (buttonStartMeeting != null) {
                missingId = R.id.cardViewMainLayout
                val cardViewMainLayout =
                    ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cardViewMainLayout)
                if (cardViewMainLayout != null) {
                    missingId = R.id.imageRepeatMeeting
                    val imageRepeatMeeting = ViewBindings.findChildViewById<ImageView>(view, R.id.imageRepeatMeeting)
                    if (imageRepeatMeeting != null) {
                        missingId = R.id.linearLayoutMain
                        val linearLayoutMain =
                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayoutMain)
                        if (linearLayoutMain != null) {
                            missingId = R.id.recordingAvailability
                            val recordingAvailability =
                                ViewBindings.findChildViewById<TextView>(view, R.id.recordingAvailability)
                            if (recordingAvailability != null) {
                                missingId = R.id.textMeetingDuration
                                val textMeetingDuration =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.textMeetingDuration)
                                if (textMeetingDuration != null) {
                                    missingId = R.id.textMeetingHost
                                    val textMeetingHost =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.textMeetingHost)
                                    if (textMeetingHost != null) {
                                        missingId = R.id.textMeetingTitle
                                        val textMeetingTitle =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.textMeetingTitle)
                                        if (textMeetingTitle != null) {
                                            missingId = R.id.textTimeToStart
                                            val textTimeToStart =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.textTimeToStart)
                                            if (textTimeToStart != null) {
                                                missingId = R.id.viewDivider
                                                val viewDivider =
                                                    ViewBindings.findChildViewById<View>(view, R.id.viewDivider)
                                                if (viewDivider != null) {
                                                    // The root is cast to ConstraintLayout, so a layout
                                                    // with a different root type fails here with a
                                                    // ClassCastException rather than with the
                                                    // missing-view error below.
                                                    val binding = ListViewMeetingsBinding(
                                                        view as ConstraintLayout,
                                                        buttonStartMeeting,
                                                        cardViewMainLayout,
                                                        imageRepeatMeeting,
                                                        linearLayoutMain,
                                                        recordingAvailability,
                                                        textMeetingDuration,
                                                        textMeetingHost,
                                                        textMeetingTitle,
                                                        textTimeToStart,
                                                        viewDivider
                                                    )
                                                    return MeetingsViewHolder(binding)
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
        /**
         * Reached only when some lookup returned null. getResourceName turns the integer id into
         * its full resource name, such as one ending in id/viewDivider when the divider is absent.
         */
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: MeetingsViewHolder, position: Int) {
        val binding = holder.binding
        val meeting = getItem(position)
        // A null item returns early, so the recycled views keep whatever they last showed.
        if (meeting == null) {
            return
        }
        // The same owner check sets the button label here and the event name in
        // onMeetingDetailsClick, so the two agree.
        val isOwner = meeting.isOwner(sharedPreferencesManager.getOwnerId)
        binding.textMeetingHost.text = meeting.hostName(context, sharedPreferencesManager.getOwnerId)
        // Only "call" and "meeting" set the title. For any other type, or a call with no hostInfo,
        // the title is left empty.
        val isCallType = meeting.meetingType == "call"
        val title = binding.textMeetingTitle
        // Cleared first so a recycled row never keeps the previous meeting's title.
        title.text = ""
        if (isCallType) {
            meeting.hostInfo?.let {
                // A non-empty title is shown as is when groupId is null, empty or starts with "0";
                // any other groupId wraps it in the ad hoc topic string. A null or empty title
                // falls to the elvis branch, which builds the topic from the host's name and last
                // name through the local contact lookup.
                title.text = meeting.title?.takeIf { meetingTitle -> meetingTitle.isNotEmpty() }?.run {
                    val groupId = meeting.groupId
                    if (groupId.isNullOrEmpty() || groupId.startsWith("0"))
                        meeting.title
                    else context.getString(
                        R.string.meetings_adhoc_meeting_topic,
                        meeting.title
                    )
                } ?: context.getString(
                    R.string.meetings_adhoc_meeting_topic, HelperUtility.getFullNameOfLocalSyncContact(
                        it.name,
                        it.lastname, context
                    )
                )
            }
        } else if (meeting.meetingType == "meeting") {
            title.text = meeting.topic
        }
        val textViewTimeToStart = binding.textTimeToStart
        // The ongoing label takes precedence over the countdown. When neither applies, the label
        // is gone, so its space collapses.
        if (meeting.isOnGoing()) {
            textViewTimeToStart.text = textViewTimeToStart.context.getString(R.string.meetings_ongoing)
            textViewTimeToStart.visible()
        } else if (meeting.canDisplayStartsInTime()) {
            textViewTimeToStart.text =
                textViewTimeToStart.context.getString(
                    R.string.meetings_starts_in,
                    meeting.getStartingTimeInMinutes().toString()
                )
            textViewTimeToStart.visible()
        } else {
            textViewTimeToStart.gone()
        }
        // recording availability

        val recording = binding.recordingAvailability
        // The recording label shows only for a meeting that is recorded and not ongoing.
        if (!meeting.isRecorded || meeting.isOnGoing()) {
            recording.gone()
        } else {
            recording.visible()
        }

        // Each end of the range uses its updated time when that is non-null and otherwise falls
        // back to the scheduled time. The start and end can therefore come from different sources.
        val endTime =
            context.getString(
                R.string.meetings_from_to_To,
                DateTimeUtility.getEndCurrentTime(meeting.updatedStartTime ?: meeting.startTime),
                DateTimeUtility.getEndCurrentTime(meeting.updatedEndTime ?: meeting.endTime)
            )
        val meetingsDuration = binding.textMeetingDuration
        meetingsDuration.text = endTime
        val buttonStartMeeting = binding.buttonStartMeeting
        // Owners see Start until the meeting is ongoing, then Join; everyone else always sees
        // Join.
        if (isOwner) {
            if (meeting.isOnGoing()) {
                buttonStartMeeting.setText(R.string.join)
                buttonStartMeeting.contentDescription = context.getString(R.string.join)
            } else {
                buttonStartMeeting.contentDescription = context.getString(R.string.start)
                buttonStartMeeting.setText(R.string.start)
            }
        } else {
            buttonStartMeeting.contentDescription = context.getString(R.string.join)
            buttonStartMeeting.setText(R.string.join)
        }
        // Sets contentDescription again from the label actually on the button, so it matches the
        // Start or Join text chosen above.
        if (buttonStartMeeting.text.toString() == context.getString(R.string.join)) {
            buttonStartMeeting.contentDescription = context.getString(R.string.join)
        } else {
            buttonStartMeeting.contentDescription = context.getString(R.string.start)
        }

      
        val repeatMeetingView = binding.imageRepeatMeeting
        // A repeat meeting shows the repeat icon, a non-repeat webinar shows the webinar icon, and
        // a plain one-off meeting hides the image.
        if (meeting.isNotRepeatMeeting()) {
            if (meeting.isWebinar()) {
                repeatMeetingView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_icon_webinar
                    )
                )
                repeatMeetingView.visible()
            } else
                repeatMeetingView.gone()
        } else {
            repeatMeetingView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_icon_repeatmeeting
                )
            )
            repeatMeetingView.visible()
        }


        // Visibility, enabled state and alpha are reset on every bind because rows are recycled
        // and the ended-meeting branch below hides the button.
        buttonStartMeeting.visible()
        buttonStartMeeting.isEnabled = true
        buttonStartMeeting.alpha = 1.0f
        val linearLayoutMain = binding.linearLayoutMain
        val viewDIvider = binding.viewDivider
        // A row is greyed out only when the meeting has ended and is not flagged active. An ended
        // meeting still marked active keeps the active styling and its button.
        if (meeting.hasMeetingEnded() && !meeting.isMeetingActive) {
            meetingsDuration.setTextColor(ContextCompat.getColor(context, R.color.whats_new_content_color))
            viewDIvider.setBackgroundColor(ContextCompat.getColor(context, R.color.view_divider_dark))
            linearLayoutMain.setBackgroundResource(R.drawable.bg_round_corner_grey_inactive)
            buttonStartMeeting.gone()
        } else {
            meetingsDuration.setTextColor(ContextCompat.getColor(context, R.color.list_item_secondary_bold_text_color))
            viewDIvider.setBackgroundColor(ContextCompat.getColor(context, R.color.view_divider_light))
            linearLayoutMain.setBackgroundResource(R.drawable.bg_round_corner_grey_active)
        }


        // The adapter itself is passed so the companion can reach the diagnostics tracker and the
        // join callback. isOwner and meeting are captured at bind time.
        buttonStartMeeting.setOnSingleClickListener { onMeetingDetailsClick(isOwner, meeting, this, it) }

        binding.cardViewMainLayout.setOnSingleClickListener {
            mJoinMeetingView.onUpdateMeeting(meeting)
        }
    }

    companion object {
        /**
         * JvmStatic makes the function callable from Java without the companion instance, so the
         * adapter must be passed in explicitly.
         */
        @JvmStatic
        fun onMeetingDetailsClick(isOwner: Boolean, meeting: MeetingDetails, adapter: MeetingsListAdapter, view: View) {
            // Mirrors the label logic. An owner whose meeting is not yet ongoing logs "start";
            // every other case, such as a guest or the owner of an ongoing meeting, logs "join".
            val type = if (isOwner && !meeting.isOnGoing()) "start" else "join"
            adapter.diagnosticsRepository.trackEvent(category = "", event = type, status = "succeeded", eventType = "app_event", endpoint = "", statusCode = "", diagnosticData = emptyArray(), currentPage = "meetings_page")
            // Start and join both call the same onJoinMeeting callback; only the logged event name
            // differs.
            adapter.mJoinMeetingView.onJoinMeeting(meeting)
        }
    }
}
