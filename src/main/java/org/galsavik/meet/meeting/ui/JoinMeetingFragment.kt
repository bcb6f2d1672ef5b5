/*
 * Runs the join-meeting screen. It collects a meeting id or link, password, guest name and case
 * details, checks them, resolves the meeting through the view models, and then opens the
 * start-meeting dialog or the add-or-transfer dialog. A join starts in validateAndJoin, which
 * calls isFormValid and then getWebinarDetails. That call either opens the sessions screen or
 * passes through getDecodeRoomDetails, getRoomDetails, getMeetingResult and checkForJoinMeeting.
 * Every failure path ends in handleJoinMeetingErrors. The methods share the fragment's extension,
 * pin, hash, official-meeting and webinar flags, and they read and write the form state held in
 * JoinMeetingViewModel. onViewCreated sets up the view before it registers observers, and
 * registers observers before it reads the deep link.
 */
package org.galsavik.meet.meeting.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.authentication.view.activity.OTPLoginActivity
import org.galsavik.meet.common.ScreenShotCaptureManager
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.ProgressAnimDialog
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.ValidationExtensions
import org.galsavik.meet.common.extensions.containsMeetingId
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.launchSessionsScreen
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.extensions.toast
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.conference.model.ConferenceHistoryModel
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.model.RecentMeetingInfo
import org.galsavik.meet.meeting.model.WebinarRequest
import org.galsavik.meet.meeting.utils.formatMeetingUrl
import org.galsavik.meet.meeting.utils.isAgoraMeeting
import org.galsavik.meet.meeting.utils.isMeetingBaseUrl
import org.galsavik.meet.meeting.utils.isEventsBaseUrl
import org.galsavik.meet.meeting.utils.isMeetingInvite
import org.galsavik.meet.meeting.utils.trackMeetingGAEvent
import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel
import org.galsavik.meet.meeting.viewmodels.MeetingsViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.network.data.source.remote.NetworkErrorKind
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.model.SCIUserRole
import org.galsavik.meet.schedule.model.AddOrTransferCallModel
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse
import org.galsavik.meet.schedule.view.activity.AddOrTransferCallFragment

/**
 * Serves as the dialog listener behind the alerts that pass `this` (onYesClicked) and as the
 * item-number entry callback (onItemAddClick). The screen itself is drawn by ComposeContentView.
 */
