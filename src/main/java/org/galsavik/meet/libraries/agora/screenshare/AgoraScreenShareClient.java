/*
 * Connects to ScreenSharingService as an Android bound service and relays the service's status
 * callbacks to one IStateListener. The first start binds the service, passing the app id and area
 * code as intent extras. Once onServiceConnected stores the IScreenSharing proxy, the client
 * registers mNotification and starts sharing. Later starts reuse the stored proxy. joinChannel and
 * renewToken act only while the proxy is set. stop ends sharing, drops the proxy and unbinds.
 */
package org.galsavik.meet.libraries.agora.screenshare;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.Objects;

import org.galsavik.meet.INotification;
import org.galsavik.meet.IScreenSharing;
import org.galsavik.meet.conference.screenshare.ScreenShareClient;
import org.galsavik.meet.libraries.agora.screenshare.impl.ScreenSharingService;

public class AgoraScreenShareClient implements ScreenShareClient {
    private static final String TAG = "AgoraScreenShareClient";

    /**
     * Must be set through setListener before start or joinChannel, because the callback and error
     * paths call it directly.
     */
    private IStateListener mStateListener;
    /**
     * True only after bindService returned true; stop checks it so that it unbinds at most once
     * per bind.
     */
    private boolean isBound = false;

    public static INotification getNotification(AgoraScreenShareClient agoraScreenShareClient) {
        return agoraScreenShareClient.mNotification;
    }

    public static IStateListener getStateListener(AgoraScreenShareClient agoraScreenShareClient) {
        return agoraScreenShareClient.mStateListener;
    }

    public static IScreenSharing getScreenShareService() {
        return mScreenShareSvc;
    }

    public static void setScreenShareService(IScreenSharing iScreenSharing) {
        mScreenShareSvc = iScreenSharing;
    }

    /**
     * Finishes what start begins. On connect it stores the proxy, registers mNotification and
     * starts sharing. A RemoteException is reported to the listener as error code -1.
     */
    private final ServiceConnection mScreenShareConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            setScreenShareService(IScreenSharing.Stub.asInterface(service));
            try {
                getScreenShareService().registerCallback(getNotification(AgoraScreenShareClient.this));
                getScreenShareService().startShare();
            } catch (RemoteException e) {
                e.printStackTrace();
                getStateListener(AgoraScreenShareClient.this).onError(-1);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // The system calls this when the service connection is lost; clearing the proxy makes
            // the next start call bindService again.
            setScreenShareService(null);
        }
    };

    /**
     * Binder callback object handed to the service. Each method passes the event unchanged to
     * mStateListener, read at call time, so a later setListener call takes effect.
     */
    private final INotification mNotification = new INotification.Stub() {
        @Override
        public void onError(int shareCode) {
            getStateListener(AgoraScreenShareClient.this).onError(shareCode);
        }

        @Override
        public void onJoinChannel() {
            getStateListener(AgoraScreenShareClient.this).onJoinChannel();
        }

        @Override
        public void onPermissionDenied() {
            getStateListener(AgoraScreenShareClient.this).onPermissionDenied();
        }

        @Override
        public void onStart(boolean success) {
            getStateListener(AgoraScreenShareClient.this).onStart(success);
        }

        @Override
        public void onTokenWillExpire() {
            getStateListener(AgoraScreenShareClient.this).onTokenWillExpire();
        }

    };

    /**
     * Static, so every AgoraScreenShareClient sees the same proxy; null means the service is not
     * connected.
     */
    private static IScreenSharing mScreenShareSvc;

    private static volatile AgoraScreenShareClient mInstance = null;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the synchronized second check stops two threads from each creating one.
     */
    public static AgoraScreenShareClient getInstance() {
        if (mInstance == null) {
            synchronized (AgoraScreenShareClient.class) {
                if (mInstance == null) {
                    mInstance = new AgoraScreenShareClient();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void joinChannel(String channelName, String token, int ChannelId) {
        try {
            if (mScreenShareSvc != null) {
                mScreenShareSvc.joinChannel(channelName, token, ChannelId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mStateListener.onError(-1);
        }

    }

    @Override
    public void renewToken(String token) {
        if (mScreenShareSvc != null) {
            try {
                mScreenShareSvc.renewToken(token);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void start(Context context, String appId, int ChannelId) {
        if (mScreenShareSvc == null) {
            Intent intent = new Intent(context, ScreenSharingService.class);
            intent.putExtra("app_id", appId);
            intent.putExtra("agora_area_code", ChannelId);
            isBound = context.bindService(intent, mScreenShareConn,
                    Context.BIND_AUTO_CREATE);
        } else {
            try {
                mScreenShareSvc.registerCallback(mNotification);
                mScreenShareSvc.startShare();
            } catch (Exception e) {
                e.printStackTrace();
                mStateListener.onError(-1);
            }
        }
    }

    @Override
    public void stop(Context context) {
        if (mScreenShareSvc != null) {
            try {
                mScreenShareSvc.stopShare();
                mScreenShareSvc.unregisterCallback(mNotification);
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                mScreenShareSvc = null;
            }
        }
        if (isBound) {
            context.unbindService(mScreenShareConn);
            isBound = false;
        }
    }

    @Override
    public void setListener(IStateListener listener) {
        mStateListener = listener;
    }
}
