/*
 * Runs a conference call screen from start to finish: onCreate reads the call's Conference.Params,
 * picks one of two media SDK manager sets, builds the whole view tree in code, wires view-model
 * observers and then starts a connectivity check whose answer goes to InternetCheckHandler. Events
 * arrive through onEventReceived from the EventBus and, for the core engine, through the JM
 * client's event flow; ConferenceEvents go on to onConferenceEvent, while channel messages and
 * socket pushes are handled in place. Panels and dialogs call back through the implemented
 * listener interfaces, and the companion's static functions are entry points that small dispatcher
 * classes use to reach the activity's own steps. conferenceParams is the state most methods read,
 * and it is changed in place when a share link arrives, the audio route changes or a breakout room
 * is left. connectionState, set only through changeState, decides what the mic observer sends and
 * what the network-error timer does.
 */
package org.galsavik.meet.conference.view.activity

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.galsavik.meet.lite.R
import com.lorlania.core.CoreApplication
import com.lorlania.core.main.models.Audience
import com.lorlania.core.main.models.JMJoinMeetingConfig
import com.lorlania.core.main.models.JMJoinMeetingData
import com.lorlania.core.main.models.Speaker
import com.lorlania.core.utils.JMNetworkQuality
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Queue
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.galsavik.meet.analytics.utils.AnalyticsEventUtility
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.conference.ConferenceConnectionStatus
import org.galsavik.meet.conference.ConferenceSdkManager
import org.galsavik.meet.conference.MediaEngine
import org.galsavik.meet.conference.controls.ConferenceControlsViewModel
import org.galsavik.meet.conference.controls.DeviceState
import org.galsavik.meet.conference.events.ConferenceEvent
import org.galsavik.meet.conference.events.ModerationCommandEvent
import org.galsavik.meet.conference.events.ModerationType
import org.galsavik.meet.conference.events.RemoteMicrophoneAdded
import org.galsavik.meet.conference.events.RemoteMicrophoneRemoved
import org.galsavik.meet.conference.message.event.CoHostStateUpdated
import org.galsavik.meet.conference.message.event.ForceAudioMuteStatusChanged
import org.galsavik.meet.conference.message.event.HostChangedParticipantAudienceStatus
import org.galsavik.meet.conference.message.event.HostChangedParticipantMicStatus
import org.galsavik.meet.conference.message.event.HostDisconnectedAll
import org.galsavik.meet.conference.message.event.HostDisconnectedParticipant
import org.galsavik.meet.conference.message.event.HostLoweredAllHands
import org.galsavik.meet.conference.message.event.HostLoweredParticipantHand
import org.galsavik.meet.conference.message.event.HostMutedParticipantCamera
import org.galsavik.meet.conference.message.event.HostMutedParticipantMic
import org.galsavik.meet.conference.message.event.HostStoppedParticipantScreenShare
import org.galsavik.meet.conference.message.event.ReactionStateUpdated
import org.galsavik.meet.conference.message.event.RecordingStatusChanged
import org.galsavik.meet.conference.message.event.WhiteBoardStateUpdated
import org.galsavik.meet.conference.events.UpdateParticipantListEvent
import org.galsavik.meet.conference.model.CallUser
import org.galsavik.meet.conference.model.CoreSDKParams
import org.galsavik.meet.conference.model.CoreSDKRoomParams
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.meeting.viewmodels.CoreSdkViewModel
import org.galsavik.meet.conference.model.ConferenceMessage
import org.galsavik.meet.conference.model.CurrentRoomDetails
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.conference.model.RemoteShareType
import org.galsavik.meet.conference.model.RoomConfig
import org.galsavik.meet.conference.model.SdkParticipant
import org.galsavik.meet.conference.model.VCMuteUnMuteAudioRequest
import org.galsavik.meet.conference.screenshare.CoreSdkEventManager
import org.galsavik.meet.conference.service.OngoingCallNotificationService
import org.galsavik.meet.conference.screenshare.ScreenShareManager
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.conference.view.utils.HostConferenceManager
import org.galsavik.meet.conference.view.utils.ParticipantPanelAnalytics
import org.galsavik.meet.conference.view.viewmodel.ConferenceViewModel
import org.galsavik.meet.conference.view.viewmodel.MeetingSettingsSharedViewModel
import org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel
import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter
import org.galsavik.meet.conference.view.widget.composite.CompositeView
import org.galsavik.meet.libraries.audio.AudioManagerWrapper
import org.galsavik.meet.libraries.audio.MediaPlayerHelper
import org.galsavik.meet.libraries.audio.events.AudioFocusChanged
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.sharemeeting.InvitationChooserDialog
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.galsavik.meet.videocall.view.activity.VideoCallingUtility
import org.galsavik.meet.webinar.model.stats.TickerData
import org.json.JSONArray
import org.galsavik.meet.conference.controls.ConferenceBottomOptionsFragment
import org.galsavik.meet.conference.view.fragment.ContactInviteDialogFragment
import org.galsavik.meet.conference.view.viewmodel.VCViewModel
import org.galsavik.meet.participants.InviteParticipantViewModel
import org.galsavik.meet.participants.ParticipantActionCallback
import org.galsavik.meet.participants.ParticipantsDialog
import org.galsavik.meet.participants.WaitingParticipantViewModel
import org.galsavik.meet.participants.data.model.Extras
import org.galsavik.meet.socket.models.WaitingParticipant
import androidx.core.os.bundleOf
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.data.SetListenersInJioConferenceActivity
import org.galsavik.meet.chat.fragments.ChatFragment
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.jiocloud.helper.JioDriveWrapper
import org.galsavik.meet.chat.fragments.ChatMainFragment
import org.galsavik.meet.conference.model.ChatDetailsRequest
import org.galsavik.meet.conference.view.viewmodel.ChatViewModel
import org.galsavik.meet.network.data.Result
import org.json.JSONObject
import org.galsavik.meet.conference.events.ConnectionSuccessEvent
import org.galsavik.meet.conference.events.MuteAllParticipants
import org.galsavik.meet.conference.events.ReconnectingToRoom
import org.galsavik.meet.conference.model.LockRoomStatus
import org.galsavik.meet.conference.model.MeetingEndOption
import org.galsavik.meet.conference.view.dialog.LeaveMeetingDialogFragment
import org.galsavik.meet.conference.view.dialog.MeetingEndOptionsDialog
import org.galsavik.meet.conference.view.dialog.NetworkErrorClickListener
import org.galsavik.meet.conference.view.dialog.SelectedOptions
import org.galsavik.meet.conference.view.fragment.InvitePanelFragment
import org.galsavik.meet.conference.view.viewmodel.MeetingViewModel
import org.galsavik.meet.sharemeeting.InvitationHelper
import org.galsavik.meet.socket.models.JoiningInvitationEvent
import org.galsavik.meet.socket.models.RemoveWaitingInvitationEvent
import org.galsavik.meet.socket.models.WaitingRoomJoiningInvitationEvent
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.conference.LockRoom
import android.media.projection.MediaProjectionManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import org.galsavik.meet.breakoutrooms.data.source.remote.models.LeaveBreakOutRoomResponse
import org.galsavik.meet.breakoutrooms.ui.BreakOutRoomFullScreenDialogFragment
import org.galsavik.meet.breakoutrooms.viewmodels.BreakoutRoomsViewModel
import org.galsavik.meet.common.utilities.NetworkBaseUrl
import org.galsavik.meet.conference.model.JioReactions
import org.galsavik.meet.conference.model.JioReactionsUser
import org.galsavik.meet.conference.model.jioReactionsList
import org.galsavik.meet.conference.model.VirtualBackgroundType
import org.galsavik.meet.conference.view.dialog.AudioOptionsDialog
import org.galsavik.meet.conference.view.fragment.MeetingSettingsDialogFragment
import org.galsavik.meet.libraries.audio.AudioDeviceType
import org.galsavik.meet.libraries.audio.AudioSource
import org.galsavik.meet.network.sharedpreferences.constants.NetworkConstants
import org.galsavik.meet.schedule.model.AgoraScreenShareDetails
import org.galsavik.meet.virtualbackgroundimages.ui.VirtualBackgroundOptionListener
import org.galsavik.meet.virtualbackgroundimages.ui.VirtualBackgroundSelectorFragment
import org.galsavik.meet.whiteboard.ui.WhiteBoardFragment
import org.galsavik.meet.whiteboard.viewmodel.WhiteBoardViewModel
import org.galsavik.meet.conference.util.getMeetingIdOrLorlaNiaId
import org.galsavik.meet.settings.model.EnableLiveStreamRequest
import org.galsavik.meet.settings.model.LiveStreamingSocketResponse
import org.galsavik.meet.settings.model.StreamResponse
import org.galsavik.meet.settings.ui.GoLiveWithSelectedStreamListener
import org.galsavik.meet.settings.ui.LiveStreamingSettingsDialogFragment
import org.galsavik.meet.settings.viewModel.LiveStreamViewModel
import org.galsavik.meet.dashboard.view.activity.presenter.intractor.ILaunchLorlaNiaContactsListener
import org.galsavik.meet.socket.socketutils.SocketEvent
import org.galsavik.meet.webinar.dialog.PanelistQAFragmentDialog
import org.galsavik.meet.webinar.util.WebinarHelper
import org.galsavik.meet.webinar.viewmodel.PollsViewModel
import org.galsavik.meet.webinar.viewmodel.WebinarViewModel
import org.galsavik.meet.whiteboard.model.WhiteBoardExtensionsKt
import org.galsavik.meet.common.extensions.getTimeInMillis
import org.galsavik.meet.conference.model.InternetConnectionState
import org.galsavik.meet.conference.model.LocalAudioErrors
import org.galsavik.meet.conference.model.LocalAudioVideoErrors
import org.galsavik.meet.conference.model.LocalNetworkQuality
import org.galsavik.meet.conference.model.LocalVideoErrors
import org.galsavik.meet.conference.model.SDKParticipantSpeaker
import org.galsavik.meet.conference.view.dialog.AudioVideoDeviceErrorsDialogFragment
import org.galsavik.meet.conference.view.dialog.InternetConnectionDialogFragment
import org.galsavik.meet.conference.view.dialog.NetworkErrorDialogFragment
import org.galsavik.meet.conference.view.dialog.UserSpeakingOnMuteDialogFragment
import org.galsavik.meet.socket.models.BreakOutRoomResponse

/**
 * The in-call screen. It reads Conference.Params from the "conference_parameters" extra, joins the
 * room through the media SDK chosen by the params (Agora or the core SDK), shows the participants'
 * tiles in a CompositeView, and reacts to the SDK's ConferenceEvents posted on the EventBus.
 * The layout is built in code: the tile view fills the screen, a status bar on top carries the
 * call timer, a bottom bar the mic, camera and leave controls.
 */
