/*
 * Hosts the home tab as Compose content: ComposeContentView starts the loads once, and HomeScreen
 * draws each section from the flows of four fragment-scoped view models. Taps on the sections come
 * back into this fragment, which starts, plans or joins meetings, hides ongoing meetings, or opens
 * a chat. Joining first needs the calling permissions; pendingMeeting carries the meeting from the
 * permission request to its result. The room-details fetch reports back through
 * joinMeetingUIState, which handleJoinMeetingState collects for as long as the view is started,
 * opening the start dialog, the join screen or the add/transfer dialog.
 */
package org.galsavik.meet.home.ui

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.galsavik.meet.MainApplication
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.authentication.view.activity.DialogClickDispatcher
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.extensions.openAppSettings
import org.galsavik.meet.common.extensions.shouldShowCallingPermissionsRationaleDialog
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.RecentCallHistoryInfo
import org.galsavik.meet.contacts.ui.viewmodel.RecentCallHistoryViewModel
import org.galsavik.meet.contacts.utils.CallType
import org.galsavik.meet.contacts.utils.RecentCallHistoryHelperKt
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.dashboard.ui.implementation.NavigationTitleListener
import org.galsavik.meet.favourites.FavouritesViewModel
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEventWithContentTriggered
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.ui.JoinMeetingNewActivity
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment
import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.ui.PlanMeetingFragment
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.view.activity.AddOrTransferCallFragment
import org.galsavik.meet.settings.ui.NotificationDialogFragment
import org.galsavik.meet.home.viewmodel.HomeViewModel

