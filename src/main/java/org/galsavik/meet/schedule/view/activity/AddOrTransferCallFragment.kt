/*
 * Lets the user add this device to a call or move a call to it, then joins in the way the server's
 * room details call for. readBundle loads an AddOrTransferCallModel from the arguments, and the
 * Compose card reports the chosen action to initViews, which requests room info through
 * RoomDetailsViewModel. The result flows through connectToConference(Result) into
 * onFetchedDecodeRoomDetails, which opens a waiting room, a preview dialog, or the pin-verified
 * path with its optional guest login. Fields such as transferCallClicked, isGuest, isOwner and
 * mDecodeShortUrlResponse are set early and read by later join steps, so that order matters.
 */
package org.galsavik.meet.schedule.view.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.authentication.view.activity.OTPLoginActivity
import org.galsavik.meet.authentication.viewmodels.AuthViewModel
import org.galsavik.meet.chat.fragments.ConferenceNavigator
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.CustomView.DialogYesNoClickListner
import org.galsavik.meet.common.customview.ProgressAnimDialog
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.common.utilities.getGuestLoginPayload
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.contacts.persenter.interactor.JoinMeetingClickListener
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.compose.JioTopBar
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel
import org.galsavik.meet.schedule.model.AddOrTransfer
import org.galsavik.meet.schedule.model.AddOrTransferCallModel
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse
import org.galsavik.meet.schedule.model.RoomDetailsRequest
import org.galsavik.meet.schedule.model.WaitingRoomModel
import org.galsavik.meet.socket.models.DisconnectActiveCallData
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.galsavik.meet.socket.socketutils.SocketEvent
import org.json.JSONObject

/**
 * Runs the add-or-transfer flow and is also its own join-button listener and yes/no dialog
 * listener. The yes/no methods are empty, so any dialog that needs a reaction passes its own
 * listener.
 */