@AndroidEntryPoint
class JioConferenceActivity : Hilt_JioConferenceActivity(), ParticipantActionCallback, InvitePanelFragment.OnParticipantClickedListener,
    SetListenersInJioConferenceActivity, GoLiveWithSelectedStreamListener, ILaunchLorlaNiaContactsListener {

    /**
     * Preferences store read throughout: the user's name, owner, guest and history ids, tokens and
     * tenant url, plus the in-call, lock and breakout flags this screen writes back.
     */
    @Inject lateinit var pre: SharedPreferencesManager
    @Inject lateinit var diagnosticsUtility: DiagnosticsUtility
    /**
     * The Agora and core managers share one type; both are dagger Lazy, so setupMediaEngine calls
     * get() only on the ones that match the chosen engine, and the others are not created by this
     * screen.
     */
    @Inject lateinit var agoraSdkManager: Lazy<ConferenceSdkManager>
    @Inject lateinit var coreSdkManager: Lazy<ConferenceSdkManager>
    @Inject lateinit var agoraScreenShareManager: Lazy<ScreenShareManager>
    @Inject lateinit var coreScreenShareManager: Lazy<ScreenShareManager>
    /**
     * Provides the core engine's SDK event callbacks; its get() is called only in
     * setupMediaEngine, for a core-engine call.
     */
    @Inject lateinit var coreEventSdkManager: Lazy<CoreSdkEventManager>
    /**
     * Plays the outgoing ringtone started in observeMeetingRoom; cancelTimer stops it when someone
     * joins or the call ends.
     */
    @Inject lateinit var mediaPlayer: MediaPlayerHelper
    /**
     * Routes call audio between speaker, earpiece and headsets and takes audio focus; see
     * applyAudioSource and audioGainFocus.
     */
    @Inject lateinit var audioManager: AudioManagerWrapper
    /**
     * Shown by onShortLinkClicked with the invitation built from the current params.
     */
    @Inject lateinit var invitationDialog: InvitationChooserDialog
    /**
     * callAgainParticipant sends its call request JSON through it.
     */
    @Inject lateinit var socketApiAdapter: SocketApiAdapter
    /**
     * Tells the user's other devices when this call starts (false) and ends (true), reports the
     * leave to the server, and ends a one-to-one call for everyone in closeMeeting.
     */
    @Inject lateinit var hostConferenceManager: HostConferenceManager
    @Inject lateinit var analyticsEventUtility: AnalyticsEventUtility
    @Inject lateinit var participantPanelAnalytics: ParticipantPanelAnalytics
    /**
     * Registered with this activity in onCreate and unregistered in onDestroy.
     */
    @Inject lateinit var connectivityManager: ConnectivityManager
    @Inject lateinit var videoCallUtility: VideoCallingUtility
    @Inject lateinit var webSocketManager: WebSocketManager

    /**
     * Each viewModels() delegate creates its view model on first access, scoped to this activity
     * and kept across configuration changes; this one carries the params, the engine choice and
     * the breakout, share, whiteboard and recording state.
     */
    val conferenceViewModel: ConferenceViewModel by viewModels()
    /**
     * Source of the participant list and the local participant; most server calls about
     * participants (mute, co-host, hands, leave) go through it.
     */
    val participantViewModel: ParticipantsViewModel by viewModels()
    /**
     * Holds the bar's mic and camera DeviceStates; observeDeviceStates turns their changes into
     * SDK calls.
     */
    val conferenceControlsViewModel: ConferenceControlsViewModel by viewModels()
    private val meetingSettingsViewModel: MeetingSettingsSharedViewModel by viewModels()
    private val vcViewModel: VCViewModel by viewModels()
    /**
     * The host's local list of guests in the waiting room, added to by onParticipantWaiting and
     * trimmed on admit or reject.
     */
    private val waitingParticipantViewModel: WaitingParticipantViewModel by viewModels()
    private val inviteParticipantViewModel: InviteParticipantViewModel by viewModels()
    private val chatViewModel: ChatViewModel by viewModels()
    /**
     * Used only by joinCoreSdkMeeting, to set up the core client and join its meeting.
     */
    private val coreSdkViewModel: CoreSdkViewModel by viewModels()
    private val meetingViewModel: MeetingViewModel by viewModels()
    private val whiteBoardViewModel: WhiteBoardViewModel by viewModels()
    /**
     * leaveBreakoutRoom asks it to leave the current breakout room.
     */
    private val breakoutRoomsViewModel: BreakoutRoomsViewModel by viewModels()
    /**
     * Holds whether this meeting is live streaming; the bottom bar's LIVE_STREAM entry reads it to
     * choose between start and stop.
     */
    val liveStreamViewModel: LiveStreamViewModel by viewModels()
    private val pollsViewModel: PollsViewModel by viewModels()
    private val webinarViewModel: WebinarViewModel by viewModels()

    /** The params this call was started with; null when the activity was only brought to front. */
    var conferenceParams: Conference.Params? = null

    /** The media SDK of this call, chosen from the params' media engine. */
    var conferenceSdk: ConferenceSdkManager? = null
    /**
     * Set only for the core engine; it stays null in an Agora-engine call.
     */
    var coreEventManager: CoreSdkEventManager? = null
    var screenShareManager: ScreenShareManager? = null
    /**
     * Set in setupMediaEngine; reading it earlier throws UninitializedPropertyAccessException. Its
     * displayName names the local participant, the core join and the whiteboard payloads.
     */
    lateinit var roomConfig: RoomConfig

    /**
     * Created in buildContentView; every use is null-checked, so calls made before that are
     * skipped.
     */
    var mCompositeAdapter: CompositeAdapter? = null
    private var compositeView: CompositeView? = null
    /**
     * Starts with an empty list and replays the latest one to the tile adapter on subscription; it
     * is handed to ParticipantsListCallback and pushed to by updateParticipantTileName.
     */
    private val participantsSubject = BehaviorSubject.createDefault<List<JioParticipant>>(emptyList())

    /**
     * Disposed and set to null in onDestroy, so later ?. calls on it do nothing.
     */
    var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Reset to an empty disposable at each run of checkInternetAndConnect.
     */
    var checkInternetDisposable: Disposable? = null
    /**
     * The EventBus subscription; cancelled first in onDestroy so no event reaches a screen being
     * torn down.
     */
    private var eventBusJob: Job? = null

    // Views of the in-call screen.
    var mCallTimer: TextView? = null
    /**
     * isActivated on the mic and camera images mirrors ON in the controls view model; the
     * observers and the mute helpers keep them in step.
     */
    var outgoingCallMic: ImageView? = null
    var outgoingCallCamera: ImageView? = null
    private var statusText: TextView? = null
    /**
     * Holds the same TextView as sessionTimeAlertMessage (see buildContentView), so hiding one
     * hides the other.
     */
    var sessionTimeViewStub: View? = null
    var sessionTimeAlertMessage: TextView? = null
    /**
     * The "internet connection disrupted" banner, used by both engines: shown while reconnecting
     * or on bad quality, hidden on reconnect.
     */
    var agoraBadNetworkViewStub: View? = null
    private var infoNotificationView: TextView? = null
    private var tickerView: TextView? = null
    /**
     * Shows the meeting's share link once showShareLink knows it.
     */
    private var shareLinkView: TextView? = null
    private var invitePanelContainer: FrameLayout? = null

    /**
     * Dismissed in onDestroy if still set.
     */
    var mEndCallDialog: Dialog? = null
    /**
     * Each of these four timers is cancelled in onDestroy; callDurationTimer and hideTimer are
     * also cancelled on leaving, networkErrorTimer on reconnect or connection success.
     */
    private var callDurationTimer: CountDownTimer? = null
    private var hideTimer: CountDownTimer? = null
    private var networkErrorTimer: CountDownTimer? = null
    private var sessionTimeAlertTimer: CountDownTimer? = null

    var callDurationSeconds = 0
    /**
     * Seconds since the epoch, cut to Int, taken in observeMoreOptions when the params name a
     * breakout room.
     */
    var breakOutRoomStartedAt = 0
    var callCutCounter = 0
    var isInternetDisruptedToastShown = false
    /**
     * Set to false just before a breakout-room move disconnects this screen itself.
     */
    var isDisconnect = false
    var isJmRejoin = false
    /**
     * Picks Speaker or Audience for the core join and is passed to the participants panel;
     * computed once in onCreate.
     */
    var isSpeaker = true
    /**
     * Written only by changeState; the mic observer sends mute changes only while CONNECTED, and
     * the network-error timer leaves the call unless it is CONNECTED when the timer fires.
     */
    var connectionState: ConferenceConnectionStatus = ConferenceConnectionStatus.DISCONNECTED
    /**
     * runPending runs it at most once, at connection success, then clears it.
     */
    private var pendingAction: Runnable? = null

    /**
     * Read from the view model each time, so it follows observeMoreOptions and onBreakoutRoomLeft.
     */
    val isBreakOutRoomActive: Boolean get() = conferenceViewModel.isBreakOutRoomActive

    /**
     * Both launchers are registered in registerLaunchers, during onCreate.
     */
    lateinit var resultVirtualBackgroundLauncher: ActivityResultLauncher<Intent>
    private var screenShareLauncher: ActivityResultLauncher<Intent>? = null

    // What the in-call chat leaves with this screen for its next opening: whether its private-chat
    // dropdown was shown, and the file its upload listener here saw uploaded (kept until the chat
    // removes it). The chat's first-time flag is kept as it sets it; nothing reads it.
    private var isPrivateChatDropdownShown = false
    private var isChatFirstTimeFlagSet = false
    /**
     * Null until the upload listener reports a file, and again after removeUploadedFile; passed to
     * the chat as its uploadedFile.
     */
    private var chatUploadedFile: HashMap<String, String>? = null
    /**
     * One listener object for the activity's life, so setUploadFileListener and
     * removeUploadListener hand JioDriveWrapper the same instance; only its first callback does
     * anything, storing the uploaded file.
     */
    private val chatUploadListener = ChatUtil.setUploadListener({ chatUploadedFile = it }, { _, _, _ -> }, {}, {})

    /**
     * Order matters: launchers first, params next, then the engine, the views, the observers and
     * the event subscriptions, with the connectivity check last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult must be called before the activity reaches STARTED, so it runs
        // first, even before the params are checked.
        registerLaunchers()
        conferenceParams = readParams(intent)
        val params = conferenceParams
        if (params == null) {
            // Nothing to join: the call this screen belonged to is gone.
            finish()
            return
        }
        // The view model gets the params and payload list before setupMediaEngine, which reads
        // isAgoraMediaEngine from it.
        conferenceViewModel.conferenceParams = params
        conferenceViewModel.userPayloadList = params.userPayloadList
        // Example: a webinar attendee (isWebinar true, neither owner nor co-host) gets false and
        // joins the core meeting as Audience; any call that is not a webinar gets true.
        isSpeaker = !params.isWebinar || params.isOwner || params.isCoHostOwner
        // Must precede buildContentView: the tile adapter is built with conferenceSdk!!, which
        // throws while the SDK is unset.
        setupMediaEngine(params)
        // The observers wired next write to the views and the adapter made here.
        setContentView(buildContentView())
        observeMeetingRoom(params)
        observeDeviceStates()
        observeMoreOptions(params)
        // An enabled callback consumes every back press, so Back does not finish the activity by
        // default; the press is passed to ConferenceActionRunnable with code 18.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ConferenceActionRunnable(this@JioConferenceActivity, 18).run()
            }
        })
        // Subscribed after the views exist, since the handlers touch the adapter and the bar.
        subscribeEvents()
        // The activity itself is the connection observer; the matching unregister is in onDestroy.
        connectivityManager.registerConnectionObserver(this)
        // Sets CONNECTING and starts the internet check.
        checkInternetAndConnect()
    }

    /**
     * One ActivityResultHandler per launcher, told apart by codes 0 and 1; each launcher's
     * callback forwards its ActivityResult to its own handler.
     */
    private fun registerLaunchers() {
        val virtualBackgroundResult = ActivityResultHandler(this, 0)
        val screenShareResult = ActivityResultHandler(this, 1)
        resultVirtualBackgroundLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { virtualBackgroundResult.onActivityResult(it) }
        screenShareLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { screenShareResult.onActivityResult(it) }
    }

    /**
     * Both collections run in lifecycleScope, so they end when the activity is destroyed; the bus
     * job is also cancelled explicitly in onDestroy.
     */
    private fun subscribeEvents() {
        eventBusJob = EventBus.subscribe(lifecycleScope) { onEventReceived(it) }
        // The core (JM media) SDK reports through its own event flow rather than the EventBus.
        if (!conferenceViewModel.isAgoraMediaEngine) {
            lifecycleScope.launch {
                // collect suspends for as long as the flow runs, which is why it gets its own
                // launched coroutine.
                CoreApplication.coreMainModule.jmClient.jmClientEvent.events.collect { handleJmClientEvent(it) }
            }
        }
    }

    /**
     * Only conferenceParams is replaced; roomConfig, the SDK choice and the view model's copy keep
     * what onCreate set.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A running call keeps its params; only a fresh start carries new ones.
        readParams(intent)?.let { conferenceParams = it }
    }

    /**
     * Cancels the bus subscription first, then the four timers and the disposables, and dismisses
     * the end-call dialog before the superclass tears down.
     */
    override fun onDestroy() {
        eventBusJob?.cancel()
        callDurationTimer?.cancel()
        hideTimer?.cancel()
        networkErrorTimer?.cancel()
        sessionTimeAlertTimer?.cancel()
        compositeDisposable?.dispose()
        // Set to null after disposal; later uses go through ?. and do nothing.
        compositeDisposable = null
        mEndCallDialog?.dismiss()
        // Guarded with isInitialized, so a destroy before injection finished does not throw.
        if (this::connectivityManager.isInitialized) {
            connectivityManager.unregisterConnectionObserver(this)
        }
        super.onDestroy()
    }

    /**
     * API 33 added the class-typed getParcelableExtra; older versions use the untyped one,
     * deprecated since, hence the suppression. A null intent or a missing extra gives null, which
     * makes onCreate finish.
     */
    @Suppress("DEPRECATION")
    private fun readParams(intent: Intent?): Conference.Params? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(Conference.CONFERENCE_PARAMETERS, Conference.Params::class.java)
        } else {
            intent?.getParcelableExtra(Conference.CONFERENCE_PARAMETERS)
        }

    /**
     * Resolves the engine's managers and derives roomConfig from the params; nothing here contacts
     * the room.
     */
    private fun setupMediaEngine(params: Conference.Params) {
        // The participants panel reads the engine the screen joins with.
        conferenceViewModel.mediaEngine = if (conferenceViewModel.isAgoraMediaEngine) MediaEngine.AGORA else MediaEngine.PEXIP
        if (conferenceViewModel.isAgoraMediaEngine) {
            conferenceSdk = agoraSdkManager.get()
            screenShareManager = agoraScreenShareManager.get()
        } else {
            conferenceSdk = coreSdkManager.get()
            screenShareManager = coreScreenShareManager.get()
            coreEventManager = coreEventSdkManager.get()
        }
        // channelName and key both take roomId; uid is 0 when the params carry none; the mute
        // flags invert the enabled ones, so isVideoEnabled false gives isCameraMuted true;
        // isBreakoutRoom is true only for a non-empty breakoutRoomId.
        roomConfig = RoomConfig(
            url = params.roomUrl,
            displayName = pre.getName.orEmpty(),
            key = params.roomId,
            pin = params.roomPin,
            accessToken = params.agoraToken,
            channelName = params.roomId,
            uid = params.agoraUserId ?: 0,
            isOwner = params.isOwner,
            isCohostOwner = params.isCoHostOwner,
            isBreakoutRoom = !params.breakoutRoomId.isNullOrEmpty(),
            isCameraMuted = !params.isVideoEnabled,
            isMicMuted = !params.isAudioEnabled
        )
    }

    /**
     * A FrameLayout draws later children over earlier ones, so the tiles go first and the top
     * column and bottom area sit over them, anchored by gravity.
     */
    private fun buildContentView(): View {
        val root = FrameLayout(this)
        val tiles = CompositeView(pre, this)
        // The adapter is given participantsSubject, so each list pushed there reaches the tiles.
        val adapter = CompositeAdapter(pre, false, participantsSubject, conferenceSdk!!)
        tiles.adapter = adapter
        compositeView = tiles
        mCompositeAdapter = adapter
        root.addView(tiles, FrameLayout.LayoutParams(MATCH, MATCH))

        val top = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Starts as the topic, else the group name; changeState later overwrites it with the
        // state's name.
        statusText = TextView(this).apply { text = conferenceParams?.topic ?: conferenceParams?.groupName }
        mCallTimer = TextView(this).apply { visibility = View.GONE }
        infoNotificationView = TextView(this).apply { visibility = View.GONE }
        tickerView = TextView(this).apply { visibility = View.GONE }
        sessionTimeAlertMessage = TextView(this)
        // sessionTimeViewStub is the very object assigned to sessionTimeAlertMessage, hidden at
        // first; clicks go to ViewClickListener with code 0.
        sessionTimeViewStub = sessionTimeAlertMessage?.apply { visibility = View.GONE; setOnClickListener(ViewClickListener(this@JioConferenceActivity, 0)) }
        // Hidden until showShareLink has a non-empty link; clicks go to ViewClickListener with
        // code 1.
        shareLinkView = TextView(this).apply { visibility = View.GONE; setOnClickListener(ViewClickListener(this@JioConferenceActivity, 1)) }
        agoraBadNetworkViewStub = TextView(this).apply {
            text = getString(R.string.internet_connection_disrupted)
            visibility = View.GONE
        }
        // Top column, top to bottom: status, timer, info, ticker, session alert, bad-network
        // banner, share link.
        listOf(statusText, mCallTimer, infoNotificationView, tickerView, sessionTimeViewStub, agoraBadNetworkViewStub, shareLinkView)
            .forEach { top.addView(it) }
        // The id showDeviceError looks the shown error fragment up by.
        top.addView(FrameLayout(this).apply { id = R.id.audio_video_errors })
        root.addView(top, FrameLayout.LayoutParams(MATCH, WRAP, Gravity.TOP))

        val bottom = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER }
        outgoingCallMic = ImageView(this).apply {
            // The starting states come from the params; the device-state observers keep them in
            // step afterwards.
            isActivated = conferenceParams?.isAudioEnabled == true
            setOnClickListener { toggleMicrophone() }
        }
        outgoingCallCamera = ImageView(this).apply {
            isActivated = conferenceParams?.isVideoEnabled == true
            setOnClickListener { toggleCamera() }
        }
        val leave = TextView(this).apply {
            text = getString(R.string.leave)
            setOnClickListener { showLeaveDialog() }
        }
        listOf(outgoingCallMic, outgoingCallCamera, leave).forEach { bottom.addView(it) }
        // Stacked top to bottom: the invite panel, the options fragment's container, then the mic,
        // camera and Leave bar.
        val bottomArea = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val optionsContainer = FrameLayout(this).apply { id = R.id.conferenceBottomOptionsContainer }
        invitePanelContainer = FrameLayout(this).apply { id = R.id.invitePanelContainer }
        bottomArea.addView(invitePanelContainer, LinearLayout.LayoutParams(MATCH, WRAP))
        bottomArea.addView(optionsContainer, LinearLayout.LayoutParams(MATCH, WRAP))
        bottomArea.addView(bottom, LinearLayout.LayoutParams(MATCH, WRAP))
        root.addView(bottomArea, FrameLayout.LayoutParams(MATCH, WRAP, Gravity.BOTTOM))
        // commitNow attaches the options fragment synchronously instead of on a later frame.
        supportFragmentManager.beginTransaction()
            .replace(optionsContainer.id, ConferenceBottomOptionsFragment())
            .commitNow()
        return root
    }

    /**
     * Feeds the room, host and official flags to the participants view model, then wires the
     * observers that keep the tiles, settings, lock, share link and leave-all answer in step.
     */
    private fun observeMeetingRoom(params: Conference.Params) {
        participantViewModel.setRoomDetails(params.meetingId, params.roomId, params.roomPin)
        participantViewModel.setHostDetails(params.isOwner, params.isCoHostOwner)
        participantViewModel.setSCIOfficialMeeting(params.isSCIOfficial)
        // A new ParticipantsListCallback per emitted list, handed the tile subject.
        participantViewModel.participantListLiveData.observe(this) { ParticipantsListCallback(participantsSubject, this).invoke(it) }
        participantViewModel.localParticipantLiveData.observe(this, ParticipantObserver(this, 0))
        // Both permissions are set to held here.
        conferenceControlsViewModel.setHasMicPermission(true)
        conferenceControlsViewModel.setHasCameraPermission(true)
        // The starting states mirror the params; the mic observer skips the SDK until CONNECTED,
        // so the mic choice here does not reach the SDK before the join.
        conferenceControlsViewModel.microphoneState = if (params.isAudioEnabled) DeviceState.ON else DeviceState.OFF
        conferenceControlsViewModel.cameraState = if (params.isVideoEnabled) DeviceState.ON else DeviceState.OFF
        conferenceViewModel.observeLayoutMode().observe(this) { mCompositeAdapter?.setLayoutMode(it) }
        // Each setting value is handed to a new logger instance.
        meetingSettingsViewModel.accessToChatWithLiveData.observe(this) { MeetingSettingsAllowChatLogger(it) }
        meetingSettingsViewModel.participantAllowedToRenameLiveData.observe(this) { MeetingSettingsAllowRenameLogger(it) }
        meetingSettingsViewModel.playChimeOnEnterExitLiveData.observe(this) { MeetingSettingsChimeLogger(it) }
        meetingSettingsViewModel.showNonVideoParticipantsLiveData.observe(this) { MeetingSettingsNonVideoLogger(it) }
        meetingSettingsViewModel.meetingRoomLockedLiveData.observe(this) { MeetingSettingsLockShareLogger(it) }
        // cropVideo on the adapter takes the fit-to-screen value as it is.
        meetingSettingsViewModel.fitToScreenLiveData.observe(this) { fit -> mCompositeAdapter?.cropVideo = fit }
        meetingSettingsViewModel.muteOnEntryLiveData.observe(this) { participantViewModel.updateMuteOnEntry(it) }
        webinarViewModel.webinarStatsLiveData.observe(this) { TickerStatsListener(this).invoke(it) }
        // A second observer of the same lock LiveData: each value asks the server to lock or
        // unlock, and the answer arrives in roomLockUnLockLiveData, observed in
        // observeMoreOptions.
        meetingSettingsViewModel.meetingRoomLockedLiveData.observe(this) { locked ->
            meetingViewModel.getRoomLockUnLock(if (locked) LockRoomStatus.LOCK_ROOM else LockRoomStatus.UNLOCK_ROOM, params.transferCall)
        }
        // The meeting's link (asked of the server when the params carry none) for the short link and the invite panel.
        meetingViewModel.lorlaniaId = params.meetingId
        meetingViewModel.roomId = params.roomId
        // Writes the link into the params in place; the pin is replaced only when the answer
        // carries one.
        meetingViewModel.shareLinkLiveData.observe(this) { link ->
            params.shareLink = link.url
            if (link.pin != null) params.shareLinkPin = link.pin
            showShareLink()
        }
        // On success the screen closes as on a confirmed leave; a failure shows the server's
        // error; any other state does nothing.
        meetingViewModel.leaveAllLiveData.observe(this) { result ->
            when (result) {
                is Result.Success -> closeMeeting(positiveResult = true, waitForInput = false)
                is Result.Failure -> handleToastMessages("ShowShortToast", result.networkError.errorMessage)
                else -> Unit
            }
        }
        // Without a link in the params the server is asked and the observer above shows the
        // answer; with one it is shown now.
        if (params.shareLink.isNullOrEmpty()) meetingViewModel.getShareLink() else showShareLink()
        // An outgoing call rings until someone answers; HideTimer ends it unanswered.
        if (params.canPlayRingtone) {
            // Ringtone and HideTimer start together; cancelTimer stops both when the first remote
            // participant joins.
            mediaPlayer.create(R.raw.jio_ringtones)
            mediaPlayer.play()
            hideTimer = HideTimer(this, kotlin.jvm.internal.Ref.BooleanRef().apply { element = true }).start()
        }
        // isSessionEnabled is nullable, so null counts as off. The timer gets both times converted
        // by getTimeInMillis.
        if (params.isSessionEnabled == true) sessionTimeAlertTimer = SessionTimeAlertTimer(getTimeInMillis(params.endDateTime), getTimeInMillis(params.lastSessionEndTime), this).start()
    }

    /**
     * Also called by the network-error dialog's Retry, so it may run more than once per screen.
     */
    private fun checkInternetAndConnect() {
        changeState(ConferenceConnectionStatus.CONNECTING)
        // InternetCheckHandler files this disposable once the check has answered.
        checkInternetDisposable = Disposable.empty()
        lifecycleScope.launch {
            // The check runs on the IO dispatcher; lifecycleScope resumes on the main thread, so
            // InternetCheckHandler runs there.
            val connected = withContext(Dispatchers.IO) { isInternetAvailable() }
            InternetCheckHandler(this@JioConferenceActivity).invoke(connected)
        }
    }

    /**
     * Asks only whether the active network reports itself connected; it sends nothing over the
     * network, so a connected network without internet still counts as available.
     */
    @Suppress("DEPRECATION")
    private fun isInternetAvailable(): Boolean {
        val manager = getSystemService(CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Joins the room of this call with the SDK chosen in onCreate. */
    fun connectToMeetingRoom() {
        val params = conferenceParams ?: return
        // The core SDK joins its meeting first; its RtmSetUP event then connects the room.
        if (conferenceViewModel.isAgoraMediaEngine) conferenceSdk?.connectToRoom(roomConfig) else joinCoreSdkMeeting(params)
        // The audio route is set up right after the join is requested, for both engines.
        startAudioRoute(params)
        if (params.isOwner) {
            hostConferenceManager.notifyOtherDevices(false)
        }
    }

    /** Hands the room's tokens and ids, its url and the session's token to the core SDK, and joins its meeting with this call's choices. */
    private fun joinCoreSdkMeeting(params: Conference.Params) {
        // A call not started from the pre-join sheet (a push, a call back) sets the client up here, as the sheet does.
        if (!coreSdkViewModel.jmClient.isCustomizedForLorlaNia) {
            coreSdkViewModel.init()
            // A direct-dashboard user joins with the owner id, anyone else with the guest id; the
            // last flag is the opposite of getDirectDashBoard; the engine defaults to "jm-media"
            // when the params carry none.
            coreSdkViewModel.setParams(CoreSDKParams(true, if (pre.getDirectDashBoard) pre.getOwnerId else pre.getGuestUserId,
                pre.getAgoraAppID, params.mediaEngine ?: "jm-media", !pre.getDirectDashBoard).toJsonString())
        }
        // The room JSON gains room_url and jwt_token; a blank user token falls back to the guest
        // token, and a missing guest token to an empty string.
        val roomParams = JSONObject(
            CoreSDKRoomParams(params.agoraToken.orEmpty(), params.agoraUserId?.toString(), params.roomId, params.agoraRtmToken).toJsonString()
        ).put("room_url", pre.getTanentUrl.orEmpty()).put("jwt_token", if (pre.getJwtToken.isNullOrBlank()) pre.getGuestJwtToken.orEmpty() else pre.getJwtToken)
        // Sent after the client params, so the room values reach an already set-up client.
        coreSdkViewModel.setParams(roomParams.toString())
        // versionName is nullable on PackageInfo, hence orEmpty; the role follows isSpeaker and
        // the mic and camera flags follow the params.
        coreSdkViewModel.joinMeeting(
            JMJoinMeetingData(params.meetingId, params.roomPin, roomConfig.displayName,
                packageManager.getPackageInfo(packageName, 0).versionName.orEmpty(), HelperUtility.getDeviceId(this)),
            JMJoinMeetingConfig(if (isSpeaker) Speaker else Audience, params.isAudioEnabled, params.isVideoEnabled)
        )
    }

    /**
     * connectionState is written on the caller's thread; the label update is posted to the UI
     * thread, or runs at once when already on it.
     */
    fun changeState(state: ConferenceConnectionStatus) {
        connectionState = state
        runOnUiThread { statusText?.text = state.toString() }
    }

    /** Events of the media SDK, the message channel and the audio focus, all from the EventBus. */
    fun onEventReceived(event: Any) {
        // Each branch either handles the event in place or hands it on; event types not listed are
        // ignored.
        when (event) {
            is ConferenceEvent -> onConferenceEvent(event)
            is RemoteMicrophoneAdded -> lifecycleScope.launch { MicrophoneAddedHandler(event, this@JioConferenceActivity).invoke(this) }
            is RemoteMicrophoneRemoved -> lifecycleScope.launch { MicrophoneRemovedHandler(event, this@JioConferenceActivity).invoke(this) }
            is AudioFocusChanged -> handleAudioFocusChanged(event)
            is ModerationCommandEvent -> onModerationCommand(event)
            is ConferenceBottomOptionsFragment.BottomOptionClicked -> onBottomOptionClicked(event.controlId)
            // The socket's live-stream pushes: this meeting's stream started or stopped.
            is LiveStreamingSocketResponse -> if (event.data.getMeetingIdOrLorlaNiaId() == conferenceParams?.getMeetingIdOrLorlaNiaId()) {
                // Compared by getMeetingIdOrLorlaNiaId on both sides, so a push for another
                // meeting changes nothing.
                liveStreamViewModel.setLiveStreaming(event.data.streaming)
            }
            is HostChangedParticipantAudienceStatus -> localOrNull()?.let { runOnUiThread { handleAudienceStatusChanged(this, it, event) } }
            // The others' channel messages (MessageEventFactory); one meant for a participant acts on that participant's screen only.
            is HostDisconnectedAll -> runOnUiThread(ActivityTaskRunnable(this, 13))
            is HostDisconnectedParticipant ->
                if (participantViewModel.isTargetedParticipant(event.targetParticipantUri, event.targetParticipantId)) runOnUiThread(ConferenceActionRunnable(this, 5))
            is HostMutedParticipantMic -> if (participantViewModel.isTargetedParticipant(event.targetParticipantUri, event.targetParticipantId)) {
                // A mute only sets the bar's state, whose observer mutes the SDK once connected;
                // an unmute is asked of the user first.
                if (event.toMute) conferenceControlsViewModel.microphoneState = DeviceState.OFF else showAlertToStart(false, event.sdkParticipant)
            }
            is HostMutedParticipantCamera -> if (participantViewModel.isTargetedParticipant(event.targetParticipantUri, event.targetParticipantId)) {
                // Unlike the mic, a camera mute is applied directly through muteCamera.
                if (event.toMute) muteCamera() else showAlertToStart(true, event.sdkParticipant)
            }
            is HostChangedParticipantMicStatus -> if (event.muted) conferenceControlsViewModel.microphoneState = DeviceState.OFF
            is ForceAudioMuteStatusChanged -> if (event.muted) conferenceControlsViewModel.microphoneState = DeviceState.OFF
            is HostLoweredAllHands -> localOrNull()?.let { participantViewModel.lowerHand(it) }
            is HostLoweredParticipantHand ->
                if (participantViewModel.isTargetedParticipant(event.targetParticipantId, null)) localOrNull()?.let { participantViewModel.lowerHand(it) }
            is HostStoppedParticipantScreenShare -> if (participantViewModel.isTargetedParticipant(event.targetParticipantUri, null)) onShareStopped()
            is RecordingStatusChanged -> conferenceViewModel.setRecordingState(event.started)
            is ReactionStateUpdated -> event.conferenceMessage.let { m ->
                mCompositeAdapter?.showJioReactions(JioReactionsUser(m.sender?.uri.orEmpty(), jioReactionsList.firstOrNull { it.imageName == m.reactionsType }?.lottieImageAsset, m.reactionsType))
            }
            is CoHostStateUpdated -> participantViewModel.fetchParticipantsList()
            is UpdateParticipantListEvent -> participantViewModel.fetchParticipantsList()
            is WhiteBoardStateUpdated -> onWhiteboardShared(event.started, event.conferenceMessage.targetParticipantName.orEmpty())
            // The media SDKs' handlers publish these under the classes of the events package.
            is ConnectionSuccessEvent -> runOnUiThread(ActivityTaskRunnable(this, 21))
            is ReconnectingToRoom -> onReconnectingToRoom(ConferenceEvent.ReconnectingToRoom)
            is MuteAllParticipants -> muteAllActiveSpeakers(event)
            // The socket's waiting-room pushes (the host's side).
            is JoiningInvitationEvent -> event.waitingParticipant?.let { onParticipantWaiting(it) }
            is RemoveWaitingInvitationEvent -> event.waitingParticipant?.let { waitingParticipantViewModel.removeWaitingParticipant(it) }
            // The webinar socket's Q&A changes refresh the panelist's open Q&A.
            is SocketEvent -> if (JSONObject(event.message).optString("event") in QNA_EVENTS) {
                (supportFragmentManager.findFragmentByTag(PanelistQAFragmentDialog.TAG) as? PanelistQAFragmentDialog)?.refreshQnA()
            }
            is WaitingRoomJoiningInvitationEvent -> event.waitingParticipant?.let { waitingParticipantViewModel.removeWaitingParticipant(it) }
            // A message of this call's chat lights the bar's chat dot.
            is ChatMessage -> if (event.lorlaniaId == conferenceParams?.meetingId) conferenceViewModel.updateInCallChatNewMessage(true)
            // The host opened, moved or closed the breakout rooms: this user moves to the room named.
            is BreakOutRoomResponse -> conferenceParams?.takeIf { it.meetingId != event.data.roomInfo.lorlaniaId }?.let {
                // Skipped when the room named is the current meeting: meetingId "A" with
                // roomInfo.lorlaniaId "A" does nothing, while "B" moves this screen to B. The
                // push's tokens and uid are repacked as a LeaveBreakOutRoomResponse so the leave
                // path can be reused.
                onBreakoutRoomLeft(it, event.data.run { LeaveBreakOutRoomResponse(roomInfo, agoraToken, agoraUid, agoraRtmToken, speakerCount) }, event.data)
            }
        }
    }

    /**
     * Maps each SDK ConferenceEvent to the adapter, the view models or a screen step; kinds not
     * listed are ignored.
     */
    private fun onConferenceEvent(event: ConferenceEvent) {
        when (event) {
            is ConferenceEvent.FirstTwoParticipantsJoined -> runOnUiThread(ActivityTaskRunnable(this, 2))
            is ConferenceEvent.LocalParticipantJoined -> {
                // The media SDKs report the local uid only; the participant goes by this call's display name.
                if (event.sdkParticipant.name.isEmpty()) event.sdkParticipant.name = roomConfig.displayName
                // Fills the name before the adapter and the view model see the participant.
                mCompositeAdapter?.addLocalParticipant(event.sdkParticipant)
                participantViewModel.onLocalParticipantJoined(event.sdkParticipant, false)
                // The core SDK has no media manager before the join, so a pre-join pick is applied now.
                if (!conferenceViewModel.isAgoraMediaEngine) applySavedVirtualBackground()
            }
            is ConferenceEvent.RemoteParticipantJoined -> {
                // The first remote join ends the ringing and its timeout.
                cancelTimer()
                mCompositeAdapter?.addRemoteParticipant(event.sdkParticipant)
                // ParticipantListUpdater runs in lifecycleScope, so it is cancelled with the
                // screen.
                lifecycleScope.launch { ParticipantListUpdater(this@JioConferenceActivity).invoke(event.sdkParticipant) }
            }
            is ConferenceEvent.RemoteParticipantLeft -> runOnUiThread(SdkParticipantRunnable(2, event.sdkParticipant, this))
            is ConferenceEvent.RemoteCameraAdded -> mCompositeAdapter?.addRemoteCamera(event.camera, event.sdkParticipant, event.isAudioOnly)
            is ConferenceEvent.RemoteCameraRemoved -> mCompositeAdapter?.removeRemoteCamera(event.sdkParticipant)
            is ConferenceEvent.LocalCameraAdded -> mCompositeAdapter?.addLocalCamera(event.camera, conferenceViewModel.isAgoraMediaEngine)
            is ConferenceEvent.LocalCameraSelected -> mCompositeAdapter?.setSelectedLocalCamera(event.camera)
            is ConferenceEvent.RemoteWindowShareEvent -> {
                // A share event without a participant is dropped; the return leaves
                // onConferenceEvent only.
                val participant = event.participant ?: return
                // An added share that comes without its view is handled as a removal.
                if (event.isWindowShareAdded && event.remoteWindowShare != null) {
                    mCompositeAdapter?.addRemoteWindowShare(event.remoteWindowShare, participant)
                } else {
                    handleRemoteWindowShareRemoved(this, event, participant)
                }
            }
            is ConferenceEvent.ReconnectingToRoom -> onReconnectingToRoom(event)
            is ConferenceEvent.ReconnectedToRoom -> onReconnectedToRoom(event)
            is ConferenceEvent.DisconnectionEvent -> onDisconnected(event)
            is ConferenceEvent.ConferenceLost -> onDisconnected(
                ConferenceEvent.DisconnectionEvent(ConferenceEvent.DisconnectionReason.CONNECTION_LOST)
            )
            is ConferenceEvent.MuteAllParticipants -> muteAllActiveSpeakers(event)
            is ConferenceEvent.ModerationCommandEvent ->
                onModerationCommand(ModerationCommandEvent(ModerationType.valueOf(event.moderationType.name)))
            is ConferenceEvent.NetworkInfoStats -> getNetworkStats(event)
            is ConferenceEvent.LocalNetworkQualityEvent -> {
                // The worse of up and down decides: tx 2 and rx 5 give 5, which shows the banner.
                handleNetworkPerformance(maxOf(event.txQuality, event.rxQuality))
                showNetworkQuality(event.txQuality, event.rxQuality)
            }
            is ConferenceEvent.MaxRemoteSourcesChanged -> mCompositeAdapter?.setMaxRemoteSourcesChanged(event.count)
            is ConferenceEvent.LocalAudioStateChanged -> showDeviceError(when (LocalAudioErrors.getErrorFromCode(event.audioError)) {
                // OK maps to null, which showDeviceError ignores; a busy device maps to MIC_BUSY;
                // any other code to the generic AUDIO_INPUT_ERROR.
                LocalAudioErrors.LOCAL_AUDIO_STREAM_ERROR_OK -> null
                LocalAudioErrors.LOCAL_AUDIO_STREAM_ERROR_DEVICE_BUSY -> LocalAudioVideoErrors.MIC_BUSY
                else -> LocalAudioVideoErrors.AUDIO_INPUT_ERROR
            })
            is ConferenceEvent.LocalVideoStateChanged -> showDeviceError(when (LocalVideoErrors.getErrorFromCode(event.videoError)) {
                // Same mapping for video: OK to null, busy to CAMERA_BUSY, anything else to
                // VIDEO_INPUT_ERROR.
                LocalVideoErrors.LOCAL_VIDEO_STREAM_ERROR_OK -> null
                LocalVideoErrors.LOCAL_VIDEO_STREAM_ERROR_DEVICE_BUSY -> LocalAudioVideoErrors.CAMERA_BUSY
                else -> LocalAudioVideoErrors.VIDEO_INPUT_ERROR
            })
            // The engine reports the local voice whether muted or not; the banner is for a muted mic.
            is ConferenceEvent.IsUserSpeakingWhileMute -> if (event.isUserSpeaking && conferenceControlsViewModel.isMicrophoneMuted) showUserSpeakingOnMute()
            is ConferenceEvent.ConnectionFailureEvent -> showNetworkError()
            is ConferenceEvent.LoudestParticipantIsLocal ->
                mCompositeAdapter?.setLoudestParticipant(event.listActiveParticipant.map { SDKParticipantSpeaker(SdkParticipant(it.uid, it.uid), it.volume) })
            is ConferenceEvent.ActiveParticipant -> mCompositeAdapter?.setLoudestParticipant(listOf(SDKParticipantSpeaker(SdkParticipant(event.uid, event.uid), event.volume)))
            is ConferenceEvent.RemoteMicrophoneStateUpdated -> mCompositeAdapter?.setUserMutedState(event.participantId, event.isMuted)
            // Moved to the audience: still in the call, no longer on a tile.
            is ConferenceEvent.RemoteParticipantLeftSpeakerMode -> mCompositeAdapter?.removeParticipant(event.sdkParticipant)
            is ConferenceEvent.ScreenShareReceived -> HelperUtility.trackGaEventForScreenShareReceived(analyticsEventUtility, true)
            else -> Unit
        }
    }

    /**
     * Ids not matched are ignored; SHARE_SCREEN and RECORDING are posted to the UI thread through
     * ConferenceActionRunnable codes 4 and 14.
     */
    private fun onBottomOptionClicked(controlId: String) {
        when (controlId) {
            ConferenceBottomOptionsFragment.STOP_SHARE -> onShareStopped()
            PARTICIPANTS_CONTROL -> showParticipantsPanel()
            CHAT_CONTROL -> showInCallChat()
            ConferenceBottomOptionsFragment.SHARE_SCREEN -> runOnUiThread(ConferenceActionRunnable(this, 4))
            ConferenceBottomOptionsFragment.WHITEBOARD -> shareWhiteboard()
            ConferenceBottomOptionsFragment.LEAVE_BREAKOUT_ROOM -> leaveBreakoutRoom()
            ConferenceBottomOptionsFragment.RAISE_HAND -> toggleHand()
            ConferenceBottomOptionsFragment.RECORDING -> runOnUiThread(ConferenceActionRunnable(this, 14))
            // The one entry toggles: while live it stops the stream this screen started, otherwise
            // it opens the settings sheet marked as in-call, with this activity as its listener.
            ConferenceBottomOptionsFragment.LIVE_STREAM -> if (liveStreamViewModel.isLiveStreaming()) stopLiveStream()
                else LiveStreamingSettingsDialogFragment().apply { isFromInsideCall(true, this@JioConferenceActivity) }
                    .show(supportFragmentManager, LiveStreamingSettingsDialogFragment.TAG)
            ConferenceBottomOptionsFragment.MEETING_SETTINGS -> showMeetingSettings()
            ConferenceBottomOptionsFragment.VIRTUAL_BACKGROUND -> showVirtualBackgroundSelector()
            ConferenceBottomOptionsFragment.AUDIO_OPTIONS -> showAudioOptions()
            // A call without a scheduled meeting id passes an empty string.
            ConferenceBottomOptionsFragment.Q_AND_A -> PanelistQAFragmentDialog.getInstance(true, conferenceParams?.scheduledMeetingId.orEmpty())
                .show(supportFragmentManager, PanelistQAFragmentDialog.TAG)
        }
    }

    /**
     * The in-call chat: the meeting's chat thread, asked of the server by the meeting id, opened
     * in ChatFragment as the chat of this call (its lorlaniaId makes it in-call). The thread is also
     * its main conversation, whose participants its private chats are picked from, and the call's
     * participants' names by user id name their senders.
     */
    private fun showInCallChat() {
        // Without params no chat opens.
        val params = conferenceParams ?: return
        val request = ChatDetailsRequest(params.meetingId)
        // Guests and logged-in users ask through different calls.
        val details = if (pre.isLoggedIn()) chatViewModel.getChatDetails(request) else chatViewModel.getChatDetailsForGuest(request)
        // Each call of showInCallChat adds its own observer to the returned LiveData; a result
        // other than success shows nothing.
        details.observe(this) { result ->
            val thread = (result as? Result.Success)?.data ?: return@observe
            ChatFragment().apply {
                // usernameList keeps participants with a user id, a null name becoming "": one
                // entry with id "1" and name null plus one without an id give {"1": ""}.
                arguments = bundleOf(ChatParams.CHAT_PARAMS to ChatParams.Params(
                    lorlaniaId = params.meetingId, conversationId = thread.conversationId.orEmpty(),
                    name = params.topic ?: params.groupName.orEmpty(), isInCallChat = true,
                    isPrivateChatDropdownShown = isPrivateChatDropdownShown, uploadedFile = chatUploadedFile,
                    mainConversationId = thread.conversationId.orEmpty(), isSCIOfficial = params.isSCIOfficial,
                    usernameList = participantViewModel.participantListLiveData.value.orEmpty()
                        .filter { it.userId != null }.associateTo(HashMap()) { it.userId!! to it.name.orEmpty() }
                ))
            }.show(supportFragmentManager, ChatMainFragment.TAG)
            // Its messages are read now: the bar's dot goes (closing the chat clears it too).
            conferenceViewModel.updateInCallChatNewMessage(false)
        }
    }

    /**
     * One-way: nothing in this class sets it back to false, so later chats open with the dropdown
     * marked shown.
     */
    override fun setPrivateChatDropdownShown() {
        isPrivateChatDropdownShown = true
    }

    override fun setChatFirstTimeFlag() {
        isChatFirstTimeFlagSet = true
    }

    /**
     * Both this and removeUploadListener pass the listener created with the activity.
     */
    override fun setUploadFileListener() {
        JioDriveWrapper.setUploadListener(chatUploadListener)
    }

    override fun removeUploadListener() {
        JioDriveWrapper.removeUploadListener(chatUploadListener)
    }

    /**
     * The next chat opened gets no uploaded file.
     */
    override fun removeUploadedFile() {
        chatUploadedFile = null
    }

    /** Applies the bottom bar's mic and camera states to the media SDK. */
    private fun observeDeviceStates() {
        // Screen-share errors from the participants view model are passed to
        // ScreenShareStatusHandler.
        participantViewModel.getAgoraScreenShareErrorLiveData().observe(this) { ScreenShareStatusHandler(this).invoke(it) }
        conferenceControlsViewModel.observeMicrophoneState().observe(this) { state ->
            // The SDK is told once in the call: it joins with the call's own mic choice, and before the join
            // the core SDK has no ids to send a mute with.
            val joined = connectionState == ConferenceConnectionStatus.CONNECTED
            // Example: a mic turned OFF while CONNECTING only changes the icon; the SDK keeps the
            // join-time choice until onConnectionSuccess.
            if (joined && state == DeviceState.ON) unMuteMicrophone() else if (joined && state == DeviceState.OFF) muteMicrophone()
            outgoingCallMic?.isActivated = state == DeviceState.ON
        }
        // The camera is sent to the SDK whatever the connection state; true means off, as
        // muteCamera uses it.
        conferenceControlsViewModel.observeCameraState().observe(this) { state ->
            if (state == DeviceState.ON) conferenceSdk?.toggleCameraVisibility(false) else if (state == DeviceState.OFF) conferenceSdk?.toggleCameraVisibility(true)
            outgoingCallCamera?.isActivated = state == DeviceState.ON
        }
        // The SDK and the tiles both follow audio-only mode.
        conferenceViewModel.observeAudioOnlyModeState().observe(this) { audioOnly ->
            conferenceSdk?.toggleAudioOnlyMode(audioOnly)
            mCompositeAdapter?.audioOnlyMode = audioOnly
        }
    }

    /**
     * Needs both params and an SDK; the panel gets a snapshot of the call's flags and the SDK
     * itself.
     */
    private fun showParticipantsPanel() {
        val params = conferenceParams ?: return
        val sdk = conferenceSdk ?: return
        val dialog = ParticipantsDialog()
        // Nulls fall back: roomKey to an empty string, agoraUserId to 0; mediaEngine comes from
        // the view model, not the params.
        dialog.extras = Extras(
            roomId = params.roomId,
            roomUrl = params.roomUrl,
            roomKey = params.roomKey.orEmpty(),
            meetingId = params.meetingId,
            ownerId = params.ownerId,
            isOwner = params.isOwner,
            isCoHostOwner = params.isCoHostOwner,
            breakoutRoomId = params.breakoutRoomId,
            breakoutRoomName = params.breakoutRoomName,
            isBreakOutRoomActive = isBreakOutRoomActive,
            mediaEngine = conferenceViewModel.mediaEngine,
            agoraUserId = params.agoraUserId ?: 0,
            isAudioOnlyModeEnabled = params.isAudioOnlyModeEnabled,
            isWebinar = params.isWebinar,
            scheduledMeetingId = params.scheduledMeetingId,
            isClassroomModeEnabled = params.isClassroomMode,
            isSpeaker = isSpeaker,
            isGuest = params.isGuest,
            isRestrictedMeeting = params.isRestrictedMeeting,
        )
        dialog.setConferenceSdk(sdk)
        dialog.show(supportFragmentManager, ParticipantsDialog.TAG)
    }

    /**
     * Null until the local participant has been posted, so the hand, share and whiteboard steps
     * skip their server part before that.
     */
    private fun localOrNull(): JioParticipant? = participantViewModel.localParticipantLiveData.value

    // ParticipantActionCallback: the participants panel's requests, carried out here.

    override fun openInviteParticipantDialog() {
        // dismissInviteParticipantDialog finds this dialog again by the same tag.
        ContactInviteDialogFragment().show(supportFragmentManager, ContactInviteDialogFragment.TAG)
    }

    override fun dismissInviteParticipantDialog() {
        (supportFragmentManager.findFragmentByTag(ContactInviteDialogFragment.TAG) as? ContactInviteDialogFragment)?.dismiss()
    }

    // The panel has asked the server already (videoMuteUnMute); the list is read again for the new state.
    override fun notifyParticipantCameraStateUpdate(selectedParticipant: JioParticipant, cameraState: Boolean) {
        // Refreshed on the UI thread through ParticipantRunnable with code 2.
        runOnUiThread(ParticipantRunnable(this, selectedParticipant, 2))
    }

    /**
     * The view model's toggle; observeCameraState applies whatever state it sets.
     */
    override fun onCameraStateUpdateRequested() {
        conferenceControlsViewModel.toggleCamera()
    }

    // The panel passes whether to make the participant co-host, then true (the participant is in the call).
    override fun updateParticipantCoHostStatus(participant: JioParticipant, makeCoHost: Boolean, callParticipant: Boolean) {
        // Each call observes a fresh LiveData; the answer goes to
        // UpdateParticipantCoHostStatusCallback with the requested direction.
        participantViewModel.changeParticipantCoHostStatus(participant, makeCoHost).observe(this) {
            UpdateParticipantCoHostStatusCallback(makeCoHost, this, participant).invoke(it)
        }
    }

    override fun upgradeAudienceToSpeaker(selectedParticipant: JioParticipant) {
        // The role is sent as "broadcaster" or "audience"; the list is fetched again on any
        // answer, success or not.
        participantViewModel.notifyParticipantTypeChanged(selectedParticipant, "broadcaster", currentRoomDetails())
            .observe(this) { participantViewModel.fetchParticipantsList() }
    }

    override fun downgradeSpeakerToAudience(selectedParticipant: JioParticipant) {
        participantViewModel.notifyParticipantTypeChanged(selectedParticipant, "audience", currentRoomDetails())
            .observe(this) { participantViewModel.fetchParticipantsList() }
    }

    /**
     * Gaps fall back: strings to empty, uid to 0, engine to "agora", owner flags to false.
     */
    private fun currentRoomDetails(): CurrentRoomDetails {
        val params = conferenceParams
        return CurrentRoomDetails(
            breakOutRoomId = params?.breakoutRoomId,
            roomUrl = params?.roomUrl.orEmpty(),
            roomKey = params?.roomKey.orEmpty(),
            roomId = params?.roomId.orEmpty(),
            roomPin = params?.roomPin.orEmpty(),
            vPin = params?.meetingPin.orEmpty(),
            shareUrl = params?.shareLink.orEmpty(),
            lorlaniaId = params?.meetingId.orEmpty(),
            displayName = pre.getName.orEmpty(),
            mediaEngine = params?.mediaEngine ?: "agora",
            agoraToken = params?.agoraToken.orEmpty(),
            agoraUid = params?.agoraUserId ?: 0,
            isOwner = params?.isOwner == true,
            isCohostOwner = params?.isCoHostOwner == true
        )
    }

    // The panel passes whether to mute (true) or unmute the participant.
    override fun onMicrophoneStateUpdateRequested(clickedParticipant: JioParticipant, isMute: Boolean) {
        // Three cases: the local participant toggles the own mic; a VC room goes through the VC
        // API with the history id; anyone else through the participants view model, whose flag is
        // the opposite of isMute, so isMute true sends false.
        if (participantViewModel.isCurrentParticipant(clickedParticipant.participantID.orEmpty())) {
            conferenceControlsViewModel.toggleMicrophone()
        } else if (participantViewModel.isVcParticipantExist(clickedParticipant)) {
            // A VC room (legacy endpoint) is muted through the VC API, not the media SDK.
            val request = VCMuteUnMuteAudioRequest(
                conferenceParams?.roomId.orEmpty(), clickedParticipant.participantID, isMute, pre.getHistoryId
            )
            vcViewModel.muteUnMuteVCAudio(request).observe(this) {
                VcAudioMuteResultHandler(clickedParticipant, request, this).invoke(it)
            }
        } else {
            participantViewModel.audioMuteUnMute(clickedParticipant, !isMute)
        }
    }

    // The panel has muted everyone already (audioMuteAll); the list is read again for their new state.
    override fun notifyMuteAll() {
        // ActivityTaskRunnable with code 12, on the UI thread.
        runOnUiThread(ActivityTaskRunnable(this, 12))
    }

    // The host's own options sheet (HostOptionDialogFragment): its raise or lower hand.
    override fun hostOptionSelection() {
        // Tracked as "Host options", then the hand toggles as from the bar.
        participantPanelAnalytics.trackGAEvents("Host options")
        toggleHand()
    }

    /**
     * The force-mute and its undo differ only in the first argument: false here, true for the
     * undo.
     */
    override fun onForceMuteAllConfirmed() {
        participantViewModel.audioMuteAll(false, true)
    }

    override fun onUndoForceMuteAllConfirmed() {
        participantViewModel.audioMuteAll(true, true)
    }

    override fun onParticipantLoweredHand(selectedParticipant: JioParticipant) {
        participantViewModel.lowerParticipantHand(selectedParticipant)
    }

    override fun onLowerAllHandsClick() {
        participantViewModel.lowerAllHands()
    }

    override fun onRejectAllClicked() {
        // The server call gets the list first; the view model's list is cleared after, as with
        // admit all.
        vcViewModel.rejectWaiting(null, true, waitingParticipantViewModel.waitingParticipants)
        waitingParticipantViewModel.clearWaitingParticipants()
    }

    override fun onAdmitAllClicked() {
        vcViewModel.acceptWaiting(null, true, waitingParticipantViewModel.waitingParticipants)
        waitingParticipantViewModel.clearWaitingParticipants()
    }

    override fun onAdmitParticipant(participant: WaitingParticipant) {
        // A single guest is sent along with the current list, then removed from it.
        vcViewModel.acceptWaiting(participant, false, waitingParticipantViewModel.waitingParticipants)
        waitingParticipantViewModel.removeWaitingParticipant(participant)
    }

    override fun onRejectParticipant(participant: WaitingParticipant) {
        vcViewModel.rejectWaiting(participant, false, waitingParticipantViewModel.waitingParticipants)
        waitingParticipantViewModel.removeWaitingParticipant(participant)
    }

    override fun callAgainParticipant(jsonObject: JSONObject, participant: String, meetingId: String) {
        // The JSON goes out as a string; the participant string fills both the name and the id of
        // the call-again entry, marked true.
        socketApiAdapter.callVideo(jsonObject.toString())
        inviteParticipantViewModel.updateCallAgainList(participant, participant, true)
    }

    override fun onParticipantsInvited(
        invitees: ArrayList<CallUser>,
        dataByType: HashMap<String, JSONArray>,
        shouldResumeBackgroundAudio: Boolean
    ) {
        // The invitees are checked against the current participant list.
        inviteParticipantViewModel.inviteParticipants(
            participantViewModel.participantListLiveData.value.orEmpty(), invitees, dataByType
        )
        // Regains audio focus when the caller asks for it.
        if (shouldResumeBackgroundAudio) audioGainFocus()
    }

    override fun dismissAgoraNotifyToast() {
        // Hides the bad-network banner without touching the network-error timer.
        agoraBadNetworkViewStub?.visibility = View.GONE
    }

    // InvitePanelFragment's add-participant.
    override fun onParticipantClicked() {
        openInviteParticipantDialog()
    }

    // The invitation chooser's invite-contacts entry.
    override fun onLaunchLorlaNiaContactsClicked() {
        openInviteParticipantDialog()
    }

    /** A guest knocks at the waiting room: listed for the host, who is asked to look at the list. */
    private fun onParticipantWaiting(participant: WaitingParticipant) {
        // The guest is listed even while the screen is finishing; only the prompt is skipped then.
        // The count is formatted into the waiting_list string, and the Participants button goes to
        // DialogClickListener with code 7.
        waitingParticipantViewModel.addWaitingParticipant(participant)
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setMessage(String.format(getString(R.string.waiting_list), waitingParticipantViewModel.waitingParticipantCount))
            .setPositiveButton(R.string.participants, DialogClickListener(this, 7))
            .setNegativeButton(R.string.dismiss, null)
            .show()
    }

    /** Asks the media SDK for the broadcaster role, again while it refuses; if it never takes it, [p] goes back to the audience. */
    private fun switchToBroadcaster(p: JioParticipant) {
        lifecycleScope.launch {
            // retry(3, ...) re-collects the flow up to three more times while the predicate
            // accepts the error, so at most four attempts; an error left after that goes to the
            // catch handler.
            flow { ClientRoleSwitcher(this@JioConferenceActivity).emitRoleSwitch(this) }
                .retry(3, RetrySwitchClientRoleErrorPredicate())
                .catch(RetrySwitchClientRoleCatch())
                .collect(RetrySwitchClientRoleCollector { downgradeSpeakerToAudience(p) })
        }
    }

    /** The meeting's link, once known: shown as the short link, and the invite panel (copy, share) added. */
    private fun showShareLink() {
        // Visible only for a non-empty link; the invite panel is added once, found by tag, and not
        // while finishing; commitNow adds it at once.
        val params = conferenceParams ?: return
        shareLinkView?.apply {
            text = params.shareLink
            visibility = if (params.shareLink.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        val container = invitePanelContainer ?: return
        if (supportFragmentManager.findFragmentByTag(INVITE_PANEL) == null && !isFinishing) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, InvitePanelFragment.newInstance(params), INVITE_PANEL)
                .commitNow()
        }
    }

    private fun onModerationCommand(event: ModerationCommandEvent) {
        // Runs in lifecycleScope, so a pending handler stops with the screen.
        lifecycleScope.launch { ModerationCommandHandler(event, this@JioConferenceActivity).invoke(this) }
    }

    /**
     * Both SDK disconnection and ConferenceLost land here; the handler runs in lifecycleScope.
     */
    fun onDisconnected(event: ConferenceEvent.DisconnectionEvent) {
        launchDisconnectHandler(event)
    }

    private fun launchDisconnectHandler(event: ConferenceEvent.DisconnectionEvent) {
        lifecycleScope.launch { DisconnectHandler(event, this@JioConferenceActivity).invoke(this) }
    }

    /**
     * While CONNECTING, mic changes are kept off the SDK (see observeDeviceStates).
     */
    fun onReconnectingToRoom(event: ConferenceEvent) {
        changeState(ConferenceConnectionStatus.CONNECTING)
        runOnUiThread { agoraBadNetworkViewStub?.visibility = View.VISIBLE }
    }

    /**
     * Cancels the pending leave started by networkErrorCountDownTimer, then marks the call
     * connected.
     */
    fun onReconnectedToRoom(event: ConferenceEvent) {
        networkErrorTimer?.cancel()
        changeState(ConferenceConnectionStatus.CONNECTED)
        runOnUiThread { agoraBadNetworkViewStub?.visibility = View.GONE }
    }

    /** Leaves the meeting when the connection stays lost for [delay] ms. */
    fun networkErrorCountDownTimer(delay: Long, isRtmSetup: Boolean = false) {
        // A new call cancels the old timer, so only the latest delay counts. The check happens
        // once, at the end: with delay 30000 a call still not CONNECTED after 30 s shows a toast
        // and leaves; the 1 s ticks do nothing. isRtmSetup hides the banner instead of showing it.
        networkErrorTimer?.cancel()
        agoraBadNetworkViewStub?.visibility = if (isRtmSetup) View.GONE else View.VISIBLE
        networkErrorTimer = object : CountDownTimer(delay, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (connectionState != ConferenceConnectionStatus.CONNECTED) {
                    handleToastMessages("ShowShortToast", getString(R.string.internet_connection_disrupted))
                    disConnectFromCurrentMeeting()
                }
            }
        }.start()
    }

    /**
     * Example: 3 hides the banner, 4 or 5 shows it.
     */
    fun handleNetworkPerformance(quality: Int) {
        // Agora's scale: 1 and 2 are good, 3 poor, 4 and above bad or down.
        runOnUiThread { agoraBadNetworkViewStub?.visibility = if (quality >= 4) View.VISIBLE else View.GONE }
    }

    /** The JM media SDK's own quality scale: only BAD shows the bad-network banner. */
    fun handleNetworkPerformance(quality: JMNetworkQuality) {
        // Translated to the int scale: BAD as 4, anything else as 1.
        handleNetworkPerformance(if (quality == JMNetworkQuality.BAD) 4 else 1)
    }

    fun getNetworkStats(stats: ConferenceEvent.NetworkInfoStats) {
        diagnosticsUtility.toString()
        // Packet loss above 20 in either direction counts as bad: tx 25 and rx 0 give 4; exactly
        // 20 gives 1.
        handleNetworkPerformance(if (stats.txPacketLoss > 20 || stats.rxPacketLoss > 20) 4 else 1)
    }

    /**
     * Keeps the samples across calls of showNetworkQuality, one instance per screen.
     */
    private val localNetworkQuality = LocalNetworkQuality()

    /**
     * The engine's samples of this user's network (up and down) counted until its quality changes:
     * the stable / unstable / poor banner follows it, shown for a change to a worse network.
     */
    private fun showNetworkQuality(txQuality: Int, rxQuality: Int) {
        // Read before the new sample so a change can be detected.
        val before = localNetworkQuality.currentNetworkState
        // The last argument is true when the list holds at most the local user.
        localNetworkQuality.checkConnection(txQuality, rxQuality, participantViewModel.participantListLiveData.value.orEmpty().size <= 1)
        val state = localNetworkQuality.getCurrentQuality()
        // Nothing is shown until the quality is known and has changed.
        if (state == null || state == before) return
        val banner = supportFragmentManager.findFragmentByTag(InternetConnectionDialogFragment.TAG) as? InternetConnectionDialogFragment
        // An open banner is updated for every change, back to STABLE included; a new one opens
        // only for a state other than STABLE. Example: STABLE to a worse state with no banner
        // opens one; a later return to STABLE updates it.
        if (banner != null) banner.updateView(state)
        else if (state != InternetConnectionState.STABLE) InternetConnectionDialogFragment().apply {
            connectionState = state
            poorConnectionCallback = object : InternetConnectionDialogFragment.PoorConnectionCallback {
                // The banner's action switches audio-only mode through the view model, whose
                // observer tells the SDK and the tiles.
                override fun turnOnAudioOnlyMode() = conferenceViewModel.toggleAudioOnlyMode()
            }
        }.show(supportFragmentManager, InternetConnectionDialogFragment.TAG)
    }

    /** A device the engine could not use: its banner in the screen's error container (the one shown is updated). */
    private fun showDeviceError(error: LocalAudioVideoErrors?) {
        // Null means no error; nothing is shown or cleared.
        if (error == null) return
        val shown = supportFragmentManager.findFragmentById(R.id.audio_video_errors) as? AudioVideoDeviceErrorsDialogFragment
        // An error already shown takes the new error and redraws; otherwise a new fragment is
        // shown under its tag.
        if (shown != null) shown.apply { avError = error }.updateView()
        else AudioVideoDeviceErrorsDialogFragment().apply { avError = error }.show(supportFragmentManager, AudioVideoDeviceErrorsDialogFragment.TAG)
    }

    private fun showUserSpeakingOnMute() {
        // At most one such prompt, by tag; its unmute button uses the same toggle as the bar's
        // mic.
        if (supportFragmentManager.findFragmentByTag(UserSpeakingOnMuteDialogFragment.TAG) != null) return
        UserSpeakingOnMuteDialogFragment().apply {
            unmuteMicCallback = object : UserSpeakingOnMuteDialogFragment.UnmuteMicCallback {
                override fun unmuteMic() = toggleMicrophone()
            }
        }.show(supportFragmentManager, UserSpeakingOnMuteDialogFragment.TAG)
    }

    /** The room could not be reached: Retry connects again, Leave leaves the call. */
    private fun showNetworkError() {
        // One dialog at a time, found by tag.
        if (supportFragmentManager.findFragmentByTag(NetworkErrorDialogFragment.TAG) != null) return
        NetworkErrorDialogFragment(object : NetworkErrorClickListener {
            override fun onLeaveClick(option: SelectedOptions) {
                (supportFragmentManager.findFragmentByTag(NetworkErrorDialogFragment.TAG) as? DialogFragment)?.dismiss()
                // Leave goes to ConferenceActionRunnable with code 15; any other option runs the
                // internet check and connect again.
                if (option == SelectedOptions.LEAVE) ConferenceActionRunnable(this@JioConferenceActivity, 15).run() else checkInternetAndConnect()
            }
        }).show(supportFragmentManager, NetworkErrorDialogFragment.TAG)
    }

    /** Nobody is heard (all silent, or the local user speaks while muted): no tile shows as speaking. */
    fun muteAllActiveSpeakers(event: Any) {
        // Accepts Any so both MuteAllParticipants types, and invokeSoftMuteParticipant, can pass
        // theirs.
        mCompositeAdapter?.muteAllActiveSpeakers()
    }

    /**
     * true asks the SDK to mute; the server's mic status for the local participant follows when it
     * is known. Callers set the bar's state themselves.
     */
    fun muteMicrophone() {
        conferenceSdk?.toggleMicrophone(true)
        participantViewModel.localParticipantLiveData.value?.let { participantViewModel.updateMicStatus(it, false) }
    }

    fun unMuteMicrophone() {
        conferenceSdk?.toggleMicrophone(false)
        participantViewModel.localParticipantLiveData.value?.let { participantViewModel.updateMicStatus(it, true) }
    }

    /**
     * Unlike the mic helpers, the camera ones also set the bar and the view model's state; that
     * state change fires observeCameraState, which sends the same visibility to the SDK again.
     */
    fun muteCamera() {
        conferenceSdk?.toggleCameraVisibility(true)
        outgoingCallCamera?.isActivated = false
        conferenceControlsViewModel.cameraState = DeviceState.OFF
        participantViewModel.localParticipantLiveData.value?.let { participantViewModel.updateCameraStatus(it, false) }
    }

    fun unMuteCamera() {
        conferenceSdk?.toggleCameraVisibility(false)
        outgoingCallCamera?.isActivated = true
        conferenceControlsViewModel.cameraState = DeviceState.ON
        participantViewModel.localParticipantLiveData.value?.let { participantViewModel.updateCameraStatus(it, true) }
    }

    /**
     * Decides from the view model's flag. Setting microphoneState fires its observer, which, while
     * CONNECTED, repeats the SDK call just made.
     */
    private fun toggleMicrophone() {
        if (conferenceControlsViewModel.isMicrophoneMuted) {
            unMuteMicrophone()
            outgoingCallMic?.isActivated = true
            conferenceControlsViewModel.microphoneState = DeviceState.ON
        } else {
            muteMicrophone()
            outgoingCallMic?.isActivated = false
            conferenceControlsViewModel.microphoneState = DeviceState.OFF
        }
    }

    /**
     * Both paths set the camera state themselves.
     */
    private fun toggleCamera() {
        if (conferenceControlsViewModel.isCameraMuted) unMuteCamera() else muteCamera()
    }

    /** Sends one of the channel's command strings to everyone in the room. */
    fun sendChannelMessage(message: String) {
        // The sender comes from the participants view model; nothing is sent without an SDK.
        val conferenceMessage = ConferenceMessage(
            message = message,
            sender = participantViewModel.getConferenceMessageSender()
        )
        conferenceSdk?.sendChannelMessage(conferenceMessage)
    }

    /**
     * Targets the participant by uri, name and user id; the message text picks add or remove.
     */
    fun sendMessageToParticipantToAddRemoveCoHost(participant: JioParticipant, toMakeCoHost: Boolean) {
        val conferenceMessage = ConferenceMessage(
            message = if (toMakeCoHost) HOST_ADD_COHOST else HOST_REMOVE_COHOST,
            targetParticipantUri = participant.uri,
            targetParticipantName = participant.name,
            targetHostUserId = participant.userId,
            sender = participantViewModel.getConferenceMessageSender()
        )
        conferenceSdk?.sendChannelMessage(conferenceMessage)
    }

    /** Shows [message] the way [type] asks: a short toast, or a toast that names the raised hand. */
    fun handleToastMessages(type: String, message: String?) {
        // Dropped when the message is null or empty or the screen is finishing; only
        // "ShowLongToast" gives a long toast, any other type a short one.
        if (message.isNullOrEmpty() || isFinishing) return
        runOnUiThread {
            val length = if (type == "ShowLongToast") Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            Toast.makeText(this, message, length).show()
        }
    }

    fun showInfoNotifications(header: String, message: String, autoDismiss: Boolean) {
        // An empty header leaves the text starting with a line break. With autoDismiss the view
        // hides itself after INFO_NOTIFICATION_TIME, 5 s.
        infoNotificationView?.apply {
            text = "$header\n$message"
            visibility = View.VISIBLE
            if (autoDismiss) postDelayed({ visibility = View.GONE }, INFO_NOTIFICATION_TIME)
        }
    }

    fun dismissInfoNotification() {
        infoNotificationView?.visibility = View.GONE
    }

    fun handleTickerEvent(tickerEnabled: Boolean?, tickers: List<TickerData>?) {
        tickerView?.apply {
            // Shown only when enabled is exactly true and there is at least one ticker; the text
            // is set even while hidden, and is null for null tickers.
            visibility = if (tickerEnabled == true && !tickers.isNullOrEmpty()) View.VISIBLE else View.GONE
            text = tickers?.let { WebinarHelper.setWebinarTickerText(context, it) }
        }
    }

    fun setVisibility(view: View?, visibility: Int) {
        view?.visibility = visibility
    }

    fun hideLoader() {
        // Puts the status label back to the connection state's name.
        statusText?.text = connectionState.toString()
    }

    /**
     * Stops the ringtone and its timeout; with no timer left, a repeat call only stops the player
     * again.
     */
    fun cancelTimer() {
        hideTimer?.cancel()
        hideTimer = null
        mediaPlayer.stop()
    }

    /** The call's title without the local user's own name, for "X did not answer". */
    fun getTitleWithoutOwner(): String {
        // Every occurrence of the user's name is cut out, then doubled commas and edge commas and
        // spaces: group "A, B, C" with own name "C" gives "A, B". replace also cuts the name where
        // it sits inside another name.
        val title = conferenceParams?.groupName.orEmpty()
        val own = pre.getName.orEmpty()
        return if (own.isEmpty()) title else title.replace(own, "").replace(",,", ",").trim(',', ' ')
    }

    fun updateParticipantTileName(participantsList: List<JioParticipant>) {
        // Pushes a new list to the tiles through the subject.
        participantsSubject.onNext(participantsList)
    }

    fun alertLockRoom(message: String, positive: String, isLock: Boolean, closeOnOk: Boolean) {
        // Not cancelable, so only the button closes it; its listener carries isLock and closeOnOk,
        // the same two flags confirmLockRoom takes.
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positive, BooleanDialogListener(this, isLock, closeOnOk))
            .show()
    }

    /** The host asks this user to turn the mic, or the [video], on: confirmed, it is on (SdkParticipantDialogListener). */
    fun showAlertToStart(video: Boolean, participant: SdkParticipant) {
        // Skipped while finishing. Confirming goes to SdkParticipantDialogListener with code 1 for
        // video and 0 for the mic; Cancel does nothing.
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setMessage(if (video) R.string.host_asks_start_video else R.string.host_asks_unmute)
            .setPositiveButton(if (video) R.string.start_video else R.string.ummute, SdkParticipantDialogListener(if (video) 1 else 0, participant, this))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** A host or co-host may end the meeting for all, or leave it; anyone else confirms leaving. */
    fun showLeaveDialog() {
        // Without params nothing opens.
        val params = conferenceParams ?: return
        if (params.isOwner || params.isCoHostOwner) {
            // The end-options dialog is told whether the call is a webinar and whether sessions
            // are on.
            MeetingEndOptionsDialog(true, params.isWebinar, params.isSessionEnabled == true,
                object : MeetingEndOptionsDialog.MeetingEndOptionSelectionListener {
                    override fun onMeetingEndOptionSelected(option: MeetingEndOption) = onMeetingEndOption(option)
                }).show(supportFragmentManager, MeetingEndOptionsDialog.TAG)
        } else {
            LeaveMeetingDialogFragment(object : NetworkErrorClickListener {
                override fun onLeaveClick(option: SelectedOptions) {
                    (supportFragmentManager.findFragmentByTag(LeaveMeetingDialogFragment.TAG) as? LeaveMeetingDialogFragment)?.dismiss()
                    // Only LEAVE acts; the dialog is dismissed first in any case.
                    if (option == SelectedOptions.LEAVE) ConferenceActionRunnable(this@JioConferenceActivity, 15).run()
                }
            }).show(supportFragmentManager, LeaveMeetingDialogFragment.TAG)
        }
    }

    /**
     * DISMISS does nothing; LEAVE takes the same ConferenceActionRunnable code 15 as the other
     * leave paths.
     */
    private fun onMeetingEndOption(option: MeetingEndOption) {
        when (option) {
            // The server ends the call for everyone in the room; its answer closes the screen (see leaveAllLiveData).
            MeetingEndOption.END -> meetingViewModel.leaveAll(conferenceParams?.roomKey, false, true, isBreakOutRoomActive)
            MeetingEndOption.LEAVE -> ConferenceActionRunnable(this, 15).run()
            MeetingEndOption.DISMISS -> Unit
        }
    }

    /** Ends this user's part in the call; the owner of a one-to-one call drops the others too. */
    fun closeMeeting(positiveResult: Boolean, waitForInput: Boolean) {
        // Only a positive answer that is not waiting for input goes on. The owner of a call with
        // user ids and a VC payload ends it for those users before leaving: owner, userIds
        // ["u1","u2"], hasVCPayload true gives endMeetingForAll(["u1","u2"], false).
        if (!positiveResult || waitForInput) return
        val params = conferenceParams
        if (params != null && params.isOwner && params.userIds.isNotEmpty() && params.hasVCPayload) {
            hostConferenceManager.endMeetingForAll(JSONArray(params.userIds), false)
        }
        disConnectFromCurrentMeeting()
    }

    /** Leaves the room, tells the server and the user's other devices, and closes the screen. */
    fun disConnectFromCurrentMeeting() {
        // Order: DISCONNECTING, timers and ringtone stopped, the server told with the local
        // participant (skipped when it is not known yet), tiles cleared, messaging stopped before
        // the room is left, other devices told with true, the call notification stopped, the
        // in-call flag cleared, DISCONNECTED, finish.
        changeState(ConferenceConnectionStatus.DISCONNECTING)
        callDurationTimer?.cancel()
        cancelTimer()
        val params = conferenceParams
        participantViewModel.localParticipantLiveData.value?.let { local ->
            participantViewModel.disconnectParticipant(local)
            if (params != null) {
                hostConferenceManager.leaveMeeting(params.meetingId, params.roomId, params.roomPin, local.participantID.orEmpty())
            }
        }
        mCompositeAdapter?.removeAllParticipants()
        conferenceSdk?.stopMessagingService()
        conferenceSdk?.disconnectFromRoom()
        hostConferenceManager.notifyOtherDevices(true)
        stopOngoingCallNotification()
        pre.setInCallFlag(false)
        changeState(ConferenceConnectionStatus.DISCONNECTED)
        finish()
    }

    /**
     * Marks the share in progress and shows Stop share on the bar.
     */
    fun onShareStarted() {
        conferenceViewModel.isShareScreenInProgress = true
        conferenceControlsViewModel.setShowStopShareOption(true)
        // The core SDK tells the room itself; Agora's share is told here.
        if (conferenceViewModel.isAgoraMediaEngine) localOrNull()?.let { participantViewModel.screenShareStartStop("start", it) }
    }

    /**
     * Stops the share for both engines; only the Agora engine's stop is reported through the
     * participants view model.
     */
    fun onShareStopped() {
        conferenceViewModel.isShareScreenInProgress = false
        conferenceControlsViewModel.setShowStopShareOption(false)
        screenShareManager?.requestStopShare()
        if (conferenceViewModel.isAgoraMediaEngine) localOrNull()?.let { participantViewModel.screenShareStartStop("stop", it) }
    }

    fun audioGainFocus() {
        audioManager.requestAudioFocus()
    }

    fun startCallDurationTimer() {
        // A restart cancels any running timer first, so two never count at once.
        callDurationTimer?.cancel()
        callDurationTimer = CallDurationTimer(this).start()
    }

    private fun runPending() {
        // Cleared after running, so a second connection success does not repeat it.
        pendingAction?.run()
        pendingAction = null
    }

    fun onFirstTwoParticipantsJoined() {
        // Ends the ringing; the participants option shows from now on.
        cancelTimer()
        conferenceControlsViewModel.setShowParticipantsOption(true)
        // No longer "just you": the invite panel gives way to the tiles.
        (supportFragmentManager.findFragmentByTag(INVITE_PANEL) as? InvitePanelFragment)?.takeIf { it.view != null }?.hidePanel()
    }

    private fun onParticipantStatus(message: String) {
        // Toast first, then a fresh participant list.
        handleToastMessages("ShowShortToast", message)
        participantViewModel.fetchParticipantsList()
    }

    /** The ongoing-call notification keeps the call alive while the app is in the background. */
    private fun startOngoingCallNotification() {
        // startForegroundService requires the service to call startForeground soon after; the
        // notification text is the topic, else the group name.
        val intent = Intent(this, OngoingCallNotificationService::class.java)
        intent.putExtra("notification_text", conferenceParams?.topic ?: conferenceParams?.groupName)
        ContextCompat.startForegroundService(this, intent)
    }

    private fun stopOngoingCallNotification() {
        stopService(Intent(this, OngoingCallNotificationService::class.java))
    }

    fun onConnectionSuccess() {
        // Runs on each connection success: the notification and the call timer start again, and
        // the join-time mute choices are applied now that the SDK is connected.
        startOngoingCallNotification()
        changeState(ConferenceConnectionStatus.CONNECTED)
        networkErrorTimer?.cancel()
        startCallDurationTimer()
        participantViewModel.fetchParticipantsList()
        // A call joined with mic or camera off gets it muted here explicitly, in the SDK and in
        // the server status.
        if (conferenceParams?.isAudioEnabled == false) muteMicrophone()
        if (conferenceParams?.isVideoEnabled == false) muteCamera()
        // A scheduled meeting's (a webinar's) polls and stats, the ticker among them.
        conferenceParams?.scheduledMeetingId?.let {
            pollsViewModel.initialize(it)
            pollsViewModel.setPollsViewModelListener(ActivityPollsListener(this))
            webinarViewModel.initialize(it)
        }
        runPending()
    }

    // ---- The "more" dialog's entries (ConferenceBottomOptionsFragment publishes each one's id).

    /** What the more-options entries act on: recording requests, the room lock's answer, the whiteboard, reactions. */
    private fun observeMoreOptions(params: Conference.Params) {
        // The same ids observeMeetingRoom sets.
        meetingViewModel.lorlaniaId = params.meetingId
        meetingViewModel.roomId = params.roomId
        if (!params.breakoutRoomId.isNullOrEmpty()) {
            conferenceViewModel.isBreakOutRoomActive = true
            pre.setBreakOutRoomActive(true)
            // Example: 1700000000123 ms gives 1700000000.
            breakOutRoomStartedAt = (System.currentTimeMillis() / 1000).toInt()
        }
        // A null request counts as false, which onRecordingRequest takes as "start".
        conferenceViewModel.observeRecordingRequest().observe(this) { started -> onRecordingRequest(started == true) }
        meetingViewModel.roomLockUnLockLiveData.observe(this) { answer ->
            val locked = answer.roomLockStatus == LockRoomStatus.LOCK_ROOM
            pre.setLockRoom(locked)
            // The other participants learn the new lock by command string, this user by toast.
            sendChannelMessage(if (locked) HOST_LOCK_ROOM else HOST_UNLOCK_ROOM)
            handleToastMessages("ShowShortToast", getString(if (locked) R.string.lock_meeting else R.string.unlock_meeting))
        }
        // The room's lock as the server holds it, on every list fetch: what the lock entry and Invite read.
        participantViewModel.lockRoomLiveData.observe(this) { pre.setLockRoom(it == LockRoom.LOCKED.status) }
        participantViewModel.whiteboardSharedInfoLiveData.observe(this) { info ->
            // A whiteboard that is no longer shared closes; its viewers are told why.
            val board = supportFragmentManager.findFragmentByTag(WhiteBoardFragment.TAG)
            // Acts only when the info says unshared and a board is open; then the board is removed
            // and WhiteboardShareCallback gets the current screen-share details, or an empty one.
            if (info?.isWhiteboardShared == false && board != null) {
                supportFragmentManager.beginTransaction().remove(board).commit()
                WhiteboardShareCallback(this).invoke(participantViewModel.screenSharedInfoLiveData.value ?: AgoraScreenShareDetails())
            }
        }
        // The reactions text option is turned on; the bar follows observeReactionsVisibility.
        conferenceControlsViewModel.setReactionsTextVisibilityOption(true)
        conferenceControlsViewModel.observeReactionsVisibility().observe(this) { shown -> showReactionsBar(shown == true) }
        // Picking a reaction on a tile sends it.
        mCompositeAdapter?.onReactionSelected = { sendReaction(it) }
        // A co-host's dismissal stops the board through stopWhiteboard.
        whiteBoardViewModel.coHostDismissWhiteBoardLive.observe(this) { stop -> if (stop) stopWhiteboard() }
    }

    /**
     * The reactions bar currently added to the window content, if any.
     */
    private var reactionsBar: ComposeView? = null

    /** The reactions bar over the tiles (ShowReactionsBottomBarOnTiles), while reactions are showing. */
    private fun showReactionsBar(shown: Boolean) {
        val adapter = mCompositeAdapter ?: return
        val content = findViewById<ViewGroup>(android.R.id.content)
        // An existing bar is removed first, so at most one is attached.
        reactionsBar?.let { content.removeView(it) }
        reactionsBar = null
        if (!shown) return
        // Added to android.R.id.content, the window's content frame, centred over everything.
        reactionsBar = ComposeView(this).apply { setContent { ShowReactionsBottomBarOnTiles(adapter) } }
        content.addView(reactionsBar, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
    }

    /** A reaction picked on the bar: sent to the room (the core SDK's emoji reaction), shown on the own tile. */
    private fun sendReaction(reaction: JioReactions) {
        // Only the core client sends it to the room; in an Agora-engine call the reaction shows on
        // the own tile only.
        if (!conferenceViewModel.isAgoraMediaEngine) {
            CoreApplication.coreMainModule.jmClient.sendChatEmojiReaction(reaction.imageName)
        }
        mCompositeAdapter?.showSelfReaction(reaction.imageName)
        conferenceControlsViewModel.isReactionShowing = false
    }

    /** Raises the hand, or lowers a raised one (HandRaiseCallback); the core SDK tells the room. */
    private fun toggleHand() {
        val core = !conferenceViewModel.isAgoraMediaEngine
        // The hand as the screen shows it (the host's lowering reaches the screen, not the core SDK's room).
        val raised = localOrNull()?.isHandRaised == true
        // Example: a raised hand gives raised true, so the callback gets false (lower) and, in a
        // core call, raiseHand(false).
        HandRaiseCallback(this).invoke(!raised)
        if (core) {
            lifecycleScope.launch { CoreApplication.coreMainModule.jmClient.raiseHand(!raised) }
        }
    }

    /** setupHostRecordApi's request: starts the recording, or asks before stopping the one that runs. */
    private fun onRecordingRequest(started: Boolean) {
        // The flag tells whether a recording runs: false starts one through the VC API with the
        // history id; true asks first, and DialogClickListener with code 5 takes the answer.
        if (!started) {
            vcViewModel.getStartRecording(pre.getHistoryId.orEmpty()).observe(this) { result ->
                if (result is Result.Success) conferenceViewModel.setRecordingState(true)
                else if (result is Result.Failure) handleToastMessages("ShowShortToast", result.networkError.errorMessage)
            }
        } else {
            AlertDialog.Builder(this)
                .setMessage(R.string.stop_recording_confirm)
                .setPositiveButton(R.string.stop_recording, DialogClickListener(this, 5))
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }

    fun stopRecording() {
        // The recording state turns false only on success; a failure shows the server's message.
        vcViewModel.getStopRecording(pre.getHistoryId.orEmpty()).observe(this) { result ->
            if (result is Result.Success) conferenceViewModel.setRecordingState(false)
            else if (result is Result.Failure) handleToastMessages("ShowShortToast", result.networkError.errorMessage)
        }
    }

    /**
     * The stream goLive started; stopLiveStream needs it.
     */
    private var liveStream: StreamResponse? = null

    /** The stream picked on the Live stream screen goes live, through the core SDK or, in an Agora room, the server. */
    override fun goLive(stream: StreamResponse?) {
        val meetingId = conferenceParams?.getMeetingIdOrLorlaNiaId() ?: return
        // A null stream returns before the assignment, so the previous stream stays remembered.
        liveStream = stream ?: return
        if (conferenceViewModel.isAgoraMediaEngine) {
            // Two server steps: enable with url and key, then start; the live flag is set only
            // when both succeed.
            liveStreamViewModel.enableLiveStreamCustom(meetingId, EnableLiveStreamRequest(true, stream.streamingUrl, stream.streamKey), stream.id).observe(this) { enabled ->
                if (enabled is Result.Success) liveStreamViewModel.startLiveStream(stream.id, meetingId).observe(this) { if (it is Result.Success) liveStreamViewModel.setLiveStreaming(true) }
            }
        } else lifecycleScope.launch {
            val request = com.lorlania.core.network.api.livestreaming.model.EnableLiveStreamRequest(true, stream.streamingUrl, stream.streamKey)
            // The core client does both steps in one suspend call and returns whether it worked.
            if (CoreApplication.coreMainModule.jmClient.enableAndStartLiveStream(stream.id, request, meetingId)) liveStreamViewModel.setLiveStreaming(true)
        }
    }

    private fun stopLiveStream() {
        val meetingId = conferenceParams?.getMeetingIdOrLorlaNiaId() ?: return
        // Without a stream started by this screen, nothing is stopped.
        val stream = liveStream ?: return
        if (conferenceViewModel.isAgoraMediaEngine) {
            liveStreamViewModel.stopLiveStream(stream.id, meetingId).observe(this) { if (it is Result.Success) liveStreamViewModel.setLiveStreaming(false) }
        } else lifecycleScope.launch {
            if (CoreApplication.coreMainModule.jmClient.stopLiveStream(meetingId, stream.id)) liveStreamViewModel.setLiveStreaming(false)
        }
    }

    /** Shares the whiteboard with the room, then shows it over the call. */
    private fun shareWhiteboard() {
        val params = conferenceParams ?: return
        // The last argument is true for a guest. On success the flags are set, the room is told by
        // channel message, and the board opens.
        whiteBoardViewModel.startWhiteboardSharing(params.meetingId, localOrNull()?.uri.orEmpty(), pre.getHistoryId.orEmpty(), !pre.isLoggedIn())
            .observe(this) { result ->
                if (result is Result.Success) {
                    conferenceViewModel.isWhiteBoard = true
                    // The share counts as host-shared only when this user has host rights.
                    conferenceViewModel.isHostSharedWhiteBoard = conferenceViewModel.hasHostRights
                    conferenceSdk?.sendChannelMessage(WhiteBoardExtensionsKt.startWhiteBoardPayload(roomConfig.displayName, participantViewModel.getConferenceMessageSender()))
                    whiteBoardViewModel.setWhiteBoardParticipantText(getString(R.string.whiteboard), true)
                    showWhiteboard(params)
                } else if (result is Result.Failure) {
                    handleToastMessages("ShowShortToast", result.networkError.errorMessage)
                }
            }
    }

    /** The whiteboard's Stop: the room is told, and the board closes. */
    private fun stopWhiteboard() {
        // The room is told before the local board closes.
        conferenceSdk?.sendChannelMessage(WhiteBoardExtensionsKt.stopWhiteBoardPayload(roomConfig.displayName, participantViewModel.getConferenceMessageSender()))
        conferenceViewModel.isWhiteBoard = false
        whiteBoardViewModel.setWhiteBoardParticipantText("", false)
        onWhiteboardShared(false, "")
    }

    /** A whiteboard [sharer] in the room started (shown with its banner) or stopped (closed). */
    fun onWhiteboardShared(started: Boolean, sharer: String) {
        val params = conferenceParams ?: return
        // The banner text names the sharer; a start opens the board, a stop removes it if shown.
        whiteBoardViewModel.setWhiteBoardHostText(getString(R.string.is_sharing_whiteboard, sharer), started)
        if (started) showWhiteboard(params)
        else supportFragmentManager.findFragmentByTag(WhiteBoardFragment.TAG)?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
    }

    private fun showWhiteboard(params: Conference.Params) {
        // One board at a time, found by tag.
        if (supportFragmentManager.findFragmentByTag(WhiteBoardFragment.TAG) != null) return
        val board = WhiteBoardFragment().apply {
            // The url is the base url, then the whiteboard link path, then the meeting id.
            arguments = bundleOf("whiteBoardUrl" to NetworkBaseUrl.getBaseUrl(pre) + NetworkConstants.API.WHITEBOARD_WEB_LINK + params.meetingId)
        }
        // Added over the whole window content with commitNow, so the next lookup by tag finds it
        // at once.
        supportFragmentManager.beginTransaction().add(android.R.id.content, board, WhiteBoardFragment.TAG).commitNow()
    }

    /** Leaves this breakout room on the server, then starts the call again in the main room it names. */
    private fun leaveBreakoutRoom() {
        // Needs params and a breakout room id. The waiting dialog shows at once;
        // onBreakoutRoomLeft dismisses it when the answer comes.
        val params = conferenceParams ?: return
        val breakoutRoomId = params.breakoutRoomId ?: return
        BreakOutRoomFullScreenDialogFragment().apply {
            arguments = bundleOf("message" to this@JioConferenceActivity.getString(R.string.leave_breakout_room_msg))
        }.show(supportFragmentManager, BreakOutRoomFullScreenDialogFragment.TAG)
        breakoutRoomsViewModel.leaveBreakoutRoom(
            pre.getHistoryId.orEmpty(), breakoutRoomId, pre.getOwnerId.orEmpty(), localOrNull()?.uri.orEmpty(),
            HelperUtility.getDeviceId(this), roomConfig.displayName
        ).observe(this) { onBreakoutRoomLeft(params, it) }
    }

    private fun onBreakoutRoomLeft(params: Conference.Params, response: LeaveBreakOutRoomResponse?, breakoutRoom: BreakOutRoomResponse.Data? = null) {
        (supportFragmentManager.findFragmentByTag(BreakOutRoomFullScreenDialogFragment.TAG) as? DialogFragment)?.dismiss()
        // A null response or room info only dismisses the dialog; the call goes on.
        val room = response?.roomInfo ?: return
        // The params are rewritten in place for the new room; the new screen starts from them.
        params.meetingId = room.lorlaniaId
        params.roomId = room.roomId
        params.roomKey = room.roomKey
        params.roomPin = room.roomPIN
        params.mediaEngine = room.mediaEngine
        params.agoraToken = response.agoraToken
        params.agoraRtmToken = response.agoraRtmToken
        params.agoraUserId = response.agoraUid
        // Without breakout data, as on a plain leave, both fields become null; an empty string
        // also becomes null, which setupMediaEngine and observeMoreOptions read as no breakout
        // room.
        params.breakoutRoomId = breakoutRoom?.breakoutRoomId?.ifEmpty { null }
        params.breakoutRoomName = breakoutRoom?.name?.ifEmpty { null }
        conferenceViewModel.isBreakOutRoomActive = false
        pre.setBreakOutRoomActive(false)
        // This screen leaves its room itself: the SDK's report of that leave is no disconnection
        // (which would leave the room the next screen joins).
        isDisconnect = false
        // Messaging is stopped before the room is left, as in disConnectFromCurrentMeeting, but
        // without the server leave or the device notice.
        conferenceSdk?.stopMessagingService()
        conferenceSdk?.disconnectFromRoom()
        finish()
        // finish, then start: the new screen joins the room named in the rewritten params.
        Conference.start(this, params, pre)
    }

    /** The in-call meeting settings (chime, mute on entry, rename, non-video tiles). */
    private fun showMeetingSettings() {
        val params = conferenceParams ?: return
        MeetingSettingsDialogFragment().apply {
            // The meeting topic falls back to the group name; the webinar topic may be null.
            arguments = bundleOf("meetingId" to params.meetingId, "isWebinar" to params.isWebinar,
                "meetingTopic" to (params.topic ?: params.groupName), "webinarTopic" to params.topic)
        }.show(supportFragmentManager, MeetingSettingsDialogFragment.TAG)
    }

    /** The virtual-background selector over the call; what it applies goes to this call's SDK. */
    private fun showVirtualBackgroundSelector() {
        // At most one selector, by tag; onDismiss removes it.
        if (supportFragmentManager.findFragmentByTag(VirtualBackgroundSelectorFragment.TAG) != null) return
        val selector = VirtualBackgroundSelectorFragment()
        selector.setCategory(true)
        selector.setListener(object : VirtualBackgroundOptionListener {
            override fun onDismiss() {
                supportFragmentManager.beginTransaction().remove(selector).commit()
            }

            override fun onVirtualBackgroundApply(backgroundType: VirtualBackgroundType) {
                // Applied straight to this call's SDK.
                conferenceSdk?.setVirtualBackground(backgroundType)
            }
        })
        supportFragmentManager.beginTransaction().add(android.R.id.content, selector, VirtualBackgroundSelectorFragment.TAG).commit()
        conferenceViewModel.updateVbFeature().observe(this) {}
    }

    /** The background picked before the join ("TYPE-path", as the selector stores it), handed to the SDK. */
    private fun applySavedVirtualBackground() {
        // Example: "NAME-/a/b-c.png" splits at the first '-' into "NAME" and "/a/b-c.png". A value
        // without '-' uses the whole string for both parts. A name matching no constant applies
        // nothing.
        val hash = pre.getGetSelectedVirtualBackgroundHash()
        val type = VirtualBackgroundType.values().firstOrNull { it.name == hash.substringBefore('-') } ?: return
        // imagePath is set on the enum constant itself, shared by every user of that constant.
        type.imagePath = hash.substringAfter('-')
        conferenceSdk?.setVirtualBackground(type)
    }

    /** The audio choice sheet; the chosen route is applied to the device. */
    private fun showAudioOptions() {
        // The sheet starts from the call's current audio source, the speaker when there is none.
        audioManager.initialize()
        AudioOptionsDialog(audioManager.isBluetoothOrWiredHeadsetConnected(), conferenceParams?.audioSource ?: AudioSource.SPEAKER,
            object : AudioOptionsDialog.AudioOptionSelectionListener {
                override fun onAudioOptionSelected(audioSource: AudioSource) = applyAudioSource(audioSource)
            }).show(supportFragmentManager, AudioOptionsDialog.TAG)
    }

    /**
     * The call's audio route: the one picked before the join (Conference.Params.audioSource), or,
     * with none, what the core SDK finds (a headset, else the loudspeaker).
     */
    private fun startAudioRoute(params: Conference.Params) {
        // Only a core call with no pick lets the JM client choose; every other call goes through
        // applyAudioSource, null included, and takes audio focus.
        if (params.audioSource == null && !conferenceViewModel.isAgoraMediaEngine) {
            CoreApplication.coreMainModule.jmClient.initializeAudioWrapper()
        } else {
            applyAudioSource(params.audioSource)
            audioManager.requestAudioFocus()
        }
    }

    /** Speaker: the loudspeaker; device: the headset or the earpiece; off: the room's audio muted. */
    fun applyAudioSource(source: AudioSource?) {
        // Stored in the params first, so the next sheet starts from it.
        conferenceParams?.audioSource = source
        audioManager.initialize()
        // WIRED when a wired headset is present, otherwise BLUETOOTH, whether or not a Bluetooth
        // device is connected.
        val headset = if (audioManager.isWiredHeadsetConnected()) AudioDeviceType.WIRED else AudioDeviceType.BLUETOOTH
        when (source) {
            null -> audioManager.configureAudio(headset)
            AudioSource.SPEAKER, AudioSource.DEVICE -> {
                // The flag is true only for DEVICE.
                audioManager.toggleExternalSpeaker(source == AudioSource.DEVICE)
                audioManager.playAudio(headset)
            }
            // OFF changes no device; the SDK is still told below.
            AudioSource.OFF -> Unit
        }
        // A null source is not sent to the SDK.
        source?.let { conferenceSdk?.changeAudioSource(it) }
    }

    companion object {
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
        /**
         * Milliseconds the info banner stays when autoDismiss is set.
         */
        private const val INFO_NOTIFICATION_TIME = 5000L
        private const val PARTICIPANTS_CONTROL = "participants_label"
        private const val CHAT_CONTROL = "chat_label"
        /**
         * Request code passed to handlePermissionsResponse along with the screen-capture consent.
         */
        private const val SCREEN_SHARE_REQUEST = 1001
        private const val INVITE_PANEL = "InvitePanelFragment"
        /**
         * Q&A event names matched against the socket message's "event" field.
         */
        private val QNA_EVENTS = listOf("qna", "newqna", "quesAnswered", "quesRejected")

        // Steps posted through ConferenceActionRunnable and ConferenceCallbackConsumer.

        @JvmStatic fun `onCreate$lambda$1`(a: JioConferenceActivity) = a.connectToMeetingRoom()
        /**
         * Restarts the call timer.
         */
        @JvmStatic fun `onCreate$lambda$7`(a: JioConferenceActivity) = a.startCallDurationTimer()
        @JvmStatic fun `setupMeetingRoom$lambda$14`(a: JioConferenceActivity) = a.participantViewModel.fetchParticipantsList()
        @JvmStatic fun `setupMeetingRoom$lambda$15`(a: JioConferenceActivity) = a.onFirstTwoParticipantsJoined()
        @JvmStatic fun `setupMeetingRoom$lambda$20`(a: JioConferenceActivity) = a.dismissInfoNotification()
        /**
         * Hides the banner only; a pending network-error timer keeps running.
         */
        @JvmStatic fun `setupMeetingRoom$lambda$21`(a: JioConferenceActivity) { a.agoraBadNetworkViewStub?.visibility = View.GONE }
        /**
         * The same step as the connection-success handlers further down.
         */
        @JvmStatic fun `notifyCreateSuccess$lambda$8`(a: JioConferenceActivity) = a.onConnectionSuccess()
        @JvmStatic fun `setupHostRecordApi$lambda$9`(a: JioConferenceActivity) = a.conferenceViewModel.updateRecordingStatusChangeRequest()
        @JvmStatic fun `onBackPressedDispatcher$lambda$3`(a: JioConferenceActivity) = a.showLeaveDialog()
        /**
         * Leaves as a positive answer with no input awaited.
         */
        @JvmStatic fun `onBackPressedDispatcher$lambda$6`(a: JioConferenceActivity) = a.closeMeeting(positiveResult = true, waitForInput = false)
        @JvmStatic fun `assembleResources$lambda$5`(a: JioConferenceActivity) = a.audioGainFocus()
        /**
         * Applies the controls' self-preview choice to the SDK.
         */
        @JvmStatic fun `onRestart$lambda$4`(a: JioConferenceActivity) { a.conferenceSdk?.toggleSelfPreview(a.conferenceControlsViewModel.showSelfPreview) }
        @JvmStatic fun `startSharing$lambda$2`(a: JioConferenceActivity) = handleScreenSharePermission(a)
        @JvmStatic fun `disconnectRoom$lambda$0`(a: JioConferenceActivity) = a.disConnectFromCurrentMeeting()
        @JvmStatic fun `streamStartPostCreation$lambda$6`(a: JioConferenceActivity) = a.participantViewModel.fetchParticipantsList()
        /**
         * These two re-sync the bar images from the view model's mute flags.
         */
        @JvmStatic fun `initializeJioConferenceAudioActivity$lambda$99$lambda$26`(a: JioConferenceActivity) { a.outgoingCallMic?.isActivated = !a.conferenceControlsViewModel.isMicrophoneMuted }
        @JvmStatic fun `initializeJioConferenceAudioActivity$lambda$99$lambda$27`(a: JioConferenceActivity) { a.outgoingCallCamera?.isActivated = !a.conferenceControlsViewModel.isCameraMuted }
        @JvmStatic fun `initializeJioConferenceAudioActivity$lambda$99$lambda$28`(a: JioConferenceActivity) = a.muteMicrophone()
        @JvmStatic fun `initializeJioConferenceAudioActivity$lambda$99$lambda$29`(a: JioConferenceActivity) = a.unMuteMicrophone()
        @JvmStatic fun `initializeJioConferenceAudioActivity$lambda$99$lambda$31`(a: JioConferenceActivity) = a.muteCamera()
        @JvmStatic fun `initializeJioConferenceAudioActivity$lambda$99$lambda$38`(a: JioConferenceActivity) = a.unMuteCamera()
        @JvmStatic fun `initializeJioConferenceAudioActivity$lambda$99$lambda$49`(a: JioConferenceActivity) = a.dismissInfoNotification()
        @JvmStatic fun `initializeJioConferenceAudioActivity$lambda$99$lambda$80`(a: JioConferenceActivity) = a.cancelTimer()
        @JvmStatic fun `initializeJioConferenceAudioActivity$lambda$99$lambda$96$lambda$93`(a: JioConferenceActivity) = a.hideLoader()
        @JvmStatic fun `initializeJioConferenceAudioActivity$lambda$99$lambda$96$lambda$94`(a: JioConferenceActivity) = a.participantViewModel.fetchParticipantsList()
        /**
         * These pass the value straight to the callback and do nothing else.
         */
        @JvmStatic fun `initializeJioConferenceAudioActivity$lambda$99`(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun `initializeJioConferenceAudioActivity$lambda$99$lambda$8`(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun `initializeJioConferenceAudioActivity$lambda$99$lambda$9`(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun `initializeJioConferenceAudioActivity$lambda$99$lambda$89`(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun `initializeJioConferenceAudioActivity$lambda$99$lambda$90`(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun `initializeJioConferenceAudioActivity$lambda$99$lambda$91`(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun `subscribeLoginStateChanged$lambda$99$lambda$98$lambda$97`(value: Any?, callback: (Any?) -> Unit) = callback(value)
        /**
         * Command strings other participants receive as message text; changing one changes what
         * they receive.
         */
        private const val HOST_LOCK_ROOM = "ASFSDFASIJOIIKIJINBNMBLESIFJDBHHJRBMBNXXZC@LOCK"
        private const val HOST_UNLOCK_ROOM = "ASFSDFASIJOIIKIJINBNMBLESIFJDBHHJRBMBNXXZC@UNLOCK"
        private const val HOST_ADD_COHOST = "COHOSTADDHJKSDHKJSHDKJHSKDJHSKJDHKSJD@ADD"
        private const val HOST_REMOVE_COHOST = "COHOSTADDHJKSDHKJSHDKJHSKDJHSKJDHKSJD@REMOVE"

        // Entry points of the small dispatcher classes beside this activity (runnables, dialog and
        // click listeners, observers); each hands on to the activity's own step.

        @JvmStatic fun runPendingAction(a: JioConferenceActivity) = a.runPending()
        /**
         * All three run the same connection-success steps, each time starting the notification and
         * restarting the call timer.
         */
        @JvmStatic fun handleConnectionSuccess(a: JioConferenceActivity) = a.onConnectionSuccess()
        @JvmStatic fun invokeConnectionSuccess(a: JioConferenceActivity) = a.onConnectionSuccess()
        @JvmStatic fun handleConnectionEstablished(a: JioConferenceActivity) = a.onConnectionSuccess()
        @JvmStatic fun handleInitialConnection(a: JioConferenceActivity) = a.connectToMeetingRoom()
        @JvmStatic fun forwardFirstTwoParticipantsJoined(a: JioConferenceActivity) = a.onFirstTwoParticipantsJoined()
        @JvmStatic fun dispatchFirstTwoParticipantsJoined(a: JioConferenceActivity) = a.onFirstTwoParticipantsJoined()
        @JvmStatic fun onShareStarted2(a: JioConferenceActivity) = a.onShareStarted()
        @JvmStatic fun onShareStartedAction(a: JioConferenceActivity) = a.onShareStarted()
        @JvmStatic fun handleShareStarted(a: JioConferenceActivity) = a.onShareStarted()
        @JvmStatic fun forwardOnShareStarted(a: JioConferenceActivity) = a.onShareStarted()
        /**
         * Sets only the flag; no tile is added.
         */
        @JvmStatic fun onRemoteWindowShareAddedAction(a: JioConferenceActivity) { a.conferenceViewModel.setAnyRemoteShareInProgress(true) }
        /**
         * A short toast that the meeting could not be joined; the screen stays.
         */
        @JvmStatic fun forwardFailure(a: JioConferenceActivity) = a.handleToastMessages("ShowShortToast", a.getString(R.string.oops_could_not_join_meeting))
        @JvmStatic fun handleFailureNotice(a: JioConferenceActivity) = forwardFailure(a)
        /**
         * Toast first, then the full disconnect.
         */
        @JvmStatic fun runOnFailure(a: JioConferenceActivity) { forwardFailure(a); a.disConnectFromCurrentMeeting() }
        @JvmStatic fun handleScreenSharePermission(a: JioConferenceActivity) {
            // The share manager gets the SDK before either engine path runs.
            a.screenShareManager?.setConferenceSdk(a.conferenceSdk)
            if (a.conferenceViewModel.isAgoraMediaEngine) {
                // Agora's share captures through the app: Android's consent first (handleScreenShareResult).
                val projection = a.getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                // The result goes to the ActivityResultHandler registered for screenShareLauncher.
                a.screenShareLauncher?.launch(projection.createScreenCaptureIntent())
            } else {
                // The core SDK asks Android's consent itself, then shares and tells the room.
                a.screenShareManager?.requestShare()
            }
        }
        @JvmStatic fun notifyParticipantStatusChanged(a: JioConferenceActivity) = a.participantViewModel.fetchParticipantsList()
        /**
         * Leaves as a positive close, so an owner's one-to-one call ends for the others too
         * (closeMeeting).
         */
        @JvmStatic fun handleAllHostsDisconnected(a: JioConferenceActivity) = a.closeMeeting(positiveResult = true, waitForInput = false)
        @JvmStatic fun forwardGetDisconnectMessage(a: JioConferenceActivity) = showDisconnectMessage(a)
        @JvmStatic fun runDisconnectMessage(a: JioConferenceActivity) = showDisconnectMessage(a)
        @JvmStatic fun invokeDisconnectMessage(a: JioConferenceActivity) = showDisconnectMessage(a)
        /**
         * Toast only; the call stays.
         */
        @JvmStatic fun showDisconnectMessage(a: JioConferenceActivity) =
            a.handleToastMessages("ShowShortToast", a.getString(R.string.internet_connection_disrupted))
        /**
         * Tells the room it is unlocked; the server and the stored lock flag are not changed here.
         */
        @JvmStatic fun unlockRoom2(a: JioConferenceActivity) = a.sendChannelMessage(HOST_UNLOCK_ROOM)
        /**
         * Copies whether the host shared the board into the current whiteboard flag.
         */
        @JvmStatic fun runWhiteboardCheck(a: JioConferenceActivity) { a.conferenceViewModel.isWhiteBoard = a.conferenceViewModel.isHostSharedWhiteBoard }
        @JvmStatic fun invokeSoftMuteParticipant(a: JioConferenceActivity) = a.muteAllActiveSpeakers(ConferenceEvent.MuteAllParticipants)

        /**
         * Of these, only showToastMessage2 and showErrorToast give long toasts; the others give
         * short ones.
         */
        @JvmStatic fun showWarningToast(a: JioConferenceActivity, s: String?) = a.handleToastMessages("ShowShortToast", s)
        @JvmStatic fun showToastMessage(a: JioConferenceActivity, s: String?) = a.handleToastMessages("ShowShortToast", s)
        @JvmStatic fun showToastMessage2(a: JioConferenceActivity, s: String?) = a.handleToastMessages("ShowLongToast", s)
        @JvmStatic fun showRoomToast(a: JioConferenceActivity, s: String?) = a.handleToastMessages("ShowShortToast", s)
        @JvmStatic fun showErrorToast(a: JioConferenceActivity, s: String?) = a.handleToastMessages("ShowLongToast", s)
        @JvmStatic fun showStatusToast(a: JioConferenceActivity, s: String?) = a.handleToastMessages("ShowShortToast", s)
        @JvmStatic fun showNoticeToast(a: JioConferenceActivity, s: String?) = a.handleToastMessages("ShowShortToast", s)
        @JvmStatic fun forwardDisconnectMessage(a: JioConferenceActivity, s: String?) = showDisconnectMessage(a, s)
        /**
         * Unlike the one-argument showDisconnectMessage, this one leaves the call after its long
         * toast.
         */
        @JvmStatic fun showDisconnectMessage(a: JioConferenceActivity, s: String?) { a.handleToastMessages("ShowLongToast", s); a.disConnectFromCurrentMeeting() }
        /**
         * Each of these shows the text as a toast and fetches the list again.
         */
        @JvmStatic fun forwardParticipantStatusChanged(a: JioConferenceActivity, s: String) = a.onParticipantStatus(s)
        @JvmStatic fun forwardParticipantStatusChanged2(a: JioConferenceActivity, s: String) = a.onParticipantStatus(s)
        /**
         * Shows the text as a self-hiding banner with an empty header, without a list fetch.
         */
        @JvmStatic fun showParticipantStatusBanner(a: JioConferenceActivity, s: String) = a.showInfoNotifications("", s, true)
        @JvmStatic fun refreshParticipantStatus(a: JioConferenceActivity, s: String) = a.onParticipantStatus(s)
        @JvmStatic fun handleParticipantStatusChanged(a: JioConferenceActivity, s: String) = a.onParticipantStatus(s)
        @JvmStatic fun reportParticipantStatus(a: JioConferenceActivity, s: String) = a.onParticipantStatus(s)
        @JvmStatic fun handleStatusMessage(a: JioConferenceActivity, s: String) = a.onParticipantStatus(s)
        @JvmStatic fun notifyParticipantStatusChanged(a: JioConferenceActivity, s: String) = a.onParticipantStatus(s)
        @JvmStatic fun announceParticipantStatusUpdate(a: JioConferenceActivity, s: String) = a.onParticipantStatus(s)
        @JvmStatic fun displayParticipantStatus(a: JioConferenceActivity, s: String) = a.onParticipantStatus(s)
        @JvmStatic fun forwardParticipantStatusUpdate(a: JioConferenceActivity, s: String) = a.onParticipantStatus(s)
        @JvmStatic fun notifyParticipantStatusChange(a: JioConferenceActivity, s: String) = a.onParticipantStatus(s)

        /**
         * Flips the participant's current co-host status.
         */
        @JvmStatic fun invokePromotingOrDemoting(a: JioConferenceActivity, p: JioParticipant) =
            a.participantViewModel.changeParticipantCoHostStatus(p, !p.isCoHost)
        /**
         * A blank uri is passed when the participant has none; muted is the opposite of
         * microPhoneStatus.
         */
        @JvmStatic fun handleParticipantUpdate(a: JioConferenceActivity, p: JioParticipant) =
            a.mCompositeAdapter?.setUserMutedState(p.uri.orEmpty(), !p.microPhoneStatus)
        @JvmStatic fun notifyParticipantChanged(a: JioConferenceActivity, p: JioParticipant) = a.participantViewModel.fetchParticipantsList()
        // onLocalParticipantJoined reports the join and starts the status and list refreshes itself; the
        // local participant it posts, and the server's copy that each refresh posts, show on its own tile.
        @JvmStatic fun dispatchParticipantJoin(a: JioConferenceActivity, p: JioParticipant?) {
            // A null participant is ignored.
            if (p != null) handleParticipantUpdate(a, p)
        }
        @JvmStatic fun dispatchQueue(a: JioConferenceActivity, queue: Queue<*>?) {
            // Drains the queue, one short toast per String; other items are discarded, and a null
            // queue does nothing.
            while (queue?.isNotEmpty() == true) (queue.poll() as? String)?.let { a.handleToastMessages("ShowShortToast", it) }
        }
        /**
         * Adds the participant through the adapter's remote-join path.
         */
        @JvmStatic fun handleSdkParticipantUpdate(a: JioConferenceActivity, p: SdkParticipant) = a.mCompositeAdapter?.addRemoteParticipant(p)
        @JvmStatic fun handleRemoteWindowShareAdded(a: JioConferenceActivity, p: SdkParticipant) {
            a.conferenceViewModel.setAnyRemoteShareInProgress(true)
            // Marks a remote share and adds the participant's audio-only whiteboard tile.
            a.mCompositeAdapter?.addRemoteWhiteBoardShareAudioOnly(p)
        }
        @JvmStatic fun removeLeftParticipant(a: JioConferenceActivity, p: SdkParticipant) {
            // Removes the camera tile, then tells the view model the participant left.
            a.mCompositeAdapter?.removeRemoteCamera(p)
            a.participantViewModel.onParticipantLeft(p)
        }
        @JvmStatic fun handleRemoteWindowShareRemoved(a: JioConferenceActivity, e: ConferenceEvent.RemoteWindowShareEvent, p: SdkParticipant) {
            // Clears the remote-share flag and removes the participant's share as a screen share.
            a.conferenceViewModel.setAnyRemoteShareInProgress(false)
            a.mCompositeAdapter?.removeRemoteWindowShare(p, RemoteShareType(isScreenShare = true))
        }
        // The participant the host moved takes the media SDK's broadcaster role as a speaker, the audience role back in the audience.
        @JvmStatic fun handleAudienceStatusChanged(a: JioConferenceActivity, p: JioParticipant, e: HostChangedParticipantAudienceStatus) {
            // The role changes only for the targeted participant; the list is fetched again either
            // way.
            if (a.participantViewModel.isTargetedParticipant(e.targetParticipantUri, e.targetParticipantId)) {
                if (e.isBroadcaster) a.switchToBroadcaster(p) else a.conferenceSdk?.setAudienceClientRole()
            }
            a.participantViewModel.fetchParticipantsList()
        }

        @JvmStatic fun handleVirtualBackgroundResult(r: ActivityResult, a: JioConferenceActivity) {
            // A successful result sets up the virtual video source; an image in the result is
            // handed to the open selector even when the result code is not OK.
            if (r.resultCode == RESULT_OK) a.conferenceSdk?.setupVirtualVideoSource()
            // The picked image goes to the selector, which adds it and applies it.
            val image = r.data?.data ?: return
            (a.supportFragmentManager.findFragmentByTag(VirtualBackgroundSelectorFragment.TAG) as? VirtualBackgroundSelectorFragment)?.onChosenImage(image)
        }
        @JvmStatic fun handleScreenShareResult(r: ActivityResult, a: JioConferenceActivity) {
            // Needs both OK and data; then the consent goes to the share manager with
            // SCREEN_SHARE_REQUEST and the share is marked started. Anything else, a refusal
            // included, goes to ScreenShareStatusHandler with the result code.
            if (r.resultCode == RESULT_OK && r.data != null) {
                a.screenShareManager?.handlePermissionsResponse(SCREEN_SHARE_REQUEST, r.resultCode, r.data)
                a.onShareStarted()
            } else {
                ScreenShareStatusHandler(a).invoke(r.resultCode)
            }
        }

        @JvmStatic fun confirmLockRoom(isLock: Boolean, a: JioConferenceActivity, closeOnOk: Boolean, d: DialogInterface, which: Int) {
            // The dialog closes first. closeOnOk leaves the call; otherwise the lock request is
            // sent with transferCall false.
            d.dismiss()
            if (closeOnOk) a.disConnectFromCurrentMeeting()
            else a.meetingViewModel.getRoomLockUnLock(if (isLock) LockRoomStatus.LOCK_ROOM else LockRoomStatus.UNLOCK_ROOM, false)
        }
        @JvmStatic fun stopWhiteboardWarningDialog2(a: JioConferenceActivity, d: DialogInterface, which: Int) { d.dismiss() }
        /**
         * Dismiss, then stop the share.
         */
        @JvmStatic fun confirmStopShareWarning(a: JioConferenceActivity, d: DialogInterface, which: Int) { d.dismiss(); a.onShareStopped() }
        /**
         * A refused permission leaves the call.
         */
        @JvmStatic fun handlePermissionsDenied(a: JioConferenceActivity, d: DialogInterface, which: Int) { d.dismiss(); a.disConnectFromCurrentMeeting() }
        @JvmStatic fun handleRequestPermissionsResult(a: JioConferenceActivity, d: DialogInterface, which: Int) { d.dismiss() }
        @JvmStatic fun confirmStartMicAlert(a: JioConferenceActivity, d: DialogInterface, which: Int) { d.dismiss(); a.unMuteMicrophone() }
        @JvmStatic fun confirmStopRecording(a: JioConferenceActivity, d: DialogInterface, which: Int) { d.dismiss(); a.stopRecording() }
        /**
         * Turns on both mic and camera.
         */
        @JvmStatic fun confirmAudioVideoStart(a: JioConferenceActivity, d: DialogInterface, which: Int) { d.dismiss(); a.unMuteMicrophone(); a.unMuteCamera() }
        @JvmStatic fun initiateWaitingRoomDialog2(a: JioConferenceActivity, d: DialogInterface, which: Int) { d.dismiss(); a.showParticipantsPanel() }
        @JvmStatic fun confirmForceMuteDisable(a: JioConferenceActivity, d: DialogInterface, which: Int) { d.dismiss() }
        /**
         * The mic goes through microphoneState, so it reaches the SDK only while CONNECTED; the
         * video path calls unMuteCamera directly.
         */
        @JvmStatic fun forwardShowAlertToStartMic(p: SdkParticipant, a: JioConferenceActivity, d: DialogInterface, which: Int) { d.dismiss(); a.conferenceControlsViewModel.microphoneState = DeviceState.ON }
        @JvmStatic fun confirmStartVideo(p: SdkParticipant, a: JioConferenceActivity, d: DialogInterface, which: Int) { d.dismiss(); a.unMuteCamera() }
        @JvmStatic fun forwardOngoingShareDialogFirst(d: DialogInterface, which: Int) { d.dismiss() }
        @JvmStatic fun forwardOngoingShareDialogSecond(d: DialogInterface, which: Int) { d.dismiss() }
        /**
         * Hides the session alert.
         */
        @JvmStatic fun showSessionTimeout(a: JioConferenceActivity, v: View?) { a.sessionTimeViewStub?.visibility = View.GONE }
        @JvmStatic fun onShortLinkClicked(a: JioConferenceActivity, v: View?) {
            // Needs params; the invitation is built from them and shown with the invited count.
            val params = a.conferenceParams ?: return
            a.invitationDialog.show(InvitationHelper.constructInvitationParams(a, a.pre, params, a), params.invitedParticipantCount)
        }
    }
}