@AndroidEntryPoint
class JoinMeetingFragment : Hilt_JoinMeetingFragment(), CustomView.DialogYesNoClickListner,
    AddItemNumberDialogFragment.OnItemEntryCompleted {
    /**
     * Owns joinMeetingUIState, the single form state that almost every method reads through
     * `.value` and changes through the update calls. It also holds the flow flags isMeetingIdFlow,
     * isWebinarEnabled and isGuestUser.
     */
    internal val joinMeetingViewModel: JoinMeetingViewModel by viewModels()
    /**
     * Used only by getWebinarDetails for the webinar lookup.
     */
    private val meetingViewModel : MeetingsViewModel by viewModels()

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    /**
     * Holds at most one loader at a time. showLoader dismisses any existing loader before it
     * creates a new one, so repeated Loading results do not stack dialogs.
     */
    private var progressAnimDialog: ProgressAnimDialog? = null
    /**
     * Filled only from the deep-link extra in getUrlFromIntent. onYesClicked hands it to the login
     * screen so that the link survives the login.
     */
    private var meetingUrl: String? = null

    /**
     * Keeps the last mapped recent-meeting list, including an empty one, even when the view model
     * is not updated.
     */
    internal var listRecentMeetings: List<RecentMeetingInfo>? = null
    /**
     * Comes from the official-meeting validation result and is copied into every
     * JoinMeetingDetails built here.
     */
    var courtNo: String? = null
    /**
     * True only when a usable link came from the intent. trackJoinMeetingEvent uses it to label
     * the join.
     */
    internal var isJoinedThroughDeepLinking = false
    /**
     * When true, setMeetingExtensionAndPin takes id and pin from the intent extras instead of the
     * form.
     */
    private var isPersonalMeetingInvite = false

    /**
     * Re-entry guard for toggleCourtDetailsUI. While it is set, a call to that method is skipped.
     * It is cleared at the end of each toggle, and also when validation reports that the meeting
     * is not official.
     */
    private var isSelfHiding = false
    /**
     * Set from the official-meeting validation. It decides the case id, the user role, the
     * join-button rules for temp users, the active-room prefill and whether the add-or-transfer
     * dialog is offered.
     */
    internal var isSCIOfficialMeeting = false
    /**
     * This flag and joinMeetingDetails are stored by canShowCase and read in onStart to prefill
     * the form.
     */
    private var canshowCaseUI = false
    private var joinMeetingDetails: JoinMeetingDetails? = null
    /**
     * extension, pin and hash are rewritten by setMeetingExtensionAndPin before each room lookup
     * or webinar lookup.
     */
    var extension: String? = null
    var pin: String? = null
    var hash: String? = null
    /**
     * Set from the webinar lookup. Together with isWebinarVerificationCase, it routes a 464
     * failure and the form-valid observer.
     */
    private var isWebinar: Boolean = false
    private var isWebinarVerificationCase: Boolean = false
    /**
     * Copied into each JoinMeetingDetails and from there into the room-details request.
     */
    var captchaId: String = ""
    var captchaText: String = ""
    /**
     * Both are overwritten by trackEventWrongCreds just before the diagnostics event is sent.
     */
    private var eventCategory = ""
    var eventName: String = ""
    /**
     * Taken from the last room-details response and stamped onto the details in
     * launchStartMeetingScreen.
     */
    private var mediaEngine : String = ""
    var clickedText:String = ""

    /**
     * Keys under which the meeting URL, id and pin are read from the host activity's intent
     * extras. MEETING_URL is also written into the bundle passed to the login screen.
     */
    companion object {
        const val MEETING_ID: String = "MeetingId"
        const val MEETING_PIN: String = "MeetingPin"
        private const val MAX_MEETING_PIN_LENGTH: Int = 5
        const val MEETING_URL: String = "MEETING_URL"
        private const val TAG = "JoinMeetingFragment"
    }


    /**
     * The connection observer is tied to viewLifecycleOwner and removed again in onStop. If
     * canShow had supplied details, the form is prefilled here. A details object with a valid
     * meetingIdUrl puts the formatted URL into the id field. Otherwise its extension goes into the
     * id field and its pin into the password field.
     */
    override fun onStart() {
        super.onStart()
        connectivityManager.registerConnectionObserver(viewLifecycleOwner)
        val joinMeetingDetails = this.joinMeetingDetails
        if (canshowCaseUI && joinMeetingDetails != null) {
            if (joinMeetingDetails.meetingIdUrl.isValidAndNotEmpty()) {
                val urlResult = formatMeetingUrl(
                    joinMeetingDetails.meetingIdUrl,
                    sharedPreferencesManager
                )
                // formatMeetingUrl can return null, which leaves the field empty instead of
                // failing.
                joinMeetingViewModel.updateMeetingIDOrLink(urlResult ?: "")
            } else {
                joinMeetingViewModel.updateMeetingIDOrLink(joinMeetingDetails.extension ?: "")
                joinMeetingViewModel.updateMeetingPassword(joinMeetingDetails.pin ?: "")
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Mirrors the registration in onStart, so each start has a matching stop.
        connectivityManager.unregisterConnectionObserver(viewLifecycleOwner)
    }

    /**
     * setUpView has to run first, because it sets the id length limits and the guest flags that
     * later calls rely on. getUrlFromIntent comes after setUpObserver, because a deep link can
     * start validation right away. Recent meetings and the active room are requested only when a
     * JWT token is stored, that is, for a signed-in session.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the tenant's data-protection flag on each view creation.
        ScreenShotCaptureManager.invoke(sharedPreferencesManager.isDataProtectionEnabledForTenant)

        setUpView()
        setUpObserver()
        getUrlFromIntent()
        //Api Call to fetch recent meeting and room details
        if (!sharedPreferencesManager.getJwtToken.isNullOrEmpty()) {
            joinMeetingViewModel.getRecentMeeting()
            getRecentHistoryResult()
            getActiveRoomDetailsResult()
        }
        // In tenants without item numbers, the case-details UI is shown from the start.
        // toggleCourtDetailsUI still only acts for logged-in temp or AOR-lawyer users.
        if (!TenantConfig.getTenantConfig().meeting.isItemNumberAllowed) {
            toggleCourtDetailsUI(true)
        }

    }

    /**
     * prepare data for fetch meeting and active room
     */
    private fun getDecodeRoomDetails(meetingUrl: String) {
        // Fills extension, pin and hash from the form or the intent, so that the check below sees
        // the current values.
        setMeetingExtensionAndPin(meetingUrl)
        val isUserLoggedIn = sharedPreferencesManager.isLoggedIn
        // A user id is sent only for a logged-in user whose owner id is stored. Guests send an
        // empty string.
        val userId = if (isUserLoggedIn) sharedPreferencesManager.getOwnerId ?: "" else ""

        // A room lookup needs a pin plus either a hash or an extension. For example, extension
        // "1234567890" with an empty pin, or a pin with neither hash nor extension, only logs the
        // values and shows the URL validation toast.
        if ((!this.hash.isValidAndNotEmpty() && !extension.isValidAndNotEmpty()) || !pin.isValidAndNotEmpty()) {
            Logger.error(
                TAG,
                "Unable to join meeting due to empty hash = " + this.hash + " or extension & pin = " + extension + ", " + pin
            )
            CustomView.ShowToast(requireContext(), getString(R.string.meeting_url_validation))
        } else {
            // meetingIdUrl keeps the raw field text, while extension and hash hold the parsed
            // parts. memberName is the display name chosen by getGuestUser.
            val joinMeetingDetails = JoinMeetingDetails(
                captchaId = this.captchaId,
                captchaText = this.captchaText,
                hash = this.hash,
                pin = this.pin ?: "",
                extension = extension,
                isLoggedIn = sharedPreferencesManager.isLoggedIn,
                isMeetingIdFlow = joinMeetingViewModel.isMeetingIdFlow,
                memberName = getGuestUser(),
                userId = userId,
                meetingIdUrl = getUrlFromEditText(),
                caseId = getCaseId(),
                userRole = getUserRole(),
                courtNo = courtNo,
                guestFirstName = joinMeetingViewModel.guestFirstName,
                guestLastName = joinMeetingViewModel.guestLastName,
                guestEmail = joinMeetingViewModel.guestEmail
            )
            getRoomDetails(joinMeetingDetails)
        }
    }

    /**
     * Builds the case id only for official meetings. With item numbers enabled, it is the joined
     * itemNumList from the dialog. Otherwise it is the single item-number field. For all other
     * meetings, it is empty.
     */
    private fun getCaseId(): String {
        return if (isSCIOfficialMeeting) {
            if (TenantConfig.getTenantConfig().meeting.isItemNumberAllowed) {
                Extensions.getString(joinMeetingViewModel.itemNumList)
            } else {
                joinMeetingViewModel.joinMeetingUIState.value.itemNo
            }
        } else {
            ""
        }
    }

    /**
     * Official meetings send the role picked on the form. Every other join sends the stored
     * account type.
     */
    private fun getUserRole(): String? {
        return if (isSCIOfficialMeeting) {
            joinMeetingViewModel.joinMeetingUIState.value.role
        } else {
            sharedPreferencesManager.getAccountType!!
        }
    }

    /**
     * Shows StartMeetingDialogFragment on the activity's fragment manager, not on
     * childFragmentManager. Errors the dialog reports are routed back through
     * handleJoinMeetingErrors, so they are shown the same way as lookup errors here.
     */
    private fun launchStartMeetingScreen(joinMeetingJoinMeetingDetails: JoinMeetingDetails) {
        // Carries over the media engine read from the most recent room-details response.
        joinMeetingJoinMeetingDetails.mediaEngine = this.mediaEngine
        val meetingListBottomSheet = StartMeetingDialogFragment()
        meetingListBottomSheet.show(
            requireActivity().supportFragmentManager,
            "StartMeetingDialogFragment"
        )
        val networkEntityData =
            object : StartMeetingDialogFragment.NetworkErrorListener {
                override fun onError(error: NetworkError) {
                    handleJoinMeetingErrors(error)
                }
            }

        meetingListBottomSheet.setMeetingDetails(
            joinMeetingJoinMeetingDetails,
            networkEntityData
        )
        meetingListBottomSheet.setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.Theme_App_NewUi
        )
    }

    /**
     * getOfficialMeetingDetails - after filling all details , it will hit API to fetch case details
     */
    internal fun getOfficialMeetingDetails(eventId: String?, pwd: String?) {
        // Calls the validation API only for item-number tenants and logged-in users, with a
        // non-empty id, a valid PMI password, and an id whose length without spaces equals
        // max_meeting_id_length minus two. For example, if that resource were 12, "123 456 7890"
        // becomes ten characters and passes. If any condition fails, the case UI is hidden in the
        // else branch.
        if (TenantConfig.getTenantConfig().meeting.isItemNumberAllowed && eventId.isValidAndNotEmpty() && pwd.isValidAndNotEmpty() && ValidationExtensions.isValidPMIPassword(pwd)
            && sharedPreferencesManager.isLoggedIn
            && eventId != null && eventId.replace(" ", "").length == resources.getInteger(R.integer.max_meeting_id_length)-2){
            // Each call observes a new LiveData with viewLifecycleOwner, so the result is dropped
            // once the view is destroyed.
            val response = joinMeetingViewModel.validateMeetingDetails(eventId, pwd ?: "")
            response.observe(viewLifecycleOwner) { result ->
                if (result is Result.Loading) {
                    showLoader()
                } else if (result is Result.Success) {
                    hideLoader()
                    result.data?.let {
                        // An official meeting shows the court and case UI and stores the court
                        // number. A non-official one clears the re-entry guard first, so that the
                        // hide actually runs.
                        isSCIOfficialMeeting = it.isSCIOfficial
                        if (isSCIOfficialMeeting) {
                            toggleCourtDetailsUI(true)
                            joinMeetingViewModel.updateCourtID(it.sciMetaData.courtNo)
                            courtNo = it.sciMetaData.courtNo
                        } else {
                            isSelfHiding = false
                            toggleCourtDetailsUI(false)
                        }
                    }
                    // Re-runs form validation after the case UI changes, because the join-button
                    // rules depend on showCaseDetails and isSCIOfficialMeeting.
                    joinMeetingViewModel.validateForm()
                } else if (result is Result.Failure) {
                    hideLoader()
                    result.networkError.let { error ->
                        val errorMsg = error.errorMessage
                        CustomView.ShowToast(requireContext(), errorMsg)
                        // A 400 disables the join button. For guests in a webinar,
                        // enableButtonNext ignores the false and uses the webinar field check
                        // instead.
                        if (error.errorCode == 400) {
                            joinMeetingViewModel.updateJoinButtonEnabled(enableButtonNext(false))
                        }
                    }
                } else {
                    hideLoader()
                }
            }
        }
        else{
            // Any unmet condition, such as a partly typed id, hides the case details.
            toggleCourtDetailsUI(false)
        }
    }

    /**
     * toggleCourtDetailsUI - case details UI visibility
     */
    internal fun toggleCourtDetailsUI(shouldShow: Boolean) {
        // Acts only for logged-in temp or AOR-lawyer users, and only when no toggle is already
        // running. In item-number tenants, the court id and case details are shown or hidden
        // together. Hiding also hides the name fields and drops the entered item numbers. The name
        // field then follows the case UI through updateViewForGuestUser.
        if (!isSelfHiding && canShowCaseDetailsUi()) {
            isSelfHiding = !shouldShow
            if (TenantConfig.getTenantConfig().meeting.isItemNumberAllowed) {
                joinMeetingViewModel.updateJoinMeetingUIState(
                    joinMeetingViewModel.joinMeetingUIState.value.copy(
                        showCourtID = shouldShow,
                        showCaseDetails = shouldShow,
                    )
                )
                if (!shouldShow) {
                    joinMeetingViewModel.updateShowUserNameDetails(false)
                    joinMeetingViewModel.itemNumList = ArrayList()
                }
            }
            joinMeetingViewModel.updateShowCaseDetails(shouldShow)
            updateViewForGuestUser(shouldShow)
            isSelfHiding = false
        }
    }

    private fun setUpObserver() {
        // Decides the join button whenever the view model republishes form validity. For temp
        // users who are not reporters, the case fields can keep the button disabled. The observer
        // then returns early, so the webinar check and the error reset do not run.
        joinMeetingViewModel.isFormValid.observe(viewLifecycleOwner) { it ->
            it?.let {
                if(TenantConfig.getTenantConfig().meeting.isItemNumberAllowed) {
                    if (sharedPreferencesManager.getIsTempUser && !sharedPreferencesManager.getAccountType.equals(SCIUserRole.Reporter.toString())) {
                        // Item-number tenants apply this only to official meetings. The role must
                        // be set, and an item number is required unless the role is "Press" in any
                        // letter case.
                        if (isSCIOfficialMeeting && ((!joinMeetingViewModel.joinMeetingUIState.value.itemNo.isValidAndNotEmpty() && !joinMeetingViewModel.joinMeetingUIState.value.role.equals(
                                "Press",
                                ignoreCase = true
                            )) || (!joinMeetingViewModel.joinMeetingUIState.value.role.isValidAndNotEmpty()))
                        ) {
                            joinMeetingViewModel.updateJoinButtonEnabled(false)
                            return@observe
                        }
                    }
                } else{
                    // Other tenants require both the item number and the role whenever the case UI
                    // can be shown, whether or not the meeting is official.
                    if (sharedPreferencesManager.getIsTempUser && !sharedPreferencesManager.getAccountType.equals(SCIUserRole.Reporter.toString()) && canShowCaseDetailsUi()) {
                        if ((!joinMeetingViewModel.joinMeetingUIState.value.itemNo.isValidAndNotEmpty() || !joinMeetingViewModel.joinMeetingUIState.value.role.isValidAndNotEmpty())) {
                            joinMeetingViewModel.updateJoinButtonEnabled(false)
                            return@observe
                        }
                    }
                }
                // Reaching this line enables the button for both true and false values. Only a
                // true value goes on to the webinar join check, and the inline error is cleared in
                // both cases.
                joinMeetingViewModel.updateJoinButtonEnabled(true)
                if(it) validateForWebinarCase()
                joinMeetingViewModel.updateError(false, "")
            }
        }

        // Shows the name field, prefilled from the remember-me preference. When the field is
        // hidden, an unremembered name is wiped. The field is then hidden too, unless the
        // case-details UI needs it.
        joinMeetingViewModel.showNameField.observe(viewLifecycleOwner) { it ->
            it?.let {
                if (it) {
                    setUserNameFromPreference()
                    updateViewForGuestUser(true)
                } else {
                    if (sharedPreferencesManager.getIsRememberMeChecked != true) {
                        joinMeetingViewModel.guestUserName = ""
                    }
                    if(!canShowCaseDetailsUi())
                        updateViewForGuestUser(false)
                }
            }
        }

        // Lets the view model drive the same single loader used by the API observers.
        joinMeetingViewModel.showLoader.observe(viewLifecycleOwner) { it ->
            it?.let {
                if (it) showLoader() else hideLoader()
            }
        }
    }

    /**
     * Resolves the webinar status before any room lookup. Enabled sessions open the sessions
     * screen with the parsed id and pin. Otherwise the flow continues with the normal room lookup.
     * A success without data does nothing, and failures go to the shared error handler.
     */
    private fun getWebinarDetails() {
        setMeetingExtensionAndPin(getUrlFromEditText())
        val webinarRequest = WebinarRequest(
            lorlaniaId = this.extension,
            pin = this.pin
        )
        val response = meetingViewModel.isMeetingWebinar(webinarRequest)
        response.observe(viewLifecycleOwner) { result ->
            if (result is Result.Loading) {
                // nothing to do while the webinar details are loading
            } else if (result is Result.Success) {
                result.data?.let { webinar ->
                    this.isWebinar = webinar.isWebinar ?: false
                    val isWebinarSessionEnabled = webinar.sessions?.isEnabled == true
                    val parentId = webinar.parentMeetingId
                    if (isWebinarSessionEnabled) {
                        launchSessionsScreen(requireActivity(), false, parentId, isGuestUser(), meetingId = this.extension, pin = this.pin)
                    } else {
                        getDecodeRoomDetails(getUrlFromEditText())
                    }
                }
            } else if (result is Result.Failure) {
                handleJoinMeetingErrors(result.networkError)
            }
        }
    }

    /**
     * Maps the recent-meeting history into list rows. The loader follows the Loading, Success and
     * Failure states, and failures use the shared error handler.
     */
    private fun getRecentHistoryResult() {
        joinMeetingViewModel.getRecentMeetingResult().observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                hideLoader()
                val recentMeetings = mapConferenceToRecent(
                    result.data?.conferenceHistoryModelList ?: emptyList()
                )
                listRecentMeetings = recentMeetings
                // An empty result leaves the view model's current list unchanged, while the field
                // above still becomes empty.
                if(recentMeetings.isNotEmpty())
                    joinMeetingViewModel.updateRecentMeetingsList(recentMeetings)
            } else if (result is Result.Loading) {
                showLoader()
            } else if (result is Result.Failure) {
                hideLoader()
                result.networkError.let {
                    handleJoinMeetingErrors(it)
                }
            }
        }
    }

    /**
     * Builds one row per history entry. The personal room is titled with the owner's name, and
     * other meetings use their title or an empty string. A missing date gives an empty "time ago",
     * and the meeting id is reformatted through getSeparatedStringWithBlank.
     */
    private fun mapConferenceToRecent(conferenceList: List<ConferenceHistoryModel>): List<RecentMeetingInfo> {
        return conferenceList.map { model ->
            val meetingTitle = if (model.lorlaNiaId == sharedPreferencesManager.getPersonalRoomMeetingId) {
                model.ownerName
            } else {
                model.title ?: ""
            }
            val timeAgo = if (!model.meetingDate.isNullOrEmpty()) {
                DateTimeUtility.getTimeAgo(model.meetingDate!!)
            } else {
                ""
            }
            val meetingId = model.lorlaNiaId?.let { HelperUtility.getSeparatedStringWithBlank(it, ' ') } ?: ""
            val isSCIOfficial = model.meetingDetails?.isSCIOfficial ?: false
            RecentMeetingInfo(model.id, meetingTitle, timeAgo, model.isActive, isSCIOfficial, meetingId)
        }.toList()
    }


    /**
     * Handles the active-room lookup. On a form that only prefills (see the comment inside), the
     * id and pin are filled in. Otherwise it goes straight to a room lookup as a logged-in user
     * with isBRPolling set and a name built from the stored profile.
     */
    private fun getActiveRoomDetailsResult() {
        joinMeetingViewModel.getActiveCallRoomDetailsResult().observe(viewLifecycleOwner) { result ->
            if (result is Result.Loading) {
                showLoader()
            } else if (result is Result.Success) {
                hideLoader()
                result.data?.let {
                    //Only fill meeting id and password when case details are shown, for an SCI meeting of a temp user or on SCI VC
                    if (joinMeetingViewModel.joinMeetingUIState.value.showCaseDetails || (isSCIOfficialMeeting && sharedPreferencesManager.getIsTempUser) || TenantConfig.getTenantConfig().isSciVC) {
                        joinMeetingViewModel.updateMeetingIDOrLink(it.lorlaNiaId ?: "")
                        joinMeetingViewModel.updateMeetingPassword(it.roomPin ?: "")
                    } else {
                        val jsonModel = JoinMeetingDetails(
                            captchaId = this.captchaId,
                            captchaText = this.captchaText,
                            pin = it.roomPin ?: "",
                            extension = it.lorlaNiaId ?: "",
                            isLoggedIn = true,
                            memberName = HelperUtility.getJoinMeetingPageUserName(
                                sharedPreferencesManager,
                                HelperUtility.getFullNameOfLocalSyncContact(
                                    sharedPreferencesManager.getName,
                                    sharedPreferencesManager.getLastName,
                                    requireContext()
                                )
                            ),
                            userId = sharedPreferencesManager.getOwnerId ?: "",
                            isBRPolling = true,
                            courtNo = courtNo,
                            guestFirstName = joinMeetingViewModel.guestFirstName,
                            guestLastName = joinMeetingViewModel.guestLastName,
                            guestEmail = joinMeetingViewModel.guestEmail,
                        )
                        getRoomDetails(jsonModel)
                    }
                }
            } else if (result is Result.Failure) {
                hideLoader()
                result.networkError.let {
                    handleJoinMeetingErrors(it)
                }
            }
        }
    }

    /**
     * Case details exist only for logged-in users who are temp users or AOR-lawyer users.
     */
    private fun canShowCaseDetailsUi(): Boolean {
        return (sharedPreferencesManager.getIsTempUser || sharedPreferencesManager.getIsAORLawyerUser) && sharedPreferencesManager.isLoggedIn
    }
    /**
     * getRoomDetails - to fetch room details ,it will return meeting details like meeting url and jiomeetid ,pin etc
     */
    private fun getRoomDetails(joinMeetingDetails: JoinMeetingDetails) {
        // A blank role in the details falls back to the stored account type. The response goes
        // through getMeetingResult, which drives the loader and the next step.
        val response = joinMeetingViewModel.getRoomDetails(
            joinMeetingDetails.captchaId,
            joinMeetingDetails.captchaText,
            joinMeetingDetails.hash,
            joinMeetingDetails.pin,
            joinMeetingDetails.extension,
            joinMeetingDetails.memberName,
            joinMeetingDetails.userId,
            joinMeetingDetails.isLoggedIn,
            true,
            joinMeetingDetails.isBRPolling,
            joinMeetingDetails.caseId,
            if (joinMeetingDetails.userRole.isValidAndNotEmpty()) joinMeetingDetails.userRole else sharedPreferencesManager.getAccountType
        )
        // Each Result from the LiveData is asserted non-null before it is dispatched.
        response.observe(viewLifecycleOwner) { result ->
            getMeetingResult(result!!, joinMeetingDetails)
        }
    }

    /**
     * Dispatches a room-details result. A success records the media engine, the engine flag and
     * the speaker count, then continues in checkForJoinMeeting. A 464 failure still leads to
     * joining: it either re-checks the webinar verification case or opens the start-meeting screen
     * directly. All other failures go to handleJoinMeetingErrors.
     */
    private fun getMeetingResult(
        result: Result<DecodeShortUrlResponse>,
        joinMeetingJoinMeetingDetails: JoinMeetingDetails
    ) {
        if (result is Result.Loading) {
            showLoader()
        } else if (result is Result.Success) {
            hideLoader()
            result.data?.let { data ->
                mediaEngine = data.mediaEngine ?: data.decodeShortRoomDetails?.mediaEngine ?: "agora"
                joinMeetingJoinMeetingDetails.isAgoraMeeting = data.isAgoraMeeting()
                // A missing speaker count is stored as zero.
                joinMeetingJoinMeetingDetails.roomSpeakerCount = data.speakerCount ?: 0
                checkForJoinMeeting(data, joinMeetingJoinMeetingDetails)
            }
        } else if (result is Result.Failure) {
            hideLoader()
            val networkError = result.networkError
            if (networkError.errorCode == 464) {
                if(this.isWebinarVerificationCase && this.isWebinar) {
                    joinMeetingViewModel.isWebinarEnabled = true
                    checkForWebinarVerificationCase()
                }else launchStartMeetingScreen(joinMeetingJoinMeetingDetails)
            } else {
                handleJoinMeetingErrors(networkError)
            }
        }
    }

    /**
     * Decides how to continue once the room is resolved. A webinar where this user has host rights
     * stops with an inline error. A pending verification case stops and re-checks. Otherwise the
     * id field gets the room's formatted URL, the meeting notification is cancelled, ownership is
     * set, and other live devices decide between the add-or-transfer dialog and the start screen.
     */
    private fun checkForJoinMeeting(
        decodeShortUrlResponse: DecodeShortUrlResponse,
        joinMeetingJoinMeetingDetails: JoinMeetingDetails
    ) {
        val decodeShortRoomDetails = decodeShortUrlResponse.decodeShortRoomDetails
        val decodeShortOwnerDetails = decodeShortUrlResponse.decodeShortOwnerDetails

        joinMeetingViewModel.isWebinarEnabled = decodeShortRoomDetails?.isWebinarEnabled == true
        // The user counts as the host when the owner's user id equals the stored owner id. A
        // missing owner gives a null id, which only matches a null stored id.
        val isHost = decodeShortOwnerDetails?.userId == sharedPreferencesManager.getOwnerId
        val isHostRight = decodeShortOwnerDetails?.isHostRight

        if(joinMeetingViewModel.isWebinarEnabled && isHostRight == true){
            // The host and co-hosts see different messages. Neither message starts the join.
            if (isHost) setTextInputError(getString(R.string.error_event_host_join)) else setTextInputError(getString(R.string.error_event_cohost_join))
            return
        }
        else if(this.isWebinarVerificationCase) {
            checkForWebinarVerificationCase()
            return
        }
        val meetingId: String? = decodeShortRoomDetails?.meetingUrl
        if (!meetingId.isNullOrEmpty()) {
            val urlResult = formatMeetingUrl(meetingId, sharedPreferencesManager)
            joinMeetingViewModel.updateMeetingIDOrLink(urlResult ?: "")
        }
        // Counts the user's other devices already in the meeting, excluding this device's id. When
        // deviceIds is absent, the count stays at 0 and the flow goes to the start screen.
        var otherDevicesCount = 0
        val activeDevices: ArrayList<String>? =
            decodeShortUrlResponse.deviceIds
        if (activeDevices != null) {
            val deviceId: String = sharedPreferencesManager.getDeviceId!!
            otherDevicesCount = Extensions.getOtherDevicesCountInMeeting(activeDevices, deviceId)
        }
        // Removes any notification posted for this meeting id before the join screen opens.
        NotificationHelper.cancelNotification(
            requireContext(),
            decodeShortUrlResponse.meetingId
        )
        joinMeetingJoinMeetingDetails.isOwner =
            decodeShortUrlResponse.decodeShortOwnerDetails?.userId == sharedPreferencesManager.getOwnerId
        if (otherDevicesCount > 0) {
            handleOtherDevicesCase(decodeShortUrlResponse, joinMeetingJoinMeetingDetails)
        } else {
            launchStartMeetingScreen(joinMeetingJoinMeetingDetails)
        }
    }


    /**
     * Does nothing in webinar mode, where first and last name are used instead. With remember me
     * on, the stored name and the checked box are restored. Otherwise the name is cleared.
     */
    private fun setUserNameFromPreference() {
        if(joinMeetingViewModel.isWebinarEnabled) return
        if (sharedPreferencesManager.getIsRememberMeChecked == true) {
            //set name from preference if user chose remember me
            val userName = sharedPreferencesManager.getMeetingUserName
            joinMeetingViewModel.updateJoinMeetingUIState(
                joinMeetingViewModel.joinMeetingUIState.value.copy(
                    userName = userName ?: "",
                    isRememberMeSelected = true
                )
            )

        } else {
            joinMeetingViewModel.updateJoinMeetingUIState(
                joinMeetingViewModel.joinMeetingUIState.value.copy(
                    userName = ""
                )
            )
        }
    }

    /**##########################################################################
    # OnCreate View  ,input and function initiated
    ##########################################################################
     **/

    private fun setUpView() {
        // These limits come from resources. The id field keeps an id without its spaces, so a
        // complete id has the field's own limit; getOfficialMeetingDetails uses
        // max_meeting_id_length (spaces included) minus two as the exact id length.
        joinMeetingViewModel.minLengthMeetingId.value = resources.getInteger(R.integer.min_meeting_id_length)
        joinMeetingViewModel.maxLengthMeetingId.value = resources.getInteger(R.integer.max_meeting_id_length_with_out_space)

        // Logged-out users get no recent or active-room lists. onViewCreated also skips those
        // requests when no token is stored.
        if (!sharedPreferencesManager.isLoggedIn) {
            joinMeetingViewModel.updateShowRecents(false, false)
        }

        // Starts with the name UI hidden. Guests then get the stored name, and the name field is
        // shown through the showNameField observer.
        updateViewForGuestUser(false)
        if (isGuestUser()) {
            joinMeetingViewModel.isGuestUser = true
            setUserNameFromPreference()
        } else {
            joinMeetingViewModel.isGuestUser = false
        }


    }

    /**
     * Hiding turns off remember me, the name field and the guest webinar fields. Showing displays
     * the name field and offers remember me only to users who are neither temp users nor AOR
     * lawyers.
     */
    private fun updateViewForGuestUser(isGuest: Boolean) {
        if (!isGuest) {
            //hide name edittext
            joinMeetingViewModel.updateRememberMe(false)
            userNameLayoutVisible(false)
            toggleGuestWebinarView(false)
        } else {
            userNameLayoutVisible(true)
            joinMeetingViewModel.updateRememberMe(!sharedPreferencesManager.getIsTempUser && !sharedPreferencesManager.getIsAORLawyerUser)
        }
    }

    private fun toggleGuestWebinarView(show: Boolean) {
        joinMeetingViewModel.updateShowGuestWebinarDetails(show)
    }

    /**
     * getUrlFromIntent : fetch meeting url in case join meeting through deeplink
     */
    private fun getUrlFromIntent() {
        // Reads the meeting URL extra when the activity has extras. A trailing dot is removed
        // before formatting, so "…/abc." and "…/abc" are treated the same.
        val extras = this.requireActivity().intent.extras

        if (extras != null) {
            meetingUrl = formatMeetingUrl(
                extras.getString(MEETING_URL)?.removeSuffix("."),
                sharedPreferencesManager
            )

            isPersonalMeetingInvite = isMeetingInvite(meetingUrl)

            // Only a non-empty URL that contains a meeting id, or that is a personal invite, fills
            // the field and starts the official-meeting check. Anything else clears the deep-link
            // flag.
            if (meetingUrl.isValidAndNotEmpty() && (containsMeetingId(meetingUrl) || isPersonalMeetingInvite)) {

                joinMeetingViewModel.updateMeetingIDOrLink(meetingUrl ?: "")
                this.isJoinedThroughDeepLinking = true
                validateMeetingDetails() //To fetch next case UI data
            } else {
                this.isJoinedThroughDeepLinking = false
            }
        }
    }

    /**
     * Skipped while the activity is finishing. Any current loader is replaced, not stacked.
     */
    fun showLoader() {
        if (!requireActivity().isFinishing) {
            progressAnimDialog?.dismiss()
            progressAnimDialog = ProgressAnimDialog.show(
                requireContext(),
                getString(R.string.loading), true, null
            )
        }
    }

    /**
     * Exceptions from dismissing, for example after the window is gone, are passed to
     * LorlaNiaExceptionHandler instead of escaping.
     */
    fun hideLoader() {
        try {
            if (progressAnimDialog != null && progressAnimDialog!!.isShowing) {
                progressAnimDialog?.dismiss()

            }
        } catch (exception: Exception) {
            LorlaNiaExceptionHandler.handle(exception)
        }
    }

    /**
     * Both branches read meetingIdOrLink, so the result is the field's current text in either
     * flow.
     */
    private fun getUrlFromEditText(): String {
        return if (!joinMeetingViewModel.isMeetingIdFlow) {
            joinMeetingViewModel.joinMeetingUIState.value.meetingIdOrLink
        } else {
            joinMeetingViewModel.joinMeetingUIState.value.meetingIdOrLink
        }
    }

    /**
     * Returns the error text to show under a name field and updates the join button as a side
     * effect. The minimum length is 1 for name fields and 3 otherwise, and 30 is the upper bound
     * passed to isCharWithin. Text with invalid name characters disables the button. If
     * isCharWithin rejects the length, non-empty text shorter than the minimum shows the minimum
     * message. For example, "Al" in a non-name field is 2, which is below 3. Empty text shows no
     * message but still disables the button.
     */
    internal fun validateInputAfterTextChanged(inputText: String, isNameField: Boolean = false): String {
        val minLimit =
            if (isNameField) 1 else 3
        // Input at or above the resource limit only adds a toast. The checks below still run.
        if (inputText.length >= resources.getInteger(R.integer.max_edit_guest_user_name_limit)) {
            CustomView.ShowToast(requireContext(), getString(R.string.exceeded_30_limit_name))
        }
        return if (!ValidationExtensions.isValidGuestName(inputText) && inputText.trim().isNotEmpty()) {
            joinMeetingViewModel.updateJoinButtonEnabled(enableButtonNext(false))
            getString(R.string.error_join_name_details)
        } else if (joinMeetingViewModel.isCharWithin(
                inputText.trim().length,
                minLimit,
                30
            )
        ) {
            joinMeetingViewModel.updateJoinButtonEnabled(enableButtonNext(true))
            ""
        } else {
            if (inputText.trim().isNotEmpty() && inputText.trim().length < minLimit) {
                joinMeetingViewModel.updateJoinButtonEnabled(enableButtonNext(false))
                getString(R.string.guest_name_minimum_limit)
            } else {
                joinMeetingViewModel.updateJoinButtonEnabled(enableButtonNext(false))
                ""
            }
        }
    }

    /**
     * An empty email counts as valid, so it enables the button. Any other text must pass
     * isValidEmailId.
     */
    internal fun validateEmail(inputEmail: String): String {
        return if (inputEmail.trim().isEmpty() || ValidationExtensions.isValidEmailId(inputEmail)) {
            joinMeetingViewModel.updateJoinButtonEnabled(enableButtonNext(true))
            ""
        } else {
            joinMeetingViewModel.updateJoinButtonEnabled(enableButtonNext(false))
            getString(R.string.enter_valid_email)//Enter Valid Email address
        }
    }


    /**
     * Clears the item number and the role. itemNumList is not cleared here.
     */
    internal fun clearCaseDetails() {
        joinMeetingViewModel.updateItemNo("")
        joinMeetingViewModel.updateRole("")
    }


    /**
     * validateMeetingDetails - extracts meeting id and password and fetches the official meeting details
     */
    internal fun validateMeetingDetails() {
        val eventID: String?
        val pwd: String?
        if (Patterns.WEB_URL
                .matcher(joinMeetingViewModel.joinMeetingUIState.value.meetingIdOrLink)
                .matches()
        ) {
            val urlInfo =
                HelperUtility.extractMeetingQueryParams(joinMeetingViewModel.joinMeetingUIState.value.meetingIdOrLink)
            eventID = urlInfo.meetingId
            pwd = urlInfo.password
        } else {
            eventID = joinMeetingViewModel.joinMeetingUIState.value.meetingIdOrLink
            pwd = joinMeetingViewModel.joinMeetingUIState.value.meetingPassword
        }
        getOfficialMeetingDetails(eventID, pwd)
    }

    /**
     * Puts the message on the form's inline error.
     */
    private fun setTextInputError(errorText: String) {
        joinMeetingViewModel.updateError(true, errorText)
    }

    /**
     * Builds the arguments for AddOrTransferCallFragment under the "addOrTransferCallModel" key.
     * The user's full name fills the user, joining and group names, while guestUserName keeps the
     * display name chosen for the join. The hash is parsed from the room URL and is null when
     * there are no room details.
     */
    private fun addDataToIntent(
        decodeShortUrlResponse: DecodeShortUrlResponse,
        joinMeetingJoinMeetingDetails: JoinMeetingDetails
    ): Bundle {
        val bundle = Bundle()
        val memberName: String = HelperUtility.getFullNameOfLocalSyncContact(
            sharedPreferencesManager.getName,
            sharedPreferencesManager.getLastName,
            context
        )
        val addOrTransferCallModel = AddOrTransferCallModel(
            userId = decodeShortUrlResponse.userId,
            hash = decodeShortUrlResponse.decodeShortRoomDetails?.let {
                HelperUtility.extractMeetingQueryParams(it.roomUrl).hash
            },
            extension = joinMeetingJoinMeetingDetails.extension,
            userName = memberName,
            pin = joinMeetingJoinMeetingDetails.pin,
            joiningName = memberName,
            mGroupName = memberName,
            caseId = joinMeetingJoinMeetingDetails.caseId,
            userRole = joinMeetingJoinMeetingDetails.userRole,
            guestUserName = joinMeetingJoinMeetingDetails.memberName,
            legacyConnect = decodeShortUrlResponse.legacyConnect,
            topic = decodeShortUrlResponse.topic,
            isWaitingRoom = decodeShortUrlResponse.isWaitingRoom ?: false
        )
        bundle.putParcelable("addOrTransferCallModel", addOrTransferCallModel)
        return bundle
    }

    /**
     * Offers the add-or-transfer dialog to regular users, and to temp users in non-official
     * meetings. AOR lawyers, and temp users in official meetings, go straight to the start-meeting
     * screen.
     */
    private fun handleOtherDevicesCase(
        decodeShortUrlResponse: DecodeShortUrlResponse,
        joinMeetingJoinMeetingDetails: JoinMeetingDetails
    ) {
        // Show the add or transfer call dialog when the user is already in the meeting on other devices
        val bundle = addDataToIntent(decodeShortUrlResponse, joinMeetingJoinMeetingDetails)
        if ((!sharedPreferencesManager.getIsTempUser && !sharedPreferencesManager.getIsAORLawyerUser)
            || (sharedPreferencesManager.getIsTempUser && !isSCIOfficialMeeting)
        ) {
            val dialog =
                AddOrTransferCallFragment()
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "AddOrTransferCallFragment")
        } else {
            launchStartMeetingScreen(joinMeetingJoinMeetingDetails)
        }
    }

    /**
     * A user counts as a guest when logged out, and also when logged in as a temp user.
     */
    private fun isGuestUser(): Boolean {
        return !sharedPreferencesManager.isLoggedIn || sharedPreferencesManager.getIsTempUser
    }

    /**
     * Picks the name sent with the join. A temp user gets "item - name", for example itemNo "12"
     * and name "Sam" give "12 - Sam". With several item numbers, they are joined before the name.
     * A blank name falls back to the trimmed name. Logged-in users get their profile name. Guests
     * get "Sam (Guest)", or first and last name in a webinar.
     */
    private fun getGuestUser(): String {
        val uiState = joinMeetingViewModel.joinMeetingUIState.value
        val userName = if (sharedPreferencesManager.getIsTempUser) {
            if (!TenantConfig.getTenantConfig().meeting.isItemNumberAllowed || joinMeetingViewModel.itemNumList.isEmpty()) {
                if (uiState.userName.isValidAndNotEmpty()) {
                    "${uiState.itemNo} - ${uiState.userName}"
                } else {
                    uiState.userName.trim()
                }
            } else {
                "${Extensions.getString(joinMeetingViewModel.itemNumList)} - ${uiState.userName}"
            }
        } else if (!isGuestUser()) {
            // logged in user
            HelperUtility.getJoinMeetingPageUserName(
                sharedPreferencesManager,
                "${sharedPreferencesManager.getName} ${sharedPreferencesManager.getLastName}"
            )
        } else {
            if(isGuestUser() && joinMeetingViewModel.isWebinarEnabled) "${uiState.userFirstName.trim()} ${uiState.userLastName.trim()}"
            else "${uiState.userName.trim()} (Guest)"
        }
        return userName
    }

    /**
     * validateForWebinarCase - joins once the webinar verification case is confirmed as a webinar
     */
    private fun validateForWebinarCase() {
        if(this.isWebinarVerificationCase && this.isWebinar) {
            validateAndJoin()
        }
    }

    /**
     * Handles a pending verification case once: the flag is cleared on entry. In a webinar, guests
     * get the first and last name fields and a button gated on those fields. Otherwise guests get
     * the single name field with remember me. Enabling remember me also sends an analytics event.
     */
    private fun checkForWebinarVerificationCase() {
        if(this.isWebinarVerificationCase) {
            this.isWebinarVerificationCase = false
            if(joinMeetingViewModel.isWebinarEnabled) {
                joinMeetingViewModel.updateNoteVisibility(true)
                if(isGuestUser()) {
                    toggleGuestWebinarView(true)
                    userNameLayoutVisible(false)
                    joinMeetingViewModel.updateRememberMe(false)
                    joinMeetingViewModel.updateJoinButtonEnabled(joinMeetingViewModel.isGuestWebinarValid())
                }
            } else {
                joinMeetingViewModel.updateNoteVisibility(false)
                toggleGuestWebinarView(false)
                if(isGuestUser()){
                    userNameLayoutVisible(true)
                    joinMeetingViewModel.updateRememberMe(true)
                    joinMeetingViewModel.updateJoinButtonEnabled(joinMeetingViewModel.isGuestUserNameValid())
                    if(joinMeetingViewModel.joinMeetingUIState.value.isRememberMeSelected){
                        trackMeetingGAEvent(diagnosticsRepository,"button_click","join_meeting","enable_remember_me")
                    }
                }
            }
        }
    }

    /**
     * Any exception from validation or the webinar lookup becomes the URL validation toast plus a
     * log line. Validation failures themselves show their own message and stop here.
     */
    internal fun validateAndJoin() {
        try {
            if (isFormValid()) {
                this.getWebinarDetails()
            }
        } catch (exception: Exception) {
            CustomView.ShowToast(requireContext(), getString(R.string.meeting_url_validation))
            Logger.error(
                TAG,
                "Unable to join meeting due to exception = " + exception.localizedMessage
            )
        }
    }

    /**
     * Only users without a token, who are treated as guests, store a name, and never in webinar
     * mode. A checked box saves the current name, and an unchecked one clears the stored name.
     */
    internal fun rememberMeetingName() {
        if(joinMeetingViewModel.isWebinarEnabled) return
        if (sharedPreferencesManager.getJwtToken.isNullOrEmpty()) {
            if (joinMeetingViewModel.joinMeetingUIState.value.isRememberMeSelected) {
                sharedPreferencesManager.setMeetingUserName(joinMeetingViewModel.joinMeetingUIState.value.userName)
                sharedPreferencesManager.isRememberMeChecked(true)
            } else {
                sharedPreferencesManager.clearMeetingUserPref()
            }
        }
    }

    /**
     * A personal invite reads the pin and id from the intent extras. The id flow takes the pin
     * from the password field and the id from fromUrl, with no hash. The link flow parses the
     * field, and the first three components become extension, hash and pin. A null pin becomes
     * empty.
     */
    private fun setMeetingExtensionAndPin(fromUrl: String) {
        if (isPersonalMeetingInvite) {
            this.requireActivity().intent.extras?.let {
                pin = it.getString(MEETING_PIN, null)
                extension = it.getString(MEETING_ID, null)
            }
        } else {
            pin = joinMeetingViewModel.joinMeetingUIState.value.meetingPassword

            if(!joinMeetingViewModel.isMeetingIdFlow) {
                val meetingDetails =
                    HelperUtility.extractMeetingQueryParams(joinMeetingViewModel.joinMeetingUIState.value.meetingIdOrLink)
                extension = meetingDetails.component1()
                hash = meetingDetails.component2()
                pin = meetingDetails.component3() ?: ""
            }else {
                extension = fromUrl
                hash = null
            }
        }
    }


    /** #####################################################
     *   Input validation block of code
     *   #####################################################
     **/

    private fun isFormValid(): Boolean {
       val eventName:String = joinMeetingViewModel.joinMeetingUIState.value.meetingIdOrLink

        if (eventName.trim().isEmpty()) {
            toast(R.string.meeting_url_validation)
            return false
        }

        //Url Validations
        val isMeetingURL =
            isMeetingBaseUrl(eventName, sharedPreferencesManager)
        val isEventURL =
            isEventsBaseUrl(eventName, sharedPreferencesManager)

        Logger.info(
            TAG,
            "baseUrl = $isMeetingURL and eventBaseUrl = $isEventURL"
        )
        if (!TextUtils.isDigitsOnly(eventName.replace(" ", "")) && !isMeetingURL && !isEventURL) {
            setTextInputError(getString(R.string.meeting_url_validation))
            return false
        }

        if (joinMeetingViewModel.joinMeetingUIState.value.showCaseDetails && joinMeetingViewModel.joinMeetingUIState.value.role.isNullOrBlank()) {
            toast(R.string.user_role_validation)
            Logger.error(
                TAG,
                "User unable to join meeting because of SCI User Role visible!!"
            )
            return false
        }

        if (!validateSciRequirements()) {
            Logger.error(
                TAG,
                "User unable to join meeting because of SCI validation issue!!"
            )
            return false
        }
        return true
    }

    /**
     * Tenants without item numbers require the single item-number field when the case UI is shown.
     * Item-number tenants require at least one entered item number unless the role is "Press".
     * Reporters skip both checks.
     */
    private fun validateSciRequirements(): Boolean {
        if(!TenantConfig.getTenantConfig().meeting.isItemNumberAllowed &&
            !sharedPreferencesManager.getAccountType.equals(SCIUserRole.Reporter.toString()) &&
            joinMeetingViewModel.joinMeetingUIState.value.showCaseDetails &&
            (joinMeetingViewModel.joinMeetingUIState.value.itemNo.isNullOrEmpty())
        ){
            toast(R.string.item_num_validation)
            return false
        }
       
       if (TenantConfig.getTenantConfig().meeting.isItemNumberAllowed) {
           if (!sharedPreferencesManager.getAccountType.equals(SCIUserRole.Reporter.toString())
            && joinMeetingViewModel.joinMeetingUIState.value.showCaseDetails && !joinMeetingViewModel.joinMeetingUIState.value.role.equals(
                    "Press",
                    ignoreCase = true
                )
            && joinMeetingViewModel.itemNumList.isEmpty()) {
                toast(R.string.item_num_validation)
                return false
           }
       }
       return true
    }


    /**
     * trackEventWrongCreds - track join error events
     */
    private fun trackEventWrongCreds(){
        if (sharedPreferencesManager.isLoggedIn) {
            eventCategory = "join_meeting"
            eventName = "Join a Meeting Error"
        } else {
            eventCategory = "join as a guest"
            eventName = "Join as a Guest Error Password Verification Failed"
        }

        diagnosticsRepository.trackEvent(
            eventCategory, eventName,
            "failure",
            "app_event", "", "", arrayOf()
        )
    }


    /** #####################################################
    ##########################################################################
    # Error Handling block of code
    ##########################################################################
    ##########################################################################
     **/


    private fun updateNextButton(errorMsg : String, tostMsg :Boolean) {
        trackEventWrongCreds()
        joinMeetingViewModel.updateJoinButtonEnabled(false)
        if(tostMsg) {
            CustomView.ShowToast(requireContext(), errorMsg)
        } else setTextInputError(errorMsg)
    }

    /**
     * The label is chosen in order: the deep-link flag first, then whether the field holds a web
     * URL, and otherwise the id-and-password join.
     */
    internal fun trackJoinMeetingEvent(){
        trackMeetingGAEvent(diagnosticsRepository,"category_input","join_meeting",if (isJoinedThroughDeepLinking) "join_through_deeplinking" else if (Patterns.WEB_URL.matcher(joinMeetingViewModel.joinMeetingUIState.value.meetingIdOrLink).matches()) "join_with_url" else "join_with_id_and_password")
    }


    /**
     * Maps server error codes to UI. 400 and 412 show the invalid-credentials inline error, 400
     * also logging the failure. 460 shows the server message as a toast. Codes 461 and 462 show
     * the meeting-ended alert, while 463 to 469 and 429 each show their own alert, toast or retry
     * prompt. Unlisted codes show the server text inline only on SciVC tenants and only for
     * non-internet errors.
     */
    private fun handleJoinMeetingErrors(
        networkError: NetworkError
    ) {

        when(networkError.errorCode){
            400 ->{
                updateNextButton(getString(R.string.invalid_meeting_credentials), false)
            }
            460 ->{
                updateNextButton(networkError.errorMessage, true)
            }
            463 -> {
                val errorMessage = networkError.errorMessage
                if (errorMessage.isNotEmpty()) CustomView.showAlertMessage(
                    requireContext(), errorMessage, this)
            }
            461, 462 ->{
                val alertTitle = getString(R.string.meeting_has_ended)
                CustomView.showAlertMessageWithOK(requireContext(), alertTitle, this)
                return
            }
            465 -> {
                if(TenantConfig.getTenantConfig().isSciVC){
                    CustomView.showAlertMessage(requireContext(), getString(R.string.dont_allow_guest_official_meeting), this)
                }
                else CustomView.showAlertMessage(requireContext(), getString(R.string.dont_allow_guest_alert), this)
            }
            466 -> {
                joinMeetingViewModel.updateJoinButtonEnabled(false)
                CustomView.showAlertMessage(requireContext(), getString(R.string.allow_only_organization), this)
            }
            412 -> {
                joinMeetingViewModel.updateJoinButtonEnabled(false)
                setTextInputError(getString(R.string.invalid_meeting_credentials))
            }
            467 -> {
                CustomView.ShowShortToast(requireContext(), getString(R.string.host_removed_from_waiting))
            }
            429 -> {
                CustomView.showContinueAlertMessage(requireContext(),getString(R.string.error_password_limit_exceeded), this)
                trackEventWrongCreds()
            }
            468 -> {
                // Re-checks a pending verification case before showing the locked-room alert.
                checkForWebinarVerificationCase()
                CustomView.showAlertMessage(requireContext(),getString(R.string.meeting_room_lock_error), this)
            }
            469 -> {
                // Signed-in users get the alert without a listener. The other alert passes this
                // fragment, so onYesClicked can send the user to login.
                if (!sharedPreferencesManager.getJwtToken.isNullOrEmpty()) CustomView.showAlertMessageWithTitle(requireContext(), getString(R.string.this_is_restricted_meeting), getString(R.string.restricted_meeting_join_error), null)
                else CustomView.showAlertMessageWithTitle(requireContext(), getString(R.string.restricted_meeting), getString(R.string.restricted_meeting_pre_join_desc), this)
            }
            else -> {
                if (TenantConfig.getTenantConfig().isSciVC && networkError.errorKind != NetworkErrorKind.INTERNET) {
                    setTextInputError(networkError.errorMessage)
                    return
                }
                if (networkError.errorCode == 400 ) {
                    trackEventWrongCreds()
                    if(networkError.errorMessage.isNotEmpty()) CustomView.showAlertMessage(requireContext(),
                        networkError.errorMessage, this)
                    return
                }
            }
        }
    }

    /**
     * Guests in a webinar depend only on the webinar field check. Everyone else needs
     * fullMinLengthCheck, and guests also need a valid name with no error shown. For example, a
     * logged-in user with true gets true, while a guest with an invalid name gets false.
     */
    private fun enableButtonNext(fullMinLengthCheck: Boolean): Boolean{
        return if(joinMeetingViewModel.isWebinarEnabled && isGuestUser()) joinMeetingViewModel.isGuestWebinarValid()
        else fullMinLengthCheck && (if(isGuestUser()) {(joinMeetingViewModel.isGuestUserNameValid() && joinMeetingViewModel.joinMeetingUIState.value.showErrorMessage == false)} else true)
    }

    /** #####################################################
     *   Dialog fragments and customView click observer  block of code
     *   #####################################################
     **/


    override fun onItemAddClick(itemNumList: MutableList<String>) {
        joinMeetingViewModel.itemNumList = itemNumList
        if (itemNumList.size <=5) {
            joinMeetingViewModel.updateItemNo(Extensions.getString(itemNumList))
            return
        }
        val st = Extensions.getString(itemNumList.sortedBy { it }.take(5)) + " + ${itemNumList.size - 5} more"
        val sb = SpannableString(st)
        sb.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.icon_tint_default
                )
            ), st.indexOf("+") - 1, st.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        val s = sb.toString()
        joinMeetingViewModel.updateItemNo(s)
    }


    /**
     * Clears the stored join name and opens the login screen with the meeting URL. It does so only
     * while the fragment is still attached.
     */
    override fun onYesClicked() {
        sharedPreferencesManager.clearJoinMeetingUserName()
        val intent = Bundle()
        intent.putString(MEETING_URL, meetingUrl)
        if (isAdded && activity != null) {
            requireActivity().openActivity(
                OTPLoginActivity::class.java,
                intent, null, null, true
            )
        }
    }


    /**
     * Controls only the name field's visibility flag in the UI state.
     */
    private fun userNameLayoutVisible(visible: Boolean) {
        joinMeetingViewModel.updateShowUserNameDetails(visible)
    }

    /**
     * Must be called before onStart, which is the only place these values are read for the
     * prefill.
     */
    fun canShowCase(canshowCaseUI: Boolean, joinMeetingDetails: JoinMeetingDetails) {
        this.canshowCaseUI = canshowCaseUI
        this.joinMeetingDetails = joinMeetingDetails
    }

    @Composable
    override fun ComposeContentView() {
        // Collected in a lifecycle-aware way, so every state update redraws the form.
        val uiState by joinMeetingViewModel.joinMeetingUIState.collectAsStateWithLifecycle()
        AppTheme {
            // The join form is drawn by JoinMeetingContent, whose JoinMeetingListener carries the
            // form's events (fields, recents, remember me, next) to this fragment.
            JoinMeetingContent(uiState, this@JoinMeetingFragment, joinMeetingViewModel.joinMeetingUIState)()
        }

    }
}