@AndroidEntryPoint
class AddOrTransferCallFragment : Hilt_AddOrTransferCallFragment(), JoinMeetingClickListener,
    DialogYesNoClickListner {

    companion object {
        /**
         * Log tag used by every Log call in this class.
         */
        const val TAG = "AddOrTransferCallFragment"
    }

    /**
     * Loader created by showLoader. It stays null until the first load, and showLoader checks it
     * so a second loader is not stacked on a visible one.
     */
    private var progressDialog: ProgressAnimDialog? = null
    private val authViewModel by viewModels<AuthViewModel>()
    private val roomViewModel by viewModels<RoomDetailsViewModel>()

    /**
     * Starts as an empty default and is replaced in readBundle; every request, preview and join
     * step below reads its values, so readBundle must run before the card can trigger a request.
     */
    private var addOrTransferCallModel: AddOrTransferCallModel = AddOrTransferCallModel()
    /**
     * Set only in onPinVerified, and only when a JWT token is stored; otherwise it keeps its last
     * value, false at first. Passed to the socket join in connectToConference.
     */
    private var isOwner = false
    /**
     * Written by initViews just before getRoomDetails, then read by the preview dialog and the
     * conference join, so it always reflects the last action the user tapped.
     */
    private var transferCallClicked = false
    /**
     * Set in onPinVerified from the direct-dashboard preference; the two join-button callbacks
     * pass it on.
     */
    private var isGuest = false
    private var isVideoPreviewDialogVisible = false

    /**
     * Saved by onPinVerified. The join-button callbacks and the navigator call use this field, so
     * before onPinVerified has run they pass null.
     */
    private var mDecodeShortUrlResponse: DecodeShortUrlResponse? = null

    /**
     * Guards the toast-and-dismiss reactions to socket events. onStart clears it, onStop sets it,
     * and a matching disconnect event also sets it.
     */
    private var isActivityFinished = false

    /**
     * Starts the conference screen at the end of connectToConference.
     */
    @Inject
    lateinit var conferenceNavigator: ConferenceNavigator

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    /**
     * Sends the video-call and guest-call join messages after the room details are known.
     */
    @Inject
    lateinit var socketApiAdapter: SocketApiAdapter

    /**
     * Its network flag drives the card, and it notifies this fragment as an observer between
     * onStart and onStop.
     */
    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Composable
    private fun LoadAddOrTransferData() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
        // each new value recomposes the card.
        val isNetworkAvailable by connectivityManager.isNetworkAvailableValue.collectAsStateWithLifecycle()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top
        ) {
            JioTopBar(
                title = resources.getString(R.string.join_a_meeting),
                textStyle = AppTypography().h7,
                navigationBackClick = {
                    dismiss()
                })
            // The lambda argument is the AddOrTransfer value chosen on the card.
            AddDeviceCard(isNetworkAvailable) {
                initViews(it)
            }
        }
    }

    /**
     * Locks the host activity to portrait on phones. The setting is made on the activity, and
     * nothing in this class sets it back on dismiss.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!resources.getBoolean(R.bool.isTablet)) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading the arguments here, before any user input, makes sure the model holds the
        // caller's values when the first request is built.
        readBundle()
    }

    /**
     * Routes the two socket event kinds: DisconnectActiveCallData goes to the disconnect check,
     * and any other SocketEvent has its raw message string checked for a finished call.
     */
    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        if (event is DisconnectActiveCallData) {
            getDisconnectActiveCallEvent(event)
        } else if (event is SocketEvent) {
            val message = event.message
            getRefreshList(message)
        }
    }

    override fun onStart() {
        super.onStart()
        // Cleared on every start so events received while the screen is visible can again close
        // it.
        isActivityFinished = false
        connectivityManager.registerConnectionObserver(this)
    }

    override fun onStop() {
        super.onStop()
        // Once stopped, the fragment ignores later disconnect and "callFinish" events: no toast
        // and no dismiss. onStart sets this back to false when the fragment starts again.
        isActivityFinished = true
        connectivityManager.unregisterConnectionObserver(this)
    }

    /**
     * Acts only when the event is a disconnect for the same userId as the model. For example,
     * event userId "u1" with model userId "u1" and isDisconnect true shows the toast once; setting
     * the guard first means a repeated event neither toasts again nor dismisses again.
     */
    private fun getDisconnectActiveCallEvent(event: DisconnectActiveCallData) {
        if (event.isDisconnect && addOrTransferCallModel.userId == event.userId) {
            if (!isActivityFinished) {
                CustomView.ShowShortToast(
                    requireContext(),
                    getString(R.string.left_call_from_other_device)
                )
                isActivityFinished = true
                dismiss()
            }
        }
    }

    private fun getRefreshList(event: String) {
        // A cheap substring test before parsing. Only messages containing "callFinish" reach
        // JSONObject, whose constructor throws JSONException on text that is not a JSON object.
        if (event.contains("callFinish")) {
            val jsonObject = JSONObject(event)
            val data = jsonObject.optJSONObject("data")
            // optJSONObject and optString do not throw on a missing key: a missing "data" object
            // gives null, and a missing "meetingId" gives an empty string.
            val meetingId = data?.optString("meetingId")
            // The call ends here only when the finished meeting id equals the model's extension.
            // For example, {"data":{"meetingId":"123"}} with extension "123" shows the toast and
            // closes the dialog.
            if (addOrTransferCallModel.extension == meetingId) {
                if (!isActivityFinished) {
                    // Webinars get the event-ended text and other meetings the meeting-ended text;
                    // both are formatted with the host string.
                    val message =
                        if (addOrTransferCallModel.isWebinar) R.string.host_ended_event
                        else R.string.host_ended_meeting
                    CustomView.ShowShortToast(
                        requireContext(),
                        getString(message, getString(R.string.host))
                    )
                    dismiss()
                }
            }
        }
    }

    /**
     * Observer for the room-info request. Loading is ignored because getRoomDetails already shows
     * the loader. Success with null data only hides the loader, and Failure hides it and hands the
     * code and message to handleJoinMeetingErrors.
     */
    private fun connectToConference(response: Result<DecodeShortUrlResponse>) {
        when (response) {
            is Result.Success -> {
                hideLoader()
                response.data?.let {
                    // Null model values are passed on as empty strings, except hash, which stays
                    // nullable.
                    onFetchedDecodeRoomDetails(
                        it,
                        addOrTransferCallModel.baseUrl ?: "",
                        addOrTransferCallModel.hash,
                        addOrTransferCallModel.pin ?: "",
                        addOrTransferCallModel.extension ?: ""
                    )
                }
            }
            is Result.Loading -> {
            }
            is Result.Failure -> {
                hideLoader()
                Log.e(TAG, "Failed to fetch roomDetails = ${response.networkError.errorMessage}")
                handleJoinMeetingErrors(
                    response.networkError.errorCode,
                    response.networkError.errorMessage
                )
            }
        }
    }

    /**
     * Builds the room-details request from the model and starts observing the result. It marks the
     * caller as official when caseId is valid and non-empty, and sends the transfer flag from the
     * tapped action. The waiting-room socket is blocked unless the flow comes from starting a
     * meeting.
     */
    private fun getRoomDetails(isTransferCall: Boolean) {
        showLoader()
        val roomDetailsRequest = RoomDetailsRequest(
            addOrTransferCallModel.extension,
            addOrTransferCallModel.hash,
            addOrTransferCallModel.pin,
            HelperUtility.getJoinMeetingPageUserName(
                sharedPreferencesManager,
                addOrTransferCallModel.userName
            ),
            addOrTransferCallModel.userId,
            caseId = addOrTransferCallModel.caseId,
            isSCIOfficial = addOrTransferCallModel.caseId.isValidAndNotEmpty(),
            role = addOrTransferCallModel.userRole,
            transferCall = isTransferCall,
            "Android"
        )
        // The LiveData is observed with the fragment as owner; each emission goes through
        // connectToConference(Result).
        roomViewModel.getRoomInfo(
            roomDetailsRequest, isBRPolling = false,
            blockwaitingroomsocket = !addOrTransferCallModel.isFromStartMeeting, roomID = "",
            isLoggedIn = sharedPreferencesManager.isLoggedIn()
        ).observe(this) {
            connectToConference(it)
        }
    }

    /**
     * Maps server error codes to user feedback. Most codes show a short toast and close the
     * dialog, and unknown codes show the server's message and close it. Code 463 does nothing at
     * all when the message is empty, so the dialog stays open. Code 469 never closes the dialog
     * and shows an alert instead.
     */
    private fun handleJoinMeetingErrors(errorCode: Int, message: String) {
        when (errorCode) {
            // Codes 461 and 462 share the meeting-ended toast.
            461, 462 -> {
                CustomView.ShowShortToastNew(requireContext(), getString(R.string.meeting_has_ended))
                dismiss()
            }
            463 -> {
                // Only shown when the server sent a message
                if (message.isNotEmpty()) {
                    CustomView.ShowShortToastNew(requireContext(), message)
                    dismiss()
                }
            }
            412 -> {
                CustomView.ShowShortToastNew(
                    requireContext(),
                    getString(R.string.incorrect_password)
                )
                dismiss()
            }

            468 -> {
                CustomView.ShowShortToastNew(requireContext(),
                    getString(R.string.meeting_room_lock_error))
                dismiss()
            }
            429 -> {
                CustomView.ShowShortToastNew(
                    requireContext(), getString(R.string.error_password_limit_exceeded)
                )
                dismiss()
            }
            465 -> {
                CustomView.ShowShortToastNew(requireContext(), getString(R.string.dont_allow_guest_alert))
                dismiss()
            }
            466 -> {
                CustomView.ShowShortToastNew(requireContext(), getString(R.string.allow_only_organization))
                dismiss()
            }
            469 -> {
                // Code 469 branches on whether a JWT token is stored. Without one, the alert
                // offers the login screen; with one, it only shows the restricted-meeting error
                // and has no listener.
                val jwtToken = sharedPreferencesManager.getJwtToken
                if (jwtToken.isNullOrEmpty()) {
                    CustomView.showAlertMessageWithTitle(
                        requireContext(), getString(R.string.restricted_meeting),
                        getString(R.string.restricted_meeting_pre_join_desc),
                        object : DialogYesNoClickListner {
                            override fun onYesClicked() {
                                // The alert can still be on screen after the fragment is detached,
                                // so the login screen opens only while the fragment is added.
                                if (isAdded) {
                                    activity?.openActivity(OTPLoginActivity::class.java, null, null, null, true)
                                }
                            }

                            override fun onNoClicked() {
                            }
                        })
                } else {
                    CustomView.showAlertMessageWithTitle(
                        requireContext(),
                        getString(R.string.this_is_restricted_meeting),
                        getString(R.string.restricted_meeting_join_error),
                        null
                    )
                }
            }
            else -> {
                CustomView.ShowShortToastNew(requireContext(), message)
                dismiss()
            }
        }
    }

    /**
     * Both actions check connectivity first; offline they show the network toast and send no
     * request. transferCallClicked is set before the request because later steps read it. Any
     * other AddOrTransfer value is ignored.
     */
    private fun initViews(transfer: AddOrTransfer) {
        when (transfer) {
            AddOrTransfer.ADD -> {
                if (HelperUtility.internetCheck(requireContext())) {
                    transferCallClicked = false
                    getRoomDetails(false)
                } else CustomView.showNetworkErrorToast(requireContext())
            }
            AddOrTransfer.TRANSFER -> {
                if (HelperUtility.internetCheck(requireContext())) {
                    transferCallClicked = true
                    getRoomDetails(true)
                } else CustomView.showNetworkErrorToast(requireContext())
            }
            else -> {
            }
        }
    }

    /**
     * Needs both a response and its room details; otherwise it shows the could-not-join toast and
     * leaves the dialog open. In the start-meeting flow it joins at once, using the model's video
     * flag. In every other flow it opens the preview dialog with the room pin and an extension
     * that falls back to meetingId when lorlaniaId is null.
     */
    private fun joinJioConferenceCall(response: DecodeShortUrlResponse?, guest: Boolean) {
        if (response != null) {
            if (response.decodeShortRoomDetails != null
            ) {
                if (addOrTransferCallModel.isFromStartMeeting) {
                    connectToConference(addOrTransferCallModel.isVideoEnabled, response, guest)
                } else {
                    val pinNumber: String? = response.decodeShortRoomDetails?.roomPin
                    val extension: String? =
                        response.decodeShortRoomDetails?.lorlaniaId ?: response.meetingId
                    launchVideoPreviewDialogFragment(response, pinNumber.orEmpty(), extension.orEmpty())
                }

            } else {
                CustomView.ShowShortToast(requireContext(), getString(R.string.oops_could_not_join_meeting))
            }
        } else {
            CustomView.ShowShortToast(requireContext(), getString(R.string.oops_could_not_join_meeting))
        }
    }

    /**
     * Builds JoinMeetingDetails and shows StartMeetingDialogFragment in the activity's fragment
     * manager, so that dialog is not a child of this one. The joining name falls back to the full
     * name of the local contact built from the stored first and last names. Ownership compares the
     * stored owner id with the response owner's userId, ignoring case, and a missing speaker count
     * becomes 0.
     */
    private fun launchVideoPreviewDialogFragment(
        response: DecodeShortUrlResponse,
        pin: String,
        extension: String,
    ) {
        // Non-empty main-room values win over the ones passed in. For example, extension "111"
        // with mainRoomLorlaniaId "222" gives "222", and the pin is kept unless mainRoomPIN is set.
        val (roomExtension, roomPin) = getPinAndExtension(response, extension, pin)
        val joiningName = addOrTransferCallModel.joiningName ?: HelperUtility.getFullNameOfLocalSyncContact(sharedPreferencesManager.getName,
            sharedPreferencesManager.getLastName, requireContext())
        val joinMeetingDetails = JoinMeetingDetails(
            "",
            "",
            extension = roomExtension,
            pin = roomPin.orEmpty(),
            memberName = joiningName,
            userId = sharedPreferencesManager.getOwnerId.orEmpty(),
            isFromAddTransferCall = true,
            isOwner = sharedPreferencesManager.getOwnerId.equals(response.decodeShortOwnerDetails?.userId, true),
            transferCall = transferCallClicked,
            caseId = addOrTransferCallModel.caseId,
            userRole = addOrTransferCallModel.userRole,
            isAgoraMeeting = response.agoraToken.isValidAndNotEmpty(),
            isSessionEnabled = addOrTransferCallModel.isSessionEnabled,
            sessionParentMeetingId = addOrTransferCallModel.sessionParentMeetingId,
            roomSpeakerCount = response.speakerCount ?: 0
        )
        val fragment = StartMeetingDialogFragment()
        fragment.show(requireActivity().supportFragmentManager, "StartMeetingDialogFragment")
        fragment.setMeetingDetails(joinMeetingDetails, object : StartMeetingDialogFragment.NetworkErrorListener {
            override fun onError(networkError: NetworkError) {

            }
        })
        fragment.setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.Theme_App_NewUi
        )
    }

    /**
     * Callback that clears the preview-dialog flag.
     */
    override fun dialogVisibilityStatus() {
        isVideoPreviewDialogVisible = false
    }

    /**
     * Each value is replaced on its own, and only by a valid non-empty main-room value. With no
     * room details, both inputs come back unchanged.
     */
    private fun getPinAndExtension(
        response: DecodeShortUrlResponse,
        extensionValue: String?,
        pin: String?,
    ): Pair<String?, String?> {
        var extension: String? = extensionValue
        var pinNumber: String? = pin
        val data = response.decodeShortRoomDetails
        if (data != null && data.mainRoomLorlaniaId.isValidAndNotEmpty()) {
            extension = data.mainRoomLorlaniaId
        }
        if (data != null && data.mainRoomPIN.isValidAndNotEmpty()) {
            pinNumber = data.mainRoomPIN.orEmpty()
        }
        return Pair(extension, pinNumber)
    }

    /**
     * Chooses the next screen from the room-info response. A waiting room opens the preview
     * dialog, or in the start-meeting flow the WaitingRoomFragment. Otherwise, present room
     * details go to onPinVerified. With neither, only flows that did not start a meeting get the
     * preview dialog; the start-meeting flow does nothing further.
     */
    private fun onFetchedDecodeRoomDetails(
        response: DecodeShortUrlResponse,
        baseUrl: String,
        hash: String?,
        pin: String,
        extension: String,
    ) {
        if (response.isWaitingRoom == true) {
            if (!addOrTransferCallModel.isFromStartMeeting) {
                launchVideoPreviewDialogFragment(response, pin, extension)
            } else {
                // The meeting id is used when it is non-empty, and the extension otherwise. For
                // example, meetingId "" with extension "555" logs "555".
                val lorlaniaId = response.meetingId?.takeIf { it.isNotEmpty() } ?: extension
                diagnosticsRepository.trackSMEvent(
                    "join_meeting",
                    "Fetch Room Details",
                    "succeeded",
                    "app_event",
                    "/api/shorturl/roomdetails",
                    "",
                    lorlaniaId,
                    arrayOf("")
                )
                Log.i(TAG, "Redirecting to waiting room")
                // The waiting room gets its whole state as one parcelable under the
                // "waitingRoomModel" key. It is built from the response and the model, and
                // resuming with video is always off.
                val b = Bundle()
                b.putParcelable(
                    "waitingRoomModel",
                    WaitingRoomModel(
                        userId = response.userId,
                        baseUrl = baseUrl,
                        hash = hash,
                        extension = extension,
                        fullName = addOrTransferCallModel.userName,
                        pin = pin,
                        meetingTopic = response.topic,
                        allowVideoOnResume = false,
                        isMicPermissionEnabled = addOrTransferCallModel.isAudioEnabled,
                        isCameraPermissionEnabled = addOrTransferCallModel.isVideoEnabled,
                        isCallingFlow = addOrTransferCallModel.isFromStartMeeting,
                        isStartShare = addOrTransferCallModel.isStartShare,
                        legacyConnect = response.legacyConnect,
                        caseId = addOrTransferCallModel.caseId,
                        userRole = addOrTransferCallModel.userRole,
                        joiningName = addOrTransferCallModel.joiningName,
                        isSessionEnabled = addOrTransferCallModel.isSessionEnabled,
                        sessionParentMeetingId = addOrTransferCallModel.sessionParentMeetingId
                    )
                )
                val fragment = WaitingRoomFragment()
                fragment.arguments = b
                fragment.show(requireActivity().supportFragmentManager, "WaitingRoomFragment")
            }
        } else if (response.decodeShortRoomDetails != null) {
            onPinVerified(response)
        } else if (!addOrTransferCallModel.isFromStartMeeting) {
            launchVideoPreviewDialogFragment(response, pin, extension)
        }
    }

    /**
     * Saves the response for the join callbacks and copies the room values into shared
     * preferences. Ownership is computed only when a JWT token is stored. When the
     * direct-dashboard preference is false, the user is treated as a guest: the stored name
     * becomes mGroupName and guest login runs. When it is true, the user joins at once as a
     * non-guest.
     */
    private fun onPinVerified(response: DecodeShortUrlResponse) {
        mDecodeShortUrlResponse = response
        val ownerDetails = mDecodeShortUrlResponse?.decodeShortOwnerDetails
        val roomDetails = response.decodeShortRoomDetails
        roomDetails?.let {
            sharedPreferencesManager.setTanentUrl(it.roomUrl)
            sharedPreferencesManager.setRoomKey(it.roomKey)
            sharedPreferencesManager.setRoomId(it.roomId)
            sharedPreferencesManager.setGateWayIp(it.gatewayIp)
            sharedPreferencesManager.setExtension(it.extension)
            sharedPreferencesManager.setMeetingId(it.meetingId)
        }
        if (sharedPreferencesManager.getJwtToken.isValidAndNotEmpty()) {
            val ownerId = sharedPreferencesManager.getOwnerId
            isOwner = ownerId.equals(ownerDetails!!.userId, ignoreCase = true)
        }
        val directDashboard = sharedPreferencesManager.getDirectDashBoard
        if (!directDashboard) {
            isGuest = true
            sharedPreferencesManager.setName(addOrTransferCallModel.mGroupName)
            callGuestLoginAPI(mDecodeShortUrlResponse)
        } else {
            isGuest = false
            joinJioConferenceCall(mDecodeShortUrlResponse, isGuest)
        }
    }

    /**
     * Requests a guest JWT from the room's lorlaniaId, roomId and roomPin and the model's guest
     * name. A successful, non-empty token is stored and logged before the guest join runs. The
     * socket guest join follows only when both room and owner details exist. guestUserId is stored
     * whenever it is non-empty, even if the token was empty. Failure only logs and records
     * diagnostics: no toast and no dismiss.
     */
    private fun callGuestLoginAPI(response: DecodeShortUrlResponse?) {
        if (response != null) {
            if (response.decodeShortRoomDetails != null) {
                authViewModel.getGuestJWTToken(
                    getGuestLoginPayload(
                        response.decodeShortRoomDetails?.lorlaniaId!!,
                        response.decodeShortRoomDetails?.roomId!!,
                        response.decodeShortRoomDetails?.roomPin!!,
                        addOrTransferCallModel.guestUserName ?: "",
                        requireContext()
                    )
                ).observe(this) { jwtGuestToken ->
                    when (jwtGuestToken) {
                        is Result.Success -> {
                            jwtGuestToken.data?.let {
                                if (it.jwt.isNotEmpty()) {
                                    sharedPreferencesManager.setGuestJwtToken(it.jwt)
                                    diagnosticsRepository.trackEvent(
                                        category = "join_meeting",
                                        event = "Guest Login",
                                        status = "succeeded",
                                        eventType = "app_event",
                                        endpoint = "/api/roomconnectionstatus/login",
                                        statusCode = "",
                                        diagnosticData = arrayOf("")
                                    )
                                    joinJioConferenceCall(response, true)
                                    val roomDetails = response.decodeShortRoomDetails
                                    val ownerDetails = response.decodeShortOwnerDetails
                                    if (roomDetails != null && ownerDetails != null) {
                                        socketApiAdapter.joinCallAsGuest(
                                            roomDetails.lorlaniaId,
                                            ownerDetails.name,
                                            ownerDetails.userId
                                        )
                                    }
                                }
                                if (it.guestUserId.isNotEmpty()) {
                                    sharedPreferencesManager.setGuestUserId(it.guestUserId)
                                }
                            }
                        }
                        is Result.Failure -> {
                            diagnosticsRepository.trackEvent(
                                category = "join_meeting",
                                event = "Guest Login",
                                status = "failure",
                                eventType = "app_exception",
                                endpoint = "/api/roomconnectionstatus/login",
                                statusCode = "",
                                diagnosticData = arrayOf("")
                            )
                            Log.v(
                                TAG,
                                "jwtGuestToken error = ${jwtGuestToken.networkError.errorMessage}"
                            )
                        }
                        else -> {
                            Log.e(TAG, "Failed jwtGuestToken error ")
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty: the dialogs in this class pass their own listener or none.
     */
    override fun onNoClicked() {
    }

    override fun onYesClicked() {
    }

    /**
     * Leaves the default model when there are no arguments or no parcelable under
     * "addOrTransferCallModel".
     */
    private fun readBundle() {
        if (arguments != null) {
            val bundle = requireArguments()
            val model = bundle.getParcelable<AddOrTransferCallModel>("addOrTransferCallModel")
            if (model != null) {
                addOrTransferCallModel = model
                // Only an empty userId is replaced; a null userId stays null because
                // null?.isEmpty() is not true. For example, userId "" becomes the stored owner id,
                // or "" when none is stored.
                if (addOrTransferCallModel.userId?.isEmpty() == true) {
                    addOrTransferCallModel.userId = sharedPreferencesManager.getOwnerId.orEmpty()
                }
                // A missing role takes the stored account type when that is valid and non-empty;
                // otherwise it becomes null.
                if (addOrTransferCallModel.userRole.isValidAndNotEmpty().not()) {
                    addOrTransferCallModel.userRole = if (sharedPreferencesManager.getAccountType.isValidAndNotEmpty()) {
                        sharedPreferencesManager.getAccountType
                    } else {
                        null
                    }
                }
            }
        }
    }

    /**
     * Sends the socket join with the room and owner details from the response parameter, then
     * starts the conference screen. The navigator gets the mDecodeShortUrlResponse field rather
     * than that parameter; on the guest path both are the same object because callGuestLoginAPI
     * was handed the field. Null model strings become empty strings.
     */
    private fun connectToConference(withVideo: Boolean, response: DecodeShortUrlResponse?, guest: Boolean) {
        socketApiAdapter.joinVideoCall(
            response?.decodeShortRoomDetails,
            response?.decodeShortOwnerDetails,
            isOwner, transferCallClicked,
            addOrTransferCallModel.caseId,
            addOrTransferCallModel.userRole,
            addOrTransferCallModel.joiningName
        )
        conferenceNavigator.startJioConferenceActivity(
            withVideo,
            mDecodeShortUrlResponse,
            guest,
            requireActivity(),
            addOrTransferCallModel.guestUserName ?: "",
            transferCallClicked,
            addOrTransferCallModel.mGroupName ?: "",
            addOrTransferCallModel.isAudioEnabled,
            addOrTransferCallModel.isMeetingIdFlow,
            addOrTransferCallModel.shareLink ?: "",
            addOrTransferCallModel.isStartShare,
            addOrTransferCallModel.userRole,
            addOrTransferCallModel.caseId,
            addOrTransferCallModel.joiningName,
            isSessionEnabled = addOrTransferCallModel.isSessionEnabled,
            sessionParentMeetingId = addOrTransferCallModel.sessionParentMeetingId,
            lastSessionEndTime = addOrTransferCallModel.lastSessionEndTime
        )
    }

    /**
     * Join-button callbacks: they differ only in the video flag and both use the response saved by
     * onPinVerified.
     */
    override fun onJoinWithVideoClicked() {
        connectToConference(true, mDecodeShortUrlResponse, isGuest)
    }

    override fun onJoinWithoutVideoClicked() {
        connectToConference(false, mDecodeShortUrlResponse, isGuest)
    }

    override fun onVideoPreviewDialogDismissed() {
        super.onVideoPreviewDialogDismissed()
    }

    /**
     * Wraps the screen in the app theme. The inner content draws its own white background.
     */
    @Composable
    override fun ComposeContentView() {
        AppTheme {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                LoadAddOrTransferData()
            }
        }
    }

    /**
     * Does nothing while the activity is finishing, and returns early if a loader is already
     * showing. The dialog is created on the UI thread. The callback handed to ProgressAnimDialog
     * dismisses the stored dialog if it is showing, and any exception goes to the app's exception
     * handler.
     */
    fun showLoader() {
        if (!requireActivity().isFinishing) {
            try {
                if (progressDialog != null && progressDialog?.isShowing == true) {
                    return
                }
                requireActivity().runOnUiThread {
                    progressDialog = ProgressAnimDialog.show(
                        requireContext(),
                        getString(R.string.loading),
                        false
                    ) {
                        try {
                            if (null != progressDialog &&
                                progressDialog?.isShowing!!
                            ) progressDialog!!.dismiss()
                        } catch (ex: Exception) {
                            LorlaNiaExceptionHandler.handle(ex)
                        }
                    }
                }
            } catch (ex: Exception) {
                LorlaNiaExceptionHandler.handle(ex)
            }
        }
    }

    /**
     * Called on both success and failure of the room request. It dismisses only a showing loader,
     * so a null or already hidden loader is a no-op, and it does nothing while the activity is
     * finishing.
     */
    fun hideLoader() {
        if (!requireActivity().isFinishing) {
            try {
                if (progressDialog?.isShowing == true) progressDialog?.dismiss()
            } catch (ex: Exception) {
                LorlaNiaExceptionHandler.handle(ex)
            }
        }
    }
}
