/*
 * Keeps the screen-share session as two flags, joined and sharing, and tells each registered
 * INotification callback about every change to them. Clients drive it through the IScreenSharing
 * binder, whose share methods forward to the package-level methods below. A client must call
 * joinChannel before startShare, and stopShare clears both flags, so each new share needs a fresh
 * join. Unbinding and destroying the service both stop a running share. Every notification goes
 * through notifyCallbacks.
 */
package org.galsavik.meet.libraries.agora.screenshare.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import org.galsavik.meet.INotification;
import org.galsavik.meet.IScreenSharing;

/**
 * The screen-share side of an Agora call, bound by AgoraScreenShareClient through IScreenSharing.
 * It keeps the share's channel, token and state, and reports every step to the registered
 * INotification callbacks: joining the share channel, starting and stopping the share. The bind
 * intent carries "app_id" and "agora_area_code".
 */
public class ScreenSharingService extends Service {
    private static final String TAG = "ScreenSharingService";
    /** Reported through onError when a share is started before its channel was joined. */
    public static final int ERROR_NOT_JOINED = 2;

    /**
     * RemoteCallbackList drops a callback whose process dies, and unregister needs the same binder
     * object that was registered.
     */
    private final RemoteCallbackList<INotification> callbacks = new RemoteCallbackList<>();
    private String appId;
    private int areaCode;
    private String channelName;
    private String token;
    private int channelId;
    /**
     * joined must be true before startShare can set sharing, and stopShare clears both.
     */
    private boolean joined;
    private boolean sharing;

    private final IScreenSharing.Stub binder = new IScreenSharing.Stub() {
        @Override
        public void registerCallback(INotification callback) {
            // A null callback is ignored rather than added to the list.
            if (callback != null) {
                callbacks.register(callback);
            }
        }

        @Override
        public void unregisterCallback(INotification callback) {
            if (callback != null) {
                callbacks.unregister(callback);
            }
        }

        @Override
        public void startShare() {
            ScreenSharingService.this.startShare();
        }

        @Override
        public void stopShare() {
            ScreenSharingService.this.stopShare();
        }

        @Override
        public void renewToken(String newToken) {
            // Only replaces the stored token; it sends no notification and changes neither joined
            // nor sharing.
            token = newToken;
        }

        @Override
        public void joinChannel(String name, String newToken, int id) {
            ScreenSharingService.this.joinChannel(name, newToken, id);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null) {
            appId = intent.getStringExtra("app_id");
            // A missing area code reads as 0.
            areaCode = intent.getIntExtra("agora_area_code", 0);
        }
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // A share still running when the last client unbinds is stopped, which also sends STOPPED
        // to any callbacks still registered.
        stopShare();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        stopShare();
        // kill() unregisters every callback, so it comes after stopShare to let the final STOPPED
        // reach them.
        callbacks.kill();
        super.onDestroy();
    }

    void joinChannel(String name, String newToken, int id) {
        channelName = name;
        token = newToken;
        channelId = id;
        // A null or empty name leaves joined false and sends nothing, so callbacks get no JOINED
        // and a later startShare reports ERROR_NOT_JOINED.
        joined = name != null && !name.isEmpty();
        Log.d(TAG, "joinChannel " + name + " as " + id + " (app " + appId + ", area " + areaCode + ")");
        if (joined) {
            notifyCallbacks(Step.JOINED, 0);
        }
    }

    void startShare() {
        // Starting twice is not an error: an active share just repeats STARTED to the callbacks.
        if (sharing) {
            notifyCallbacks(Step.STARTED, 0);
            return;
        }
        if (!joined) {
            // Without the share channel there is nowhere to send the screen to.
            notifyCallbacks(Step.ERROR, ERROR_NOT_JOINED);
            return;
        }
        sharing = true;
        notifyCallbacks(Step.STARTED, 0);
    }

    void stopShare() {
        // Stopping when nothing is shared sends no STOPPED, so onUnbind and onDestroy can call
        // this unconditionally.
        if (!sharing) {
            return;
        }
        sharing = false;
        // Clearing joined means that once a share ends, startShare reports ERROR_NOT_JOINED until
        // joinChannel runs again.
        joined = false;
        notifyCallbacks(Step.STOPPED, 0);
    }

    private enum Step { JOINED, STARTED, STOPPED, ERROR }

    private void notifyCallbacks(Step step, int code) {
        // The finally block pairs beginBroadcast with finishBroadcast even if a step throws; an
        // unfinished broadcast would make the next beginBroadcast fail.
        int count = callbacks.beginBroadcast();
        try {
            for (int i = 0; i < count; i++) {
                INotification callback = callbacks.getBroadcastItem(i);
                try {
                    switch (step) {
                        case JOINED:
                            callback.onJoinChannel();
                            break;
                        case STARTED:
                            callback.onStart(true);
                            break;
                        case STOPPED:
                            callback.onStart(false);
                            break;
                        default:
                            // Only ERROR reaches this branch, so code carries ERROR_NOT_JOINED
                            // here; the other steps pass 0, which they ignore.
                            callback.onError(code);
                            break;
                    }
                } catch (RemoteException e) {
                    // A failing callback is logged and skipped, and the remaining callbacks still
                    // get the step.
                    Log.e(TAG, "callback failed", e);
                }
            }
        } finally {
            callbacks.finishBroadcast();
        }
    }
}
