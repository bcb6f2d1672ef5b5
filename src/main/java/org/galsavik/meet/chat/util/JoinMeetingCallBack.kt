/*
 * Runs the join flow for a scheduled meeting. joinMeetingWithPermission fetches the meeting
 * details, and onMeetingDetailsFetched turns the first result into a JoinMeetingDetails.
 * getRoomDetails requests the room, and getMeetingResult passes a successful result to
 * checkForJoinMeeting. That last step either joins directly through launchJoinMeeting or shows
 * AddOrTransferCallFragment when other devices are already in the meeting. Each fetch is a
 * LiveData observed with lifecycleOwner, and showLoader is toggled on Loading and cleared on
 * Success or Failure.
 */
package org.galsavik.meet.chat.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.RequiresPermission
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.utils.isAgoraMeeting
import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel
import org.galsavik.meet.meeting.viewmodels.MeetingsViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.model.AddOrTransferCallModel
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.view.activity.AddOrTransferCallFragment

/**
 * Common logic needed for the joining flow of schedule meetings
 */
class JoinMeetingCallBack(
    private val activity: Activity,
    private val context: Context,
    private val joinMeetingViewModel: JoinMeetingViewModel,
    private val meetingsViewModel: MeetingsViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val showLoader: (show: Boolean) -> Unit = {},
    private val launchJoinMeeting: (joinMeetingDetails: JoinMeetingDetails) -> Unit = {}
) {

    // Set by joinMeetingWithPermission before the fetch starts, and read later only to decide
    // isOwner. If getRoomDetails is called directly, or this is null, isOwner ends up false.
    private var mCurrentMeetingDetails: MeetingDetails? = null

    // Builds the AddOrTransferCallModel that the add-or-transfer dialog gets as its arguments.
    // Room identity and waiting-room state come from the decoded response, while extension and pin
    // come from joinMeetingDetails.
    private fun addDataToBundle(
        bundle: Bundle,
        body: DecodeShortUrlResponse,
        joinMeetingDetails: JoinMeetingDetails
    ) {
        val fullName = HelperUtility.getFullNameOfLocalSyncContact(
            sharedPreferencesManager.getName,
            sharedPreferencesManager.getLastName,
            context
        )
        val userId = body.userId
        val itemType = body.legacyConnect
        val roomDetails = body.decodeShortRoomDetails
        // The hash is parsed from the room URL, so a response without decodeShortRoomDetails gives
        // a null hash.
        val hash = roomDetails?.let { HelperUtility.extractMeetingQueryParams(it.roomUrl).hash }
        val extension = joinMeetingDetails.extension
        // A missing waiting-room flag is treated as false.
        val isWaitingRoom = body.isWaitingRoom ?: false
        val topic = body.topic
        // The local user's full name fills userName, joiningName and mGroupName alike.
        val addOrTransferCallModel = AddOrTransferCallModel(
            userId = userId,
            hash = hash,
            extension = extension,
            userName = fullName,
            joiningName = fullName,
            pin = joinMeetingDetails.pin,
            mGroupName = fullName,
            isWaitingRoom = isWaitingRoom,
            legacyConnect = itemType,
            topic = topic
        )
        // Stored under the key "addOrTransferCallModel"; the caller then sets this bundle as the
        // fragment's arguments.
        bundle.putParcelable("addOrTransferCallModel", addOrTransferCallModel)
    }

    /**
     * Checks to see if there are other devices already in the meeting or not.
     * If there are other devices then ask the user to add or transfer the call or do direct join.
     */
    private fun checkForJoinMeeting(
        decodeShortUrlResponse: DecodeShortUrlResponse,
        joinMeetingDetails: JoinMeetingDetails
    ) {
        // A missing speaker count is stored as 0, and the same joinMeetingDetails object later
        // goes to launchJoinMeeting.
        joinMeetingDetails.roomSpeakerCount = decodeShortUrlResponse.speakerCount?:0
        // Counts other devices in the meeting against this device's id, for example a deviceIds
        // list holding only this device gives a count of 0 here. A null deviceIds list also gives
        // 0, so the user joins directly.
        val otherDevicesInMeetingCountDetails = decodeShortUrlResponse.deviceIds?.let {
            Extensions.getOtherDevicesCountInMeeting(
                it, sharedPreferencesManager.getDeviceId!!
            )
        } ?: 0
        // Clears any notification posted for this meeting before either path continues.
        NotificationHelper.cancelNotification(context, decodeShortUrlResponse.meetingId)
        if (otherDevicesInMeetingCountDetails > 0) {
            val bundle = Bundle()
            addDataToBundle(bundle, decodeShortUrlResponse, joinMeetingDetails)
            // Users with this flag skip the dialog and join at once, even when other devices are
            // present.
            if (sharedPreferencesManager.getIsAORLawyerUser) {
                launchJoinMeeting(joinMeetingDetails)
            } else {
                // The dialog needs a supportFragmentManager, so for any other Activity the flow
                // stops here with nothing shown.
                if (activity !is FragmentActivity && activity !is AppCompatActivity) {
                    return
                }


                if (activity is FragmentActivity) {
                    val fragment = AddOrTransferCallFragment::class.java.newInstance()
                    fragment.arguments = bundle
                    fragment.show(activity.supportFragmentManager, "AddOrTransferCallFragment")
                } else if (activity is AppCompatActivity) {
                    val fragment = AddOrTransferCallFragment::class.java.newInstance()
                    fragment.arguments = bundle
                    fragment.show(activity.supportFragmentManager, "AddOrTransferCallFragment")
                }
            }
        } else {
            // isAgoraMeeting is set only on this direct-join path, and the dialog path leaves it
            // unchanged.
            joinMeetingDetails.isAgoraMeeting = decodeShortUrlResponse.isAgoraMeeting()
            launchJoinMeeting(joinMeetingDetails)
        }
    }

    /**
     * Check what URL to prioritize
     */
    private fun fetchMeetingUrl(it: MeetingDetails): String? {
        // meetingUrl wins when it has text. If it is null or empty, url is used, for example
        // meetingUrl "" with a non-empty url returns url, and url may itself be null.
        return if (it.meetingUrl.isNullOrEmpty()) it.url else it.meetingUrl
    }

    /**
     * process the retrieved room details
     */
    private fun getMeetingResult(
        result: Result<DecodeShortUrlResponse>,
        joinMeetingDetails: JoinMeetingDetails
    ) {
        when (result) {
            is Result.Loading -> {
                showLoader(true)
            }
            is Result.Success -> {
                showLoader(false)
                result.data?.let { checkForJoinMeeting(it, joinMeetingDetails) }
            }
            is Result.Failure -> {
                showLoader(false)
                // A failure with error code 464 still launches the join with the details as they
                // stand, skipping the device check.
                if (result.networkError.errorCode == 464) {
                    launchJoinMeeting(joinMeetingDetails)
                } else if (!result.networkError.errorMessage.isEmpty()) {
                    CustomView.ShowToast(context, result.networkError.errorMessage)
                }

            }
        }
    }

    /**
     * process the retrieved meeting details and use them to join the meeting
     */
    private fun onMeetingDetailsFetched(it: MeetingDetails) {
        // Clears the notification keyed by lorlaniaId, which may differ from the id given to
        // joinMeetingWithPermission.
        NotificationHelper.cancelNotification(context, it.lorlaniaId)
        val meetingUrl = fetchMeetingUrl(it)
        // A null or empty URL from both fields falls through to the not-found toast at the end.
        if (!meetingUrl.isNullOrEmpty()) {
            val extension = it.pin
            val meetingQueryParams = HelperUtility.extractMeetingQueryParams(meetingUrl)
            val hash = meetingQueryParams.hash
            val mid = meetingQueryParams.meetingId

            var meetingId = mid

            // The lorlaniaId fallback applies only when the URL gave neither a hash nor a meeting
            // id. A URL with a hash but no id keeps a null meetingId.
            if (hash.isNullOrEmpty() && mid.isNullOrEmpty()) {
                meetingId = it.lorlaniaId
            }

            // This returns only when the hash is empty and the lorlaniaId fallback was also null
            // or empty, for example a URL with neither a hash nor an id on a meeting with no
            // lorlaniaId.
            if (hash.isNullOrEmpty() && meetingId.isNullOrEmpty()) {
                Logger.error(
                    "MeetingsFragment",
                    "Could not start meeting as both hash and extension are empty"
                )
                return
            }
            // && binds tighter than ||, so this shows the toast when neither meetingId nor
            // lorlaniaId is valid, or when neither extension nor pin is valid. Since extension is
            // it.pin, the second half reduces to the pin being invalid.
            if ((!isValidAndNotEmpty(meetingId) && !isValidAndNotEmpty(it.lorlaniaId)) || !isValidAndNotEmpty(
                    extension
                ) && !isValidAndNotEmpty(it.pin)
            ) {
                CustomView.ShowToast(context, context.getString(R.string.meeting_url_validation))
                return
            }

            // Nulls become empty strings. A URL with a hash but no meeting id still ends up with
            // lorlaniaId here through the fallback on meetingId.
            val decodedHash = hash ?: ""
            val decodedExtension = extension ?: it.pin ?: ""
            val decodedMeetingId = meetingId ?: it.lorlaniaId ?: ""

            val isLoggedIn = sharedPreferencesManager.isLoggedIn
            val userId = sharedPreferencesManager.getOwnerId
            val hostId = mCurrentMeetingDetails?.hostInfo?._id
            // Compares the stored owner id with the host id, ignoring case. A missing host gives
            // false.
            val isOwner = hostId != null && userId.equals(hostId, ignoreCase = true)

            // The default name is the stored first and last name joined by one space, handed to
            // the helper that chooses the name to suggest.
            val suggestedUserName = HelperUtility.getJoinMeetingPageUserName(
                sharedPreferencesManager, "${sharedPreferencesManager.getName} ${
                    sharedPreferencesManager.getLastName
                }"
            )
            // The pin field takes the meeting pin, and the extension field takes the resolved
            // meeting id. Captcha fields start empty.
            getRoomDetails(
                JoinMeetingDetails(
                    captchaId = "",
                    captchaText = "",
                    hash = decodedHash,
                    pin = decodedExtension,
                    extension = decodedMeetingId,
                    memberName = suggestedUserName,
                    isLoggedIn = isLoggedIn,
                    userId = sharedPreferencesManager.getOwnerId ?: "",
                    meetingIdUrl = meetingUrl,
                    isOwner = isOwner
                )
            )
        } else {
            CustomView.ShowToast(context, context.getString(R.string.error_meeting_url_not_found))
        }
    }

    /**
     * Get the room details
     */
    fun getRoomDetails(
        joinMeetingDetails: JoinMeetingDetails
    ) {
        val captchaId = joinMeetingDetails.captchaId
        val captchaText = joinMeetingDetails.captchaText
        val hash = joinMeetingDetails.hash
        val pinError = joinMeetingDetails.pin
        val extension = joinMeetingDetails.extension
        val isLoggedIn = joinMeetingDetails.isLoggedIn
        val isBRPolling = joinMeetingDetails.isBRPolling

        // Each argument is copied from joinMeetingDetails in the order the view model expects,
        // with pin passed as pinError.
        val data = joinMeetingViewModel.getRoomDetails(
            captchaId,
            captchaText,
            hash,
            pinError,
            extension,
            joinMeetingDetails.memberName,
            joinMeetingDetails.userId,
            isLoggedIn,
            true,
            isBRPolling
        )
        // Every emission, Loading included, goes through getMeetingResult with the same
        // joinMeetingDetails, which checkForJoinMeeting changes in place.
        data.observe(lifecycleOwner) {
            getMeetingResult(it, joinMeetingDetails)
        }
    }

    /**
     * Fetches the meeting details and then starts the join flow with them
     */
    @RequiresPermission(
        allOf = [Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE]
    )
    fun joinMeetingWithPermission(
        meetingId: String,
        mCurrentMeetingDetails: MeetingDetails?
    ) {
        // An empty id stops here with a toast, before the stored meeting details or any
        // notification are touched.
        if (meetingId.isEmpty()) {
            CustomView.ShowShortToast(context, context.getString(R.string.oops_could_not_join_meeting))
            return
        }

        // Must be stored before the fetch, because onMeetingDetailsFetched reads it when the
        // result arrives.
        this.mCurrentMeetingDetails = mCurrentMeetingDetails
        NotificationHelper.cancelNotification(context, meetingId)
        // If this check fails, nothing further happens beyond the notification cancel above.
        if (PermissionUtil.checkPermissionForCorporateUsers(context)) {
            val data = meetingsViewModel.fetchMeetingDetails(meetingId)
            data.observe(lifecycleOwner) {
                when (it) {
                    is Result.Loading -> {
                        showLoader(true)
                    }


                    is Result.Success -> {
                        showLoader(false)
                        // Only the first meeting in the list is used. A null or empty list shows
                        // the could-not-join toast instead.
                        it.data?.takeIf { list -> list.isNotEmpty() }?.run {
                            onMeetingDetailsFetched(this[0])
                        } ?: run {
                            CustomView.ShowShortToast(context, context.getString(R.string.oops_could_not_join_meeting))
                        }
                    }

                    is Result.Failure -> {
                        // A failed fetch only hides the loader and shows no message.
                        showLoader(false)
                    }
                }
            }
        }
    }

}
