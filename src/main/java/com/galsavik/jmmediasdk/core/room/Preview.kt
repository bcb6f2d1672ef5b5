/*
 * Builds a local camera and microphone preview with WebRTC. The constructor picks a Camera2 or
 * Camera1 enumerator, creates a capturer that prefers the front camera, and initialises the native
 * WebRTC library. initLocalSurfaceView must run before startLocalStreaming, toggleVideo or
 * stopPreview, because the renderer is lateinit. startLocalStreaming rebuilds the media stream,
 * starts the camera into the renderer and adds an audio track. toggleAudio and toggleVideo then
 * add or remove tracks, and stopPreview releases capture, sources, the factory and the EGL
 * context.
 */
package com.galsavik.jmmediasdk.core.room

import android.content.Context
import com.galsavik.jmcore.Logger
import com.galsavik.jmmediasdk.core.p2p.P2Plistener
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
import org.webrtc.MediaStream
import org.webrtc.PeerConnectionFactory
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

class Preview(var mContext: Context) {

    /**
     * One EGL context is shared by the codec factories, the renderer and the SurfaceTextureHelper,
     * so captured frames stay on one GL context.
     */
    private val eglBase: EglBase = EglBase.create()
    private val eglBaseContext: EglBase.Context = eglBase.eglBaseContext

    private var localVideoTrack: VideoTrack? = null
    private var localAudioTrack: AudioTrack? = null
    private lateinit var localSurfaceView: SurfaceViewRenderer
    private var localStream: MediaStream? = null
    private lateinit var mP2PListener: P2Plistener

    private var localTrackId = """"""
    private var localStreamId = """"""
    private var localAudioSource: AudioSource? = null
    /**
     * This source is created on first access in startCapturingCamera, after the factory exists.
     * The false argument marks it as not a screencast.
     */
    private val localVideoSource by lazy { mPeerConnectionFactory.createVideoSource(false) }
    private var surfaceTextureHelper: SurfaceTextureHelper? = null

    /**
     * The factory is lazy so that it is built only after PeerConnectionFactory.initialize has run
     * in init.
     */
    private val mPeerConnectionFactory by lazy {
        createPeerConnectionFactory()
    }
    private var isCamera2Supported = true

    private var cameraEnumerator: CameraEnumerator? = null
    private var videoCapturer: CameraVideoCapturer? = null

    init {
        // This must be set before getVideoCapturer runs, because the enumerator choice reads it.
        isCamera2Supported = Camera2Enumerator.isSupported(mContext)
        videoCapturer = getVideoCapturer(mContext)
        initPeerConnectionFactory()
        initializePreview()
    }

