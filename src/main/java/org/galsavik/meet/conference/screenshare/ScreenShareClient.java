/*
 * Contract for a screen-share client whose IStateListener reports errors, channel join, permission
 * denial, start state and coming token expiry, while renewToken lets the caller hand over a fresh
 * token.
 */
package org.galsavik.meet.conference.screenshare;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

public interface ScreenShareClient {

    public interface IStateListener {
        void onError(int error);

        void onJoinChannel();

        void onPermissionDenied();

        void onStart(boolean running);

        void onTokenWillExpire();
    }

    void joinChannel(@Nullable String token, @Nullable String uid, int type);

    void renewToken(@Nullable String token);

    void setListener(@Nullable IStateListener listener);

    void start(@Nullable Context context, @Nullable String channelName, int opt);

    void stop(@Nullable Context context);
}
