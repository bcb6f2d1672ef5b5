/*
 * Builds the JSON "call" event that invites users to a video or audio call, then either sends it
 * over the socket or starts a conference with it. In startCorporateVideoCall and startVideoCall,
 * getCallPayloadJson builds the payload and also fills a caller-owned title builder and user id
 * list, through getGroupName and getuserJsonArray, so those two values are ready only after it
 * returns. The caller then sends the payload with socketApiAdapter.callVideo when mIsInCall is set
 * or the shared companion list is non-empty, or else fills Conference.Params from the stored
 * preferences and calls Conference.start. groupCall builds its own payload from a
 * RoomDetailsResponse and always starts a conference.
 */
package org.galsavik.meet.common.utilities

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import java.util.regex.Pattern
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.models.ProfilePicMetaData
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.source.dto.RoomDetailsResponse
import org.galsavik.meet.sharedpreferences.utility.PrefUtils
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the activity, a context, the preferences manager and the socket adapter, all assigned in
 * init; every call path reads user, room and media settings from sharedPreferencesManager at the
 * time it runs.
 */
class VideoCallAdapter(mActivity: AppCompatActivity, context: Context, sharedPreferencesManager: SharedPreferencesManager, socketApiAdapter: SocketApiAdapter) {

    companion object {
        private const val TAG = "VideoCallAdapter"

        // When this list is not empty, calls are sent over the socket instead of starting a conference
        val mUserIdList = ArrayList<String>()
    }

    private val mActivity: AppCompatActivity

    /**
     * Starts false; it is read together with the companion list to decide between sending the
     * payload over the socket and starting a conference.
     */
    private var mIsInCall: Boolean = false
    private val context: Context
    private val sharedPreferencesManager: SharedPreferencesManager
    private val socketApiAdapter: SocketApiAdapter

    init {
        this.mActivity = mActivity
        this.context = context
        this.sharedPreferencesManager = sharedPreferencesManager
        this.socketApiAdapter = socketApiAdapter
    }

