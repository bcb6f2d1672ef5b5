/*
 * Keeps the room's remote participants, keyed by peer id, plus a local user built from the id
 * given at construction, and updates them from signaling JSON. createRemoteUser adds a user and
 * copies its producer ids. newProducerInRoom and removeProducer then set or clear those ids, but
 * only for users already in the map, so a user must be created before its producer events arrive.
 * Each producer object is sent to the share, video or audio slot by its "share" and "mediaType"
 * fields. The number of users with video consumers decides which media layer range is preferred,
 * and JSON errors are logged and swallowed.
 */
package com.galsavik.jmmediasdk.core.room

import com.galsavik.jmcore.Logger
import com.galsavik.jmmediasdk.core.user.JMUser
import com.galsavik.jmmediasdk.core.user.LocalUser
import com.galsavik.jmmediasdk.core.user.RemoteUser
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RoomStore(private var mLocalUserId: String) {
    /**
     * Reset and recounted on every getVideoConsumersCount call, so it only holds the result of the
     * last count.
     */
    private var mVideoConsumersCount      = 0
    private var mLocalUser                = LocalUser(mLocalUserId)
    /**
     * A ConcurrentHashMap, so iterating over it while another thread adds or removes users does
     * not throw ConcurrentModificationException.
     */
    private val mRemoteUsers              = ConcurrentHashMap<String, RemoteUser>()
    private var mRoomLocalShareStatus     = false
    private var mRoomRemoteShareStatus    = false
    /**
     * Set when a share producer arrives and cleared when any share producer ends; it is kept
     * separately from isRemoteShare, which only changes through its setter.
     */
    private var mRemoteShareUserId : String? = null
    val isConsume = true
    val isProduce = true

    companion object {
        private const val TAG = "JMMedia_RoomStore"
    }

    fun dumpRemoteUsers() {
        Logger.d(TAG, "Dumping remote users")
        mRemoteUsers.values.forEach { user ->
            Logger.d(TAG, "Id ${user?.userId} Name ${user?.userName} " +
                    "Audio Producer ${user?.audioProducerId} Video Producer ${user?.videoProducerId} " +
                    "Audio Consumer ${user?.audioConsumer?.id} Video Consumer ${user?.videoConsumer?.id}\n")
        }
    }

    /**
     * The user must already be in the map, because the !! lookup would throw a
     * NullPointerException that the JSONException handler does not catch. A share entry whose type
     * is not video is ignored, and a non-share entry whose type is not "video" goes to the audio
     * slot. A malformed entry stops the loop, but entries read before it stay applied.
     */
    private fun addProducersInUser(userId: String?, producers: JSONArray?) {
        val user = mRemoteUsers[userId]!!
        try {
            producers?.let {
                for (producerIndex in 0 until it.length()) {
                    val producer = producers.getJSONObject(producerIndex)
                    val share = producer.getBoolean("share")
                    val mediaType = producer.getString("mediaType")
                    if (share) {
                        if (mediaType == "video") {
                            user.shareProducerId = producer.getString("producerId")
                        }
                    } else {
                        if (mediaType == "video") {
                            user.videoProducerId = producer.getString("producerId")
                        } else {
                            user.audioProducerId = producer.getString("producerId")
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            Logger.d(TAG, e.message)
        }
    }

    /**
     * Each user is torn down with deleteRemoteUser before the map is emptied.
     */
    fun clearRemoteUsers() {
        Logger.d(TAG, "clearRemoteUsers")
        mRemoteUsers.values.forEach { user ->
            user?.deleteRemoteUser()
        }
        mRemoteUsers.clear()
    }

    /**
     * "peerId" and "displayName" are required, and if either is missing nothing is stored.
     * "device" and "metaData" may be absent and then stay null. A repeated peer id replaces the
     * earlier entry without calling deleteRemoteUser on it.
     */
    fun createRemoteUser(user: JSONObject) {
        Logger.d(TAG, user.toString())
        try {
            val newUserId = user.getString("peerId")
            val displayName = user.getString("displayName")
            val userDevice = user.optJSONObject("device")
            val userMetaData = user.optJSONObject("metaData")
            val newRemoteUser: JMUser = RemoteUser(newUserId)
            newRemoteUser.userName = displayName
            newRemoteUser.userDevice = userDevice
            newRemoteUser.userMetaData = userMetaData

            // The user is stored before its producers are read, because addProducersInUser looks
            // the user up by id in the map.
            mRemoteUsers[newUserId] = newRemoteUser as RemoteUser

            if (user.has("producers")) {
                val producers = user.getJSONArray("producers")
                if (producers.length() > 0) {
                    addProducersInUser(newUserId, producers)
                }
            }

        } catch (e: JSONException) {
            Logger.d(TAG, "Error in CreateRemoteUser ${e.message}")
        }
    }

    val remoteUser: ConcurrentHashMap<String, RemoteUser>
        get() = mRemoteUsers

    /**
     * Events for unknown peers are dropped. A missing "share" reads as false. A share event
     * records the sharing user's id whatever its media type.
     */
    fun newProducerInRoom(newProducer: JSONObject) {
        Logger.d(TAG, "NewProducerInRoom() ....")
        try {
            val userId = newProducer.getString("peerId")
            val producerId = newProducer.getString("producerId")
            if (mRemoteUsers.containsKey(userId)) {
                val user = mRemoteUsers[userId]
                val share = newProducer.optBoolean("share")
                val mediaType = newProducer.getString("mediaType")
                if (share) {
                    if (mediaType == "video") {
                        user?.shareProducerId = producerId
                    }
                    mRemoteShareUserId = user?.userId
                } else {
                    if (mediaType == "video") {
                        user?.videoProducerId = producerId
                    } else {
                        user?.audioProducerId = producerId
                    }
                }
            }
        } catch (e: JSONException) {
            Logger.e(TAG, "Error in NewProducerInRoom()")
        }
    }

    /**
     * Any exception is caught here, not only JSON errors. For example, a share end event from peer
     * A clears the remote share user id even if peer B was the one recorded as sharing.
     */
    fun removeProducer(endProducer: JSONObject) {
        try {
            val share = endProducer.optBoolean("share")
            val producerId = endProducer.getString("producerId")
            val userId = endProducer.getString("peerId")
            val mediaType = endProducer.getString("mediaType")
            if (mRemoteUsers.containsKey(userId)) {
                val user = mRemoteUsers[userId]
                if (share) {
                    if (mediaType == "video") {
                        user?.removeShare(producerId)
                    }
                    mRemoteShareUserId = null
                } else {
                    if (mediaType == "video") {
                        user?.removeVideo(producerId)
                    } else {
                        user?.removeAudio(producerId)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.d(TAG, "Error in RemoveProducer()")
        }
    }

    /**
     * The user is torn down before the entry is removed, and an unknown id does nothing.
     */
    fun removeUser(userId: String) {
        Logger.d(TAG, "RemoveUser $userId")
        if (mRemoteUsers.containsKey(userId)) {
            val user = mRemoteUsers[userId] ?: return
            user.deleteRemoteUser()
            mRemoteUsers.remove(userId)
        }
    }

    fun getRemoteUser(userId: String?): RemoteUser? {
        return if (userId != null)
            mRemoteUsers[userId]
        else
            null
    }

    val jmLocalUser: LocalUser
        get() = mLocalUser

    /**
     * The choice depends only on the consumer count: 0 to 2 gives HIGH, 3 or 4 gives MEDIUM, and 5
     * or more gives LOW.
     */
    fun getLayerPreferenceForOTT(isMobile : Boolean): MediaLayerRange {
        val videoConsumers = getVideoConsumersCount()
        when {
            videoConsumers <= 2 -> return MediaLayerRange.HIGH
            (videoConsumers in 3..4) -> return MediaLayerRange.MEDIUM
            else -> return MediaLayerRange.LOW
        }
    }

    /**
     * Mobile always gets MEDIUM. Otherwise 15 consumers still give HIGH, and 16 give MEDIUM.
     */
    fun getLayerPreferenceForPRO(isMobile : Boolean): MediaLayerRange {
        if(isMobile) {
            return MediaLayerRange.MEDIUM
        } else {
            if(getVideoConsumersCount() > 15) {
                return MediaLayerRange.MEDIUM
            } else {
                return MediaLayerRange.HIGH
            }
        }
    }

    /**
     * Adds three entries per user in the order video, audio, share, nulls included, so two users
     * give a list of six.
     */
    val producersList: List<String?> get() {
        val allProducers = mutableListOf<String?>()
        mRemoteUsers.values.forEach { user ->
            allProducers.add(user?.videoProducerId)
            allProducers.add(user?.audioProducerId)
            allProducers.add(user?.shareProducerId)
        }
        return allProducers
    }

    var isLocalShare: Boolean
        get() = mRoomLocalShareStatus
        set(share) { mRoomLocalShareStatus = share }

    var isRemoteShare: Boolean
        get() = mRoomRemoteShareStatus
        set(share) {  mRoomRemoteShareStatus = share }

    /**
     * Holds the id from the latest share event, or null after a share ends or before any share has
     * started.
     */
    fun getmRemoteShareUserId() = mRemoteShareUserId

    enum class MediaLayerRange {
        LOW,
        MEDIUM,
        HIGH
    }

    /**
     * A user with both a video and a share consumer counts once, so two such users give 2.
     */
    private fun getVideoConsumersCount(): Int {
        mVideoConsumersCount = 0
        for (user in mRemoteUsers.values) {
            if (user?.videoConsumer != null || user?.shareConsumer != null) {
                mVideoConsumersCount += 1
            }
        }
        return mVideoConsumersCount
    }
}
