/*
 * Holds the user in a meeting waiting room, shown inside a dialog, until the room-details service
 * admits them, and then starts the conference. Room details are fetched through
 * RoomDetailsViewModel when the view is created, after a network reconnect, after a resume that
 * followed a pause, and after some error codes; each result goes to WaitingRoomFetchResultHandler.
 * onPinVerified takes the decoded room answer and joins the user. Guests first request a guest
 * token; signed-in users join directly. Joining either starts the conference at once or first
 * shows a video preview dialog, whose callbacks start it. The fields waitingRoomModel,
 * isAPIAlreadyCalled, isStopWaitingCalled and errorCode are shared across these paths, and
 * stopWaiting tells the server the user has left the queue.
 */
package org.galsavik.meet.schedule.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.authentication.viewmodels.AuthViewModel
import org.galsavik.meet.common.constants.StringConstants
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.common.utilities.getGuestLoginPayload
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.conference.ConferenceSdkManager
import org.galsavik.meet.conference.events.TurnVideoOnOff
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.conference.view.viewmodel.VCViewModel
import org.galsavik.meet.contacts.persenter.interactor.JoinMeetingClickListener
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.dialog.VideoPreviewDialogFragment
import org.galsavik.meet.introduction.views.IntroductionActivity
import org.galsavik.meet.libraries.agora.di.Agora
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.meeting.gaeventstracker.CallJoiningEventsTracking
import org.galsavik.meet.meeting.ui.JoinMeetingNewActivity
import org.galsavik.meet.meeting.utils.isAgoraMeeting
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel
import org.galsavik.meet.schedule.model.DecodeShortRoomDetails
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse
import org.galsavik.meet.schedule.model.IsIncomingCall
import org.galsavik.meet.schedule.model.RoomDetailsRequest
import org.galsavik.meet.schedule.model.WaitingRoomData
import org.galsavik.meet.schedule.model.WaitingRoomModel
import org.galsavik.meet.schedule.model.WaitingStopRoomRequest
import org.galsavik.meet.sharedpreferences.utility.PrefUtils
import org.galsavik.meet.socket.models.FinishVideoActivity
import org.galsavik.meet.socket.models.JoinInvitationAcceptedEvent
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.galsavik.meet.socket.socketutils.SocketEvent
import org.json.JSONObject

/**
 * Acts as the listener for its own yes/no alerts and for the join choices made in the video
 * preview dialog.
 */
