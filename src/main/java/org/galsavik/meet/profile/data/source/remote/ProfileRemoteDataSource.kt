/*
 * Wraps the profile, photo, meeting-preference, schedule-on-behalf, meeting-room PIN and
 * server-time API calls of ProfileApiService so that each call returns a Result. Every method that
 * makes a call hands getResult the injected context and a block that calls the service, and
 * returns whatever getResult produces. Methods that take a JSONObject turn it into a string and
 * send it as an "application/json; charset=utf-8" body. The photo upload sends the file as a
 * multipart part instead. The class keeps no state beyond the context and the service, and the
 * shown code needs its methods called in no set order.
 */
package org.galsavik.meet.profile.data.source.remote

import android.content.Context
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.galsavik.meet.chat.model.UserInfo
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.models.DeleteProfilePhotoResponse
import org.galsavik.meet.network.models.EnableScheduleOnBehalfRequest
import org.galsavik.meet.network.models.EnableScheduleOnBehalfResponse
import org.galsavik.meet.network.models.GetAllowedUsersResponse
import org.galsavik.meet.network.models.PersonalMeetingRoomPINResponse
import org.galsavik.meet.network.models.ProfilePhotoResponse
import org.galsavik.meet.network.models.UpdateUserOnBehalfInfoList
import org.galsavik.meet.network.models.UpdateUserOnBehalfRequest
import org.galsavik.meet.profile.data.source.ProfileDataSource
import org.galsavik.meet.profile.data.source.remote.entity.ProfileResponse
import org.galsavik.meet.profile.model.SuccessResponse
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.schedule.model.MeetingPreferenceRequest
import org.galsavik.meet.schedule.model.MeetingPreferencesResponse
import org.json.JSONObject

/**
 * The context is passed to every getResult call, and profileApiService is the only object that
 * sends requests.
 */
class ProfileRemoteDataSource(
    private val context: Context,
    private val profileApiService: ProfileApiService
) : ProfileDataSource , RemoteDataSource {

    override suspend fun getProfile(): Result<ProfileResponse> {
        return getResult(context) {
            profileApiService.getMyProfile()
        }
    }

    override suspend fun saveProfileDetails(response: ProfileResponse) {
        TODO("Not yet implemented")
    }

    /**
     * File(fullPath) does not read the disk here. OkHttp's asRequestBody reads the file only when
     * the request body is written, so a missing or unreadable file shows up at send time and not
     * while the part is being built.
     */
    override suspend fun saveUserProfileImage(fullPath: String): Result<ProfilePhotoResponse> {
        val file = File(fullPath)
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())

        // The server receives form field "file", and only the last path segment is used as the
        // filename. For example, "/storage/x/pic.jpg" is sent with the filename "pic.jpg".
        val imgPart = MultipartBody.Part.createFormData("file", file.name, requestFile)

        return getResult(context) {
            profileApiService.saveUserImage(imgPart)
        }
    }

    /**
     * This uses the same getResult pattern as the other calls, written as an expression body.
     */
    override suspend fun deleteProfilePhoto(): Result<DeleteProfilePhotoResponse> =
        getResult(context) { profileApiService.deleteProfilePhoto() }

    /**
     * API call to send the QR hash
     *
     */

    override suspend fun sendQRHash(hashJSONObject: JSONObject): Result<SuccessResponse> {
        // The JSON body is built inside the block given to getResult, so the string conversion
        // runs as part of that block.
        return getResult(context) {
            val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = hashJSONObject.toString().toRequestBody(MEDIA_TYPE_JSON)
            profileApiService.sendQRHash(requestBody)
        }
    }

    /**
     * API call to update profile data
     *
     */

    override suspend fun updateProfileData(settingData: JSONObject): Result<SuccessResponse> {
        // This builds the same JSON body as sendQRHash, with the settings object as its content,
        // and sends it to updateProfileData.
        return getResult(context) {
            val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = settingData.toString().toRequestBody(MEDIA_TYPE_JSON)
            profileApiService.updateProfileData(requestBody)
        }
    }

    /**
     * @param jsonObject - request body
     * @return - ResponseBody
     */
    override suspend fun updateUserInformation(jsonObject: JSONObject): Result<ResponseBody> {
        // Unlike the other JSON methods, this body is built before getResult is called, so an
        // exception raised while building it leaves this method directly instead of passing
        // through the getResult block.
        val body = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return getResult(context) {
            profileApiService.updateDisplayName(body)
        }
    }

    override suspend fun setMeetingPreferences(meetingPreferenceRequestObject: JSONObject): Result<MeetingPreferenceRequest> {
        return getResult(context) {
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = meetingPreferenceRequestObject.toString().toRequestBody(mediaType)
            profileApiService.setMeetingPreferences(requestBody)
        }
    }

    override suspend fun getMeetingPreferences(): Result<MeetingPreferencesResponse> {
        return getResult(context) {
            profileApiService.getMeetingPreferences()
        }
    }

    /**
     * The typed request object is handed to the service as it is, without the manual JSON wrapping
     * used for the JSONObject parameters.
     */
    override suspend fun enableScheduleOnBehalf(isSwitchEnable: EnableScheduleOnBehalfRequest): Result<EnableScheduleOnBehalfResponse> {
        return getResult(context) {
            profileApiService.enableScheduleOnBehalf(isSwitchEnable)
        }
    }

    override suspend fun getAllowedUsersResponse(): Result<GetAllowedUsersResponse> {
        return getResult(context) {
            profileApiService.getAllowedUsersResponse()
        }
    }

    /**
     * Like enableScheduleOnBehalf, this passes the typed request straight through to the service.
     */
    override suspend fun updateUserOnBehalfInfoList(usersEmail: UpdateUserOnBehalfRequest): Result<UpdateUserOnBehalfInfoList> {
        return getResult(context) {
            profileApiService.updateUserOnBehalfInfoList(usersEmail)
        }
    }


    /**
     * This uses the same JSON-body-inside-the-block pattern as sendQRHash, with the PIN request
     * object as its content.
     */
    override suspend fun setPersonalMeetingRoomPIN(personalMeetingRoomPINRequestObject: JSONObject): Result<PersonalMeetingRoomPINResponse> {
        return getResult(context) {
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = personalMeetingRoomPINRequestObject.toString().toRequestBody(mediaType)
            profileApiService.setPersonalMeetingRoomPIN(requestBody)
        }
    }

    override suspend fun getPersonalMeetingRoomPIN(): Result<PersonalMeetingRoomPINResponse> {
        return getResult(context) {
            profileApiService.getPersonalMeetingRoomPIN()
        }
    }

    /**
     * The service's list of strings is returned unchanged inside the Result.
     */
    override suspend fun getCurrentTimeFromServer(): Result<List<String>> {
        return getResult(context) {
            profileApiService.getCurrentTimeFromServer()
        }
    }

     /**
      * The userId is forwarded unchanged to the service call.
      */
     override suspend fun getFreeOrSubscribedUserInfo(userId: String): Result<UserInfo> {
            return getResult(context) {
                profileApiService.getFreeOrSubscribedUserInfo(userId)
            }
        }

}
