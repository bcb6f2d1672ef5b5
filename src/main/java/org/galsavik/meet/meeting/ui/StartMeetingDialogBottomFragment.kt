/*
 * Shows a bottom sheet that either starts a new meeting, with the personal meeting ID or a
 * one-time ID, or joins the meeting described by JoinMeetingDetails. A button click goes through a
 * runtime-permission check and an internet check. It then makes a room-details request through a
 * view model and observes the LiveData result. The result decides between a web redirect, the
 * add-or-transfer-call sheet, the waiting room, a guest login or a direct conference start. Room
 * data is written into SharedPreferencesManager before the conference starts, and parts of the
 * launch parameters are read back from it. setMeetingDetails supplies the join details and the
 * host's video and mic buttons, and it has to run before the fragment is created.
 */
package org.galsavik.meet.meeting.ui

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.Space
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.switchmaterial.SwitchMaterial
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.StartMeetingBottomBinding
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.chat.fragments.ConferenceNavigator
import org.galsavik.meet.common.constants.StringConstants
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.MaterialDialogs
import org.galsavik.meet.common.customview.ProgressAnimDialog
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.getStringByLocale
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.extensions.openAppSettings
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.getGuestLoginPayload
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.conference.ConferenceSdkManager
import org.galsavik.meet.conference.model.VirtualBackgroundType
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.libraries.audio.AudioManagerWrapper
import org.galsavik.meet.libraries.audio.AudioSource
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.meeting.gaeventstracker.CallJoiningEventsTracking
import org.galsavik.meet.meeting.model.DynamicRoomDetailsRequest
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.utils.trackMeetingGAEvent
import org.galsavik.meet.meeting.utils.StartMeetingDialogListener
import org.galsavik.meet.meeting.viewmodels.CoreSdkViewModel
import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.network.di.qualifier.Default
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.util.MeetingHelper
import org.galsavik.meet.profile.source.dto.RoomDetailsResponse
import org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel
import org.galsavik.meet.schedule.model.AddOrTransferCallModel
import org.galsavik.meet.schedule.model.DecodeShortRoomDetails
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse
import org.galsavik.meet.schedule.model.WaitingRoomModel
import org.galsavik.meet.schedule.view.activity.AddOrTransferCallFragment
import org.galsavik.meet.schedule.view.activity.WaitingRoomFragment
import org.galsavik.meet.sharedpreferences.utility.PrefUtils
import org.galsavik.meet.sharemeeting.InvitationParams
import org.galsavik.meet.sharemeeting.InvitationTemplateBuilder
import org.galsavik.meet.sharemeeting.InvitationTemplateType
import org.galsavik.meet.sharemeeting.JioInvitationTemplateBuilder
import org.galsavik.meet.sharemeeting.MeetingState
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.galsavik.meet.websupportedmeetings.ui.RedirectMeetingToWebDialog

/**
 * Acts as the click listener for its own buttons and as the yes/no listener for the error alerts
 * it shows. Whether it is in start or join mode depends only on whether joinMeetingDetails is
 * null.
 */