/**
 * Home tab of the dashboard: greeting with start, join and plan actions, ongoing and upcoming
 * meetings, recent calls and favourite contacts.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    internal val homeViewModel by viewModels<HomeViewModel>()
    internal val recentCallHistoryViewModel by viewModels<RecentCallHistoryViewModel>()
    internal val favouritesViewModel by viewModels<FavouritesViewModel>()
    private val joinMeetingViewModel by viewModels<JoinMeetingViewModel>()

    /**
     * Null when the host activity does not implement NavigationTitleListener, and then no title is
     * set.
     */
    private var titleListener: NavigationTitleListener? = null

    /**
     * The meeting waiting for the calling permissions; it is joined once they are granted.
     */
    private var pendingMeeting: MeetingDetails? = null
    /**
     * Set in onCreate, so startOrJoinMeeting works only once the fragment has been created.
     */
    private lateinit var requestCallingPermissionsLauncher: ActivityResultLauncher<Array<String>>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        titleListener = context as? NavigationTitleListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-result launchers must be registered before the fragment reaches STARTED, which
        // is why this is in onCreate and not in a click handler.
        requestCallingPermissionsLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                val meeting = pendingMeeting
                // Cleared before the check, so a later permission result cannot join the same
                // meeting again.
                pendingMeeting = null
                // Every requested permission must be granted; for example, camera granted with
                // microphone denied joins nothing. A result that arrives with no pending meeting
                // is ignored.
                if (meeting != null && result.values.all { it }) {
                    joinMeetingViewModel.getMeetingRoomDetails(meeting)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleListener?.setTitle(getString(R.string.app_name))
        (activity as? DashboardActivity)?.checkNetworkLabel()
        // Starts a collection tied to this view's lifecycle, so each new view gets its own and the
        // old one ends with the old view.
        handleJoinMeetingState()
        // A meeting planned, changed or ended elsewhere reloads the meetings shown.
        DashboardTabsRefreshStatus.getInstance().upcomingMeetingListMutableLiveData.observe(
            viewLifecycleOwner, HomeFragmentObserver { if (it == true) homeViewModel.getDashboardMeetings() }
        )
    }

    @Composable
    override fun ComposeContentView() {
        AppTheme {
            // With a constant key, these loads run once each time the content enters composition,
            // not on every recomposition.
            LaunchedEffect(true) {
                homeViewModel.getDashboardMeetings()
                homeViewModel.canShowWhatsAppBanner()
                homeViewModel.getUserProfileDetails()
                recentCallHistoryViewModel.loadFirstPageItems()
                favouritesViewModel.loadFavouriteContacts(context = requireContext())
            }
            HomeScreen()
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun HomeScreen() {
        // Each collectAsStateWithLifecycle stops collecting while the view is below STARTED and
        // resumes on return.
        val profile by homeViewModel.userProfileDetails.collectAsStateWithLifecycle()
        val ongoingMeetings by homeViewModel.ongoingMeetingData.collectAsStateWithLifecycle()
        val upcomingMeetings by homeViewModel.upcomingMeetingData.collectAsStateWithLifecycle()
        val canShowWhatsAppBanner by homeViewModel.canShowWhatsAppBanner.collectAsStateWithLifecycle()
        val recentCalls by recentCallHistoryViewModel.recentCallsData.collectAsStateWithLifecycle()
        val favourites by favouritesViewModel.favouriteContactsData.collectAsStateWithLifecycle()
        val application = requireActivity().application as MainApplication
        // An empty string stands in when no owner id is stored.
        val ownerId = sharedPreferencesManager.getOwnerId.orEmpty()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .semantics { testTagsAsResourceId = true }
        ) {
            MeetingNavigationScreen(
                modifier = Modifier.padding(12.dp),
                username = "${profile.firstName} ${profile.lastName}".trim(),
                isAORLawyerUser = sharedPreferencesManager.getIsAORLawyerUser,
                onMeetingNavigation = ::onMeetingNavigation
            )
            if (canShowWhatsAppBanner) {
                // Each showing counts toward the banner's cap.
                LaunchedEffect(true) {
                    sharedPreferencesManager.setWhatsAppBannerCount(sharedPreferencesManager.getGetWhatsAppBannerCount() + 1)
                }
                WhatsAppBannerScreen(Modifier.padding(horizontal = 12.dp)) {
                    NotificationDialogFragment().show(
                        requireActivity().supportFragmentManager,
                        NotificationDialogFragment::class.java.simpleName
                    )
                }
            }
            // The flag lives on the application object, so both buttons hide the card only for the
            // life of this process.
            if (application.isLorlaNiaPlusUpgradeInfoCard.value) {
                PlusPlanInfoScreen(
                    onOkClicked = { application.isLorlaNiaPlusUpgradeInfoCard.value = false },
                    onRemindLater = { application.isLorlaNiaPlusUpgradeInfoCard.value = false }
                )
            }
            // This section is left out when there is nothing ongoing, while the upcoming section
            // is always drawn.
            if (ongoingMeetings.items.isNotEmpty()) {
                OngoingMeetingsScreen(
                    modifier = Modifier.fillMaxWidth(),
                    ongoingMeetingData = ongoingMeetings,
                    ownerId = ownerId,
                    onIgnore = ::ignoreMeeting,
                    onJoin = ::startOrJoinMeeting
                )
            }
            UpcomingMeetingsScreen(
                upcomingMeetingData = upcomingMeetings,
                ownerId = ownerId,
                onViewAllMeetings = { (activity as? DashboardActivity)?.showTab(DashboardActivity.TAB_MEETINGS) },
                onStartJoinMeeting = ::startOrJoinMeeting
            )
            RecentCallsScreen(
                recentCallsData = recentCalls,
                onLoadNextItems = { recentCallHistoryViewModel.loadNextItems() },
                onShowRecentCalls = { (activity as? DashboardActivity)?.showTab(DashboardActivity.TAB_CONTACTS) },
                onNavigateToChat = ::openRecentCallChat
            )
            FavouriteContactsScreen(
                favouriteContactsData = favourites,
                onShowContacts = { (activity as? DashboardActivity)?.showTab(DashboardActivity.TAB_CONTACTS, openContactPage = true) },
                onNavigateToChat = ::openFavouriteChat
            )
            Spacer(Modifier.height(16.dp))
        }
    }

    private fun onMeetingNavigation(navigation: MeetingNavigation) {
        // A user who may not start or plan meetings sees them greyed out; a tap only tells why.
        if (sharedPreferencesManager.getIsAORLawyerUser && navigation != MeetingNavigation.JOIN_MEETING) {
            CustomView.ShowToast(requireContext(), getString(R.string.plan_start_meeting_validation_warning))
            return
        }
        when (navigation) {
            // Starts the user's own personal room as its owner. A missing PIN, name or owner id
            // becomes an empty string.
            MeetingNavigation.START_MEETING -> launchStartMeetingScreen(
                JoinMeetingDetails(
                    pin = sharedPreferencesManager.getPersonalMeetingRoomPIN.orEmpty(),
                    extension = sharedPreferencesManager.getPersonalRoomMeetingId,
                    isLoggedIn = true,
                    memberName = "${sharedPreferencesManager.getName.orEmpty()} ${sharedPreferencesManager.getLastName.orEmpty()}".trim(),
                    userId = sharedPreferencesManager.getOwnerId.orEmpty(),
                    isOwner = true
                )
            )

            MeetingNavigation.JOIN_MEETING ->
                requireActivity().openActivity(JoinMeetingNewActivity::class.java, null, null, null, false)

            MeetingNavigation.PLAN_MEETING ->
                PlanMeetingFragment().show(requireActivity().supportFragmentManager, "PlanMeetingFragment")
        }
    }

    /**
     * Hides an ongoing meeting from the home tab; the choice is kept in the ignore list.
     */
    private fun ignoreMeeting(meeting: MeetingDetails) {
        // The stored ignore list is copied into a set, so ignoring a meeting twice keeps one
        // entry.
        val ignored = sharedPreferencesManager.getIgnoreMeetingList.orEmpty().toMutableSet()
        ignored.add(meeting._id)
        sharedPreferencesManager.setIgnoreMeetingList(ignored)
        // Runs after the write, so the refresh already sees the new entry.
        homeViewModel.refreshOngoingMeetings()
    }

    /**
     * Joining needs camera, microphone and phone state; the room details are fetched once they
     * are granted.
     */
    private fun startOrJoinMeeting(meeting: MeetingDetails) {
        // When the permissions are already held, the fetch starts at once, and its outcome arrives
        // through joinMeetingUIState.
        if (PermissionUtil.checkPermissionForCorporateUsers(activity)) {
            joinMeetingViewModel.getMeetingRoomDetails(meeting)
        } else if (shouldShowCallingPermissionsRationaleDialog()) {
            // The meeting is not kept on this path. After granting the permissions in settings,
            // the user taps join again.
            CustomView.showMessageOKCancel(
                requireContext(), getString(R.string.calling_permission), DialogClickDispatcher(this, 12)
            )
        } else {
            // Stored before launch so the result callback in onCreate can find the meeting.
            pendingMeeting = meeting
            requestCallingPermissionsLauncher.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE
                )
            )
        }
    }

    /**
     * Acts on the join events of the view model once each, then marks them consumed.
     */
    private fun handleJoinMeetingState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view stops and starts again from the current state on each
            // return to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                joinMeetingViewModel.joinMeetingUIState.collect { state ->
                    (state.joinMeetingDetails as? StateEventWithContentTriggered<JoinMeetingDetails>)?.let { event ->
                        joinMeetingViewModel.onConsumedStartMeeting()
                        launchStartMeetingScreen(event.content)
                    }
                    (state.startAORMeetingEvent as? StateEventWithContentTriggered<Bundle>)?.let { event ->
                        joinMeetingViewModel.onConsumedJoinMeeting()
                        requireActivity().openActivity(JoinMeetingNewActivity::class.java, event.content, null, null, false)
                    }
                    (state.addOrTransferCallModel as? StateEventWithContentTriggered<Bundle>)?.let { event ->
                        joinMeetingViewModel.onConsumedAddTransferCall()
                        val addCallDialog = AddOrTransferCallFragment()
                        addCallDialog.arguments = event.content
                        addCallDialog.show(requireActivity().supportFragmentManager, "AddOrTransferCallFragment")
                    }
                    // A null or empty error message shows no toast.
                    state.joinMeetingError?.takeIf { it.isNotEmpty() }?.let { message ->
                        CustomView.ShowToast(requireContext(), message)
                    }
                }
            }
        }
    }

    private fun launchStartMeetingScreen(joinMeetingDetails: JoinMeetingDetails) {
        val startMeetingDialogFragment = StartMeetingDialogFragment()
        // show commits a fragment transaction rather than creating the dialog on the spot, so the
        // details and style set below are in place before the dialog is built.
        startMeetingDialogFragment.show(
            requireActivity().supportFragmentManager,
            StartMeetingDialogFragment.TAG
        )
        startMeetingDialogFragment.setMeetingDetails(
            joinMeetingDetails,
            HomeFragmentHandleJoinMeetingState2_1_1()
        )
        // setStyle takes effect only if it is called before the dialog is created, which the
        // pending transaction allows.
        startMeetingDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    /**
     * Opens the chat of a recent call: with the other person for a one-to-one call, the group
     * for a group call, the meeting room otherwise.
     */
    private fun openRecentCallChat(recentCall: RecentCallHistoryInfo) {
        // typeOfCall is matched against the enum name in lower case; ONE_TO_ONE_CALL, for example,
        // becomes "one_to_one_call".
        val threadId = when (recentCall.typeOfCall) {
            CallType.ONE_TO_ONE_CALL.toString().lowercase() ->
                RecentCallHistoryHelperKt.getParticipantFromMemberList(
                    recentCall.members, sharedPreferencesManager
                )?.userId

            CallType.GROUP_CALL.toString().lowercase() -> recentCall.groupId
            else -> recentCall.roomId
        }
        openChat(threadId)
    }

    private fun openFavouriteChat(data: Any?) {
        // Any other kind of data opens nothing.
        when (data) {
            is LocalSyncContacts -> openChat(data.userId)
            is GroupListModel -> openChat(data.id)
        }
    }

    private fun openChat(threadId: String?) {
        // A null or empty id starts no request.
        if (threadId.isNullOrEmpty()) return
        // Each call observes a new LiveData tied to the view lifecycle, so its results stop when
        // the view is destroyed.
        recentCallHistoryViewModel.getChatThreadDetails(threadId).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> result.data?.let { details ->
                    val conversation = RecentCallHistoryHelperKt.getConversation(details)
                    // The thread exists but has no conversation id, so the user sees that there is
                    // no history.
                    if (conversation.id == null) {
                        CustomView.ShowToast(activity, getString(R.string.no_history_found))
                    } else {
                        val chatParams = ChatParams.Params()
                        chatParams.context = conversation.id ?: ""
                        chatParams.ownerId = sharedPreferencesManager.getOwnerId ?: ""
                        activity?.let { ChatParams.start(it, chatParams) }
                    }
                }

                is Result.Failure -> if (result.networkError.errorMessage == getString(R.string.thread_not_found)) {
                    CustomView.ShowToast(activity, getString(R.string.no_history_found))
                }

                is Result.Loading -> {}
            }
        }
    }

    companion object {
        /**
         * Positive button of the calling-permission rationale: the permissions can then only be
         * granted in the app's settings.
         */
        @JvmStatic
        fun openAppSettingsFromRationale(fragment: HomeFragment, dialog: DialogInterface?, which: Int) {
            // The rationale dialog is closed before the app's settings screen opens.
            dialog?.dismiss()
            fragment.openAppSettings()
        }
    }
}