    private fun createPeerConnectionFactory(): PeerConnectionFactory {
        val options = PeerConnectionFactory.Options()
        options.disableEncryption = false
        options.disableNetworkMonitor = false
        return PeerConnectionFactory.builder()
            .setVideoEncoderFactory(DefaultVideoEncoderFactory(eglBaseContext, true, true))
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(eglBaseContext))
            .setOptions(options)
            .createPeerConnectionFactory()
    }

    /**
     * The first front-facing device wins. Failing that, the first listed device is used, and with
     * no devices the result is null. For example, devices "0" (back) and "1" (front) give a
     * capturer for "1".
     */
    private fun getVideoCapturer(context: Context): CameraVideoCapturer? {
        cameraEnumerator = if (isCamera2Supported) {
            Camera2Enumerator(mContext)
        } else {
            Camera1Enumerator()
        }
        cameraEnumerator?.let { enumerator ->
            val deviceNames = enumerator.deviceNames
            deviceNames.find { deviceName ->
                enumerator.isFrontFacing(deviceName)
            }?.let { deviceName ->
                Logger.d(
                    TAG,
                    "Front Face Camera Preview"
                )
                return enumerator.createCapturer(deviceName, null)
            }
            // No front camera: fall back to the first available device
            val fallbackNames = enumerator.deviceNames
            if (fallbackNames.isNotEmpty()) {
                return enumerator.createCapturer(fallbackNames[0], null)
            }
        }

        return null

    }

    private fun initPeerConnectionFactory() {
        // The same native library name is passed to the initialisation options. The field trial
        // turns on H264 High Profile.
        System.loadLibrary("jmmediastack")
        val options = PeerConnectionFactory.InitializationOptions.builder(
            mContext
        ).setNativeLibraryName("jmmediastack")
            .setEnableInternalTracer(true)
            .setFieldTrials("WebRTC-H264HighProfile/Enabled/")
            .createInitializationOptions()
        PeerConnectionFactory.initialize(options)
    }

    companion object {
        fun load() {
            Logger.d(TAG, "loading library ....")
            System.loadLibrary("jmmediastack")
        }

        val TAG = "Preview"
    }

    private fun initSurfaceView(renderer: SurfaceViewRenderer) {
        renderer.setMirror(false)
        renderer.setEnableHardwareScaler(true)
        // The renderer must be initialised with the shared EGL context before it is added as a
        // sink.
        renderer.init(eglBaseContext, null)
    }

    private fun startCapturingCamera() {
        Logger.d(TAG, "startCapturingCamera")
        // A new helper is made on each start because stopCapturingCamera disposes the previous
        // one.
        surfaceTextureHelper =
            SurfaceTextureHelper.create("PreviewThread", eglBaseContext)
        videoCapturer?.initialize(
            surfaceTextureHelper,
            localSurfaceView.context, localVideoSource.capturerObserver
        )
        // Capture is requested at 1280x720 and 15 fps.
        videoCapturer?.startCapture(1280, 720, 15)
        localVideoTrack =
            mPeerConnectionFactory.createVideoTrack(localTrackId + "_video", localVideoSource)
        localVideoTrack?.addSink(localSurfaceView)
        localStream?.addTrack(localVideoTrack)
    }

    private fun stopCapturingCamera() {
        Logger.d(TAG, "stopCapturingCamera")
        // The capturer is disposed first so no frames arrive while the sink is detached and the
        // renderer is cleared.
        videoCapturer?.dispose()
        localVideoTrack?.removeSink(localSurfaceView)
        localSurfaceView.clearImage()
        localStream?.removeTrack(localVideoTrack)
        localVideoTrack?.dispose()
        localVideoTrack = null
        surfaceTextureHelper?.dispose()
        surfaceTextureHelper = null
    }

    fun initLocalSurfaceView(localView: SurfaceViewRenderer) {
        localSurfaceView = localView
        initSurfaceView(localSurfaceView)
    }

    /**
     * The previous audio track, audio source and stream are released first. This lets repeated
     * calls, such as from toggleVideo(false), replace them rather than stack them.
     */
    fun startLocalStreaming() {
        Logger.d(TAG, "start Local Streaming")
        localAudioTrack?.let {
            localStream?.removeTrack(it)
            it.dispose()
        }
        localAudioTrack = null
        localAudioSource?.dispose()
        localAudioSource = null
        localStream?.dispose()
        // The stream is named "Preview_stream" once initializePreview has run.
        localStream = mPeerConnectionFactory.createLocalMediaStream(localStreamId)
        startCapturingCamera()
        localAudioSource = mPeerConnectionFactory.createAudioSource(MediaConstraints())
        localAudioTrack =
            mPeerConnectionFactory.createAudioTrack(localTrackId + "_audio", localAudioSource)
        localAudioTrack?.setEnabled(true)
        localAudioTrack?.setVolume(100.0)
        localStream?.addTrack(localAudioTrack)
    }

    /**
     * An exception from any release step is printed, and the steps after it do not run.
     */
    fun stopPreview() {
        try {
            localAudioTrack?.dispose()
            localAudioTrack = null
            localVideoTrack?.dispose()
            localVideoTrack = null
            videoCapturer?.dispose()
            videoCapturer = null
            localVideoSource.dispose()
            localAudioSource?.let {
                it.dispose()
            }
            surfaceTextureHelper?.let {
                it.dispose()
            }
            // The factory is disposed before the EGL context it was built on is released.
            mPeerConnectionFactory.dispose()
            localSurfaceView?.release()
            eglBase.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun switchCamera() {
        videoCapturer?.switchCamera(null)
    }

    fun toggleAudio(audioOn: Boolean) {
        if (audioOn) {
            // Audio is muted by removing the track from the stream, so the track stays alive for
            // re-adding.
            localStream?.addTrack(localAudioTrack)
        } else {
            localStream?.removeTrack(localAudioTrack)
        }
    }

    /**
     * When cameraOff is false, the whole local stream is rebuilt, including a fresh audio track,
     * not only the camera.
     */
    fun toggleVideo(cameraOff: Boolean) {
        try {
            if (cameraOff) {
                stopCapturingCamera()
            } else {
                startLocalStreaming()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The constructor calls this; the ids set here name the stream and both tracks.
     */
    fun initializePreview() {
        localTrackId = "Preview_track"
        localStreamId = "Preview_stream"
    }

}
