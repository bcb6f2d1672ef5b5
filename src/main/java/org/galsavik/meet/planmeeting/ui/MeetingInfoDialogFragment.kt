package org.galsavik.meet.planmeeting.ui

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileNotFoundException
import javax.inject.Inject
import org.jetbrains.annotations.Nullable
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.calendar.EventDeleteHandler
import org.galsavik.meet.chat.ui.ChatContactInfoDialogFragment
import org.galsavik.meet.chat.util.MeetingRecordingDownloadManager
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.ProgressAnimDialog
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.alert
import org.galsavik.meet.common.extensions.getColor
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.extensions.openAppSettings
import org.galsavik.meet.common.extensions.openExternalApplication
import org.galsavik.meet.common.utilities.CalenderUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.conference.model.NotifyDeclineMeeting
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.contacts.model.ChatThreadDetails
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.ui.viewmodel.RecentCallHistoryViewModel
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.dashboard.view.activity.repository.MeetingsRepository
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.compose.JioTopBar
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.ui.JoinMeetingNewActivity
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment
import org.galsavik.meet.meeting.utils.canDeleteParticipant
import org.galsavik.meet.meeting.utils.hasMeetingEnded
import org.galsavik.meet.meeting.utils.isAgoraMeeting
import org.galsavik.meet.meeting.utils.isNotRepeatMeeting
import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.adapter.ParticipantOptionListener
import org.galsavik.meet.planmeeting.data.source.remote.dto.DeclineMeetingRequest
import org.galsavik.meet.planmeeting.data.source.remote.dto.DeleteMeetingRequest
import org.galsavik.meet.planmeeting.data.source.remote.dto.PlanMeetingRequest
import org.galsavik.meet.planmeeting.model.CalendarType
import org.galsavik.meet.planmeeting.model.CoHostAddedEvent
import org.galsavik.meet.planmeeting.model.DeclineMeetingOption
import org.galsavik.meet.planmeeting.model.MeetingDetailsData
import org.galsavik.meet.planmeeting.model.MeetingRecording
import org.galsavik.meet.planmeeting.model.MeetingRecordingProcessed
import org.galsavik.meet.planmeeting.ui.dialogs.MeetingsInfoDialogHelper
import org.galsavik.meet.planmeeting.ui.dialogs.SelectCalendarBottomSheet
import org.galsavik.meet.planmeeting.ui.screens.MeetingActions
import org.galsavik.meet.planmeeting.util.EditMeetingListener
import org.galsavik.meet.planmeeting.util.MeetingHelper
import org.galsavik.meet.planmeeting.util.MeetingHelperUtility
import org.galsavik.meet.planmeeting.util.trackGAEvent
import org.galsavik.meet.planmeeting.util.trackMenuButtonGAEvent
import org.galsavik.meet.planmeeting.viewModel.CoHostEvent
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingViewModel
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.model.Participants
import org.galsavik.meet.schedule.view.activity.AddOrTransferCallFragment
import org.galsavik.meet.sharemeeting.InvitationTemplateBuilder
import org.galsavik.meet.sharemeeting.JioInvitationTemplateBuilder
import org.galsavik.meet.socket.models.RefreshMeetingsSocketEvent
import org.galsavik.meet.util.CalendarContentProvider
import org.json.JSONException
import org.galsavik.meet.common.extensions.ResultErrorHandler

