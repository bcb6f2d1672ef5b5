package org.galsavik.meet.profile.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.galsavik.meet.lite.R
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.utils.ContactsUtility
import org.galsavik.meet.meeting.model.DynamicRoomDetailsRequest
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.profile.repository.RoomDetailsRepository
import org.galsavik.meet.profile.source.dto.RoomDetailsResponse
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse
import org.galsavik.meet.schedule.model.RoomDetailsRequest
import org.galsavik.meet.videocall.data.VideoCalling

/**
 * ViewModel for managing room details and associated UI states.
 *
 * This ViewModel handles fetching room details from the [RoomDetailsRepository] and provides
 * StateFlow instances to observe room-related data such as user status, camera status, and call details.
 */
class RoomDetailsViewModel @Inject constructor(private val roomDetailsRepository: RoomDetailsRepository,private val context:Context) : ViewModel() {

    /**
     * Observers see "offline" until setUserStatus is called.
     */
    private val _userStatus: MutableStateFlow<String> = MutableStateFlow("offline")
    val userStatus: StateFlow<String> = _userStatus.asStateFlow()

    private val _isCameraEnable: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isCameraEnable: StateFlow<Boolean> = _isCameraEnable.asStateFlow()

    private val _callerNameText: MutableStateFlow<String> = MutableStateFlow("")
    val callerNameText: StateFlow<String> = _callerNameText.asStateFlow()

    private val _answeringCallName: MutableStateFlow<String> = MutableStateFlow("")
    val answeringCallName: StateFlow<String> = _answeringCallName.asStateFlow()

    private val _shortNameText: MutableStateFlow<String> = MutableStateFlow("")
    val shortNameText: StateFlow<String> = _shortNameText.asStateFlow()

    /**
     * Starts as true, so a call counts as answerable until getDisplayName finds more than one
     * user.
     */
    private val _answerCall: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val answerCall: StateFlow<Boolean> = _answerCall.asStateFlow()




    /**
     * Fetches room details based on the provided request.
     *
     * This function asynchronously calls the repository to get room details and returns the result
     * wrapped in a [LiveData] of [Result].
     *
     * @param dynamicRoomDetailsRequest The request object containing necessary parameters to fetch room details.
     * @return A [LiveData] object containing the [Result] with the [RoomDetailsResponse] or an error state.
     */
    fun getRoomDetails(dynamicRoomDetailsRequest: DynamicRoomDetailsRequest): LiveData<Result<RoomDetailsResponse>> = liveData {
        // Loading is emitted first so observers can show progress until the repository returns;
        // the two methods below emit only the final result.
        emit(Result.Loading)
        emit(roomDetailsRepository.getRoomDetails(dynamicRoomDetailsRequest))
    }

    fun getRoomDetailsWithCaptcha(
        captchaId: String,
        captchaText: String,
        roomDetailsRequest: RoomDetailsRequest,isLoggedIn:Boolean
    ): LiveData<Result<DecodeShortUrlResponse>> = liveData {
        emit(roomDetailsRepository.getRoomDetailsWithCaptcha(captchaId, captchaText, roomDetailsRequest,isLoggedIn))
    }

    fun getRoomInfo(
        roomDetailsRequest: RoomDetailsRequest,
        isBRPolling:Boolean, blockwaitingroomsocket: Boolean,
        roomID: String,
        isLoggedIn: Boolean
    ): LiveData<Result<DecodeShortUrlResponse>> = liveData {
        emit(roomDetailsRepository.getRoomDetails(roomDetailsRequest, isBRPolling, blockwaitingroomsocket, roomID, isLoggedIn))
    }


    /**
     * Updates the user's online status to the given [status] value.
     *
     * @param status The new status to set for the user.
     */
    fun setUserStatus(status: String) {
        // viewModelScope runs on the main dispatcher, so on the main thread the value is set at
        // once; after the ViewModel is cleared the scope is cancelled and later updates do not
        // run.
        this.viewModelScope.launch {
            _userStatus.value = status
        }
    }

    /**
     * Updates the camera status (enabled or disabled).
     *
     * @param status Boolean indicating whether the camera is enabled `true` or disabled `false`.
     */
    fun setCameraStatus(status: Boolean) {
        this.viewModelScope.launch {
            _isCameraEnable.value = status
        }

    }

    /**
     * Updates the call status to either answering or declining the call.
     *
     * @param status Boolean value indicating whether the call is being answered `true` or not `false`.
     */
    fun setAnswerCall(status: Boolean) {
        viewModelScope.launch {
            _answerCall.value = status
        }
    }

    /**
     * Sets the name of the person to whom the current call is being made or answered.
     *
     * @param name The name of the person associated with the ongoing call.
     */
    fun setAnsweringCallName(name: String) {
        viewModelScope.launch {
            _answeringCallName.value = name
        }
    }

    /**
     * Sets the name of the caller to be displayed in the UI.
     *
     * @param name The name of the caller.
     */
    fun setCallerName(name: String) {
        viewModelScope.launch {
            _callerNameText.value = name
        }
    }

    /**
     * Sets the short name that may be displayed in certain UI components.
     *
     * @param name The short name to display.
     */
    fun setShortName(name: String) {
        viewModelScope.launch {
            _shortNameText.value = name
        }
    }

    /**
     * Retrieves and processes the display name of the caller.
     *
     * @param videoCallingIntentData The video calling data containing title, owner details, and user count.
     * @return The formatted caller name or title.
     */
    fun getDisplayName(videoCallingIntentData: VideoCalling): String? {
        // mTitle can be null
        val displayName: String?
        if (!videoCallingIntentData.mTitle.isValidAndNotEmpty()) {
            // A saved contact name for the owner's number is used before the owner name carried in
            // the call data.
            val name = if (ContactsUtility.contactExists(
                    context,
                    videoCallingIntentData.mOwnerPhoneNo
                )
            ) {
                ContactsUtility.getContactName(
                    context,
                    videoCallingIntentData.mOwnerPhoneNo
                ) + ", "
            } else {
                "" + videoCallingIntentData.mOwnerName
            }

            // Cleans the joined name: a doubled ", ," collapses to ", ", then one trailing ", " is
            // dropped, so a contact name "A" that became "A, " is shown as "A".
            val pat = Pattern.compile(", ,")
            val m = pat.matcher(name)
            val s = m.replaceAll(", ")

            val pats = Pattern.compile(", $")
            val matcher = pats.matcher(s)
            val resultString = matcher.replaceAll("")
            displayName = resultString
            // The answering and short names are updated only on this no-title path; when a title
            // is present they keep their earlier values.
            setAnsweringCallName(resultString)
            setShortName(HelperUtility.getFirstLastCharName(resultString))
        } else {
            // The title is returned as it is, without the comma cleanup above.
            displayName = videoCallingIntentData.mTitle
        }
        // The caller text and answerCall change only when more than one user is in the call; for
        // one user the earlier values remain.
        if (videoCallingIntentData.mUserCount > 1) {
            // This is the only place in this class that sets answerCall to false, and nothing here
            // sets it back to true.
            setAnswerCall(false)
            // With more than one speaker the text names only the owner; otherwise it names both
            // the owner and the display name.
            if (videoCallingIntentData.agoraSpeakerCount > 1)
                setCallerName(
                    context.getString(
                        R.string.group_call_inside_meeting,
                        videoCallingIntentData.mOwnerName
                    )
                )
            else
                setCallerName(
                    context.getString(
                        R.string.lorlania_call_from_meetings,
                        videoCallingIntentData.mOwnerName,
                        displayName
                    )
                )

        }

        return displayName
    }

}