    /**
     * Places a call to contacts and/or rooms that can carry vcIds, such as conference rooms. The
     * payload is built first, because mTitle and mUserIdList are empty until getCallPayloadJson
     * fills them. Nothing happens if the activity is finishing.
     */
    fun startCorporateVideoCall(
            mVCPayloadList: List<VideoConferenceRoomModel>,
            mGroupMemberList: List<LocalSyncContacts>?,
            uniqueMeetID: String?,
            uniquePin: String?,
            roomPin: String,
            mIsVideoCall: Boolean?,
            profilePicMetadata: ProfilePicMetaData?
    ) {
        val mTitle = StringBuilder()
        // This local list shadows the companion list of the same name, which is why the branch
        // check below names VideoCallAdapter.mUserIdList explicitly.
        val mUserIdList = ArrayList<String>()

        val metaDataObject = getCallPayloadJson(
                mGroupMemberList, mVCPayloadList, roomPin, uniqueMeetID,
                mTitle, mUserIdList
        )
        // Sets the flag only when rooms are included; getCallPayloadJson sets the same flag for a
        // non-empty room list.
        if (!mVCPayloadList.isEmpty()) {
            sharedPreferencesManager.setVCCalled(true)
        }
        if (!mActivity.isFinishing) {
            Log.d(TAG, "callJSONPayload = ")
            if (mIsInCall || VideoCallAdapter.mUserIdList != null && VideoCallAdapter.mUserIdList.size > 0) {
                socketApiAdapter.callVideo(metaDataObject.toString())
            } else {
                // This early return applies only to the conference branch: a blank tenant URL or
                // an empty roomPin stops the call here, while the socket branch above sends the
                // payload regardless.
                if (!sharedPreferencesManager.getTanentUrl?.trim().isValidAndNotEmpty() || roomPin.length <= 0) {
                    return
                }

                val finalContentShareUrl = HelperUtility.getFinalContentShareUrl(
                        HelperUtility.getFullNameOfLocalSyncContact(
                                sharedPreferencesManager.getName,
                                sharedPreferencesManager.getLastName, context
                        ),
                        sharedPreferencesManager.getRoomKey, sharedPreferencesManager.getTanentUrl
                )
                val startConferenceParams = Conference.Params()
                // uniqueMeetID, uniquePin and mIsVideoCall are force-unwrapped on this branch, so
                // a null value throws instead of starting the conference.
                startConferenceParams.meetingId = uniqueMeetID!!
                startConferenceParams.roomUrl = finalContentShareUrl
                startConferenceParams.fromNotification = false
                startConferenceParams.roomPin = roomPin
                startConferenceParams.meetingPin = uniquePin!!
                startConferenceParams.ownerId = sharedPreferencesManager.getOwnerId
                startConferenceParams.canPlayRingtone = true
                startConferenceParams.isOwner = true
                startConferenceParams.socketCallPayload= metaDataObject.toString()
                startConferenceParams.isOwner = true
                startConferenceParams.roomId = sharedPreferencesManager.getRoomId ?: ""
                // True only for exactly one member. A null or empty list gives false.
                startConferenceParams.isOneToOneCall=  mGroupMemberList != null && mGroupMemberList.size == 1
                if (!mVCPayloadList.isEmpty()) {
                    startConferenceParams.isVcCalling= true
                    startConferenceParams.hasVCPayload= true
                    // The header joins the title, the room names and then the member names. Title
                    // "Ann" with room "R1" and member "Ann" gives "Ann, R1, Ann".
                    startConferenceParams.groupName= getCallingHeader(
                            mTitle.toString(),
                            mVCPayloadList,
                            mGroupMemberList
                    )
                }

                // Runs after the room block, so when both rooms and members are present, groupName
                // is overwritten with the plain member title.
                if (mGroupMemberList != null && mGroupMemberList.isNotEmpty()) {
                    startConferenceParams.userPayloadList= mGroupMemberList?: listOf<LocalSyncContacts>()
                    startConferenceParams.userIds= mUserIdList
                    startConferenceParams.groupName= mTitle.toString()
                }
                startConferenceParams.ownerName= HelperUtility.getFullNameOfLocalSyncContact(
                        sharedPreferencesManager.getName,
                        sharedPreferencesManager.getLastName,
                        context
                )
                startConferenceParams.isVideoEnabled= mIsVideoCall!!
                startConferenceParams.isAudioEnabled= true
                startConferenceParams.source= "VideoCallAdapter#startCorporateVideoCall()"
                startConferenceParams.agoraToken= sharedPreferencesManager.getAgoraToken
                startConferenceParams.agoraRtmToken= sharedPreferencesManager.getAgoraRtmToken
                startConferenceParams.agoraUserId= sharedPreferencesManager.getAgoraUserId
                startConferenceParams.mediaEngine= sharedPreferencesManager.getMediaEngine
                startConferenceParams.speakerCount= sharedPreferencesManager.getSpeakerCount
                startConferenceParams.profilePicMetaData= profilePicMetadata
                startConferenceParams.topic= HelperUtility.getFullNameOfLocalSyncContact(
                        sharedPreferencesManager.getName,
                        sharedPreferencesManager.getLastName,
                        context
                )
                Conference.start(mActivity, startConferenceParams, sharedPreferencesManager)
            }
        }
    }

