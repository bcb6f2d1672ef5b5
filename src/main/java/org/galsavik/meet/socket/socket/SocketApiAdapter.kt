/*
 * Builds JSON call-signalling payloads for video calls and sends them either to REST endpoints
 * through SocketRepository or as raw text through WebSocketManager, reporting results through
 * LiveData and EventBus. Each public method assembles an object of the form {"event", "data"} from
 * its arguments and SharedPreferencesManager values; callGenericEventVideo picks the route by
 * event name, while join, guest, disconnect and engagement requests go straight to callSocketApi.
 * callSocketApi runs on an IO coroutine, stores any returned historyId in preferences and posts
 * the response, so later payloads that read getGetHistoryId pick up that id. Failures of any REST
 * request, and success of "/api/call", are signalled through joinCallLiveEvent.
 */
package org.galsavik.meet.socket.socket

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.galsavik.meet.common.extensions.ResultErrorHandler
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.authentication.TokenStore
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.removeCaseId
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.common.utilities.NetworkConnectivity
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.source.dto.RoomDetailsResponse
import org.galsavik.meet.schedule.model.DecodeShortOwnerDetails
import org.galsavik.meet.schedule.model.DecodeShortRoomDetails
import org.galsavik.meet.schedule.model.Participants
import org.galsavik.meet.socket.data.repository.SocketRepository
import org.galsavik.meet.socket.models.HistoryData
import org.galsavik.meet.socket.models.InvitedParticipantsResponse
import org.galsavik.meet.socket.models.JoinCallEvent
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager
import org.galsavik.meet.util.SingleLiveEvent
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * As a singleton, the LiveData fields below are shared by every observer of this adapter.
 */
