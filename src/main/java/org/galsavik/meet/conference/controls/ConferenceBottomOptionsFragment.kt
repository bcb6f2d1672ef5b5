/*
 * Builds the bottom bar with Compose from LiveData in the activity-scoped view models and routes
 * each tap by controlId. The "more" dialog is rebuilt on every open: its layout-mode, tile-count
 * and reactions views are driven by observers added at open and removed in the dismiss listener.
 * Its screen entries each publish a BottomOptionClicked and close the dialog. The open dialog is
 * kept in moreOptionsDialog so that a DismissMoreOptions event or onDestroyView can close it.
 */
package org.galsavik.meet.conference.controls

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.databinding2.SettingOptionsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.AnalyticsEventUtility
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.getStringByLocale
import org.galsavik.meet.common.extensions.setVisibility
import org.galsavik.meet.conference.compose.conferenceBottomControls
import org.galsavik.meet.conference.compose.model.ConferenceBottomControlInfo
import org.galsavik.meet.conference.compose.model.ControlStatus
import org.galsavik.meet.conference.compose.ui.ControlView
import org.galsavik.meet.conference.events.DismissMoreOptions
import org.galsavik.meet.conference.util.FeatureDiscoverabilityPopupHelper
import org.galsavik.meet.conference.view.viewmodel.ConferenceViewModel
import org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.settings.viewModel.LiveStreamViewModel

/**
 * The in-call bottom bar: microphone, camera, stop share, chat, participants and more. Mic and
 * camera go through ConferenceControlsViewModel (the activity applies its states to the SDK);
 * chat, participants and stop share are published on the EventBus for the activity; "more" opens
 * the options dialog (layout mode, tiles, reactions, and the entries the activity carries out).
 */
