/*
 * Builds JSONObject request bodies from string arguments; the guest login body also adds device
 * name, IP address and device id taken through a Context.
 */
package org.galsavik.meet.common.utilities

import android.content.Context
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.json.JSONException
import org.json.JSONObject

fun getGuestLoginPayload(
    mMeetingId: String,
    mRoomId: String,
    mRoomPin: String,
    guestDisplayName: String,
    context: Context,
    lastName: String = "",
    emailId: String = "",
    phoneNo: String = ""
): JSONObject {
    val jsonObject = JSONObject()
    // A JSONException is only printed, so the caller still gets the object with whatever keys were
    // put before the failure.
    try {
        jsonObject.put("lorlaniaId", mMeetingId)
        jsonObject.put("roomID", mRoomId)
        jsonObject.put("roomPin", mRoomPin)
        jsonObject.put("name", guestDisplayName)
        // lName is added only when isValidAndNotEmpty holds, while phoneNo and emailId are always
        // sent, as empty strings by default.
        lastName.let {
            if (it.isValidAndNotEmpty()) {
                jsonObject.put("lName", it)
            }
        }
        jsonObject.put("phoneNo", phoneNo)
        jsonObject.put("emailId", emailId)
        jsonObject.put("participantEndPointType", "Android")
        jsonObject.put("participantEndPointName", HelperUtility.getDeviceName())
        jsonObject.put("machineIp", NetworkConnectivity.getIpAddress(context))
        jsonObject.put("deviceId", HelperUtility.getDeviceId(context))
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return jsonObject
}

/**
 * Unlike the guest payload, this builder and the one below leave any JSONException to the caller.
 */
@Throws(JSONException::class)
fun getParticipantObject(
    lorlaniaId: String,
    roomId: String,
    roomPin: String,
    sortedType: String
): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put("lorlaniaId", lorlaniaId)
    jsonObject.put("roomID", roomId)
    jsonObject.put("roomPin", roomPin)
    // Uses the lowercase key sortkey, unlike the camel-case keys beside it.
    jsonObject.put("sortkey", sortedType)
    return jsonObject
}

@Throws(JSONException::class)
fun getShareScreenObject(
    lorlaniaId: String,
    participantUri: String,
    action: String
): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put("lorlaniaId", lorlaniaId)
    jsonObject.put("participantUri", participantUri)
    jsonObject.put("action", action)
    return jsonObject
}
