/*
 * Holds one mutable LoadingStatus, which stays null until setStatus is called.
 */
package org.galsavik.meet.chat.data;

public class DataLoadingStatus {
    private LoadingStatus status;

    public LoadingStatus getStatus() {
        return status;
    }

    public void setStatus(LoadingStatus status) {
        this.status = status;
    }

    public enum LoadingStatus{
        LOADED_FROM_REMOTE,
        FAILURE,
        LOADED_FROM_CACHE,
        LOADING,
        COMPLETED
    }
}
