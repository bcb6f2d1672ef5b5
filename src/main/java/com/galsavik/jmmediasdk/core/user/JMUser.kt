/*
 * Holds a participant's id, name, device and metadata along with the producer ids of their audio,
 * camera and share streams. Each producer id is paired with a status flag that the id's setter
 * turns on and the matching remove function turns off. The flags therefore track whether a set
 * happened since the last remove, not whether an id is present.
 */
package com.galsavik.jmmediasdk.core.user

import com.galsavik.jmcore.Logger
import org.json.JSONObject

open class JMUser(mUserId: String) {

    /**
     * Backing state for the read-only status and producer-id properties; all start as false or
     * null.
     */
    private var mIsShareEnabled = false
    private var mAudioProducerId: String? = null
    private var mShareProducerId: String? = null
    private var mVideoProducerId: String? = null
    private var isMicEnabled = false
    private var isCamEnabled = false
    val userId: String = mUserId
    /**
     * Freely writable and never read by this class; each starts as null.
     */
    var userName: String? = null
    var userDevice: JSONObject? = null
    var userMetaData: JSONObject? = null


    val micStatus: Boolean
        get() = isMicEnabled

    val shareStatus: Boolean
        get() = mIsShareEnabled

    val camStatus: Boolean
        get() = isCamEnabled

    /**
     * Any assignment, null included, sets micStatus to true. The remove functions set the status
     * flags back to false.
     */
    var audioProducerId: String?
        get() = mAudioProducerId
        set(producerId) {
            Logger.d(TAG, "For userId " + this.userId + " SetAudioProducerId " + producerId)
            mAudioProducerId = producerId
            isMicEnabled = true
        }

    /**
     * As with audioProducerId, any assignment, null included, sets shareStatus to true.
     */
    var shareProducerId: String?
        get() = mShareProducerId
        set(producerId) {
            Logger.d(TAG, "For userId " + this.userId + " shareProducerId " + producerId)
            mShareProducerId = producerId
            mIsShareEnabled = true
        }

    /**
     * Any assignment, null included, sets camStatus to true.
     */
    var videoProducerId: String?
        get() = mVideoProducerId
        set(producerId) {
            Logger.d(TAG, "For userId " + this.userId + " SetVideoProducerId " + producerId)
            mVideoProducerId = producerId
            isCamEnabled = true
        }

    /**
     * Clears the stored id without comparing it to producerId, and sets micStatus to false.
     */
    fun removeAudioProducer(producerId: String) {
        mAudioProducerId = null
        isMicEnabled = false
    }

    /**
     * The argument is not compared with the stored id, so any call clears the camera state.
     */
    fun removeVideoProducer(producerId: String) {
        mVideoProducerId = null
        isCamEnabled = false
    }

    /**
     * The argument is ignored; any call clears the share id and sets shareStatus to false.
     */
    fun removeShareProducer(producerId: String) {
        mShareProducerId = null
        mIsShareEnabled = false
    }


}


/**
 * A file-level tag used by the log calls in the setters above.
 */
private val TAG = "JMUser"
