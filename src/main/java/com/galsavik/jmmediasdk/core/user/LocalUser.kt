/*
 * Extends JMUser with the local device's own audio, camera and screen-share tracks and the surface
 * view that shows the camera. Tracks are made through PeerConnectionUtils, and the camera track
 * feeds the renderer as a sink whenever both exist. Removing a track disables and disposes it; for
 * the camera, the renderer is detached first. Removing audio or camera also clears the matching
 * producer id and status flag; removing the share track leaves shareProducerId and shareStatus
 * unchanged.
 */
package com.galsavik.jmmediasdk.core.user

import android.content.Context
import android.content.Intent
import com.galsavik.jmmediasdk.internal.PeerConnectionUtils
import org.webrtc.AudioTrack
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

class LocalUser(userId: String) : JMUser(userId) {

    private var mLocalAudioTrack: AudioTrack? = null
    private var mLocalVideoTrack: VideoTrack? = null
    private var mLocalShareTrack: VideoTrack? = null
    private var mRenderer: SurfaceViewRenderer? = null

    /**
     * Re-attaches the renderer to the camera track. It does nothing until both a camera track and
     * a renderer exist.
     */
    fun addSink() {
        if (mLocalVideoTrack != null && mRenderer != null) {
            mLocalVideoTrack!!.addSink(mRenderer)
        }
    }

    /**
     * Detaches the renderer from the track before releasing it. The field is cleared even when it
     * was already null.
     */
    private fun releaseSurfaceView() {
        removeSink()
        if (mRenderer != null) {
            mRenderer!!.release()
        }
        mRenderer = null
    }

    private fun removeSink() {
        if (mRenderer != null && mLocalVideoTrack != null) {
            if (mLocalVideoTrack != null) {
                mLocalVideoTrack!!.removeSink(mRenderer)
            }
        }
    }

    /**
     * Replaces mLocalAudioTrack with a new track labelled local_audio; context must not be null.
     */
    fun createAudioTrack(peerConnectionUtils: PeerConnectionUtils, context: Context?) {
        mLocalAudioTrack = peerConnectionUtils.createAudioTrack(context!!, "local_audio")
    }

    /**
     * Creates the share track once and returns the cached track on later calls. With a null
     * context, intent or utilities, nothing is created and the current value, possibly null, is
     * returned.
     */
    fun createShareTrack(
        peerConnectionUtils: PeerConnectionUtils?,
        context: Context?,
        intent: Intent?
    ): VideoTrack? {
        if(mLocalShareTrack == null) {
            if (context != null && intent != null) {
                mLocalShareTrack =
                    peerConnectionUtils?.createShareTrack(context, intent, "share")
                mLocalShareTrack?.setEnabled(true)
            }
        }
        return mLocalShareTrack
    }
    /**
     * Replaces any existing camera track and does not attach the renderer; call addSink or
     * setSurfaceView afterwards to show it.
     */
    fun createVideoTrack(peerConnectionUtils: PeerConnectionUtils, context: Context?) {
        mLocalVideoTrack = peerConnectionUtils.createVideoTrack(context!!, "cam")
        mLocalVideoTrack?.setEnabled(true)
    }

    /**
     * Tears down in this order: audio, then camera (which detaches the renderer), then the surface
     * view is released, then share. Audio and camera producer state is cleared along the way.
     */
    fun dispose() {
        if (mLocalAudioTrack != null) {
            removeAudioTrack()
        }
        removeVideoTrack()
        releaseSurfaceView()
        if (mLocalShareTrack != null) {
            removeShareTrack()
        }
    }

    fun removeAudioTrack() {
        if (mLocalAudioTrack != null) {
            mLocalAudioTrack!!.setEnabled(false)
            mLocalAudioTrack!!.dispose()
            mLocalAudioTrack = null

            // The producer goes with the track, so micStatus becomes false.
            audioProducerId?.let { removeAudioProducer(it) }
        }
    }

    /**
     * Clearing the cached track here lets a later createShareTrack build a new one.
     */
    fun removeShareTrack() {
        if (mLocalShareTrack != null) {
            mLocalShareTrack!!.setEnabled(false)
            mLocalShareTrack!!.dispose()
            mLocalShareTrack = null
        }
    }


    /**
     * removeSink must run while mLocalVideoTrack is still set, because it does nothing once the
     * track is null.
     */
    fun removeVideoTrack() {
        removeSink()
        if (mLocalVideoTrack != null) {
            mLocalVideoTrack!!.setEnabled(false)
            mLocalVideoTrack!!.dispose()
            mLocalVideoTrack = null
            // As with audio, camStatus becomes false.
            videoProducerId?.let { removeVideoProducer(it) }
        }
    }

    /**
     * Releases the previous renderer, then attaches the new one if a camera track exists. Passing
     * null only releases the current view.
     */
    fun setSurfaceView(mRenderer: SurfaceViewRenderer?) {
        releaseSurfaceView()
        this.mRenderer = mRenderer
        if (mLocalVideoTrack != null) {
            if (this.mRenderer != null) {
                mLocalVideoTrack!!.addSink(this.mRenderer)
            }
        }
    }

    /**
     * These return the current tracks, which are null before creation and after removal.
     */
    val audioTrack: AudioTrack?
        get() = mLocalAudioTrack

    val videoTrack: VideoTrack?
        get() = mLocalVideoTrack

    val shareTrack: VideoTrack?
        get() = mLocalShareTrack

    companion object {
        private val TAG = "JMMedia_LocalUser"
    }
}