@AndroidEntryPoint
class StartMeetingDialogBottomFragment : Hilt_StartMeetingDialogBottomFragment<StartMeetingBottomBinding>(), View.OnClickListener,
    CustomView.DialogYesNoClickListner {
    val coreSdkViewModel: CoreSdkViewModel by viewModels()
    private val roomDetailsViewModel: RoomDetailsViewModel by viewModels()
    /**
     * Set by showLoader and cleared by hideLoader, so at most one reference to the loading dialog
     * is kept.
     */
    private var mProgressDialog: ProgressAnimDialog? = null
    /**
     * Assigned in onCreate, because the Activity Result API requires registration before the
     * fragment is started. It asks for camera, microphone and phone-state permissions together.
     */
    private lateinit var requestAllPermissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Set to true once the rationale dialog has been shown. From then on the start and join clicks
     * skip the permission flow, and onResume rewrites the button texts from the current grant
     * state.
     */
    private var isPermissionDialogDisabled = false
    /**
     * Records which button began a permission request, so the result callback can resume the same
     * action: true for start, false for join.
     */
    private var isStartMeeting = false
    /**
     * Latches after the first invited-participants emission, so the conference is launched only
     * once even if that LiveData emits again.
     */
    private var isProcessed = false
    /**
     * Set through setVirtualBackgroundDetails and passed unchanged into the add-or-transfer and
     * waiting-room models.
     */
    var virtualBackgroundType: VirtualBackgroundType?=null
    private var showVirtualBg = false

    /**
     * Initialized in onCreate before any meeting flow can run.
     */
    @Inject
    @Default
    lateinit var audioManager: AudioManagerWrapper

    @Inject
    lateinit var conferenceNavigator: ConferenceNavigator

    @Inject
    lateinit var socketApiAdapter: SocketApiAdapter

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var jioInvitationTemplateBuilder: JioInvitationTemplateBuilder

    @Inject
    lateinit var invitationTemplateBuilder: InvitationTemplateBuilder

    /**
     * The user's identity, device and personal room data are read from here, and room, gateway and
     * token values from each room-details response are written back here.
     */
    @Inject
    lateinit var pre: SharedPreferencesManager

    @Inject lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var callJoiningEventsTracking: CallJoiningEventsTracking

    /**
     * Serves the join-side room lookup and the guest login. Starting a meeting uses
     * roomDetailsViewModel.
     */
    private val viewModel: JoinMeetingViewModel by viewModels()

    /**
     * Not part of this layout: the host passes it in through setMeetingDetails. Its selected state
     * is treated as "video on" in every model and parameter set built here.
     */
    private lateinit var btnVideo: ImageButton

    /**
     * Comes from setMeetingDetails like btnVideo. Its selected state is treated as "mic on".
     */
    private lateinit var btnMic: ImageButton

    /**
     * Defaults to the speaker and is forwarded into the conference parameters, the add-or-transfer
     * model and both waiting-room models.
     */
    var audioSource: AudioSource=AudioSource.SPEAKER

    /**
     * Receives the join errors that are not handled here when the join came from the join-meeting
     * screen. While it is null, those errors produce no message.
     */
    private var networkErrorListener: NetworkErrorListener? = null


    /**
     * Inflates the layout without a parent and builds the binding by hand. Each required child is
     * checked in a fixed order. The barrier and textPmiLabel must exist, but they are not stored
     * in the binding.
     */
    override fun provideBinding(inflater: LayoutInflater): StartMeetingBottomBinding {
        val rootView = inflater.inflate(R.layout.fragment_start_meeting_bottom, null, false)
        // Every required child is looked up in turn; the first missing one is reported by its id
        var missingId = R.id.barrier
        if (ViewBindings.findChildViewById<Barrier>(rootView, R.id.barrier) != null) {
            missingId = R.id.buttonJoinMeeting
            val buttonJoinMeeting = ViewBindings.findChildViewById<Button>(rootView, R.id.buttonJoinMeeting)
            if (buttonJoinMeeting != null) {
                missingId = R.id.buttonShareInvite
                val buttonShareInvite = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.buttonShareInvite)
                if (buttonShareInvite != null) {
                    missingId = R.id.buttonStartMeeting
                    val buttonStartMeeting = ViewBindings.findChildViewById<Button>(rootView, R.id.buttonStartMeeting)
                    if (buttonStartMeeting != null) {
                        missingId = R.id.constraintLayoutBottomPanel
                        val constraintLayoutBottomPanel =
                            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.constraintLayoutBottomPanel)
                        if (constraintLayoutBottomPanel != null) {
                            // The cast assumes the layout root is a ConstraintLayout; any other
                            // root type throws ClassCastException here.
                            val rootLayout = rootView as ConstraintLayout
                            missingId = R.id.spaceJoinButton
                            val spaceJoinButton = ViewBindings.findChildViewById<Space>(rootView, R.id.spaceJoinButton)
                            if (spaceJoinButton != null) {
                                missingId = R.id.switchPmi
                                val switchPmi = ViewBindings.findChildViewById<SwitchMaterial>(rootView, R.id.switchPmi)
                                if (switchPmi != null) {
                                    missingId = R.id.textPmiLabel
                                    if (ViewBindings.findChildViewById<TextView>(rootView, R.id.textPmiLabel) != null) {
                                        missingId = R.id.textPmiValue
                                        val textPmiValue =
                                            ViewBindings.findChildViewById<TextView>(rootView, R.id.textPmiValue)
                                        if (textPmiValue != null) {
                                            missingId = R.id.view_divider_top
                                            val viewDividerTop =
                                                ViewBindings.findChildViewById<View>(rootView, R.id.view_divider_top)
                                            if (viewDividerTop != null) {
                                                missingId = R.id.viewStartDivider
                                                val viewStartDivider =
                                                    ViewBindings.findChildViewById<View>(rootView, R.id.viewStartDivider)
                                                if (viewStartDivider != null) {
                                                    return StartMeetingBottomBinding(
                                                        rootLayout, buttonJoinMeeting, buttonShareInvite,
                                                        buttonStartMeeting, constraintLayoutBottomPanel,
                                                        spaceJoinButton, switchPmi, textPmiValue, viewDividerTop,
                                                        viewStartDivider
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
        // getResourceName gives the full resource name, so the exception text identifies the
        // missing view in the layout.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Implemented by the host to display a NetworkError that this fragment passes on instead of
     * showing itself.
     */
    interface NetworkErrorListener {
        fun onError(networkError: NetworkError)
    }

    /**
     * Overwritten on every trackEvents call before it is used.
     */
    private var eventCategory = ""
    var eventName = ""

    /**
     * Sends two success events, one for video and one for audio. The category and labels depend on
     * whether the joining user is logged in. Example: a guest with video selected and mic not
     * selected produces "Join as a Guest-Video On" and "Join as a Guest-Audio Off". It reads
     * btnVideo and btnMic, so setMeetingDetails must have run first.
     */
    private fun trackEvents() {
        val videoEventName: String
        val audioEventName: String
        if (joinMeetingDetails?.isLoggedIn == true) {
            eventCategory = "join_meeting"
            videoEventName = if (btnVideo.isSelected) "Join a Meeting-Video On" else "Join a Meeting-Video Off"
            audioEventName = if (btnMic.isSelected) "Join a Meeting-Audio On" else "Join a Meeting-Audio Off"
        } else {
            eventCategory = "join as a guest"
            videoEventName = if (btnVideo.isSelected) "Join as a Guest-Video On" else "Join as a Guest-Video Off"
            audioEventName = if (btnMic.isSelected) "Join as a Guest-Audio On" else "Join as a Guest-Audio Off"
        }
        diagnosticsRepository.trackEvent(eventCategory, videoEventName, "succeeded", "app_event", "", "", arrayOf(), pre.getIsProfilePhotoSet)
        diagnosticsRepository.trackEvent(eventCategory, audioEventName, "succeeded", "app_event", "", "", arrayOf(), pre.getIsProfilePhotoSet)
    }

    /**
     * If set, it is stopped before a new conference or conference activity is started, so two
     * sessions are not left running.
     */
    var conferenceSdk: ConferenceSdkManager? = null

    /**
     * loadUI wires the listeners and the personal meeting ID panel first. updateJoinMeetingUI then
     * hides that panel and shows the join button when join details exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadUI()
        updateJoinMeetingUI()
    }

    /**
     * Has three outcomes: proceed at once when the permissions are already granted, show the
     * rationale when the system says any of the three was refused before, or launch the permission
     * request. onClick calls it only on Android M and later.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkMeetingPermissions(isMeeting: Boolean) {
        if (PermissionUtil.checkPermissionForCorporateUsers(requireActivity())) {
            onPermissionGranted(isMeeting)
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) ||
                shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)
            ) {
                showPermissionsRationale()
            } else {
                // Only the launch path stores the mode, because only the launcher callback reads
                // it later.
                isStartMeeting = isMeeting
                requestAllPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE
                    )
                )
            }
        }
    }

    /**
     * Both the direct path and the permission callback end here. A second internet check guards
     * the case where the connection dropped while the permission dialog was open.
     */
    private fun onPermissionGranted(isMeeting: Boolean) {
        if (!HelperUtility.internetCheck(requireActivity())) {
            CustomView.showNetworkErrorToast(requireContext())
            return
        }
        if (isMeeting) {
            onClickedStartMeeting()
        } else {
            getRoomDetails()
        }
    }

    var startMeetingDialogListener: StartMeetingDialogListener? = null

    /**
     * Requests dynamic room details, with the PMI switch deciding between the personal ID and a
     * one-time ID. The success branch checks in order: web-only redirect, another of the user's
     * devices already in the meeting, then a normal start. The first match returns.
     */
    private fun onClickedStartMeeting() {
        if (!Extensions.isInternetAvailable(requireContext())) {
            CustomView.showNetworkErrorToast(requireContext())
            return
        }
        val roomDetailsRequest = DynamicRoomDetailsRequest(
            binding.switchPmi.isChecked
        )
        // Each click creates a new LiveData and observer. The observer is bound to the view
        // lifecycle, so no callbacks arrive after the view is destroyed.
        roomDetailsViewModel.getRoomDetails(roomDetailsRequest).observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> showLoader()
                is Result.Success -> {
                    hideLoader()
                    trackGAEvents(true)
                    // When a success carries no data, the loader is hidden and success is tracked,
                    // but nothing is started.
                    it.data?.let { response ->
                        if (RedirectMeetingToWebDialog.isMeetingWebOnlySupported(
                                pre
                            ) && !pre.isCoreSdk
                        ) {
                            // The web URL is built from the meeting ID and PIN in the response,
                            // plus the current video and mic selections as strings.
                            val redirectToWebUrl = RedirectMeetingToWebDialog.buildMeetingUrlWithIdPass(
                                response.lorlaniaId.orEmpty(),
                                response.roomPIN.orEmpty(),
                                btnVideo.isSelected.toString(),
                                btnMic.isSelected.toString()
                            )
                            RedirectMeetingToWebDialog.redirectToWebDialogForIncomingCallDialog(
                                requireContext(),
                                redirectToWebUrl
                            )
                            return@let
                        }
                        // Another device of this user is already in the meeting: offer add or transfer call,
                        // except for temporary accounts
                        val deviceIds = response.deviceIds
                        // pre.getDeviceId must be set, because the !! throws if it is null. The
                        // account-type comparison is case-sensitive, so only exactly "Temporary"
                        // is excluded.
                        if (deviceIds != null &&
                            Extensions.getOtherDevicesCountInMeeting(
                                deviceIds,
                                pre.getDeviceId!!
                            ) > 0 && !pre.getAccountType.equals("Temporary", false)
                        ) {
                            redirectToAddTransferCall(response)
                            return@let
                        }
                        // The PMI flag is read again when the response arrives, so it reflects the
                        // switch at that moment.
                        onDynamicRoomDetailsFetched(response, binding.switchPmi.isChecked)
                    }
                }

                is Result.Failure -> {
                    hideLoader()
                    callJoiningEventsTracking.trackCallStartApiFailure(it)
                    trackGAEvents(false)
                    CustomView.ShowToast(requireActivity(), it.networkError.errorMessage)
                }
            }
        }
    }

    /**
     * The share button is usable only while the PMI switch is on. Each toggle fetches the room
     * details again, so sendInvitation has the matching response for its legacyConnect value.
     */
    private fun loadUI() {
        with(binding) {
            buttonShareInvite.setOnClickListener(this@StartMeetingDialogBottomFragment)
            buttonStartMeeting.setOnSingleClickListener(this@StartMeetingDialogBottomFragment)
            switchPmi.setOnCheckedChangeListener { compoundButton, isChecked ->
                diagnosticsRepository.trackEvent(
                    "", "button_click", if (switchPmi.isChecked) "enabled" else "disabled",
                    "app_event", "", "", arrayOf(),
                    currentPage = "start_meeting_preparatory_screen", clickedText = "personal_meeting_id"
                )
                buttonShareInvite.isEnabled = isChecked
                getRoomDetailsForPMI()
            }
            buttonJoinMeeting.setOnSingleClickListener(this@StartMeetingDialogBottomFragment)
            buttonShareInvite.isEnabled = true
            // pre.getPersonalRoomMeetingId must be present, because the !! throws when the sheet's
            // view is built without one.
            textPmiValue.text = getString(
                R.string.format_pmi, HelperUtility.getSeparatedStringWithBlank(
                    pre.getPersonalRoomMeetingId!!, ' '
                )
            )
            // A TextView's selected state is what lets marquee ellipsizing scroll, if the layout
            // uses it.
            textPmiValue.isSelected = true
            // This is the state that applies when the view first appears: the share button starts
            // disabled whenever the switch starts off.
            buttonShareInvite.isEnabled = switchPmi.isChecked
        }
    }

    /**
     * Sets the full-screen style, fills in a missing user role, registers the permission launcher
     * and initializes audio. setMeetingDetails must have run before this for the role default to
     * apply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi);
        // Fills in a missing or invalid role from the stored account type. When no join details
        // are set, nothing changes.
        if (!joinMeetingDetails?.userRole.isValidAndNotEmpty()) {
            joinMeetingDetails?.userRole = pre.getAccountType.orEmpty()
        }
        requestAllPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                // The contract returns an empty map when the request is cancelled, for example
                // when the activity is recreated mid-request. This branch then does nothing, and
                // the user can tap the button again.
                if (it.isEmpty()) {
                    return@registerForActivityResult
                } else {
                    // A single refusal sends the user to the rationale. Example: {CAMERA=true,
                    // RECORD_AUDIO=false, READ_PHONE_STATE=true} shows the rationale, and only all
                    // three true resumes the stored action.
                    var isRequestFurtherPermission = false
                    for (entry in it) {
                        if (!entry.value) {
                            isRequestFurtherPermission = true
                            break
                        }
                    }
                    if (isRequestFurtherPermission) {
                        showPermissionsRationale()
                    } else {
                        onPermissionGranted(isStartMeeting)
                    }
                }
            }
        audioManager.initialize()
    }

    /**
     * Runs when the user comes back from app settings, so the button text reflects any permission
     * changed there.
     */
    override fun onResume() {
        super.onResume()
        setStartJoinButtonText()
    }

    /**
     * Shows Permission Dailog when permissions are previously denied.
     */
    private fun showPermissionsRationale() {
        // Set before the dialog opens. Whichever button the user taps in it, later start and join
        // clicks go ahead without asking again.
        isPermissionDialogDisabled = true
        // The first callback opens app settings and the second only refreshes the button texts;
        // both route through the companion helpers.
        MaterialDialogs.showMessageOKCancel(
            requireActivity(),
            getString(R.string.calling_permission),
            { dialog, which -> `showPermissionRationaleDialog$lambda_7`(this, dialog, which) })
        { dialog, which -> `showPermissionRationaleDialog$lambda_8`(this, dialog, which) }.show()
    }

    /**
     * Sets start/join button text when return back from permission dialog
     */
    private fun setStartJoinButtonText() {
        // Before the rationale has been shown, the texts from the layout and updateJoinMeetingUI
        // stay as they are.
        if (isPermissionDialogDisabled) {
            val isCameraPermissionGranted = PermissionUtil.checkPermissionForCamera(requireContext())
            val isAudioPermissionGranted =
                PermissionUtil.checkPermissionForMicrophone(requireContext())

            // Tells the host which of camera and mic may be used, so its own buttons match the
            // granted permissions.
            startMeetingDialogListener?.apply {
                setCameraEnabled(isCameraPermissionGranted)
                setMicEnabled(isAudioPermissionGranted)
            }
            // Without join details the sheet is in start mode and only the start button text
            // changes; with them, the join button changes.
            if (joinMeetingDetails == null) {
                setStartButtonText(isCameraPermissionGranted, isAudioPermissionGranted)
            } else {
                setJoinButtonText(isCameraPermissionGranted, isAudioPermissionGranted)
            }
        }
    }

    /**
     * Start and join follow the same gate. Below Android M, or after the rationale, they check the
     * network and proceed; otherwise they go through checkMeetingPermissions. After the rationale,
     * the meeting proceeds even if permissions are still denied, and only the button text shows
     * which media is disabled.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.buttonJoinMeeting -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isPermissionDialogDisabled) {
                    if (Extensions.isInternetAvailable(requireContext())) {
                        getRoomDetails()
                    } else {
                        CustomView.showNetworkErrorToast(requireContext())
                    }
                } else {
                    checkMeetingPermissions(false)
                }
            }

            R.id.buttonStartMeeting -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isPermissionDialogDisabled) {
                    if (Extensions.isInternetAvailable(requireContext())) {
                        onClickedStartMeeting()
                    } else {
                        CustomView.showNetworkErrorToast(requireContext())
                    }
                } else {
                    checkMeetingPermissions(true)
                }
            }

            R.id.buttonShareInvite -> {
                // Sharing happens first and the analytics event is sent afterwards, whatever the
                // share sheet's outcome.
                sendInvitation()
                trackMeetingGAEvent(
                    diagnosticsRepository,
                    "share_personal_meeting_id",
                    "start_a_meeting",
                    ""
                )
            }

        }
    }

    /**
     * Join mode hides the personal-meeting panel and shows the join button. The owner of a meeting
     * that was not opened from the join screen sees the start text instead.
     */
    private fun updateJoinMeetingUI() {
        joinMeetingDetails?.let {
            binding.constraintLayoutBottomPanel.gone()
            binding.spaceJoinButton.visible()
            binding.buttonJoinMeeting.visible()
            if (isMeetingOwner()) binding.buttonJoinMeeting.text = getString(R.string.start_meeting_s)
        }

    }

    /**
     * Holds only for details that are not from the join-meeting screen and are flagged as owned by
     * this user.
     */
    private fun isMeetingOwner(): Boolean {
        return (joinMeetingDetails != null && !joinMeetingDetails!!.isFromJoinMeeting && joinMeetingDetails!!.isOwner)
    }

    private fun setStartButtonText(isCamera: Boolean, isMic: Boolean) {
        binding.buttonStartMeeting.text = getString(getStartText(isCamera, isMic, R.string.start))
    }

    /**
     * Owners get the start variants. Others get a join variant based on the two grants. Example:
     * camera granted and mic denied gives join_with_audio_disabled for a participant, or
     * start_with_audio_disabled for the owner.
     */
    private fun setJoinButtonText(isCamera: Boolean, isMic: Boolean) {
        val stringId = if (isMeetingOwner()) {
            getStartText(isCamera, isMic, R.string.start_meeting_s)
        } else if (!isCamera && !isMic) {
            R.string.join_with_audio_and_video_disabled
        } else if (!isCamera) {
            R.string.join_with_video_disabled
        } else if (!isMic) {
            R.string.join_with_audio_disabled
        } else {
            R.string.join
        }
        binding.buttonJoinMeeting.text = getString(stringId)
    }

    /**
     * Returns defaultId only when both camera and mic are granted. Otherwise it returns the start
     * string that names what is disabled; both denied takes priority over either one alone.
     */
    private fun getStartText(isCamera: Boolean, isMic: Boolean, defaultId: Int): Int {
        val stringId = if (!isCamera && !isMic) {
            R.string.start_with_audio_and_video_disabled
        } else if (!isCamera) {
            R.string.start_with_video_disabled
        } else if (!isMic) {
            R.string.start_with_audio_disabled
        } else {
            defaultId
        }
        return stringId
    }

    /**
     * Mixes the response with values stored in preferences. roomId and roomUrl come from pre, so
     * this must run after onDynamicRoomDetailsFetched has written the response's room ID, key and
     * URL there.
     */
    private fun createConferenceParams(
        pre: SharedPreferencesManager,
        response: RoomDetailsResponse,
        isPMIMeeting: Boolean
    ) = Conference.Params().apply {
        meetingId = response.lorlaniaId.orEmpty()
        roomId = pre.getRoomId.orEmpty()
        roomPin = response.roomPIN.orEmpty()
        meetingPin = response.vpin.orEmpty()
        roomUrl = HelperUtility.getFinalContentShareUrl(
            HelperUtility.getFullNameOfLocalSyncContact(
                pre.getName, pre.getLastName, requireActivity()
            ), pre.getRoomKey, pre.getTanentUrl
        )
        // The group name and owner name are both the local user's full name, because this user
        // always owns a meeting started here.
        groupName = HelperUtility.getFullNameOfLocalSyncContact(
            pre.getName, pre.getLastName, requireActivity()
        )
        ownerName = HelperUtility.getFullNameOfLocalSyncContact(
            pre.getName, pre.getLastName, requireActivity()
        )
        isGuest = false
        isOwner = true
        ownerId = pre.getOwnerId
        isVideoEnabled = btnVideo.isSelected
        isAudioEnabled = btnMic.isSelected
        // Soft and hard mute on entry follow the personal-room settings only for PMI meetings;
        // one-time meetings always start unmuted by these flags.
        hasMutedOnEntry = isPMIMeeting && pre.getSoftMuteOnEntryPMI
        isParticipantHardAudioMuted = isPMIMeeting && pre.getHardMuteOnEntryPMI
        speakerCount = response.speakerCount
        legacyConnect = response.legacyConnect
        audioSource = this@StartMeetingDialogBottomFragment.audioSource
        agoraToken = response.agoraToken
        agoraRtmToken = response.agoraRtmToken
        // A missing media user ID becomes 0 rather than null.
        agoraUserId = response.agoraUid ?: 0
        mediaEngine = response.mediaEngine
        agoraScreenShareToken = response.agoraScreenShareInfo?.agoraToken
        agoraScreenShareUid = response.agoraScreenShareInfo?.agoraUid?.toInt()
        startDateTime = response.startTime
        endDateTime = response.endTime
        source = "StartMeetingDialogBottomFragment#onDynamicRoomDetailsFetched()"
        invitedParticipantCount = joinMeetingDetails?.invitedParticipantCount ?: 0
    }

    /**
     * Stores the new room's URL, key, IDs, extension, gateway and media tokens in preferences,
     * then notifies the socket and starts the conference. The preference writes must come first,
     * because createConferenceParams reads some of them back.
     */
    private fun onDynamicRoomDetailsFetched(response: RoomDetailsResponse, isPMIMeeting: Boolean) {
        val pre = pre
        pre.setTanentUrl(response.roomurl)
        pre.setRoomKey(response.roomkey)
        pre.setRoomId(response.roomid)
        pre.setOwnerRoomId(response.roomid)
        pre.setOwnerRoomKey(response.roomkey)
        pre.setExtension(response.extension.toString())
        pre.setGateWayIp(response.gatewayip)
        pre.setAgoraRtmToken(response.agoraRtmToken)
        pre.setAgoraUserId(response.agoraUid)
        pre.setAgoraScreenShareUserId(response.agoraScreenShareInfo?.agoraUid?.let { agoraUid -> agoraUid.toInt() })
        pre.setAgoraScreenShareToken(response.agoraScreenShareInfo?.agoraToken)
        // Missing limits fall back to 30 participants and an audience of 100, with beta testing
        // off.
        PrefUtils.setAgoraMaxParticipantsValues(
            pre,
            response.agoraMaxParticipants ?: 30,
            response.maxAudienceCount ?: 100,
            response.betaTestingFlag ?: false
        )

        // Building the params and starting the conference share one try. A failure is logged,
        // tracked and shown to the user.
        try {
            val conferenceParams = createConferenceParams(pre, response, isPMIMeeting)
            // Uses the two-name subject only when both first and last names are valid. Otherwise
            // only the trimmed first name is used.
            var meetingTitle = if (pre.getName.isValidAndNotEmpty() && pre.getLastName.isValidAndNotEmpty()) {
                requireContext().getString(R.string.schedule_meeting_subject, pre.getName?.trim(), pre.getLastName?.trim())
            } else {
                requireContext().getString(R.string.schedule_meeting_subject_only_first_name, pre.getName?.trim())
            }
            // The socket is told about the new meeting before the conference UI starts, using the
            // join details' case ID and role, which may be null in start mode.
            socketApiAdapter.joinVideoCallNewMeeting(
                response, joinMeetingDetails?.caseId,
                joinMeetingDetails?.userRole, meetingTitle
            )
            conferenceSdk?.stop()
            Conference.start(requireActivity(), conferenceParams, pre)
        } catch (exception: Exception) {
            // Reached when requireActivity or requireContext fails on a detached fragment, when
            // btnVideo or btnMic was never set, or when the conference start throws. context?.let
            // avoids throwing again inside the handler.
            callJoiningEventsTracking.trackCallStartAppException()
            Logger.error(TAG, "Failed to fetch room details!", exception)
            context?.let { ctx ->
                CustomView.ShowShortToast(ctx, ctx.getString(R.string.oops_could_not_join_meeting))
            }
        }

    }

    /**
     * Opens the add-or-transfer sheet for a meeting already active on another of the user's
     * devices. Media is on only if the room allows it and the local button is selected. Example:
     * participantAudio true with mic selected gives audio on, while participantAudio null gives
     * audio off and no mute on entry.
     */
    private fun redirectToAddTransferCall(response: RoomDetailsResponse) {
        val idcUrl = StringConstants.IDC_API
        val userName = HelperUtility.getFullNameOfLocalSyncContact(pre.getName, pre.getLastName, requireContext())
        val model = AddOrTransferCallModel(
            userId = pre.getOwnerId,
            baseUrl = idcUrl,
            hash = joinMeetingDetails?.hash,
            pin = response.roomPIN,
            extension = response.lorlaniaId,
            isAudioEnabled = response.advancedOptions.participantAudio == true && btnMic.isSelected,
            isVideoEnabled = response.advancedOptions.participantVideo == true && btnVideo.isSelected,
            isMuteOnEntry = response.advancedOptions.participantAudio == false,
            participantHardAudioMute = response.advancedOptions.participantHardAudioMute ?: false,
            userName = userName,
            joiningName = userName,
            isFromStartMeeting = true,
            mGroupName = userName,
            virtualBackgroundType = virtualBackgroundType,
            showVirtualBg = showVirtualBg,
            audioSource = audioSource
        )
        val args = Bundle().apply {
            putParcelable("addOrTransferCallModel", model)
        }

        val addOrTransferCallFragment = AddOrTransferCallFragment().apply {
            arguments = args
        }
        // Shown on the activity's fragment manager, so it is not a child of this sheet.
        addOrTransferCallFragment.show(requireActivity().supportFragmentManager, "AddOrTransferCallFragment")
    }


    /**
     * Builds one of two lookups from the join details. Recent calls pass a null hash, a null
     * polling flag and the transfer flag. Other joins need a hash or extension and also a PIN.
     * Example: extension set with an empty PIN sends no request and shows no message, as do null
     * details.
     */
    private fun getRoomDetails() {
        if (!Extensions.isInternetAvailable(requireContext())) {
            CustomView.showNetworkErrorToast(requireContext())
            return
        }
        joinMeetingDetails?.apply {
            if (isRecentCall) {
                viewModel.getRoomDetails(
                    captchaId,
                    captchaText,
                    null,
                    pin,
                    extension,
                    memberName,
                    userId,
                    isLoggedIn,
                    true,
                    null,
                    caseId,
                    userRole,
                    transferCall
                ).observe(viewLifecycleOwner) {
                    getMeetingResult(it)
                }
            } else if (hash.isValidAndNotEmpty() || extension.isValidAndNotEmpty()) {
                if (pin.isValidAndNotEmpty()) {
                    viewModel.getRoomDetails(
                        captchaId,
                        captchaText,
                        hash,
                        pin,
                        extension,
                        memberName,
                        userId,
                        isLoggedIn,
                        true,
                        isBRPolling,
                        caseId,
                        userRole
                    ).observe(viewLifecycleOwner) {
                        getMeetingResult(it)
                    }
                }
            }
        }
    }

    /**
     * Loading is ignored. Success continues into checkForJoinMeeting. Failure code 464 opens the
     * waiting room. Other failures go to the listener for join-screen joins, or to
     * handleJoinMeetingErrors for the rest. After any failure this sheet is dismissed.
     */
    private fun getMeetingResult(result: Result<DecodeShortUrlResponse>) {
        when (result) {
            is Result.Success -> {
                result.data?.let { response ->
                    callJoiningEventsTracking.trackCallJoinSuccess()
                    checkForJoinMeeting(response)
                }
            }

            is Result.Failure -> {
                if (result.networkError.errorCode == 464) {
                    // If the extras are missing or not a HashMap, both values become null, so the
                    // waiting list is off and no scheduled time is passed.
                    val extras = result.networkError.extras as? HashMap<String, Any>
                    val isWebinar = extras?.get("isWebinar") as? Boolean
                    val scheduledStartTime = extras?.get("scheduledStartTime") as? String

                    // Built only from the local join details, because a failed lookup returns no
                    // room data. The mic and video flags are inverted from the button selections.
                    val waitingRoomModel = WaitingRoomModel(
                        userId = joinMeetingDetails?.userId,
                        roomType = "",
                        hash = joinMeetingDetails?.hash,
                        pin = joinMeetingDetails?.pin,
                        extension = joinMeetingDetails?.extension,
                        subject = "",
                        memberName = joinMeetingDetails?.memberName,
                        isFromJoinMeeting = true,
                        isJoinWaitList = isWebinar ?: false,
                        isMicMuted = !btnMic.isSelected,
                        isVideoOff = !btnVideo.isSelected,
                        isAutoCall = true,
                        scheduledStartTime = scheduledStartTime,
                        joinAs = joinMeetingDetails?.caseId,
                        requester = joinMeetingDetails?.userRole,
                        courtNo = joinMeetingDetails?.courtNo,
                        caseNo = joinMeetingDetails?.caseId,
                        audioSource=audioSource,
                        virtualBackgroundType=virtualBackgroundType,
                        showVirtualBg=showVirtualBg,
                        isLecture = joinMeetingDetails?.isSessionEnabled,
                        callId = joinMeetingDetails?.sessionParentMeetingId,
                        sessionEndTime = joinMeetingDetails?.lastSessionEndTime
                    )
                    val bundle = bundleOf("waitingRoomModel" to waitingRoomModel)
                    val waitingRoomFragment = WaitingRoomFragment().apply {
                        arguments = bundle
                    }
                    waitingRoomFragment.show(requireActivity().supportFragmentManager, "WaitingRoomFragment")
                } else {
                    callJoiningEventsTracking.trackCallJoinApiFailure(result)
                    if (joinMeetingDetails?.isFromJoinMeeting == true) {
                        networkErrorListener?.onError(result.networkError)
                    } else {
                        handleJoinMeetingErrors(result.networkError)
                    }
                }
                // Dismissal happens after the waiting room or error UI has been requested, so that
                // UI comes from the activity rather than from this sheet.
                dialog?.dismiss()
            }

            else -> {
            }
        }
    }

    /**
     * Maps each known error code to a dialog or toast. Codes not listed here produce no message at
     * all.
     */
    private fun handleJoinMeetingErrors(networkError: NetworkError) {
        when (networkError.errorCode) {
            412 -> {
                //password invalid error
                CustomView.showAlertMessage(
                    requireContext(), getString(R.string.incorrect_password), this
                )
            }

            429 -> {
                //password retry limit exceeded
                CustomView.showContinueAlertMessage(
                    requireContext(),
                    getString(R.string.error_password_limit_exceeded),
                    this
                )
            }

            462, 461 -> {
                //meeting has ended
                CustomView.showAlertMessageWithOK(
                    requireContext(),
                    getString(R.string.meeting_has_ended),
                    this
                )
            }

            463 -> {
                // The server's own message is shown only when it is non-empty; otherwise this code
                // is silent.
                if (!TextUtils.isEmpty(networkError.errorMessage)) {
                    CustomView.showAlertMessage(
                        requireContext(),
                        networkError.errorMessage,
                        this
                    )
                }
            }

            465 -> {
                //guests are not allowed
                CustomView.showAlertMessage(
                    requireContext(),
                    getString(R.string.dont_allow_guest_alert),
                    this
                )
            }

            466 -> {
                //only members of the organization are allowed
                CustomView.showAlertMessage(
                    requireContext(),
                    getString(R.string.allow_only_organization),
                    this
                )
            }

            467 -> CustomView.ShowShortToast(
                requireContext(),
                getString(R.string.host_removed_from_waiting)
            )

            468 -> {
                //Meeting Room lock alert message
                CustomView.showAlertMessage(
                    requireContext(),
                    getString(R.string.meeting_room_lock_error),
                    this
                )
            }

            469 -> {
                //Restricted meeting: the message depends on whether the user is logged in
                if (pre.getJwtToken.isNullOrEmpty()) {
                    CustomView.showAlertMessageWithTitle(
                        requireContext(),
                        getString(R.string.restricted_meeting),
                        getString(R.string.restricted_meeting_pre_join_desc),
                        this
                    )
                } else {
                    CustomView.showAlertMessageWithTitle(
                        requireContext(),
                        getString(R.string.this_is_restricted_meeting),
                        getString(R.string.restricted_meeting_join_error),
                        null
                    )
                }
            }
        }
    }

    /**
     * Applies its checks in order. A jm-media meeting larger than this device supports, for users
     * whose RIL flag is off, redirects to the web. Example: maximum 200 against a supported 100
     * redirects, and a missing maximum counts as 0, so it never redirects. Otherwise: waiting
     * room, webinar host block, then guest login or socket join.
     */
    private fun checkForJoinMeeting(getUrlRsp: DecodeShortUrlResponse) {
        // The room details' media engine wins, and the top-level field is used only when it is
        // null.
        val mediaEngine = getUrlRsp.decodeShortRoomDetails?.mediaEngine ?: getUrlRsp.mediaEngine
        val agoraMaxUserCount = getUrlRsp.agoraMaxParticipants ?: 0
        val isLargeParticipants = getUrlRsp.decodeShortRoomDetails?.meetingAdvanceOptions?.isLargeParticipants
        if (mediaEngine == "jm-media" && !pre.getRILUser && agoraMaxUserCount > pre.getSupportMaxJMMediaParticipant) {
            val incomingMeetingId =joinMeetingDetails?.extension?: ""
            val incomingMeetingPin = joinMeetingDetails?.pin?:""
            val redirectToWebUrl =
                RedirectMeetingToWebDialog.buildMeetingUrlWithIdPass(
                    incomingMeetingId,
                    incomingMeetingPin,
                    btnVideo.isSelected.toString(),
                    btnMic.isSelected.toString()
                )
            RedirectMeetingToWebDialog.redirectToWebDialogForIncomingCallDialog(requireContext(),redirectToWebUrl)
            return
        }
        // With no join details, nothing happens after the redirect check.
        joinMeetingDetails?.let {details ->
            NotificationHelper.cancelNotification(requireActivity(), getUrlRsp.meetingId)
            if(getUrlRsp.isWaitingRoom==true){
                val waitingRoomModel = createWaitingRoomModel(getUrlRsp,details)
                val bundle = bundleOf("waitingRoomModel" to waitingRoomModel)
                val waitingRoomFragment = WaitingRoomFragment().apply {
                    arguments = bundle
                }
                waitingRoomFragment.show(requireActivity().supportFragmentManager, "WaitingRoomFragment")
            }
            else{
                // The room's URL, key, ID, gateway, extension and meeting ID are stored before any
                // join path, so later steps read this room's values from preferences.
                pre.setTanentUrl(getUrlRsp.decodeShortRoomDetails?.roomUrl)
                pre.setRoomKey(getUrlRsp.decodeShortRoomDetails?.roomKey)
                pre.setRoomId(getUrlRsp.decodeShortRoomDetails?.roomId)
                pre.setGateWayIp(getUrlRsp.decodeShortRoomDetails?.gatewayIp)
                pre.setExtension(getUrlRsp.decodeShortRoomDetails?.extension)
                pre.setMeetingId(getUrlRsp.decodeShortRoomDetails?.meetingId)

                // Counts as the owner only for a logged-in user whose owner ID matches the room
                // owner's user ID, ignoring case.
                val isMeetingOwner = pre.getJwtToken.isValidAndNotEmpty() && pre.getOwnerId.equals(getUrlRsp.decodeShortOwnerDetails?.userId,true)
                // Joining a webinar through a host-rights link is refused here, with a different
                // toast for the owner and for a co-host.
                if (getUrlRsp.decodeShortOwnerDetails?.isHostRight == true &&getUrlRsp.decodeShortRoomDetails?.isWebinarEnabled == true){
                    if (isMeetingOwner){
                        CustomView.ShowShortToast(requireActivity(),getString(R.string.error_event_host_join))
                    }else{
                        CustomView.ShowShortToast(requireActivity(),getString(R.string.error_event_cohost_join))

                    }
                    return
                }
                // Without the direct-dashboard flag, the user is a guest: the member name is
                // stored as the profile name before the guest login.
                if (!pre.getDirectDashBoard) {
                    pre.setName(details.memberName)
                    callGuestLoginAPI(getUrlRsp)
                } else {
                    joinVideoCall(
                        getUrlRsp,
                        isMeetingOwner,
                        details
                    )
                }
            }
        }
    }
    /**
     * Differs from the model built for code 464: here the room is known, so subject, connectivity
     * and transfer come from the response, and the request is marked as an admin request that is
     * not from the join screen.
     */
    private fun createWaitingRoomModel(getUrlRsp: DecodeShortUrlResponse, details: JoinMeetingDetails)=
        WaitingRoomModel(
            userId = getUrlRsp.userId,
            roomType = "",
            hash = details.hash,
            pin = details.pin,
            extension = details.extension,
            subject = getUrlRsp.topic,
            memberName = details.memberName,
            isFromJoinMeeting = false,
            isTransferCall = details.transferCall,
            isMicMuted = !btnMic.isSelected,
            isVideoOff = !btnVideo.isSelected,
            isAutoCall = true,
            isAdminRequest = true,
            connectivityModel = getUrlRsp.decodeShortRoomDetails?.legacyConnect,
            joinAs = details.caseId,
            requester = details.userRole,
            courtNo = details.courtNo,
            caseNo = details.caseId,
            participantName = details.memberName,
            displayName = details.memberName,
            audioSource=audioSource,
            virtualBackgroundType=virtualBackgroundType,
            showVirtualBg=showVirtualBg,
            isLecture = details.isSessionEnabled,
            callId = details.sessionParentMeetingId,
            sessionEndTime = details.lastSessionEndTime
        )
    /**
     * Null in start mode. Set only through setMeetingDetails.
     */
    private var joinMeetingDetails: JoinMeetingDetails? = null
    /**
     * Logs in as a guest for the decoded room. A non-empty JWT is stored, tracked and followed by
     * a socket guest join, but only when both room and owner details exist. A non-empty guest user
     * ID is stored even when the JWT is empty. Loading and failure do nothing.
     */
    private fun callGuestLoginAPI(getUrlRsp: DecodeShortUrlResponse) {
        getUrlRsp.decodeShortRoomDetails?.let { detail ->
            viewModel.guestLogin(
                generateGuestLoginPayload(detail)
            ).observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Result.Loading -> {
                    }

                    is Result.Success -> {
                        result.data?.let { response ->
                            if (response.jwt.isNotEmpty()) {
                                pre.setGuestJwtToken(response.jwt)
                                diagnosticsRepository.trackEvent("join_meeting",
                                    "Guest Login",
                                    "succeeded",
                                    "app_event",
                                    "/api/roomconnectionstatus/login",
                                    "",
                                    arrayOf("")
                                )
                                if (getUrlRsp.decodeShortRoomDetails != null && getUrlRsp.decodeShortOwnerDetails != null) {
                                    socketApiAdapter.joinCallAsGuest(
                                        getUrlRsp.decodeShortRoomDetails?.lorlaniaId,
                                        getUrlRsp.decodeShortOwnerDetails?.name,
                                        getUrlRsp.decodeShortOwnerDetails?.userId
                                    )
                                    observeJoinCall(getUrlRsp)
                                }
                            }
                            if (response.guestUserId.isNotEmpty()) {
                                pre.setGuestUserId(response.guestUserId)
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Webinar rooms also send the guest's last name and email; other rooms send only the member
     * name.
     */
    private fun generateGuestLoginPayload(detail: DecodeShortRoomDetails) = if (detail.isWebinarEnabled) {
        getGuestLoginPayload(
                detail.lorlaniaId.orEmpty(),
                detail.roomId.orEmpty(),
                detail.roomPin.orEmpty(),
                joinMeetingDetails?.memberName.orEmpty(),
                requireActivity(),
                joinMeetingDetails?.guestLastName.orEmpty(),
                joinMeetingDetails?.guestEmail.orEmpty()
            )
    }else
        getGuestLoginPayload(
            detail.lorlaniaId.orEmpty(),
            detail.roomId.orEmpty(),
            detail.roomPin.orEmpty(),
            joinMeetingDetails?.memberName.orEmpty(),
            requireActivity()
        )

    /**
     * Adds two observers. The first waits for a history ID and then either fetches the invited
     * participants (direct dashboard) or opens the conference at once. The second shows only
     * errors with code 400 and ignores the others. Each call adds a new pair bound to the view
     * lifecycle.
     */
    private fun observeJoinCall(getUrlRsp: DecodeShortUrlResponse) {
        socketApiAdapter.historyDataMutableLiveData.observe(viewLifecycleOwner) { data ->
            data?.let {
                val meetingId = data.historyId
                if (meetingId != null) {
                    if (pre.getDirectDashBoard) {
                        getInvitedParticipants(meetingId, getUrlRsp)
                    } else {
                        joinJioConferenceCall(getUrlRsp, true)

                    }

                }
            }
        }
        socketApiAdapter.joinCallLiveEvent.observe(viewLifecycleOwner) {
            val error = it.error
            if (error != null && error.errorCode == 400) {
                CustomView.ShowToast(requireContext(), error.errorMessage)
            }
        }
    }

    /**
     * Requests the list first and then observes it with the fragment itself as owner, not the view
     * lifecycle. isProcessed makes sure only the first emission launches the call.
     */
    private fun getInvitedParticipants(meetingId: String, getUrlRsp: DecodeShortUrlResponse) {
        socketApiAdapter.getInvitedParticipantsList(meetingId)
        socketApiAdapter.invitedParticipantsLiveData.observe(this){
            if (!isProcessed) {isProcessed=true
                getUrlRsp.invitedParticipants = it
                joinJioConferenceCall(getUrlRsp, false)
            }
        }
    }

    /**
     * Without decoded room details, it shows a toast and records a failure event instead of
     * navigating. Otherwise it stops any running SDK and passes the current mic, video and
     * audio-source choices to the conference activity.
     */
    private fun joinJioConferenceCall(getUrlRsp: DecodeShortUrlResponse, isDirectDashboard: Boolean) {
        if (getUrlRsp?.decodeShortRoomDetails != null) {
            conferenceSdk?.stop()
            conferenceNavigator.startJioConferenceActivity(getUrlRsp, isDirectDashboard, joinMeetingDetails, btnMic.isSelected, btnVideo.isSelected,audioSource,true)
        } else {
            CustomView.ShowShortToast(requireActivity(),getString(R.string.oops_could_not_join_meeting))
            trackGAEvents(false)
        }
    }

    /**
     * The transfer flag defaults to false when details are null. The socket join is sent first,
     * and observeJoinCall then waits for its result.
     */
    private fun joinVideoCall(getUrlRsp: DecodeShortUrlResponse, isMeetingOwner: Boolean, details: JoinMeetingDetails?) {
        socketApiAdapter.joinVideoCall(
            getUrlRsp.decodeShortRoomDetails,
            getUrlRsp.decodeShortOwnerDetails,
            isMeetingOwner,
            details?.transferCall ?: false,
            details?.caseId,
            details?.userRole,
            details?.memberName
        )
        observeJoinCall(getUrlRsp)
    }

    /**
     * Names the event after the PMI switch. Example: switch on with a failure records
     * "start_a_meeting_with_personal_meeting_id" with status "failure". Join failures in
     * joinJioConferenceCall also go through this method.
     */
    private fun trackGAEvents(isSuccess: Boolean) {
        val eventStatus = if (isSuccess) "succeeded" else "failure"
        val gaEventName = if (binding.switchPmi.isChecked) {
            "start_a_meeting_with_personal_meeting_id"
        } else {
            "start_a_meeting_with_one_time_meeting_id"
        }

        diagnosticsRepository.trackEvent(
            "",
            gaEventName,
            eventStatus,
            "app_event",
            "",
            "",
            arrayOf(),
            pre.getIsProfilePhotoSet,
            currentPage = "start_a_meeting"
        )
    }

    /**
     * Fetches room details again for the switch's current state only to cache them for
     * invitations. A success without data keeps the previous cache.
     */
    private fun getRoomDetailsForPMI() {
        val roomDetailsRequest = DynamicRoomDetailsRequest(binding.switchPmi.isChecked)
        roomDetailsViewModel.getRoomDetails(roomDetailsRequest).observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> showLoader()
                is Result.Success -> {
                    hideLoader()
                    it.data?.let { roomDetailsResponse ->
                        roomDetailsResponsePMI = roomDetailsResponse
                    }
                }

                is Result.Failure -> {
                    hideLoader()
                    trackGAEvents(false)
                    CustomView.ShowToast(requireActivity(), it.networkError.errorMessage)
                }
            }
        }
    }

    /**
     * Stays null until the switch has been toggled and a fetch has succeeded; until then
     * invitations carry a null legacyConnect.
     */
    private var roomDetailsResponsePMI: RoomDetailsResponse? = null

    /**
     * Must run before onCreate and before any flow reads btnVideo or btnMic; a lateinit field that
     * was never set throws UninitializedPropertyAccessException.
     */
    fun setMeetingDetails(joinMeetingDetails: JoinMeetingDetails?, btnVideo: ImageButton, btnMic: ImageButton) {
        this.joinMeetingDetails = joinMeetingDetails
        this.btnVideo = btnVideo
        this.btnMic = btnMic
    }
    /**
     * Only stores the values; they take effect in the next add-or-transfer or waiting-room model
     * built here.
     */
    fun setVirtualBackgroundDetails(virtualBackgroundType: VirtualBackgroundType?,showVirtualBg:Boolean) {
        this.virtualBackgroundType = virtualBackgroundType
        this.showVirtualBg=showVirtualBg
    }


    /**
     * Shares the personal room's ID, PIN and share URL, with a topic made of the trimmed full
     * name, the possessive, then the localized app name and the word for meeting. The state is
     * always ongoing and never a webinar.
     */
    fun sendInvitation() {
        val buildParams = InvitationParams(
            name = "${(pre.getName + " " + pre.getLastName).trim()}",
            meetingId = pre.getPersonalRoomMeetingId.orEmpty(),
            password = pre.getPersonalMeetingRoomPIN.orEmpty(),
            url = MeetingHelper.getMeetingShareUrl(pre.getPersonalRoomMeetingId.orEmpty(), pre.getPersonalMeetingRoomPIN.orEmpty()),
            addConferenceUri = "",
            topic = "${(pre.getName + " " + pre.getLastName).trim()}'s ${context?.getStringByLocale(R.string.app_name)} ${context?.getStringByLocale(R.string.meeting)}",
            meetingState = MeetingState.ONGOING,
            legacyConnect = roomDetailsResponsePMI?.legacyConnect,
            isWebinar = false,
            invitedParticipantsCount = joinMeetingDetails?.invitedParticipantCount ?:0
        )
        // The SciVC tenant uses the SMS template and requires an attached context. Other tenants
        // use the Jio builder and skip sharing silently when the activity is gone.
        if (TenantConfig.tenantConfig.isSciVC){
            HelperUtility.shareInvitation(
                requireContext(),
                invitationTemplateBuilder.getInvitationTemplate(buildParams, InvitationTemplateType.SMS)
            )
        }
        else{
            activity?.let {
                HelperUtility.shareInvitation(
                    it,
                    jioInvitationTemplateBuilder.getInvitationTemplate(buildParams)
                )
            }
        }

    }



    /**
     * Neither answer in the alerts from handleJoinMeetingErrors triggers further work here.
     */
    override fun onYesClicked() {
    }

    override fun onNoClicked() {
    }

    /**
     * Each call replaces the stored reference with a newly shown dialog. Failures such as a
     * detached fragment go to the exception handler instead of crashing.
     */
    fun showLoader() {
        try {
            mProgressDialog = ProgressAnimDialog.show(
                requireContext(), getString(R.string.loading), true, null
            )
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    /**
     * Dismisses only a dialog that is still showing, and always clears the reference, so the next
     * showLoader starts fresh.
     */
    fun hideLoader() {
        try {
            if (mProgressDialog?.isShowing == true) {
                mProgressDialog?.let {
                    it.dismiss()
                }
            }
            mProgressDialog = null
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }


    companion object {
        /**
         * Log tag used when a conference start fails.
         */
        const val TAG = "StartMeetingDialogBottomFragment"

        /**
         * A verified room (one-time password accepted) goes on to the join checks with the room
         * details; a refusal is shown.
         */
        @JvmStatic
        fun handleOtpVerificationResult(
            fragment: StartMeetingDialogBottomFragment,
            decodeShortUrlResponse: DecodeShortUrlResponse,
            result: Result<*>
        ) {
            // Loading and other states do nothing. The fragment must still be attached, because
            // the failure toast uses requireContext.
            when (result) {
                is Result.Success -> fragment.checkForJoinMeeting(decodeShortUrlResponse)
                is Result.Failure -> CustomView.ShowToast(fragment.requireContext(), result.networkError.errorMessage)
                else -> Unit
            }
        }

        // The rationale dialog's settings and cancel buttons (StartMeetingDialogBottomClickListener).
        @JvmStatic
        fun `showPermissionRationaleDialog$lambda_7`(fragment: StartMeetingDialogBottomFragment, dialog: DialogInterface?, which: Int) {
            // After the user returns from settings, onResume refreshes the button texts.
            fragment.openAppSettings()
        }

        @JvmStatic
        fun `showPermissionRationaleDialog$lambda_8`(fragment: StartMeetingDialogBottomFragment, dialog: DialogInterface?, which: Int) {
            // Refreshes the texts immediately, because no return through onResume follows a
            // cancel.
            fragment.setStartJoinButtonText()
        }
    }
}
