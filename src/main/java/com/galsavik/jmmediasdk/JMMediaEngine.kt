/*
 * Declares the media engine API as an abstract class whose companion keeps one JMMediaEngineImpl
 * for the process. The first Create builds it and starts loading the native library on a
 * background coroutine, and later calls return the same object. destroy leaves, runs the static
 * teardown and clears both stored fields, so the next Create starts over.
 */
package com.galsavik.jmmediasdk

import android.content.Context
import android.content.Intent
import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import com.galsavik.jmmediasdk.internal.JMMediaEngineImpl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

@Suppress("unused")
abstract class JMMediaEngine {

    companion object {
        private const val TAG = "JMMediaEngine"
        /**
         * Non-null from the first Create until destroy, and only touched by the two synchronized
         * companion methods.
         */
        private var mJMMediaClient: JMMediaEngineImpl? = null
        private var mLibPath: String? = null


        /**
         * Once an instance exists, later calls ignore their arguments, so a different handler or
         * options take effect only after destroy.
         */
        @Synchronized
        @Throws(Exception::class)
        fun Create(
            context: Context,
            appId: String,
            mediaOptions: JMMediaOptions,
            handler: IJMMediaEngineEventHandler
        ): JMMediaEngine? {


            if (mJMMediaClient == null) {
                mJMMediaClient =
                    JMMediaEngineImpl(context, appId, mediaOptions, handler)
                // Load the native library in the background
                GlobalScope.launch {
                    // This is not awaited, so Create returns while the library may still be
                    // loading.
                    JMMediaEngineImpl.loadJMLibrary()
                }
            }
            return mJMMediaClient
        }


        /**
         * Not synchronized; destroy resets the path to null, so it has to be set again after each
         * destroy.
         */
        fun setJMLibraryPath(libPath: String) {
            mLibPath = libPath;
        }

        /**
         * Destroys the JMMediaEngine instance.
         */
        @Synchronized
        fun destroy() {
            // With no instance this does nothing, so a second call has no further effect.
            if (mJMMediaClient != null) {
                // The Boolean from leave is ignored and teardown continues either way.
                mJMMediaClient?.leave()
                JMMediaEngineImpl.destroy()
                // Clearing the reference makes the next Create build a new instance and launch
                // another library load.
                mJMMediaClient = null
                mLibPath = null

                // This is only a request, and the runtime may skip the collection.
                System.gc()
            }
        }


    }

    /**
     * Most operations return Boolean, but join and subscribeVideoStream return nothing, getDevices
     * returns a nullable map and createRendererView returns a view.
     */
    abstract fun setupLocalVideo(view: SurfaceView, id: String?): Boolean
    abstract fun setupShareVideo(view: SurfaceView, id: String): Boolean
    abstract fun subscribeVideoStream(id: String, subscribeAgain: Boolean)
    abstract fun getCamera(): Boolean
    abstract fun broadcastMessage(message: JSONObject, type: String): Boolean
    abstract fun broadcastMessageToPeer(message: JSONObject, peerId: String, type: String): Boolean
    abstract fun startPublish(): Boolean
    abstract fun changeLayout(): Boolean
    abstract fun disableRemoteAudio(disable: Boolean): Boolean
    abstract fun getDevices(): HashMap<String, JSONObject>?

    abstract fun updateLocalPeerTrack(): Boolean
    abstract fun subscribeVideo(id: String, referenceId: String): Boolean
    abstract fun subscribeAudio(id: String, referenceId: String): Boolean

    abstract fun leave(): Boolean

    abstract fun enableAudioOnlyMode(enable: Boolean, list: MutableList<String>?): Boolean

    abstract fun createRendererView(context: Context?): SurfaceView

    abstract fun setLocalAudioEnabled(context: Context, bEnabled: Boolean): Boolean

    abstract fun setLocalVideoEnabled(context: Context, bEnabled: Boolean): Boolean
    abstract fun setLocalScreenShareEnabled(
        context: Context,
        bEnabled: Boolean,
        resultData: Intent?,
        w: Int,
        h: Int
    ): Boolean

    abstract fun enableForegroundBackground(lifecycle: Lifecycle): Boolean
    abstract fun setupRemoteVideo(view: SurfaceView, id: String): Boolean

    abstract fun join(channel: String, token: String, peerId: String, role: String)


    abstract fun removeVirtualBackground(): Boolean
    abstract fun getMicrophone(): Boolean


    abstract fun setVirtualBackground(): Boolean

    abstract fun setAudioSettings(): Boolean
    abstract fun changeCam(): Boolean

    abstract fun changeRole(): Boolean

    abstract fun setVideoSettings(): Boolean
    abstract fun setPlaybackDevice(selectedSpeaker: JMMediaDevice): Boolean
}