@Singleton
class SocketApiAdapter @Inject constructor(
    private val repository: SocketRepository,
    private val pre: SharedPreferencesManager,
    private val context: Context,
    private val webSocketManager: WebSocketManager
) {
    companion object {
        private const val TAG: String = "SocketCallHolder"
    }

    /**
     * Receives the response body of every successful callSocketApi request with non-null data,
     * whatever the endpoint, posted from the IO thread.
     */
    var historyDataMutableLiveData: MutableLiveData<HistoryData> = MutableLiveData()
    /**
     * Filled only by getInvitedParticipantsList on success; failures reach listeners through
     * EventBus instead.
     */
    var invitedParticipantsLiveData: SingleLiveEvent<List<Participants>> = SingleLiveEvent()
    /**
     * Gets JoinCallEvent(true) only when "/api/call" succeeds (reached through callVideo), and
     * JoinCallEvent(false, error) after a failure of any callSocketApi request, including generic
     * notifications and disconnect or engagement requests.
     */
    val joinCallLiveEvent: SingleLiveEvent<JoinCallEvent> = SingleLiveEvent()
    /**
     * Converts the payload to a map, posts it to url and turns the Result into LiveData updates;
     * Loading is ignored.
     */
    private fun callSocketApi(url: String, callPayload: JSONObject) {
        // Each call starts in a new scope not tied to any lifecycle, so callers return at once and
        // learn the outcome only through the LiveData fields.
        CoroutineScope(Dispatchers.IO).launch {
            val resultantData= repository.socketCallAPI(url, getHashMapData(callPayload))
            when (resultantData) {
                is Result.Loading -> {

                }
                is Result.Success -> {
                    Logger.info(TAG, "callSocketApi() Success $url")
                    resultantData.data?.let {
                        Logger.info(TAG,"historyId = ${it.historyId}")
                        // Only a non-blank id replaces the stored one, so a response without
                        // historyId keeps the earlier value that joinVideoCall, callSelfDrop and
                        // the other join methods later send.
                        if(isValidAndNotEmpty(it.historyId)){
                            pre.setHistoryId(it.historyId)
                        }
                        historyDataMutableLiveData.postValue(it)
                    }
                    // Exact, case-sensitive match: "/api/joinCall" and "/api/joincall/guest" post
                    // no success event here, though their data still reaches
                    // historyDataMutableLiveData.
                    if (url.equals("/api/call")){
                        joinCallLiveEvent.postValue(JoinCallEvent(true))
                    }
                }
                is Result.Failure -> {
                    ResultErrorHandler.logError(
                        "Failed to get data = ",
                        resultantData.networkError.errorMessage,
                        TAG
                    )
                    joinCallLiveEvent.postValue(JoinCallEvent(false, resultantData.networkError))
                }
            }
        }
    }
    /**
     * Round-trips through the JSON text so Gson builds a plain map; with Any values, nested
     * objects become maps, arrays become lists and numbers become Double, so 5 turns into 5.0,
     * while string values such as "0" stay strings.
     */
    private fun getHashMapData(jsonObject: JSONObject): HashMap<String, Any> {
        val jsonObj: HashMap<String, Any> = Gson().fromJson(
            jsonObject.toString(), object :
                TypeToken<HashMap<String?, Any?>?>() {}.type
        )
        return jsonObj
    }
    fun callAccept(payload: JSONObject) {
        callSocketApi("/api/callAccept", payload)
    }
    /**
     * Tells the users in ownerId that this user is in another call, through the generic REST
     * route.
     */
    fun callBusy(ownerId: JSONArray, roomKey: String){
        try {
            val payload = JSONObject()
            payload.put("event","generic")
            val genericData = JSONObject()
            genericData.put("userIds",ownerId)
            genericData.put("eventType", "InAnotherCallNotification")
            genericData.put("roomKey",roomKey)
            genericData.put("name",pre.getGetName())
            genericData.put("phoneNo",pre.getGetMobileNumber())
            payload.put("data",genericData)
            callGenericEventVideo(payload)
        } catch (ex : Exception){
            LorlaNiaExceptionHandler.handle(ex)
        }
    }
    /**
     * Notifies the users in mOwnerId that the call dropped, using the room key kept in
     * preferences.
     */
    fun callDropNonHost(mOwnerId: JSONArray, isEndAll: Boolean) {
        try {
            val payload = JSONObject()
            payload.put("event", "generic")
            val dataPayload = JSONObject()
            dataPayload.put("userIds", mOwnerId)
            dataPayload.put("roomKey", pre.getGetRoomKey())
            dataPayload.put("eventType", "CallDropToastNotification")
            dataPayload.put("name", pre.getGetName())
            dataPayload.put("phoneNo", pre.getGetMobileNumber())
            // The is_endall key is sent only when true; otherwise it is left out rather than sent
            // as false.
            if(isEndAll){
                dataPayload.put("is_endall", isEndAll)
            }
            payload.put("data", dataPayload)
            callGenericEventVideo(payload)
        } catch (ex: Exception) {
            Logger.error(TAG, ex.message,ex)
        }
    }
    /**
     * Routing point for most notifications: REST for generic events, the open socket for
     * everything else.
     */
    fun callGenericEventVideo(callPayload: JSONObject) {
        val genericEvent = callPayload.optString("event")
        // Substring test with ignoreCase false: "generic" goes to "/api/generic", while
        // "changeStatus", "joinattendee", "joinwebinar" and "participantleave" go over the socket,
        // as does a payload with no event, since optString then returns an empty string.
        if(genericEvent.contains("generic", false)){
            callSocketApi("/api/generic", callPayload)
        }else{
            webSocketManager.sendSocketPayload(callPayload.toString())
        }
    }
    /**
     * Same shape as callDropNonHost but without a roomKey.
     */
    fun callNoAnswerSocket(mOwnerId: JSONArray) {
        try {
            val payload = JSONObject()
            payload.put("event", "generic")
            val dataPayload = JSONObject()
            dataPayload.put("userIds", mOwnerId)
            dataPayload.put("eventType", "CallNotAnswerNotification")
            dataPayload.put("name", pre.getGetName())
            dataPayload.put("phoneNo", pre.getGetMobileNumber())
            payload.put("data", dataPayload)
            callGenericEventVideo(payload)
        } catch (ex: Exception) {
            Logger.error(TAG, ex.message,ex)
        }
    }
    /**
     * Announces the user's own drop to the users in ownerId, carrying room, tenant URL and the
     * stored historyId.
     */
    fun callSelfDrop(ownerId: JSONArray, groupName: String) {
        try {
            val callObject = JSONObject()
            callObject.put("event", "generic")
            val dataObject = JSONObject()
            dataObject.put("userIds", ownerId)
            // The flag is sent as the string "true", not a boolean.
            dataObject.put("is_disconnect", "true")
            dataObject.put("callurl", pre.getGetTanentUrl())
            dataObject.put("roomKey", pre.getGetRoomKey())
            dataObject.put("owner", HelperUtility.getFullNameOfLocalSyncContact(pre.getGetName(),pre.getGetLastName(),context))
            dataObject.put("owner_id", pre.getGetOwnerId())
            dataObject.put("title", groupName)
            dataObject.put("owner_name", HelperUtility.getFullNameOfLocalSyncContact(pre.getGetName(),pre.getGetLastName(),context))
            if(isValidAndNotEmpty(pre.getGetHistoryId())){
                dataObject.put("historyId", pre.getGetHistoryId())
            }
            callObject.put("data", dataObject)
            callGenericEventVideo(callObject)
        } catch (throwable: JSONException) {
            throwable.printStackTrace()
        }
    }
    /**
     * A null string does nothing, and unparsable JSON is logged; this is the only path whose
     * success posts JoinCallEvent(true).
     */
    fun callVideo(s: String?) {
        s?.let {
            try {
                val jsonObject = JSONObject(it)
                callSocketApi("/api/call", jsonObject)
            } catch (ex: Exception) {
                Logger.error(TAG, ex.message,ex)
            }
        }
    }
    /**
     * Sends the new status over the socket, then passes it to webSocketManager.userStatus; if
     * building the payload throws, userStatus is not called.
     */
    fun changeUserStatus(status: String) {
        try {
            val payload = JSONObject()
            payload.put("event", "changeStatus")
            val dataObject = JSONObject()
            dataObject.put("token", TokenStore.getSocketToken(pre))
            dataObject.put("status", status)
            payload.put("data", dataObject)
            callGenericEventVideo(payload)
            webSocketManager.userStatus(status)
        } catch (ex: Exception) {
            LorlaNiaExceptionHandler.handle(ex)
        }
    }
    /**
     * Fetches invited participants for historyId and delivers them to both LiveData and EventBus.
     */
    fun getInvitedParticipantsList(historyId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val resultantData= repository.getInvitedParticipants(historyId)
            when (resultantData) {
                is Result.Loading -> {

                }
                is Result.Success -> {
                    Logger.info(TAG, "getInvitedParticipantsList Success $historyId")
                    // Success with null data posts nothing to either listener.
                    resultantData.data?.let {
                        invitedParticipantsLiveData.postValue(it.invitedParticipants)
                        EventBus.publish(InvitedParticipantsResponse(it.invitedParticipants))
                    }
                }
                is Result.Failure -> {
                    // Failure publishes a null list together with the error message so EventBus
                    // listeners can tell the cases apart.
                    EventBus.publish(InvitedParticipantsResponse(null, resultantData.networkError?.errorMessage))
                    ResultErrorHandler.logError(
                        "Failed to get data = ",
                        resultantData.networkError.errorMessage,
                        TAG
                    )
                }
            }
        }
    }
    /**
     * Socket-only join, since "joinattendee" does not contain "generic".
     */
    fun joinAttendeeSocket(meetingId: String) {
        try {
            val payload = JSONObject()
            payload.put("event", "joinattendee")
            val dataObject = JSONObject()
            dataObject.put("meetingId", meetingId)
            payload.put("data", dataObject)
            callGenericEventVideo(payload)
        } catch (ex: Exception) {
            LorlaNiaExceptionHandler.handle(ex)
        }
    }
    /**
     * Guest join: an empty users array, with mTitle used for both owner and title.
     */
    fun joinCallAsGuest(mCallId: String?, mTitle: String?, mOwnerId: String?) {
        val requestObject = JSONObject()
        try {
            val jsonArray = JSONArray()
            requestObject.put("event", "joinCall")
            val dataObject = JSONObject()
            dataObject.put("users", jsonArray)
            dataObject.put("owner", mTitle)
            dataObject.put("owner_id", mOwnerId)
            dataObject.put("title", mTitle)
            dataObject.put("is_disconnect", "false")
            dataObject.put("group_id", "0")
            if (isValidAndNotEmpty(mCallId)) {
                // lorlaniaId is added only for a non-blank call id.
                dataObject.put("lorlaniaId", mCallId)
            }
            dataObject.put("participantEndPointType", "Android")
            dataObject.put("participantEndPointName", HelperUtility.getDeviceName())
            dataObject.put("machineIp", NetworkConnectivity.getIpAddress(context))
            requestObject.put("data", dataObject)
            callSocketApi("/api/joincall/guest", requestObject)
        } catch (e: Exception) {
            Log.e(TAG, "Exception = $e")
        }
    }
    fun joinPanelistSocket(meetingId: String?) {
        try {
            val payload = JSONObject()
            payload.put("event", "joinwebinar")
            val dataObject = JSONObject()
            dataObject.put("meetingId", meetingId)
            payload.put("data", dataObject)
            callGenericEventVideo(payload)
        } catch (ex: Exception) {
            LorlaNiaExceptionHandler.handle(ex)
        }
    }

    /**
     * Main join path: builds a joinCall request from room and owner details and posts it to
     * "/api/joinCall".
     */
    fun joinVideoCall(
        meetingDetail: DecodeShortRoomDetails?,
        mCallReceivingOwnerDetails: DecodeShortOwnerDetails?,
        mIsAttendee: Boolean,
        mIsTransferCall: Boolean,
        mCallFromUserCorpId: String?,
        mAccountType: String?,
        mJoiningName: String?
    ) {
        val requestObject = JSONObject()
        try {
            val jsonArray = JSONArray()
            val userObject = JSONObject()
            // Attendees join with an empty users array; everyone else lists their own owner id.
            if (!mIsAttendee) {
                userObject.put("userId", pre.getGetOwnerId())
                jsonArray.put(userObject)
            }
            requestObject.put("event", "joinCall")
            val dataObject = JSONObject()
            dataObject.put("users", jsonArray)
            dataObject.put("transferCall", mIsTransferCall)
            dataObject.put("deviceId", pre.getGetDeviceId())
            // With null owner details, put with a null value leaves owner and owner_id out of the
            // payload.
            dataObject.put(
                "owner",
                mCallReceivingOwnerDetails?.name
            )
            dataObject.put(
                "owner_id",
                mCallReceivingOwnerDetails?.userId
            )
            // A meeting with an id is titled by its topic and also carries meetingId; otherwise
            // the title is the owner's name, for example a direct call.
            if (isValidAndNotEmpty(meetingDetail?.meetingId)) {
                dataObject.put("title", meetingDetail?.topic)
                dataObject.put("meetingId",meetingDetail?.meetingId)
            } else {
                dataObject.put("title", mCallReceivingOwnerDetails?.name)
            }
            dataObject.put("is_disconnect", "false")
            dataObject.put("group_id", "0")
            if(isValidAndNotEmpty(pre.getGetHistoryId())){
                dataObject.put("historyId", pre.getGetHistoryId())
            }
            // Prefers the main room's id over the room's own id. When both are blank, a null value
            // leaves "lorlaniaId" out of the payload.
            dataObject.put("lorlaniaId", when {
                isValidAndNotEmpty(meetingDetail?.mainRoomLorlaniaId) -> {
                    meetingDetail?.mainRoomLorlaniaId
                }
                isValidAndNotEmpty(meetingDetail?.lorlaniaId) -> {
                    meetingDetail?.lorlaniaId
                }
                else -> {
                    null
                }
            }
            )
            dataObject.put("participantEndPointType", "Android")
            dataObject.put("participantEndPointName", HelperUtility.getDeviceName())
            dataObject.put("machineIp", NetworkConnectivity.getIpAddress(context))
            // joiningName is sent after removeCaseId has processed it with the caller's corp id.
            if(isValidAndNotEmpty(mJoiningName)){
                dataObject.put("joiningName",removeCaseId(mJoiningName, mCallFromUserCorpId))
            }
            // For SciVC tenants an explicit account type wins over the stored one, and caseId is
            // sent only when non-blank.
            if (TenantConfig.getTenantConfig().isSciVC) {
                if(isValidAndNotEmpty(mAccountType)){
                    dataObject.put("accountType",mAccountType)
                }else{
                    dataObject.put("accountType",pre.getGetAccountType())
                }
                if(isValidAndNotEmpty(mCallFromUserCorpId)){
                    dataObject.put("caseId",mCallFromUserCorpId)
                }
            }
            requestObject.put("data", dataObject)
            callSocketApi("/api/joinCall", requestObject)
        } catch (e: Exception) {
            Log.e(TAG, "Exception = $e")
        }
    }

    /**
     * Dial-out join: owner and title are both the local user's full name, and the caller's IP list
     * goes in manualIps.
     */
    fun joinVideoCallForDialout(
        mIsAttendee: Boolean,
        mListParticipantsIP: JSONArray?,
        meetingId: String?,
        mCallFromUserCorpId: String?,
        mAccountTypeExt: String?
    ) {
        val requestObject = JSONObject()
        try {
            val jsonArray = JSONArray()
            val userObject = JSONObject()
            if (!mIsAttendee) {
                userObject.put("userId", pre.getGetOwnerId())
                jsonArray.put(userObject)
            }
            requestObject.put("event", "joinCall")
            val dataObject = JSONObject()
            // A null mListParticipantsIP leaves manualIps out of the payload.
            dataObject.put("manualIps", mListParticipantsIP)
            dataObject.put("users", jsonArray)
            dataObject.put(
                "owner",
                HelperUtility.getFullNameOfLocalSyncContact(
                    pre.getGetName(),
                    pre.getGetLastName(),
                    context
                )
            )
            dataObject.put(
                "owner_id",
                pre.getGetOwnerId()
            )
            dataObject.put("title", HelperUtility.getFullNameOfLocalSyncContact(
                pre.getGetName(),
                pre.getGetLastName(),
                context
            ))
            dataObject.put("is_disconnect", "false")
            dataObject.put("group_id", "0")
            if(isValidAndNotEmpty(pre.getGetHistoryId())){
                dataObject.put("historyId", pre.getGetHistoryId())
            }
            dataObject.put("participantEndPointType", "Android")
            dataObject.put("participantEndPointName", HelperUtility.getDeviceName())
            dataObject.put("machineIp", NetworkConnectivity.getIpAddress(context))
            // For dial-out the meetingId is sent as lorlaniaId, and only when non-blank.
            if(isValidAndNotEmpty(meetingId)){
                dataObject.put("lorlaniaId", meetingId)
            }
            if (TenantConfig.getTenantConfig().isSciVC) {
                if(isValidAndNotEmpty(mAccountTypeExt)){
                    dataObject.put("accountType",mAccountTypeExt)
                }else{
                    dataObject.put("accountType",pre.getGetAccountType())
                }
                if(isValidAndNotEmpty(mCallFromUserCorpId)){
                    dataObject.put("caseId",mCallFromUserCorpId)
                }
            }
            requestObject.put("data", dataObject)
            callSocketApi("/api/joinCall", requestObject)
        } catch (e: Exception) {
            Log.e(TAG, "Exception = $e")
        }
    }

    /**
     * Join for a newly created meeting: the users list is always empty and the local user is the
     * owner.
     */
    fun joinVideoCallNewMeeting(
        roomCorpModel: RoomDetailsResponse,
        mCallFromUserCorpId: String?,
        mAccountType: String?,
        mTopic: String?
    ) {
        val requestObject = JSONObject()
        try {
            val jsonArray = JSONArray()
            requestObject.put("event", "joinCall")
            val dataObject = JSONObject()
            dataObject.put("users", jsonArray)
            dataObject.put(
                "owner",
                HelperUtility.getFullNameOfLocalSyncContact(
                    pre.getGetName(),
                    pre.getGetLastName(),
                    context
                )
            )
            dataObject.put("owner_id",pre.getGetOwnerId())
            dataObject.put("title",mTopic)
            dataObject.put("is_disconnect", "false")
            dataObject.put("group_id", "0")
            if(isValidAndNotEmpty(pre.getGetHistoryId())){
                dataObject.put("historyId", pre.getGetHistoryId())
            }
            // The room's lorlaniaId is sent only when non-blank.
            if(isValidAndNotEmpty(roomCorpModel.lorlaniaId)){
                dataObject.put("lorlaniaId", roomCorpModel.lorlaniaId)
            }
            dataObject.put("participantEndPointType", "Android")
            dataObject.put("participantEndPointName", HelperUtility.getDeviceName())
            dataObject.put("machineIp", NetworkConnectivity.getIpAddress(context))
            if (TenantConfig.getTenantConfig().isSciVC) {
                if(isValidAndNotEmpty(mAccountType)){
                    dataObject.put("accountType",mAccountType)
                }else{
                    dataObject.put("accountType",pre.getGetAccountType())
                }
                if(isValidAndNotEmpty(mCallFromUserCorpId)){
                    dataObject.put("caseId",mCallFromUserCorpId)
                }
            }
            requestObject.put("data", dataObject)
            callSocketApi("/api/joinCall", requestObject)
        } catch (e: Exception) {
            Log.e(TAG, "Exception = $e")
        }
    }

    /**
     * Sends the leave notice over the socket, since "participantleave" does not contain "generic".
     */
    fun leaveConferenceCall(lorlaNiaId: String, roomID: String, roomPin: String, participantId: String) {
        try {
            val payload = JSONObject()
            payload.put("event", "participantleave")
            val dataObject = JSONObject()
            dataObject.put("lorlaniaId", lorlaNiaId)
            dataObject.put("roomID", roomID)
            dataObject.put("roomPin", roomPin)
            dataObject.put("participantId", participantId)
            payload.put("data", dataObject)
            callGenericEventVideo(payload)
        } catch (ex: Exception) {
            Logger.error(TAG, ex.message,ex)
        }
    }

    /**
     * Posts a disconnectActiveCall request for this user and device, with showFeedbackPopup always
     * false.
     */
    fun sendCallInfoToOtherLoggedInDevices(isDisconnect: Boolean) {
        Logger.info(TAG, "sendCallInfoToOtherLoggedInDevices()")
        val requestObject = JSONObject()
        try {
            requestObject.put("event", "disconnectActiveCall")
            val dataObject = JSONObject()
            dataObject.put("userId", pre.getGetOwnerId())
            // The device id comes from HelperUtility here, while joinVideoCall reads it from
            // preferences.
            dataObject.put("deviceId", HelperUtility.getDeviceId(context))
            dataObject.put("isDisconnect", isDisconnect)
            dataObject.put("showFeedbackPopup", false)
            requestObject.put("data", dataObject)
            callSocketApi("/api/disconnectActiveCall", requestObject)
        } catch (e: JSONException) {
            Log.e(TAG, "JSONException = $e")
        }
    }

    /**
     * Reports that the user is engaged in a call, with meeting and device details.
     */
    fun userEngagedInCall(meetingId: String?, mCallFromUserCorpId: String?, mAccountType: String?, mJoiningName: String?) {
        try {
            val payload = JSONObject()
            payload.put("event", "userEngagedInCall")
            val dataObject = JSONObject()
            dataObject.put("userId", pre.getGetOwnerId())
            // Unlike the join methods, historyId is put without a check; a null value leaves the
            // key out.
            dataObject.put("historyId",pre.getGetHistoryId())
            // For SciVC tenants these three are put without checks, so any that is null is left
            // out of the payload.
            if (TenantConfig.getTenantConfig().isSciVC) {
                dataObject.put("caseId",mCallFromUserCorpId)
                dataObject.put("accountType",mAccountType)
                dataObject.put("joiningName",mJoiningName)
            }
            if (isValidAndNotEmpty(meetingId)) {
                dataObject.put("meetingId", meetingId)
            }
            dataObject.put("participantEndPointType", "Android")
            dataObject.put("participantEndPointName", HelperUtility.getDeviceName())
            dataObject.put("machineIp", NetworkConnectivity.getIpAddress(context))
            payload.put("data", dataObject)
            callSocketApi("/api/userEngagedInCall", payload)
        } catch (ex: Exception) {
            LorlaNiaExceptionHandler.handle(ex)
        }
    }
}
