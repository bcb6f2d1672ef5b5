package org.galsavik.meet.home.model

import android.os.Bundle
import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEventWithContent
import org.galsavik.meet.libraries.compose_core_ui.compose.event.consumed
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.model.RecentMeetingInfo

/**
 * Screen state for joining a meeting; every default describes the idle screen. Launch events start
 * consumed, so a new instance triggers no navigation, while copy() keeps an event until it is
 * replaced. Field errors use an empty string for no error, but joinMeetingError uses null.
 */
data class JoinMeetingUIState(
	//common fields
	val isLoading: Boolean = false,
	val joinMeetingError : String? = null,
	val joinMeetingDetails: StateEventWithContent<JoinMeetingDetails> = consumed(),
	val startAORMeetingEvent: StateEventWithContent<Bundle> = consumed(),
	val addOrTransferCallModel: StateEventWithContent<Bundle> = consumed(),

	//input field values
	var meetingIdOrLink: String = "",
	val meetingIdOrLinkError: String = "",
	var meetingPassword: String = "",
	val meetingPasswordError: String = "",
	val courtID: String = "",
	val itemNo: String = "",
	val userName: String = "",
	val userNameError: String = "",
	val userFirstName: String = "",
	val userFirstNameError: String = "",
	val userLastName: String = "",
	val userLastNameError:String = "",
	val emailID:String = "",
	val emailIDError:String = "",
	val role: String = "",
	val isRememberMeSelected: Boolean = false,

	//recents
	val showRecents: Boolean = true,
	val isRecentsClicked: Boolean = false,
	val isJoinButtonEnabled: Boolean = false,
	val showPasswordField: Boolean = false,

	//guest
	val showGuestWebinarDetails: Boolean = false,
	val showGuestDetails: Boolean = false,
	val showUserNameDetails : Boolean = false,
	val showRememberMe: Boolean = false,
	val showCaseDetails: Boolean = false,
	val showCourtID: Boolean = false,
	val showErrorMessage: Boolean = false,
	val meetingErrorMessage : String = "",
	val showOpenInBrowserNote: Boolean = false,
	val recentMeetingsList : List<RecentMeetingInfo> = emptyList()
)