@AndroidEntryPoint
class WaitingRoomFragment : Hilt_WaitingRoomFragment(), CustomView.DialogYesNoClickListner,
    JoinMeetingClickListener {

    companion object {
        private const val TAG = "WaitingRoomFragment"
    }


    /**
     * Resolved only in onResume, which copies it into conferenceSdk. Until then conferenceSdk is
     * null, and every conferenceSdk?. call is skipped.
     */
    @Inject
    @Agora
    lateinit var agoraSdkManager: Lazy<ConferenceSdkManager>
    var conferenceSdk: ConferenceSdkManager? = null
    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    private val authViewModel: AuthViewModel by viewModels()
    private val roomDetailsViewModel: RoomDetailsViewModel by viewModels()

    /**
     * Meeting id sent in the stop-waiting request. stopWaiting sends nothing while this is null or
     * empty.
     */
    internal var mMeetingId: String? = null
    private var isGuest = false

    /**
     * Only the 468 branch of handleJoinMeetingErrors sets this. onNoClicked acts only when it
     * equals 468.
     */
    private var errorCode = 0

    /**
     * Stored by onPinVerified so the preview dialog callbacks, which receive no arguments, can
     * still start the conference.
     */
    private var mDecodeShortUrlResponse: DecodeShortUrlResponse? = null
    /**
     * Read from the fragment arguments in onViewCreated and reached everywhere through ?.; if the
     * argument is missing, the defaults such as false or null apply at each use.
     */
    internal var waitingRoomModel: WaitingRoomModel? = null
    internal var handlerCallRoomDetails: Handler? = null
    /**
     * Gate for the network observer. Every fetch sets it, and a lost connection clears it, so each
     * reconnect causes at most one delayed fetch.
     */
    private var isAPIAlreadyCalled = false
    /**
     * Set in onPause and cleared by the delayed check in onResume. The first resume after creation
     * therefore does not fetch again.
     */
    private var isOnPause = false
    /**
     * Cleared again in onNoClicked, so the lock alert can reappear after the user has answered it.
     */
    private var isAlreadyLockErrorShown = false // Flag to prevent multiple lock error popups

    @Inject
    lateinit var pref: SharedPreferencesManager
    /**
     * Set when stopWaiting sends its request. dismiss and callReceivedEvent skip stopWaiting once
     * it is set.
     */
    internal var isStopWaitingCalled = false
    private val vcViewModel: VCViewModel by viewModels()

    internal var waitingRoomId: String? = null

    /**
     * Milliseconds (2.5 s) waited before each deferred fetch. It is used by the network observer,
     * onResume, and the 462/463 webinar, 464 and 468 retries.
     */
    internal val delay = 2500

    @Inject
    lateinit var socketApiAdapter: SocketApiAdapter

    @Inject
    lateinit var callJoiningEventsTracking: CallJoiningEventsTracking

    private var videoView: PreviewView? = null
    private var isVideoPreviewDialogVisible = false

    /**
     * Starts true. The post-pause fetch in onResume runs only while it is still true.
     */
    internal var isWaitingRoomInBackground = true

    /**
     * Fills the available space with the waiting room screen, aligned to the top, inside AppTheme.
     */
    @Composable
    override fun ComposeContentView() {
        AppTheme {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                LoadWaitingRoomData()
            }
        }
    }

    /**
     * Camera and network states are collected with lifecycle awareness, so a change in either
     * recomposes the screen. The profile photo is read from preferences on each recomposition.
     */
    @Composable
    private fun LoadWaitingRoomData() {
        // isGuest is true when userId starts with "gu" or "temp", and false when there is no
        // userId.
        WaitingRoomScreen(
            model = waitingRoomModel,
            onLeave = { onLeave() },
            waitingRoomData = WaitingRoomData(
                profileData = Pair(waitingRoomModel?.userName, pref.getProfilePhoto),
                videoView = videoView,
                isCameraEnable = roomDetailsViewModel.isCameraEnable.collectAsStateWithLifecycle().value,
                isNetworkAvailable = connectivityManager.isNetworkAvailableValue.collectAsStateWithLifecycle().value,
                isGuest = waitingRoomModel?.userId?.let { it.startsWith("gu") || it.startsWith("temp") } ?: false
            )
        )
    }

    /**
     * False when either the model or its flag is null.
     */
    private fun showVirtualBgButton(): Boolean = waitingRoomModel?.showVirtualBg ?: false

    /**
     * Does nothing unless both the model's background type and conferenceSdk are non-null.
     */
    private fun applyVirtualBg() {
        waitingRoomModel?.virtualBackgroundType?.let { conferenceSdk?.setVirtualBackground(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // If the fragment has no arguments, this block is skipped and waitingRoomModel stays
            // null.
            waitingRoomModel = it.getParcelable("waitingRoomModel")
            // Only an empty role is replaced with the account type. A null role stays null,
            // because isEmpty() == true is false for it.
            if (waitingRoomModel?.userRole?.isEmpty() == true) {
                waitingRoomModel?.userRole = pref.getAccountType
            }
        }

        // As with the role, only an empty baseUrl is replaced; a null one is left as is.
        if (waitingRoomModel?.baseUrl?.isEmpty() == true)
            waitingRoomModel?.baseUrl = StringConstants.IDC_API

        // Starts the first fetch straight away. That fetch also sets isAPIAlreadyCalled, so the
        // observer's first connected value does not fetch a second time.
        loadUI()

        // Network Connection Listener
        val lifecycleLiveData = connectivityManager.isNetworkAvailable
        // A false value clears the gate at once. A true value is acted on only after the delay,
        // and only if the gate is still clear. Example: going offline clears the gate, and
        // reconnecting fetches once, 2.5 s later.
        lifecycleLiveData.observe(this) { isConnected ->
            if (isConnected != null && !isConnected) {
                isAPIAlreadyCalled = false
            }
            Handler(Looper.getMainLooper()).postDelayed({
                if (isConnected == true) {
                    if (!isAPIAlreadyCalled) {
                        isAPIAlreadyCalled = true
                        callFetchRoomDetailsApi()
                    }
                }
            }, delay.toLong())
        }
        callJoiningEventsTracking.trackCallJoinWaitingEventSuccess()
        diagnosticsRepository.trackScreenView("WAITING ROOM", TAG)
        // Returns true, so every key event is consumed. Only the release of the back key
        // dismisses; key events do not close the dialog in any other way.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
            }
            true
        }


    }

    /**
     * Both branches call stopWaiting unless it already ran or the user is waiting for the host to
     * join. The task-root branch replaces the task with the dashboard and does not call
     * super.dismiss.
     */
    override fun dismiss() {
        // When the welcome UI is enabled and this is the task root, go back to the dashboard.
        if (requireActivity().isTaskRoot && resources.getBoolean(R.bool.show_welcome_client_ui)) {
            if (!isStopWaitingCalled && waitingRoomModel?.isWaitToJoinHost != true) {
                stopWaiting()
            }
            // The NEW_TASK and CLEAR_TASK flags clear the existing task, leaving the dashboard as
            // its only screen.
            requireActivity().openActivity(
                DashboardActivity::class.java, null,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        } else {
            if (!isStopWaitingCalled && waitingRoomModel?.isWaitToJoinHost != true) {
                stopWaiting()
            }
            // Publishes TurnVideoOnOff(true) on the event bus, but only when the model had video
            // enabled, and before the dialog closes.
            if (waitingRoomModel?.isVideoEnabled == true) EventBus.publish(TurnVideoOnOff(true))
            super.dismiss()
        }
    }

    /**
     * Routes bus events by type after the base class handles them. Event types not listed are
     * ignored here.
     */
    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        when (event) {
            is IsIncomingCall -> {
                callReceivedEvent(event)
            }

            is FinishVideoActivity -> {
                onFinishVideoActivity(event)
            }

            is JoinInvitationAcceptedEvent -> {
                hostAcceptedWaitingRoomRequest(event)
            }

            is SocketEvent -> {
                getRefreshList(event.message)
            }

        }
    }

    private fun hostAcceptedWaitingRoomRequest(response: JoinInvitationAcceptedEvent?) {
        try {
            if (response?.eventName.equals("joiningInvitationAccepted")) {
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message)
        }
    }

    /**
     * Stops waiting when a call arrives, unless waiting was already stopped or the user is waiting
     * for the host.
     */
    private fun callReceivedEvent(event: IsIncomingCall?) {
        if (event != null && event.call && !isStopWaitingCalled) {
            if (waitingRoomModel?.isWaitToJoinHost == true) {
                // Waiting for the host to join: the waiting request is kept.
            } else {
                stopWaiting()
            }
        }
    }

    private fun onFinishVideoActivity(event: FinishVideoActivity?) {
        val finish = event?.message
        // Only an exact match of this message closes the fragment.
        if (finish == "finishJioConferenceActivity") {
            dismiss()
        }
    }

    private fun getRefreshList(message: String?) {
        // Only messages that mention callFinish are parsed. The meetingId in data is compared with
        // the model's extension, so a call ending in another meeting is ignored. Without data,
        // callMeetingID is null, and the fragment closes only if the extension is null as well.
        if (message!!.contains("callFinish")) {
            val jsonObject: JSONObject? = JSONObject(message).optJSONObject("data")
            val callMeetingID: String? = jsonObject?.optString("meetingId")
            if (waitingRoomModel?.extension == callMeetingID) {
                dismiss()
            }
        }
    }

    /**
     * Each call adds a new observer with a fresh WaitingRoomFetchResultHandler, which receives
     * every result emitted for this request.
     */
    fun callFetchRoomDetailsApi() {
        isAPIAlreadyCalled = true
        // An empty hash or pin is sent as null rather than as an empty value.
        if (waitingRoomModel?.hash.isNullOrEmpty()) {
            waitingRoomModel?.hash = null
        }
        if (waitingRoomModel?.pin.isNullOrEmpty()) {
            waitingRoomModel?.pin = null
        }

        // Arguments are positional. The seventh is true only when caseId passes
        // isValidAndNotEmpty, transferCall is fixed to false, and the platform field is fixed to
        // "Android".
        val roomDetailsRequest = RoomDetailsRequest(
            waitingRoomModel?.extension,
            waitingRoomModel?.hash,
            waitingRoomModel?.pin,
            HelperUtility.getJoinMeetingPageUserName(pref, waitingRoomModel?.userName),
            waitingRoomModel?.userId,
            waitingRoomModel?.caseId,
            waitingRoomModel?.caseId.isValidAndNotEmpty(),
            waitingRoomModel?.userRole,
            transferCall = false,
            "Android"
        )

        // Polling and the waiting-room socket block are both off, roomID is empty, and the login
        // state comes from preferences.
        val getRoomDetails = roomDetailsViewModel.getRoomInfo(
            roomDetailsRequest = roomDetailsRequest,
            isBRPolling = false,
            blockwaitingroomsocket = false,
            roomID = "",
            isLoggedIn = pref.isLoggedIn()
        )
        // Room details in the answer admit the user; without them the user keeps waiting (see
        // WaitingRoomFetchResultHandler).
        getRoomDetails.observe(this) { WaitingRoomFetchResultHandler(this).invoke(it) }
    }

    /**
     * Building the UI here means only starting the first room-details fetch; the screen itself
     * comes from ComposeContentView.
     */
    private fun loadUI() {
        callFetchRoomDetailsApi()
    }

    /**
     * Without internet the leave is refused with a toast, and the user stays in the room. As task
     * root, stopWaiting runs unconditionally and the dashboard replaces the task. Otherwise
     * dismiss decides whether to stop waiting.
     */
    private fun onLeave() {
        callJoiningEventsTracking.trackCallJoinWaitingRoomLeave()
        if (!Extensions.isInternetAvailable(requireActivity())) {
            CustomView.showNetworkErrorToast(requireContext())
            return
        }
        if (requireActivity().isTaskRoot) {
            stopWaiting()
            requireActivity().openActivity(
                DashboardActivity::class.java, null,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        } else {
            dismiss()
        }
    }

    internal fun onPinVerified(decodeShortUrlResponse: DecodeShortUrlResponse) {
        mDecodeShortUrlResponse = decodeShortUrlResponse
        // The room fields are saved to preferences before either join path runs. The save is
        // skipped when room details are null.
        val decodeShortOwnerDetails = decodeShortUrlResponse.decodeShortOwnerDetails
        val decodeShortRoomDetails = decodeShortUrlResponse.decodeShortRoomDetails
        decodeShortRoomDetails?.let {
            pref.setTanentUrl(it.roomUrl)
            pref.setRoomKey(it.roomKey)
            pref.setRoomId(it.roomId)
            pref.setGateWayIp(it.gatewayIp)
            pref.setExtension(it.extension)
            pref.setMeetingId(it.meetingId)
        }
        // True only when a JWT is stored and the stored owner id matches the room owner's id,
        // ignoring case.
        val isHostWithRoomDetail =
            pref.getJwtToken.isValidAndNotEmpty() && pref.getOwnerId.equals(
                decodeShortOwnerDetails?.userId, ignoreCase = true
            )
        // The only thing that chooses between the two paths is getDirectDashBoard. False takes the
        // guest path, which joins only after a guest token arrives.
        if (pref.getDirectDashBoard.not()) {
            isGuest = true
            callGuestLoginAPI(decodeShortUrlResponse)
        } else {
            isGuest = false
            callJoiningEventsTracking.trackCallJoinWaitingApprovedSuccess()
            // The conference start is triggered before the socket join, and the socket is told
            // whether this user hosts the room.
            joinJioConferenceCall(decodeShortUrlResponse, false)
            socketApiAdapter.joinVideoCall(
                decodeShortUrlResponse.decodeShortRoomDetails,
                decodeShortOwnerDetails,
                isHostWithRoomDetail,
                waitingRoomModel?.transferCall ?: false,
                waitingRoomModel?.caseId,
                waitingRoomModel?.userRole,
                waitingRoomModel?.joiningName
            )
        }
    }

    private fun callGuestLoginAPI(decodeShortUrlResponse: DecodeShortUrlResponse?) {
        // Does nothing when room details are null. Missing ids, pin or user name are sent as empty
        // strings.
        if (decodeShortUrlResponse?.decodeShortRoomDetails != null) {
            val lorlaNiaId = decodeShortUrlResponse.decodeShortRoomDetails?.lorlaniaId
            val roomId = decodeShortUrlResponse.decodeShortRoomDetails?.roomId
            val roomPin = decodeShortUrlResponse.decodeShortRoomDetails?.roomPin
            val userName = waitingRoomModel?.userName ?: ""
            val jwtGuestToken = authViewModel.getGuestJWTToken(
                getGuestLoginPayload(
                    lorlaNiaId ?: "",
                    roomId ?: "",
                    roomPin ?: "",
                    userName,
                    requireContext()
                )
            )
            // Loading and unlisted states are ignored. A Success with null data returns without
            // acting.
            jwtGuestToken.observe(this) { data ->
                when (data) {
                    is Result.Loading -> {

                    }

                    is Result.Success -> {
                        // The join happens only with a valid token. The guest user id is stored
                        // separately, whether or not the token passed.
                        val (userId, token) = data.data ?: return@observe

                        if (token.isValidAndNotEmpty()) {
                            pref.setGuestJwtToken(token)
                            callJoiningEventsTracking.trackCallJoinWaitingApprovedSuccess()
                            joinJioConferenceCall(decodeShortUrlResponse, true)
                            // The guest socket join is skipped when either room details or owner
                            // details are null.
                            if (decodeShortUrlResponse.decodeShortRoomDetails != null && decodeShortUrlResponse.decodeShortOwnerDetails != null) {
                                socketApiAdapter.joinCallAsGuest(
                                    decodeShortUrlResponse.decodeShortRoomDetails?.lorlaniaId,
                                    decodeShortUrlResponse.decodeShortOwnerDetails?.name,
                                    decodeShortUrlResponse.decodeShortOwnerDetails?.userId
                                )
                            }
                        }
                        if (userId.isValidAndNotEmpty()) {
                            pref.setGuestUserId(userId)
                        }
                    }

                    is Result.Failure -> {
                        // A failure is tracked under the login endpoint and logged. No retry is
                        // made here, so the user stays in the waiting room.
                        callJoiningEventsTracking.trackCallJoinWaitingApprovedApiFailure(
                            data,
                            "/api/roomconnectionstatus/login"
                        )
                        Log.e(TAG, "jwtGuestToken error = ${data.networkError.errorMessage}")
                    }

                    else -> {
                    }
                }
            }
        }
    }

    private fun joinJioConferenceCall(
        decodeShortUrlResponse: DecodeShortUrlResponse,
        isGuest: Boolean
    ) {
        // Runs only when room details exist. It records the admission and posts a refresh flag for
        // the call-history tabs. postValue can be called from any thread.
        decodeShortUrlResponse.decodeShortRoomDetails?.let {
            diagnosticsRepository.trackEvent(
                "WAITING ROOM",
                "Admin Approved",
                "succeeded",
                "app_event",
                "",
                "",
                arrayOf("")
            )
            DashboardTabsRefreshStatus.getInstance().callHistoryChangeMutableLiveData.postValue(true)
            // A user who came from the join-meeting screen starts at once with the model's video
            // flag. Other users choose in the preview dialog first.
            if (waitingRoomModel?.isFromJoinMeeting == true) {
                startJioConferenceActivity(waitingRoomModel?.isVideoEnabled ?: false, decodeShortUrlResponse, isGuest)
            } else {
                launchVideoPreviewDialogFragment()
            }
        }
    }

    private fun launchVideoPreviewDialogFragment() {
        // The flag stops a second preview dialog from being stacked. dialogVisibilityStatus clears
        // it.
        if (isVideoPreviewDialogVisible.not()) {
            isVideoPreviewDialogVisible = true
            VideoPreviewDialogFragment.show(
                context = requireActivity(),
                listener = this@WaitingRoomFragment,
                isDialogCancelable = true
            )
        }
    }

    /**
     * Uses the response and guest flag stored by onPinVerified, so it must follow that call. The
     * video choice comes from the button the user pressed.
     */
    override fun onJoinWithoutVideoClicked() {
        startJioConferenceActivity(false, mDecodeShortUrlResponse, isGuest)
    }

    override fun onJoinWithVideoClicked() {
        startJioConferenceActivity(true, mDecodeShortUrlResponse, isGuest)
    }

    override fun dialogVisibilityStatus() {
        isVideoPreviewDialogVisible = false
    }

    /**
     * conferenceSdk.stop runs first, and is skipped while the SDK is null. Then both detail
     * objects are checked, participant limits are saved, and prepareConferenceParams is called.
     */
    private fun startJioConferenceActivity(
        isVideoEnabled: Boolean,
        decodeShortUrlResponse: DecodeShortUrlResponse?,
        isGuest: Boolean
    ) {
        conferenceSdk?.stop()

        val hostDetails = decodeShortUrlResponse?.decodeShortOwnerDetails
        val decodeShortRoomDetails = decodeShortUrlResponse?.decodeShortRoomDetails

        // A missing owner or room details object is logged, and the conference does not start. The
        // waiting room stays open.
        if (hostDetails == null) {
            Logger.error(TAG, "Failed to start a conference!", IllegalStateException("decodeShortOwnerDetails is null."))
            return
        }

        if (decodeShortRoomDetails == null) {
            Logger.error(TAG, "Failed to start a conference!", IllegalStateException("decodeShortRoomDetails is null."))
            return
        }

        // A null host id gives false.
        val isOwner = hostDetails.userId?.equals(pref.getOwnerId, ignoreCase = true) ?: false
        // The !! cannot fail here, because hostDetails was read from this response and was
        // non-null. The defaults 30, 100 and false apply when the server omits these fields.
        val agoraMaxParticipants = decodeShortUrlResponse!!.agoraMaxParticipants ?: 30
        val maxAudienceCount = decodeShortUrlResponse.maxAudienceCount ?: 100
        val betaTestingFlag = decodeShortUrlResponse.betaTestingFlag ?: false
        PrefUtils.setAgoraMaxParticipantsValues(
            pref,
            agoraMaxParticipants,
            maxAudienceCount,
            betaTestingFlag
        )

        prepareConferenceParams(decodeShortUrlResponse, isOwner, isVideoEnabled)
    }

    /**
     * Copies room, owner, model and response fields into Conference.Params, then starts the
     * conference. Fields guarded by let are set only when their source is present; otherwise
     * Params keeps its own values.
     */
    private fun prepareConferenceParams(
        decodeShortUrlResponse: DecodeShortUrlResponse,
        isOwner: Boolean,
        isVideoEnabled: Boolean
    ) {
        val hostDetails = decodeShortUrlResponse.decodeShortOwnerDetails
        val decodeShortRoomDetails = decodeShortUrlResponse.decodeShortRoomDetails

        val contextText = HelperUtility.getFinalContentShareUrl(
            waitingRoomModel?.userName,
            decodeShortRoomDetails?.roomKey,
            decodeShortRoomDetails?.roomUrl
        )

        val params = Conference.Params()
        params.roomUrl = contextText
        params.isCoreSdkInitialized = decodeShortUrlResponse.isAgoraMeeting().not()
        params.groupName = waitingRoomModel?.userName ?: ""
        params.isOwner = isOwner
        params.hasScreenShareStarted = waitingRoomModel?.isStartShare ?: false
        // The owner gets the stored owner id; anyone else gets the host's id, which may be null.
        params.ownerId = isOwner.let { if (it) pref.getOwnerId else hostDetails?.userId }
        decodeShortRoomDetails?.meetingAdvanceOptions?.let {
            // Audio needs both the room's participantAudio option and the model's audio flag.
            // Example: option true with a null model flag gives false. Without advance options
            // only the model flag counts, and the hard-mute, restricted and classroom fields are
            // left unset.
            params.isAudioEnabled = it.participantAudio && (waitingRoomModel?.isAudioEnabled ?: false)
            params.isParticipantHardAudioMuted = it.participantHardAudioMute
            params.isParticipantHardVideoMuted = it.participantHardVideoMute
            params.isRestrictedMeeting = it.isRestrictedMeeting
            params.isClassroomMode = it.isClassroomMode
        } ?: run {
            params.isAudioEnabled = waitingRoomModel?.isAudioEnabled ?: false
        }
        params.isVideoEnabled = isVideoEnabled
        params.shareLinkPin = waitingRoomModel?.pin
        params.isScheduleMeeting = true
        params.isGuest = isGuest
        decodeShortRoomDetails?.let {
            // The room PIN is sent only for PIN-enabled rooms, and a null PIN is sent as an empty
            // string.
            if (it.isPinEnabled) {
                params.roomPin = it.roomPin ?: ""
            }
        }
        params.meetingPin = decodeShortRoomDetails?.vPin ?: ""
        decodeShortRoomDetails?.lorlaniaId?.let {
            // An empty lorlaniaId leaves meetingId at its default.
            if (it.isNotEmpty()) {
                params.meetingId = it
            }
        }
        // The court room number is copied only when it passes isValidAndNotEmpty.
        if (waitingRoomModel?.courtRoomNumber.isValidAndNotEmpty()) {
            params.courtRoomNumber = waitingRoomModel?.courtRoomNumber
        }
        // The room id comes from preferences, which onPinVerified filled from the same room
        // details.
        params.roomId = pref.getRoomId ?: ""
        params.hasMutedOnEntry = waitingRoomModel?.isMuteOnEntry ?: false
        params.ownerName = HelperUtility.getFullNameOfLocalSyncContact(
            firstName = hostDetails?.name,
            lastName = hostDetails?.lName,
            mContext = requireContext()
        )
        params.isWebinar = decodeShortRoomDetails?.isWebinarEnabled ?: false
        params.scheduledMeetingId = decodeShortRoomDetails?.meetingId
        params.topic = decodeShortRoomDetails?.topic

        decodeShortRoomDetails?.webinarTimer?.let {
            params.webinarTimerSetTime = it.setTime
            params.webinarTimerState = it.state
            params.hasWebinarTimerRefreshed = it.refresh ?: false
        }

        waitingRoomModel?.legacyConnect?.let { legacyConnect ->
            params.legacyConnect = legacyConnect
        }

        // Assigned the decodeShortRoomDetails.getWebinar() value to webinar.
        decodeShortRoomDetails?.webinar?.let { webinar ->
            params.webinarLogoUrl = webinar.logoUrl
            params.webinarOptions = decodeShortRoomDetails.webinarOptions
        }

        // For a breakout room, the main-room fields point to the parent room's id and PIN.
        // Otherwise they point to this room's own lorlaniaId and roomPin.
        decodeShortUrlResponse.decodeBreakoutRoomDetail?.let {
            params.breakoutRoomName = it.name
            params.breakoutRoomId = it._id
            params.historyId = it.historyId
            params.mainRoomExtension = decodeShortRoomDetails?.mainRoomLorlaniaId
            params.mainRoomPin = decodeShortRoomDetails?.mainRoomPIN
        } ?: run {
            params.mainRoomExtension = decodeShortRoomDetails?.lorlaniaId
            params.mainRoomPin = decodeShortRoomDetails?.roomPin
        }

        // A missing agoraUid becomes 0.
        params.agoraUserId = decodeShortUrlResponse.agoraUid ?: 0
        params.agoraToken = decodeShortUrlResponse.agoraToken

        // Agora Real Time Token
        params.agoraRtmToken = decodeShortUrlResponse.agoraRtmToken
        // Media Engine
        params.mediaEngine = decodeShortRoomDetails?.mediaEngine
        // This is true if any of the six room or lorlaniaId streams reports streaming.
        params.isCustomLiveStreaming = decodeShortRoomDetails?.let {
            getLiveStream(it)
        } ?: false
        // Custom Live Stream
        params.liveStreamingPlatform =
            decodeShortRoomDetails?.let { Extensions.getPlatformCode(it) } ?: ""
        params.source = "WaitingRoomFragment#startJioConferenceActivity()"
        params.caseId = waitingRoomModel?.caseId
        params.userRole = waitingRoomModel?.userRole
        params.audioSource = waitingRoomModel?.audioSource
        params.speakerCount = decodeShortUrlResponse.speakerCount
        params.startDateTime = decodeShortRoomDetails?.startTime
        params.endDateTime = decodeShortRoomDetails?.endTime
        params.isSessionEnabled = waitingRoomModel?.isSessionEnabled
        params.sessionParentMeetingId = waitingRoomModel?.sessionParentMeetingId
        params.lastSessionEndTime = waitingRoomModel?.lastSessionEndTime

        // Hands the activity, the filled params and the preferences to Conference.start.
        Conference.start(requireActivity(), params, pref)
    }

    private fun getLiveStream(it: DecodeShortRoomDetails): Boolean {
        // Each test compares a nullable value with == true, so a missing stream object counts as
        // not streaming.
        val wasRoomStreamingOnCustomLive = it.customlivestream?.streaming == true
        val wasRoomStreamingOnFB = it.fblivestream?.streaming == true
        val wasRoomStreamingOnYoutube = it.ytlivestream?.streaming == true
        val wasNewLorlaniaStreamingOnYT = it.ytlivestreamByLorlaniaId?.streaming == true
        val wasNewLorlaniaStreamingOnFB = it.fblivestreamByLorlaniaId?.streaming == true
        val wasNewLorlaniaStreamingOnCL = it.customlivestreamByLorlaniaId?.streaming == true
        return wasRoomStreamingOnCustomLive || wasRoomStreamingOnFB || wasRoomStreamingOnYoutube || wasNewLorlaniaStreamingOnYT || wasNewLorlaniaStreamingOnFB || wasNewLorlaniaStreamingOnCL
    }

    private fun startCameraX() {
        // Creates a new PreviewView on every call, which means on each resume with video enabled.
        videoView = PreviewView(requireContext())
        // The preview is bound only when conferenceSdk is set; onResume assigns it before calling
        // this.
        conferenceSdk?.apply {
            localVideoPreview(videoView as View)
            toggleSelfPreview(true)
        }
        // Setting the camera status after videoView is created changes the collected
        // isCameraEnable state, which recomposes the screen with the new preview view.
        roomDetailsViewModel.setCameraStatus(true)
    }

    override fun onResume() {
        // The SDK is fetched before the virtual background and camera steps that use it. The
        // background is applied before the preview starts.
        conferenceSdk = agoraSdkManager.get()
        if (showVirtualBgButton()) {
            conferenceSdk?.stopLocalVideo()
            applyVirtualBg()
        }
        if (waitingRoomModel?.isVideoEnabled == true) {
            startCameraX()
        }
        super.onResume()
        // Example: after a pause, the next resume waits 2.5 s, finds isOnPause true, clears it and
        // fetches. On a resume with no pause before it, nothing happens.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (isOnPause && isWaitingRoomInBackground) {
                    isOnPause = false
                    callFetchRoomDetailsApi()
                }
            },
            delay.toLong()
        )
    }

    /**
     * Turns join error codes into UI actions. Some codes show a toast and close, some show an
     * alert with this fragment as listener, and some schedule another fetch after the delay.
     */
    internal fun handleJoinMeetingErrors(errorCodeValue: Int, errorMsg: String?) {
        when (errorCodeValue) {
            461 -> {
                // The webinar or meeting text is chosen by the model flag, and the host label is
                // filled into it.
                CustomView.ShowShortToast(
                    requireContext(), getString(
                        if (waitingRoomModel?.isWebinar ?: false) R.string.host_ended_event else R.string.host_ended_meeting,
                        getString(R.string.host)
                    )
                )
                dismiss()
            }
            // Only an alert is shown. onNoClicked acts only when errorCode is 468, which this
            // branch does not set.
            465 -> {
                CustomView.showAlertMessage(
                    requireContext(), getString(R.string.dont_allow_guest_alert), this
                )
            }
            // Only an alert is shown, and errorCode is not set here.
            466 -> {
                CustomView.showAlertMessage(
                    requireContext(), getString(R.string.allow_only_organization), this
                )
            }
            467 -> {
                CustomView.ShowShortToast(
                    requireContext(), getString(R.string.host_removed_from_waiting)
                )
                dismiss()
            }
            468 -> {
                // Recorded for onNoClicked. Thanks to the flag, repeated 468 results show one
                // alert, but each of them schedules another fetch.
                errorCode = errorCodeValue
                // Prevent multiple lock error popups
                if (!isAlreadyLockErrorShown) {
                    isAlreadyLockErrorShown = true
                    CustomView.showAlertMessage(
                        requireContext(),
                        getString(R.string.meeting_room_lock_error),
                        this,
                        false
                    )
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    { callFetchRoomDetailsApi() },
                    delay.toLong()
                )
            }
            // For webinars these codes retry after the delay. Otherwise a non-empty message is
            // shown in an alert, and no retry is scheduled.
            462, 463 -> {
                if (waitingRoomModel?.isWebinar ?: false) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { callFetchRoomDetailsApi() },
                        delay.toLong()
                    )
                } else {
                    if (errorMsg.isValidAndNotEmpty()) {
                        CustomView.showAlertMessage(requireContext(), errorMsg, this)
                    }
                }
            }

            // Retries after the delay without showing anything.
            464 -> {
                Handler(Looper.getMainLooper()).postDelayed(
                    { callFetchRoomDetailsApi() },
                    delay.toLong()
                )
            }
            429 -> {
            }

            else -> {
                // Any other code is only logged.
                Logger.error(TAG, errorMsg)
            }
        }
    }

    override fun onYesClicked() {
    }

    /**
     * Acts only after the 468 alert. It opens the join-meeting screen with the extension and pin,
     * or else restarts the dashboard when a JWT is stored, or the introduction screen when none
     * is. It then stops waiting and closes.
     */
    override fun onNoClicked() {
        isAlreadyLockErrorShown = false
        if (errorCode == 468) { // error code for room lock
            if (waitingRoomModel?.isFromJoinMeeting == true) {
                val intent = Intent(requireContext(), JoinMeetingNewActivity::class.java)
                intent.putExtra("meeting_id", waitingRoomModel?.extension)
                intent.putExtra("password", waitingRoomModel?.pin)
                startActivity(intent)
            } else {
                if (pref.getJwtToken.isValidAndNotEmpty()) {
                    requireActivity().openActivity(
                        DashboardActivity::class.java, null, null,
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                        false
                    )
                } else {
                    requireActivity().openActivity(
                        IntroductionActivity::class.java, null, null,
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                        false
                    )
                }
            }
            // Runs after the next screen has been requested, and still applies its own internet
            // and meeting id checks.
            stopWaiting()
            dismiss()
        }
    }

    /**
     * Without internet it shows a toast and sends nothing, so isStopWaitingCalled stays false and
     * a later dismiss can try again.
     */
    private fun stopWaiting() {
        if (!Extensions.isInternetAvailable(requireActivity())) {
            CustomView.showNetworkErrorToast(requireContext())
            return
        }
        if (mMeetingId.isNullOrEmpty().let { answer -> !answer }) {
            val waitingStopRoomRequest = WaitingStopRoomRequest()
            if (mMeetingId.isNullOrEmpty()) {
                mMeetingId = waitingRoomModel?.extension
            }
            waitingStopRoomRequest.let { request ->
                request.waitingRoomId = waitingRoomId
                request.lorlaniaId = mMeetingId
                // Set before the result is known, so a later dismiss does not send a second stop
                // request even if this one fails.
                isStopWaitingCalled = true
                vcViewModel.stopWaitingRoom(request).observe(this@WaitingRoomFragment) {
                    when (it) {
                        is Result.Success -> {
                        }

                        is Result.Loading -> {
                        }

                        is Result.Failure -> {
                            // A failed stop leads to another room-details fetch. Success and
                            // loading do nothing.
                            callFetchRoomDetailsApi()
                        }
                    }
                }
            }
        } else {
            Log.e(TAG, "failed to call stop waiting due to meetingId is empty")
        }
    }


    override fun onPause() {
        super.onPause()
        isOnPause = true
        // This cancels only callbacks posted through handlerCallRoomDetails. Delayed work posted
        // on new Handler instances elsewhere in this class is not removed.
        handlerCallRoomDetails?.removeCallbacksAndMessages(null)
        // Reports the camera as off so the screen stops showing the preview. startCameraX turns it
        // back on when onResume runs with video enabled.
        roomDetailsViewModel.setCameraStatus(false)
    }

    override fun onStart() {
        super.onStart()
        // The connection observer is registered only while the fragment is started, paired with
        // the unregister call in onStop.
        connectivityManager.registerConnectionObserver(this)
    }

    override fun onStop() {
        super.onStop()
        connectivityManager.unregisterConnectionObserver(this)
    }

    /**
     * Closing the preview dialog also closes the waiting room, through dismiss and its
     * stop-waiting checks.
     */
    override fun onVideoPreviewDialogDismissed() {
        dismiss()
    }

}
