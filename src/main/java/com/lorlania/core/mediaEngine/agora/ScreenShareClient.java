package com.lorlania.core.mediaEngine.agora;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

public interface ScreenShareClient {
    /**
     * <b>Initialise the screen share client</b>
     * @param context (the context of the screen share client)
     * @param appId (the app id for the configuration)
     * @param uid (the user id for the screen share)
     */
    void start(@Nullable Context context, @Nullable String appId, int uid);

    /**
     * <b>This method joins the screen share channel</b>
     */
    void joinChannel(@Nullable String channelName, @Nullable String token, int uid);

    /**
     * <b>This method updates the token</b>
     */
    void renewToken(@Nullable String renewToken);

    /**
     * <b>This method stops the screen share</b>
     */
    void stop(@Nullable Context context);

    /**
     * <b>Set the screen share client callback</b>
     *
     * @param listener listener for the screen share start,stop and errors
     */
    void setListener(@Nullable IStateListener listener);

    /**
     * <b>This interface defines the callback for screen share callbacks</b>
     */

    interface IStateListener {
        /**
         * Occurs when a screen share error occurs
         */
        void onError(int error);

        /**
         * Occurs when the token is about to expire
         */
        void onTokenWillExpire();

        /**
         * Occurs when user denied the screen share permission
         */
        void onPermissionDenied();

        /**
         * Occurs when the request to start the screen share completes
         */
        void onStart(boolean success);

        /**
         * Occurs when the request to join the screen share channel was successful
         */
        void onJoinChannel();
    }
}