    /**
     * Builds {"event":"call","data":{...}}. As side effects it appends the call title to mTitle
     * and refills mUserIdList with the members' ids. Any exception is logged and the partly filled
     * object is returned. For example, a null positions list fails inside getGroupName before
     * "event" is put, so an empty object comes back.
     */
    private fun getCallPayloadJson(
            positions: List<LocalSyncContacts>?,
            rooms: List<VideoConferenceRoomModel>?,
            roomPin: String,
            uniqueMeetID: String?,
            mTitle: StringBuilder,
            mUserIdList: ArrayList<String>
    ): JSONObject {
        val jsonObject = JSONObject()

        try {
            var mTitle1 = ""
            // With exactly one contact, the title is the phone contact name if it has one, or else
            // the contact's full name. Any other count, including zero, goes to the group-name
            // branch.
            if (positions != null && positions.size == 1) {
                if (!TextUtils.isEmpty(positions[0].phoneContactName))
                    mTitle.append(positions[0].phoneContactName)
                else
                    mTitle.append(HelperUtility.getFullNameOfLocalSyncContact(positions[0].name, positions[0].lname, context))
            } else {
                mTitle1 = getGroupName(mTitle, positions)
                // Removes a space that stands before a comma. A name "Ann " joined as "Sam, Ann ,
                // Bo" becomes "Sam, Ann, Bo". Only the returned copy is cleaned; the mTitle
                // builder keeps the original text.
                val emailPattern = Pattern.compile(" ,")

                val emailMatcher = emailPattern.matcher(mTitle1)
                mTitle1 = emailMatcher.replaceAll(",")
            }
            val vcArray = JSONArray()
            if (rooms != null && rooms.isNotEmpty()) {
                sharedPreferencesManager.setVCCalled(true)

                // Each room contributes its first destructured component as "vcId", giving entries
                // such as {"vcId": ...} in the "vcs" array.
                for ((vcId) in rooms) {
                    val vcObject = JSONObject()
                    vcObject.put("vcId", vcId)
                    vcArray.put(vcObject)
                }
            }
            jsonObject.put("event", "call")

            val dataObject = JSONObject()
            // This also fills mUserIdList, which the callers later pass on as
            // Conference.Params.userIds.
            dataObject.put("users", getuserJsonArray(positions, mUserIdList))
            dataObject.put("owner", sharedPreferencesManager.getName)
            // The one-to-one flag is written only for a single contact. Otherwise the key is left
            // out rather than set to false.
            if (positions != null && positions.size == 1) {
                dataObject.put("title", mTitle)
                dataObject.put("isOneToOneCall", true)
            } else {
                dataObject.put("title", mTitle1)
            }
            dataObject.put("is_disconnect", "false")
            dataObject.put("group_id", "0")
            dataObject.put("time", System.currentTimeMillis())
            if (sharedPreferencesManager.getIsCorporateUser && sharedPreferencesManager.getGatewayIp.isValidAndNotEmpty()) {
                dataObject.put("gateway_ip", sharedPreferencesManager.getGatewayIp)
            }
            dataObject.put("participantEndPointType", "Android")
            dataObject.put("participantEndPointName", HelperUtility.getDeviceName())
            dataObject.put("machineIp", NetworkConnectivity.getIpAddress(context))
            dataObject.put("room_pin", roomPin)
            dataObject.put("meetingId", uniqueMeetID)
            dataObject.put("lorlaniaId", uniqueMeetID)
            if (sharedPreferencesManager.getHistoryId.isValidAndNotEmpty()) {
                dataObject.put("historyId", sharedPreferencesManager.getHistoryId)
            }
            // "vcs" is added only when at least one room was given, so one-to-one payloads carry
            // no such key.
            if (vcArray.length() > 0)
                dataObject.put("vcs", vcArray)
            jsonObject.put("data", dataObject)
            Log.d(TAG, "jsonObject... =$jsonObject ")

        } catch (e: Exception) {
            Logger.error(TAG, e.message, e)
        }

        return jsonObject
    }

    /**
     * Starts with the local user's stored name and appends each contact's name, separated by ", ".
     * Owner "Sam" with contacts "Ann" and "Bo" gives "Sam, Ann, Bo". An empty list gives "Sam, ",
     * and a null list throws on the !!. The text stays in mTitle and is also returned.
     */
    private fun getGroupName(
            mTitle: StringBuilder,
            positions: List<LocalSyncContacts>?
    ): String {
        mTitle.append(sharedPreferencesManager.getName)
                .append(", ")
        for (k in positions!!.indices) {
            val name = positions[k].name
            mTitle.append(name)
            if (k != positions.size - 1) {
                mTitle.append(", ")
            }
        }
        return mTitle.toString()
    }

