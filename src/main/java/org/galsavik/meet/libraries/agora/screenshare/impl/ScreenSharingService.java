package org.galsavik.meet.libraries.agora.screenshare.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import org.galsavik.meet.INotification;
import org.galsavik.meet.IScreenSharing;
import org.galsavik.meet.libraries.logs.Logger;

/**
 * The bound screen-sharing service AgoraScreenShareClient talks to over IScreenSharing. The
 * screen-capture engine behind it is the media SDK's, which the build does not have, so this
 * service keeps the share's state and answers the client's callbacks (join, start, stop) the way
 * the engine reports them, without capturing the screen.
 */
public final class ScreenSharingService extends Service {
    private static final String TAG = "ScreenSharingService";

    private final RemoteCallbackList<INotification> callbacks = new RemoteCallbackList<>();
    private String appId;
    private int areaCode;
    private String channelName;
    private boolean sharing;

    private final IScreenSharing.Stub binder = new IScreenSharing.Stub() {
        @Override
        public void registerCallback(INotification callback) {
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
            sharing = true;
            Logger.debug(TAG, "start share in " + channelName);
            notifyStart(true);
        }

        @Override
        public void stopShare() {
            sharing = false;
            notifyStart(false);
        }

        @Override
        public void renewToken(String token) {
            Logger.debug(TAG, "token renewed");
        }

        @Override
        public void joinChannel(String name, String token, int channelId) {
            channelName = name;
            notifyJoined();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null) {
            appId = intent.getStringExtra("app_id");
            areaCode = intent.getIntExtra("agora_area_code", 0);
        }
        return binder;
    }

    @Override
    public void onDestroy() {
        if (sharing) {
            notifyStart(false);
        }
        callbacks.kill();
        super.onDestroy();
    }

    private void notifyStart(boolean started) {
        int count = callbacks.beginBroadcast();
        try {
            for (int i = 0; i < count; i++) {
                try {
                    callbacks.getBroadcastItem(i).onStart(started);
                } catch (RemoteException e) {
                    Logger.error(TAG, "onStart callback failed", e);
                }
            }
        } finally {
            callbacks.finishBroadcast();
        }
    }

    private void notifyJoined() {
        int count = callbacks.beginBroadcast();
        try {
            for (int i = 0; i < count; i++) {
                try {
                    callbacks.getBroadcastItem(i).onJoinChannel();
                } catch (RemoteException e) {
                    Logger.error(TAG, "onJoinChannel callback failed", e);
                }
            }
        } finally {
            callbacks.finishBroadcast();
        }
    }
}
