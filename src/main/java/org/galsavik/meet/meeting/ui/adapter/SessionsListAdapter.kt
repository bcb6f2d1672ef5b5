/*
 * Shows a list of sessions as cards in a RecyclerView, each with date and times, a status line,
 * join and calendar buttons and a speaker list that can be opened and closed. The caller sets the
 * current meeting id and the full speaker list, then submits sessions. onCreateViewHolder finds
 * every required child view and throws if one is missing. onBindViewHolder resets each recycled
 * card, then sets it from the session's broadcast and time state, the shared in-call flag and
 * whether the session is a break. Button clicks go through ItemViewHolder to OnItemClickListener
 * with the session at the row's current position.
 */
package org.galsavik.meet.meeting.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.galsavik.meet.lite.R
import databinding.LayoutSessionIntermediatePageBinding
import org.galsavik.meet.common.extensions.getConvertedDate
import org.galsavik.meet.common.extensions.getConvertedTime
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.hasMeetingEnded
import org.galsavik.meet.common.extensions.invisible
import org.galsavik.meet.common.extensions.isMeetingOngoing
import org.galsavik.meet.common.extensions.isMeetingReadyToStart
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.meeting.model.SessionSpeakers
import org.galsavik.meet.meeting.model.Sessions
import org.galsavik.meet.meeting.utils.setResizableText
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * Rows are diffed by DiffCallback, so submitList only rebinds rows whose meetingId is new or whose
 * Sessions value no longer equals the old one.
 */
