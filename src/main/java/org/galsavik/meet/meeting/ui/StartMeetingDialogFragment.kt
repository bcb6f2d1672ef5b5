/*
 * Shows a pre-meeting screen where the user checks camera, microphone, audio output, settings and
 * virtual background before starting or joining a meeting. The host calls setMeetingDetails before
 * the fragment is created, because onCreate and onViewCreated read those details to pick the media
 * engine, the user role, the titles and the large-meeting limits. onCreate registers the
 * permission launchers and prepares the core SDK parameters. onViewCreated builds the UI and puts
 * a bottom panel and a virtual-background selector into two containers, only one of which is
 * visible at a time. onResume takes the conference SDK lazily, choosing core or the other engine
 * by a stored preference, and restores the preview, which onPause recorded. The camera and mic
 * buttons' selected state and alpha act as the shared on/off and enabled flags that every handler
 * reads.
 */
package org.galsavik.meet.meeting.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.camera.view.PreviewView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.databinding2.StartMeetingDialogBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.galsavik.meet.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dagger.Lazy
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.chat.fragments.ConferenceNavigator
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.MaterialDialogs
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.openAppSettings
import org.galsavik.meet.common.extensions.replaceFragment
import org.galsavik.meet.common.extensions.setVisibility
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.conference.ConferenceSdkManager
import org.galsavik.meet.conference.events.CallPickEvent
import org.galsavik.meet.conference.events.TurnVideoOnOff
import org.galsavik.meet.conference.model.CoreSDKParams
import org.galsavik.meet.conference.model.VirtualBackgroundType
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.conference.view.dialog.AudioOptionsDialog
import org.galsavik.meet.libraries.agora.di.Agora
import org.galsavik.meet.libraries.agora.di.Core
import org.galsavik.meet.libraries.audio.AudioDeviceType
import org.galsavik.meet.libraries.audio.AudioManagerWrapper
import org.galsavik.meet.libraries.audio.AudioSource
import org.galsavik.meet.libraries.audio.HeadsetStateChangeListener
import org.galsavik.meet.libraries.audio.events.ExternalDeviceState
import org.galsavik.meet.libraries.audio.events.HeadsetStateChanged
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.utils.StartMeetingDialogListener
import org.galsavik.meet.meeting.utils.trackMeetingGAEvent
import org.galsavik.meet.meeting.viewmodels.CoreSdkViewModel
import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.network.di.qualifier.Default
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.settings.ui.MeetingSettingUpdateListener
import org.galsavik.meet.settings.ui.PreLoginMeetingSettingsDialogFragment
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.galsavik.meet.virtualbackgroundimages.VBAddDefaultImagesUtil
import org.galsavik.meet.virtualbackgroundimages.ui.VirtualBackgroundOptionListener
import org.galsavik.meet.virtualbackgroundimages.ui.VirtualBackgroundSelectorFragment
import javax.inject.Inject

/**
 * Hosts the preview dialog and also acts as the single click listener for the five bottom buttons.
 * Posted events reach it through onEventReceived, which it overrides.
 */