@AndroidEntryPoint
class ConferenceBottomOptionsFragment :
    Hilt_ConferenceBottomOptionsFragment<ConferenceBottomOptionsFragment.BottomOptionsBinding>() {

    /**
     * Injected by Hilt before onViewCreated. Only getIsVirtualBackground is read here, to decide
     * whether the virtual background entry shows.
     */
    @Inject lateinit var preferences: SharedPreferencesManager
    @Inject lateinit var diagnosticsRepository: DiagnosticsUtility
    @Inject lateinit var analyticsEventUtility: AnalyticsEventUtility
    @Inject lateinit var featureDiscoverabilityPopupHelper: FeatureDiscoverabilityPopupHelper

    /**
     * activityViewModels gives the same instances the host activity uses, so toggles made here
     * reach the state the activity observes.
     */
    val participantViewModel: ParticipantsViewModel by activityViewModels()
    val conferenceControlsViewModel: ConferenceControlsViewModel by activityViewModels()
    private val conferenceViewModel: ConferenceViewModel by activityViewModels()
    private val liveStreamViewModel: LiveStreamViewModel by activityViewModels()

    /**
     * Assigned only in showMoreOptionsDialog. Reading it before the first "more" tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingOptionsBinding: SettingOptionsBinding
    /**
     * Non-null only while a dialog opened here has not yet been dismissed through
     * dismissMoreOptionsDialog.
     */
    private var moreOptionsDialog: Dialog? = null

    /** The bar's view: one ComposeView holding the controls. */
    class BottomOptionsBinding(private val root: ComposeView) : ViewBinding {
        /**
         * Returns the ComposeView that provideBinding created; onViewCreated casts it back to set
         * content.
         */
        override fun getRoot(): View = root
    }

    /**
     * The binding has no XML layout: a bare ComposeView sized by its parent, filled in
     * onViewCreated.
     */
    override fun provideBinding(inflater: LayoutInflater): BottomOptionsBinding =
        BottomOptionsBinding(ComposeView(inflater.context))

    /**
     * setContent runs after super.onViewCreated, so the base class has set up binding first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.root as ComposeView).setContent {
            // observeAsState with no initial value yields null until the first emission, so the
            // mic and camera show IN_ACTIVE until a state arrives.
            val micState by conferenceControlsViewModel.observeMicrophoneState().observeAsState()
            val cameraState by conferenceControlsViewModel.observeCameraState().observeAsState()
            // Defaults to false, so Stop share stays hidden until the view model emits true.
            val showStopShare by conferenceControlsViewModel.observeStopShareOptionVisibility().observeAsState(false)
            // Defaults to false, so no chat dot shows before the first emission.
            val newChatMessage by conferenceViewModel.inCallChatNewMessage.observeAsState(false)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // Keeps every control except STOP_SHARE, which stays only while showStopShare is
                // true. The list order sets the left-to-right order in the evenly spaced Row.
                conferenceBottomControls
                    .filter { it.controlId != STOP_SHARE || showStopShare }
                    .forEach { control ->
                        val status = when (control.controlId) {
                            // Only DeviceState.ON counts as active: micState OFF or null both give
                            // IN_ACTIVE. Other controls keep the status from the shared list.
                            MIC -> if (micState == DeviceState.ON) ControlStatus.ACTIVE else ControlStatus.IN_ACTIVE
                            CAMERA -> if (cameraState == DeviceState.ON) ControlStatus.ACTIVE else ControlStatus.IN_ACTIVE
                            else -> control.status
                        }
                        // The chat's dot shows while a message of the call's chat is unread.
                        ControlView(control.copy(status = status, isDotEnabled = control.isDotEnabled && newChatMessage)) { onControlClicked(control) }
                    }
            }
        }
    }

    /**
     * Receives the original list entry, not the copy with the live status, so branches must not
     * rely on control.status.
     */
    private fun onControlClicked(control: ConferenceBottomControlInfo) {
        when (control.controlId) {
            MIC -> conferenceControlsViewModel.toggleMicrophone()
            CAMERA -> conferenceControlsViewModel.toggleCamera()
            // Every id other than mic, camera and more, such as chat, participants or stop share,
            // falls through to the EventBus for the activity to handle.
            MORE -> showMoreOptionsDialog()
            else -> EventBus.publish(BottomOptionClicked(control.controlId))
        }
    }

    /**
     * Returns early if the fragment is detached. Each call inflates a fresh binding and Dialog and
     * overwrites settingOptionsBinding.
     */
    private fun showMoreOptionsDialog() {
        val context = context ?: return
        settingOptionsBinding = SettingOptionsBinding.inflate(layoutInflater)
        val dialog = Dialog(context)
        dialog.setContentView(settingOptionsBinding.root)
        // The wrapped action ignores the clicked View and only toggles the layout mode in
        // ConferenceViewModel.
        settingOptionsBinding.controlLayoutMode.setOnClickListener(
            ConferenceClickListener(dispatch { conferenceViewModel.toggleLayoutMode() }, 0)
        )
        // This listener is given the dialog itself rather than an action.
        settingOptionsBinding.controlTilesNumber.setOnClickListener(ConferenceClickListener(dialog, 2))
        val layoutModeData = conferenceViewModel.observeLayoutMode()
        // The LiveData value arrives untyped. A value that is not a CompositeAdapter.Mode reaches
        // the handler as null.
        val layoutModeObserver = ObserverWrapper { mode ->
            LayoutModeChangeHandler(settingOptionsBinding, this).invoke(mode as? org.galsavik.meet.conference.view.widget.composite.CompositeAdapter.Mode)
        }
        // Observing with viewLifecycleOwner also stops these observers when the view is destroyed,
        // even if the dismiss listener never runs.
        layoutModeData.observe(viewLifecycleOwner, layoutModeObserver)
        val tileCountData = conferenceViewModel.observeGalleryTileCount()
        // Unlike the layout-mode observer, a value that is not an Int skips the handler entirely.
        val tileCountObserver = ObserverWrapper { tiles ->
            (tiles as? Int)?.let { LayoutModeTilesHandler(settingOptionsBinding, this).invoke(it) }
        }
        tileCountData.observe(viewLifecycleOwner, tileCountObserver)
        val reactionsData = conferenceControlsViewModel.observeReactionsOptionVisibility
        // A value that is not a Boolean reaches ReactionsTextObserver as null.
        val reactionsObserver = ObserverWrapper { enabled ->
            ReactionsTextObserver(this).invoke(enabled as? Boolean)
        }
        reactionsData.observe(viewLifecycleOwner, reactionsObserver)
        // Removing the three observers here stops them from writing into this dialog's binding
        // after it closes, since the next open replaces the binding.
        dialog.setOnDismissListener {
            layoutModeData.removeObserver(layoutModeObserver)
            tileCountData.removeObserver(tileCountObserver)
            reactionsData.removeObserver(reactionsObserver)
        }
        // Visibility and labels are filled in before show(), so the dialog never appears with
        // stale entries.
        showScreenOptions(settingOptionsBinding)
        // Kept so that dismissMoreOptionsDialog, whether called from an entry, an event or
        // onDestroyView, can close this dialog.
        moreOptionsDialog = dialog
        dialog.show()
    }

    /**
     * Adapts a no-argument action to a (View) -> Unit click callback; the View is discarded.
     */
    private fun dispatch(action: () -> Unit): (View) -> Unit = { action() }

    /**
     * The entries the screen carries out (share, whiteboard, breakout room, hand, recording,
     * settings, virtual background, audio): each is published for the activity, as the bar's own
     * chat and participants are, and closes the dialog. Hosts' entries show to hosts only.
     */
    private fun showScreenOptions(options: SettingOptionsBinding) {
        // Returns without binding any entry if the fragment is detached.
        val context = context ?: return
        // May be null; then the hand entry reads "raise hand".
        val local = participantViewModel.localParticipantLiveData.value
        // These values are read once when the dialog opens. Visibility is not updated while the
        // dialog stays open.
        val isBroadcaster = participantViewModel.isBroadcaster()
        val hasHostRights = conferenceViewModel.hasHostRights
        // Each Triple is a view, the controlId it publishes, and whether it is shown.
        listOf(
            Triple(options.textShareScreen, SHARE_SCREEN, isBroadcaster),
            Triple(options.textWhiteboard, WHITEBOARD, isBroadcaster),
            Triple(options.textLeaveBreakoutRoom, LEAVE_BREAKOUT_ROOM, !conferenceViewModel.conferenceParams?.breakoutRoomId.isNullOrEmpty()),
            Triple(options.textRaiseHand, RAISE_HAND, isBroadcaster),
            Triple(options.textRecording, RECORDING, hasHostRights),
            Triple(options.textLiveStream, LIVE_STREAM, conferenceViewModel.isLiveStreamingEnabled &&
                (conferenceViewModel.checkIsLiveStreamEnabledForLorlaNia || conferenceViewModel.isLorlaNiaLiveStreamingEnable)),
            Triple(options.textMeetingSettings, MEETING_SETTINGS, hasHostRights),
            Triple(options.textVirtualBackground, VIRTUAL_BACKGROUND, preferences.getIsVirtualBackground),
            Triple(options.textAudioOptions, AUDIO_OPTIONS, true),
            Triple(options.textQandA, Q_AND_A, conferenceViewModel.conferenceParams?.isWebinar == true && isBroadcaster),
        ).forEach { (view, controlId, shown) ->
            view.setVisibility(shown)
            // Publishing comes first and the dismiss second, so the activity receives the id even
            // though the dialog closes at once.
            view.setOnClickListener(ConferenceClickListener(dispatch {
                EventBus.publish(BottomOptionClicked(controlId))
                dismissMoreOptionsDialog(DismissMoreOptions())
            }, 0))
        }
        // Labels are set after the listeners. Hand, recording and live stream labels are chosen
        // from state at open time.
        options.textShareScreen.text = context.getStringByLocale(R.string.share_screen)
        options.textWhiteboard.text = context.getStringByLocale(R.string.whiteboard)
        options.textLeaveBreakoutRoom.text = context.getStringByLocale(R.string.leave_breakout_room_title)
        // A local participant with isHandRaised true gives "lower hand"; false or no participant
        // gives "raise hand".
        options.textRaiseHand.text = context.getStringByLocale(if (local?.isHandRaised == true) R.string.lower_hand else R.string.raise_hand)
        options.textRecording.text = context.getStringByLocale(if (conferenceViewModel.hasRecordingStarted) R.string.stop_recording else R.string.start_recording)
        options.textLiveStream.text = context.getStringByLocale(if (liveStreamViewModel.isLiveStreaming()) R.string.stop_live_stream else R.string.live_stream)
        options.textMeetingSettings.text = context.getStringByLocale(R.string.meeting_settings)
        options.textVirtualBackground.text = context.getStringByLocale(R.string.virtual_background)
        options.textAudioOptions.text = context.getStringByLocale(R.string.audio_options)
        options.textQandA.text = context.getStringByLocale(R.string.q_and_a)
    }

    /** Closes the "more" options dialog, e.g. once a layout switch was made from it. */
    fun dismissMoreOptionsDialog(event: DismissMoreOptions) {
        // Safe to call when nothing is open: the null check skips dismiss. Clearing the field
        // afterwards makes a second call do nothing.
        moreOptionsDialog?.dismiss()
        moreOptionsDialog = null
    }

    /**
     * The dialog is closed before super.onDestroyView, so it does not outlive the view its
     * observers and bindings belong to.
     */
    override fun onDestroyView() {
        dismissMoreOptionsDialog(DismissMoreOptions())
        super.onDestroyView()
    }

    /**
     * Events of any other type are ignored here.
     */
    override fun onEventReceived(event: Any) {
        if (event is DismissMoreOptions) dismissMoreOptionsDialog(event)
    }

    /** A bottom-bar control the activity handles (chat, participants, stop share). */
    data class BottomOptionClicked(val controlId: String)

    /**
     * These ids are matched against ConferenceBottomControlInfo.controlId and published in
     * BottomOptionClicked, so they must equal the ids used in the shared control list and by
     * whatever handles the events.
     */
    companion object {
        const val MIC = "mic_status_label"
        const val CAMERA = "recorder_label"
        const val STOP_SHARE = "stop_share_label"
        const val MORE = "more_label"
        const val SHARE_SCREEN = "share_screen_label"
        const val WHITEBOARD = "whiteboard_label"
        const val LEAVE_BREAKOUT_ROOM = "leave_breakout_room_label"
        const val RAISE_HAND = "raise_hand_label"
        const val RECORDING = "recording_label"
        const val LIVE_STREAM = "live_stream_label"
        const val MEETING_SETTINGS = "meeting_settings_label"
        const val VIRTUAL_BACKGROUND = "virtual_background_label"
        const val AUDIO_OPTIONS = "audio_options_label"
        const val Q_AND_A = "q_and_a_label"

        /**
         * Calls the given callback with the View it was handed.
         */
        @JvmStatic
        fun dispatchViewClick(onClick: (View) -> Unit, view: View) = onClick(view)

        /**
         * Does the same as dispatchViewClick.
         */
        @JvmStatic
        fun onCameraClick(onClick: (View) -> Unit, view: View) = onClick(view)

        /**
         * The View argument is ignored; only the dialog is dismissed.
         */
        @JvmStatic
        fun dismissDialogOnClick(dialog: Dialog, view: View) = dialog.dismiss()
    }
}
