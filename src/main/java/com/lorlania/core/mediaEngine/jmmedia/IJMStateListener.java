/*
 * Receives media state callbacks: error codes, channel join, permission denial, start result and
 * token expiry.
 */
package com.lorlania.core.mediaEngine.jmmedia;

public interface IJMStateListener {
    void onError(int errorCode);

    void onJoinChannel();

    void onPermissionDenied();

    void onStart(boolean started);

    void onTokenWillExpire();
}