@AndroidEntryPoint
class MeetingInfoDialogFragment : Hilt_MeetingInfoDialogFragment(), ParticipantOptionListener,
    OnInviteChildDismiss {

    private val viewModel: JoinMeetingViewModel by viewModels()

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    private var invitedParticipantIdList: MutableList<String> = mutableListOf()
    private var addedCoHostIdList: MutableList<String> = mutableListOf()

    private var isDateToday: Boolean = false
    private var isFromMeetingsTab: Boolean = false
    private var isUpdate: Boolean = false
    private var isSelectionModeActive: Boolean = false
    private var invitedParticipantCount = 0;
    internal var actualStartDate: String? = null
    private var calendarStartDate: String? = null
    internal var meetingDetailModel: MeetingDetails? = null
    var isCohostAddOrRemoved: Boolean = false

    @Inject
    lateinit var invitationTemplateBuilder: InvitationTemplateBuilder

    @Inject
    lateinit var jioInvitationTemplateBuilder: JioInvitationTemplateBuilder

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    private var updateMeetingRequest: PlanMeetingRequest? = null

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var recordingDownloadManager: MeetingRecordingDownloadManager

    private var selectedMeetingRecording: MeetingRecording? = null

    @Inject
    lateinit var meetingHelperUtility: MeetingHelperUtility

    @Inject
    lateinit var meetingsInfoDialogHelper: MeetingsInfoDialogHelper
    internal lateinit var calendarProvider: CalendarContentProvider

    internal val planMeetingViewModel: PlanMeetingViewModel by viewModels()
    private val callHistoryViewModel: RecentCallHistoryViewModel by viewModels()

    private var editMeetingListener: EditMeetingListener? = null
    private var mProgressDialog: ProgressAnimDialog? = null

    private val recordingList = ArrayList<MeetingRecording>()

    private var updateFromSocket = false
    private var selectedParticipantList: LinkedHashMap<String, Any>? = null
    private var declinedParticipantIdList: ArrayList<String>? = null

    private var declineMeetingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        meetingDetailModel?.let {
            planMeetingViewModel.setMeetingDetailsData(it)
            planMeetingViewModel.getRecordingDetails()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!this::calendarProvider.isInitialized)
            calendarProvider = CalendarContentProvider(requireContext())

        initializeRecordingDownloadManager()

        if (isUpdate)
            checkAndUpdateCalenderEvent(false)
    }

    private val getDownloadSaveLocation =
        registerForActivityResult(
            ActivityResultContracts.CreateDocument("video/mp4")
        ) { result ->
            if (result != null) {
                try {
                    recordingDownloadManager.downloadMeetingRecording(
                        selectedMeetingRecording?.url, result, selectedMeetingRecording?.name, false
                    )
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissCurrentDialog()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        return dialog
    }

    internal fun dismissCurrentDialog() {
        declineMeetingDialog?.dismiss()
        declineMeetingDialog = null

        val activity = activity
        if (activity is PlanMeetingActivity)
            activity.finish()
        dismissAllowingStateLoss()
    }

    internal fun addSelectedParticipant(participantsList: List<Participants>) {

        selectedParticipantList?.clear()
        for (participant in participantsList) {
            if (selectedParticipantList == null)
                selectedParticipantList = LinkedHashMap()
            selectedParticipantList?.put(participant.userId.orEmpty(), participant)
        }
    }

    override fun onMoreOptionClick(participant: Participants) {
        showParticipantOptionBottomSheet(participant)
    }
    private fun showParticipantOptionBottomSheet(participants: Participants) {

        val isCoHost = participants.isCoHost
        val participantOptionListener = object : ParticipantOptionSelectionListener {
            override fun onParticipantOptionSelected(selectedValue: String) {
                when (selectedValue) {
                    "View Profile" -> {

                        openUserProfileScreen(participants)
                    }

                    "Make Co-Host" -> {
                        if (addedCoHostIdList.size < sharedPreferencesManager.getCohostLimit())
                            showAddRemoveCoHostDialog(participants, true)
                        else {
                            val coHostEvent = CoHostEvent(
                                "${participants.name} ${participants.lname}",
                                CoHostAddedEvent.Failure
                            )
                            planMeetingViewModel.setCoHostEvent(coHostEvent)
                        }
                    }

                    "Remove as Co-Host" -> {
                        showAddRemoveCoHostDialog(participants, false)
                    }

                    "Remove Participant" -> {
                        meetingDetailModel?.let { meetingDetails ->
                            meetingDetails.startTime?.let { startTime ->
                                when {
                                    MeetingHelper.isMeetingStarted(startTime) && isDateToday -> {
                                        showMeetingDialog(
                                            getString(R.string.meeting_info_edit_message)
                                        )
                                    }

                                    meetingDetailModel?.isSCIOfficial == true -> {
                                        meetingsInfoDialogHelper.deleteParticipant {
                                            deleteParticipant(participants)
                                        }
                                    }

                                    meetingDetailModel?.advancedOptions?.isRestrictedMeeting == true -> {
                                        deleteParticipantIfRestricted(participants)
                                    }

                                    else -> {
                                        meetingsInfoDialogHelper.deleteParticipant {
                                            deleteParticipant(participants)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val isUserHost = isHost(meetingDetailModel)
        val isMeetingEnded =
            meetingDetailModel?.let { meetingDetail -> meetingDetail.hasMeetingEnded() } ?: false
        val isUserInvited = participants.userId?.isEmpty() == true
        val isNumberNeitherInvitedNorContact = participants.name.isEmpty()
        val participantCurrentStatus = participants.status.orEmpty()
        ParticipantOptionDialog(
            participantOptionListener,
            isUserHost,
            isCoHost ?: false,
            isMeetingEnded,
            isUserInvited,
            isNumberNeitherInvitedNorContact,
            participantCurrentStatus
        ).show(requireActivity().supportFragmentManager, "ParticipantOptionDialog")
    }

    private fun openUserProfileScreen(participants: Participants) {
        val id = participants.userId.orEmpty()
        val extractedContactDetails = LocalSyncContacts(
            id,
            participants.userId.orEmpty(),
            participants.name, participants.lname, participants.phoneNo, participants.email
        )

        ChatContactInfoDialogFragment().apply {
            ResultErrorHandler.prepareFragment(this)
            show(
                this@MeetingInfoDialogFragment.requireActivity().supportFragmentManager,
                "ChatContactInfoDialogFragment"
            )
            setUserData(extractedContactDetails)
            setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
        }
    }
    private fun showAddRemoveCoHostDialog(participants: Participants, becomeCohost: Boolean) {

        val alertTitle = if (becomeCohost)
            getString(R.string.make_cohost)
        else
            getString(R.string.remove_as_cohost)

        val alertMessage = if (becomeCohost)
            getString(
                R.string.make_cohost_message,
                participants.name + " " + participants.lname
            )
        else
            getString(
                R.string.remove_cohost_message,
                participants.name + " " + participants.lname
            )

        CustomView.showMessageOKCancel(
            requireContext(),
            alertTitle,
            alertMessage
        ) { dialog, _ ->
            dialog?.dismiss()
            addOrRemoveCoHost(participants, becomeCohost)
        }
    }

    fun addOrRemoveCoHost(participants: Participants, becomeCohost: Boolean) {

        if (becomeCohost)
            addedCoHostIdList.add(meetingsInfoDialogHelper.getUserId(participants).orEmpty())
        else {
            val coHostListTemp: MutableList<String> = mutableListOf()

            addedCoHostIdList.forEach { participantId ->
                if (participantId != participants.userId && !participantId.startsWith("c-") && participantId.isNotEmpty()) {
                    coHostListTemp.add(participantId)
                }
            }
            addedCoHostIdList = coHostListTemp
        }
        updateMeetingRequest?.cohosts = ArrayList(addedCoHostIdList)
        updateInviteParticipantList(
            participantName = "${participants.name} ${participants.lname}",
            isCoHostChange = true,
            isAdd = becomeCohost
        )
    }

    private fun deleteParticipantIfRestricted(participants: Participants) {

        val meetingDetail = planMeetingViewModel.getMeetingDetailData().value.meetingDetails

        if (meetingDetail.canDeleteParticipant()) {
            meetingsInfoDialogHelper.deleteParticipant {
                deleteParticipant(participants)
            }
        } else {
            CustomView.showMessage(
                requireContext(),
                getString(R.string.invite_participants),
            ).show()
        }
    }

    internal fun deleteParticipant(participants: Participants) {
        try {
            val inviteParticipantIdTemp: MutableList<String> = mutableListOf()

            invitedParticipantIdList.forEach { participantId ->
                if (participantId != participants.userId && !participantId.startsWith("c-") && participantId.isNotEmpty()) {
                    inviteParticipantIdTemp.add(participantId)
                }
            }
            invitedParticipantIdList = inviteParticipantIdTemp
            updateMeetingRequest?.participants = ArrayList(invitedParticipantIdList)

            val coHostListTemp: MutableList<String> = mutableListOf()

            addedCoHostIdList.forEach { participantId ->
                if (participantId != participants.userId && !participantId.startsWith("c-") && participantId.isNotEmpty()) {
                    coHostListTemp.add(participantId)
                }
            }
            addedCoHostIdList = coHostListTemp
            updateMeetingRequest?.cohosts = ArrayList(addedCoHostIdList)

            updateInviteParticipantList()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun getAddedCohostDetails(selectedParticipantList: LinkedHashMap<String, Any>?) {

    }

    override fun getInviteContactDetails(selectedParticipantList: LinkedHashMap<String, Any>?) {

        invitedParticipantIdList.clear()
        selectedParticipantList?.let {
            for ((key, _) in it) {
                if (key.isNotEmpty() && !key.startsWith("c-")) {
                    invitedParticipantIdList.add(key)
                }
            }
        }
        updateMeetingRequest?.participants = ArrayList(invitedParticipantIdList)
        updateInviteParticipantList()
    }

    private fun getMeetingDetailsV1(meetingId: String?, isPP: Boolean = true) {

        Log.i("MeetingInfoDialogFragment", "fetchMeetingDetailsV1() meetingId = $meetingId")

        if (!meetingId.isNullOrEmpty()) {
            val response = planMeetingViewModel.getMeetingInfo(meetingId)
            response.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Result.Success -> {
                        hideDialog()
                        if (isPP) joinMeeting()
                    }

                    is Result.Failure -> hideDialog()

                    else -> Unit
                }
            }
        }
    }

    internal fun joinMeeting() {
        val meetingDetails = meetingsInfoDialogHelper.getMeetingDetails(meetingDetailModel, sharedPreferencesManager)
        getRoomDetails(meetingDetails)
    }

    private fun launchStartMeetingScreen(joinMeetingDetails: JoinMeetingDetails) {
        joinMeetingDetails.invitedParticipantCount = invitedParticipantCount
        StartMeetingDialogFragment().apply {
            ResultErrorHandler.prepareFragment(this)
            show(
                this@MeetingInfoDialogFragment.requireActivity().supportFragmentManager,
                "StartMeetingDialogFragment"
            )
            this.setMeetingDetails(
                joinMeetingDetails,
                object : StartMeetingDialogFragment.NetworkErrorListener {

                    override fun onError(networkError: NetworkError) {
                    }
                })
            setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
        }
    }

    private fun launchMeetingNewActivity(joinMeetingDetails: JoinMeetingDetails) {
        val bundle = bundleOf(
            "canShowCaseDetails" to true,
            "joinMeetingDetails" to joinMeetingDetails
        )
        if (isAdded) activity?.openActivity(JoinMeetingNewActivity::class.java, bundle, null, null, false)
    }
    private fun getRoomDetails(joinMeetingDetails: JoinMeetingDetails) {

        viewModel.getRoomDetails(
            captchaId = joinMeetingDetails.captchaId,
            captchaText = joinMeetingDetails.captchaText,
            hash = joinMeetingDetails.hash,
            pin = joinMeetingDetails.pin,
            extension = joinMeetingDetails.extension,
            memberName = joinMeetingDetails.memberName,
            userId = joinMeetingDetails.userId,
            isLoggedIn = joinMeetingDetails.isLoggedIn,
            blockWaitingRoomSocket = true,
            isBRPolling = joinMeetingDetails.isBRPolling
        ).observe(this) { result: Result<DecodeShortUrlResponse> ->
            getMeetingResult(result, joinMeetingDetails)
        }
    }
    private fun getMeetingResult(result: Result<DecodeShortUrlResponse>, joinMeetingDetails: JoinMeetingDetails) {
        when (result) {
            is Result.Success -> {
                result.data?.let { decodeShortUrlResponse ->
                    joinMeetingDetails.isAgoraMeeting = decodeShortUrlResponse.isAgoraMeeting()
                    checkForJoinMeeting(decodeShortUrlResponse, joinMeetingDetails)
                }
            }

            is Result.Failure -> {
                if (result.networkError.errorCode == 464) {
                    launchStartMeetingScreen(joinMeetingDetails)
                } else {
                    if (result.networkError.errorMessage.isNotEmpty()) {
                        CustomView.ShowToast(requireContext(), result.networkError.errorMessage)
                    }
                }
            }

            else -> Unit
        }
    }

    private fun checkForJoinMeeting(decodeShortUrlResponse: DecodeShortUrlResponse, joinMeetingDetails: JoinMeetingDetails) {
        var otherSessionCount = 0
        joinMeetingDetails.roomSpeakerCount = decodeShortUrlResponse.speakerCount ?: 0

        decodeShortUrlResponse.deviceIds?.let {
            val selfDeviceId = sharedPreferencesManager.getGetDeviceId()!!
            otherSessionCount = Extensions.getOtherDevicesCountInMeeting(it, selfDeviceId)
        }

        NotificationHelper.cancelNotification(requireContext(), decodeShortUrlResponse.meetingId)

        if (otherSessionCount > 0) {

            if (!sharedPreferencesManager.getGetIsAORLawyerUser()) {
                val dataBundle: Bundle = meetingHelperUtility.addDataToBundle(
                    decodeShortUrlResponse, joinMeetingDetails
                )
                val addCallDialog =
                    AddOrTransferCallFragment::class.java.newInstance()
                addCallDialog.arguments = dataBundle
                addCallDialog.show(
                    requireActivity().supportFragmentManager,
                    "AddOrTransferCallFragment"
                )
            } else {
                launchMeetingNewActivity(joinMeetingDetails)
            }
        } else {
            if (sharedPreferencesManager.getGetIsAORLawyerUser()) {
                launchMeetingNewActivity(joinMeetingDetails)
            } else {

                launchStartMeetingScreen(joinMeetingDetails)
            }
        }
    }

    fun initCoHostToolTip() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (addedCoHostIdList.size > 0) {
                    sharedPreferencesManager.setIsCohostToolTipShown(true)
                } else if (!sharedPreferencesManager.getIsCohostToolTipShown() && isHost(meetingDetailModel)) {
                    try {
                        if (isAdded) {
                            // Inflate the co-host tooltip and make sure it holds its text view
                            val view = LayoutInflater.from(requireActivity())
                                .inflate(R.layout.add_cohost_tooltip, null, false)
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textviewToolTip) == null) {
                                val resourceName = view.resources.getResourceName(R.id.textviewToolTip)
                                throw NullPointerException("Missing required view with ID: $resourceName")
                            }
                            view as ConstraintLayout
                        }
                    } catch (e: Exception) {
                        Logger.error("MeetingInfoDialogFragment", e.localizedMessage, e)
                    }
                }
            }, 2000
        )
    }

    private fun getChatId(): String? {
        val dialogId = meetingDetailModel?.groupId
        val roomId = meetingDetailModel?.roomId
        return if (dialogId.isValidAndNotEmpty() && !dialogId.equals("0", false)) dialogId else roomId
    }
    private fun chatFlow() {
        if (Extensions.isInternetAvailable(requireContext())) {
            getDetailsForChat(getChatId())
        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }
    }
    private fun getDetailsForChat(chatID: String?) {
        chatID?.let {
            callHistoryViewModel.getChatThreadDetails(it).observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Result.Loading -> showDialog()
                    is Result.Success -> {
                        hideDialog()
                        val dataList: ChatThreadDetails? = result.data
                        dataList?.let {
                            val conversation = meetingHelperUtility.getConversation(it)
                            meetingHelperUtility.showChatPage(conversation, meetingDetailModel, requireActivity())
                        }
                    }

                    is Result.Failure -> {
                        hideDialog()
                        ResultErrorHandler.logFailure(result, "MeetingInfoDialogFragment")
                        CustomView.ShowToast(context, getString(R.string.no_history_found))
                    }
                }
            }
        }
    }
    private fun shareMeeting() {
        meetingHelperUtility.sendInvitation(
            meetingDetailModel,
            invitationTemplateBuilder,
            jioInvitationTemplateBuilder,
            requireActivity()
        )
        trackGAEvent(diagnosticsRepository, "succeeded", "share_meeting")
    }
    private fun showMeetingDialog(message: String) {
        alert(
            message = message,
            positiveText = getString(R.string.ok),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    internal fun onMeetingAction(meetingActions: MeetingActions) {
        when (meetingActions) {
            MeetingActions.EDIT -> editMeetingFlow()
            MeetingActions.DELETE -> deleteMeetingFlow()
            MeetingActions.SHARE -> shareMeeting()
            MeetingActions.ADD_TO_CALENDAR -> addToCalendarFlow()
            MeetingActions.DECLINE -> declineMeetingFlow()
            MeetingActions.CHAT -> chatFlow()
            else -> Unit
        }
    }

    private fun editMeetingFlow() {
        if (Extensions.isInternetAvailable(requireContext())) {
            checkingIsRecurringMeeting()
        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }
        trackGAEvent(
            diagnosticsRepository,
            "done",
            "edit_meeting"
        )
    }

    private fun checkingIsRecurringMeeting() {

        val meeting = meetingDetailModel
        if (meeting != null && meeting.isNotRepeatMeeting()) {
            editMeetingProcess(DeclineMeetingOption(true, "all"))
        } else {

            meetingsInfoDialogHelper.openAlertDialogueForEdit(
                getString(R.string.meeting_edit_message)
            ) { editMeetingOption ->
                editMeetingProcess(editMeetingOption)
            }
        }
    }

    private fun initializeRecordingDownloadManager() {
        recordingDownloadManager.registerReceiver(activity)
        recordingDownloadManager.setEventCategory("meetings")
    }

    private fun editMeetingProcess(declineMeetingOption: DeclineMeetingOption) {
        meetingDetailModel?.let { meetingDetails ->
            editMeetingListener?.editMeeting(
                true,
                meetingDetails,
                declinedParticipantIdList,
                declineMeetingOption,
                actualStartDate
            )
        }
    }

    private fun onCancelMeeting(meetingDetails: MeetingDetails) {

        if (HelperUtility.internetCheck(requireActivity())) {
            val message = getString(R.string.meeting_delete_message)
            meetingsInfoDialogHelper.openAlertDialogue(
                message.format(meetingDetails.topic),
                meetingDetails,
                isDateToday
            ) { declineMeetingOption ->
                deleteMeetingApiCall(
                    meetingDetails,
                    declineMeetingOption.seriesOption,
                    declineMeetingOption.isRecurring
                )
            }
        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }
    }

    private fun deleteMeetingApiCall(
        meetingDetails: MeetingDetails,
        mDelete: String?,
        isRecurring: Boolean
    ) {

        val responseLiveData = planMeetingViewModel.deleteMeeting(
            meetingDetails.isOnBehalfMeeting,
            meetingDetails._id,
            DeleteMeetingRequest(mDelete)
        )
        responseLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showDialog()

                is Result.Success -> {
                    hideDialog()
                    meetingDeletedSuccessfully(
                        meetingDetails._id,
                        mDelete,
                        isMeetingRecurring = isRecurring
                    )
                }

                is Result.Failure -> {
                    hideDialog()
                    CustomView.ShowToast(requireActivity(), result.networkError.errorMessage)
                }
            }
        }
    }

    private fun deleteMeetingFlow() {

        if (Extensions.isInternetAvailable(requireContext())) {
            deleteMeetingProcess()
        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }
    }

    private fun deleteMeetingProcess() {

        meetingDetailModel?.let { meetingDetails ->
            onCancelMeeting(meetingDetails)
        }
    }

    private fun declineMeetingFlow() {

        if (HelperUtility.internetCheck(requireActivity())) {

            val meetingDetailsData = planMeetingViewModel.getMeetingDetailData().value
            val meetingDetail = meetingDetailsData.meetingDetails

            val activeParticipant =
                meetingDetail.participants.firstOrNull { it.userId == sharedPreferencesManager.getGetOwnerId() }

            meetingsInfoDialogHelper.openAlertDialogueForDecline(
                activeParticipant?.isForSingleInstance ?: false,
                getString(R.string.meeting_decline_message),
                meetingDetail
            ) { declineMeetingOption ->

                declineMeetingApiCall(
                    meetingDetail,
                    declineMeetingOption.seriesOption,
                    declineMeetingOption.isRecurring
                )
            }
        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }
    }

    private fun declineMeetingApiCall(
        meetingDetails: MeetingDetails,
        mDecline: String?,
        isRecurring: Boolean
    ) {

        val responseLiveData = planMeetingViewModel.declineMeeting(
            meetingDetails._id,
            DeclineMeetingRequest(
                mDecline,
                if (mDecline == "current") actualStartDate else null
            )
        )
        responseLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showDialog()

                is Result.Success -> {
                    hideDialog()
                    meetingDeletedSuccessfully(
                        meetingDetails._id,
                        mDecline,
                        true,
                        isRecurring
                    )
                }

                is Result.Failure -> {
                    hideDialog()
                    CustomView.ShowToast(requireActivity(), result.networkError.errorMessage)
                }
            }
        }
    }

    internal fun showDialog(title: String = "") {
        try {
            if (meetingsInfoDialogHelper.isProgressDialogVisible(mProgressDialog))
                return
            mProgressDialog =
                ProgressAnimDialog.show(requireActivity(), title, true, null)
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    internal fun hideDialog() {
        if (meetingsInfoDialogHelper.isProgressDialogVisible(mProgressDialog)) {
            mProgressDialog?.dismiss()
        }
    }

    private fun meetingDeletedSuccessfully(meetingId: String?, updatedOn: String?, isFromDecline: Boolean = false, isMeetingRecurring: Boolean) {
        MeetingsRepository.getInstance().refreshMeetingsMutableLiveData.postValue(true)
        if (PermissionUtil.hasCalendarPermissionGranted(requireContext())) {
            val handler = EventDeleteHandler(requireActivity())
            if (updatedOn == "all") {
                handler.deleteAllEvents(meetingId.orEmpty())
            } else if (updatedOn == "current") {
                handleDeletedMeetingEvent(handler, meetingId, isMeetingRecurring)
            }
        }
        if (isFromDecline) {
            showToastAtPosition(
                R.string.meeting_declined_success,
                false,
                R.color.positive_green
            )
        }

        if (meetingsInfoDialogHelper.shouldCancelFutureOccurrences(isDateToday, isMeetingRecurring, updatedOn))
            editMeetingListener?.onCancelFutureOccurrences()

        dismissCurrentDialog()
    }

    private fun handleDeletedMeetingEvent(handler: EventDeleteHandler, eventID: String?, isRecurring: Boolean) {
        if (isRecurring) {
            handler.deleteCurrentEvent(eventID.orEmpty())
        } else {
            handler.deleteAllEvents(eventID.orEmpty())
        }
    }

    private fun addToCalendarFlow() {
        addToCalendarProcess()
        trackGAEvent(
            diagnosticsRepository,
            "succeeded",
            "add_to_calendar"
        )
    }
    private fun addToCalendarProcess() {
        meetingDetailModel?.let {
            if (PermissionUtil.hasCalendarPermissionGranted(requireContext())) {
                addCalendarEvent()
            } else {
                PermissionUtil.requestCalendarPermission(this)
            }
        }
    }
    private fun addCalendarEvent() {
        val selectCalendarBottomSheet = SelectCalendarBottomSheet(AddCalendarEventListener(this))
        selectCalendarBottomSheet.show(childFragmentManager, "SelectCalendarBottomSheet")
    }

    /**
     * Adds or updates the calendar event of the meeting and shows
     * a toast telling whether it worked
     *
     * @param calendarId ID of calendar api is operating on
     */
    internal fun addUpdateCalenderEvent(
        calendarId: String?,
        @Nullable calendarType: CalendarType? = null
    ) {
        meetingDetailModel?.let {
            val invitation = HelperUtility.getInvitationBody(
                requireActivity(),
                it.meetingUrl,
                it.lorlaniaId,
                it.pin
            )

            calendarProvider.addUpdateEvent(
                it._id,
                calendarId,
                it.startTime,
                it.endTime,
                it.topic,
                invitation,
                it.url,
                it.repeatOptions
            ) { result ->
                if (result) {
                    val calendarName = CalendarType.getText(requireContext(), calendarType)
                    val message = getString(
                        R.string.format_calendar_event_added,
                        calendarName
                    )
                    showToastAtPosition(
                        message,
                        false,
                        R.color.positive_green
                    )
                } else {
                    showToastAtPosition(
                        R.string.calendar_is_not_available,
                        true,
                        R.color.negative_toast_color
                    )
                }
            }
        }
    }

    internal fun showToastAtPosition(message: Int, isError: Boolean, colorId: Int) {
        showToastAtPosition(getString(message), isError, colorId)
    }

    internal fun showToastAtPosition(message: String, isError: Boolean, colorId: Int) {
        CustomView.showToastAtPosition(
            LayoutInflater.from(requireContext()),
            requireContext(),
            message,
            Gravity.BOTTOM,
            isError,
            colorId.getColor(requireContext())
        )
    }

    private fun checkAndUpdateCalenderEvent(requestedAfterPermission: Boolean) {
        editMeetingListener?.updateMeetingDetails()

        if (PermissionUtil.hasCalendarPermissionGranted(requireContext())) {
            val calenderUtility = CalenderUtility()

            calenderUtility.getCalendarIdFromEvent(
                requireContext(),
                meetingDetailModel?._id.orEmpty()
            ) { id -> addUpdateCalenderEvent(id) }
        } else if (requestedAfterPermission) {
            requestPermissionAgain()
        } else {
            PermissionUtil.requestCalendarPermission(this)
        }
    }
    private fun requestPermissionAgain() {
        // Nothing to do while the rationale can still be shown for both calendar permissions
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR) &&
            shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)
        )
            return

        // Open App Settings page
        // Prompt user to grant permissions manually
        CustomView.showMessageOKCancel(
            requireContext(),
            getString(R.string.calendar_permission)
        ) { _, _ ->
            openAppSettings()
        }
    }

    private fun setUpdateMeetingRequest(planMeetingDetails: MeetingDetails) {
        // Runs on every composition: the lists are rebuilt from the meeting, not added to.
        invitedParticipantIdList.clear()
        addedCoHostIdList.clear()
        for (participants in planMeetingDetails.participants) {
            invitedParticipantIdList.add(meetingsInfoDialogHelper.getUserId(participants).orEmpty())
            if (participants.isCoHost == true) {
                addedCoHostIdList.add(meetingsInfoDialogHelper.getUserId(participants).orEmpty())
            }
        }
        planMeetingDetails.participants?.forEach {
            it.userId = meetingsInfoDialogHelper.getUserId(it)
        }

        if (isFromMeetingsTab) {
            updateMeetingRequest = meetingsInfoDialogHelper.createPlanMeetingRequestObject(planMeetingDetails, invitedParticipantIdList, addedCoHostIdList)
        }
    }

    fun setPlanMeetingData(
        meetingDetails: MeetingDetails,
        updateMeetingRequest: PlanMeetingRequest?,
        isFromMeetingsTab: Boolean,
        calendarStartDate: String? = "",
        isUpdate: Boolean = false
    ) {
        if (!isFromMeetingsTab) {
            DashboardTabsRefreshStatus.getInstance().upcomingMeetingListMutableLiveData.value =
                true
            this.updateMeetingRequest = updateMeetingRequest
        }
        this.meetingDetailModel = meetingDetails
        this.actualStartDate = updateMeetingRequest?.updatedStartTime ?: meetingDetails.startTime
        this.isFromMeetingsTab = isFromMeetingsTab
        this.isUpdate = isUpdate
        this.calendarStartDate = calendarStartDate
    }

    private fun onJoinMeeting() {
        if (meetingDetailModel?.meetingType == "meeting") {
            showDialog(getString(R.string.prepare_meeting))
            getMeetingDetailsV1(meetingDetailModel?._id)
        } else {
            joinMeeting()
        }
    }


    internal fun startMeetingProcess() {
        if (Extensions.isInternetAvailable(requireContext())) {
            meetingDetailModel?.let {
                onJoinMeeting()
            }
        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }
        trackMenuButtonGAEvent(
            diagnosticsRepository,
            "start",
            "succeeded"
        )
    }

    private fun updateInviteParticipantList(participantName: String? = null, isCoHostChange: Boolean = false, isAdd: Boolean = false) {
        if (meetingDetailModel != null) {
            if (!meetingDetailModel!!.isNotRepeatMeeting()) {
                updateMeetingRequest?.update = "current"
                updateMeetingRequest?.updatedOn = actualStartDate
                updateMeetingRequest?.updatedStartTime = meetingDetailModel?.updatedStartTime
                updateMeetingRequest?.updatedEndTime = meetingDetailModel?.updatedEndTime
            }
        }
        updateMeetingRequest?.let { updateMeetingRequest ->
            planMeetingViewModel.updateMeeting(
                (meetingDetailModel?.isOnBehalfMeeting ?: false),
                updateMeetingRequest
            )
        }
    }

    /**
     * The co-host toast was closed: the event is cleared so it is not shown again.
     */
    internal fun onToastDismissed() {
        planMeetingViewModel.setCoHostEvent(CoHostEvent())
    }

    fun setListener(onEditListener: EditMeetingListener) {
        this.editMeetingListener = onEditListener
    }

    override fun onDestroy() {
        recordingDownloadManager.unregisterReceiver(activity)
        editMeetingListener = null
        mProgressDialog = null
        selectedParticipantList = null
        declinedParticipantIdList = null
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        hideDialog()
    }

    override fun onEventReceived(event: Any) {

        super.onEventReceived(event)
        when (event) {
            is RefreshMeetingsSocketEvent -> onRefreshMeetingListFromSocket(event)

            is NotifyDeclineMeeting -> onNotifyDeclineMeeting(event)

            is MeetingRecordingProcessed -> onRecordingsProcessed(event)
        }
    }

    private fun onRefreshMeetingListFromSocket(event: RefreshMeetingsSocketEvent) {

        if (event.meetingDetails?.meetingId.equals(meetingDetailModel?._id, false)) {
            editMeetingListener?.updateMeetingDetails()
            planMeetingViewModel.getMeetingInfo()
        }
    }

    private fun onNotifyDeclineMeeting(data: NotifyDeclineMeeting) {

        val meetingDetail = meetingDetailModel ?: return

        if (data.data?.meetingId == meetingDetail._id) {
            planMeetingViewModel.getMeetingInfo()
        }
    }

    private fun onRecordingsProcessed(data: MeetingRecordingProcessed) {
        if (recordingList.isNotEmpty()) {
            return
        }
        meetingDetailModel?.isRecorded = true
        planMeetingViewModel.getMeetingInfo()
    }

    @Composable
    override fun ComposeContentView() {

        val isNetworkAvailable = connectivityManager.isNetworkAvailable.observeAsState().value ?: true

        val collectAsStateWithLifecycle = planMeetingViewModel.getMeetingDetailData()
            .collectAsStateWithLifecycle()
        val meetingDetailData by collectAsStateWithLifecycle

        val meetingRecordingFlow = planMeetingViewModel.getMeetingRecordings()
            .collectAsStateWithLifecycle()
        val meetingRecordingList by meetingRecordingFlow

        val event by planMeetingViewModel.getCoHostEvent().collectAsStateWithLifecycle(CoHostEvent())

        setUpdateMeetingRequest(meetingDetailData.meetingDetails)

        val ownerId = sharedPreferencesManager.getGetOwnerId().orEmpty()
        val isDeclineEnabled = sharedPreferencesManager.getGetIsDeclineMeetingEnable()
        MeetingInfoScreen(
            isNetworkAvailable = isNetworkAvailable,
            meetingDetailsData = meetingDetailData,
            meetingRecordings = meetingRecordingList,
            ownerId = ownerId,
            isDeclineEnabled = isDeclineEnabled,
            coHostEvent = event
        )
    }

    @Composable
    @Preview
    fun MeetingInfoScreenPreview() {
        AppTheme {
            MeetingInfoScreen(
                isNetworkAvailable = false,
                meetingDetailsData = MeetingDetailsData(MeetingDetails(), false),
                meetingRecordings = emptyList(),
                ownerId = "",
                isDeclineEnabled = false,
                coHostEvent = null
            )
        }
    }

    @Composable
    fun MeetingInfoScreen(
        modifier: Modifier = Modifier,
        isNetworkAvailable: Boolean,
        meetingDetailsData: MeetingDetailsData,
        meetingRecordings: List<MeetingRecording>,
        ownerId: String,
        isDeclineEnabled: Boolean,
        coHostEvent: CoHostEvent?
    ) {
        Scaffold(
            topBar = {
                JioTopBar(
                    title = stringResource(R.string.meeting_details),
                    navigationBackClick = {
                        dismiss()
                    },
                )
            },
            content = { padding ->
                MeetingInfoScreenContent(
                    modifier = modifier,
                    coHostEvent = coHostEvent,
                    meetingDetailsData = meetingDetailsData,
                    ownerId = ownerId,
                    fragment = this@MeetingInfoDialogFragment,
                    isNetworkAvailable = isNetworkAvailable,
                    isDeclineEnabled = isDeclineEnabled,
                    meetingRecordings = meetingRecordings
                )
            }
        )
    }

    private fun isHost(meetingDetails: MeetingDetails?): Boolean {
        val userId = sharedPreferencesManager.getGetOwnerId().orEmpty()
        return meetingDetails?.let { MeetingInfoUiHelper.isHost(meetingDetails, userId) } ?: false
    }

    override fun onStart() {
        super.onStart()
        connectivityManager.registerConnectionObserver(this)
    }

    override fun onStop() {
        super.onStop()
        connectivityManager.unregisterConnectionObserver(this)
    }

    override fun onPause() {
        super.onPause()
        if (activity is DashboardActivity) {
            (activity as DashboardActivity).checkNetworkLabel()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            208 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        addCalendarEvent()
                    } else {
                        requestPermissionAgain()
                    }
                }
            }
            209 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkAndUpdateCalenderEvent(true)
                }
            }
            // Storage permission asked before saving a recording
            213 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getDownloadSaveLocation.launch(recordingDownloadManager.getSafeFileExtension(selectedMeetingRecording?.name))
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    internal fun onMoreOptionClick(meetingRecording: MeetingRecording) {

        val recordingOptionDialog = RecordingOptionDialog()
        val recordingOptionListener = object : RecordingOptionSelectionListener {
            override fun onRecordingOptionCopyUrl(meetingRecording: MeetingRecording) {
                if (sharedPreferencesManager.isRecordingPlayEnabled) {
                    meetingsInfoDialogHelper.onRecordingUrlCopy(
                        meetingRecording.streamingURL.orEmpty(),
                        recordingDownloadManager,
                        diagnosticsRepository,
                        requireContext()
                    )
                } else {
                    meetingsInfoDialogHelper.onRecordingUrlCopy(
                        meetingRecording.url,
                        recordingDownloadManager,
                        diagnosticsRepository,
                        requireContext()
                    )
                }
            }

            override fun onRecordingOptionDownload(meetingRecording: MeetingRecording) {
                selectedMeetingRecording = meetingRecording
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R && !PermissionUtil.checkReadWriteExternalStoragePermission(
                        requireContext()
                    )
                ) {
                    // Asked by this fragment, so its onRequestPermissionsResult gets the answer (213).
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 213
                    )
                } else {
                    getDownloadSaveLocation.launch(recordingDownloadManager.getSafeFileExtension(selectedMeetingRecording?.name))
                }
            }
        }
        recordingOptionDialog.setUp(meetingRecording, recordingOptionListener)
        recordingOptionDialog.show(
            requireActivity().supportFragmentManager,
            "RecordingOptionDialog"
        )
    }

    internal fun onClick(recording: MeetingRecording) {
        val onExternalAppOpened: () -> Unit = {
            diagnosticsRepository.trackEvent(
                "meetings",
                "Viewed",
                "succeeded",
                "app_event",
                "",
                ""
            )
        }

        val onExternalAppNotFound: () -> Unit = {
            CustomView.ShowToast(context, getString(R.string.no_browser_error))
            diagnosticsRepository.trackEvent(
                "meetings",
                "Viewed",
                "failure",
                "app_event",
                "",
                ""
            )
        }

        if (sharedPreferencesManager.isRecordingPlayEnabled) {
            context?.openExternalApplication(
                recording.streamingURL ?: "",
                onExternalAppNotFound,
                onExternalAppOpened
            )
        }
    }

    private fun onLongPress(recording: MeetingRecording): Boolean {
        if (sharedPreferencesManager.isRecordingPlayEnabled) {
            meetingsInfoDialogHelper.onRecordingUrlCopy(
                recording.streamingURL.orEmpty(),
                recordingDownloadManager,
                diagnosticsRepository,
                requireContext()
            )
        } else {
            meetingsInfoDialogHelper.onRecordingUrlCopy(
                recording.url,
                recordingDownloadManager,
                diagnosticsRepository,
                requireContext()
            )
        }
        return true
    }

    fun inviteMoreFlow() {
        if (Extensions.isInternetAvailable(requireContext())) {
            launchInviteDialogFragment()
        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }

        trackGAEvent(
            diagnosticsRepository,
            "succeeded",
            "invite_participants"
        )
    }
    private fun launchInviteDialogFragment() {
        Extensions.hideKeyboard(this@MeetingInfoDialogFragment)
        meetingDetailModel?.let { meetingDetail ->
            val startDate = actualStartDate
            if (startDate != null && MeetingHelper.isMeetingStarted(startDate)) {
                val tempMessage =
                    resources.getString(R.string.meeting_info_edit_message)

                showMeetingDialog(tempMessage)
            } else {
                if (meetingDetail.isSCIOfficial == true) {
                    openInviteParticipantDialog()
                } else {
                    openInviteParticipantDialog()
                }
            }
        }
    }
    private fun openInviteParticipantDialog() {

        val bundle = Bundle()
        val participantDialogFragment = InviteParticipantDialogFragment(this)

        selectedParticipantList?.let {

            bundle.putSerializable("selectedList", it)
            bundle.putStringArrayList(
                "EXTRA_DECLINED_LIST",
                declinedParticipantIdList
            )
        }
        val isOnBehalfOfAMeeting =
            meetingDetailModel?.advancedOptions?.allowMyOrganizationOnly ?: false
        bundle.putBoolean(
            "EXTRA_ALLOW_ONLY_MY_ORG_PARTICIPANTS",
            isOnBehalfOfAMeeting
        )

        val isRestrictedMeeting =
            meetingDetailModel?.advancedOptions?.isRestrictedMeeting ?: false
        bundle.putBoolean(
            "EXTRA_IS_RESTRICTED_MEETING",
            isRestrictedMeeting
        )

        participantDialogFragment.arguments = bundle
        participantDialogFragment.show(
            childFragmentManager,
            "InviteParticipantDialogFragment"
        )
    }
    companion object {
        const val TAG = "MeetingInfoDialogFragment"
        const val RECURRING_DATE_FORMAT = "yyyy-MM-dd"
    }
}
