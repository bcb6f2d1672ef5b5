/*
 * Screen sharing runs in a separately bound service. start either binds it or, when a binder is
 * already held, registers the callback and starts sharing at once. joinChannel and renewToken are
 * forwarded only while a binder is held. stop ends the share, unregisters the callback, drops the
 * binder and unbinds. Every remote call catches RemoteException and only logs it, so a failed call
 * is silent to the caller.
 */
package com.lorlania.core.mediaEngine.agora.screenshare

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.lorlania.core.log.Logger
import com.lorlania.core.mediaEngine.agora.ScreenShareClient
import org.galsavik.meet.INotification
import org.galsavik.meet.IScreenSharing

/**
 * The SDK's screen-share client: binds the app's ScreenSharingService (by name, the SDK does not
 * link the app's classes) and relays its INotification callbacks to the IStateListener set through
 * setListener. ScreenShareClientCreator keeps one instance for the process.
 */
class AgoraScreenShareClient : ScreenShareClient {
    /**
     * Read on each callback, so a listener set or replaced after start still receives later
     * callbacks; while it is null, callbacks are dropped.
     */
    private var stateListener: ScreenShareClient.IStateListener? = null
    /**
     * Non-null from onServiceConnected until onServiceDisconnected or stop; start, joinChannel,
     * renewToken and stop all branch on it.
     */
    private var screenShareService: IScreenSharing? = null
    /**
     * Records whether bindService succeeded, so stop unbinds only a binding that was made;
     * unbinding a connection that was never bound throws IllegalArgumentException.
     */
    private var isBound = false

    private val notification = object : INotification.Stub() {
        override fun onError(shareCode: Int) {
            stateListener?.onError(shareCode)
        }

        override fun onJoinChannel() {
            stateListener?.onJoinChannel()
        }

        override fun onPermissionDenied() {
            stateListener?.onPermissionDenied()
        }

        override fun onStart(success: Boolean) {
            stateListener?.onStart(success)
        }

        override fun onTokenWillExpire() {
            stateListener?.onTokenWillExpire()
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The share starts once the binder is there; start() only binds the first time.
            screenShareService = IScreenSharing.Stub.asInterface(service)
            try {
                screenShareService?.registerCallback(notification)
                screenShareService?.startShare()
            } catch (e: RemoteException) {
                Logger.error(TAG, e.toString())
            }
        }

        // isBound is left true here, so a later stop still unbinds.
        override fun onServiceDisconnected(name: ComponentName?) {
            screenShareService = null
        }
    }

    /**
     * Example: on the first call, with no binder, the service is bound with app_id and the uid
     * under agora_area_code, and sharing starts later in onServiceConnected. A second call while
     * connected registers the callback again and starts sharing at once. A null context with no
     * binder does nothing.
     */
    override fun start(context: Context?, appId: String?, uid: Int) {
        val service = screenShareService
        if (service == null) {
            context ?: return
            // ComponentName built from a context and a class name resolves the service within the
            // calling app's own package.
            val intent = Intent().setComponent(ComponentName(context, SCREEN_SHARING_SERVICE))
            intent.putExtra("app_id", appId)
            intent.putExtra("agora_area_code", uid)
            // bindService returns false when no such service can be bound; then isBound stays
            // false and no connection callback arrives.
            isBound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } else {
            try {
                service.registerCallback(notification)
                service.startShare()
            } catch (e: RemoteException) {
                Logger.error(TAG, e.toString())
            }
        }
    }

    override fun joinChannel(channelName: String?, token: String?, uid: Int) {
        // A join asked for before the service is connected is dropped.
        try {
            screenShareService?.joinChannel(channelName, token, uid)
        } catch (e: RemoteException) {
            Logger.error(TAG, e.toString())
        }
    }

    override fun renewToken(renewToken: String?) {
        try {
            screenShareService?.renewToken(renewToken)
        } catch (e: RemoteException) {
            Logger.error(TAG, e.toString())
        }
    }

    override fun stop(context: Context?) {
        try {
            screenShareService?.stopShare()
            screenShareService?.unregisterCallback(notification)
        } catch (e: RemoteException) {
            Logger.error(TAG, e.toString())
        } finally {
            // Clearing in finally means even a failed remote call leaves the next start free to
            // bind afresh.
            screenShareService = null
        }
        if (isBound) {
            context?.unbindService(connection)
            isBound = false
        }
    }

    override fun setListener(listener: ScreenShareClient.IStateListener?) {
        stateListener = listener
    }

    private companion object {
        const val TAG = "AgoraScreenShareClient"
        const val SCREEN_SHARING_SERVICE =
            "org.galsavik.meet.libraries.agora.screenshare.impl.ScreenSharingService"
    }
}
