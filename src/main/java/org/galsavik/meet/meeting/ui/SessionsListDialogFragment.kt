/*
 * Shows one session of a multi-session meeting and leads to joining it. onCreate reads the
 * arguments and onViewCreated wires the buttons before it requests the sessions. The observed
 * result goes to showSessions, which sets currentSession, and the join and calendar buttons, the
 * one-time password result and the auto-join coroutine all read that field. A join builds
 * JoinMeetingDetails from the session's link, the arguments and the stored user data, opens
 * StartMeetingDialogFragment on the activity's fragment manager and dismisses this page.
 * autoJoinJob is cancelled on every join and on close, so no second join follows.
 */
package org.galsavik.meet.meeting.ui

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galsavik.meet.lite.R
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import databinding.LayoutSessionIntermediatePageBinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.galsavik.meet.chat.fragments.ConferenceNavigator
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.getConvertedFullDate
import org.galsavik.meet.common.extensions.getConvertedTime
import org.galsavik.meet.common.extensions.hasMeetingEnded
import org.galsavik.meet.common.extensions.isMeetingOngoing
import org.galsavik.meet.common.extensions.isMeetingReadyToStart
import org.galsavik.meet.conference.ConferenceSdkManager
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.libraries.agora.di.Agora
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.model.SessionResponse
import org.galsavik.meet.meeting.model.Sessions
import org.galsavik.meet.meeting.ui.adapter.SessionsListAdapter
import org.galsavik.meet.meeting.ui.adapter.SessionsSpeakerListAdapter
import org.galsavik.meet.meeting.utils.CalenderHelper
import org.galsavik.meet.meeting.viewmodels.MeetingsViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse
import org.galsavik.meet.socket.socket.SocketApiAdapter

/**
 * Intermediate page of a multi-session meeting: loads the parent meeting's sessions and shows
 * the one in progress (else the next one) with its time, description and speakers. Joining takes
 * the session's own meeting link through the start-meeting screen; a session about to start is
 * joined by itself a few seconds after the page opens. Arguments: parentMeetingId, isGuestUser,
 * isRedirectToDashboard (back goes to the dashboard), meetingId and pin.
 */
