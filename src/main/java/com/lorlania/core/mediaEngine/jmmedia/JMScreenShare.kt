/*
 * Gets the system screen-capture permission and passes the result to the media engine for screen
 * sharing. start() stores this instance in the static JMMeidaProjectionActivity.mScreenCapture and
 * launches that activity. The activity asks for the capture intent and, on success, saves the
 * returned Intent in mIntent before calling the listener's onJoinChannel. startJMShare() belongs
 * after that callback, since it sends mIntent to the engine; stop() turns sharing off and clears
 * the intent. A second start() before the result arrives replaces the pending instance.
 */
package com.lorlania.core.mediaEngine.jmmedia

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.view.Window
import androidx.annotation.RequiresApi

class JMScreenShare(private val mContext: Context) {
    private var mScreenListener: IJMStateListener? = null
    private var mMediaProjectManager: MediaProjectionManager? = null
    private var mMediaProjection: MediaProjection? = null
    private var mIntent: Intent? = null
    /**
     * Capture size sent to the engine on both enable and disable; the default is 1280 by 720.
     */
    private var mWidth = 1280
    private var mHeight = 720

    companion object{
        private val TAG = "JMScreenShare"
        const val MEDIA_PROJECTION_REQUEST_CODE = 1001
    }

    private fun startMediaProjection(){
        // Publishes this instance so the activity, which the system creates without constructor
        // arguments, can reach it.
        JMMeidaProjectionActivity.mScreenCapture = this
        if (mMediaProjectManager == null) {
            mMediaProjectManager = mContext.getSystemService("media_projection") as MediaProjectionManager
        }
        val activity = Intent(mContext,JMMeidaProjectionActivity::class.java)
        // Needed when mContext is not an Activity, such as an application context.
        activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mContext.startActivity(activity)
    }

    fun start():Boolean{
        startMediaProjection()
        // Always returns true, because the permission outcome arrives later through the listener.
        return true
    }

    fun startJMShare(){
        // mIntent stays null until the permission result is stored, so calling this earlier passes
        // null to the engine.
        JMMediaSdkManager.getJMEngine()?.setLocalScreenShareEnabled(mContext, true,mIntent,mWidth,mHeight)
    }

    @SuppressLint("NewApi")
    fun stop(){
        JMMediaSdkManager.getJMEngine()?.setLocalScreenShareEnabled(mContext, false,null,mWidth,mHeight)
        mMediaProjection?.stop()
        mMediaProjection = null
        mIntent = null
    }

    fun setOnScreenCaptureListener(mScreenListener: IJMStateListener?) {
        this.mScreenListener = mScreenListener
    }

    class JMMeidaProjectionActivity : Activity() {
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Sets up the manager if start() did not, storing it on the shared instance.
            if (mScreenCapture?.mMediaProjectManager == null) {
                mScreenCapture?.mMediaProjectManager =
                    getSystemService("media_projection") as MediaProjectionManager
            }
            startActivityForResult(
                mScreenCapture?.mMediaProjectManager?.createScreenCaptureIntent(),
                MEDIA_PROJECTION_REQUEST_CODE
            )
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Any result other than OK counts as a denial; an OK result with no data or another
            // request code calls onError with that request code.
            if (data == null || requestCode != MEDIA_PROJECTION_REQUEST_CODE || resultCode != RESULT_OK) {
                if (resultCode != RESULT_OK) {
                    mScreenCapture!!.mScreenListener?.onPermissionDenied()
                } else {
                    mScreenCapture!!.mScreenListener?.onError(requestCode)
                }
                // Clears the static reference on each outcome so the share object is not held
                // after this request.
                mScreenCapture = null
                finish()
                return
            }
            mScreenCapture?.mIntent = data
            mScreenCapture?.mScreenListener?.onJoinChannel()
            mScreenCapture = null
            finish()
        }

        companion object {
            // Share session that requested the screen capture permission
            var mScreenCapture: JMScreenShare? = null
        }
    }

}
