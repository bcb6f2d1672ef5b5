/*
 * Shows the meetings for one calendar day in a list and sends the list's join, edit and create
 * actions to the matching screens. The selected day (mSelectedDay) drives every fetch:
 * initCalender sets it from the calendar, onResume resets the calendar to today, and
 * onDateSelected changes it. Each fetch turns it into a server date string, asks MeetingsViewModel
 * for meetings and passes the result through updateMeetingsList to MeetingsListAdapter. Joining
 * runs from onJoinMeeting, sometimes through a validation request, to getRoomDetails, which builds
 * a JoinMeetingDetails for JoinMeetingCallBack; the callback's launchJoinMeeting lambda opens
 * JoinMeetingNewActivity or the start-meeting bottom sheet, chosen by getIsAORLawyerUser. While
 * resumed, a Timer redraws the rows every 15 seconds, and events reaching onEventReceived trigger
 * refetches.
 */
package org.galsavik.meet.meeting.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.galsavik.meet.lite.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCalendarViewBinding
import databinding.FragmentMeetingsBinding
import org.galsavik.meet.common.extensions.ResultErrorHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.bean.VideoCallData
import org.galsavik.meet.calendar.CollapsibleCalendarStateListener
import org.galsavik.meet.calendar.Day
import org.galsavik.meet.calendar.ui.CalendarViewFragment
import org.galsavik.meet.chat.fragments.ConferenceNavigator
import org.galsavik.meet.chat.util.JoinMeetingCallBack
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.isInternetAvailable
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.isValidPMIPassword
import org.galsavik.meet.common.extensions.launchSessionsScreen
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.extensions.setVisibility
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.conference.model.NotifyDeclineMeeting
import org.galsavik.meet.contacts.persenter.interactor.JoinMeetingClickListener
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.dashboard.ui.implementation.NavigationTitleListener
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.meeting.model.AddToLorlaNia
import org.galsavik.meet.meeting.model.DashboardMeetings
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.ui.adapter.MeetingsListAdapter
import org.galsavik.meet.meeting.utils.hasMeetingEnded
import org.galsavik.meet.meeting.utils.isWebinar
import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel
import org.galsavik.meet.meeting.viewmodels.MeetingsViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.ui.MeetingInfoDialogFragment
import org.galsavik.meet.planmeeting.ui.PlanMeetingActivity
import org.galsavik.meet.planmeeting.util.MeetingHelper
import org.galsavik.meet.profile.model.ProfileUpdateModel
import org.galsavik.meet.profile.viewmodel.ProfileViewModel
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.persenter.interactor.IJoinMeetingView
import org.galsavik.meet.socket.models.RefreshMeetingsSocketEvent
import org.galsavik.meet.socket.socketutils.SocketEvent
import java.net.URLEncoder
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * Class for managing Meetings Screen
 */