    /**
     * Appends member names after the room header and adds ", " only when the header is not empty
     * yet. Header "" with members "Ann" and "Bo" gives "Ann, Bo".
     */
    private fun getCallingHeader(ott: String, rooms: List<VideoConferenceRoomModel>, userList: List<LocalSyncContacts>?): String {
        var callingHeader = getOTTCallingHeader(ott, rooms)
        if (userList != null && userList.isNotEmpty()) {
            for (k in userList.indices) {
                if (!TextUtils.isEmpty(callingHeader)) {
                    callingHeader += ", "
                }
                callingHeader += userList[k].name
            }
        }
        return callingHeader
    }

    private fun getOTTCallingHeader(ott: String, rooms: List<VideoConferenceRoomModel>?): String {
        // Kotlin parameters are read-only, so the header is built in a local copy.
        var ott = ott
        if (rooms != null && rooms.isNotEmpty()) {
            for (i in rooms.indices) {
                Log.d(TAG, "last element " + ott.contains(","))
                // A separator is added before each room name unless ott is empty or already ends
                // with one. For example, "Bo" with rooms "R1" and "R2" gives "Bo, R1, R2".
                if (!TextUtils.isEmpty(ott) && !ott.endsWith(", ")) {
                    ott += ", "
                }
                ott += rooms[i].name
            }
        }
        return ott
    }

    /**
     * Clears the caller's list and then adds, for each member, its second destructured component
     * as both {"userId": id} in the array and a plain entry in the list, so the two stay in the
     * same order. A null member list throws a NullPointerException, which this JSONException catch
     * does not handle, so it reaches getCallPayloadJson's catch.
     */
    private fun getuserJsonArray(
            mGroupMemberList: List<LocalSyncContacts>?, mUserIdList: ArrayList<String>
    ): JSONArray {
        val result = JSONArray()
        try {
            mUserIdList.clear()
            for ((_, mUserId) in mGroupMemberList!!) {
                val userObject = JSONObject()
                userObject.put("userId", mUserId)
                result.put(userObject)
                mUserIdList.add(mUserId)
            }
            Log.d(TAG, "userObject = ")
        } catch (e: JSONException) {
            Logger.error(TAG, e.message, e)
        }

        return result
    }