@AndroidEntryPoint
class SessionsListDialogFragment : Hilt_SessionsListDialogFragment<LayoutSessionIntermediatePageBinding>(),
    SessionsListAdapter.OnItemClickListener {

    /**
     * Set by the Hilt base class in onAttach, so it must not be read before attach. It supplies
     * the user's name and owner id when joining, and the speaker adapter gets it too.
     */
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var socketApiAdapter: SocketApiAdapter

    @Inject
    lateinit var conferenceNavigator: ConferenceNavigator

    @Inject
    @Agora
    lateinit var agoraSdkManager: Lazy<ConferenceSdkManager>

    /**
     * Scoped to this fragment and created on first access.
     */
    private val meetingsViewModel: MeetingsViewModel by viewModels()

    private var isRedirectToDashboard = false
    private var isGuestUser = false
    /**
     * When null, fetchSessions returns without a request and the page stays empty.
     */
    private var parentMeetingId: String? = null
    /**
     * When set, it takes the place of the meetingId read from the session's link.
     */
    private var meetingId: String? = null
    private var pin: String? = null
    /**
     * Null until the first result arrives, and also when every session has ended. While it is
     * null, the join and calendar buttons do nothing.
     */
    private var currentSession: Sessions? = null
    /**
     * The end time of the last session after sorting by start time, passed on with the join
     * details.
     */
    private var lastSessionEndTime: String? = null
    /**
     * Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
     */
    private var autoJoinJob: Job? = null
    private var speakerListAdapter: SessionsSpeakerListAdapter? = null

    override fun provideBinding(inflater: LayoutInflater) =
        LayoutSessionIntermediatePageBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because a DialogFragment's style must be set before its dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
        // Without arguments the flags stay false and the ids stay null.
        arguments?.let {
            isRedirectToDashboard = it.getBoolean("isRedirectToDashboard", false)
            isGuestUser = it.getBoolean("isGuestUser", false)
            parentMeetingId = it.getString("parentMeetingId")
            meetingId = it.getString("meetingId")
            pin = it.getString("pin")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on the dialog only if one exists, so that back is routed to onDialogKeyPressed.
        dialog?.setOnKeyListener { dialogInterface, keyCode, event ->
            onDialogKeyPressed(this, dialogInterface, keyCode, event)
        }
        speakerListAdapter = SessionsSpeakerListAdapter(requireContext(), sharedPreferencesManager)
        binding.recyclerViewSpeakers.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewSpeakers.adapter = speakerListAdapter
        // Only the list is toggled; the speakers header keeps the visibility showSessions gave it.
        binding.hideSpeakers.setOnClickListener {
            val isVisible = binding.recyclerViewSpeakers.visibility == View.VISIBLE
            binding.recyclerViewSpeakers.visibility = if (isVisible) View.GONE else View.VISIBLE
        }
        binding.buttonJoinSession.setOnClickListener {
            currentSession?.let { joinSession(it) }
        }
        binding.buttonCalendar.setOnClickListener {
            currentSession?.let { onCalenderClick(it) }
        }
        // Called last, because showSessions submits to the adapter set up above.
        fetchSessions()
    }

    private fun fetchSessions() {
        val id = parentMeetingId ?: return
        // Observed with the view's lifecycle, so no result reaches a destroyed view. A success
        // with null data, and any other state, leave the page as it is.
        meetingsViewModel.getSessionsDetails(id, isGuestUser).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> result.data?.let { showSessions(it) }
                is Result.Failure -> CustomView.ShowToast(requireContext(), result.networkError.errorMessage)
                else -> Unit
            }
        }
    }

    private fun showSessions(response: SessionResponse) {
        // Sessions with no start time sort first.
        val sessions = response.sessions.sortedBy { it.startTime }
        // Null when the list is empty.
        lastSessionEndTime = sessions.lastOrNull()?.endTime
        speakerListAdapter?.submitList(response.sessionSpeakers)
        // The speakers header is hidden when there are no speakers.
        binding.textSpeakers.visibility = if (response.sessionSpeakers.isEmpty()) View.GONE else View.VISIBLE
        // The session in progress, else the next one that has not ended.
        val session = sessions.firstOrNull { it.isMeetingOngoing() } ?: sessions.firstOrNull { !it.hasMeetingEnded() }
        currentSession = session
        // Every session has ended: the completed status is shown and joining is turned off.
        if (session == null) {
            binding.textCompletedSessionStatus.visibility = View.VISIBLE
            binding.buttonJoinSession.isEnabled = false
            binding.layoutOngoingSessionStatus.visibility = View.GONE
            return
        }
        binding.textSessionTopic.text = session.topic
        binding.textSessionDescription.text = session.description
        // A missing start time leaves the date and start-time texts as they were.
        session.startTime?.let {
            binding.textSessionDate.text = getConvertedFullDate(it)
            binding.textSessionStartTime.text = getConvertedTime(it)
        }
        session.endTime?.let { binding.textSessionEndTime.text = getConvertedTime(it) }
        val isOngoing = session.isMeetingOngoing()
        binding.layoutOngoingSessionStatus.visibility = if (isOngoing) View.VISIBLE else View.GONE
        binding.textCompletedSessionStatus.visibility = View.GONE
        binding.textAboutToStartSession.visibility =
            if (!isOngoing && session.isMeetingReadyToStart()) View.VISIBLE else View.GONE
        // A session that has not started and is not yet ready is shown, but joining stays off
        // until a later result.
        binding.buttonJoinSession.isEnabled = isOngoing || session.isMeetingReadyToStart()
        // Any earlier job is cancelled first, so a result delivered again leaves only one
        // auto-join pending.
        if (!isOngoing && session.isMeetingReadyToStart()) {
            autoJoinJob?.cancel()
            autoJoinJob = viewLifecycleOwner.lifecycleScope.launch { joinSessionAfterDelay(session) }
        }
    }

    /**
     * Joins a session: its link carries the room's id and password hash.
     */
    fun joinSession(sessions: Sessions) {
        // Cancelled so that the pending auto join does not start a second join after this one.
        autoJoinJob?.cancel()
        // For a link ending in "?meetingId=42&pwd=ab12&x=1", hash is "ab12" and extension is "42"
        // (when the meetingId argument is null). A missing key gives "". memberName trims the
        // space, so if both names are missing it is "".
        val url = sessions.meetingUrl.orEmpty()
        val joinMeetingDetails = JoinMeetingDetails(
            hash = url.substringAfter("pwd=", "").substringBefore('&'),
            pin = pin.orEmpty(),
            extension = meetingId ?: url.substringAfter("meetingId=", "").substringBefore('&'),
            isLoggedIn = !isGuestUser,
            memberName = "${sharedPreferencesManager.getName.orEmpty()} ${sharedPreferencesManager.getLastName.orEmpty()}".trim(),
            userId = sharedPreferencesManager.getOwnerId.orEmpty(),
            isSessionEnabled = true,
            sessionParentMeetingId = parentMeetingId,
            lastSessionEndTime = lastSessionEndTime
        )
        launchStartMeeting(joinMeetingDetails)
    }

    override fun onJoinSessionClick(data: Sessions) = joinSession(data)

    override fun onCalenderClick(data: Sessions) =
        CalenderHelper.addToCalendarProcess(requireContext(), this, data, childFragmentManager)

    /**
     * Only request code 208 with a granted first result retries the calendar flow, using the
     * session kept in CalenderHelper. super is called in every case.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 208 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CalenderHelper.sessionDetails?.let { onCalenderClick(it) }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun launchStartMeeting(joinMeetingDetails: JoinMeetingDetails) {
        val startMeetingFragment = StartMeetingDialogFragment()
        // Read before the dismiss below, because the error callback may run after this fragment is
        // detached, when requireContext would throw.
        val hostContext = requireContext()
        startMeetingFragment.show(requireActivity().supportFragmentManager, "StartMeetingDialogFragment")
        startMeetingFragment.setMeetingDetails(
            joinMeetingDetails,
            object : StartMeetingDialogFragment.NetworkErrorListener {
                override fun onError(networkError: NetworkError) {
                    CustomView.ShowToast(hostContext, networkError.errorMessage)
                }
            })
        startMeetingFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
        // Allows the dismiss even after the state has been saved, so this page is gone once the
        // start-meeting dialog is shown.
        dismissAllowingStateLoss()
    }

    private fun closePage() {
        autoJoinJob?.cancel()
        // The dashboard is opened before the dismiss, while the context is still available.
        if (isRedirectToDashboard) {
            startActivity(Intent(requireContext(), DashboardActivity::class.java))
        }
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * A verified room (one-time password accepted) is joined with the session's details;
         * a refusal is shown.
         */
        @JvmStatic
        fun handleOtpVerificationResult(
            fragment: SessionsListDialogFragment,
            decodeShortUrlResponse: DecodeShortUrlResponse,
            result: Result<*>
        ) {
            // On success the session already shown is joined; if it is null, nothing happens.
            // Other states are ignored.
            when (result) {
                is Result.Success -> fragment.currentSession?.let { fragment.joinSession(it) }
                is Result.Failure -> CustomView.ShowToast(fragment.requireContext(), result.networkError.errorMessage)
                else -> Unit
            }
        }

        /**
         * Back closes the page (to the dashboard when it was opened from a link).
         */
        @JvmStatic
        fun onDialogKeyPressed(
            fragment: SessionsListDialogFragment,
            dialogInterface: DialogInterface?,
            keyCode: Int,
            keyEvent: KeyEvent?
        ): Boolean {
            // Only key-up is handled and consumed, so the dialog does not also cancel itself and
            // closePage runs once per press. Key-down and other keys return false.
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent?.action == KeyEvent.ACTION_UP) {
                fragment.closePage()
                return true
            }
            return false
        }
    }
}