class StartMeetingDialogFragment : Hilt_StartMeetingDialogFragment<StartMeetingDialogBinding>(),
    View.OnClickListener {
    @Inject
    lateinit var pre: SharedPreferencesManager
    /**
     * Registered in onCreate, before the fragment starts, as the result API requires. Its result
     * goes to onCameraPermissionResult.
     */
    private lateinit var requestCameraPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Registered in onCreate alongside the camera launcher. It is launched from onCreate and from
     * headset events on Android 12 and later.
     */
    private lateinit var requestBluetoothPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Registered while the fragment is constructed. A grant selects the mic button, and a denial
     * leaves it unselected with isMicMute set.
     */
    private val requestMicPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            onMicPermissionResult(result)
        }
    /**
     * Receives a picked image. Only a non-null data URI is forwarded to the virtual-background
     * selector.
     */
    var resultVirtualBackgroundLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onVirtualBackgroundResult(result)
        }

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    var eventName: String = ""

    /**
     * Null until onResume assigns it and null again after onDestroyView. Every use goes through a
     * null check or a safe call, so SDK calls made outside that window do nothing.
     */
    var conferenceSdk: ConferenceSdkManager? = null

    @Inject
    @Default
    lateinit var audioManager: AudioManagerWrapper

    @Inject
    lateinit var conferenceNavigator: ConferenceNavigator

    /**
     * Wrapped in Lazy, so the engine is only created when onResume calls get() for the engine
     * selected by pre.isCoreSdk.
     */
    @Inject
    @Agora
    lateinit var agoraSdkManager: Lazy<ConferenceSdkManager>

    @Inject
    @Core
    lateinit var coreSdkManager: Lazy<ConferenceSdkManager>

    @Inject
    lateinit var connectivityManager: ConnectivityManager
    /**
     * Supplied by setMeetingDetails and cleared in onDestroyView.
     */
    private var networkErrorListener: NetworkErrorListener? = null
    /**
     * Records whether video was off when the background selector opened. This lets
     * hideVirtualBackgroundOption turn the preview back off, since opening the selector forces it
     * on.
     */
    private var isCameraMuteBeforeLaunchVirtualBgWindow = false
    /**
     * True while the local preview is off. showHideCameraPreview keeps it the inverse of
     * buttonVideo.isSelected.
     */
    private var isCameraMute = false
    /**
     * Inverse of the mic button's selection. setMicMuteEnabled and the listener below update it.
     */
    private var isMicMute = false
    /**
     * Snapshot of the video button taken in onPause and replayed in onResume. This way the preview
     * comes back in the state the user left it.
     */
    private var isUserClickedOnCamera = false
    /**
     * Set once a camera request is denied. After that, checkCameraPermission shows the settings
     * dialog instead of requesting again.
     */
    private var permissionsDenied = false
    /**
     * Chooses between the headset and device icons for AudioSource.DEVICE and is passed to the
     * audio options sheet.
     */
    private var isHeadphoneConnected = false
    /**
     * Makes the forced OFF audio for the transfer-call flow apply only on the first headset event.
     */
    private var isFirstTimeAudioOff = true

    @Inject
    lateinit var socketApiAdapter: SocketApiAdapter
    /**
     * Created once per fragment instance and re-added to its container each time the view is
     * created.
     */
    private val virtualBgFragment = VirtualBackgroundSelectorFragment()
    private var virtualBgWindowOn = false
    private val bottomFragment: StartMeetingDialogBottomFragment =
        StartMeetingDialogBottomFragment()
    private val coreSdkViewModel: CoreSdkViewModel by viewModels()
    private val viewModel: JoinMeetingViewModel by viewModels()
    /**
     * Disabling a button dims it to half alpha, and the click handlers ignore taps while alpha is
     * below 1.0. Disabling a selected button also unselects it and records it as muted, but
     * enabling only restores alpha and leaves it off.
     */
    private val startMeetingDialogListener: StartMeetingDialogListener =
        object : StartMeetingDialogListener {

            override fun setMicEnabled(enabled: Boolean) {
                if (binding.buttonMic.isSelected && !enabled) {
                    binding.buttonMic.isSelected = false
                    isMicMute = true
                }
                binding.buttonMic.alpha = if (enabled) 1.0f else 0.5f
            }

            override fun setCameraEnabled(enabled: Boolean) {
                if (binding.buttonVideo.isSelected && !enabled) {
                    binding.buttonVideo.isSelected = false
                    isCameraMute = true
                }
                binding.buttonVideo.alpha = if (enabled) 1.0f else 0.5f
            }
        }
    private var joinMeetingDetails: JoinMeetingDetails? = null
    private var clickedText: String = ""
    private lateinit var myMusicReceiver: HeadsetStateChangeListener

    /**
     * Wires the click handlers and starts with mic and video unselected. It registers the headset
     * receiver, which onDestroyView unregisters. It then picks the starting audio source: a
     * connected headset gives DEVICE. With no headset, a transfer flow where isFromAddTransferCall
     * is true and transferCall is false gives OFF. Otherwise the bottom panel's own value is kept.
     */
    private fun loadUI() {
        binding.toolbar.setNavigationOnClickListener { view: View? -> onBackButtonClicked(view) }
        binding.buttonSettings.setOnClickListener(this)
        binding.buttonVideo.setOnClickListener(this)
        binding.buttonMic.setOnClickListener(this)
        binding.buttonAudio.setOnClickListener(this)
        binding.buttonVirtualBg.setOnClickListener(this)
        binding.buttonVideo.isSelected = false
        binding.buttonMic.isSelected = false
        myMusicReceiver = HeadsetStateChangeListener()
        myMusicReceiver.registerHeadsetStateChangeListener(requireContext())
        if (audioManager.isBluetoothHeadsetConnected() || audioManager.isBluetoothOrWiredHeadsetConnected()) {
            setAudioSource(AudioSource.DEVICE)
            binding.buttonAudio.setImageResource(R.drawable.selector_audio_device)
            isHeadphoneConnected = true
        } else {
            // The comparison with true means a null flag counts as false, so that case keeps the
            // default audio source.
            if (joinMeetingDetails != null && joinMeetingDetails!!.isFromAddTransferCall == true) {
                if (joinMeetingDetails != null && !joinMeetingDetails!!.transferCall) {
                    setAudioSource(AudioSource.OFF)
                    binding.buttonAudio.setImageResource(R.drawable.selector_speaker_mute)
                }
            }
        }
        // Makes sure the join panel, not the background selector, is visible when the view first
        // appears.
        showBottomFragment()
    }

    /**
     * On Android 6.0 and later it runs the runtime permission flow. Older versions grant the
     * camera at install, so the preview starts directly. Exceptions are logged and handed to
     * LorlaNiaExceptionHandler instead of being thrown.
     */
    private fun manageCamera() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkCameraPermission()
            } else {
                startCameraX()
            }
        } catch (ex: Exception) {
            Log.e(TAG, " Exception = " + ex.localizedMessage)
            LorlaNiaExceptionHandler.handle(ex)
        }
    }

    /**
     * Checks in this order: granted starts the preview, and a system rationale shows the settings
     * dialog. Without a rationale but after an earlier denial, it also shows the settings dialog.
     * Otherwise it requests the permission. For example, the first tap requests it; after a
     * denial, permissionsDenied is true and later taps open the dialog.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkCameraPermission() {
        if (PermissionUtil.checkPermissionForCamera(requireContext())) {
            startCameraX()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showPermissionsRationale()
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) and permissionsDenied) {
            showPermissionsRationale()
        } else {
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * The positive action sends the user to the app's system settings, where the camera permission
     * can be turned on by hand.
     */
    private fun showPermissionsRationale() {
        MaterialDialogs.showMessageOKCancel(
            requireActivity(),
            getString(R.string.camera_permission),
            { _, _ -> openAppSettings() }
        ).show()
    }

    /**
     * The join panel and the selector share the screen. The hidden one is set to gone so it takes
     * no space.
     */
    private fun showBottomFragment() {
        Extensions.visible(binding.meetingJoinFragmentView)
        Extensions.gone(binding.virtualBgFragmentView)
    }

    /**
     * Keeps screenshots off for the dialog window. The reconnecting banner is set at once from a
     * direct internet check, and the observer updates it afterwards. Default background images are
     * added on a background dispatcher in the view's scope, so that work is cancelled with the
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Extensions.disableScreenShot(dialog?.window)
        val liveData: LiveData<Boolean> = connectivityManager.isNetworkAvailable
        liveData.observe(
            viewLifecycleOwner
        ) { isConnected: Boolean ->
            binding.textViewReconnecting.setVisibility(!isConnected)
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            VBAddDefaultImagesUtil.addVBImages(
                pre,
                requireContext()
            )
        }
        if (Extensions.isInternetAvailable(requireContext())) {
            Extensions.gone(binding.textViewReconnecting)
        } else {
            Extensions.visible(binding.textViewReconnecting)
        }
        // updateJoinMeetingUI must set the toolbar title before any tap, because every analytics
        // call decides between the start and join screen names by comparing that title.
        loadUI()
        updateJoinMeetingUI()
        initBottomFragments()
    }

    /**
     * Connects the bottom panel and the background selector, then places both in their containers.
     * The large-meeting check runs before the panel receives the buttons, so it sees them already
     * dimmed.
     */
    private fun initBottomFragments() {
        bottomFragment.startMeetingDialogListener = startMeetingDialogListener
        largeMeetingMicCameraCheck()
        bottomFragment.setMeetingDetails(
            joinMeetingDetails,
            binding.buttonVideo,
            binding.buttonMic
        )
        // Dismissing the selector returns to the join options. Applying a background sends it to
        // the SDK when one is present and tells the bottom panel the type and whether the button
        // is allowed.
        virtualBgFragment.setListener(object : VirtualBackgroundOptionListener {
            override fun onDismiss() {
                showMeetingJoinOptions()
            }

            override fun onVirtualBackgroundApply(virtualBackgroundType: VirtualBackgroundType) {
                if (conferenceSdk != null) {
                    conferenceSdk?.setVirtualBackground(virtualBackgroundType)
                }
                bottomFragment.setVirtualBackgroundDetails(
                    virtualBackgroundType,
                    showVirtualBgButton()
                )
            }
        })
        replaceFragment(
            bottomFragment,
            containerId = binding.meetingJoinFragmentView.id,
            tag = "StartMeetingDialogBottomFragment"
        )
        replaceFragment(
            virtualBgFragment,
            containerId = binding.virtualBgFragmentView.id,
            tag = "VirtualBackgroundSelectorFragment"
        )
    }

    // Meetings with 100 or more speakers start with mic and camera disabled
    private fun largeMeetingMicCameraCheck() {
        // For example, roomSpeakerCount 100 disables both buttons, and 99 leaves them as they are.
        // Null details also leave them unchanged.
        if (joinMeetingDetails != null && joinMeetingDetails!!.roomSpeakerCount >= 100) {
            startMeetingDialogListener.setCameraEnabled(false)
            startMeetingDialogListener.setMicEnabled(false)
        }
    }

    /**
     * Logs the back tap, then takes the same path as the hardware back key. While the selector is
     * open the title is empty, so the join screen name is sent.
     */
    private fun onBackButtonClicked(view: View?) {
        trackMeetingGAEvent(
            diagnosticsRepository,
            "button_click",
            if (binding.toolbar.title == getString(R.string.start_a_meeting)
            ) "start_meeting_preparatory_screen" else "join_meeting_preparatory_screen",
            "back"
        )
        onClose()
    }

    /**
     * Back while choosing a background discards the pending choice and returns to the join
     * options. Only back from the join options dismisses the dialog.
     */
    private fun onClose() {
        if (virtualBgWindowOn) {
            virtualBgFragment.resetSelection()
            showMeetingJoinOptions()
        } else {
            dialog?.dismiss()
        }
    }

    /**
     * Joining shows join titles, and starting as owner shows start titles. Any other case with
     * details shows join titles, and with no details only the toolbar says start. It is also
     * called when the selector closes, to restore the title it cleared, and hides the background
     * button when showVirtualBgButton is false.
     */
    private fun updateJoinMeetingUI() {
        if (joinMeetingDetails != null) {
            if (joinMeetingDetails!!.isFromJoinMeeting) {
                binding.toolbar.title = getString(R.string.join_a_meeting)
                binding.textStartMeetingTitle.text = getString(R.string.join_meeting_title)
                binding.toolbar.title = getString(R.string.join_a_meeting)
            } else if (!joinMeetingDetails!!.isFromJoinMeeting && joinMeetingDetails!!.isOwner) {
                binding.toolbar.title = getString(R.string.start_a_meeting)
                binding.textStartMeetingTitle.text = getString(R.string.start_meeting_title)
            } else {
                binding.toolbar.title = getString(R.string.join_a_meeting)
                binding.textStartMeetingTitle.text = getString(R.string.join_meeting_title)
                binding.toolbar.title = getString(R.string.join_a_meeting)
            }
            if (binding == null) binding.toolbar.title = getString(R.string.start_a_meeting)
        } else {
            binding.toolbar.title = getString(R.string.start_a_meeting)
        }
        if (!showVirtualBgButton()) Extensions.gone(binding.buttonVirtualBg)
    }

    /**
     * Reads joinMeetingDetails, so setMeetingDetails must have run before this. A blank userRole
     * is filled from the stored account type, or an empty string. On Android 12 and later, a
     * missing Bluetooth connect permission is requested at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
        // Core SDK parameters are only prepared when the stored preference selects the core SDK.
        if (pre.isCoreSdk) {
            coreSdkViewModel.init()
            setCoreSdkParams()
        }
        if (!joinMeetingDetails?.userRole.isValidAndNotEmpty()) {
            joinMeetingDetails?.userRole = pre.getGetAccountType() ?: ""
        }
        requestCameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean -> onCameraPermissionResult(isGranted) }
        requestBluetoothPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean -> onBluetoothPermissionResult(isGranted) }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!PermissionUtil.checkPermissionForBluetooth(context)) {
                requestBluetoothPermissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
            }
        }
        audioManager.initialize()
        val jioToken = pre.getGetJwtToken()
        // A null or empty stored token clears the saved virtual-background preferences.
        // onDestroyView does the same check.
        if (jioToken == null || jioToken.isEmpty()) {
            pre.clearVirtualBackgroundPreferences()
        }
    }

    /**
     * After a grant the preview is prepared but left off: showHideCameraPreview(false) hides the
     * card that startCameraX just showed. The user turns video on with another tap.
     */
    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // Permission is granted, start the camera
            startCameraX()
            showHideCameraPreview(false)
        } else {
            permissionsDenied = true
        }
    }

    /**
     * The settings prompt is only shown if the permission is still missing when the denial
     * arrives.
     */
    private fun onBluetoothPermissionResult(isGranted: Boolean) {
        if (!isGranted) {
            if (!PermissionUtil.checkPermissionForBluetooth(requireContext())) {
                CustomView.showMessageOKCancel(
                    requireContext(),
                    getString(R.string.allow_bluetooth_permission)
                ) { _: DialogInterface?, _: Int -> openAppSettings() }
            }
        }
    }

    /**
     * A cancelled picker gives no data URI, so nothing is forwarded.
     */
    private fun onVirtualBackgroundResult(result: ActivityResult) {
        val imageUri = result.data?.data
        if (imageUri != null) {
            virtualBgFragment.onChosenImage(imageUri)
        }
    }

    /**
     * Sends each event to its handler by type. All events go to the superclass first, and other
     * types are left to it alone.
     */
    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        if (event is TurnVideoOnOff) {
            waitingDialogFinishedEvent(event)
        } else if (event is CallPickEvent) {
            onCallPickEvent(event)
        } else if (event is HeadsetStateChanged) {
            onHeadsetStateChanged(event)
        }
    }

    /**
     * Paired with onStop, so the connectivity observer is only registered while the fragment is
     * started.
     */
    override fun onStart() {
        super.onStart()
        connectivityManager.registerConnectionObserver(viewLifecycleOwner)
    }

    override fun onStop() {
        connectivityManager.unregisterConnectionObserver(viewLifecycleOwner)
        super.onStop()
    }

    private fun onMicPermissionResult(isGranted: Boolean) {
        setMicMuteEnabled(isGranted)
    }

    /**
     * Taps on a dimmed button are ignored. Without camera permission, the tap only starts the
     * permission flow. Otherwise it flips the state: if the camera was muted, the preview starts
     * and isCameraMute becomes false. The analytics label reads the new state, so turning video
     * off sends stop_video.
     */
    private fun onCameraIconClick() {
        if (binding.buttonVideo.alpha < 1.0f) return
        if (!PermissionUtil.checkPermissionForCamera(requireContext())) {
            manageCamera()
            return
        }
        if (isCameraMute) startCameraX()
        showHideCameraPreview(isCameraMute)
        binding.buttonVideo.isSelected = !isCameraMute
        trackMeetingGAEvent(
            diagnosticsRepository,
            "camera",
            if (binding.toolbar.title == getString(R.string.start_a_meeting)
            ) "start_meeting_preparatory_screen" else "join_meeting_preparatory_screen",
            if (isCameraMute) "stop_video" else "start_video"
        )
    }

    /**
     * Changes the SDK self preview and then swaps the preview card with the camera-off
     * placeholder. It uses invisible so the layout keeps its size, and keeps isCameraMute and the
     * button's selection in step.
     */
    private fun showHideCameraPreview(withCameraActive: Boolean) {
        startStopAgoraCameraX(withCameraActive)
        if (withCameraActive) {
            Extensions.visible(binding.cardPreview)
            Extensions.invisible(binding.linearOffCamera)
            isCameraMute = false
            binding.buttonVideo.isSelected = true
        } else {
            Extensions.visible(binding.linearOffCamera)
            Extensions.invisible(binding.cardPreview)
            isCameraMute = true
            binding.buttonVideo.isSelected = !isCameraMute
        }
    }

    /**
     * Binds the SDK's local video to the PreviewView. Before onResume the SDK is null, so only the
     * card becomes visible.
     */
    private fun startCameraX() {
        Extensions.visible(binding.cardPreview)
        if (conferenceSdk != null) {
            conferenceSdk?.localVideoPreview(binding.previewViewCameraView)
        }
    }

    /**
     * The analytics label comes from the state before the tap, so tapping an unselected mic sends
     * unmute. Unmuting needs the record-audio permission. Without it the user sees a rationale or
     * the system request, and the launcher result finishes the change.
     */
    private fun onMicIconClick() {
        if (binding.buttonMic.alpha < 1.0f) return
        trackMeetingGAEvent(
            diagnosticsRepository,
            "mic",
            if (binding.toolbar.title == getString(R.string.start_a_meeting)
            ) "start_meeting_preparatory_screen" else "join_meeting_preparatory_screen",
            if (!binding.buttonMic.isSelected) "unmute" else "mute"
        )
        if (!binding.buttonMic.isSelected) {
            if (PermissionUtil.checkPermissionForMicrophone(requireContext())) setMicMuteEnabled(true) else if (shouldShowRequestPermissionRationale(
                    Manifest.permission.RECORD_AUDIO
                )
            ) with(PermissionUtil) { requireActivity().showPermissionsRationale(R.string.microphone_permission) } else {
                requestMicPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        } else {
            setMicMuteEnabled(false)
        }
    }

    /**
     * Keeps isMicMute as the exact inverse of the button's selection. For example, true selects
     * the button and clears the mute flag.
     */
    private fun setMicMuteEnabled(enabled: Boolean) {
        isMicMute = !enabled
        binding.buttonMic.isSelected = enabled
    }

    /**
     * Opens with the bottom panel's current source. The chosen option is stored back on the panel,
     * and the icon and analytics label are picked from it. DEVICE uses the headset icon only while
     * a headset is known to be connected. Other values keep the previous icon and the previous
     * clickedText, which is what gets sent.
     */
    private fun showAudioOptionBottomSheet() {
        AudioOptionsDialog(
            isHeadphoneConnected,
            bottomFragment.audioSource,
            object : AudioOptionsDialog.AudioOptionSelectionListener {
                override fun onAudioOptionSelected(option: AudioSource) {
                    setAudioSource(option)
                    when (option) {
                        AudioSource.OFF -> {
                            clickedText = "no_audio"
                            binding.buttonAudio.setImageResource(R.drawable.selector_speaker_mute)
                        }

                        AudioSource.DEVICE -> if (isHeadphoneConnected) {
                            binding.buttonAudio.setImageResource(R.drawable.selector_audio_device)
                            clickedText = "headset"
                        } else {
                            clickedText = "device"
                            binding.buttonAudio.setImageResource(R.drawable.selector_device_new)
                        }

                        AudioSource.SPEAKER -> {
                            clickedText = "loudspeaker"
                            binding.buttonAudio.setImageResource(R.drawable.selector_speaker)
                        }

                        else -> {}
                    }
                    trackMeetingGAEvent(
                        diagnosticsRepository,
                        "speaker",
                        if (binding.toolbar.title == getString(R.string.start_a_meeting)
                        ) "start_meeting_preparatory_screen" else "join_meeting_preparatory_screen",
                        clickedText
                    )
                }
            }).show(requireActivity().supportFragmentManager, "AudioOptionsDialog")
    }

    /**
     * The bottom panel holds the only copy of the audio source, and this fragment reads it back
     * from there.
     */
    private fun setAudioSource(option: AudioSource) {
        bottomFragment.audioSource = option
    }

    /**
     * Opens the pre-login settings dialog with an empty update callback, so changes made there
     * trigger nothing in this screen.
     */
    private fun onSettingIconClick() {
        trackMeetingGAEvent(
            diagnosticsRepository,
            "settings",
            if (binding.toolbar.title == getString(R.string.start_a_meeting)
            ) "start_meeting_preparatory_screen" else "join_meeting_preparatory_screen",
            ""
        )
        val preLoginFragment = PreLoginMeetingSettingsDialogFragment(object : MeetingSettingUpdateListener {
            override fun onUpdateSettings() {}
        })
        preLoginFragment.show(
            requireActivity().supportFragmentManager,
            "PreLoginMeetingSettingsDialogFragment"
        )
    }

    /**
     * Needs camera permission and otherwise starts the permission flow. Before forcing the preview
     * on, it saves whether video was off. That order matters because showHideCameraPreview(true)
     * selects the button. It then clears the title and hides the header controls while the
     * selector is shown.
     */
    private fun showVirtualBackgroundOption() {
        if (!PermissionUtil.checkPermissionForCamera(requireContext())) {
            manageCamera()
            return
        }
        trackMeetingGAEvent(
            diagnosticsRepository,
            "virtual_background",
            if (binding.toolbar.title == getString(R.string.start_a_meeting)
            ) "start_meeting_preparatory_screen" else "join_meeting_preparatory_screen",
            ""
        )
        virtualBgWindowOn = true
        binding.toolbar.title = ""
        Extensions.invisible(binding.textStartMeetingTitle)
        Extensions.invisible(binding.buttonVirtualBg)
        Extensions.invisible(binding.Buttons)
        isCameraMuteBeforeLaunchVirtualBgWindow = !binding.buttonVideo.isSelected
        startCameraX()
        showHideCameraPreview(true)
        showVirtualBgFragment()
    }

    /**
     * Only an on event restarts the preview. An off event is ignored here.
     */
    private fun waitingDialogFinishedEvent(off: TurnVideoOnOff) {
        if (off.isVideoOn) startCameraX()
    }

    /**
     * A picked call stops the SDK, which releases the preview's media.
     */
    private fun onCallPickEvent(event: CallPickEvent) {
        if (conferenceSdk != null) conferenceSdk?.stop()
    }

    /**
     * Turns video back off only when it was off before the selector opened, then resets that flag
     * so a later close does not repeat it.
     */
    private fun hideVirtualBackgroundOption() {
        virtualBgWindowOn = false
        if (isCameraMuteBeforeLaunchVirtualBgWindow) {
            isCameraMuteBeforeLaunchVirtualBgWindow = false
            showHideCameraPreview(false)
        }
        Extensions.visible(binding.textStartMeetingTitle)
        Extensions.visible(binding.Buttons)
        Extensions.visible(binding.buttonVirtualBg)
        updateJoinMeetingUI()
    }

    private fun showMeetingJoinOptions() {
        hideVirtualBackgroundOption()
        showBottomFragment()
    }

    /**
     * Picks the engine by preference on every resume. With no stored background hash and no
     * selection in progress, the background is reset to NONE. When backgrounds are allowed, the
     * last one is reapplied unless the user is choosing one, and the panel gets the SDK. The
     * preview is then restored from the onPause snapshot, which is off on the first resume.
     */
    override fun onResume() {
        super.onResume()
        conferenceSdk = if (pre.isCoreSdk) {
            coreSdkManager.get() as ConferenceSdkManager?
        } else {
            agoraSdkManager.get() as ConferenceSdkManager?
        }
        // With no stored selection the background is reset, unless a selection is in progress.
        if (pre.getGetSelectedVirtualBackgroundHash().isEmpty() && !virtualBgWindowOn) {
            conferenceSdk?.setVirtualBackground(VirtualBackgroundType.NONE)
        }
        if (showVirtualBgButton()) {
            if (!virtualBgWindowOn) virtualBgFragment.applyLastBackground()
            bottomFragment.conferenceSdk = conferenceSdk
        }
        if (isUserClickedOnCamera) {
            showHideCameraPreview(true)
            binding.buttonVideo.isSelected = true
        } else {
            showHideCameraPreview(false)
        }
        // Handles only the key-down of back, so one press runs onClose once. Returning true stops
        // the dialog's default dismissal.
        dialog?.setOnKeyListener { dialog: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                onClose()
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * With details, the button shows only for meetings marked as that engine, and only when the
     * stored flag allows it. Without details, the stored media engine must match "agora"
     * case-sensitively. For example, "Agora" or a null value hides the button.
     */
    private fun showVirtualBgButton(): Boolean {
        var showVbButton: Boolean
        showVbButton = if (joinMeetingDetails != null) {
            if (!joinMeetingDetails!!.isAgoraMeeting) {
                false
            } else {
                pre.getGetIsVirtualBackground()
            }
        } else {
            if (!pre.getGetMediaEngine().equals("agora", false)
            ) {
                false
            } else {
                pre.getGetIsVirtualBackground()
            }
        }
        return showVbButton
    }

    /**
     * Refreshes the selector's list each time it is shown.
     */
    private fun showVirtualBgFragment() {
        Extensions.gone(binding.meetingJoinFragmentView)
        Extensions.visible(binding.virtualBgFragmentView)
        virtualBgFragment.updateAdapter()
    }

    /**
     * A Bluetooth device connecting or connected on Android 12 and later triggers the
     * connect-permission request if it is missing. In the transfer-call case, the first event
     * forces audio OFF and returns. Otherwise a connected headset selects DEVICE and anything else
     * falls back to SPEAKER.
     */
    private fun onHeadsetStateChanged(changed: HeadsetStateChanged) {
        if (changed.type == AudioDeviceType.BLUETOOTH) {
            if (changed.state == ExternalDeviceState.CONNECTED || changed.state == ExternalDeviceState.CONNECTING) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!PermissionUtil.checkPermissionForBluetooth(context)) {
                        requestBluetoothPermissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
                    }
                }
            }
        }
        if (joinMeetingDetails != null && joinMeetingDetails!!.isFromAddTransferCall == true) {
            if (joinMeetingDetails != null && !joinMeetingDetails!!.transferCall && isFirstTimeAudioOff
            ) {
                setAudioSource(AudioSource.OFF)
                binding.buttonAudio.setImageResource(R.drawable.selector_speaker_mute)
                isFirstTimeAudioOff = false
                return
            }
        }
        if (audioManager.isBluetoothOrWiredHeadsetConnected()) {
            setAudioSource(AudioSource.DEVICE)
            binding.buttonAudio.setImageResource(R.drawable.selector_audio_device)
            isHeadphoneConnected = true
            return
        }
        isHeadphoneConnected = false
        setAudioSource(AudioSource.SPEAKER)
        binding.buttonAudio.setImageResource(R.drawable.selector_speaker)
    }

    private fun startStopAgoraCameraX(value: Boolean) {
        if (conferenceSdk != null) {
            conferenceSdk?.toggleSelfPreview(value)
        }
    }

    /**
     * Chooses the media engine in this order. An owner starting a meeting uses the stored one, and
     * otherwise the meeting's own engine is used. Failing that, non-agora meetings get "jm-media"
     * and the rest get "agora". For example, joining with an empty mediaEngine and isAgoraMeeting
     * false gives "jm-media".
     */
    private fun setCoreSdkParams() {
        var mediaEngine: String? = null
        if (joinMeetingDetails != null) {
            if (!joinMeetingDetails!!.isFromJoinMeeting && joinMeetingDetails!!.isOwner) {
                mediaEngine = pre.getGetMediaEngine()
            } else if (joinMeetingDetails!!.mediaEngine.isValidAndNotEmpty()) {
                mediaEngine = joinMeetingDetails!!.mediaEngine
            } else if (!joinMeetingDetails!!.isAgoraMeeting) {
                mediaEngine = "jm-media"
            } else {
                mediaEngine = "agora"
            }
        }

        // Fall back to the stored media engine when the meeting details give none
        if (mediaEngine == null) {
            // Covers null details and a null stored value. A stored empty string passes this check
            // and becomes "jm-media" in the next step.
            mediaEngine = if (pre.getGetMediaEngine()
                    .isNullOrEmpty()
            ) "jm-media" else pre.getGetMediaEngine()
        }
        // The user id is the owner id for direct-dashboard users and the guest id otherwise. The
        // last argument is the inverse of that flag. The parameters reach the view model as a JSON
        // string.
        val params = CoreSDKParams(
            true,
            if (pre.getGetDirectDashBoard()) pre.getGetOwnerId() else pre.getGetGuestUserId(),
            pre.getGetAgoraAppID(),
            if (mediaEngine.isNullOrEmpty()) "jm-media" else mediaEngine,
            !pre.getGetDirectDashBoard()
        )
        coreSdkViewModel.setParams(params.toJsonString())
    }

    override fun onPause() {
        super.onPause()
        try {
            // The snapshot is taken while the view still exists. A failure is logged instead of
            // thrown, so pausing always completes.
            isUserClickedOnCamera = binding.buttonVideo.isSelected
        } catch (e: Exception) {
            Logger.error(TAG, e.localizedMessage)
        }
    }

    /**
     * Inflates the layout without a parent and looks up each required child in a fixed order. id
     * always holds the id currently being looked up, so the first missing view is named in the
     * exception. The root must be a ConstraintLayout for the cast to succeed.
     */
    override fun provideBinding(inflater: LayoutInflater): StartMeetingDialogBinding {
        val inflate = inflater.inflate(R.layout.activity_start_meeting_1, null, false)
        val Buttons = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.Buttons)
        var id: Int
        if (Buttons != null) {
            id = R.id.appBarLayout
            val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(inflate, R.id.appBarLayout)
            if (appBarLayout != null) {
                id = R.id.bottomPanel
                val bottomPanel = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.bottomPanel)
                if (bottomPanel != null) {
                    id = R.id.buttonAudio
                    val buttonAudio = ViewBindings.findChildViewById<ImageButton>(inflate, R.id.buttonAudio)
                    if (buttonAudio != null) {
                        id = R.id.buttonMic
                        val buttonMic = ViewBindings.findChildViewById<ImageButton>(inflate, R.id.buttonMic)
                        if (buttonMic != null) {
                            id = R.id.buttonSettings
                            val buttonSettings =
                                ViewBindings.findChildViewById<ImageButton>(inflate, R.id.buttonSettings)
                            if (buttonSettings != null) {
                                id = R.id.buttonVideo
                                val buttonVideo =
                                    ViewBindings.findChildViewById<ImageButton>(inflate, R.id.buttonVideo)
                                if (buttonVideo != null) {
                                    id = R.id.buttonVirtualBg
                                    val buttonVirtualBg =
                                        ViewBindings.findChildViewById<ImageButton>(inflate, R.id.buttonVirtualBg)
                                    if (buttonVirtualBg != null) {
                                        id = R.id.cardPreview
                                        val cardPreview =
                                            ViewBindings.findChildViewById<CardView>(inflate, R.id.cardPreview)
                                        if (cardPreview != null) {
                                            id = R.id.constrantHeader
                                            val constrantHeader =
                                                ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.constrantHeader)
                                            if (constrantHeader != null) {
                                                id = R.id.linearOffCamera
                                                val linearOffCamera =
                                                    ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.linearOffCamera)
                                                if (linearOffCamera != null) {
                                                    id = R.id.meetingJoinFragmentView
                                                    val meetingJoinFragmentView =
                                                        ViewBindings.findChildViewById<FrameLayout>(inflate, R.id.meetingJoinFragmentView)
                                                    if (meetingJoinFragmentView != null) {
                                                        id = R.id.previewViewCameraView
                                                        val previewViewCameraView =
                                                            ViewBindings.findChildViewById<PreviewView>(inflate, R.id.previewViewCameraView)
                                                        if (previewViewCameraView != null) {
                                                            id = R.id.textStartMeetingTitle
                                                            val textStartMeetingTitle =
                                                                ViewBindings.findChildViewById<TextView>(inflate, R.id.textStartMeetingTitle)
                                                            if (textStartMeetingTitle != null) {
                                                                id = R.id.textViewReconnecting
                                                                val textViewReconnecting =
                                                                    ViewBindings.findChildViewById<TextView>(inflate, R.id.textViewReconnecting)
                                                                if (textViewReconnecting != null) {
                                                                    id = R.id.toolbar
                                                                    val toolbar =
                                                                        ViewBindings.findChildViewById<MaterialToolbar>(inflate, R.id.toolbar)
                                                                    if (toolbar != null) {
                                                                        id = R.id.virtualBgFragmentView
                                                                        val virtualBgFragmentView =
                                                                            ViewBindings.findChildViewById<FrameLayout>(inflate, R.id.virtualBgFragmentView)
                                                                        if (virtualBgFragmentView != null) {
                                                                            return StartMeetingDialogBinding(
                                                                                inflate as ConstraintLayout,
                                                                                Buttons,
                                                                                buttonAudio,
                                                                                buttonMic,
                                                                                buttonSettings,
                                                                                buttonVideo,
                                                                                buttonVirtualBg,
                                                                                cardPreview,
                                                                                constrantHeader,
                                                                                linearOffCamera,
                                                                                meetingJoinFragmentView,
                                                                                previewViewCameraView,
                                                                                textStartMeetingTitle,
                                                                                textViewReconnecting,
                                                                                toolbar,
                                                                                virtualBgFragmentView
                                                                            )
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
                            }
                        }
                    }
                }
            }
        } else {
            id = R.id.Buttons
        }
        throw NullPointerException(
            "Missing required view with ID: "
                    + inflate.getResources().getResourceName(id)
        )
    }

    /**
     * Undoes what view creation set up: the headset receiver and the SDK reference. It also clears
     * the header and preview children. Without a stored token, the background preferences are
     * cleared here as well. All of this runs before super, while the binding is still usable.
     */
    override fun onDestroyView() {
        myMusicReceiver.unregisterHeadsetStateChangeListener(requireContext())
        val jioToken = pre.getGetJwtToken()
        if (jioToken == null || jioToken.isEmpty()) {
            pre.clearVirtualBackgroundPreferences()
        }
        conferenceSdk = null
        binding.constrantHeader.removeAllViews()
        binding.previewViewCameraView.removeAllViews()
        networkErrorListener = null
        super.onDestroyView()
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda to setMeetingDetails.
     */
    fun interface NetworkErrorListener {
        fun onError(networkError: NetworkError)
    }

    /**
     * Sends each tap to its handler by view id. A null view or any other id is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.buttonSettings -> onSettingIconClick()
            R.id.buttonVideo -> onCameraIconClick()
            R.id.buttonMic -> onMicIconClick()
            R.id.buttonAudio -> showAudioOptionBottomSheet()
            R.id.buttonVirtualBg -> showVirtualBackgroundOption()
        }
    }

    /**
     * Must be called before the fragment is created. onCreate uses the details for the user role
     * and the media engine, and view creation uses them for titles, audio and mic/camera limits.
     */
    fun setMeetingDetails(
        joinMeetingDetails: JoinMeetingDetails,
        networkErrorListener: NetworkErrorListener
    ) {
        this.joinMeetingDetails = joinMeetingDetails
        this.networkErrorListener = networkErrorListener
    }

    companion object {
        /**
         * Used as the log tag by this fragment's error logging.
         */
        const val TAG = "StartMeetingDialogFragment"
    }
}
