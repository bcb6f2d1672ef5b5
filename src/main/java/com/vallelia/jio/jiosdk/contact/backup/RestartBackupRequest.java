/*
 * Carries a restart callback and a flag saying whether the restart came from an automatic trigger;
 * the flag is false and the callback null until they are set.
 */
package com.vallelia.jio.jiosdk.contact.backup;

public class RestartBackupRequest {
    RestartSuccessInterface restartCallback;
    boolean fromAuto = false;

    public RestartSuccessInterface getRestartCallback() {
        return restartCallback;
    }

    public boolean isFromAuto() {
        return fromAuto;
    }

    public void setIsFromAuto(boolean fromAuto) {
        this.fromAuto = fromAuto;
    }

    public void setRestartCallback(RestartSuccessInterface restartCallback) {
        this.restartCallback = restartCallback;
    }

    public interface RestartSuccessInterface{
        void onRestoreInProgress();
        void onRestart();
    }
}
