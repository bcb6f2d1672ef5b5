/*
 * Runs one chat screen as a dialog fragment. It serves either a one-to-one, group or meeting
 * conversation opened from the app, or an in-call chat opened over a running conference.
 * onCreateView calls readBundle, which sets chatMode, the in-call flags and the inherited
 * conversation fields from the "chatParams" Parcelable before the toolbar, composer and upload
 * listener are set up. onViewCreated then runs initializeViews, which builds the message adapter
 * and the observers. Most actions ask a view model for LiveData, observe it and branch on Result
 * Loading, Success or Failure. The companion's static handlers receive the click, dialog and
 * result lambdas and run their bodies against the fragment.
 */
package org.galsavik.meet.chat.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.galsavik.meet.lite.R
import com.vallelia.jio.jiosdk.JioDriveAPI
import com.vallelia.jio.jiosdk.util.JioUtils
import java.io.File
import java.io.FileNotFoundException
import org.galsavik.meet.MainApplication
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.bean.VideoCallData
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.data.OnCloseChatActivity
import org.galsavik.meet.chat.data.OnDismissChild
import org.galsavik.meet.chat.data.PrivateChatStart
import org.galsavik.meet.chat.data.SetListenersInJioConferenceActivity
import org.galsavik.meet.chat.model.ChatMeetingRecording
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.model.ChatMode
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.chat.model.GuestDetailsModel
import org.galsavik.meet.chat.model.MessageAttachment
import org.galsavik.meet.chat.model.PrivateChatParticipantsModel
import org.galsavik.meet.chat.ui.ChatAttachmentMoreOptionsDialog
import org.galsavik.meet.chat.ui.ChatContactInfoDialogFragment
import org.galsavik.meet.chat.ui.ChatMoreOptionsDialog
import org.galsavik.meet.chat.ui.GroupContactInfoDialogFragment
import org.galsavik.meet.chat.ui.SendPreviewResult
import org.galsavik.meet.chat.util.ChatDialogUtil
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.chat.view.activity.ChatActivity
import org.galsavik.meet.chat.view.adapter.ChatMessagesAdapter
import org.galsavik.meet.chat.view.fragment.ChatFilesFragment
import org.galsavik.meet.chat.view.fragment.DiscardUploadListener
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.MaterialDialogs
import org.galsavik.meet.common.customview.ProgressAnimDialog
import org.galsavik.meet.common.extensions.Extensions.disableScreenShot
import org.galsavik.meet.common.extensions.getOtherDevicesCountInMeeting
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.hideKeyBoard
import org.galsavik.meet.common.extensions.hideKeyboard
import org.galsavik.meet.common.extensions.invisible
import org.galsavik.meet.common.extensions.isInternetAvailable
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.isVideoOrAudio
import org.galsavik.meet.common.extensions.openAppSettings
import org.galsavik.meet.common.extensions.preventDoubleClick
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.extensions.setVisibility
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.conference.model.ConferenceHistoryModel
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.persenter.interactor.JoinMeetingClickListener
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.favourites.model.FavouritesRequestModel
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.jiocloud.helper.JioDriveWrapper
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment
import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel
import org.galsavik.meet.meeting.viewmodels.MeetingsViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse
import org.galsavik.meet.schedule.view.activity.AddOrTransferCallFragment

/**
 * The fragment is its own listener for several roles. The adapter, child dialogs and base class
 * call back through these interfaces. View.OnClickListener serves the toolbar and style buttons
 * wired in initialize. The item-selected listener treats spinner row 0 as the public chat.
 */