class SessionsListAdapter(
    val context: Context,
    val sharedPreferencesManager: SharedPreferencesManager,
    val onItemClickListener: OnItemClickListener
) : ListAdapter<Sessions, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Overwritten on every bind, so it only ever holds the adapter created for the most recently
     * bound row.
     */
    private var sessionsSpeakerListAdapter: SessionsSpeakerListAdapter? = null
    /**
     * One list shared by all rows; each bind filters it against the session's invites.
     */
    private var speakers: List<SessionSpeakers>? = null
    /**
     * Compared with each session's meetingId while the in-call flag is set, to mark the row for
     * that meeting as in session.
     */
    private var currentMeetingId: String? = ""

    val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    /**
     * Stores the id without notifying the adapter, so rows already on screen keep their old state
     * until they are bound again.
     */
    fun setCurrentMeetingId(currentMeetingId: String?) {
        this.currentMeetingId = currentMeetingId
    }

    /**
     * Must be called before any row is bound, because onBindViewHolder reads this list with !! and
     * throws if it is still null.
     */
    fun setSpeakers(speakers: List<SessionSpeakers>?) {
        this.speakers = speakers
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mData = getItem(position)
        // A holder that is not an ItemViewHolder is left unbound.
        val viewHolder = holder as? ItemViewHolder
        viewHolder?.binding?.apply {

            val sessionTopic = mData.topic
            textSessionTopic.text = sessionTopic

            // A null startTime or endTime sets the text to null, which clears any value left from
            // a recycled row.
            textSessionDate.text = mData.startTime?.let { getConvertedDate(it) }

            textSessionStartTime.text = mData.startTime?.let { getConvertedTime(it) }

            textSessionEndTime.text = mData.endTime?.let { getConvertedTime(it) }

            // Views are recycled, so the background and break label are reset here before the
            // break check below may change them.
            root.setBackgroundColor(Color.WHITE)
            textSessionBreak.gone()
            val descriptionForSession = mData.description
            if (!descriptionForSession.isNullOrEmpty()) {
                textSessionDescription.visible()
                // Long descriptions are cut to four lines, with a show-more control.
                textSessionDescription.setResizableText(
                    fullText = mData.description ?: "",
                    maxLine = 4,
                    showMore = true
                )
            } else {
                textSessionDescription.gone()
            }
            buttonJoinSession.visible()
            buttonCalendar.visible()

            // A null broadcasting value counts as not broadcasting.
            val isBroadcasting = mData.broadcasting == true

            if (isBroadcasting) {
                textAboutToStartSession.gone()
                layoutOngoingSessionStatus.visible()
                textCompletedSessionStatus.gone()
                textInSession.gone()
                buttonJoinSession.text = context.getString(R.string.join_session)
            } else {
                buttonJoinSession.text = context.getString(R.string.join_backstage)
                textAboutToStartSession.gone()

                layoutOngoingSessionStatus.gone()
                textInSession.gone()
                textCompletedSessionStatus.gone()
                // These checks run in order and each one hides what the earlier ones showed, so
                // the last true check wins; a session that is both ready to start and ended shows
                // only the completed status.
                if (mData.isMeetingReadyToStart()) {
                    textAboutToStartSession.visible()
                    layoutOngoingSessionStatus.gone()
                    textInSession.gone()
                    textCompletedSessionStatus.gone()
                }

                if (mData.hasMeetingEnded()) {
                    textAboutToStartSession.gone()
                    layoutOngoingSessionStatus.gone()
                    textInSession.gone()
                    textCompletedSessionStatus.visible()
                    buttonJoinSession.gone()
                    buttonCalendar.invisible()
                }
                // This branch only hides the other status texts; it does not show the ongoing
                // layout, which stays hidden when not broadcasting.
                if (mData.isMeetingOngoing()) {
                    textAboutToStartSession.gone()
                    textCompletedSessionStatus.gone()
                }

            }

            // While in a call, the row whose meetingId matches currentMeetingId shows the
            // in-session text instead of the join button, whether or not it is broadcasting.
            if (sharedPreferencesManager.getInCallFlag) {
                if (currentMeetingId.isValidAndNotEmpty() && currentMeetingId == mData.meetingId) {
                    textAboutToStartSession.gone()
                    textInSession.visible()
                    buttonJoinSession.gone()

                }
            }

            // A break row hides every status, the topic, the description and both buttons, and
            // shows the topic in the break label over a different background. This step runs after
            // the status and in-call steps, so it overrides them.
            if (mData.type == "break") {
                textAboutToStartSession.gone()
                layoutOngoingSessionStatus.gone()
                textInSession.gone()
                textCompletedSessionStatus.gone()
                textSessionTopic.gone()
                textSessionDescription.gone()
                buttonJoinSession.gone()
                textSessionBreak.visible()
                textSessionBreak.text = mData.topic
                root.setBackgroundResource(R.drawable.session_break_bg)
                buttonCalendar.gone()
            } else {
                // Resets again so that a recycled break card does not keep its background or hide
                // its topic.
                root.setBackgroundColor(Color.WHITE)
                textSessionBreak.gone()
                textSessionTopic.visible()
            }

            // While in a call the calendar button is hidden on every row; invisible keeps its
            // space in the layout.
            if (sharedPreferencesManager.getInCallFlag) {
                buttonCalendar.invisible()
            }


            // A new single-row horizontal grid and speaker adapter are created on every bind, so
            // each card gets its own nested list.
            val layoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
            sessionsSpeakerListAdapter = SessionsSpeakerListAdapter(context, sharedPreferencesManager)
            recyclerViewSpeakers.layoutManager = layoutManager
            recyclerViewSpeakers.adapter = sessionsSpeakerListAdapter


            // Invited speakers are prepended, so the list ends up in reverse order
            var speakersList: ArrayList<SessionSpeakers> = ArrayList()
            // Worked example: with speakers A, B and C, invites holding A and C, and both having
            // role Speaker, the list becomes C then A. The first role match ignores case, the
            // second does not.
            for (speaker in speakers!!) {
                if (mData.invites?.contains(speaker.id) == true
                    && (speaker.role.equals("Speaker", ignoreCase = true)
                            || speaker.role.equals("Session Speaker"))
                ) {
                    speakersList.add(0, speaker)
                }
            }

            sessionsSpeakerListAdapter?.submitList(speakersList)

            // Every bind starts with the speaker list closed, whatever state the recycled view was
            // left in.
            recyclerViewSpeakers.gone()
            hideSpeakers.gone()
            textSpeakers.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_blue, 0)
            textSpeakers.setTextColor(ContextCompat.getColor(context, R.color.text_color_blue_clickable))

            // Label rule: an ended session shows the view-details text; otherwise one speaker uses
            // the singular string and two or more use the plural string, both given the count.
            if (speakersList.isNotEmpty()) {
                textSpeakers.visible()
                if (mData.hasMeetingEnded()) {
                    textSpeakers.text = context.getString(R.string.view_details)
                } else {
                    if(speakersList.size==1)
                    textSpeakers.text = context.getString(R.string.speaker,speakersList.size)
                    else
                    textSpeakers.text = context.getString(R.string.speakers,speakersList.size)
                }
            } else
                textSpeakers.gone()


            // Each bind replaces the previous listener, so the closure always uses this row's
            // session and speaker list. Opening shows the list, clears the arrow, switches to the
            // header text in black and shows the hide control.
            textSpeakers.setOnClickListener {
                if (recyclerViewSpeakers.visibility != View.VISIBLE) {
                    recyclerViewSpeakers.visible()
                    textSpeakers.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    textSpeakers.text = context.getString(R.string.session_speakers_header)
                    textSpeakers.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                    )
                    hideSpeakers.visible()
                }


            }

            // Closing restores the same arrow, label and blue color that the bind set above.
            hideSpeakers.setOnClickListener {
                if (recyclerViewSpeakers.visibility == View.VISIBLE) {
                    recyclerViewSpeakers.gone()
                    textSpeakers.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_down_blue,
                        0
                    )
                     if (mData.hasMeetingEnded()) {
                      textSpeakers.text = context.getString(R.string.view_details)

                       } else {
                         if(speakersList.size==1)
                          textSpeakers.text = context.getString(R.string.speaker,speakersList.size)
                         else
                          textSpeakers.text = context.getString(R.string.speakers,speakersList.size)
                       }
                    textSpeakers.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_color_blue_clickable
                        )
                    )
                    hideSpeakers.gone()
                }
            }
        }
    }


    /**
     * Builds the row binding by hand. missingId always holds the id being looked up, so a failed
     * lookup leaves the run block and reaches the throw with that id's resource name.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_session_intermediate_page, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.barrier
        run bind@{
            // Some views, such as this one, are only checked for presence and are not passed to
            // the binding.
            if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) == null) return@bind
            missingId = R.id.buttonCalendar
            val buttonCalendar = ViewBindings.findChildViewById<ImageButton>(view, R.id.buttonCalendar) ?: return@bind
            missingId = R.id.buttonJoinSession
            val buttonJoinSession = ViewBindings.findChildViewById<Button>(view, R.id.buttonJoinSession) ?: return@bind
            missingId = R.id.divider
            if (ViewBindings.findChildViewById<TextView>(view, R.id.divider) == null) return@bind
            missingId = R.id.hideSpeakers
            val hideSpeakers = ViewBindings.findChildViewById<TextView>(view, R.id.hideSpeakers) ?: return@bind
            missingId = R.id.layoutOngoingSessionStatus
            val layoutOngoingSessionStatus =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.layoutOngoingSessionStatus) ?: return@bind
            missingId = R.id.layoutSessionTopic
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.layoutSessionTopic) == null) return@bind
            // The inflated root must be a ConstraintLayout, or this cast throws.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.ongoingGif
            if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.ongoingGif) == null) return@bind
            missingId = R.id.recyclerViewSpeakers
            val recyclerViewSpeakers =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewSpeakers) ?: return@bind
            missingId = R.id.textAboutToStartSession
            val textAboutToStartSession =
                ViewBindings.findChildViewById<TextView>(view, R.id.textAboutToStartSession) ?: return@bind
            missingId = R.id.textArrow
            if (ViewBindings.findChildViewById<TextView>(view, R.id.textArrow) == null) return@bind
            missingId = R.id.textCompletedSessionStatus
            val textCompletedSessionStatus =
                ViewBindings.findChildViewById<TextView>(view, R.id.textCompletedSessionStatus) ?: return@bind
            missingId = R.id.textInSession
            val textInSession = ViewBindings.findChildViewById<TextView>(view, R.id.textInSession) ?: return@bind
            missingId = R.id.textOngoingSession
            if (ViewBindings.findChildViewById<TextView>(view, R.id.textOngoingSession) == null) return@bind
            missingId = R.id.textSessionBreak
            val textSessionBreak = ViewBindings.findChildViewById<TextView>(view, R.id.textSessionBreak) ?: return@bind
            missingId = R.id.textSessionDate
            val textSessionDate = ViewBindings.findChildViewById<TextView>(view, R.id.textSessionDate) ?: return@bind
            missingId = R.id.textSessionDescription
            val textSessionDescription =
                ViewBindings.findChildViewById<TextView>(view, R.id.textSessionDescription) ?: return@bind
            missingId = R.id.textSessionEndTime
            val textSessionEndTime =
                ViewBindings.findChildViewById<TextView>(view, R.id.textSessionEndTime) ?: return@bind
            missingId = R.id.textSessionStartTime
            val textSessionStartTime =
                ViewBindings.findChildViewById<TextView>(view, R.id.textSessionStartTime) ?: return@bind
            missingId = R.id.textSessionTopic
            val textSessionTopic = ViewBindings.findChildViewById<TextView>(view, R.id.textSessionTopic) ?: return@bind
            missingId = R.id.textSpeakers
            val textSpeakers = ViewBindings.findChildViewById<TextView>(view, R.id.textSpeakers) ?: return@bind
            // Returns from onCreateViewHolder itself, skipping the throw. The arguments are
            // positional, so their order must match the binding constructor; rootLayout fills two
            // of them.
            return ItemViewHolder(
                LayoutSessionIntermediatePageBinding(
                    rootLayout, buttonCalendar, buttonJoinSession, hideSpeakers,
                    layoutOngoingSessionStatus, rootLayout, recyclerViewSpeakers, textAboutToStartSession,
                    textCompletedSessionStatus, textInSession, textSessionBreak, textSessionDate,
                    textSessionDescription, textSessionEndTime, textSessionStartTime, textSessionTopic,
                    textSpeakers
                )
            )
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    /**
     * Click listeners are set once when the holder is created and look up the session only at
     * click time, so rebinding does not need to set them again.
     */
    inner class ItemViewHolder(val binding: LayoutSessionIntermediatePageBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.buttonJoinSession.setOnClickListener {
                joinClick(this@ItemViewHolder)
            }

            binding.buttonCalendar.setOnClickListener {
                calendarClick(this@ItemViewHolder)
            }

        }

        /**
         * Routes a join click to the listener with the session at the holder's current position.
         */
        fun joinClick(holder: ItemViewHolder) {
            // adapterPosition indexes currentList, so the item is the one in the list at the time
            // of the click. A holder with no position is ignored.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            onItemClickListener.onJoinSessionClick(currentList[position])
        }

        /**
         * Same lookup as joinClick, but it reports a calendar click. A holder with no position is
         * ignored.
         */
        fun calendarClick(holder: ItemViewHolder) {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            onItemClickListener.onCalenderClick(currentList[position])
        }
    }

    /**
     * Callbacks the hosting screen implements; each gets the session from the row that was
     * clicked.
     */
    interface OnItemClickListener {
        fun onJoinSessionClick(data: Sessions)
        fun onCalenderClick(data: Sessions)
    }

    /**
     * A change to the speaker list or current meeting id is not part of this comparison, so it
     * does not rebind existing rows.
     */
    class DiffCallback : DiffUtil.ItemCallback<Sessions>() {
        override fun areItemsTheSame(oldItem: Sessions, newItem: Sessions): Boolean {
            // Rows with the same meetingId are treated as the same session, so a change to other
            // fields updates the row in place instead of replacing it.
            return oldItem.meetingId == newItem.meetingId
        }

        override fun areContentsTheSame(oldItem: Sessions, newItem: Sessions): Boolean {
            return oldItem == newItem
        }
    }
}