@AndroidEntryPoint
class MeetingsFragment :
    Hilt_MeetingsFragment<FragmentMeetingsBinding>(),
    JoinMeetingClickListener,
    IJoinMeetingView,
    CollapsibleCalendarStateListener {

    /**
     * All three view models come from viewModels(), so they are scoped to this fragment and kept
     * across configuration changes, not shared with the host activity's own view models.
     */
    private val meetingsViewModel: MeetingsViewModel by viewModels()
    private val joinMeetingViewModel: JoinMeetingViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Created on first access in onViewCreated; the delayed scroll coroutines in
     * updateMeetingsList use this same instance.
     */
    val linearLayoutManager by lazy { LinearLayoutManager(requireContext()) }
    /**
     * Set in onAttach by casting the host context, so a host that does not implement
     * NavigationTitleListener throws ClassCastException there.
     */
    private lateinit var titleListener: NavigationTitleListener
    /**
     * Day currently shown; only initCalender and fetchMeetingListForSelectedDate assign it, and
     * reading it before initCalender has set it throws UninitializedPropertyAccessException.
     */
    private lateinit var mSelectedDay: Day
    /**
     * Separate copy of the first selected day; comparing mSelectedDay with it picks between the
     * "today" wording and the dated wording in the header.
     */
    private lateinit var mToday: Day
    /**
     * Passed unchanged to conferenceNavigator by both video-choice callbacks.
     */
    private lateinit var mVideoCallData: VideoCallData
    /**
     * Bound onto the same root view as the main binding, so the calendar widget is found inside
     * this fragment's own layout.
     */
    private lateinit var fragmentCalendarViewBinding: FragmentCalendarViewBinding
    internal lateinit var mMeetingsListAdapter: MeetingsListAdapter
    /**
     * Non-null only while a periodic redraw is scheduled; onPause cancels and clears it so
     * scheduleForMeetingListUpdate can create exactly one new timer on the next resume.
     */
    private var mMeetingsUpdateTimer: Timer? = null
    /**
     * Meeting from the most recent onJoinMeeting; getRoomDetails and the conference navigator read
     * it from here, so it must be set before they run.
     */
    private var mCurrentMeetingDetails: MeetingDetails? = null
    /**
     * Built in onViewCreated; getRoomDetails calls it through a safe call, so a join attempt
     * before then does nothing.
     */
    private var joinMeetingCallBack: JoinMeetingCallBack? = null

    /**
     * Hilt fills the three injected fields before onViewCreated runs; preferences supply user-type
     * flags, owner id, names and the pending add-to-meeting hash.
     */
    @Inject
    lateinit var conferenceNavigator: ConferenceNavigator

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    private var isVideoPreviewDialogVisible = false
    /**
     * Filled only by getOfficialMeetingDetails when the validated meeting is marked isSCIOfficial,
     * then copied into the JoinMeetingDetails that getRoomDetails builds.
     */
    private var courtNo: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onViewCreated, so the listener is ready when the title is set
        // there.
        titleListener = context as NavigationTitleListener
    }

    /**
     * Supplies the inflated layout binding that the rest of this class reads through binding.
     */
    override fun provideBinding(inflater: LayoutInflater) =
        FragmentMeetingsBinding.inflate(inflater)

    /**
     * Order matters: the calendar binding must exist before initCalender reads it, initCalender
     * must set mSelectedDay before any fetch builds a date from it, and the adapter must exist
     * before fetch results are submitted.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback gets the fragment's view models, its view lifecycle and two lambdas: one
        // switches this fragment's spinner, the other receives the finished JoinMeetingDetails and
        // chooses the screen.
        joinMeetingCallBack = JoinMeetingCallBack(
            activity = requireActivity(),
            context = requireContext(),
            joinMeetingViewModel = joinMeetingViewModel,
            meetingsViewModel = meetingsViewModel,
            lifecycleOwner = viewLifecycleOwner,
            sharedPreferencesManager = sharedPreferencesManager,
            showLoader = { isLoaderVisible ->
                if (isLoaderVisible) showLoader() else hideLoader()
            },
            launchJoinMeeting = { joinMeetingDetails ->
                if (sharedPreferencesManager.getIsAORLawyerUser) {
                    // getIsAORLawyerUser users go to a separate activity with case details
                    // enabled, and everyone else gets the start-meeting bottom sheet.
                    val bundle: Bundle = bundleOf(
                        "canShowCaseDetails" to true,
                        "joinMeetingDetails" to joinMeetingDetails
                    )
                    // The lambda can run after the fragment is removed; the isAdded check skips
                    // the launch in that case.
                    if (isAdded) {
                        activity?.openActivity(JoinMeetingNewActivity::class.java, bundle, null, null, false)
                    }
                } else {
                    launchStartMeetingScreen(joinMeetingDetails)
                }
            }

        )
        titleListener.setTitle(getString(R.string.meetings))
        // For getIsAORLawyerUser users the button stays visible and clickable but is tinted gray,
        // and the click handler below shows a warning toast instead of opening the plan screen.
        if (sharedPreferencesManager.getIsAORLawyerUser) {
            binding.fabCreateMeeting.backgroundTintList =
                context?.let { ContextCompat.getColorStateList(it, R.color.gray) }
        } else {
            binding.fabCreateMeeting.backgroundTintList = context?.let {
                ContextCompat.getColorStateList(it, R.color.floating_action_button_background_tint)
            }
        }

        binding.fabCreateMeeting.setOnClickListener {
            if (sharedPreferencesManager.getIsAORLawyerUser) {
                CustomView.ShowToast(requireContext(), getString(R.string.plan_start_meeting_validation_warning))
            } else {
                createNewMeeting()
            }
        }
        // ViewBinding.bind throws if the calendar views it expects are missing from the root
        // layout.
        fragmentCalendarViewBinding = FragmentCalendarViewBinding.bind(binding.root)
        // Pull-to-refresh refetches the selected day, not necessarily today.
        binding.pullToRefreshMeetings.setOnRefreshListener {
            if (requireContext().isInternetAvailable()) {
                fetchMeetingsList(getServerRequiredTimeStamp(), false)
            } else {
                // Offline, the refresh indicator is stopped right away, because no fetch will run
                // to end it.
                binding.pullToRefreshMeetings.isRefreshing = false
                CustomView.showNetworkErrorToast(requireContext())
            }
        }

        // Initialize the Adapter for Meetings List
        mMeetingsListAdapter = MeetingsListAdapter(
            requireContext(),
            this,
            sharedPreferencesManager,
            diagnosticsRepository
        )
        with(binding.recyclerViewMeetings) {
            layoutManager = linearLayoutManager
            adapter = mMeetingsListAdapter
        }

        // Must come before fetchUpcomingMeetings, which reads mSelectedDay to build the request
        // date.
        initCalender()

        // Fetch Upcoming Meetings List
        fetchUpcomingMeetings(true)
        // Consumes a pending add-to-meeting hash from preferences, if there is one.
        addMeetingToLorlaNia()
        (activity as DashboardActivity).hideOptionalUpdateBottomBar()
        // Starts watching the free-tier state before any meetings arrive; updateMeetingsList may
        // call this again, and each call adds another observer.
        showHidePlanUpgrade()
    }

    /**
     * Runs only when preferences hold a non-empty add-to-meeting hash and the feature flag is on.
     * HelperUtility.extractMeetingQueryParams splits the hash into meeting id, device id and
     * password for the AddToLorlaNia request. On success a confirmation dialog appears and the
     * selected day is refetched so the new meeting shows; on failure the server's message appears
     * in the same kind of dialog.
     */
    private fun addMeetingToLorlaNia() {
        if (sharedPreferencesManager.getAddToMeetingHash.isValidAndNotEmpty() && sharedPreferencesManager.getIsAddToLorlaNiaEnabled) {
            val (meetingId, deviceId, password) = HelperUtility.extractMeetingQueryParams(sharedPreferencesManager.getAddToMeetingHash.toString())

            if (!requireContext().isInternetAvailable()) {
                CustomView.showNetworkErrorToast(requireContext())
            } else {
                meetingsViewModel.addUserToMeeting(AddToLorlaNia(deviceId, meetingId, password))
                    .observe(viewLifecycleOwner) { result ->
                        when (result) {
                            is Result.Success -> {
                                CustomView.showsInvitesCountDialog(
                                    requireContext(),
                                    requireContext().getString(R.string.meeting_added),
                                    null
                                ).show()
                                fetchMeetingsList(
                                    serverFormatDate = getServerRequiredTimeStamp(),
                                    isFromOnCreate = false
                                )
                            }

                            is Result.Failure -> {
                                ResultErrorHandler.handleFailure(result, TAG)
                                CustomView.showsInvitesCountDialog(
                                    requireContext(),
                                    result.networkError.errorMessage, null
                                ).show()
                            }

                            is Result.Loading -> {}
                        }
                    }
                // The hash is cleared as soon as the request starts, not when it completes, so a
                // failed request is not repeated on the next view creation. When offline the hash
                // is kept, and the next onViewCreated tries again.
                sharedPreferencesManager.setAddToMeetingHash("")
            }
        }
    }

    /**
     * Method For Processing Clicks
     * To Open Plan Meeting For Create a New Meeting
     */
    private fun createNewMeeting() {
        val bundle = Bundle()
        // The event is logged before the isAdded check, so it is recorded even when the screen
        // does not open.
        diagnosticsRepository.trackEvent(
            "", "plan_a_meeting", "succeeded", "app_event", "", "", arrayOf(),
            currentPage = "meetings_page"
        )
        // Day goes in as a Parcelable under EXTRA_SELECTED_CALENDAR_DATE, so the plan screen
        // receives the day currently shown.
        bundle.putParcelable("EXTRA_SELECTED_CALENDAR_DATE", mSelectedDay)
        if (isAdded) {
            activity?.openActivity(PlanMeetingActivity::class.java, bundle, null, null, false)
        }
    }

    /**
     * Call Back When User Selects a Date in Calendar View
     * @param date selected
     */
    override fun onDateSelected(date: CalendarDay, selected: Boolean) {
        // The selected flag is ignored; every call goes through the changed-day check.
        fetchMeetingListForSelectedDate(date)
    }

    /**
     * Fetches the meetings when the given date differs from the selected day
     */
    private fun fetchMeetingListForSelectedDate(date: CalendarDay) {
        // CalendarDay's date gives a 1-based monthValue, so Day receives the month as 1 to 12.
        val day = Day(date.date.year, date.date.monthValue, date.date.dayOfMonth)
        // Picking the day already shown does nothing, so onResume passing today while today is
        // shown causes no second fetch. This relies on Day's equals.
        if (day != mSelectedDay) {
            mSelectedDay = day.clone()
            if (requireContext().isInternetAvailable()) {
                // Offline, the selection still changes but the list keeps the previous day's
                // meetings, and only a toast is shown.
                fetchMeetingsList(serverFormatDate = getServerRequiredTimeStamp(), isFromOnCreate = true)
            } else {
                CustomView.showNetworkErrorToast(requireContext())
            }
        }
    }

    override fun onCalendarStateChanged(state: CalendarViewFragment.STATE) {
        // Whatever the state, the next layout change under the root is animated as the calendar
        // expands or collapses.
        TransitionManager.beginDelayedTransition(binding.root)
    }

    /**
     * Method to fetch List of Upcoming Meetings
     */
    internal fun fetchUpcomingMeetings(isFromOnCreate: Boolean) {
        // Fetches for mSelectedDay, which is today only until another date is picked;
        // onViewCreated passes true and the event handlers pass false.
        fetchMeetingsList(serverFormatDate = getServerRequiredTimeStamp(), isFromOnCreate)
    }

    /**
     * For Fetching the List of Meetings
     * @param serverFormatDate
     */
    private fun fetchMeetingsList(serverFormatDate: String, isFromOnCreate: Boolean) {
        // Each call observes a new LiveData from the view model, tied to the view lifecycle.
        // Loading shows the spinner, and Success or Failure hides it. A Success with null data
        // leaves the list and header as they were.
        meetingsViewModel.fetchAllTypesOfMeetings(date = serverFormatDate)
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Result.Loading -> {
                        showLoader()
                    }

                    is Result.Success -> {
                        hideLoader()
                        result.data?.let { meetings ->
                            updateMeetingsList(meetings)
                        }
                    }

                    is Result.Failure -> {
                        hideLoader()
                        CustomView.ShowToast(requireContext(), result.networkError.errorMessage)
                    }
                }
            }
    }

    /**
     * Also reached through the showLoader lambda given to JoinMeetingCallBack, so the join flow
     * uses this same spinner.
     */
    fun hideLoader() {
        binding.progressSpinner.gone()
    }

    fun showLoader() {
        binding.progressSpinner.visible()
    }

    /**
     * Method to show list of meetings in the UI
     */
    internal fun updateMeetingsList(meetings: DashboardMeetings?) {
        // Null or empty data takes the else branch, which hides the list, shows the no-meetings
        // text and hides the upgrade banner.
        if (meetings != null && !meetings.meetingDetails.isNullOrEmpty()) {
            binding.recyclerViewMeetings.visible()

            // For reordering the Data on the MeetingsFragment.
            val activeMeetings = meetings.meetingDetails.filter { it.isMeetingActive }
            // Active meetings are moved to the end and keep their order. Example: [A active, B, C
            // active] gives upcoming [B], then reordered [B, A, C].
            val upcomingMeetings = meetings.meetingDetails.filter { it !in activeMeetings }
            val reorderedMeetings = upcomingMeetings + activeMeetings
            // Scroll target is the first item not yet ended or still active. Example: [X ended, Y
            // pending, A active] gives 1; if none match the result is -1.
            val activeMeetingIndex = reorderedMeetings.indexOfFirst {
                !it.hasMeetingEnded() || it.isMeetingActive
            }

            // Recorded meetings trigger the upgrade check for non-corporate users: a fresh
            // user-status request plus another free-tier observer. Corporate users and lists
            // without recordings get the banner hidden.
            if (reorderedMeetings.isNotEmpty() && reorderedMeetings.any { it.isRecorded }) {
                if (!sharedPreferencesManager.getIsCorporateUser) {
                    profileViewModel.checkUserStatusFromApi()
                    showHidePlanUpgrade()
                } else {
                    binding.composeView.gone()
                }
            } else {
                binding.composeView.gone()
            }

            // Use combined list to display
            mMeetingsListAdapter.submitList(reorderedMeetings)

            // A full rebind follows submitList, so every row redraws even when its item equals the
            // previous one.
            mMeetingsListAdapter.notifyDataSetChanged()

            binding.textNoMeetings.setVisibility(reorderedMeetings.isEmpty())

            // Scroll to active Meeting List Item
            if (activeMeetingIndex > 0) {
                // The 100 ms delay gives the adapter time to apply the new list before scrolling;
                // the 20-pixel offset leaves a small gap above the target row.
                lifecycleScope.launch {
                    delay(100)
                    linearLayoutManager.scrollToPositionWithOffset(activeMeetingIndex, 20)
                }
            } else {
                // Index 0 and -1 both end up here and scroll to the top.
                lifecycleScope.launch {
                    delay(100)
                    linearLayoutManager.scrollToPosition(0)
                }
            }

            // Uses the same not-ended-or-active test as the scroll target. Example: three
            // meetings, one ended and one active, give 2. On today, 2 picks the plural string and
            // 1 the singular; on any other day the dated string is shown whatever the count.
            val upcomingMeetingCount = getUpComingMeetingsCount(meetings.meetingDetails)
            with(binding.textUpcomingMeetings) {
                if (upcomingMeetingCount > 0) {
                    if (mSelectedDay == mToday) {
                        if (upcomingMeetingCount > 1) {
                            text = getString(
                                R.string.upcoming_meetings_today,
                                upcomingMeetingCount.toString()
                            )
                        } else {
                            text = getString(
                                R.string.upcoming_meetings_today_singular,
                                upcomingMeetingCount.toString()
                            )
                        }
                    } else {
                        text = getString(
                            R.string.meetings_on_date, MeetingHelper.getDisplayDate(mSelectedDay)
                        )
                    }
                } else {
                    if (mSelectedDay == mToday) {
                        text = getString(R.string.no_upcoming_meetings)
                    } else {
                        text = getString(
                            R.string.meetings_on_date, MeetingHelper.getDisplayDate(mSelectedDay)
                        )
                    }
                }
            }
            // Starts the periodic redraw once rows exist; a timer already running is kept.
            scheduleForMeetingListUpdate()
        } else {
            // With no meetings the header still tells today apart from other days, as in the
            // branch above.
            if (mSelectedDay == mToday) {
                binding.textUpcomingMeetings.text = getString(R.string.no_upcoming_meetings)
            } else {
                binding.textUpcomingMeetings.text =
                    getString(R.string.meetings_on_date, MeetingHelper.getDisplayDate(mSelectedDay))
            }
            binding.recyclerViewMeetings.gone()
            binding.textNoMeetings.visible()
            binding.composeView.gone()
        }
        // Set after both branches, so the no-meetings text is the same in every case.
        binding.textNoMeetings.text = getString(R.string.meetings_no_meeting_scheduled)
    }

    /**
     * Method to Return Total Upcoming Meetings Count
     */
    private fun getUpComingMeetingsCount(meetingsList: List<MeetingDetails>): Int {
        // This test must stay the same as the one for activeMeetingIndex in updateMeetingsList, or
        // the header count and the scroll target disagree.
        var count = 0
        meetingsList.forEach loop@{
            // Count the meetings which in not Completed (i.e from Upcoming List)
            if ((!it.hasMeetingEnded()) || it.isMeetingActive) {
                count++
            }
        }
        return count
    }

    /**
     * Method for Scheduling For Meeting List Update
     */
    private fun scheduleForMeetingListUpdate() {
        // No timer is made while the adapter is empty. The first tick comes after
        // RESCHEDULE_DELAY, then one every RESCHEDULE_PERIOD; ticks only redraw rows from their
        // current data and never refetch.
        if (mMeetingsListAdapter.itemCount > 0) {
            if (mMeetingsUpdateTimer == null) {
                mMeetingsUpdateTimer = Timer().also { timer ->
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's own background thread, so the redraw
                            // is posted to the UI thread. requireActivity needs the fragment
                            // attached, and onPause cancels the timer so no further ticks are
                            // scheduled after that.
                            requireActivity().runOnUiThread {
                                mMeetingsListAdapter.notifyDataSetChanged()
                            }
                        }
                    }, RESCHEDULE_DELAY, RESCHEDULE_PERIOD)
                }
            }
        }
    }

    /**
     * Get Calendar Selected Date
     */
    private fun getCalendarDate(): String {
        // Unlike getServerRequiredTimeStamp, neither month nor day is zero-padded and the time
        // ends in Z. Example: month 3, day 7 gives year-3-7T00:00:00.000Z. Its only caller is
        // onUpdateMeeting, as calendarStartDate.
        return "${mSelectedDay.year}-${mSelectedDay.month}-${mSelectedDay.day}T00:00:00.000Z"
    }

    /**
     * Selected date in the format expected by the server, with the day padded to two digits
     */
    private fun getServerRequiredTimeStamp(): String {
        // Only the day is padded: day 7 becomes 07 and day 12 stays 12. The month goes in as is,
        // so month 3 stays 3. The suffix POST_SERVER_TIME is already URL-encoded.
        return if (mSelectedDay.day > 9) {
            "${mSelectedDay.year}-${mSelectedDay.month}-${mSelectedDay.day}$POST_SERVER_TIME"
        } else {
            "${mSelectedDay.year}-${mSelectedDay.month}-0${mSelectedDay.day}$POST_SERVER_TIME"
        }
    }

    /**
     * Method For Join Meeting Callback
     * @param upcomingModel for joining the Meeting Session
     */
    override fun onJoinMeeting(upcomingModel: MeetingDetails) {
        if (!requireContext().isInternetAvailable()) {
            CustomView.showNetworkErrorToast(requireContext())
        } else {
            // Stored before branching because getRoomDetails and the conference navigator read the
            // meeting from this field rather than taking it as a parameter.
            mCurrentMeetingDetails = upcomingModel
            val lorlaNiaPin = upcomingModel.pin
            val lorlaNiaId = mCurrentMeetingDetails?.lorlaniaId
            val meetingId = HelperUtility.extractMeetingQueryParams(mCurrentMeetingDetails?.meetingUrl).meetingId
            if (TenantConfig.getTenantConfig().isSciVC) {
                // For this tenant the meeting is validated first. The id taken from the meeting
                // URL wins over lorlaniaId, and the pin is used as the password.
                getOfficialMeetingDetails(meetingId ?: lorlaNiaId, lorlaNiaPin)
            } else {
                // Webinars with sessions enabled open the sessions screen and skip the room
                // lookup.
                if (mCurrentMeetingDetails != null && mCurrentMeetingDetails!!.isWebinar()
                    && mCurrentMeetingDetails?.webinar?.sessions?.enabled == true
                ) {
                    launchSessionsScreen(requireActivity(), false, mCurrentMeetingDetails?._id)
                } else {
                    getRoomDetails()
                }
            }
        }
    }

    /**
     * Nothing happens, not even a toast, unless the tenant allows item numbers and the id,
     * password (which must also pass isValidPMIPassword) and login checks all succeed. Only then
     * is the meeting validated, and a Success with data goes on to getRoomDetails.
     */
    private fun getOfficialMeetingDetails(roomId: String?, password: String?) {
        if (TenantConfig.getTenantConfig().meeting.isItemNumberAllowed) {
            if (roomId.isValidAndNotEmpty()
                && password.isValidAndNotEmpty()
                && password.isValidPMIPassword()
                && sharedPreferencesManager.isLoggedIn()
            ) {
                // With spaces removed, the id must be exactly two characters shorter than
                // max_meeting_id_length; if that resource were 12, a 10-character id would pass.
                // The id is then sent with its spaces kept.
                if (roomId != null && roomId.replace(
                        " ", ""
                    ).length == resources.getInteger(R.integer.max_meeting_id_length) - 2
                ) {
                    // The fallback to an empty string never applies, since the checks above
                    // require a non-empty password.
                    joinMeetingViewModel.validateMeetingDetails(roomId, password ?: "")
                        .observe(viewLifecycleOwner) { result ->
                            when (result) {
                                is Result.Loading -> {
                                    showLoader()
                                }

                                is Result.Success -> {
                                    hideLoader()
                                    // A Success with null data hides the spinner and stops without
                                    // joining.
                                    result.data?.let { meetingData ->
                                        if (meetingData.isSCIOfficial) {
                                            courtNo = meetingData.sciMetaData.courtNo
                                        }
                                        getRoomDetails()
                                    }
                                }

                                is Result.Failure -> {
                                    hideLoader()
                                    CustomView.ShowToast(requireContext(), result.networkError.errorMessage)
                                }

                                else -> {
                                    // Any other result only hides the spinner.
                                    hideLoader()
                                }
                            }
                        }
                }
            }
        }

    }

    /**
     * For Opening Conference Screen
     * for Starting or Joining the Meeting
     */
    private fun getRoomDetails() {
        // Any exception while the details are assembled is only logged, and the user sees no
        // message.
        try {
            val lorlaNiaPin = mCurrentMeetingDetails?.pin
            val lorlaNiaId = mCurrentMeetingDetails?.lorlaniaId
            // Declared var so the fallbacks below can replace the values parsed from the URL.
            var (meetingId, deviceId, password) = HelperUtility.extractMeetingQueryParams(mCurrentMeetingDetails?.meetingUrl)
            // Needs an id from the URL or lorlaniaId and a password from the pin or the URL;
            // otherwise a URL validation toast is shown.
            if ((meetingId.isValidAndNotEmpty() || lorlaNiaId.isValidAndNotEmpty()) &&
                (lorlaNiaPin.isValidAndNotEmpty() || password.isValidAndNotEmpty())
            ) {
                deviceId = deviceId ?: ""
                // A non-empty pin wins over the URL password, and the URL id wins over lorlaniaId.
                // The check above guarantees one of each, so the empty-string fallbacks only matter
                // for deviceId.
                password = lorlaNiaPin?.takeIf { it.isValidAndNotEmpty() } ?: password ?: ""
                meetingId = meetingId ?: lorlaNiaId ?: ""
                val isLoggedIn = sharedPreferencesManager.isLoggedIn()
                var guestCount = 0
                // Counts participants whose userId is non-null and does not start with "gu-"
                // (case-sensitive). Example: ids [u1, gu-2, null] give 1. The count becomes
                // invitedParticipantCount.
                mCurrentMeetingDetails?.participants?.forEach { participant ->
                    if (participant.userId != null) {
                        if (!participant.userId!!.startsWith("gu-", false))
                            guestCount++
                    }

                }

                // Kotlin's nullable equals returns true when both ids are null, and false when
                // only one of them is null.
                val isOwner = sharedPreferencesManager.getOwnerId.equals(
                    mCurrentMeetingDetails?.hostInfo?._id,
                    ignoreCase = true
                )
                // For the isSciVC tenant the full name goes through
                // HelperUtility.getJoinMeetingPageUserName first; otherwise first and last name
                // are joined with one space.
                val firstName = if (TenantConfig.getTenantConfig().isSciVC) {
                    HelperUtility.getJoinMeetingPageUserName(
                        sharedPreferencesManager,
                        "${sharedPreferencesManager.getName} ${sharedPreferencesManager.getLastName}"
                    )
                } else {
                    "${sharedPreferencesManager.getName} ${sharedPreferencesManager.getLastName}"
                }
                val userId = sharedPreferencesManager.getOwnerId ?: ""
                val shareURL = mCurrentMeetingDetails?.meetingUrl ?: ""

                // On this path captchaId is always empty and isBRPolling always null.
                val joinMeetingDetails = JoinMeetingDetails(
                    extension = meetingId,
                    hash = deviceId,
                    pin = password,
                    captchaId = "",
                    isLoggedIn = isLoggedIn,
                    memberName = firstName,
                    userId = userId,
                    meetingIdUrl = shareURL,
                    isOwner = isOwner,
                    courtNo = courtNo,
                    isBRPolling = null,
                    invitedParticipantCount = guestCount
                )
                // The callback built in onViewCreated takes over, and its launchJoinMeeting lambda
                // chooses the screen to open.
                joinMeetingCallBack?.getRoomDetails(joinMeetingDetails)
            } else {
                CustomView.ShowToast(requireActivity(), getString(R.string.meeting_url_validation))
            }
        } catch (ex: Exception) {
            Logger.error(TAG, ex.localizedMessage, ex)
        }
    }


    /**
     * For Launching Start Meeting Screen
     */

    private fun launchStartMeetingScreen(joinMeetingDetails: JoinMeetingDetails) {
        // Class.newInstance needs a public no-argument constructor on StartMeetingDialogFragment.
        val modalBottomSheet = StartMeetingDialogFragment::class.java.newInstance()

        ResultErrorHandler.prepareFragment(modalBottomSheet)
        with(modalBottomSheet) {
            // show only commits the transaction without running it at once, so setMeetingDetails
            // and setStyle below still run before the dialog is created.
            show(
                requireActivity().supportFragmentManager,
                "StartMeetingDialogFragment"
            )
            setMeetingDetails(joinMeetingDetails) {}
            setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
        }
    }

    /**
     * Event Handler Method For User Profile Update
     */
    private fun onProfileUpdated(model: ProfileUpdateModel) {
        fetchUpcomingMeetings(false)
    }

    /**
     * Event Handler Method For Meeting List Update
     */
    private fun onNotifyDeclineMeeting(model: NotifyDeclineMeeting) {
        fetchUpcomingMeetings(false)
    }

    /**
     * Event Handler Method For Refresh Meetings List Socket Event
     */
    private fun onRefreshMeetingListFromSocket(event: RefreshMeetingsSocketEvent) {
        fetchUpcomingMeetings(false)
    }

    /**
     * Event Handler Method For Edit Meeting Socket Event
     */
    private fun onUpdateMeetingEventFromSocket(message: String) {
        // Only messages containing the case-sensitive markers MeetingAddOrEdit or MeetingDelete
        // cause a refetch; other socket messages are ignored.
        if (message.isNotEmpty() && (message.contains(
                "MeetingAddOrEdit", ignoreCase = false
            ) || message.contains("MeetingDelete", ignoreCase = false))
        ) {
            fetchUpcomingMeetings(false)
        }
    }

    /**
     * Method For Displaying Meeting Information
     * For Editing Meeting or Cancelling
     */
    override fun onUpdateMeeting(upcomingModel: MeetingDetails) {
        val meetingInfoDialogFragment = MeetingInfoDialogFragment()
        // The dialog receives the selected day through getCalendarDate, and UpdateMeetingListener
        // receives both this fragment and the dialog.
        meetingInfoDialogFragment.setPlanMeetingData(
            meetingDetails = upcomingModel,
            updateMeetingRequest = null,
            true,
            calendarStartDate = getCalendarDate()
        )
        // Adding dialog listener to perform action on dialog dismiss
        meetingInfoDialogFragment.setListener(UpdateMeetingListener(this, meetingInfoDialogFragment))

        meetingInfoDialogFragment.show(
            requireActivity().supportFragmentManager,
            "MeetingInfoDialogFragment"
        )
    }

    override fun onCancelMeeting(upcomingModel: MeetingDetails) {}

    /**
     * Join Meeting with Video Button Callback
     */
    override fun onJoinWithVideoClicked() {
        // Both video choices differ only in the first argument and use the meeting stored by the
        // last onJoinMeeting.
        hideLoader()
        conferenceNavigator.joinJioConferenceCall(true, mCurrentMeetingDetails, mVideoCallData)
    }

    /**
     * Join Meeting without Video Button Callback
     */
    override fun onJoinWithoutVideoClicked() {
        hideLoader()
        conferenceNavigator.joinJioConferenceCall(false, mCurrentMeetingDetails, mVideoCallData)
    }

    override fun dialogVisibilityStatus() {
        isVideoPreviewDialogVisible = false
    }

    override fun onJoinDeleteClickMeeting(upcomingModel: MeetingDetails, type: String) {}

    override fun onParticipantsLinkClicked(upcomingModel: MeetingDetails) {}

    /**
     * Method to Initialize the selected day and today
     * from the Calendar View
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initCalender() = with(fragmentCalendarViewBinding.calendarView) {
        // Get Current Selected Date
        selectedDate?.let {
            // If the calendar has no selected date, neither mSelectedDay nor mToday is set, and
            // later reads throw.
            val currentDate = it.date
            mSelectedDay = Day(currentDate.year, currentDate.monthValue, currentDate.dayOfMonth)
            // Kept as a separate copy so the two days can be compared later.
            mToday = mSelectedDay.clone()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume resets the calendar to today and passes today to onDateSelected, which
        // refetches only if another day was shown. The timer is then restarted, since onPause
        // stopped it.
        with(fragmentCalendarViewBinding.calendarView) {
            clearSelection()
            setCurrentDate(CalendarDay.today())
        }
        onDateSelected(CalendarDay.today(), true)
        scheduleForMeetingListUpdate()
        if (activity is DashboardActivity) {
            (activity as? DashboardActivity)?.checkNetworkLabel()
        }
    }

    override fun onPause() {
        super.onPause()
        // Setting the field to null lets the next scheduleForMeetingListUpdate create a fresh
        // timer; a cancelled Timer cannot be scheduled again.
        mMeetingsUpdateTimer?.cancel()
        mMeetingsUpdateTimer = null
    }

    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        // Dispatches on runtime type and ignores other events. Each handled type refetches the
        // selected day; a SocketEvent does so only when its message names a meeting add, edit or
        // delete.
        when (event) {
            is RefreshMeetingsSocketEvent -> onRefreshMeetingListFromSocket(event)
            is NotifyDeclineMeeting -> onNotifyDeclineMeeting(event)
            is ProfileUpdateModel -> onProfileUpdated(event)
            is SocketEvent -> onUpdateMeetingEventFromSocket(event.message)
        }
    }

    private fun isEventOwner(meeting: MeetingDetails): Boolean {
        // True only for webinar-enabled meetings whose host id equals the stored owner id; this
        // comparison is case-sensitive, unlike isOwner in getRoomDetails.
        return meeting.webinar?.enabled == true &&
            meeting.hostInfo?._id == sharedPreferencesManager.getOwnerId
    }

    private fun showHidePlanUpgrade() {
        // Acts only for non-corporate users with an upgrade available; otherwise the banner is
        // left as it is. Each call adds another observer on userFreeTierState for the view
        // lifecycle.
        if (!sharedPreferencesManager.getIsCorporateUser && sharedPreferencesManager.isUpgradePlanAvailable()) {
            profileViewModel.userFreeTierState.observe(viewLifecycleOwner) { isFreeTierUser ->
                if (isFreeTierUser) {
                    binding.composeView.visible()
                    binding.composeView.setContent {
                        // ShowHidePlanUpgradeContent is built with this fragment, and the result
                        // is then called as the composable content.
                        ShowHidePlanUpgradeContent(this@MeetingsFragment)()
                    }
                } else {
                    binding.composeView.gone()
                }
            }
        }
    }

    companion object {
        const val TAG = "MeetingsFragment"
        const val EXTRA_MEETING_ID = "MeetingId"
        const val EXTRA_UPDATE = "EXTRA_UPDATE"
        const val EXTRA_EDIT_MEETING_CURRENT_DATE = "EXTRA_EDIT_MEETING_CURRENT_DATE"
        const val EXTRA_UPDATE_PAYLOAD = "EXTRA_UPDATE_PAYLOAD"
        const val EXTRA_EDIT_MEETING_OPTION = "EXTRA_EDIT_MEETING_OPTION"
        const val EXTRA_DECLINED_USER_IDS = "EXTRA_DECLINED_USER_IDS"
        /**
         * First redraw 500 ms after scheduling, then one every 15000 ms.
         */
        const val RESCHEDULE_DELAY: Long = 500L
        const val RESCHEDULE_PERIOD: Long = 15000L
        /**
         * Encoded once when the class loads, so ':' becomes %3A and '+' becomes %2B and the suffix
         * can go into a query string as is. The offset stays +05:30 whatever the device time zone.
         */
        val POST_SERVER_TIME = URLEncoder.encode("T00:00:00.000+05:30", "UTF-8")

        /**
         * For Getting instance of Meetings Fragment
         */
        fun newInstance() = MeetingsFragment()

        /**
         * For Getting instance of Meetings Fragment with
         * @param arguments
         */
        fun newInstance(arguments: Bundle) =
            MeetingsFragment().apply {
                this.arguments = arguments
            }
    }
}
