/*
 * Owns one EGL context and, lazily, one peer connection factory, and builds each local media
 * source on top of them. A track request first builds the factory if needed, then builds the
 * source and capturer only on the first call, so later calls just return another track on the same
 * source. Camera, microphone and screen each have their own dispose method that nulls its fields,
 * so the next track request rebuilds them, while dispose tears down the factory and then the EGL
 * context. Renderers passed to initSurfaceView draw with the same EGL context that the codec
 * factories use.
 */
package com.galsavik.jmmediasdk.internal

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.view.SurfaceView
import com.galsavik.jmcore.Logger
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera1Enumerator
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraEnumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnectionFactory
import org.webrtc.ScreenCapturerAndroid
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

/**
 * Builds the WebRTC factory shared by the room's transports, and the local camera, microphone and
 * screen tracks with their capturers. RoomCore makes one on its worker thread and calls it there.
 */
class PeerConnectionUtils {

    /**
     * Created once per instance and never replaced; the encoder and decoder factories, both
     * texture helpers and local renderers all use its context.
     */
    private val mEglBase: EglBase = EglBase.create()
    /**
     * Null until the first create*Track call, and null again after dispose.
     */
    private var mPeerConnectionFactory: PeerConnectionFactory? = null

    private var mAudioSource: AudioSource? = null
    private var mVideoSource: VideoSource? = null
    private var mShareSource: VideoSource? = null
    private var mCamCapture: CameraVideoCapturer? = null
    private var mShareCapture: ScreenCapturerAndroid? = null
    private var mCamTextureHelper: SurfaceTextureHelper? = null
    private var mShareTextureHelper: SurfaceTextureHelper? = null

    companion object {
        private const val TAG = "JMMedia_PeerConnectionUtils"

        /** "front" or "back": the camera createVideoTrack opens first. */
        @JvmStatic
        var preferCameraFace: String = "front"
    }

    val sharedPeerConnectionFactory: PeerConnectionFactory?
        get() = mPeerConnectionFactory