    /**
     * Starts a group call from room details. The room values from the response are stored in
     * preferences first, and then a payload is built with every member except the local owner. Any
     * failure in the try block, including a null roomPIN, roomID, uniquePin or uniqueMeetID, is
     * logged and no conference starts.
     */
    fun groupCall(
            response: RoomDetailsResponse,
            uniqueMeetID: String?,
            uniquePin: String?,
            mGroupListModel: GroupListModel,
            memberList: ArrayList<LocalSyncContacts>?,
            video: Boolean,
    ) {
        PrefUtils.setCorpRoomValues(sharedPreferencesManager, response)
        val jsonObject = JSONObject()
        val mUserIdList = ArrayList<String>()
        // An explicit memberList takes priority over the members stored on the group model.
        val mGroupMemberList = if (memberList != null) memberList else mGroupListModel.members
        val users = JSONArray()
        try {
            for ((_, userId) in mGroupMemberList) {
                // Ids are compared with the owner id ignoring case, so the caller never invites
                // themselves.
                if (!userId.equals(sharedPreferencesManager.getOwnerId, ignoreCase = true)) {
                    try {
                        val userObject = JSONObject()
                        userObject.put("userId", userId)
                        users.put(userObject)
                        mUserIdList.add(userId)
                        mGroupListModel.title
                        Log.d(TAG, "userObject = ")
                    } catch (e: JSONException) {
                        Logger.error(TAG, e.message, e)
                    }
                }
            }
            // The group's own userId is invited as well, unless it is the local owner.
            if (!mGroupListModel.userId.equals(sharedPreferencesManager.getOwnerId, ignoreCase = true)) {
                val userObject = JSONObject()
                userObject.put("userId", mGroupListModel.userId)
                users.put(userObject)
                mUserIdList.add(mGroupListModel.userId)
            }
            jsonObject.put("event", "call")
            val dataObject = JSONObject()
            dataObject.put("users", users)
            dataObject.put("room_pin", response.roomPIN)
            dataObject.put("owner", sharedPreferencesManager.getName)
            dataObject.put("title", mGroupListModel.title)
            dataObject.put("is_disconnect", "false")
            dataObject.put("time", System.currentTimeMillis())
            // An empty group id is sent as "0", the same value the one-to-one payload uses.
            if (mGroupListModel.id.isNotEmpty()) {
                dataObject.put("group_id", mGroupListModel.id)
            } else {
                dataObject.put("group_id", "0")
            }
            if (sharedPreferencesManager.getHistoryId.isValidAndNotEmpty()) {
                dataObject.put("historyId", sharedPreferencesManager.getHistoryId)
            }
            if (sharedPreferencesManager.getIsCorporateUser &&
                    sharedPreferencesManager.getGatewayIp.isValidAndNotEmpty()) {
                dataObject.put("gateway_ip", sharedPreferencesManager.getGatewayIp)
            }
            dataObject.put("meetingId", uniqueMeetID)
            dataObject.put("lorlaniaId", uniqueMeetID)
            dataObject.put("participantEndPointType", "Android")
            dataObject.put("participantEndPointName", HelperUtility.getDeviceName())
            dataObject.put("machineIp", NetworkConnectivity.getIpAddress(context))
            jsonObject.put("data", dataObject)
            val finalContentShareUrl = HelperUtility.getFinalContentShareUrl(
                    HelperUtility.getFullNameOfLocalSyncContact(sharedPreferencesManager.getName,
                            sharedPreferencesManager.getLastName, context),
                    sharedPreferencesManager.getRoomKey, sharedPreferencesManager.getTanentUrl)
            val params = Conference.Params()
            params.roomUrl = finalContentShareUrl
                params.groupId = mGroupListModel.id
                params.roomPin= response.roomPIN!!

                params.meetingPin= uniquePin!!

                params.roomId= response.roomID!!


                params.ownerId= sharedPreferencesManager.getOwnerId
                params.isOwner= true
                params.groupName= mGroupListModel.title
                params.canPlayRingtone= true
                params.userIds= mUserIdList
                params.isGroupCall= true
                params.socketCallPayload= jsonObject.toString()
                params.ownerName= HelperUtility.getFullNameOfLocalSyncContact(sharedPreferencesManager.getName,
                        sharedPreferencesManager.getLastName, context)

                params.meetingId= uniqueMeetID!!
                params.source= "VideoCallAdapter#groupCall()"
                params.agoraToken= sharedPreferencesManager.getAgoraToken
                params.agoraRtmToken= sharedPreferencesManager.getAgoraRtmToken
                params.agoraUserId= sharedPreferencesManager.getAgoraUserId
                params.mediaEngine= sharedPreferencesManager.getMediaEngine
                params.speakerCount= sharedPreferencesManager.getSpeakerCount
                params.isVideoEnabled= video
                // Audio starts enabled only when the member count is at most the fixed tile count.
                // With a fixed tile count of 4, a list of 4 gives 4 < 5, so true, and a list of 5
                // gives false. The count is taken before the owner is filtered out.
                params.isAudioEnabled= mGroupMemberList.size < sharedPreferencesManager.getFixedTileCount + 1
                params.topic= mGroupListModel.title
            Conference.start(mActivity, params, sharedPreferencesManager)
        } catch (e: Exception) {
            Logger.error(TAG, e.message, e)
        }
    }

