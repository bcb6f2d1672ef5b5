/*
 * Runs a two-stage room join: a REST login first, then a socket connection to the media server
 * that the login names. A first join creates a RestConnection with this object as its callback and
 * sends the join data. A successful REST reply goes to connectSocket, which stores the JWT and
 * server URL, then builds a SocketConnection and a RoomCore sharing it. A socket join reply marks
 * the connection CONNECTED and hands the payload to RoomCore.roomInit. A rejoin skips REST and
 * reuses the token, URL, extension and RoomCore peer id kept from an earlier first join.
 */
package com.galsavik.jmmediasdk.core.room

import android.content.Context
import com.galsavik.jmcore.Logger
import com.galsavik.jmmediasdk.JMCONNECTIONSTATE
import com.galsavik.jmmediasdk.core.network.RestConnection
import com.galsavik.jmmediasdk.core.network.SocketConnection
import org.json.JSONException
import org.json.JSONObject

class JoinRoom: RestConnection.RestJoinCallback,
    SocketConnection.SocketJoinCallback {

    private var mRoomCore: RoomCore? = null
    private var mContext: Context? = null
    private var mRestConnection: RestConnection? = null
    private var mSocketConnection: SocketConnection? = null
    private var mJioToken: String? = null
    private var mMediaServerUrl: String? = null
    private var mRoomExtension: String? = null
    private var mIsRejoin: Boolean = false
    private var mRoomPin: String? = null

    companion object {
        private val TAG = "JMMedia_JoinRoom"

    }

    fun getRoomCore(): RoomCore? {
        return mRoomCore
    }

    /**
     * On a rejoin, joinData and context are ignored. On a first join, joinData must be non-null
     * and hold "extension" and "pin", or the code throws here.
     */
    final fun join(joinData: JSONObject?, context: Context?, isRejoin: Boolean) {
        mIsRejoin = isRejoin
        if(!mIsRejoin) {
            mRestConnection = RestConnection()
            mRestConnection?.restResponseHandler(this)
            mContext = context
            mRoomExtension = joinData!!.getString("extension")
            mRoomPin = joinData.getString("pin")
            Logger.d(TAG, "JMMedia restConnect")
            mRestConnection?.restConnect(joinData)
        } else {
            reConnectSocket()
        }
    }

    /**
     * A null response is ignored. A reply with success false only logs. A missing "success" or
     * "data" key throws JSONException from this callback.
     */
    override fun onRestJoinResponse(response: JSONObject?) {
        if (response != null) {
            if (response.getBoolean("success")) {
                Logger.d(TAG, "Rest Join Success")
                val data = response.getJSONObject("data")
                connectSocket(data)
            } else {
                Logger.d(TAG, "Retry Joining")
                restJoinFailed()
            }
        }
    }

    override fun onSocketJoinResponse(response: JSONObject?) {
        Logger.d(TAG, "Socket Join Success")
        // The state is set to CONNECTED before the null check, so it happens even when no payload
        // arrived.
        mSocketConnection!!.updateConnectionState(JMCONNECTIONSTATE.CONNECTED)
        if (response != null) {
            mRoomCore?.roomInit(response)
        }
    }

    override fun onSocketJoinError() {
        Logger.d(TAG, "Socket Connection Error")
        mRoomCore?.sendErrorMsg("Socket Connection Error")
    }

    private fun restJoinFailed() {
        Logger.e(TAG,"Rest Login Invalid")
    }

    private fun connectSocket(joinData: JSONObject) {
        Logger.d(TAG, "Connect Socket")
        try {
            val roomId = mRoomExtension!!
            mJioToken = joinData.getString("jwtToken")
            val mediaServer = joinData.getJSONObject("mediaServer")
            mMediaServerUrl = mediaServer.getString("publicBaseUrl")
            // For example, extension "abc" and token "t" give {token=t, roomId=abc} for
            // socketConnect.
            var socketData = HashMap<String, String>()
            socketData["token"] = mJioToken!!
            socketData["roomId"] = roomId
            mSocketConnection = SocketConnection()
            mSocketConnection!!.socketJoinResponseHandler(this)
            // RoomCore is built before socketConnect is called, so the join callback finds a room
            // to initialise.
            mRoomCore = RoomCore(mSocketConnection, mContext)
            mSocketConnection?.socketConnect(socketData, mMediaServerUrl)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun reConnectSocket() {
        Logger.d(TAG, "reConnectSocket  ")
        try {
            val roomId = mRoomExtension!!
            var socketData = HashMap<String, String>()
            // The oldPeerId comes from the RoomCore made on the first join. The `!!` throws if no
            // first join completed.
            socketData["oldPeerId"] = mRoomCore?.peerId!!
            socketData["token"] = mJioToken!!
            socketData["roomId"] = roomId
            // The existing SocketConnection is reused, with the URL stored by connectSocket.
            mSocketConnection?.socketConnect(socketData, mMediaServerUrl)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