    /**
     * Returns at once when a factory already exists, so each track method can call it first
     * without building a second one.
     */
    private fun createPeerConnectionFactory(context: Context) {
        if (mPeerConnectionFactory != null) return
        Logger.d(TAG, "createPeerConnectionFactory()")
        // initialize has to run before the builder below; the field trial string turns on H.264
        // High Profile.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(context.applicationContext)
                .setEnableInternalTracer(true)
                .setFieldTrials("WebRTC-H264HighProfile/Enabled/")
                .createInitializationOptions()
        )
        val options = PeerConnectionFactory.Options()
        options.disableEncryption = false
        options.disableNetworkMonitor = false
        // The two true flags of DefaultVideoEncoderFactory enable Intel VP8 and H.264 High Profile
        // encoding; both codec factories use mEglBase's context.
        mPeerConnectionFactory = PeerConnectionFactory.builder()
            .setVideoEncoderFactory(DefaultVideoEncoderFactory(mEglBase.eglBaseContext, true, true))
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(mEglBase.eglBaseContext))
            .setOptions(options)
            .createPeerConnectionFactory()
    }

    fun createAudioTrack(context: Context, id: String): AudioTrack? {
        Logger.d(TAG, "createAudioTrack()")
        createPeerConnectionFactory(context)
        // One audio source serves every audio track; each call still returns a new track with the
        // given id.
        if (mAudioSource == null) {
            mAudioSource = mPeerConnectionFactory!!.createAudioSource(MediaConstraints())
        }
        return mPeerConnectionFactory!!.createAudioTrack(id, mAudioSource)
    }

    /**
     * Opens the camera named by preferCameraFace (any camera when none faces that way). Returns
     * null when the device has no camera.
     */
    fun createVideoTrack(context: Context, id: String): VideoTrack? {
        Logger.d(TAG, "createVideoTrack()")
        createPeerConnectionFactory(context)
        // The camera is opened and started only when no capturer exists; on later calls the
        // running source is reused.
        if (mCamCapture == null) {
            mCamCapture = createCamCapture(context)
            // Nothing else has been built yet, so the next call retries the camera lookup from
            // scratch.
            if (mCamCapture == null) {
                Logger.e(TAG, "createVideoTrack() | no camera")
                return null
            }
            // false marks the source as not a screencast, unlike the share source.
            mVideoSource = mPeerConnectionFactory!!.createVideoSource(false)
            mCamTextureHelper = SurfaceTextureHelper.create("CaptureThread", mEglBase.eglBaseContext)
            // The capturer sends frames through the texture helper into the source's observer, so
            // the source and helper must exist first.
            mCamCapture!!.initialize(mCamTextureHelper, context, mVideoSource!!.capturerObserver)
            // Width 640, height 480, 30 frames per second.
            mCamCapture!!.startCapture(640, 480, 30)
        }
        return mPeerConnectionFactory!!.createVideoTrack(id, mVideoSource)
    }

    private fun createCamCapture(context: Context): CameraVideoCapturer? {
        // Camera2 when the device supports it, otherwise the older Camera1 API.
        val enumerator: CameraEnumerator = if (Camera2Enumerator.isSupported(context)) {
            Camera2Enumerator(context)
        } else {
            Camera1Enumerator()
        }
        val deviceNames = enumerator.deviceNames
        // Any value other than "front" counts as back. For example, with device "0" facing back,
        // device "1" facing front and "back" preferred, "0" is chosen; with no match the first
        // name wins, and an empty list gives null.
        val front = preferCameraFace == "front"
        val preferred = deviceNames.find {
            if (front) enumerator.isFrontFacing(it) else enumerator.isBackFacing(it)
        } ?: deviceNames.firstOrNull()
        // No event handler is passed to the capturer.
        return preferred?.let { enumerator.createCapturer(it, null) }
    }

    /** The projection result intent comes from the screen-capture permission activity. */
    fun createShareTrack(context: Context, intent: Intent, id: String): VideoTrack? {
        Logger.d(TAG, "createShareTrack()")
        createPeerConnectionFactory(context)
        // The capturer is built but not started here; startScreenShare starts it.
        if (mShareCapture == null) {
            // When the projection stops, the callback only logs; the capturer and source stay
            // until shareDispose.
            mShareCapture = ScreenCapturerAndroid(intent, object : MediaProjection.Callback() {
                override fun onStop() {
                    Logger.d(TAG, "screen projection stopped")
                }
            })
            // true marks the source as a screencast.
            mShareSource = mPeerConnectionFactory!!.createVideoSource(true)
            mShareTextureHelper = SurfaceTextureHelper.create("ShareCaptureThread", mEglBase.eglBaseContext)
            mShareCapture!!.initialize(mShareTextureHelper, context, mShareSource!!.capturerObserver)
        }
        return mPeerConnectionFactory!!.createVideoTrack(id, mShareSource)
    }

    fun startScreenShare(height: Int, width: Int) {
        // Does nothing before createShareTrack has built the capturer; frames are capped at 15 per
        // second.
        mShareCapture?.startCapture(width, height, 15)
    }

    fun stopScreenShare() {
        try {
            mShareCapture?.stopCapture()
        } catch (e: InterruptedException) {
            Logger.e(TAG, "stopScreenShare() " + e.message)
        }
    }

    /**
     * Does nothing when no camera is open; the outcome reaches the handler.
     */
    fun switchCam(handler: CameraVideoCapturer.CameraSwitchHandler) {
        mCamCapture?.switchCamera(handler)
    }

    /** Local (surface is a SurfaceViewRenderer) views share this factory's EGL context. */
    fun initSurfaceView(surfaceView: SurfaceView) {
        // Plain SurfaceViews are left alone; renderers are set up unmirrored, with hardware
        // scaling and no event listener.
        if (surfaceView is SurfaceViewRenderer) {
            surfaceView.setMirror(false)
            surfaceView.setEnableHardwareScaler(true)
            surfaceView.init(mEglBase.eglBaseContext, null)
        }
    }

    /**
     * Disposes the capturer before the source and texture helper it writes into, and nulls each
     * field so createVideoTrack rebuilds them.
     */
    fun cameraDispose() {
        mCamCapture?.dispose()
        mCamCapture = null
        mVideoSource?.dispose()
        mVideoSource = null
        mCamTextureHelper?.dispose()
        mCamTextureHelper = null
    }

    fun micDispose() {
        mAudioSource?.dispose()
        mAudioSource = null
    }

    /**
     * Same order as cameraDispose; nulling the fields lets createShareTrack build a new capturer
     * from a fresh projection intent.
     */
    fun shareDispose() {
        mShareCapture?.dispose()
        mShareCapture = null
        mShareSource?.dispose()
        mShareSource = null
        mShareTextureHelper?.dispose()
        mShareTextureHelper = null
    }

    fun dispose() {
        mPeerConnectionFactory?.dispose()
        mPeerConnectionFactory = null
        // mEglBase is a val, so the released EGL context is not replaced on this instance.
        mEglBase.release()
    }
}