class ChatFragment : ChatMainFragment(), View.OnClickListener,
    OnDismissChild,
    AdapterView.OnItemSelectedListener,
    PrivateChatStart, JoinMeetingClickListener,
    ChatMainFragment.OnJoinBtnClickListener,
    SendPreviewResult {
    /**
     * Fragment-scoped view models live as long as this fragment. participantViewModel is
     * activity-scoped, so its participant list is the one the hosting activity publishes.
     */
    private val joinMeetingViewModel: JoinMeetingViewModel by viewModels()
    private val participantViewModel: ParticipantsViewModel by activityViewModels()
    private val meetingViewModel: MeetingsViewModel by viewModels()
    /**
     * Assigned in readBundle only for in-call chats whose context implements the interface, and
     * nulled in onDestroyView. Every use goes through ?., so outside a call those calls do
     * nothing.
     */
    private var setListenersInJioConferenceActivity: SetListenersInJioConferenceActivity? = null

    /**
     * Assigned in readBundle for chats outside a call by casting mContext with as. The host
     * context must therefore implement OnCloseChatActivity whenever lorlaniaId is empty, or
     * readBundle throws ClassCastException.
     */
    private var closeChatActivity: OnCloseChatActivity? = null
    /**
     * These dialog references are kept so that onDismiss can close them together with this
     * fragment. onDestroyView nulls them so they are not held after the view is gone.
     */
    private var chatMoreOptionsDialog: ChatMoreOptionsDialog? = null
    private var chatAttachmentMoreOptionsDialog: ChatAttachmentMoreOptionsDialog? = null
    private var fileDeleteDialog: Dialog? = null

    /**
     * Taken from params.unreadCount. resetUnreadCount zeroes it after announcing the conversation
     * as read, so the announcement happens at most once per value.
     */
    private var unreadMessageCount = 0
    /**
     * Filled and sorted by onGetChatParticipantListSuccess. openPrivateChatAfterSearch indexes it,
     * so a position is only meaningful against this sorted order.
     */
    private var privateChatParticipantsModelDetails: ArrayList<PrivateChatParticipantsModel>? = null
    /**
     * Nullable but read with !! by isOneToOneChatAvailable and the spinner checks. It comes from
     * params.participant in readBundle and from the shared participant LiveData in
     * observeParticipantList.
     */
    private var participantListSize: Int? = 0
    /**
     * The private chat dialog opened from here. Whether it is visible decides which
     * incoming-message toasts appear, and applyClassroomMode forwards restrictions to it while it
     * is added.
     */
    private var privateChatFragment: PrivateChatFragment? = null
    private var showOldImplementation = false
    /**
     * Set to false once a private chat is opened from this screen and back to true in
     * onDismissChild. It selects which branch of observePrivateChatMessages produces the toast.
     */
    private var handleChatReceiveNotification = true
    /**
     * Stored before the storage permission request and the save-location picker, because both
     * answer later through callbacks that only receive a request code or a Uri.
     */
    private var selectedChatMeetingRecording: ChatMeetingRecording? = null
    private var chatImagePreviewFragment: ChatImagePreviewFragment ?= null
    private var chatVideoAudioFragment : ChatVideoAndAudioPreviewFragment? = null

    /**
     * Set by getActiveCallRoomDetails when the room has the ids needed to join. The join-with or
     * join-without video callbacks do nothing while it is null.
     */
    private var conferenceHistoryModel: ConferenceHistoryModel? = null
    private lateinit var mVideoCallData: VideoCallData
    /**
     * Records that the network was lost, so the next "available" event reruns the base
     * initializeViews once.
     */
    private var disconnected = false
    /**
     * Copied from params. When true, isOneToOneChatAvailable allows private chat only up to 100
     * participants.
     */
    private var isLargeMeetingSupport = false
    /**
     * Cleared whenever the call and meet buttons are hidden. It is passed to the group info dialog
     * through setIsMeetEnabled.
     */
    private var isMeetButtonVisible = true
    /**
     * onCreateView recomputes it as true only when contextId starts with "u-" (ignoring case).
     * In-call chats have contextId "", so they take the group branch of setInCallConversationName.
     */
    private var notAGroupChat = true           //used to hide join back in STB or Lesson Plan

    /**
     * Set through setRefreshTokenExpired. While true, attachment, file-share and preview actions
     * start a token refresh and stop instead of proceeding.
     */
    private var isRefreshTokenExpired = false
    /**
     * True when any member id of a one-to-one chat starts with "gu". enableJoinNowBtn then keeps
     * the call and meet buttons disabled.
     */
    private var isOtherUserGuest = false
    private var isHost = false

    /**
     * Id of the active conference for this chat. It comes from params.historyid, or
     * getGroupActiveStatusDetails finds it by matching contextId against the active conferences'
     * group ids.
     */
    private var historyId: String? = null
    /**
     * Becomes true when the permission-denied dialog is shown. For group chats it lets
     * onJoinBtnClick skip a second permission request and go straight to joinCallFromChat, which
     * clears it again.
     */
    private var isPermissionDialogDisabled = false
    /**
     * Assigned in onCreate by the no-argument handleCameraPermission. This is early enough for the
     * Activity Result API, and it must happen before any join path calls launch on this lateinit.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Toggles the favourite state. Removal first looks up the favourite record id with an
     * upper-case type ("CONTACT" or "GROUP") and then removes it with the lower-case type. Adding
     * uses "contact" only for NORMAL_CHAT and "group" with the group id for every other mode.
     */
    private fun addOrRemoveFavouriteContact() {
        if (isFavourite()) {
            val type: String
            val id: String
            when (chatMode) {
                ChatMode.NORMAL_CHAT -> {
                    type = "CONTACT"
                    id = mUserModel?.userId ?: ""
                }

                ChatMode.GROUP_CHAT -> {
                    type = "GROUP"
                    id = mGroupModel?.id ?: ""
                }

                else -> {
                    type = ""
                    id = ""
                }
            }
            // Only the removal path checks connectivity here; addToFavourite performs its own
            // check.
            if (requireContext().isInternetAvailable()) {
                val favourite = favouritesViewModel.getFavouritesId(type, id)
                // Inside the lambda, id is the favourite record id returned by the lookup and
                // shadows the contact or group id. A null lookup result removes nothing.
                favourite.observe(viewLifecycleOwner) { id ->
                    id?.let {
                        removeFromFavourite(id, type.lowercase())
                    }
                }
            } else {
                CustomView.showNetworkErrorToast(requireContext())
            }
        } else {
            when (chatMode) {
                ChatMode.NORMAL_CHAT -> {
                    addToFavourite(mUserModel?.userId ?: "", "contact")
                }

                else -> {
                    addToFavourite(mGroupModel?.id ?: "", "group")
                }
            }
        }
    }

    /**
     * On Success with non-null data, shows "<title> <added message>", sets the favourite flag and
     * refreshes the favourites list. Success with null data and Failure only hide the loader, so
     * the flag stays unchanged.
     */
    private fun addToFavourite(id: String, type: String) {
        if (!requireContext().isInternetAvailable()) {
            CustomView.showNetworkErrorToast(requireContext())
            return
        }
        val response = favouritesViewModel.addToFavourites(
            type, FavouritesRequestModel(id)
        )
        // Each call observes a fresh LiveData bound to the view lifecycle, so a result arriving
        // after the view is destroyed is not delivered.
        response.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showLoader()
                is Result.Success -> {
                    hideLoader()
                    if (result.data != null) {
                        CustomView.showToastAtBottom(
                            requireContext(),
                            "" + binding.toolbarBinding.textTitle.text + " " + getString(R.string.added_fav_msg),
                            R.color.positive_green
                        )
                        setFavourite(true)
                        refreshFavourites()
                    }
                }

                is Result.Failure -> {
                    hideLoader()
                }
            }
        }
    }

    /**
     * Clears the flag before asking for a refresh, so one expiry triggers one refresh. If mContext
     * is already null, the flag stays set and the refresh is tried on a later call.
     */
    private fun checkAndInitiateRefreshToken() {
        if (isRefreshTokenExpired) {
            val context = mContext
            context?.let {
                isRefreshTokenExpired = false
                chatViewModel.refreshToken(it.applicationContext)
            }
        }
    }

    /**
     * Runs in both onCreate and onCreateView. It reads chatParams the same way readBundle does,
     * using the typed getParcelable on API 33+ and the deprecated form below that. Webinars are
     * locked to portrait, and onDetach restores SCREEN_ORIENTATION_UNSPECIFIED.
     */
    private fun checkAndRotateToPortraitMode() {
        arguments?.let { bundle ->
            val bundleParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("chatParams", ChatParams.Params::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<ChatParams.Params>("chatParams")
            }
            bundleParams?.let {
                chatParams = it
            }
            chatParams?.apply {
                // in case of webinar we are fixing the orientation on portrait
                if (isWebinar) requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * Decides how to join a meeting decoded from a link. If this user already has other devices in
     * the meeting, it shows the add-or-transfer dialog; otherwise it shows the start-meeting
     * dialog. When deviceIds is present, the stored device id must be non-null because of the !!.
     */
    private fun checkForJoinMeeting(data: DecodeShortUrlResponse) {
        val totalDevicesInSameMeeting = if (data.deviceIds != null) {
            getOtherDevicesCountInMeeting(
                data.deviceIds!!,
                sharedPreferencesManager.getGetDeviceId()!!
            )
        } else 0

        // The meeting's notification is cancelled before either dialog opens, so it does not stay
        // posted while the user joins from chat.
        NotificationHelper.cancelNotification(requireActivity(), data.meetingId)
        if (totalDevicesInSameMeeting > 0) {
            val bundle = ChatDialogNavigator.addDataToBundle(data, sharedPreferencesManager, requireContext())
            val addOrTransferDialog = AddOrTransferCallFragment()
            addOrTransferDialog.arguments = bundle
            addOrTransferDialog.show(requireActivity().supportFragmentManager, "AddOrTransferCallFragment")
        } else {
            val meetingDetails = ChatUtil.getJoinMeetingDetails(
                data,
                requireContext(),
                binding.toolbarBinding.textTitle.text.toString(),
                sharedPreferencesManager
            )
            // show() only commits a fragment transaction, so setMeetingDetails and setStyle still
            // run before the dialog is created and take effect.
            val dialog = StartMeetingDialogFragment()
            dialog.show(requireActivity().supportFragmentManager, "StartMeetingDialogFragment")
            dialog.setMeetingDetails(meetingDetails) {}
            dialog.setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
        }
    }

    /**
     * A "gu-" context id hides both call buttons, whatever showAddParticipant decided earlier in
     * onCreateView.
     */
    private fun checkGuestUser() {
        if (contextId?.startsWith("gu-") == true) {
            binding.toolbarBinding.buttonCall.gone()
            binding.toolbarBinding.buttonMeet.gone()
        }
    }

    /**
     * Three alternatives are ORed together. For example, on a tenant that is not SciVC with the
     * general preference off, a non-official user whose non-court-room preference is on still gets
     * true through the third term.
     */
    private fun checkPrivateChatEnabled(): Boolean {
        val tenantConfig = TenantConfig.tenantConfig
        return (!tenantConfig.isSciVC && sharedPreferencesManager.isPrivateChatEnabled()) || (isSCIOfficial() && sharedPreferencesManager.isCourtRoomPrivateChatEnabled()) || (!isSCIOfficial() && sharedPreferencesManager.isNonCourtRoomPrivateChatEnabled())
    }

    /**
     * Records the contact or group as frequently interacted before the connectivity check, so this
     * happens even offline. Only an online device starts an audio conference, with
     * setVideoCall(false) before startConference.
     */
    private fun clickedOnCallButton() {
        if (chatMode == ChatMode.NORMAL_CHAT) {
            mUserModel?.let {
                searchViewModel.saveFrequentlyInteracted(it)
            }
        } else if (chatMode == ChatMode.GROUP_CHAT) {
            mGroupModel?.let {
                searchViewModel.saveFrequentlyInteracted(it)
            }
        }

        if (requireContext().isInternetAvailable()) {
            // Tracking start audio call button click
            ChatUtil.trackSuccessEvent(diagnosticsRepository, "audio_call", "")
            setVideoCall(false)
            startConference()
        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }
    }

    /**
     * A non-empty uploadedFileMap means an attachment is waiting to be sent, so the user must
     * confirm discarding it. A null or empty map closes the fragment and asks closeChatFragment to
     * remove the conference upload.
     */
    private fun clickedOnJoinBack() {
        if (!uploadedFileMap.isNullOrEmpty()) {
            showAttachmentResponsePopUp(
                mContext!!.resources.getString(R.string.remove_uploaded_in_call), true, null
            )
        } else {
            closeChatFragment(isCloseActivity = true)
        }
    }

    /**
     * Same path as clickedOnCallButton, except that the tracked event is "video_call" and
     * setVideoCall(true) precedes startConference.
     */
    private fun clickedOnMeetButton() {
        if (chatMode == ChatMode.NORMAL_CHAT) {
            mUserModel?.let {
                searchViewModel.saveFrequentlyInteracted(it)
            }
        } else if (chatMode == ChatMode.GROUP_CHAT) {
            mGroupModel?.let {
                searchViewModel.saveFrequentlyInteracted(it)
            }
        }

        if (requireContext().isInternetAvailable()) {
            // Tracking start video call button click
            ChatUtil.trackSuccessEvent(diagnosticsRepository, "video_call", "")
            setVideoCall(true)
            startConference()

        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }
    }

    /**
     * In a call, "more" opens the shared-files sheet directly after removing the download
     * listener. Otherwise it looks up the favourite state and shows the options dialog. The dialog
     * is built with the current isFavourite() value, while the lookup updates the flag through
     * setFavourite whenever its LiveData delivers.
     */
    private fun clickedOnMoreButton() {
        if (isInCallChat()) {
            ChatUtil.trackInsideCallChatEvent(diagnosticsRepository, "shared_files_in_chat")
            removeDownloadListener()
            showChatFileFragment()
        } else {
            val (type, id) = when (chatMode) {
                ChatMode.NORMAL_CHAT -> {
                    "CONTACT" to (mUserModel?.userId ?: "")
                }

                else -> {
                    "GROUP" to (mGroupModel?.id ?: "")
                }
            }
            favouritesViewModel.isPresentInFavourites(type, id)
                .observe(viewLifecycleOwner) { setFavourite(it) }
            showChatMoreOptionsDialog()
        }
    }

    /**
     * Checks run in this order: connectivity, then the restriction flag (callers pass isOwnerOTT),
     * then storage permission. Without permission, the message is stored through
     * setMDownloadMessage before requesting, so the download can continue once permission is
     * granted.
     */
    private fun downloadFile(
        message: ChatMessage, attachment: MessageAttachment?, restricted: Boolean
    ) {
        if (!requireContext().isInternetAvailable()) {
            CustomView.showNetworkErrorToast(requireContext())
            return
        }
        if (restricted) {
            CustomView.ShowShortToast(requireContext(), getString(R.string.image_file_download_restricted))
            return
        }
        if (checkPermission()) {
            CustomView.ShowShortToast(requireContext(), getString(R.string.file_download_in_progress))
            startDownloadTask(attachment)
        } else {
            // Set the message that needs to downloaded
            setMDownloadMessage(message)
            requestDownloadPermission()
        }
    }

    /**
     * The recording is stored in selectedChatMeetingRecording before any prompt. On API 30 and
     * lower, missing storage permission triggers request code 213, which
     * onRequestPermissionsResult answers by launching the picker. Otherwise the save-location
     * picker opens at once and onDownloadLocationChosen receives its Uri.
     */
    private fun downloadMeetingRecording(selectedChatMeetingRecording: ChatMeetingRecording) {
        if (isInCallChat()) {
            ChatUtil.trackInsideCallChatEvent(diagnosticsRepository, "download_recording_link")
        } else {
            ChatUtil.trackSuccessEvent(diagnosticsRepository, "button_click", "download_recording_link")
        }
        this.selectedChatMeetingRecording = selectedChatMeetingRecording
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (!PermissionUtil.checkReadWriteExternalStoragePermission(
                    requireContext()
                )
            ) {
                PermissionUtil.requestReadWriteExternalStoragePermission(
                    requireActivity(), 213
                )
                return
            }
        }
        // The picker input is only the suggested file name; the document type is fixed to
        // video/mp4 by the launcher's contract.
        getDownloadSaveLocation.launch(
            getRecordingDownloadManager().getSafeFileExtension(this.selectedChatMeetingRecording?.recordingFileName)
        )
    }

    /**
     * isEnabled means a call is active for this chat. Trace for a non-guest peer: true gives
     * isCallEnabled false, so both buttons are disabled at alpha 0.35 and contentLayout is
     * visible; false gives enabled buttons and a hidden contentLayout. With a guest peer,
     * isCallEnabled is always false and contentLayout is hidden.
     */
    private fun enableJoinNowBtn(isEnabled: Boolean) {
        binding.apply {
            val isCallEnabled = !isEnabled && isOtherUserGuest.not()
            toolbarBinding.buttonMeet.isEnabled = isCallEnabled
            toolbarBinding.buttonCall.isEnabled = isCallEnabled
            toolbarBinding.buttonMeet.alpha = if (isCallEnabled) 1f else 0.35f
            toolbarBinding.buttonCall.alpha = if (isCallEnabled) 1f else 0.35f
            contentLayout.isVisible = (isCallEnabled || isOtherUserGuest) == false
        }
    }

    /**
     * Loading is ignored, so the progress dialog from onJoinBtnClick stays up until a result
     * arrives. Success stores the history record and continues to getRoomDetails only when
     * ChatUtil.shouldGetRoomDetails accepts it. Failure dismisses the dialog and logs the error.
     */
    private fun getActiveCallRoomDetails(historyId: String) {
        Log.i(TAG, "getActiveCallRoomDetails()")
        val activeCallRoomDetailsResponse = meetingViewModel.getActiveCallRoomDetails(historyId)
        activeCallRoomDetailsResponse.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {
                }
                is Result.Success -> {
                    result.data?.let {
                        mProgressDialog?.dismiss()
                        if (ChatUtil.shouldGetRoomDetails(it)) {
                            conferenceHistoryModel = it
                            getRoomDetails(it)
                        } else {
                            Logger.error(TAG, "Could not start active call as lorlaNiaId and pin are empty")
                        }
                    }
                }
                is Result.Failure -> {
                    mProgressDialog?.dismiss()
                    Logger.error(
                        TAG, "onError active call roomDetails = ${result.networkError.errorMessage}"
                    )
                }
            }
        }
    }

    /**
     * Requires a main conversation id (otherwise it does nothing) and a non-null mMeetingId
     * because of the !!. readBundle sets mMeetingId for in-call chats.
     */
    private fun getChatParticipantList() {
        getMainConversationId()?.let { mainConversationId ->
            val response = chatMainViewModel.getParticipantList(mainConversationId, mMeetingId!!)
            response.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Result.Loading -> showLoader()
                    is Result.Success -> {
                        hideLoader()
                        onGetChatParticipantListSuccess(result)
                    }

                    is Result.Failure -> {
                        hideLoader()
                        Logger.error(TAG, result.networkError.errorMessage)
                    }
                }
            }
        }

    }

    /**
     * Registered in a property initializer, so registration happens during construction as the
     * Activity Result API requires. The chosen Uri, or null on cancel, goes to
     * onDownloadLocationChosen.
     */
    private val getDownloadSaveLocation =
        registerForActivityResult(ActivityResultContracts.CreateDocument("video/mp4")) { uri ->
            onDownloadLocationChosen(this, uri)
        }

    /**
     * Observes with the fragment itself as the lifecycle owner rather than viewLifecycleOwner.
     * Each emission is handed to a new ChatFragmentGetFreeOrSubscribedUserInfoResponse built with
     * onResult.
     */
    private fun getFreeOrSubscribedUserInfoResponse(
        userId: String, onResult: (Boolean) -> Unit
    ) {
        profileViewModel.getFreeOrSubscribedUserInfo(userId).observe(this) { responseData ->
            ChatFragmentGetFreeOrSubscribedUserInfoResponse(onResult, this).invoke(responseData)
        }
    }

    private fun getFullLocalName(fname: String?, lname: String?): String {
        return HelperUtility.getFullNameOfLocalSyncContact(fname, lname, requireContext())
    }

    /**
     * Builds groupIdList in the same order as the active conferences, so indexOf on the ids is
     * also the index of the matching conference. Example: conferences [X with g-1, Y with g-2] and
     * contextId g-2 give index 1, historyId becomes Y.id, and buttons switch to join mode. An
     * empty or null list gives enableJoinNowBtn(false). Failure only logs and leaves the buttons
     * as they were.
     */
    private fun getGroupActiveStatusDetails() {
        val activeCallListResponse =
            conferenceViewModel.getConferenceHistory(0, 50, "active")
        activeCallListResponse.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    Log.i(TAG, "getActiveConferenceList() success")
                    val groupIdList: ArrayList<String?> = ArrayList()
                    result.data?.conferenceHistoryModelList?.let {
                        if (it.isNotEmpty()) {
                            for (conference in it) {
                                groupIdList.add(conference.groupId)
                            }
                            if (groupIdList.contains(contextId)) {
                                historyId = it[groupIdList.indexOf(contextId)].id
                                enableJoinNowBtn(true)
                            } else {
                                enableJoinNowBtn(false)
                            }
                        } else {
                            enableJoinNowBtn(false)
                        }
                    } ?: run {
                        enableJoinNowBtn(false)
                    }
                }
                is Result.Failure -> {
                    Logger.error(
                        TAG,
                        "getActiveConferenceList() ${result.networkError.errorMessage}"
                    )
                }
                else -> {
                    /*None*/
                }
            }
        }
    }

    /**
     * A Failure with an empty error message is shown to no one; only a non-empty message becomes a
     * toast.
     */
    private fun getMeetingResult(result: Result<DecodeShortUrlResponse>) {
        when (result) {
            is Result.Loading -> {
                /*Loading*/
            }
            is Result.Success -> {
                result.data?.let {
                    checkForJoinMeeting(it)
                }
            }
            is Result.Failure -> {
                val errorMessage = result.networkError.errorMessage
                if (errorMessage.isNotEmpty()) {
                    CustomView.ShowToast(requireContext(), errorMessage)
                }
            }
        }
    }

    /**
     * Requests room details by the history record's roomPin (empty when null) and lorlaNiaId
     * rather than by a link. The display name is built from the stored first and last names
     * through the local-contact name helper.
     */
    private fun getRoomDetails(meetingHistory: ConferenceHistoryModel) {
        val response = joinMeetingViewModel.getRoomDetails(
            "",
            "",
            null,
            meetingHistory.roomPin ?: "",
            meetingHistory.lorlaNiaId,
            getFullLocalName(
                sharedPreferencesManager.getGetName(),
                sharedPreferencesManager.getGetLastName()
            ),
            sharedPreferencesManager.getGetOwnerId() ?: "",
            true,
            true,
            null
        )

        response.observe(viewLifecycleOwner) { result ->
            getMeetingResult(result = result)
        }
    }

    /**
     * Converts a participant into a dropdown row whose id is the userId. When
     * show_welcome_client_ui is set, the name comes from usernameList instead and becomes "" for
     * an unknown id. A present threadInfo must carry a non-null unReadCount because of the !!.
     */
    private fun getUpdatedConversation(participantData: PrivateChatParticipantsModel): Conversation {

        val conversation = Conversation()
        conversation.id = participantData.userInfo?.userId ?: ""
        conversation.name = getFullLocalName(
            participantData.userInfo?.name, participantData.userInfo?.lname
        )
        if (resources.getBoolean(R.bool.show_welcome_client_ui)) {
            conversation.name = usernameList?.get(participantData.userInfo?.userId) ?: ""
        }

        participantData.threadInfo?.let {
            conversation.unreadCount = it.unReadCount!!
        }

        return conversation
    }


    /**
     * Clears any shared-content Uri first, so the chooser result is treated as a fresh upload. The
     * chooser only opens while uploadFileClicked is true. An expired token starts a refresh and
     * returns, so the user must tap again.
     */
    private fun handleAttachmentButtonClick() {
        if (isInCallChat()) {
            ChatUtil.trackInsideCallChatEvent(diagnosticsRepository, "attach_files")
        } else {
            ChatUtil.trackSuccessEvent(diagnosticsRepository, "button_click", "attach_files")
        }
        setUriShareFile(null)
        if (uploadFileClicked) {
            if (isRefreshTokenExpired) {
                checkAndInitiateRefreshToken()
                return
            }
            showFileChooser()
        }
    }

    /**
     * This overload registers the launcher. The overload taking a map handles its result through
     * the companion's onCameraPermissionResult.
     */
    private fun handleCameraPermission() {
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permission ->
            onCameraPermissionResult(this, permission)
        }
    }

    /**
     * getValue expects each of the three keys; both launch sites request exactly these three
     * permissions. When all are granted and contentLayout shows the active-call banner, the call
     * is joined through onJoinBtnListener, which onCreateView sets to this fragment. When all are
     * granted otherwise, a new conference starts. Any denial shows the settings dialog.
     */
    private fun handleCameraPermission(permission: Map<String, Boolean>) {
        val isCameraPermissionGranted =
            permission.getValue(Manifest.permission.CAMERA)
        val isRecordAudioPermissionGranted =
            permission.getValue(Manifest.permission.RECORD_AUDIO)
        val isReadPhonePermissionGranted =
            permission.getValue(Manifest.permission.READ_PHONE_STATE)
        val isPermissionGranted =
            isCameraPermissionGranted && isRecordAudioPermissionGranted && isReadPhonePermissionGranted
        if (isPermissionGranted && binding.contentLayout.isVisible) {
            onJoinBtnListener?.onJoinClickedListener()
            return
        }

        if (isPermissionGranted) {
            startConference()
        } else {
            isPermissionDialogDisabled = true
            MaterialDialogs.showMessageOKCancel(requireActivity(),
                getString(R.string.calling_permission),
                { dialog, which -> onOpenSettingsClicked(this, dialog, which) },
                { dialog, which -> onPermissionDialogOkClicked(this, dialog, which) })
                .show()
        }
    }

    /**
     * The room key is cleared and the room id set to contextId before any join path. A permitted
     * user, or a group chat even without permission, goes on to fetch room details. The group path
     * also resets isPermissionDialogDisabled, so the next tap asks again. A missing historyId just
     * dismisses the progress dialog.
     */
    private fun joinCallFromChat() {
        sharedPreferencesManager.setRoomKey("")
        sharedPreferencesManager.setRoomId(contextId)
        if (PermissionUtil.checkPermissionForCorporateUsers(requireActivity())) {
            historyId?.let { getActiveCallRoomDetails(it) } ?: mProgressDialog?.dismiss()
        } else if (chatMode == ChatMode.GROUP_CHAT) {
            historyId?.let { getActiveCallRoomDetails(it) } ?: mProgressDialog?.dismiss()
            isPermissionDialogDisabled = false
        } else {
            mProgressDialog?.dismiss()
            requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE
                )
            )
        }
    }

    private fun observeParticipantList() {
        // Observed with the fragment as owner, so it keeps running across view re-creation.
        // Example: 2 participants hide the in-call header; 3 participants with private chat on in
        // a meeting that is not large build the dropdown if the header is not already visible.
        participantViewModel.participantListLiveData.observe(this) { participantList ->
            participantListSize = participantList.size

            // This is to hide the participant spinner if there is only one participant
            if (!checkPrivateChatEnabled() || (participantListSize!! <= 2) || !isOneToOneChatAvailable()) {
                binding.headerBinding.constraintInCallChatLayout.gone()
            } else if (!binding.headerBinding.constraintInCallChatLayout.isVisible) {
                setUpParticipantSpinner()
            }
        }
    }

    private fun observePrivateChatMessages() {
        // The LiveData is application-wide. Resetting it right after reading means each message is
        // handled once and a new observer does not receive it again.
        MainApplication.instance().receiveChatMessage.observe(this) { message ->
            message?.let {
                MainApplication.instance().resetChatMessageLiveData()

                val creatorsLName = it.creatorsLName ?: ""
                // This branch applies while no private chat opened from here is open
                // (handleChatReceiveNotification true). The else-if below repeats the sender
                // check, so it is reached only when notifications are suppressed and the message
                // comes from a different user.
                if (handleChatReceiveNotification && ChatUtil.isDifferentUser(
                        inCallConversationId,
                        isGuest(),
                        requireContext(),
                        it,
                        sharedPreferencesManager
                    )
                ) {
                    if (checkPrivateChatEnabled() && isInCallChat() && ChatUtil.checkSenderExist(
                            it, usernameList, sharedPreferencesManager
                        )
                    ) {
                        var userName = "${it.creatorsName} $creatorsLName"
                        if (resources.getBoolean(R.bool.show_welcome_client_ui)) {
                            userName = ChatUtil.getMsgSenderName(usernameList, it, creatorsLName)
                        }
                        // Throttling: with the private chat hidden, a toast appears if more than
                        // 2000 ms have passed or the sender changed. Example: the same sender at
                        // t=0 and t=1500 ms gives one toast; a third message at t=2500 ms gives
                        // another.
                        if (ChatUtil.isPrivateChatNullOrNotVisible(privateChatFragment) && ((System.currentTimeMillis() - lastPrivateMessageTime > 2000)
                                    || (lastPrivateMessageSender != it.senderId))
                        ) {
                            showShortToast(
                                String.format(
                                    getString(R.string.user_privatly_messaged_you), userName
                                )
                            )
                            lastPrivateMessageTime = System.currentTimeMillis()
                            lastPrivateMessageSender = it.senderId
                        }
                    }
                } else if (ChatUtil.isDifferentUser(
                        inCallConversationId,
                        isGuest(),
                        requireContext(),
                        it,
                        sharedPreferencesManager
                    )
                ) {

                    // While a private chat is handled here, a new-message toast appears only when
                    // the list is not showing its first item and the private chat dialog is not
                    // visible.
                    if (!isFirstItemVisible() && ChatUtil.isPrivateChatNullOrNotVisible(
                            privateChatFragment
                        )
                    ) {
                        showShortToast(
                            String.format(
                                getString(R.string.new_message_received),
                                ChatUtil.getMsgSenderName(usernameList, it, creatorsLName)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Shown instead of playing or downloading when the owner of a data-protected recording is
     * reported as an OTT user.
     */
    private fun onExpiredRecordingClicked() {
        CustomView.showDialogWithTitleOkButton(
            requireContext(),
            getString(R.string.recording_link_expired_msg),
            getString(R.string.recording_link_expired_title),
            false
        )
    }

    private fun onGetChatParticipantListSuccess(result: Result.Success<ArrayList<PrivateChatParticipantsModel>>) {
        // Returns early when private chat is disabled, or when there is at most one participant
        // and the dropdown was not shown before. Once the dropdown flag is set in params, later
        // openings show it even with a single participant.
        result.data?.let { participants ->
            if (!checkPrivateChatEnabled()) return
            // This is to hide the participant spinner if there is only one participant
            if (participants.size <= 1 && chatParams?.isPrivateChatDropdownShown != true) return

            val conversations = ArrayList<Conversation>()
            // Tells the conference screen that the dropdown has been shown, so the flag reaches
            // the next chatParams it hands over.
            setPrivateChatDropdownShownFlagInConference()

            // While showOldImplementation is false, an "All" row with id "0" goes first, so dialog
            // position 0 means the public chat.
            if (!showOldImplementation) {
                val conversation = Conversation()
                conversation.name = getString(R.string.all)
                conversation.id = "0"
                conversations.add(0, conversation)
            } else {
                if (!binding.headerBinding.constraintInCallChatLayout.isVisible) binding.headerBinding.constraintInCallChatLayout.visible()
            }
            privateChatParticipantsModelDetails = participants
            // Sorting by userInfo.name puts null names first under compareBy. The same sorted list
            // is later indexed by openPrivateChatAfterSearch, so rows and indices stay aligned.
            privateChatParticipantsModelDetails!!.sortWith(compareBy { it.userInfo?.name })

            for (participantData in privateChatParticipantsModelDetails!!) {
                conversations.add(getUpdatedConversation(participantData))
            }
            setPrivateChatMembers(conversations, showParticipantsPrivateChat = true)
        }
    }

    private fun onJoinBtnClick() {
        // The progress dialog is shown first and dismissed on every branch that does not go on to
        // load room details.
        mProgressDialog =
            ProgressAnimDialog.show(requireActivity(), getString(R.string.loading), true, null)
        // The permission request is skipped only for a group chat whose denial dialog has already
        // been shown. That case falls through to joinCallFromChat, which still fetches room
        // details.
        if (PermissionUtil.checkPermissionForCorporateUsers(activity).not() &&
            (chatMode != ChatMode.GROUP_CHAT || !isPermissionDialogDisabled)
        ) {
            mProgressDialog?.dismiss()
            requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE
                )
            )
        } else {
            joinCallFromChat()
        }
    }

    private fun onSendMessageEvent() {
        if (HelperUtility.internetCheck(activity)) {
            sendMessage()
            setResetStylingButtons()
        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }
    }

    fun openPrivateChatAfterSearch(selectedItem: Int, participantId: String) {
        // In a large meeting with more than 100 participants, private chat is refused with a toast
        // before anything else happens.
        if (!isOneToOneChatAvailable()) {
            CustomView.ShowShortToast(requireContext(), getString(R.string.one_one_chat_not_allowed))
            return
        }
        var position = selectedItem
        // A non-empty participantId overrides the given position by looking up the user in the
        // sorted list. The "All" row passes id "0", which matches no userId, so the index becomes
        // -1 and the method returns below without showing the dialog.
        if (participantId.isNotEmpty()) {
            val participants = privateChatParticipantsModelDetails!!
            position = participants.indexOf(
                privateChatParticipantsModelDetails!!.firstOrNull { it.userInfo!!.userId == participantId }
            )
        }
        privateChatFragment = PrivateChatFragment()
        val participantsList = ArrayList<String>()
        // The member list is this user (the guest id when not logged in, which must be non-null
        // because of the !!, otherwise the owner id) followed by the chosen participant.
        if (!sharedPreferencesManager.isLoggedIn()) {
            participantsList.add(sharedPreferencesManager.getGetGuestUserId()!!)
        } else {
            participantsList.add(sharedPreferencesManager.getGetOwnerId() ?: "")
        }
        if (position == -1) {
            return
        }
        participantsList.add((privateChatParticipantsModelDetails!![position].userId)!!)
        var usersName: String? = null
        if (this.resources.getBoolean(R.bool.show_welcome_client_ui)) {
            usernameList?.let {
                val model = privateChatParticipantsModelDetails!![position]
                usersName = it[model.userId]
            }
        } else {
            usersName = getFullLocalName(
                privateChatParticipantsModelDetails!![position].userInfo?.name,
                privateChatParticipantsModelDetails!![position].userInfo?.lname
            )
        }

        // The chat context is the existing thread's context when a thread exists, otherwise the
        // participant's userId, so a first private message can still be addressed.
        val context =
            if (privateChatParticipantsModelDetails!![position].threadInfo != null) privateChatParticipantsModelDetails!![position].threadInfo!!.context
            else privateChatParticipantsModelDetails!![position].userId
        val mParams = ChatParams.Params(
            lorlaniaId = "",
            userId = privateChatParticipantsModelDetails!![position].userId ?: "",
            conversationId = privateChatParticipantsModelDetails!![position].threadInfo?.conversationId
                ?: "",
            name = usersName ?: "",
            conversationName = conversationName ?: "",
            meetingId = mMeetingId ?: "",
            inCallConversationId = inCallConversationId ?: "",
            context = context ?: "",
            members = participantsList,
            usernameList = usernameList ?: hashMapOf(),
            agoraParticipantList = jioParticipantList ?: emptyList(),
            isGuest = isGuest(),
            isClassroomMode = isClassroomMode,
            isSCIOfficial = isSCIOfficial,
            isStartChat = true,
        )
        privateChatFragment?.arguments = bundleOf("chatParams" to mParams)
        privateChatFragment?.show(childFragmentManager, "inCallPrivateChatModule")
        // Suppresses the in-call notification branch while the private chat is open;
        // onDismissChild turns it back on.
        handleChatReceiveNotification = false
    }

    /**
     * The chat is in-call when params.lorlaniaId is non-empty; otherwise the mode comes from the
     * contextId prefix. "g-" means group chat, "u-" or "gu-" means normal chat, and any other
     * non-null id means meeting chat. A null contextId leaves chatMode unchanged.
     */
    private fun readBundle() {
        // Uses the same "chatParams" lookup as checkAndRotateToPortraitMode. A bundle without it
        // keeps any chatParams already set.
        arguments?.let { bundle ->
            val bundleParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("chatParams", ChatParams.Params::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<ChatParams.Params>("chatParams")
            }
            bundleParams?.let {
                chatParams = it
            }
        }
        chatParams?.let { params ->
            unreadMessageCount = params.unreadCount
            members = params.members
            conversationName = params.name
            guestUserMessages = params.guestUserMessages
            conversationDescription = params.chatDescription
            owner = params.ownerId
            usernameList = params.usernameList
            // Either flag puts the chat into classroom mode, which initialize uses to hide the
            // editor.
            isClassroomMode = params.isClassroomMode || params.isRestrictedChat
            setMainConversationId(params.mainConversationId)
            ownersIsOTTList = params.ownersIsOTTList
            setMemberDataProtectionStatusList(params.memberDataProtectionStatusList)
            isLargeMeetingSupport = params.isLargeMeetingSupport
            // A non-empty lorlaniaId marks an in-call chat. Everything in this branch comes from
            // params, and no contextId-based mode detection runs.
            if (params.lorlaniaId.isNotEmpty()) {
                // The in-call screen (JioConferenceActivity) takes the upload and dropdown
                // callbacks and hands them back to the chat's next opening.
                if (mContext is SetListenersInJioConferenceActivity) {
                    setListenersInJioConferenceActivity =
                        mContext as SetListenersInJioConferenceActivity
                }
                isInCallChat = true
                isInMeetingChat = true
                mMeetingId = params.lorlaniaId

                //To set isGuest variable with guest and name for conference
                isGuest = !sharedPreferencesManager.isLoggedIn()
                inCallConversationId = params.conversationId
                // An empty contextId makes showAddParticipant hide both call buttons and makes
                // notAGroupChat false in onCreateView.
                contextId = ""
                isGroup = params.isGroup
                isSCIOfficial = params.isSCIOfficial
                jioParticipantList = params.agoraParticipantList
                participantListSize = params.participant
                this.isFetchMessageApiCalled = params.isFetchMessageApiCalled
                if (isGroup) {
                    this.groupId = params.groupId
                }
                // Uses an empty LocalSyncContacts as a placeholder user. onCreateView fills it
                // with the signed-in user's name and owner id.
                if (!inCallConversationId.isNullOrEmpty()) {
                    mUserModel = LocalSyncContacts()
                    conversationEntity = ChatUtil.getUpdatedConversationEntity(
                        params, inCallConversationId!!, contextId, conversationName ?: ""
                    )
                }
            } else {
                isInCallChat = false
                params.userModel?.let {
                    if (conversationName.isNullOrEmpty()) {
                        conversationName = getFullLocalName(params.userModel?.name, params.userModel?.lname)
                    }
                }
                // Outside a call the host must implement OnCloseChatActivity; the as cast throws
                // otherwise.
                closeChatActivity = mContext as OnCloseChatActivity
                conversationEntity = params.conversation
                contextId = params.context
                this.historyId = params.historyid
                // Without a history id from params, the active conference list is queried to find
                // one and to set the join buttons.
                if (this.historyId.isNullOrEmpty()) {
                    getGroupActiveStatusDetails()
                }
                contextId?.let {
                    if (contextId?.startsWith("g-") == true) {
                        chatMode = ChatMode.GROUP_CHAT
                        getGroupDetails(contextId ?: "")
                    } else if (!(contextId?.startsWith("u-") == true) && !(contextId?.startsWith(
                            "gu-"
                        ) == true)
                    ) {
                        chatMode = ChatMode.MEETING_CHAT
                        getDetailsForChat(contextId)
                    } else {
                        chatMode = ChatMode.NORMAL_CHAT
                        mUserModel = params.userModel
                        // Only one-to-one chats ("u-" or "gu-") check members. Any id starting
                        // with "gu" marks the peer as a guest, e.g. ["u-1", "gu-7"] gives true.
                        members?.forEach { memberId ->
                            if (memberId.startsWith("gu")) {
                                isOtherUserGuest = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirror of addToFavourite without a connectivity check, because its only caller checks before
     * the lookup. Success with data toasts the removal and clears the flag.
     */
    private fun removeFromFavourite(id: String, type: String) {
        val response = favouritesViewModel.removeFromFavourites(
            type, FavouritesRequestModel(id)
        )
        response.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showLoader()
                is Result.Success -> {
                    hideLoader()
                    if (result.data != null) {
                        CustomView.showToastAtBottom(
                            requireContext(),
                            "" + binding.toolbarBinding.textTitle.text + " " + getString(R.string.favourite_removed),
                            R.color.negative_toast_color
                        )
                        setFavourite(false)
                        refreshFavourites()
                    }
                }

                is Result.Failure -> {
                    hideLoader()
                }
            }
        }
    }

    /**
     * In a call, the conference drops its copy of the upload, and an upload that has not finished
     * is cancelled. uploadedFileMap becomes null in every case.
     */
    private fun removeUploadedFileFromConference() {
        if (isInCallChat()) {
            setListenersInJioConferenceActivity?.removeUploadedFile()
            if (!isFileUploaded()) {
                cancelUpload()
            }
        }
        uploadedFileMap = null
    }

    /**
     * Runs only outside calls, with unread messages and a known conversationId. The conversation
     * id is posted to the dashboard only when isEnabledSendTextMark() allows it, but the local
     * count is zeroed either way.
     */
    private fun resetUnreadCount() {
        if ((unreadMessageCount > 0) && (!isInCallChat())) {
            conversationId?.let {
                if (isEnabledSendTextMark()) {
                    DashboardTabsRefreshStatus.getInstance().unReadChatCountMutableLiveData
                        .value = it
                }
                unreadMessageCount = 0
            }
        }
    }

    /**
     * Start-chat, attachment, file-share and join-back use the single-click wrapper. Both send
     * buttons use plain listeners, so each tap sends.
     */
    private fun setClickListeners() {
        binding.secondaryButton.setOnSingleClickListener({ onStartChatClicked(this, it) })

        binding.headerBinding.buttonAttachment.setOnSingleClickListener({ onAttachButtonClicked(this, it) })

        binding.headerBinding.buttonSend.setOnClickListener { onSendTextClicked(this, it) }

        binding.headerBinding.buttonAttachmentOpen.setOnSingleClickListener({ onFileShareClicked(this, it) })

        binding.headerBinding.buttonSendMessage.setOnClickListener { onSendButtonClicked(this, it) }

        binding.statusText.setOnSingleClickListener({ onJoinBackClicked(this, it) })
    }

    /**
     * For group chats, the title is the translated conversation name or a default header.
     * Otherwise every username entry not belonging to this user overwrites the title in map order,
     * so the last such entry wins. Example: {self: "A", u2: "B"} gives "B".
     */
    private fun setInCallConversationName() {
        if (!notAGroupChat) {
            if (conversationName.isValidAndNotEmpty()) {
                binding.toolbarBinding.textTitle.text = setChatTitleTranslation(conversationName!!)
            } else {
                binding.toolbarBinding.textTitle.text = mContext!!.getString(R.string.group_chat_header_title)
            }
        } else {
            usernameList?.let {
                if (it.isNotEmpty()) {
                    for (entry in it) {
                        val key = entry.key
                        val value = entry.value
                        if ((!isGuest() && key != sharedPreferencesManager.getGetOwnerId()) || (isGuest() && key != sharedPreferencesManager.getGetGuestUserId())) {
                            binding.toolbarBinding.textTitle.text = value
                        }
                    }
                }
            }
        }
    }

    private fun setNavigationClickListeners() {
        binding.toolbarBinding.toolbar.setNavigationOnClickListener { onNavigationBackClicked(this, it) }
    }

    /**
     * conversationModel is application-wide. Outside a meeting every conversation posted is passed
     * to the view model, which resets the value to null, while the title changes only for a
     * non-empty name.
     */
    private fun setObservers() {
        // The observer uses the fragment as owner, so it stays active across view re-creation
        // within this fragment.
        MainApplication.instance().conversationModel.observe(this) {
            it?.let {
                if (!it.name.isNullOrEmpty()) {
                    conversationName = it.name
                    //In case of normal chat/group chat
                    if (!isInCallChat()) {
                        setInCallConversationName()
                    }
                }
            }
            if (!isInCallChat() && it != null)
                chatMainViewModel.setConversation(it)
        }
        // The participant list is observed only for in-call chats hosted by the conference
        // activity, which is where participantViewModel is populated.
        if (isInCallChat() && activity is JioConferenceActivity) {
            observeParticipantList()
        }

        // A new username map updates the adapter's names and rebuilds the dropdown when private
        // chat is allowed for the meeting size.
        chatMainViewModel.updatedUserNameHashmapMutableLiveData.observe(
            viewLifecycleOwner
        ) { userNameMap ->
            usernameList = userNameMap
            chatMessagesAdapter.setUserNameMap(userNameMap)
            if (isOneToOneChatAvailable()) {
                setUpParticipantSpinner()
            }
        }
    }

    private fun setPrivateChatDropdownShownFlagInConference() {
        // Notifies only when the flag is explicitly false; a null params object or a null flag
        // sends nothing.
        if (chatParams?.isPrivateChatDropdownShown?.not() == true) {
            setListenersInJioConferenceActivity?.setPrivateChatDropdownShown()
        }
    }

    private fun setPrivateChatMembers(
        membersList: ArrayList<Conversation>,
        showParticipantsPrivateChat: Boolean
    ) {
        // Only the new implementation opens the participants dialog, and setUpParticipantSpinner
        // passes false, so only a fetched participant list opens it. The "All" row or no pending
        // upload opens the chat directly; otherwise the user must confirm discarding the upload
        // first.
        if (!showOldImplementation && showParticipantsPrivateChat) {
            ChatDialogUtil.showInCallChatParticipantsDialog(
                childFragmentManager,
                membersList
            ) { data, position ->
                if (uploadedFileMap.isNullOrEmpty() || (position == 0)) {
                    openPrivateChatAfterSearch(position, data.id)
                } else {
                    ChatDialogUtil.showAttachmentResponsePopUp(
                        requireActivity(),
                        getString(R.string.remove_uploaded_in_call), true, null, true
                    ) {
                        removeUploadedFileFromConference()
                        openPrivateChatAfterSearch(position, data.id)
                    }
                }
            }
        }
    }

    /**
     * Clears the editor's style state and then the three style button backgrounds, so the buttons
     * match the empty composer.
     */
    private fun setResetStylingButtons() {
        binding.headerBinding.editTextMessage.resetButtonStates()
        onStyleButtonStateChange(false, false, false)
    }

    private fun setUpParticipantSpinner() {
        // Setup the spinner only if chatting in a meeting
        if (!isInCallChat() || !checkPrivateChatEnabled()) return

        // The header stays as it is when there are at most 2 usernames, unless the dropdown was
        // already shown in this meeting.
        val usernames = usernameList
        // This is to hide the participant spinner if there is only one participant
        if ((usernames == null || usernames.size <= 2) && chatParams?.isPrivateChatDropdownShown != true) return

        // The header becomes visible only when participantListSize is above 2. The list holding
        // just "All" is passed with showParticipantsPrivateChat false, so no dialog opens from
        // here.
        setPrivateChatDropdownShownFlagInConference()
        if (!checkPrivateChatEnabled()) {
            binding.headerBinding.constraintInCallChatLayout.gone()
        } else if (!binding.headerBinding.constraintInCallChatLayout.isVisible && (participantListSize != null && participantListSize!! > 2)) binding.headerBinding.constraintInCallChatLayout.visible()

        val conversation = Conversation()
        conversation.name = getString(R.string.all)
        val listUsersName: ArrayList<Conversation> = ArrayList()
        listUsersName.add(0, conversation)

        setPrivateChatMembers(listUsersName, showParticipantsPrivateChat = false)
    }

    /**
     * Registers four callbacks with the base: completion, progress, failure and quota full. Each
     * ignores events while the fragment is not visible.
     */
    private fun setUploadListener() {
        val uploadListener = ChatUtil.setUploadListener(
            { map ->
                if (isVisible) {
                    uploadedFileMap = map // Added for cloud upload to send side cloud link
                    // The map is kept in uploadedFileMap immediately, but uploadCompleteMethod
                    // runs 3000 ms later. The local copy under filesDir named by "FILE_NAME" is
                    // deleted straight away.
                    Handler(Looper.getMainLooper()).postDelayed({
                        uploadCompleteMethod(map)
                    }, 3000)
                    // deleting file from internal
                    map["FILE_NAME"]?.let {
                        ChatUtil.deleteFile(File(mContext?.filesDir, it))
                    }

                }
            },
            { uploadedBytes, totalBytes, fName ->
                if (isVisible) {
                    setFileUploadUI(uploadedBytes, totalBytes, fName)
                }
            },
            {
                if (isVisible) {
                    // On failure the attachment JSON is reset. The send button is deactivated only
                    // when there is no typed text, and the upload queue is cancelled after the
                    // toast.
                    getAttachmentsJsonArray(null)
                    if (binding.headerBinding.editTextMessage.text.toString().isEmpty()) {
                        sendButtonInActive()
                    }
                    hideProgressBar()
                    CustomView.showToastAtBottom(
                        requireContext(),
                        requireContext().getString(R.string.uploading_failed),
                        R.color.negative_toast_color
                    )
                    JioDriveAPI.cancelUploadQueue(mContext)
                }
            },
            {
                if (isVisible && mContext != null) {
                    // The quota-full event is recorded with the meeting id and in-call flag before
                    // the popup. The current upload is then cancelled.
                    ChatUtil.sendUploadQuotaFullEvent(
                        diagnosticsRepository, mMeetingId, isInCallChat()
                    )
                    showAttachmentResponsePopUp(
                        mContext!!.getString(R.string.upload_quota_full),
                        false,
                        null
                    )
                    cancelUpload()
                }
            })
        setUploadListener(uploadListener)

        // TMS tenants also register a listener on the drive wrapper, which onDetach clears through
        // JioDriveWrapper.clearCloudListener.
        if (TenantConfig.tenantConfig.isTMS()) {
            jioDriveWrapperSetUploadListener()
        }
    }

    private fun setupButtonAttachmentVisibility() {
        // Both attachment buttons are hidden when isGuestAllowedFile() returns true or the
        // fileSharing feature is off.
        if (isGuestAllowedFile() || !sharedPreferencesManager.getGetFeaturesEnabledDetails()
                .fileSharing
        ) {
            binding.headerBinding.buttonAttachment.gone()
            binding.headerBinding.buttonAttachmentOpen.gone()
        }
    }

    private fun setupChatAdapter() {
        // Must run after readBundle, because the adapter takes chatMode, usernameList and
        // ownersIsOTTList as they are at that moment.
        chatMessagesAdapter = ChatMessagesAdapter(
            requireActivity(),
            mUserModel,
            this,
            isGuestAllowedFile(),
            isInCallChat(),
            usernameList,
            sharedPreferencesManager,
            ownersIsOTTList
        )
        binding.listView.adapter = chatMessagesAdapter
        chatMessagesAdapter.setChatMode(chatMode)
        if (this.chatMode == ChatMode.GROUP_CHAT) groupUsersData?.let {
            chatMessagesAdapter.setGroupUserData(it)
        }
    }

    private fun showAddParticipant() {
        // The stored in-call flag hides both buttons. Otherwise only the call button becomes
        // invisible, and only for in-call chats.
        if (sharedPreferencesManager.getGetInCallFlag()) {
            binding.toolbarBinding.buttonCall.gone()
            binding.toolbarBinding.buttonMeet.gone()
            isMeetButtonVisible = false
        } else {
            binding.toolbarBinding.buttonCall.isInvisible = isInCallChat()
        }
        contextId?.let {
            // An empty context id or one starting with "r-" hides both call buttons and marks the
            // meet button as not visible.
            if (it.isEmpty() || it.startsWith("r-")) {
                binding.toolbarBinding.buttonCall.gone()
                binding.toolbarBinding.buttonMeet.gone()
                isMeetButtonVisible = false
            }
        }
    }

    private fun showChatContactInfoDialogFragment() {
        val dialog = ChatContactInfoDialogFragment()
        dialog.show(
            requireActivity().supportFragmentManager, "ChatContactInfoDialogFragment"
        )
        // These setters run after show() for the same reason as in checkForJoinMeeting: the dialog
        // is not created until the transaction executes.
        dialog.setUserData(mUserModel)
        dialog.setFilesVisibility(
            manageFilesMenuVisibility(), isInCallChat(), isGuestAllowedFile()
        )
        dialog.setConversationId(conversationId)
        dialog.setFromChatActivity(true)
        dialog.setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    /**
     * Opened from the in-call "more" button with isGuestAllowedFile() as its second argument.
     * Discarding from the sheet calls discardFileAndClose.
     */
    private fun showChatFileFragment() {
        val fileFragment = ChatFilesFragment.newInstance(
            conversationId.orEmpty(),
            isGuestAllowedFile(),
            isInCallChat(),
            isFileUploadInProgress(),
            getMemberDataProtectionStatusList()
        )

        fileFragment.setDiscardUploadListener(object : DiscardUploadListener {
            override fun onDiscard() {
                discardFileAndClose()
            }
        })
        // Clears FLAG_SECURE on this dialog's window so the files sheet is not blocked from
        // capture. onDismissChild reapplies the block through disableScreenShot.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        fileFragment.show(childFragmentManager, "ChatFilesFragment")
    }

    /**
     * Opened from the options dialog outside calls. Unlike showChatFileFragment, it passes
     * isGuest() and uses the tag "ChatFiles".
     */
    private fun showChatFilesFragment() {
        val filesFragment = ChatFilesFragment.newInstance(
            conversationId.orEmpty(),
            isGuest(),
            isInCallChat(),
            isFileUploadInProgress(),
            getMemberDataProtectionStatusList()
        )

        filesFragment.setDiscardUploadListener(object : DiscardUploadListener {
            override fun onDiscard() {
                discardFileAndClose()
            }
        })
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        filesFragment.show(childFragmentManager, "ChatFiles")
    }

    private fun showChatMoreOptionsDialog() {
        // The four callbacks open group info, contact info, the favourite toggle and the files
        // sheet; the last removes the download listener first.
        chatMoreOptionsDialog = ChatMoreOptionsDialog(
            chatMode, isFavourite(), ChatDialogUtil.getChatMoreOptionSelectionListener(
                chatMode,
                { showGroupContactInfoDialogFragment() },
                { showChatContactInfoDialogFragment() },
                { addOrRemoveFavouriteContact() },
                {
                    removeDownloadListener()
                    showChatFilesFragment()
                }), sharedPreferencesManager, isOtherUserGuest, diagnosticsRepository
        )
        chatMoreOptionsDialog?.show(
            requireActivity().supportFragmentManager, "ChatMoreOptionsDialog"
        )
    }

    private fun showGroupContactInfoDialogFragment() {
        val dialog = GroupContactInfoDialogFragment()
        dialog.show(
            requireActivity().supportFragmentManager, "GroupContactInfoDialogFragment"
        )
        // The title falls back to chatParams.name when no group model is loaded. Leaving or
        // exiting the group closes the chat activity with true.
        val title = mGroupModel?.title ?: chatParams?.name
        dialog.setGroupDetails(mGroupModel?.id ?: "", title ?: "")
        dialog.setConversationID(chatParams?.conversation?.conversationId.orEmpty())
        dialog.setIsMeetEnabled(isMeetButtonVisible)
        dialog.setFromChatActivity(true)
        dialog.setGroupActionListener(object : GroupContactInfoDialogFragment.GroupActionListener {
            override fun onLeaveOrExitGroup() {
                closeChatActivity?.closeChatActivity(true)
            }
        })
    }

    fun applyClassroomMode(isRestricted: Boolean) {
        // Restricting first cancels any upload and closes the attachment info dialog, so nothing
        // can be sent after the switch.
        if (isRestricted) {
            cancelUpload()
            ChatDialogUtil.dismissChatAttachmentInfoDialog()
        }
        isClassroomMode = isRestricted
        binding.apply {
            // The editor is hidden only if it was visible, and restored only if it was GONE, so
            // repeated calls with the same value change nothing. The typed text is cleared and the
            // keyboard hidden when restricting.
            if (isRestricted && headerBinding.groupEditor.isVisible) {
                headerBinding.groupEditor.gone()
                secondaryButton.gone()
                headerBinding.layoutRestricted.constraintParentRestricted.visible()
                headerBinding.buttonAttachment.gone()
                videoPreviewFragment?.let {
                    if (it.isAdded) {
                        it.dismiss()
                    }
                }
                headerBinding.editTextMessage.setText("")
                headerBinding.editTextMessage.clearFocus()
                headerBinding.editTextMessage.hideKeyBoard()
            } else if (!isRestricted && headerBinding.groupEditor.visibility == View.GONE) {
                headerBinding.groupEditor.visible()
                headerBinding.layoutRestricted.constraintParentRestricted.gone()
            }
        }
        // The restriction also reaches an open private chat, but only while that fragment is
        // added.
        privateChatFragment?.let {
            if (it.isAdded) {
                it.applyClassroomMode(isRestricted)
            }
        }
    }

    override fun closeChatFragment(isCloseActivity: Boolean) {
        // The conference's new-message indicator is cleared on every close. The uploaded file is
        // removed only when the whole chat closes.
        conferenceViewModel.updateInCallChatNewMessage(false)
        if (isCloseActivity) {
            removeUploadedFileFromConference()
        }
        dismissAllowingStateLoss()
    }

    override fun deleteMessageFromDb(message: ChatMessage) {
        deleteMessageFromDatabase(message.messageId)
    }

    override fun getPreviewResult(map: HashMap<String, String>?, isSend: Boolean, caption: String) {
        // Sending posts the attachments JSON with the caption and resets the upload state, so
        // another file can be chosen.
        if (isSend) {
            sendMessageToServer(getAttachmentsJsonArray(map), caption)
            uploadedFileMap = null
            setFileUploaded(false)
            uploadFileClicked = true
        }
        // When the preview closes without sending and a file is still pending, the caption is put
        // back into the editor.
        if (isFileUploaded() && uploadedFileMap != null) {
            binding.headerBinding.editTextMessage.setText(caption)
        }
    }

    fun initialize() {
        binding.apply {
            toolbarBinding.textTitle.setOnClickListener(this@ChatFragment)
            toolbarBinding.buttonCall.setOnClickListener(this@ChatFragment)
            toolbarBinding.buttonMeet.setOnClickListener(this@ChatFragment)
            toolbarBinding.buttonMore.setOnClickListener(this@ChatFragment)
            headerBinding.buttonBold.setOnClickListener(this@ChatFragment)
            headerBinding.buttonItalic.setOnClickListener(this@ChatFragment)
            (headerBinding.buttonUnderline).setOnClickListener(this@ChatFragment)
            (headerBinding.buttonStrikeThrough).setOnClickListener(this@ChatFragment)
            // Both the header's and the root's constraintInCallChatLayout route to onClick, whose
            // matching branch fetches the participant list.
            headerBinding.constraintInCallChatLayout.setOnClickListener(this@ChatFragment)
            constraintInCallChatLayout.setOnClickListener(this@ChatFragment)
        }
        chatParams?.let { it ->
            it.uploadedFile?.also {
                // An upload handed over through params is replayed with uploadCompleteMethod, so a
                // reopened chat shows the pending attachment.
                if (!it.isNullOrEmpty()) {
                    this.uploadedFileMap = it
                    uploadCompleteMethod(this.uploadedFileMap)
                }
            }
            if (isClassroomMode) {
                binding.headerBinding.groupEditor.gone()
                binding.secondaryButton.gone()
                binding.headerBinding.layoutRestricted.constraintParentRestricted.visible()
            }
        }
        binding.headerBinding.editTextMessage.setRichTextEditorInterface(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initializeViews() {
        super.initializeViews()
        setResetStylingButtons()
        // setupChatAdapter must run before setObservers, because the username observer pushes maps
        // into chatMessagesAdapter.
        setupChatAdapter()
        setupButtonAttachmentVisibility()
        setClickListeners()
        setNavigationClickListeners()
        setConversationTitle(conversationEntity)
        setObservers()
        if (isOneToOneChatAvailable()) {
            setUpParticipantSpinner()
        }
        observePrivateChatMessages()
        observeDeletedMessage()
    }

    fun isOneToOneChatAvailable(): Boolean {
        // Example: a large meeting with 100 participants gives true and with 150 gives false; a
        // meeting that is not large gives true whatever the count. In a large meeting
        // participantListSize must be non-null because of the !!.
        if (isLargeMeetingSupport && participantListSize!! <= 100) {
            return true
        }
        return !isLargeMeetingSupport
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 is the file chooser. Classroom mode ignores the result, and no upload
        // starts offline.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                //Classroom mode not supported Yet
                if (isClassroomMode) return
                Log.d(TAG, "File Uri: " + data?.data.toString())
                // Get the Uri of the selected file
                data?.data?.also { uri ->
                    setUploadedFilePath(
                        CloudFileUploadAdapter.getDetailPath(uri, requireContext()).first
                    )
                    Log.d(TAG, "File Path: " + uri.path)
                    if (requireContext().isInternetAvailable()) {
                        uploadFileToCloud(uri)
                    } else {
                        CustomView.showNetworkErrorToast(requireContext())
                        return
                    }
                }
            }
        }
        // Request code 300 always deletes downloadedFileName. A returned "removed" extra also
        // closes the chat activity with false.
        if (requestCode == 300) {
            ChatUtil.deleteFile(File(downloadedFileName))
        }

        if (requestCode == 300
            && data != null && data.hasExtra("removed")
        ) {
            closeChatActivity?.closeChatActivity(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context kept here is used with !! across the fragment and is nulled in onDetach.
        this.mContext = context
    }

    override fun onAttachmentOptionClicked(message: ChatMessage) {
        // Delete is offered according to checkCanDelete. The download and information options go
        // back through onConversationImageViewClicked with menu ids, and delete requires a
        // non-null conversationId.
        val canDelete =
            ChatUtil.checkCanDelete(message.senderId, isGuestAllowedFile(), sharedPreferencesManager)
        chatAttachmentMoreOptionsDialog = ChatAttachmentMoreOptionsDialog(
            true, canDelete, ChatDialogUtil.getAttachmentSelectionListener(
                requireContext(),
                { onConversationImageViewClicked(message, R.id.download_file) },
                { onDelete(message.conversationId!!, arrayListOf(message)) },
                { onConversationImageViewClicked(message, R.id.file_information) })
        )
        chatAttachmentMoreOptionsDialog?.show(
            requireActivity().supportFragmentManager, "ChatAttachmentMoreOptionsDialog"
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.buttonMeet -> clickedOnMeetButton()

            R.id.buttonCall -> clickedOnCallButton()

            R.id.buttonBold -> {
                binding.headerBinding.editTextMessage.toggleBoldStyleState()
            }

            R.id.buttonItalic -> {
                binding.headerBinding.editTextMessage.toggleItalicStyleState()
            }

            R.id.buttonStrikeThrough -> {
                binding.headerBinding.editTextMessage.toggleStrikeThroughStyleState()
            }

            // The underline button has no action. The third style flag drives the strike-through
            // button instead, as onStyleButtonStateChange shows.
            R.id.buttonUnderline -> {
            }

            R.id.numeric_bullet -> {
                appendBulletToText(false)
            }

            R.id.iconic_bullet -> {
                appendBulletToText(true)
            }

            R.id.buttonJoinOngoingMeeting -> onJoinBtnClick()

            R.id.join_back -> clickedOnJoinBack()

            R.id.buttonMore -> clickedOnMoreButton()

            R.id.constraintInCallChatLayout -> {
                getChatParticipantList()
                // preventDoubleClick runs after the request starts, blocking an immediate second
                // tap on the same view.
                view.preventDoubleClick()
            }

            R.id.markdown -> {
                markdownMenu?.let {
                    it.visibility = if (markdownMenu?.isVisible == true) View.GONE else View.VISIBLE
                }
            }

            R.id.participantSpinner -> {
                binding.headerBinding.editTextMessage.hideKeyBoard()
                getChatParticipantList()
            }
        }
    }

    override fun onConversationImageViewClicked(message: ChatMessage, itemId: Int) {
        // An expired token blocks every item action and only starts a refresh.
        if (isRefreshTokenExpired) {
            checkAndInitiateRefreshToken()
            return
        }
        val messageAttachment = ChatUtil.getMessageAttachment(message)
        val fileName = messageAttachment?.fileName ?: ""
        // isSenderPDTEnabled comes from the sender's data-protection status. isOwnerOTT is the
        // same value but forced to false for this user's own messages, and it becomes the download
        // restriction.
        val isSenderPDTEnabled = getMemberDataProtectionStatusList()?.get(message.senderId) ?: false
        val isOwnerOTT = if (message.senderId == (sharedPreferencesManager.getGetOwnerId() ?: "")) {
            false
        } else {
            getMemberDataProtectionStatusList()?.get(message.senderId) ?: false
        }

        // itemId 0 is a tap that opens a preview; other ids come from the attachment options menu.
        if (itemId == 0) {
            val bundle = ChatUtil.getArgumentsForPreview(
                message,
                messageAttachment,
                conversationId,
                ChatUtil.checkCanDelete(
                    message.senderId, isGuestAllowedFile(), sharedPreferencesManager
                ),
                isInCallChat(),
                isSenderPDTEnabled,
                isOwnerOTT
            )
            hideKeyboard()

            // Unsupported file types stop with an alert before any URL checks.
            val isValidExtension = ChatUtil.isFileTypePreviewSupported(messageAttachment?.fileName?: "")
            if(!isValidExtension){
                CustomView.showAlertMessageWithOK(requireContext(), getString(R.string.file_type_not_supported_to_open), null)
                return
            }

            val mimeType = JioUtils.getMimeType(messageAttachment?.fileName)
            // The attachment and its streamingURL must be non-null here because of the !!. Video
            // or audio with a streaming URL opens the player and returns; otherwise checks
            // continue to documents and images.
            if (messageAttachment?.streamingURL!!.isNotEmpty()) {
                if (mimeType!!.isVideoOrAudio()) {
                    chatVideoAudioFragment =
                        ChatVideoAndAudioPreviewFragment()
                    chatVideoAudioFragment?.show(
                        childFragmentManager, "ChatVideoAndAudioPreviewFragment"
                    )
                    chatVideoAudioFragment?.arguments = bundle
                    chatVideoAudioFragment?.setStyle(
                        STYLE_NORMAL, R.style.ChatDialogFragmentStyle
                    )
                    isDialogShown = true
                    removeDownloadListener()
                    return
                }
            }
            if (messageAttachment!!.documentURL.isNotEmpty() || messageAttachment.downloadURL.isNotEmpty()) {

                // Example: "report.pdf" with a document URL and an "application/pdf" type opens
                // the PDF viewer, from the cached copy under the external files share folder if it
                // exists, otherwise from the remote URLs. Without permission the message is stored
                // and request 202 is made. Either way, documents return here.
                if (mimeType!!.startsWith("application")) {
                    if (checkPermission()) {
                        val file =
                            File(requireContext().getExternalFilesDir("JioCloud/.share/"), fileName)
                        if (file.exists()) {
                            launchPDFViewer(
                                file.path,
                                fileName,
                                messageAttachment.downloadURL,
                                conversationId ?: "",
                                "",
                                messageAttachment.fileID,
                                message.messageId,
                                ChatUtil.checkCanDelete(
                                    message.senderId,
                                    isGuestAllowedFile(),
                                    sharedPreferencesManager
                                ),
                                message
                            )
                        } else {
                            conversationId?.also {
                                launchPDFViewer(
                                    null,
                                    messageAttachment.fileName,
                                    messageAttachment.downloadURL,
                                    it,
                                    messageAttachment.documentURL,
                                    messageAttachment.fileID,
                                    message.messageId,
                                    ChatUtil.checkCanDelete(
                                        message.senderId,
                                        isGuestAllowedFile(),
                                        sharedPreferencesManager
                                    ),
                                    message
                                )
                            }
                        }
                    } else {
                        setMDownloadMessage(message)
                        requestPermission(202)
                    }
                    return
                }
            }
            // Images open only when both the transcoded URL and an "image" type are present; any
            // other combination does nothing.
            if (messageAttachment.imageTrancodedURL.isNotEmpty()) {
                if (mimeType!!.startsWith("image")) {
                    chatImagePreviewFragment =
                        ChatImagePreviewFragment()
                    chatImagePreviewFragment?.show(
                        childFragmentManager, "ChatImagePreviewFragment"
                    )
                    chatImagePreviewFragment?.arguments = bundle
                    chatImagePreviewFragment?.setStyle(
                        STYLE_NORMAL, R.style.ChatDialogFragmentStyle
                    )

                    dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    isDialogShown = true
                    removeDownloadListener()
                }
            }
        } else if (itemId == R.id.download_file) {
            // The download is restricted when the sender's data-protection status applies to
            // another user's message.
            downloadFile(message, messageAttachment, isOwnerOTT)
        } else if (itemId == R.id.file_information) {
            showAttachmentResponsePopUp("", false, message)
        }
    }

    /**
     * Copies only the streaming URL, with "" when it is absent, and records the event under the
     * in-call or button-click category.
     */
    override fun onCopyMeetingRecording(chatMeetingRecording: ChatMeetingRecording) {
        if (isInCallChat()) {
            ChatUtil.trackInsideCallChatEvent(diagnosticsRepository, "copy_recording_link")
        } else {
            ChatUtil.trackSuccessEvent(diagnosticsRepository, "button_click", "copy_recording_link")
        }
        HelperUtility.copyTextToClipboardOnly(
            requireContext(),
            chatMeetingRecording.recordingStreamingUrl ?: ""
        )
        getRecordingDownloadManager().showMeetingRecordingToast(R.string.recorded_meeting_copied)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The download broadcast is registered here and unregistered in onDestroyView.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
        // change here to register event cloud receiver in chat fragment
        ChatUtil.registerDownloadBroadCast(requireActivity())
        checkAndRotateToPortraitMode()
        // The launcher is registered in onCreate so it exists before any join path launches it.
        handleCameraPermission()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        checkAndRotateToPortraitMode()
        (MainApplication.instance().resetChatMessageLiveData())
        // readBundle must precede super.onCreateView and the toolbar setup below, because they
        // read chatMode, contextId and the in-call flags it sets.
        readBundle()
        createViewModel(false)
        // The base must return a view; the !! turns a null into an exception.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        showJoinBackCallOptions()
        initialize()
        showAddParticipant()
        binding.toolbarBinding.textTitle.text = setChatTitleTranslation(conversationName ?: "")
        // Calling Common Method to Set Cloud Listener
        if (!ChatUtil.disableFileAttachment(sharedPreferencesManager) && ChatUtil.isFileAttachmentEnabled(
                sharedPreferencesManager
            )
        ) {
            // The upload listener is registered only when attachments are enabled and not disabled
            // by preference.
            setUploadListener()
        }

        if (!isGuestAllowedFile() && ChatUtil.isFileAttachmentEnabled(sharedPreferencesManager)) {
            ChatUtil.setPreferences(mContext)
            checkJioCloudLoginStatus()
        }
        notAGroupChat = contextId?.startsWith("u-", ignoreCase = true) ?: false
        checkGuestUser()

        if (isInCallChat()) {
            setConversationTitle(conversationEntity)
            // Fills the in-call placeholder user with this user's name, falling back to the
            // conversation name, and owner id.
            mUserModel?.apply {
                name = sharedPreferencesManager.getGetName() ?: conversationName
                lname = ""
                userId = sharedPreferencesManager.getGetOwnerId() ?: ""
            }

            // In-call chats never show the meet button. Group calls also hide the call button.
            binding.toolbarBinding.buttonMeet.invisible()
            isMeetButtonVisible = false
            if (isGroup) {
                binding.toolbarBinding.buttonCall.invisible()
            }
            setInCallConversationName()
        }
        //Stop showing join and call options when session is active
        DashboardTabsRefreshStatus.getInstance().activeGroupIdList
            .observe(viewLifecycleOwner) {
                it?.let {
                    // An empty active-group list is ignored, so only a non-empty list switches the
                    // buttons.
                    if (it.size > 0) {
                        enableJoinNowBtn(it.contains(contextId))
                    }
                }
            }
        DashboardTabsRefreshStatus.getInstance().callHistoryChangeMutableLiveData.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                // Posting false consumes the change event before refetching, so one event triggers
                // one refresh.
                DashboardTabsRefreshStatus.getInstance().callHistoryChangeMutableLiveData
                    .postValue(false)
                getGroupActiveStatusDetails()
            }
        }
        DashboardTabsRefreshStatus.getInstance().groupListUpdateMutableLiveData
            .observe(viewLifecycleOwner) { usersList ->
                usersList?.let {
                    // Replaces the group members in place, then sets the LiveData to null so a
                    // later observer does not apply the same list again.
                    groupUsersData?.clear()
                    groupUsersData?.addAll(it)
                    DashboardTabsRefreshStatus.getInstance().groupListUpdateMutableLiveData
                        .value = null
                }
            }
        resetUnreadCount()

        // handleCameraPermission reaches joinCallFromChat through this listener.
        this.onJoinBtnListener = this

        chatParams?.let {
            // A chat with oneself shows the user's own name and hides call, meet and more buttons.
            if (it.isMe) {
                binding.toolbarBinding.apply {
                    textTitle.text = HelperUtility.getNameIfEmpty("", sharedPreferencesManager)
                    buttonMeet.invisible()
                    buttonCall.invisible()
                    buttonMore.invisible()
                }
            }
        }
        return view
    }

    override fun onDelete(threadID: String, messageIDs: List<ChatMessage>) {
        fileDeleteDialog = ChatDialogNavigator.dialogDeleteFile(
            requireContext(),
            threadID,
            messageIDs,
            chatMainViewModel,
            (isAdded),
            activity,
            viewLifecycleOwner,
            sharedPreferencesManager
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping these references lets the dialogs and fragments be collected. The app-wide
        // message LiveData is reset so a later chat does not receive a stale message.
        ChatUtil.unRegisterDownloadBroadCast(requireActivity())
        getRecordingDownloadManager().unregisterReceiver(activity)
        closeChatActivity = null
        chatMoreOptionsDialog = null
        chatAttachmentMoreOptionsDialog = null
        fileDeleteDialog = null
        privateChatFragment = null
        chatVideoAudioFragment = null
        chatImagePreviewFragment = null
        privateChatParticipantsModelDetails = null
        setListenersInJioConferenceActivity = null
        MainApplication.instance().resetChatMessageLiveData()
    }

    override fun onDetach() {
        super.onDetach()
        //to set the status of refresh token if expired while on this fragment instance applicable to all chats
        checkAndInitiateRefreshToken()
        hideProgressBar()

        // Cancelling the upload listener needs mContext, so this also precedes its reset.
        getUploadListener()?.let {
            ChatUtil.cancelAndRemoveListener(
                mContext!!, isInCallChat(), it, sharedPreferencesManager
            )
        }
        JioDriveWrapper.clearCloudListener()
        mContext = null
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Child dialogs shown from here are closed together with this dialog.
        super.onDismiss(dialog)
        chatMoreOptionsDialog?.dismissAllowingStateLoss()
        chatAttachmentMoreOptionsDialog?.dismissAllowingStateLoss()
        fileDeleteDialog?.dismiss()
    }

    override fun onDismissChild() {
        isDialogShown = false
        // Restores the screenshot block, notifications and download listener that child previews
        // changed. In a call with attachments enabled, it also re-registers the upload listeners.
        disableScreenShot(dialog?.window)
        handleChatReceiveNotification = true
        setDownloadListener()
        if (isInCallChat() && ChatUtil.isFileAttachmentEnabled(sharedPreferencesManager)) {
            setUploadListener()
            setListenersInJioConferenceActivity?.setUploadFileListener()
        }
    }

    override fun onDownloadMeetingRecording(recording: ChatMeetingRecording, isPDT: Boolean, ownerId: String) {
        // isHost is computed before any prompt, because onDownloadLocationChosen reads it after
        // the picker returns.
        isHost = ownerId == sharedPreferencesManager.getGetOwnerId()
        // Data-protected recordings first check the owner: an OTT owner gets the expiry dialog,
        // otherwise the download proceeds.
        if(isPDT) {
            getFreeOrSubscribedUserInfoResponse(ownerId) { isOttUser ->
                if (isOttUser) {
                    onExpiredRecordingClicked()
                } else {
                    downloadMeetingRecording(recording)
                }
            }
        } else {
            downloadMeetingRecording(recording)
        }
    }

    override fun onItemSelected(view: AdapterView<*>?, v: View?, position: Int, id: Long) {
        // don't trigger if public chat is selected
        if (position == 0) return
        // Spinner rows are offset by one from the participant list because row 0 is the public
        // chat.
        openPrivateChatAfterSearch(position - 1, "")


        // Resetting spinner after a delay
        Handler(Looper.getMainLooper()).postDelayed({
            // Resetting to row 0 after 300 ms allows the same participant to be chosen again,
            // since a spinner does not report selecting the row it already shows.
            view?.setSelection(0)
        }, 300)
    }

    override fun onJoinClickedListener() {
        joinCallFromChat()
    }

    override fun onJoinWithVideoClicked() {
        // Joining needs the history record stored by getActiveCallRoomDetails; without it nothing
        // happens.
        conferenceHistoryModel?.let {
            mProgressDialog?.dismiss()
            conferenceNavigator.joinOnGoingConference(it, true, mVideoCallData)
        }
    }

    override fun onJoinWithoutVideoClicked() {
        conferenceHistoryModel?.let {
            mProgressDialog?.dismiss()
            conferenceNavigator.joinOnGoingConference(it, false, mVideoCallData)
        }
    }

    override fun onNothingSelected(view: AdapterView<*>?) {
        view?.setSelection(0)
    }

    /**
     * Follows the same owner check as onDownloadMeetingRecording, but plays the recording instead
     * of downloading it.
     */
    override fun onPlayMeetingRecording(chatMeetingRecording: ChatMeetingRecording, isPDT: Boolean, ownerId: String) {
        if (isPDT) {
            getFreeOrSubscribedUserInfoResponse(ownerId) { isOttUser ->
                if (isOttUser) {
                    onExpiredRecordingClicked()
                } else {
                    ChatUtil.onPlayMeetingRecording(
                        diagnosticsRepository, mContext, chatMeetingRecording
                    )
                }
            }
        } else {
            ChatUtil.onPlayMeetingRecording(diagnosticsRepository, mContext, chatMeetingRecording)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only code 213, from downloadMeetingRecording, is handled. A denial leaves the
            // recording unchosen and does nothing.
            213 -> {
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    getDownloadSaveLocation.launch(
                        getRecordingDownloadManager().getSafeFileExtension(
                            selectedChatMeetingRecording?.recordingFileName
                        )
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only hides the reconnecting label; showing it is left to the network observer in
        // onViewCreated.
        if (HelperUtility.internetCheck(requireContext())) {
            binding.footerBinding.labelReconnecting.gone()
        }
    }

    override fun onStart() {
        super.onStart()
        // The connection observer is active only between onStart and onStop.
        connectivityManager.registerConnectionObserver(viewLifecycleOwner)
    }

    override fun onStop() {
        super.onStop()
        connectivityManager.unregisterConnectionObserver(viewLifecycleOwner)
    }

    override fun onStyleButtonStateChange(isBoldStyled: Boolean, isItalicStyled: Boolean, isUnderlineStyled: Boolean) {
        // Each flag sets or clears the selected background on its button.
        if (isBoldStyled) {
            binding.headerBinding.buttonBold.setBackgroundResource(R.drawable.bg_selected_image_button)
        } else {
            binding.headerBinding.buttonBold.background = null
        }

        if (isItalicStyled) {
            binding.headerBinding.buttonItalic.setBackgroundResource(R.drawable.bg_selected_image_button)
        } else {
            binding.headerBinding.buttonItalic.background = null
        }

        if (isUnderlineStyled) {
            binding.headerBinding.buttonStrikeThrough.setBackgroundResource(R.drawable.bg_selected_image_button)
        } else {
            binding.headerBinding.buttonStrikeThrough.background = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen capture is blocked on this dialog's window before the views are initialized.
        disableScreenShot(dialog?.window)
        initializeViews()

        connectivityManager.isNetworkAvailable.observe(viewLifecycleOwner) {
            binding.footerBinding.labelReconnecting.setVisibility(!it)
            // Example: going offline sets disconnected; the next online event reruns only the base
            // initializeViews once and clears the flag.
            if (disconnected and it) {
                super.initializeViews()
                disconnected = false
            }
            if (!it) {
                disconnected = true
            }
        }

        // The label starts from a synchronous check rather than waiting for the observer's first
        // value.
        binding.footerBinding.labelReconnecting.visibility =
            if (requireContext().isInternetAvailable()) View.GONE else View.VISIBLE


        // Shared plain text goes into the editor. Any other type is treated as a Uri to upload
        // after a permission check.
        if (!chatParams?.sharedContent.isNullOrEmpty()) {
            chatParams?.sharedMimeType?.let {
                if (it == "text/plain") {
                    binding.headerBinding.editTextMessage.setText(chatParams?.sharedContent)
                    binding.headerBinding.editTextMessage.requestFocus()
                } else {
                    setUriShareFile(chatParams?.sharedContent)
                    checkPermissionBeforeShareFile()
                }
            }
        }

        // The recording download receiver is registered here and unregistered in onDestroyView.
        getRecordingDownloadManager().registerReceiver(activity)
        getRecordingDownloadManager().setEventCategory("chat")
    }

    /**
     * Opening the call closes the chat and removes any upload handed to the conference.
     */
    override fun openCallActivity() {
        closeChatFragment(isCloseActivity = true)
    }

    /**
     * Closes every popup and child dialog that may still be showing over the chat.
     */
    fun popupDismiss() {
        chatAttachmentMoreOptionsDialog?.dismiss()
        chatMessagesAdapter.dismissPopupMenu()
        chatVideoAudioFragment?.dismissAllDialog()
        chatImagePreviewFragment?.dismissAllDialog()
        pdfViewer?.dismissAllDialog()
    }

    override fun removeListeners() {
        // Under the same attachment condition as setUploadListener, this cancels the upload and
        // removes the drive and conference listeners.
        if (!ChatUtil.disableFileAttachment(sharedPreferencesManager) && ChatUtil.isFileAttachmentEnabled(
                sharedPreferencesManager
            )
        ) {
            cancelUpload()
            if (TenantConfig.tenantConfig.isTMS()) {
                jioDriveWrapperRemoveUploadListener()
            }
            setListenersInJioConferenceActivity?.removeUploadListener()
        }
    }

    override fun shouldShowExpiryBottom(): LiveData<Boolean> {
        return profileViewModel.userFreeTierState
    }

    override fun shouldShowRecordingDownloadButton(): Boolean {
        // An empty string is passed when params carry no group owner email.
        return ChatUtil.shouldShowRecordingDownloadButton(sharedPreferencesManager, chatParams?.groupOwnerEmailId ?: "")
    }

    override fun showMessageMenu(message: ChatMessage, anchor: View) {
        showMessageMenuOptions(message, anchor)
    }

    /**
     * Updates the conversation with the given [guestDetailsModel].
     * Logs an error if the conversationId is null.
     * @param guestDetailsModel the updated model containing the updated conversation details
     */
    fun updateConversation(guestDetailsModel: GuestDetailsModel) {
        if (guestDetailsModel.conversationId != null) {
            chatMainViewModel.updateConversation(guestDetailsModel)
        } else {
            Logger.error(TAG, "conversationId is null ")
        }
    }

    override fun setRefreshTokenExpired(isExpired: Boolean) {
        this.isRefreshTokenExpired = isExpired
    }

    companion object {
        const val TAG = "ChatFragment"

        // The handlers of the click, dialog and result lambdas above, which the Java listeners
        // (ChatFragmentClickListener, ChatFragmentDialogClickListener, ChatFragmentResultCallback) name.
        @JvmStatic
        fun onStartChatClicked(fragment: ChatFragment, view: View?): Unit = with(fragment) {
            isStartChat = true
            sendMessageToServer(null, getString(R.string.hi))
            if (!uploadFileClicked) {
                cancelUpload()
            }
            noChatGroup?.visibility = View.GONE
        }

        @JvmStatic
        fun onAttachButtonClicked(fragment: ChatFragment, view: View?): Unit = with(fragment) {
            handleAttachmentButtonClick()
        }

        @JvmStatic
        fun onSendTextClicked(fragment: ChatFragment, view: View?): Unit = with(fragment) {
            onSendMessageEvent()
        }

        /**
         * Same gate as handleAttachmentButtonClick without event tracking; the keyboard is hidden
         * whichever path runs.
         */
        @JvmStatic
        fun onFileShareClicked(fragment: ChatFragment, view: View?): Unit = with(fragment) {
            setUriShareFile(null)
            if (uploadFileClicked) {
                if (isRefreshTokenExpired) {
                    checkAndInitiateRefreshToken()
                } else {
                    showFileChooser()
                }
            }
            binding.headerBinding.editTextMessage.hideKeyBoard()
        }

        @JvmStatic
        fun onSendButtonClicked(fragment: ChatFragment, view: View?): Unit = with(fragment) {
            onSendMessageEvent()
        }

        @JvmStatic
        fun onJoinBackClicked(fragment: ChatFragment, view: View?): Unit = with(fragment) {
            val fileMap = uploadedFileMap
            // A non-null but empty map does nothing here, unlike clickedOnJoinBack, which closes
            // in that case.
            if (fileMap != null) {
                if (fileMap.isNotEmpty()) {
                    showAttachmentResponsePopUp(
                        requireContext().resources.getString(R.string.remove_uploaded_in_call), true, null
                    )
                }
            } else {
                closeChatFragment(isCloseActivity = true)
            }
        }

        @JvmStatic
        fun onNavigationBackClicked(fragment: ChatFragment, view: View?): Unit = with(fragment) {
            // A pending upload must be confirmed first. Outside calls inside ChatActivity the
            // activity closes the fragment; otherwise closeChatFragment also removes the
            // conference upload.
            if (!(uploadedFileMap.isNullOrEmpty())) {
                showAttachmentResponsePopUp(
                    requireContext().getString(R.string.remove_uploaded_in_call),
                    true,
                    null
                )
                return@with
            }
            if (!isInCallChat()  && activity is ChatActivity) {
                (requireActivity() as? ChatActivity)?.closeFragment()
            } else {
                closeChatFragment(isCloseActivity = true)
            }
        }

        @JvmStatic
        fun onOpenSettingsClicked(fragment: ChatFragment, dialog: DialogInterface?, which: Int): Unit = with(fragment) {
            openAppSettings()
        }

        @JvmStatic
        fun onPermissionDialogOkClicked(fragment: ChatFragment, dialog: DialogInterface?, which: Int): Unit = with(fragment) {
            // OK retries joining only for group chats, where isPermissionDialogDisabled lets
            // onJoinBtnClick skip the request.
            if (chatMode == ChatMode.GROUP_CHAT) onJoinBtnClick()
        }

        @JvmStatic
        fun onDownloadLocationChosen(fragment: ChatFragment, uri: Uri?): Unit = with(fragment) {
            // A cancelled picker gives null and nothing happens. A FileNotFoundException from
            // opening the chosen Uri is only logged.
            uri?.let {
                try {
                    getRecordingDownloadManager().downloadMeetingRecording(
                        selectedChatMeetingRecording?.recordingDownloadUrl,
                        it,
                        selectedChatMeetingRecording?.recordingFileName,
                        isHost
                    )
                } catch (e: FileNotFoundException) {
                    Logger.error(TAG, "File not found! = ${e.message}")
                }
            }
        }

        /**
         * Forwards the launcher's permission map to the private handler, which needs the fragment
         * instance.
         */
        @JvmStatic
        fun onCameraPermissionResult(fragment: ChatFragment, permission: Map<String, Boolean>): Unit = with(fragment) {
            handleCameraPermission(permission)
        }
    }
}
