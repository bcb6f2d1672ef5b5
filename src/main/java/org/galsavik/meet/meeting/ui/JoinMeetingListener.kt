/*
 * Handles the join-meeting screen's input events. Each callback either writes an updated copy of
 * the state flow's current value back through the fragment's view model, or calls validation and
 * join steps on the fragment. Field edits read uiStateFlow.value at call time, so they build on
 * the latest state, while the next-button handler reads the uiState captured at construction.
 * Meeting id and password edits first clear case details and may hide the court details UI, and a
 * five-character password starts a lookup of official meeting details. Dialogs for item numbers
 * and user roles feed their picks back into the view model.
 */
package org.galsavik.meet.meeting.ui

import android.view.Gravity
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import kotlinx.coroutines.flow.StateFlow

import com.galsavik.meet.lite.R

import org.galsavik.meet.common.extensions.ResultErrorHandler

import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.alert
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.isValidPMIPassword
import org.galsavik.meet.home.model.JoinMeetingUIState
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.meeting.model.RecentMeetingInfo
import org.galsavik.meet.meeting.utils.JoinMeetingFragmentListener
import org.galsavik.meet.meeting.utils.formatMeetingUrl
import org.galsavik.meet.meeting.utils.trackMeetingGAEvent

class JoinMeetingListener(
    private val fragment: JoinMeetingFragment,
    private val uiState: JoinMeetingUIState,
    private val uiStateFlow: StateFlow<JoinMeetingUIState>
) : JoinMeetingFragmentListener {
    /**
     * The state keeps the text as typed, but validation sees it with the surrounding spaces
     * trimmed off.
     */
    override fun onEmailIDEntered(email: String) {
        fragment.joinMeetingViewModel
            .updateJoinMeetingUIState(
                uiStateFlow.value.copy(
                    emailID = email, emailIDError = fragment.validateEmail(email.trim())
                )
            )
    }

    override fun onFirstNameEntered(fName: String) {
        fragment.joinMeetingViewModel
            .updateJoinMeetingUIState(
                uiStateFlow.value.copy(
                    userFirstName = fName,
                    userFirstNameError = fragment.validateInputAfterTextChanged(
                        fName.trim()
                    )
                )
            )
    }

    override fun onItemNoClicked() {
        // The dialog is built through its no-argument constructor, and the error handler is
        // attached before it is shown.
        val newFragment = AddItemNumberDialogFragment::class.java.newInstance() as Fragment
        ResultErrorHandler.attach(newFragment)
        val addItemNumberDialogFragment = newFragment as AddItemNumberDialogFragment
        addItemNumberDialogFragment.show(
            fragment.requireActivity().supportFragmentManager,
            "AddItemNumberDialogFragment"
        )
        // The listener is set only after show() and receives the fragment and the view model's
        // item number list.
        addItemNumberDialogFragment.setItemListener(
            fragment,
            fragment.joinMeetingViewModel.itemNumList
        )
    }

    override fun onItemNoEntered(itemNo: String) {
        // Invalid or empty input clears any item numbers already collected, and the form is
        // revalidated in either case.
        if (!itemNo.isValidAndNotEmpty()){
            fragment.joinMeetingViewModel.itemNumList.clear()
        }

        fragment.joinMeetingViewModel.validateForm()
    }

    override fun onLastNameEntered(lName: String) {
        fragment.joinMeetingViewModel
            .updateJoinMeetingUIState(
                uiStateFlow.value.copy(
                    userLastName = lName,
                    userLastNameError = fragment.validateInputAfterTextChanged(
                        lName.trim()
                    )
                )
            )
    }

    override fun onMeetingIdOrLinkEntered(meetingIdOrLink: String) {
        fragment.clearCaseDetails()
        // Recents are shown only for a logged-in user whose field is empty.
        fragment.joinMeetingViewModel
            .updateJoinMeetingUIState(
                uiStateFlow.value.copy(
                    showRecents = fragment.sharedPreferencesManager.isLoggedIn() && meetingIdOrLink.isEmpty()
                )
            )

        if (meetingIdOrLink.isEmpty()) {
            fragment.toggleCourtDetailsUI(shouldShow = false)
            fragment.joinMeetingViewModel.updateShowRecents(fragment.sharedPreferencesManager.isLoggedIn(), false)
        }

        // Input without spaces counts as a meeting id when it holds only digits
        var isDigitOnly = true
        val filtermeetingOrLink = meetingIdOrLink.replace(" ", "")
        // The loop stops at the first non-digit, so isDigitOnly ends false only if some character
        // is not a digit. An empty string leaves it true.
        for (index in filtermeetingOrLink.indices) {
            isDigitOnly = Character.isDigit(filtermeetingOrLink[index])

            if (!isDigitOnly) {
                break
            }
        }

        // Length ignores the spaces too. "123 456" passes the digit test on "123456" and has length
        // 6.
        val roomLength = filtermeetingOrLink.length

        // Digit-only input within the maximum length counts as a meeting id and is stored with its
        // spaces kept, so empty input stores "". Digit-only input longer than the limit matches
        // neither branch, and the stored value stays unchanged.
        if (isDigitOnly &&
            roomLength <= fragment.resources.getInteger(R.integer.max_meeting_id_length_with_out_space)) {
            fragment.joinMeetingViewModel.isMeetingIdFlow = true
            fragment.joinMeetingViewModel.updateMeetingIDOrLink(meetingIdOrLink)
        } else if (!isDigitOnly) {
                // Any input containing a non-digit is treated as a link. One trailing period is
                // dropped, the URL is formatted, and a null result is stored as an empty string.
                val formattedUrl = meetingIdOrLink.removeSuffix(".")
                fragment.joinMeetingViewModel.updateMeetingIDOrLink(formatMeetingUrl(formattedUrl,
                    fragment.sharedPreferencesManager)?:"")

        }

        // Validation runs after every edit, and the deep-link flag is reset because the value now
        // comes from typing.
        fragment.validateMeetingDetails()
        fragment.isJoinedThroughDeepLinking = false
    }

    override fun onMeetingPasswordEntered(password: String) {
        fragment.clearCaseDetails()
        if (password.isEmpty()) {
            fragment.toggleCourtDetailsUI(shouldShow = false)
        }

        // Input longer than five characters is not stored, which caps the password at five. At
        // exactly five it is checked: a valid password is used with the current meeting id to
        // fetch official details, and an invalid one shows a credentials toast.
        if (password.length <= 5) fragment.joinMeetingViewModel.updateMeetingPassword(password)

        if (password.length == 5) {
            if (!password.isValidPMIPassword()) {
                CustomView.ShowToast(
                    fragment.requireContext(),
                    fragment.getString(R.string.invalid_meeting_credentials)
                )
            } else {
                fragment.getOfficialMeetingDetails(
                    uiStateFlow.value.meetingIdOrLink,
                    password
                )
            }

        }

    }

    override fun onNameEntered(name: String) {
        fragment.joinMeetingViewModel
            .updateJoinMeetingUIState(
                uiStateFlow.value.copy(
                    userName = name,
                    userNameError = fragment.validateInputAfterTextChanged(
                        name.trim()
                    )
                )
            )
    }

    override fun onNextButtonClicked() {
        // Without connectivity, only a network error toast is shown, and nothing is tracked or
        // joined.
        if (Extensions.isInternetAvailable(fragment.requireActivity())) {
            fragment.diagnosticsRepository.trackMeetingGAEvent(
                "button_click",
                "join_meeting",
                "next"
            )
            fragment.trackJoinMeetingEvent()
            // The first two branches store the same formatted string, so an empty name is stored
            // only when both the user name and the item number are empty. These checks read the
            // uiState captured at construction, not the flow's current value.
            if (uiState.userName.isNullOrEmpty() && !uiState.itemNo.isNullOrEmpty()) {
                // Case & user tracking: username with court id tracking
                fragment.sharedPreferencesManager.setJoinMeetingPageUserName(
                    fragment.getString(
                        R.string.format_meeting_page_username,
                        uiState.userName,
                        uiState.itemNo
                    )
                )
            } else if (!uiState.userName.isNullOrEmpty()) {
                // Case & user tracking: username tracking
                fragment.sharedPreferencesManager.setJoinMeetingPageUserName(
                    fragment.getString(
                        R.string.format_meeting_page_username,
                        uiState.userName,
                        uiState.itemNo
                    )
                )

            } else {
                // Case & user tracking: empty username tracking
                fragment.sharedPreferencesManager.setJoinMeetingPageUserName("")
            }
            // Name tracking and remembering both happen before validateAndJoin runs.
            fragment.rememberMeetingName()
            fragment.validateAndJoin()
        } else {
            CustomView.showNetworkErrorToast(fragment.requireContext())
        }

    }

    override fun onRecentMeetingClicked(meeting: RecentMeetingInfo) {
        // Inactive recent meetings are ignored. For an active one, the official flag is set on the
        // fragment before the room details are requested.
        if (meeting.isActive) {
            fragment.isSCIOfficialMeeting = meeting.isSCIOfficial
            fragment.joinMeetingViewModel.getActiveCallRoomDetails(meeting.id)

        }
    }

    override fun onRecentsClicked(): Boolean {
        fragment.diagnosticsRepository.trackMeetingGAEvent(
            "button_click",
            "join_meeting",
            "recents"
        )
        // With no recent meetings, a toast appears at the bottom and false is returned. Otherwise
        // recents are switched on and true is returned.
        if (fragment.listRecentMeetings.isNullOrEmpty()) {
            CustomView.showToastAtPosition(
                LayoutInflater.from(fragment.requireContext()), fragment.requireContext(),
                fragment.getString(R.string.no_recents_meeting), Gravity.BOTTOM, false,
                ContextCompat.getColor(fragment.requireContext(), R.color.whats_new_content_color)
            )
            return false
        }
        fragment.joinMeetingViewModel.updateShowRecents(true, true)
        return true
    }

    override fun onRememberMeClicked(rememberMe: Boolean) {
            fragment.joinMeetingViewModel
                .updateJoinMeetingUIState(
                    uiStateFlow.value.copy(
                        isRememberMeSelected = rememberMe
                    )
                )
    }

    override fun onRoleEntered() {
        fragment.joinMeetingViewModel.validateForm()
    }

    override fun onUserRoleClicked() {
        val userRoles = fragment.resources.getStringArray(R.array.user_role_array)
        // -1 means no role has been picked in the dialog
        var selectedUserRoleIndex = -1
        // The dialog opens with nothing checked, and each tap records its index. Cancel clears the
        // role only when nothing was tapped, so cancelling after a tap leaves the stored role as
        // it was. Save stores the tapped role and revalidates, or clears the role if nothing was
        // tapped.
        fragment.alert(
            positiveText = fragment.getString(R.string.save),
            items = userRoles,
            checkedItem = -1,
            itemClickListener = { _,index->
                Logger.debug("JoinMeetingFragment", "selectedIndex = $index")
                selectedUserRoleIndex = index
            },
            negativeText = fragment.getString(R.string.cancel),
            negativeListener = { _, _ ->
                if (selectedUserRoleIndex !=-1)return@alert
                selectedUserRoleIndex = -1
                fragment.joinMeetingViewModel.updateRole("")
            },
            positiveListener = { dialogInterface, _ ->
                if (selectedUserRoleIndex>=0){
                    fragment.joinMeetingViewModel.updateRole(
                        userRoles[selectedUserRoleIndex]
                    )
                    fragment.joinMeetingViewModel.validateForm()
                }else{
                    fragment.joinMeetingViewModel.updateRole("")
                }
            }
        )
    }

}
