/*
 * Holds the media state of one remote participant: up to three consumers (audio, share and video),
 * the renderer views that show the share and video tracks, a video consume status, and a flag for
 * whether the video view was initialised. Frames reach a view only after addSink attaches the
 * consumer's track to it, and removeSink detaches the track and releases the view. The remove
 * methods each tear down one kind of media and then pass the consumer id to the inherited producer
 * removal. deleteRemoteUser tears down all three consumers.
 */
package com.galsavik.jmmediasdk.core.user

import com.galsavik.jmcore.Consumer
import com.galsavik.jmcore.Logger
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

/**
 * clientId is forced non-null, so constructing with a null id throws.
 */
class RemoteUser(clientId: String?) : JMUser(clientId!!) {

    var audioConsumer: Consumer? = null
    var shareConsumer: Consumer? = null
    var videoConsumer: Consumer? = null
    var shareSurfaceView: SurfaceViewRenderer? = null
    var videoSurfaceView: SurfaceViewRenderer? = null
        /**
         * Outside code sets this only through setSurfaceView; releaseSurfaceView clears it.
         */
        private set
    /**
     * Set by setViewInitialsed and cleared whenever the video view is released. When no video
     * consumer exists, the view is released only while this is true.
     */
    private var mIsViewInitialsed: Boolean = false

    /**
     * Starts NOTCONSUMED. removeVideo resets it, and so does deleteRemoteUser when a video
     * consumer existed.
     */
    var mVideoConsumeStatus : CONSUMESTATUS = CONSUMESTATUS.NOTCONSUMED
    enum class CONSUMESTATUS {
        CONSUMED,
        CONSUMING,
        NOTCONSUMED
    }
    fun SetVideoConsumerId() {

    }
    fun setSurfaceView(surfaceViewRenderer: SurfaceViewRenderer?) {
        videoSurfaceView = surfaceViewRenderer
    }

    /**
     * False only when all three consumers are null.
     */
    fun hasConsumers(): Boolean {
        return (this.audioConsumer != null) || (this.shareConsumer != null) || (this.videoConsumer != null)
    }

    fun setVideoConsumerStatus (status: CONSUMESTATUS) {
        mVideoConsumeStatus = status
    }

    fun setViewInitialsed () {
        mIsViewInitialsed = true
    }

    fun videoConsumerStatus () : CONSUMESTATUS {
        return mVideoConsumeStatus
    }

    /**
     * The type is nullable, but the getter never returns null.
     */
    val isViewInitialsed : Boolean?
        get() = mIsViewInitialsed

    /**
     * There is no try block here, so a null consumerId throws out of this method after the audio
     * consumer is already closed.
     */
    fun removeAudio(consumerId: String?) {
        if (audioConsumer != null) {
            audioConsumer?.close()
            audioConsumer = null
        }
        removeAudioProducer(consumerId!!)
    }
    /**
     * Any exception from a close or release is caught and printed, so a failure partway leaves the
     * later consumers unclosed.
     */
    fun deleteRemoteUser () {
        try {
            if (shareConsumer != null) {
                Logger.d(TAG, "mShareConsumer close")
                shareConsumer?.close()
                shareConsumer = null
            }
            if (videoConsumer != null) {
                Logger.d(TAG, "mVideoConsumer close")
                // shareConsumer is already null at this point, so removeSink(true) does nothing
                // and the share view is released directly in releaseSurfaceView.
                releaseSurfaceView ()
                videoConsumer?.close()
                mVideoConsumeStatus = CONSUMESTATUS.NOTCONSUMED
                videoConsumer = null
            } else {
                if (mIsViewInitialsed) {
                    videoSurfaceView?.release ()
                    mIsViewInitialsed = false
                }
            }
            if (audioConsumer != null) {
                Logger.d(TAG, "mAudioConsumer close...")
                audioConsumer?.close()
                audioConsumer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun removeShare(consumerId: String?) {
        try {
            Logger.d(TAG, "Removing share $consumerId")

            if (shareConsumer != null) {
                // The sink is removed before close because removeSink reads the track from
                // shareConsumer and skips the detach once it is null.
                removeSink(true)
                shareConsumer?.close()
                shareConsumer = null
            }

            removeShareProducer(consumerId!!)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun removeVideo(consumerId: String?) {
        try {
            Logger.d(TAG, "removing video $consumerId")

            // The status is reset first, so it reads NOTCONSUMED even if a later step throws.
            mVideoConsumeStatus = CONSUMESTATUS.NOTCONSUMED
            if (videoConsumer != null) {
                removeSink(false)
                videoConsumer?.close()
                videoConsumer = null
            } else {
                if (mIsViewInitialsed) {
                    videoSurfaceView?.release ()
                    mIsViewInitialsed = false
                }
            }

            // This runs even when no video consumer existed. A null consumerId throws here and is
            // caught below.
            removeVideoProducer(consumerId!!)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun releaseSurfaceView() {
        Logger.d(TAG, "releaseSurfaceView()...")
        removeSink (true)    // Removing Share Sink
        removeSink (false)       // Removing Video Sink

        if (videoSurfaceView != null) {
            mIsViewInitialsed = false
            videoSurfaceView!!.release()
            videoSurfaceView = null
        }
        if (shareSurfaceView != null) {
            shareSurfaceView!!.release()
            shareSurfaceView = null
        }
    }

    /**
     * The share path releases the share view and clears shareSurfaceView. The video path releases
     * the view but keeps the reference. Nothing happens when the matching consumer or view is
     * null, and a track that is not a VideoTrack throws ClassCastException.
     */
    public fun removeSink(isSharing: Boolean) {
        Logger.d(TAG, "removeSink...")

        if (isSharing) {
            if (shareConsumer != null) {
                val shareTrack = shareConsumer!!.getTrack() as VideoTrack
                if (shareSurfaceView != null) {
                    Logger.d(TAG, "Share SurfaceView reset...")
                    shareTrack.removeSink(shareSurfaceView!!)
                    shareSurfaceView!!.release()
                    shareSurfaceView = null
                }
            }
        } else {
            if (videoConsumer != null) {
                val videoTrack = videoConsumer!!.getTrack() as VideoTrack
                if (videoSurfaceView != null) {
                    mIsViewInitialsed = false
                    Logger.d(TAG, "Video SurfaceView Releasing...")
                    videoTrack.removeSink(videoSurfaceView!!)
                    videoSurfaceView!!.release()
                }
            }
        }
    }

    /**
     * Only kind "video" does anything; for example, "audio" is ignored. isSharing picks which
     * consumer's track gets a sink.
     */
    fun addSink(kind: String, isSharing: Boolean) {

        if (kind == "video") {

            // The local copy lets the null check smart-cast the mutable property.
            val shareConsumer = shareConsumer
            if (isSharing && shareConsumer != null) {
                Logger.d(TAG, "In Remote add Share Sink()...")
                val shareTrack = shareConsumer.getTrack() as VideoTrack
                if (shareSurfaceView != null) {
                    Logger.d(TAG, "adding Share sink ...")
                    shareTrack.addSink(shareSurfaceView)
                }
            }

            val videoConsumer = videoConsumer
            if (!isSharing && videoConsumer != null) {
                Logger.d(TAG, "In Remote add Video Sink()...")
                val videoTrack = videoConsumer.getTrack() as VideoTrack
                if (videoSurfaceView != null) {
                    Logger.d(TAG, "adding Video sink ...")
                    videoTrack.addSink(videoSurfaceView)
                }
            }
        }
    }
    companion object {
        private const val TAG: String = "JMMedia_RemoteUser"
    }
}
