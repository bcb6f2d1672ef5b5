/*
 * Holds the home screen's state as private MutableStateFlows, each exposed to the UI only through
 * a read-only StateFlow. getDashboardMeetings fetches the day's meetings and splits one response
 * into an ongoing list (active meetings or calls, minus those on the stored ignore list) and an
 * upcoming list (meetings not yet started or ended, capped at five). refreshOngoingMeetings
 * reapplies the ignore list to the ongoing items already held, with no network call. The banner
 * flag and user name are derived from shared preferences, and the name is later replaced by
 * profile repository values.
 */
package org.galsavik.meet.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.home.model.UpcomingOngoingMeetingData
import org.galsavik.meet.meeting.data.repository.MeetingRepository
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.notifications.utils.NotificationUtil
import org.galsavik.meet.profile.data.repository.ProfileRepository
import org.galsavik.meet.profile.model.ProfileEditDialogUiState
import org.galsavik.meet.schedule.model.MeetingDetails

class HomeViewModel
@Inject
constructor(
    private val meetingRepository: MeetingRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val profileRepository: ProfileRepository,
) : ViewModel() {
    private val _ongoingMeetingData: MutableStateFlow<UpcomingOngoingMeetingData> =
        MutableStateFlow(UpcomingOngoingMeetingData())

    val ongoingMeetingData = _ongoingMeetingData.asStateFlow()

    private val _upcomingMeetingData: MutableStateFlow<UpcomingOngoingMeetingData> =
        MutableStateFlow(UpcomingOngoingMeetingData())

    val upcomingMeetingData = _upcomingMeetingData.asStateFlow()

    private val _canShowWhatsAppBanner: MutableStateFlow<Boolean> =
        MutableStateFlow(value = false)

    val canShowWhatsAppBanner = _canShowWhatsAppBanner.asStateFlow()

    // Seeded synchronously from shared preferences at construction, so the UI has a name to show
    // before getUserProfileDetails returns.
    private val _userProfileDetails =
        MutableStateFlow(
            ProfileEditDialogUiState(
                firstName = sharedPreferencesManager.getGetName().toString(),
                lastName = sharedPreferencesManager.getGetLastName().toString()
            )
        )
    val userProfileDetails = _userProfileDetails.asStateFlow()

    // Drops meetings the user has chosen to ignore.
    private fun filteredMeetings(
        items: List<MeetingDetails>,
    ): List<MeetingDetails> {
        var ongoingMeetings = items
        // A null ignore list means no filtering, and every item is kept.
        if (sharedPreferencesManager.getGetIgnoreMeetingList() != null) {
            ongoingMeetings = ongoingMeetings.filter {
                val ignoredMeetings = sharedPreferencesManager.getGetIgnoreMeetingList()
                // The `!= true` comparison keeps an item both when its id is absent and when the
                // list read inside the lambda is null.
                ignoredMeetings?.contains(it._id) != true
            }
        }
        return ongoingMeetings
    }

    // Filters the current items again against the latest ignore list, so a meeting ignored after
    // loading disappears; loading is cleared and any error is dropped.
    fun refreshOngoingMeetings() {
        _ongoingMeetingData.update {
            it.copy(loading = false, items = filteredMeetings(it.items), error = null)
        }
    }

    fun getDashboardMeetings() {
        viewModelScope.launch {
            // The query is today's date in FORMAT_CURRENT_DATE followed by a fixed midnight time
            // and a +05:30 offset, giving a string of the form yyyy-MM-ddT00:00:00.000+05:30.
            when (val response =
                meetingRepository.getDashboardMeetingsList(
                    DateTimeUtility.getCurrentDate(
                        FORMAT_CURRENT_DATE
                    ) + "T00:00:00.000+05:30"
                )) {
                is Result.Success -> {
                    // Ongoing means type "meeting" or "call" with the active flag set; start and
                    // end times are not checked here.
                    val meetingDetails = response.data?.meetingDetails?.filter { item ->
                        (item.meetingType == "meeting" || item.meetingType == "call") && item.isMeetingActive
                    }
                    // If the response carries no meeting list, the ongoing state is left unchanged
                    // rather than emptied.
                    meetingDetails?.let { item ->
                        _ongoingMeetingData.update {
                            it.copy(
                                loading = false,
                                items = filteredMeetings(meetingDetails),
                                error = null
                            )
                        }
                    }
                    // Upcoming takes only type "meeting", never "call", and drops inactive
                    // meetings whose start or end time has already passed. take(5) keeps the first
                    // five in response order, so a response with eight qualifying meetings yields
                    // its first five.
                    val upcomingMeeting = response.data?.meetingDetails?.filter { item ->
                        item.meetingType == "meeting" && !item.isMeetingActive && !hasMeetingEnded(
                            item
                        ) && !hasMeetingStarted(item)
                    }?.take(5)

                    // The ignore list is not applied to upcoming meetings.
                    upcomingMeeting?.apply {
                        _upcomingMeetingData.update {
                            it.copy(loading = false, items = this, error = null)
                        }
                    }
                }

                is Result.Loading -> {
                    // Loading and Failure update only the upcoming state; the ongoing state keeps
                    // its previous values.
                    _upcomingMeetingData.value =
                        upcomingMeetingData.value.copy(loading = true, error = null)
                }

                is Result.Failure -> {
                    // Existing upcoming items are kept alongside the error message.
                    _upcomingMeetingData.value =
                        upcomingMeetingData.value.copy(
                            loading = false,
                            error = response.networkError.errorMessage
                        )
                }

                null -> {}
            }
        }
    }


    // Uses a strict comparison, so a meeting whose end time equals the current millisecond does
    // not count as ended.
    private fun hasMeetingEnded(meetingDetails: MeetingDetails) =
        DateTimeUtility.getTimeInMillis(meetingDetails.endTime)
            .let { meetingEndTime -> DateTimeUtility.getCurrentTimeInMillis() > meetingEndTime }

    private fun hasMeetingStarted(meetingDetails: MeetingDetails) =
        DateTimeUtility.getTimeInMillis(meetingDetails.startTime)
            .let { meetingStartTime -> DateTimeUtility.getCurrentTimeInMillis() > meetingStartTime }


    // The banner shows only when all three hold: NotificationUtil allows it, the feature is
    // enabled, and WhatsApp notifications are not yet turned on.
    fun canShowWhatsAppBanner() {
        _canShowWhatsAppBanner.update {
            NotificationUtil.canEnableWhatsAppBanner(sharedPreferencesManager) &&
                    sharedPreferencesManager.isWhatsAppNotificationFeatureEnabled() &&
                    !sharedPreferencesManager.isWhatsAppNotificationEnabled()
        }
    }

    fun getUserProfileDetails() {
        viewModelScope.launch {
            // On Loading or Failure, the name seeded from preferences stays as it is.
            when (val result = profileRepository.getProfile()) {
                Result.Loading -> {}
                is Result.Success -> {
                    _userProfileDetails.update {
                        // Each name falls back to its stored preference on its own, so a response
                        // with a first name but no last name still fills both fields.
                        it.copy(
                            firstName = result.data?.name
                                ?: sharedPreferencesManager.getGetName()
                                    .toString(),
                            lastName = result.data?.lName ?: sharedPreferencesManager.getGetLastName()
                                .toString()
                        )
                    }
                }

                is Result.Failure -> {}
            }

        }
    }

    companion object {
        /**
         * Date pattern passed to DateTimeUtility when building the dashboard query.
         */
        private const val FORMAT_CURRENT_DATE = "yyyy-MM-dd"
    }
}