    /**
     * Starts a one-to-one or ad-hoc call without rooms, so the payload never has "vcs". Unlike
     * startCorporateVideoCall, there is no tenant URL or room pin check, and missing ids or pins
     * become empty strings instead of throwing; only mIsVideoCall is force-unwrapped.
     */
    fun startVideoCall(
            positions: List<LocalSyncContacts>?,
            uniqueMeetID: String?,
            meetingPin: String?,
            roomPin: String?,
            mIsVideoCall: Boolean?,
            profilePicMetadata: ProfilePicMetaData?) {

        val mTitle = StringBuilder()
        val mUserIdList: ArrayList<String> = ArrayList<String>()
        // A null roomPin is sent as an empty "room_pin". This call also fills mTitle and
        // mUserIdList, which are used below.
        val eventPayload = getCallPayloadJson(positions, emptyList(), roomPin ?: "", uniqueMeetID,
                mTitle, mUserIdList)
        if (!mActivity.isFinishing) {
            if (mIsInCall || VideoCallAdapter.mUserIdList.isNotEmpty()) {
                socketApiAdapter.callVideo(eventPayload.toString())
            } else {
                val finalContentShareUrl = HelperUtility.getFinalContentShareUrl(
                        HelperUtility.getFullNameOfLocalSyncContact(
                                sharedPreferencesManager.getName,
                                sharedPreferencesManager.getLastName, context
                        ),
                        sharedPreferencesManager.getRoomKey, sharedPreferencesManager.getTanentUrl
                )
                val startVideoCallParams= Conference.Params()
                startVideoCallParams.roomUrl = finalContentShareUrl
                // For several contacts this is the text from getGroupName, such as "Sam, Ann, Bo",
                // which still contains any " ," that the payload title had cleaned.
                startVideoCallParams.groupName = mTitle.toString()
                startVideoCallParams.canPlayRingtone = true
                startVideoCallParams.isOwner = true
                startVideoCallParams.ownerId = sharedPreferencesManager.getOwnerId
                startVideoCallParams.userIds= mUserIdList
                startVideoCallParams.roomId= sharedPreferencesManager.getRoomId ?: ""
                startVideoCallParams.socketCallPayload= eventPayload.toString()
                startVideoCallParams.ownerName= HelperUtility.getFullNameOfLocalSyncContact(sharedPreferencesManager.getName,
                        sharedPreferencesManager.getLastName, context)

                startVideoCallParams.meetingId= uniqueMeetID ?: ""
                startVideoCallParams.meetingPin= meetingPin ?: ""
                startVideoCallParams.roomPin= roomPin.orEmpty()
                startVideoCallParams.agoraToken= sharedPreferencesManager.getAgoraToken
                startVideoCallParams.agoraUserId= sharedPreferencesManager.getAgoraUserId
                startVideoCallParams.agoraRtmToken= sharedPreferencesManager.getAgoraRtmToken
                startVideoCallParams.mediaEngine= sharedPreferencesManager.getMediaEngine
                startVideoCallParams.speakerCount= sharedPreferencesManager.getSpeakerCount
                startVideoCallParams.profilePicMetaData= profilePicMetadata
                startVideoCallParams.source= "VideoCallAdapter#startVideoCall()"
                startVideoCallParams.isVideoEnabled= mIsVideoCall!!
                startVideoCallParams.isAudioEnabled= true
                // A null list gives false, because null == 1 is false.
                startVideoCallParams.isOneToOneCall= positions?.size == 1
                startVideoCallParams.topic= HelperUtility.getFullNameOfLocalSyncContact(sharedPreferencesManager.getName,
                        sharedPreferencesManager.getLastName, context)
                Conference.start(mActivity, startVideoCallParams, sharedPreferencesManager)
            }
        }
    }
}
